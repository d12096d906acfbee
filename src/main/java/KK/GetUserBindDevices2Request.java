/*
 * Carries a request for a user's bound devices as a device id, a user id and a userVoucher byte
 * array, and moves them to and from an Ice stream. The wire order is deviceID, userID, then the
 * voucher as a byte sequence, and __read must mirror it exactly, since the stream has no field
 * names to realign on. equals compares the voucher by content with Arrays.equals rather than by
 * reference.
 */
package KK;

/** 获取用户绑定设备信息 v2
**/

public class GetUserBindDevices2Request implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public GetUserBindDevices2Request()
    {
    }

    public GetUserBindDevices2Request(int deviceID, int userID, byte[] userVoucher)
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
        GetUserBindDevices2Request r = null;
        if(rhs instanceof GetUserBindDevices2Request)
        {
            r = (GetUserBindDevices2Request)rhs;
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetUserBindDevices2Request");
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
        // In the Ice encoding a byte sequence is a size followed by the bytes; a 16-byte voucher
        // takes 1 + 16 = 17 bytes, so with the two 4-byte ints the request is 25 bytes.
        Ice.ByteSeqHelper.write(__os, userVoucher);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
    }

    public static final long serialVersionUID = -353008022L;
}
