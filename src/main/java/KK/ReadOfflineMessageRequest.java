/*
 * Carries an offline-message read request and moves it across an Ice stream, with __write and
 * __read handling the same four fields in the same order. equals and hashCode use those fields,
 * and clone gives a shallow copy that shares the voucher array.
 */
package KK;

public class ReadOfflineMessageRequest
    implements Cloneable,
               java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    /**
     * A long, so it is written and read as eight bytes where the int fields take four.
     */
    public long lastUpdate;

    public ReadOfflineMessageRequest()
    {
    }

    public ReadOfflineMessageRequest(int deviceID, int userID, byte[] userVoucher, long lastUpdate)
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
        ReadOfflineMessageRequest _r = null;
        if(rhs instanceof ReadOfflineMessageRequest)
        {
            _r = (ReadOfflineMessageRequest)rhs;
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
            // Compares voucher contents, and two nulls count as equal.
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
        int __h = 5381;
        // The type-id string goes in first, and the fields that follow must match those compared
        // in equals.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ReadOfflineMessageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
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
            // impossible
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(this.deviceID);
        __os.writeInt(this.userID);
        Ice.ByteSeqHelper.write(__os, this.userVoucher);
        // Must stay writeLong to match readLong in __read, or the two sides disagree on the
        // field's width.
        __os.writeLong(this.lastUpdate);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        this.deviceID = __is.readInt();
        this.userID = __is.readInt();
        this.userVoucher = Ice.ByteSeqHelper.read(__is);
        this.lastUpdate = __is.readLong();
    }

    /**
     * Altering this breaks reading instances saved by Java serialization under the old value.
     */
    public static final long serialVersionUID = -1305883695L;
}
