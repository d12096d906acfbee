/*
 * Carries a request for a user's bound devices, with the same three fields and the same wire
 * layout as GetUserBindDevices2Request: deviceID, userID, then userVoucher as a byte sequence. The
 * two are distinct types to equals, and each hashCode folds in its own name string first. __read
 * must take the fields in the exact order __write emits them.
 */
package KK;

/** 获取用户绑定设备信息
**/

public class GetUserBindDevicesRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public GetUserBindDevicesRequest()
    {
    }

    public GetUserBindDevicesRequest(int deviceID, int userID, byte[] userVoucher)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetUserBindDevicesRequest r = null;
        if(rhs instanceof GetUserBindDevicesRequest)
        {
            r = (GetUserBindDevicesRequest)rhs;
        }

        if(r != null)
        {
            if(this.deviceID != r.deviceID)
            {
                return false;
            }
            if(this.userID != r.userID)
            {
                return false;
            }
            // Voucher bytes compare by content; two null vouchers are equal, while a null and an
            // empty one are not.
            if(!java.util.Arrays.equals(this.userVoucher, r.userVoucher))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetUserBindDevicesRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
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

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
    }

    /**
     * Changing this value stops Java serialization from reading instances written under the old
     * one.
     */
    public static final long serialVersionUID = 1742409016L;
}
