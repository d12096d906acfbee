/*
 * Carries a request keyed by a business type string and a business ID string. It also holds the
 * caller's device, account and voucher bytes, plus a string-to-string extension map. __write puts
 * the six fields on an Ice stream in declaration order, the map going through ExtMapHelper, and
 * __read takes them back in that order. equals treats two null references as equal for the strings
 * and the map, and compares the voucher by content.
 */
package KK;

public class GetGroupInfoByBizRequest implements Cloneable, java.io.Serializable
{
    /**
     * 客户端设备id
     * 
     */
    public int deviceID;

    /**
     * 用户帐号
     * 
     */
    public int userID;

    /**
     * 用户票据
     * 
     */
    public byte[] userVoucher;

    /**
     * 业务类型
     * 
     */
    public String bizType;

    /**
     * 业务ID
     * 
     */
    public String bizId;

    /**
     * 扩展字段
     * 
     */
    public java.util.Map<String, String> ext;

    public GetGroupInfoByBizRequest()
    {
    }

    public GetGroupInfoByBizRequest(int deviceID, int userID, byte[] userVoucher, String bizType, String bizId, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.bizType = bizType;
        this.bizId = bizId;
        // The voucher array and the ext map are stored by reference, so later changes by the
        // caller show through.
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetGroupInfoByBizRequest _r = null;
        if(rhs instanceof GetGroupInfoByBizRequest)
        {
            _r = (GetGroupInfoByBizRequest)rhs;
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
            // Identical references, including both null, pass. Otherwise both must be non-null and
            // equal, so null versus an empty string is a mismatch.
            if(bizType != _r.bizType && (bizType == null || _r.bizType == null || !bizType.equals(_r.bizType)))
            {
                return false;
            }
            if(bizId != _r.bizId && (bizId == null || _r.bizId == null || !bizId.equals(_r.bizId)))
            {
                return false;
            }
            // Map.equals compares entries, so two maps holding the same pairs match whatever their
            // insertion order.
            if(ext != _r.ext && (ext == null || _r.ext == null || !ext.equals(_r.ext)))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetGroupInfoByBizRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, bizType);
        __h = IceInternal.HashUtil.hashAdd(__h, bizId);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // The copy is shallow: the voucher and the map are shared with the original.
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
        // The two strings sit between the voucher and the map, and __read must read them at this
        // same spot.
        __os.writeString(bizType);
        __os.writeString(bizId);
        KK.ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        bizType = __is.readString();
        bizId = __is.readString();
        ext = KK.ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = -2128721213L;
}
