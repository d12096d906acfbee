/*
 * Request carrying deviceID, userID, a userVoucher byte array and an ext map of string keys to
 * string values over Ice. __write sends the two ints, the voucher as a byte sequence and the map
 * through ExtMapHelper, and __read takes them back in that order. equals and hashCode use all four
 * fields.
 */
package KK;

public class GetUserUnreadKanCommentListRequest
    implements Cloneable, java.io.Serializable
{
    public GetUserUnreadKanCommentListRequest()
    {
    }

    public GetUserUnreadKanCommentListRequest(int deviceID, int userID, byte[] userVoucher, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.ext = ext;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetUserUnreadKanCommentListRequest _r = null;
        if (rhs instanceof GetUserUnreadKanCommentListRequest)
        {
            _r = (GetUserUnreadKanCommentListRequest)rhs;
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
            // ext counts as equal when both objects refer to the same map or both are null, or
            // when both are non-null and Map.equals matches their entries. A null map and an empty
            // map are not equal.
            if(ext != _r.ext && (ext == null || _r.ext == null || !ext.equals(_r.ext)))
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
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetUserUnreadKanCommentListRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    /**
     * Shallow copy: the clone shares both userVoucher and the ext map. An entry put into one
     * object's ext is visible through the other.
     */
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
        ExtMapHelper.write(__os, ext);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        ext = ExtMapHelper.read(__is);
    }

    public int deviceID;

    public int userID;

    public byte userVoucher[];

    public java.util.Map<String, String> ext;

    public static final long serialVersionUID = -1898083040L;
}
