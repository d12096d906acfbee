/*
 * Carries the arguments of a paged call for one department's members over Ice. Callers set the
 * fields, __write marshals them positionally, and __read restores them in the identical sequence
 * on the other side. Value-style equals, hashCode and a shallow clone let instances be compared,
 * hashed or copied.
 */
package KK;

public class GetDepartmentMemberRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int departmentID;

    public long lastUpdate;

    public int offset;

    public int count;

    public GetDepartmentMemberRequest()
    {
    }

    public GetDepartmentMemberRequest(int deviceID, int userID, byte[] userVoucher, int departmentID, long lastUpdate, int offset, int count)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.departmentID = departmentID;
        this.lastUpdate = lastUpdate;
        this.offset = offset;
        this.count = count;
    }

    /**
     * There are no field tags, so swapping two writes here without changing __read and the peer
     * silently corrupts the data. With an 8-byte voucher the body is 5 ints (20 bytes), 1 long (8
     * bytes), a 1-byte size and 8 voucher bytes: 37 bytes.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(departmentID);
        __os.writeLong(lastUpdate);
        __os.writeInt(offset);
        __os.writeInt(count);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        // Ice reads the byte sequence's length prefix first and then that many bytes. A short
        // stream fails here instead of leaving a partial voucher.
        userVoucher = Ice.ByteSeqHelper.read(__is);
        departmentID = __is.readInt();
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
        // instanceof is false for null, so a null or foreign rhs keeps _r null and the method ends
        // with false.
        GetDepartmentMemberRequest _r = null;
        if(rhs instanceof GetDepartmentMemberRequest)
        {
            _r = (GetDepartmentMemberRequest)rhs;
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
            // Compares the voucher bytes rather than the array identity.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(departmentID != _r.departmentID)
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
        // The type name seeds the hash, so the same values in a different struct type hash
        // differently.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetDepartmentMemberRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, departmentID);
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
            // The struct implements Cloneable, so super.clone cannot throw. The copy is field by
            // field and shares the userVoucher array.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    public static final long serialVersionUID = 516306987L;
}
