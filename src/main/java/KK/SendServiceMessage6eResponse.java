/*
 * Pairs a return code with one SessionMessage6e. __write and __read marshal the code first and
 * then let the nested message encode or decode itself. equals and hashCode cover both fields, and
 * clone shares the message with the copy.
 */
package KK;

public class SendServiceMessage6eResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public SessionMessage6e message;

    public SendServiceMessage6eResponse()
    {
    }

    public SendServiceMessage6eResponse(int retCode, SessionMessage6e message)
    {
        this.retCode = retCode;
        this.message = message;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SendServiceMessage6eResponse _r = null;
        if(rhs instanceof SendServiceMessage6eResponse)
        {
            _r = (SendServiceMessage6eResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Null-safe test: it is equal when both are the same reference or both are null, and
            // otherwise defers to SessionMessage6e.equals.
            if(message != _r.message && (message == null || _r.message == null || !message.equals(_r.message)))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SendServiceMessage6eResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, message);
        return __h;
    }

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
     * message must be non-null, since its __write is called on it. retCode has to come first, to
     * match __read.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        message.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // A new object is created for each read, so a message shared through clone is not
        // overwritten.
        message = new SessionMessage6e();
        message.__read(__is);
    }

    /**
     * Changing this value makes instances serialized earlier fail to deserialize.
     */
    public static final long serialVersionUID = -1299074348L;
}
