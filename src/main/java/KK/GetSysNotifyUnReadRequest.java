/*
 * Carries a request for the unread system notification count in one category, with device id, user
 * id, voucher, the category string and an ext string map. __write and __read send those five
 * fields in declaration order, and equals and hashCode check the same five. Unlike
 * GetSysNotifyRequest, it has no notification id or size. clone is shallow.
 */
package KK;

/**
 * 获取系统通知未读数请求结构
 **/
public class GetSysNotifyUnReadRequest implements Cloneable, java.io.Serializable
{
    public GetSysNotifyUnReadRequest()
    {
    }

    public GetSysNotifyUnReadRequest(int deviceID, int userID, byte[] userVoucher, String category, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.category = category;
        this.ext = ext;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if (this == rhs)
        {
            return true;
        }
        GetSysNotifyUnReadRequest _r = null;
        if (rhs instanceof GetSysNotifyUnReadRequest)
        {
            _r = (GetSysNotifyUnReadRequest)rhs;
        }

        if (_r != null)
        {
            if (deviceID != _r.deviceID)
            {
                return false;
            }
            if (userID != _r.userID)
            {
                return false;
            }
            // The voucher is compared by byte content, not by array identity.
            if (!java.util.Arrays.equals(this.userVoucher, _r.userVoucher))
            {
                return false;
            }
            if (this.category != _r.category && (this.category == null || _r.category == null || !this.category.equals(_r.category)))
            {
                return false;
            }
            // ext maps compare by their entries; two null maps are equal, but a null and an empty
            // map are not.
            if (this.ext != _r.ext && (this.ext == null || _r.ext == null || !this.ext.equals(_r.ext)))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSysNotifyUnReadRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, category);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone shares the userVoucher array and the ext map with the original.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            // cannot happen, the class is Cloneable
        }
        return o;
    }

    /**
     * The order is fixed: the ints, then the voucher bytes, the category and finally the map, and
     * __read must mirror it exactly.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeString(category);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        category = __is.readString();
        ext = ExtMapHelper.read(__is);
    }

    /** 设备ID **/
    public int deviceID;

    /** 用户ID **/
    public int userID;

    /** 用户登录信息 **/
    public byte[] userVoucher;

    /** 系统通知种类 **/
    public String category;

    /** 扩展字段 **/
    public java.util.Map<String, String> ext;

    /**
     * Pins the Java serialization id for this field layout.
     */
    public static final long serialVersionUID = 862043913L;
}
