/*
 * Carries a request for a page of system notifications in one category for a user. Besides device
 * id, user id and voucher, it holds the category, a notification id, an entry count and a
 * string-to-string ext map. __write and __read move all seven fields in declaration order, with
 * ExtMapHelper handling the map last. equals and hashCode use the same seven fields, and clone
 * copies shallowly.
 */
package KK;

/**
 * 获取系统通知列表请求结构
 **/
public class GetSysNotifyRequest implements Cloneable, java.io.Serializable
{
    public GetSysNotifyRequest()
    {
    }

    public GetSysNotifyRequest(int deviceID, int userID, byte[] userVoucher, String category, int notifyId, int size, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.category = category;
        this.notifyId = notifyId;
        this.size = size;
        this.ext = ext;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if (this == rhs)
        {
            return true;
        }
        GetSysNotifyRequest _r = null;
        if (rhs instanceof GetSysNotifyRequest)
        {
            _r = (GetSysNotifyRequest)rhs;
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
            if (!java.util.Arrays.equals(this.userVoucher, _r.userVoucher))
            {
                return false;
            }
            // Category and ext are checked null-safely: the reference test covers the same object
            // or two nulls, and otherwise both must be non-null and equal.
            if (this.category != _r.category && (this.category == null || _r.category == null || !this.category.equals(_r.category)))
            {
                return false;
            }
            if (notifyId != _r.notifyId)
            {
                return false;
            }
            if (size != _r.size)
            {
                return false;
            }
            // Map.equals compares entries, so two maps with the same key-value pairs match
            // regardless of their map class or insertion order.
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSysNotifyRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, category);
        __h = IceInternal.HashUtil.hashAdd(__h, notifyId);
        __h = IceInternal.HashUtil.hashAdd(__h, size);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone shares userVoucher and the ext map with the original, so putting a key
            // into one map changes the other.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            // cannot happen, the class is Cloneable
        }
        return o;
    }

    /**
     * The field order here is the message layout, and __read must read the same seven items in the
     * same order; notifyId and size are both plain ints between category and ext.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeString(category);
        __os.writeInt(notifyId);
        __os.writeInt(size);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        category = __is.readString();
        notifyId = __is.readInt();
        size = __is.readInt();
        ext = ExtMapHelper.read(__is);
    }

    /** 设备ID **/
    public int deviceID;

    /** 用户ID **/
    public int userID;

    /** 用户登录信息 **/
    public byte[] userVoucher;

    /** 系统通知分类 **/
    public String category;

    /** 系统通知id **/
    public int notifyId;

    /** 条目数 **/
    public int size;

    /** 扩展字段 **/
    public java.util.Map<String, String> ext;

    /**
     * Pins the Java serialization id so that stored or sent serialized copies keep matching this
     * class shape.
     */
    public static final long serialVersionUID = -1009287413L;
}
