/*
 * Pairs a return code with an array of SessionInfo entries, giving content equality and hashing
 * plus Ice stream encoding. __write emits retCode and then the session list, and __read must
 * consume them in that same order.
 */
package KK;

public class QueryServiceSessionResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public SessionInfo[] sessionList;

    public QueryServiceSessionResponse()
    {
    }

    public QueryServiceSessionResponse(int retCode, SessionInfo[] sessionList)
    {
        this.retCode = retCode;
        this.sessionList = sessionList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // _r stays null unless rhs is a QueryServiceSessionResponse, so null or other types give
        // false.
        QueryServiceSessionResponse _r = null;
        if(rhs instanceof QueryServiceSessionResponse)
        {
            _r = (QueryServiceSessionResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Each SessionInfo is compared with its own equals, and two null arrays count as
            // equal.
            if(!java.util.Arrays.equals(sessionList, _r.sessionList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        int __h = 5381;
        // The type name seeds the hash so other structs with equal field values land elsewhere.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QueryServiceSessionResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionList);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // The shallow copy shares the sessionList array with the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        SessionInfoListHelper.write(__os, sessionList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        // The read order must mirror __write, since nothing on the stream names the fields.
        retCode = __is.readInt();
        sessionList = SessionInfoListHelper.read(__is);
    }

    /**
     * Changing this number makes earlier Java-serialized instances fail to load.
     */
    public static final long serialVersionUID = 1814689043L;
}
