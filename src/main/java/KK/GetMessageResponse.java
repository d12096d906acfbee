/*
 * Result record pairing a return code with one SessionMessage, with value equality, hashing,
 * shallow cloning and Ice stream encoding in which the message writes and reads its own fields
 * after retCode.
 */
package KK;

public class GetMessageResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public SessionMessage message;

    public GetMessageResponse()
    {
    }

    public GetMessageResponse(int retCode, SessionMessage message)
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
        GetMessageResponse _r = null;
        if(rhs instanceof GetMessageResponse)
        {
            _r = (GetMessageResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Null-safe: two null messages are equal, one null is not, and otherwise
            // SessionMessage.equals decides.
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetMessageResponse");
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
            // Shallow copy: the clone refers to the same SessionMessage.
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
        // Requires a non-null message, since it is dereferenced to encode its fields.
        message.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // A fresh SessionMessage is created on each read and filled from the stream, replacing any
        // earlier reference.
        message = new SessionMessage();
        message.__read(__is);
    }

    static public final long serialVersionUID = -1197540400L;
}
