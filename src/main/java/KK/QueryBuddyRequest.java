/*
 * Carries a device id, a user id, voucher bytes and a lastUpdate timestamp-like long, with
 * content-based equals and hashCode and Ice stream encoding. Fields are written and read in the
 * fixed order deviceID, userID, userVoucher, lastUpdate, and both sides must keep that order for
 * the values to land in the right fields.
 */
package KK;

public class QueryBuddyRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public long lastUpdate;

    public QueryBuddyRequest()
    {
    }

    public QueryBuddyRequest(int deviceID, int userID, byte[] userVoucher, long lastUpdate)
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
        // Without a matching type, _r stays null and the method returns false, which also covers a
        // null rhs.
        QueryBuddyRequest _r = null;
        if(rhs instanceof QueryBuddyRequest)
        {
            _r = (QueryBuddyRequest)rhs;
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
            // Voucher arrays are compared by content, so equal bytes in distinct arrays still
            // match.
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
        // The type name starts the hash, separating it from other structs with equal field values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QueryBuddyRequest");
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
            // Object.clone is shallow, so the copy shares the userVoucher array with the original.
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
        // lastUpdate takes 8 bytes on the stream, against 4 bytes for each int field.
        __os.writeLong(lastUpdate);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        // Reading a long here must match the writeLong in __write, or every later value would
        // shift.
        lastUpdate = __is.readLong();
    }

    /**
     * Java serialization compares this number, so changing it breaks older serialized instances.
     */
    public static final long serialVersionUID = -969751347L;
}
