/*
 * Request holding deviceID, userID, a userVoucher byte array, a lastUpdate long and a count, sent
 * as an Ice value. __write sends them to a BasicStream as int, int, byte sequence, long, int.
 * __read must consume exactly that order, or every later field is misread. equals and hashCode
 * cover all five fields, and clone is shallow, so the copy shares userVoucher.
 */
package KK;

public class GetUserGroupRequest
    implements Cloneable, java.io.Serializable
{
    public GetUserGroupRequest()
    {
    }

    public GetUserGroupRequest(int deviceID, int userID, byte[] userVoucher, long lastUpdate, int count)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.lastUpdate = lastUpdate;
        this.count = count;
    }

    /**
     * Fields are compared in declaration order, and the first mismatch returns false. userVoucher
     * is compared by content through Arrays.equals.
     */
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetUserGroupRequest _r = null;
        if (rhs instanceof GetUserGroupRequest)
        {
            _r = (GetUserGroupRequest)rhs;
        }

        if (_r != null)
        {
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
            if(count != _r.count)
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
        // Starts from 5381 and mixes in the type id first, so this struct and another struct with
        // the same field values generally hash apart. Fields are added in the same order in which
        // equals checks them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetUserGroupRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        __h = IceInternal.HashUtil.hashAdd(__h, count);
        return __h;
    }

    public java.lang.Object
    clone()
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

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        // lastUpdate is written as an 8-byte long between the voucher and count. Reading it back
        // as an int would shift count.
        __os.writeLong(lastUpdate);
        __os.writeInt(count);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        lastUpdate = __is.readLong();
        count = __is.readInt();
    }

    public int deviceID;

    public int userID;

    public byte userVoucher[];

    public long lastUpdate;

    public int count;

    public static final long serialVersionUID = 669353941L;
}
