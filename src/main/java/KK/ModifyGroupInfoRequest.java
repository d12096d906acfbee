/*
 * Carries a device id, a user id, a byte voucher and a GroupInfo, and moves them through an Ice
 * stream. __write and __read walk the fields in one shared order, and the nested GroupInfo is
 * encoded last by its own methods. equals compares the voucher by array content and the rest by
 * value.
 */
package KK;

public class ModifyGroupInfoRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public GroupInfo userGroupInfo;

    public ModifyGroupInfoRequest()
    {
    }

    public ModifyGroupInfoRequest(int deviceID, int userID, byte[] userVoucher, GroupInfo userGroupInfo)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.userGroupInfo = userGroupInfo;
    }

    public boolean equals(java.lang.Object rhs)
    {
        // The same reference is equal at once; a null or foreign rhs leaves r null and ends in
        // false.
        if(this == rhs)
        {
            return true;
        }
        ModifyGroupInfoRequest r = null;
        if(rhs instanceof ModifyGroupInfoRequest)
        {
            r = (ModifyGroupInfoRequest)rhs;
        }

        if(r != null)
        {
            if(this.deviceID != r.deviceID)
            {
                return false;
            }
            if(this.userID != r.userID)
            {
                return false;
            }
            // Voucher bytes are compared by content; two null arrays count as equal.
            if(!java.util.Arrays.equals(this.userVoucher, r.userVoucher))
            {
                return false;
            }
            if(this.userGroupInfo != r.userGroupInfo)
            {
                if(this.userGroupInfo == null || r.userGroupInfo == null || !this.userGroupInfo.equals(r.userGroupInfo))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int h_ = 5381;
        h_ = IceInternal.HashUtil.hashAdd(h_, "::KK::ModifyGroupInfoRequest");
        h_ = IceInternal.HashUtil.hashAdd(h_, deviceID);
        h_ = IceInternal.HashUtil.hashAdd(h_, userID);
        h_ = IceInternal.HashUtil.hashAdd(h_, userVoucher);
        h_ = IceInternal.HashUtil.hashAdd(h_, userGroupInfo);
        return h_;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the voucher array and the GroupInfo object stay shared with the
            // original.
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
        // Expects userGroupInfo to be set; its own __write emits the nested fields after the
        // voucher.
        userGroupInfo.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        // A new GroupInfo is created for each read, so a previously held object is replaced rather
        // than refilled.
        userGroupInfo = new GroupInfo();
        userGroupInfo.__read(__is);
    }

    public static final long serialVersionUID = 84331475L;
}
