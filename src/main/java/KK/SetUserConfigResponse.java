/*
 * Holds the reply to a user-config request: an int result code and a long lastUpdate. __write
 * sends the int and then the long, and __read reads them back in that order. equals compares both
 * fields, and hashCode hashes them after the type's scoped name.
 */
package KK;

public class SetUserConfigResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    /**
     * This is a long on the wire as well, so both __write and __read handle it as eight bytes.
     */
    public long lastUpdate;

    public SetUserConfigResponse()
    {
    }

    public SetUserConfigResponse(int retCode, long lastUpdate)
    {
        this.retCode = retCode;
        this.lastUpdate = lastUpdate;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SetUserConfigResponse _r = null;
        if(rhs instanceof SetUserConfigResponse)
        {
            _r = (SetUserConfigResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // The two longs are compared directly, so replies are equal only when both the code
            // and lastUpdate match.
            if(lastUpdate != _r.lastUpdate)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SetUserConfigResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone cannot fail because the class implements Cloneable. Both fields are
            // primitives, so the copy is independent.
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
        // __read must read retCode before lastUpdate, or the four-byte and eight-byte fields would
        // be read out of place.
        __os.writeLong(lastUpdate);
    }

    /**
     * @param __is Input stream to receive data.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        lastUpdate = __is.readLong();
    }

    public static final long serialVersionUID = 934366436L;
}
