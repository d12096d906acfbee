/*
 * Carries the reply to a session-info request: a return code and an array of SessionInfo6e
 * entries. Equality, hashing, cloning and stream marshaling all cover the two fields in the same
 * order.
 */
package KK;

public class GetSessionInfo6eResponse implements java.lang.Cloneable, java.io.Serializable
{
    public GetSessionInfo6eResponse()
    {
    }

    /**
     * sessionList is kept by reference, not copied.
     */
    public GetSessionInfo6eResponse(int retCode, SessionInfo6e[] sessionList)
    {
        this.retCode = retCode;
        this.sessionList = sessionList;
    }

    /**
     * Returns false for null or another type. The lists match when both are null, or when both
     * have the same length and pairwise equal SessionInfo6e elements.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetSessionInfo6eResponse _r = null;
        if(rhs instanceof GetSessionInfo6eResponse)
        {
            _r = (GetSessionInfo6eResponse)rhs;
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSessionInfo6eResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionList);
        return __h;
    }

    /**
     * Shallow copy: the clone shares the sessionList array and its elements.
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
     * retCode is written before the list, and __read reads it back in that order.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        SessionInfo6eListHelper.write(__os, sessionList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        sessionList = SessionInfo6eListHelper.read(__is);
    }

    public static final long serialVersionUID = -1257693521L;

    public int retCode;

    public SessionInfo6e[] sessionList;
}
