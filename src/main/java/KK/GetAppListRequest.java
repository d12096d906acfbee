/*
 * Carries a device id, a user id, voucher bytes and a lastUpdate long, with equality, hashing,
 * shallow cloning and stream marshalling. The wire layout is int, int, byte sequence, 64-bit long.
 * __write writes it and __read reads it back in that order, so the two must stay in step.
 */
package KK;

public class GetAppListRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public long lastUpdate;

    public GetAppListRequest()
    {
    }

    public GetAppListRequest(int deviceID, int userID, byte[] userVoucher, long lastUpdate)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.lastUpdate = lastUpdate;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // Null or another type leaves _r null, so equals returns false.
        GetAppListRequest _r = null;
        if(rhs instanceof GetAppListRequest)
        {
            _r = (GetAppListRequest)rhs;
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
            // Arrays.equals matches vouchers byte by byte, so separately built arrays with equal
            // content are equal.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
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

    @Override
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetAppListRequest");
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
            // The copy is shallow and userVoucher is shared, so changing its bytes through the
            // clone changes the original too.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // cannot happen, the class implements Cloneable
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        // writeLong keeps all 64 bits, which matches readLong in __read.
        __os.writeLong(lastUpdate);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        lastUpdate = __is.readLong();
    }

    /**
     * Keep this fixed so that previously saved instances still deserialize through java.io.
     */
    public static final long serialVersionUID = 481431740L;
}
