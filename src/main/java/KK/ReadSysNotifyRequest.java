/*
 * Carries a system-notification read request, with a category string, a notification id and a
 * string map alongside the ids and voucher, and moves it across an Ice stream. __write and __read
 * handle the six fields in one fixed order, with ExtMapHelper handling the map. equals and
 * hashCode cover all six fields, and clone makes a shallow copy that shares the voucher array and
 * the map.
 */
package KK;

public class ReadSysNotifyRequest
    implements Cloneable,
               java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public String category;

    public int notifyId;

    /**
     * Held by reference, so the constructor and clone share the caller's map.
     */
    public java.util.Map<String, String> ext;

    public ReadSysNotifyRequest()
    {
    }

    public ReadSysNotifyRequest(int deviceID, int userID, byte[] userVoucher, String category, int notifyId, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.category = category;
        this.notifyId = notifyId;
        this.ext = ext;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ReadSysNotifyRequest _r = null;
        if(rhs instanceof ReadSysNotifyRequest)
        {
            _r = (ReadSysNotifyRequest)rhs;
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
            // The same reference, including both null, passes. Otherwise both must be non-null and
            // equal, so a null category never matches a non-null one.
            if(category != _r.category)
            {
                if(category == null || _r.category == null || !category.equals(_r.category))
                {
                    return false;
                }
            }
            if(notifyId != _r.notifyId)
            {
                return false;
            }
            // Map.equals compares entries, so two separate maps with the same key-value pairs
            // match whatever their implementation class.
            if(ext != _r.ext)
            {
                if(ext == null || _r.ext == null || !ext.equals(_r.ext))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        int __h = 5381;
        // The type-id goes in first, then the six fields in the order equals checks them.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ReadSysNotifyRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, category);
        __h = IceInternal.HashUtil.hashAdd(__h, notifyId);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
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
        __os.writeString(this.category);
        __os.writeInt(this.notifyId);
        // The map is written last, so __read must call ExtMapHelper.read at the same final
        // position.
        ExtMapHelper.write(__os, this.ext);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        this.deviceID = __is.readInt();
        this.userID = __is.readInt();
        this.userVoucher = Ice.ByteSeqHelper.read(__is);
        this.category = __is.readString();
        this.notifyId = __is.readInt();
        this.ext = ExtMapHelper.read(__is);
    }

    /**
     * Changing it breaks loading instances written by Java serialization with the old value.
     */
    public static final long serialVersionUID = 140480141L;
}
