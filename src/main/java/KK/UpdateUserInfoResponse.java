/*
 * Pairs an int retCode with a long lastUpdate as a value that Ice streams marshal. __write puts
 * the int and then the long, and __read takes them back in that order.
 */
package KK;

public class UpdateUserInfoResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public long lastUpdate;

    public UpdateUserInfoResponse()
    {
    }

    public UpdateUserInfoResponse(int retCode, long lastUpdate)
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
        UpdateUserInfoResponse _r = null;
        if(rhs instanceof UpdateUserInfoResponse)
        {
            _r = (UpdateUserInfoResponse)rhs;
        }

        if(_r != null)
        {
            // Both fields are primitives, so equality is a plain comparison with no null case to
            // handle.
            if(retCode != _r.retCode)
            {
                return false;
            }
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
        // The type-id string is mixed in before the fields, as in the other value types here.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UpdateUserInfoResponse");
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
            // A shallow copy is complete here because both fields are primitives.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        __os.writeLong(lastUpdate);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        lastUpdate = __is.readLong();
    }

    /**
     * Fixed so that Java serialization accepts previously serialized instances; changing it breaks
     * reading them.
     */
    public static final long serialVersionUID = 1857885843L;
}
