/*
 * Holds the reply to a service-top request: an int result code and a long setTopTime. __write
 * sends the int and then the long, and __read must read them in that order. equals compares both
 * fields, hashCode hashes them after the type name, and clone makes a field-by-field copy.
 */
package KK;

public class SetServiceTopResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    /**
     * This is a long, and it travels as a long. Changing it to an int on one side only would shift
     * the stream by four bytes.
     */
    public long setTopTime;

    public SetServiceTopResponse()
    {
    }

    public SetServiceTopResponse(int retCode, long setTopTime)
    {
        this.retCode = retCode;
        this.setTopTime = setTopTime;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SetServiceTopResponse _r = null;
        if(rhs instanceof SetServiceTopResponse)
        {
            _r = (SetServiceTopResponse)rhs;
        }

        if(_r != null)
        {
            // The fields are compared by value, so a reply with retCode 0 and setTopTime 0 equals
            // a default-built reply.
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(setTopTime != _r.setTopTime)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SetServiceTopResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, setTopTime);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone cannot fail because the class implements Cloneable. Both fields are
            // primitives, so the copy shares nothing with the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * @param __os Output stream to be written.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        // writeLong puts out eight bytes against writeInt's four, so the matching __read step must
        // be readLong.
        __os.writeLong(setTopTime);
    }

    /**
     * @param __is Input stream to receive data.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        setTopTime = __is.readLong();
    }

    public static final long serialVersionUID = 134653102L;
}
