/*
 * Carries a request for the members of one group, with the caller's device, account and voucher
 * bytes, plus a lastUpdate value held as a 64-bit long. __write puts the five fields on an Ice
 * stream in declaration order, and __read takes them back in that order. equals checks every
 * field, comparing the voucher by content.
 */
package KK;

public class GetGroupMemberRequest implements Cloneable, java.io.Serializable
{
    /**
     * 设备id
     * 
     */
    public int deviceID;

    /**
     * 账号
     * 
     */
    public int userID;

    /**
     * 账号票据
     * 
     */
    public byte[] userVoucher;

    /**
     * 群id
     * 
     */
    public int groupID;

    /**
     * 上次更新的时间
     * 
     */
    public long lastUpdate;

    public GetGroupMemberRequest()
    {
    }

    public GetGroupMemberRequest(int deviceID, int userID, byte[] userVoucher, int groupID, long lastUpdate)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.groupID = groupID;
        // The voucher is kept by reference rather than copied.
        this.lastUpdate = lastUpdate;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetGroupMemberRequest _r = null;
        if(rhs instanceof GetGroupMemberRequest)
        {
            _r = (GetGroupMemberRequest)rhs;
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
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(groupID != _r.groupID)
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

    public int hashCode()
    {
        int __h = 5381;
        // The type-id string seeds the hash, then the five fields follow in declaration order.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetGroupMemberRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, groupID);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // Shallow copy: the voucher array is shared.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        // groupID and lastUpdate sit after the variable-length voucher, so __read reaches them
        // only by reading the voucher first.
        __os.writeInt(groupID);
        // writeLong sends all 64 bits, so __read must use readLong at the same position.
        __os.writeLong(lastUpdate);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        groupID = __is.readInt();
        lastUpdate = __is.readLong();
    }

    public static final long serialVersionUID = 37877541L;
}
