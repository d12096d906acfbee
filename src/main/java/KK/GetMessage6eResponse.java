/*
 * Result record pairing a return code with one SessionMessage6e, with value equality, shallow
 * cloning and Ice stream encoding; __read builds a fresh SessionMessage6e and has it read its own
 * fields right after the code.
 */
package KK;

public class GetMessage6eResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public SessionMessage6e message;

    public GetMessage6eResponse()
    {
    }

    public GetMessage6eResponse(int retCode, SessionMessage6e message)
    {
        this.retCode = retCode;
        this.message = message;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetMessage6eResponse _r = null;
        if(rhs instanceof GetMessage6eResponse)
        {
            _r = (GetMessage6eResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Null-safe: two null messages compare equal, and otherwise SessionMessage6e.equals
            // decides.
            if(message != _r.message && (message == null || _r.message == null || !message.equals(_r.message)))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetMessage6eResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, message);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the clone points at the same message object.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // cannot happen: this class implements Cloneable
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        // message must be non-null here, since it is dereferenced to write its own fields after
        // retCode.
        message.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // A new instance is made on every read, so any message held before is replaced rather than
        // refilled.
        message = new SessionMessage6e();
        message.__read(__is);
    }

    static public final long serialVersionUID = -1676760829L;
}
