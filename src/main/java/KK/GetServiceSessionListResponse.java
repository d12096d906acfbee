/*
 * Carries the reply to a session-list request: a return code and an array of SessionInfo entries.
 * Equality, hashing, cloning and stream marshaling all treat the two fields in the same order.
 */
package KK;

public class GetServiceSessionListResponse implements java.lang.Cloneable, java.io.Serializable
{
    public GetServiceSessionListResponse()
    {
    }

    /**
     * sessionList is kept by reference.
     */
    public GetServiceSessionListResponse(int retCode, SessionInfo[] sessionList)
    {
        this.retCode = retCode;
        this.sessionList = sessionList;
    }

    /**
     * Returns false for null or another type. sessionList matches only if both lists are null, or
     * both have the same length with pairwise equal SessionInfo elements.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetServiceSessionListResponse _r = null;
        if(rhs instanceof GetServiceSessionListResponse)
        {
            _r = (GetServiceSessionListResponse)rhs;
        }

        if(_r != null)
        {
            if(this.retCode != _r.retCode)
            {
                return false;
            }
            if(!java.util.Arrays.equals(this.sessionList, _r.sessionList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetServiceSessionListResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionList);
        return __h;
    }

    /**
     * Shallow copy: the clone shares the sessionList array and its SessionInfo elements.
     */
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * The return code precedes the list on the wire, and __read relies on that order.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        SessionInfoListHelper.write(__os, sessionList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        sessionList = SessionInfoListHelper.read(__is);
    }

    public static final long serialVersionUID = -1494428723L;

    public int retCode;

    public SessionInfo[] sessionList;
}
