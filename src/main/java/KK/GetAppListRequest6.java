/*
 * Carries a device id, a user id and voucher bytes, with equality, hashing, shallow cloning and
 * stream marshalling. Unlike GetAppListRequest it has no lastUpdate field, so its wire form ends
 * after the voucher. __read consumes int, int, byte sequence in the order __write produces them.
 */
package KK;

public class GetAppListRequest6 implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public GetAppListRequest6()
    {
    }

    public GetAppListRequest6(int deviceID, int userID, byte[] userVoucher)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // A null or differently typed rhs leaves _r null and yields false.
        GetAppListRequest6 _r = null;
        if(rhs instanceof GetAppListRequest6)
        {
            _r = (GetAppListRequest6)rhs;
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
            // The voucher compares by content, and two nulls are equal.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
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
        // The type id differs from GetAppListRequest's, so the same leading field values are
        // hashed from a different start.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetAppListRequest6");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone shares the userVoucher array.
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
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
    }

    /**
     * Keep this fixed so that instances serialized earlier still deserialize through java.io.
     */
    public static final long serialVersionUID = 1349228406L;
}
