/*
 * Carries a request that sets a user's configuration entries: device and user IDs, a byte voucher
 * and an array of UserConfig. __write sends the IDs and voucher and then the array through
 * UserConfigListHelper, and __read restores them in that order. equals compares both arrays
 * element by element, and hashCode hashes all four fields after the type's scoped name.
 */
package KK;

public class SetUserConfigRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public UserConfig[] userConfig;

    /**
     * Leaves the ints at 0 and both arrays null.
     */
    public SetUserConfigRequest()
    {
    }

    /**
     * Both arrays are kept by reference, so changes the caller makes later are visible through
     * this request.
     */
    public SetUserConfigRequest(int deviceID, int userID, byte[] userVoucher, UserConfig[] userConfig)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.userConfig = userConfig;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SetUserConfigRequest _r = null;
        if(rhs instanceof SetUserConfigRequest)
        {
            _r = (SetUserConfigRequest)rhs;
        }

        if(_r != null)
        {
            if(deviceID != _r.deviceID)
            {
                return false;
            }
            if(userID != _r.userID)
            {
                return false;
            }
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // Arrays.equals on an object array calls each element's equals in turn. Two arrays of
            // different lengths, or a null and a non-null array, are unequal.
            if(!java.util.Arrays.equals(userConfig, _r.userConfig))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SetUserConfigRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, userConfig);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // This cannot throw, since the class implements Cloneable. The clone shares both the
            // voucher array and the UserConfig array, and their elements, with the original.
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
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        // The config list goes last, after the voucher sequence. __read must call
        // UserConfigListHelper.read at that same point.
        UserConfigListHelper.write(__os, userConfig);
    }

    /**
     * @param __is Input stream to receive data.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        userConfig = UserConfigListHelper.read(__is);
    }

    public static final long serialVersionUID = -1823244496L;
}
