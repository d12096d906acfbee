/*
 * Carries a request for a session list: device and user ids, a byte voucher, a 64-bit lastUpdate
 * value and a count. Equality and hashing cover all five fields, and __write and __read exchange
 * them over an Ice stream in matching order.
 */
package KK;

public class GetServiceSessionListRequest implements java.lang.Cloneable, java.io.Serializable
{
    public GetServiceSessionListRequest()
    {
    }

    /**
     * userVoucher is kept by reference, not copied.
     */
    public GetServiceSessionListRequest(int deviceID, int userID, byte[] userVoucher, long lastUpdate, int count)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.lastUpdate = lastUpdate;
        this.count = count;
    }

    /**
     * Returns false for null or another type. The voucher is compared by contents, and lastUpdate
     * is compared as a full long.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetServiceSessionListRequest _r = null;
        if(rhs instanceof GetServiceSessionListRequest)
        {
            _r = (GetServiceSessionListRequest)rhs;
        }

        if(_r != null)
        {
            if(this.deviceID != _r.deviceID)
            {
                return false;
            }
            if(this.userID != _r.userID)
            {
                return false;
            }
            if(!java.util.Arrays.equals(this.userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(this.lastUpdate != _r.lastUpdate)
            {
                return false;
            }
            if(this.count != _r.count)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Starts from the type name and folds in each field in declaration order, matching the fields
     * equals compares.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetServiceSessionListRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        __h = IceInternal.HashUtil.hashAdd(__h, count);
        return __h;
    }

    /**
     * Shallow copy: userVoucher is shared between the original and the clone.
     */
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

    /**
     * lastUpdate uses writeLong, so it takes 8 bytes on the stream, not 4. Reading it with readInt
     * instead would shift count and any later data by 4 bytes.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeLong(lastUpdate);
        __os.writeInt(count);
    }

    /**
     * Must mirror __write field for field: int, int, byte sequence, long, int.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        lastUpdate = __is.readLong();
        count = __is.readInt();
    }

    public static final long serialVersionUID = 1247507034L;

    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public long lastUpdate;

    public int count;
}
