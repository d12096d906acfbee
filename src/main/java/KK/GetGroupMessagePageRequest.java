/*
 * Carries a request about one group's message page, with the caller's device, account and voucher
 * bytes, an endTime string and a string-to-string extension map. __write puts the six fields on an
 * Ice stream in declaration order, the map going through ExtMapHelper, and __read takes them back
 * in that order. equals treats null strings and maps as equal only to null, and compares the
 * voucher by content.
 */
package KK;

public class GetGroupMessagePageRequest implements Cloneable, java.io.Serializable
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
     * 群ID
     * 
     */
    public int groupId;

    /**
     * 结束时间
     * 
     */
    public String endTime;

    /**
     * 扩展字段
     * 
     */
    public java.util.Map<String, String> ext;

    public GetGroupMessagePageRequest()
    {
    }

    public GetGroupMessagePageRequest(int deviceID, int userID, byte[] userVoucher, int groupId, String endTime, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.groupId = groupId;
        this.endTime = endTime;
        // The voucher array and the ext map are kept by reference, so the caller's later changes
        // show through.
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetGroupMessagePageRequest _r = null;
        if(rhs instanceof GetGroupMessagePageRequest)
        {
            _r = (GetGroupMessagePageRequest)rhs;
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
            if(groupId != _r.groupId)
            {
                return false;
            }
            // An identity test first covers both-null and same-object cases. Otherwise both must
            // be non-null and String.equals must hold.
            if(endTime != _r.endTime && (endTime == null || _r.endTime == null || !endTime.equals(_r.endTime)))
            {
                return false;
            }
            // Map.equals compares key-value pairs, not the map class or insertion order.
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetGroupMessagePageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, groupId);
        __h = IceInternal.HashUtil.hashAdd(__h, endTime);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // Shallow copy: the voucher and the ext map are shared with the original.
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
        __os.writeInt(groupId);
        // endTime is sent as an ordinary string with no format check, so it arrives exactly as
        // set.
        __os.writeString(endTime);
        KK.ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        groupId = __is.readInt();
        // The reads must stay in the write order, or endTime would be read from the bytes of
        // another field.
        endTime = __is.readString();
        ext = KK.ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = -2137009758L;
}
