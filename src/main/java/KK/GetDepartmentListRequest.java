/*
 * Carries the arguments of a paged department-list call over the Ice protocol. A caller fills the
 * public fields, __write marshals them in a fixed order, and the receiver rebuilds them with
 * __read in that same order. equals, hashCode and clone treat the struct as a plain value, so it
 * can be compared, used as a map key or copied.
 */
package KK;

public class GetDepartmentListRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int corpID;

    public long lastUpdate;

    public int offset;

    public int count;

    public GetDepartmentListRequest()
    {
    }

    public GetDepartmentListRequest(int deviceID, int userID, byte[] userVoucher, int corpID, long lastUpdate, int offset, int count)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.corpID = corpID;
        this.lastUpdate = lastUpdate;
        this.offset = offset;
        this.count = count;
    }

    /**
     * Fields are written by position with no tags, so this order must match __read and the peer
     * exactly. With a 16-byte voucher the body is five 4-byte ints, one 8-byte long, a 1-byte size
     * and the 16 voucher bytes: 45 bytes in all.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(corpID);
        __os.writeLong(lastUpdate);
        __os.writeInt(offset);
        __os.writeInt(count);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        corpID = __is.readInt();
        lastUpdate = __is.readLong();
        offset = __is.readInt();
        count = __is.readInt();
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // A null rhs or one of another type leaves _r null, so the method falls through to false.
        GetDepartmentListRequest _r = null;
        if(rhs instanceof GetDepartmentListRequest)
        {
            _r = (GetDepartmentListRequest)rhs;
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
            // Compares the voucher contents rather than the references, and two null vouchers
            // count as equal.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(corpID != _r.corpID)
            {
                return false;
            }
            if(lastUpdate != _r.lastUpdate)
            {
                return false;
            }
            if(offset != _r.offset)
            {
                return false;
            }
            if(count != _r.count)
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
        // Mixing in the type name keeps another struct type with the same field values from
        // hashing alike.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetDepartmentListRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, corpID);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        __h = IceInternal.HashUtil.hashAdd(__h, offset);
        __h = IceInternal.HashUtil.hashAdd(__h, count);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy is shallow, so the clone shares the userVoucher array with this instance.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    public static final long serialVersionUID = 1983406451L;
}
