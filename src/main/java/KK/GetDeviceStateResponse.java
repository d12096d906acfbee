/*
 * Bundles a return code, a lock flag and a user ID into a value with field-by-field equality, a
 * hash, a copy and Ice stream coding. All three fields are primitives, so clone yields a fully
 * independent copy. __write and __read handle the fields as int, bool, int, in that order.
 */
package KK;

public class GetDeviceStateResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public boolean locked;

    public int userID;

    public GetDeviceStateResponse()
    {
    }

    public GetDeviceStateResponse(int retCode, boolean locked, int userID)
    {
        this.retCode = retCode;
        this.locked = locked;
        this.userID = userID;
    }

    /**
     * If any of the three primitive fields differs, the result is false. A null rhs, or one of
     * another type, also returns false.
     */
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetDeviceStateResponse _r = null;
        if(rhs instanceof GetDeviceStateResponse)
        {
            _r = (GetDeviceStateResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(locked != _r.locked)
            {
                return false;
            }
            if(userID != _r.userID)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetDeviceStateResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, locked);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        return __h;
    }

    public java.lang.Object
    clone()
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

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        // The flag sits between the two ints in the stream, so __read must read a bool second to
        // keep userID aligned.
        __os.writeBool(locked);
        __os.writeInt(userID);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        locked = __is.readBool();
        userID = __is.readInt();
    }

    public static final long serialVersionUID = -1182849682L;
}
