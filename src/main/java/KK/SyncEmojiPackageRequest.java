/*
 * Holds an emoji package sync request and carries it over an Ice stream. __write sends deviceID,
 * userID, the voucher bytes and then lastUpdate as a 64-bit long, and __read fills an existing
 * instance in exactly that order, so the layout is fixed by the pair and must match the peer.
 * equals, hashCode and a shallow clone all cover the same four fields.
 */
package KK;

public class SyncEmojiPackageRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    /**
     * equals compares the bytes, not the array reference, and a clone points at this same array.
     */
    public byte[] userVoucher;

    /**
     * Sent as a long, eight bytes on the stream; reading it back with readInt would leave four
     * bytes for whatever is read next.
     */
    public long lastUpdate;

    public SyncEmojiPackageRequest()
    {
    }

    public SyncEmojiPackageRequest(int deviceID, int userID, byte[] userVoucher, long lastUpdate)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.lastUpdate = lastUpdate;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SyncEmojiPackageRequest _r = null;
        if(rhs instanceof SyncEmojiPackageRequest)
        {
            _r = (SyncEmojiPackageRequest)rhs;
        }

        if(_r != null)
        {
            // A non-matching type or null argument never reaches these checks and returns false at
            // the end.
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
        // Seeded with a fixed value and the type id, then mixed with each field in equals order.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SyncEmojiPackageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Only the reference to userVoucher is copied, so the clone and the source share the
            // voucher bytes.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeLong(lastUpdate);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        // Follows the write order; userVoucher must be read before lastUpdate because the byte
        // sequence sits between the ints and the long.
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        lastUpdate = __is.readLong();
    }

    public static final long serialVersionUID = 162489168L;
}
