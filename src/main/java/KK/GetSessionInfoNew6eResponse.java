/*
 * Carries the reply to a typed session-info request: a return code and one SessionInfo6e struct.
 * The session is compared null-safely. __write and __read marshal it inline by delegating to its
 * own methods after the return code.
 */
package KK;

public class GetSessionInfoNew6eResponse implements java.lang.Cloneable, java.io.Serializable
{
    public GetSessionInfoNew6eResponse()
    {
    }

    /**
     * session is stored by reference.
     */
    public GetSessionInfoNew6eResponse(int retCode, SessionInfo6e session)
    {
        this.retCode = retCode;
        this.session = session;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetSessionInfoNew6eResponse _r = null;
        if(rhs instanceof GetSessionInfoNew6eResponse)
        {
            _r = (GetSessionInfoNew6eResponse)rhs;
        }

        if(_r != null)
        {
            if(this.retCode != _r.retCode)
            {
                return false;
            }
            // The sessions pass if they are the same reference or both null. If exactly one is
            // null they fail; otherwise SessionInfo6e.equals decides.
            if(this.session != _r.session)
            {
                if(this.session == null || _r.session == null || !this.session.equals(_r.session))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSessionInfoNew6eResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, session);
        return __h;
    }

    /**
     * Shallow copy: the clone refers to the same SessionInfo6e object.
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
     * session must be non-null here, because its own __write is called directly on it. The return
     * code goes first.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        session.__write(__os);
    }

    /**
     * A new SessionInfo6e is always created before filling it from the stream, so any session
     * object the caller held before is replaced, not updated.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        session = new SessionInfo6e();
        session.__read(__is);
    }

    public static final long serialVersionUID = 368695505L;

    public int retCode;

    public SessionInfo6e session;
}
