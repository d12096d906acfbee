/*
 * Carries a request for a user's sub-service list, holding device id, user id, voucher and the
 * time of the last fetch. __write and __read encode the four fields in that order, with lastUpdate
 * as a 64-bit long at the end. equals and hashCode cover all four fields, and clone is shallow.
 */
package KK;

/**
 * 获取二级域名的请求
 **/
public class GetSubServiceRequest implements Cloneable, java.io.Serializable
{
    /**
     * No defaults are set here: the ints and lastUpdate start at 0 and userVoucher at null until
     * they are assigned or read.
     */
    public GetSubServiceRequest()
    {
    }

    public GetSubServiceRequest(int deviceID, int userID, byte[] userVoucher, long lastUpdate)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.lastUpdate = lastUpdate;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if (this == rhs)
        {
            return true;
        }
        GetSubServiceRequest _r = null;
        if (rhs instanceof GetSubServiceRequest)
        {
            _r = (GetSubServiceRequest)rhs;
        }

        if (_r != null)
        {
            if (deviceID != _r.deviceID)
            {
                return false;
            }
            if (userID != _r.userID)
            {
                return false;
            }
            // The voucher bytes are compared by content; two null vouchers are equal, but a null
            // and an empty array are not.
            if (!java.util.Arrays.equals(this.userVoucher, _r.userVoucher))
            {
                return false;
            }
            if (lastUpdate != _r.lastUpdate)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSubServiceRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone shares the userVoucher array with this object.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            // cannot happen, the class is Cloneable
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        // Written as a long to match the readLong in __read; writing it with a different width
        // would break that read.
        __os.writeLong(lastUpdate);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        lastUpdate = __is.readLong();
    }

    /** 设备ID **/
    public int deviceID;

    /** 用户ID **/
    public int userID;

    /** 用户登录信息 **/
    public byte[] userVoucher;

    /** 上次获取线上时间 **/
    public long lastUpdate;

    public static final long serialVersionUID = 1180859782L;
}
