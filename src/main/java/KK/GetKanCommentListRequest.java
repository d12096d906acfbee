/*
 * Bundles a comment-list request: identifying ints, a byte array, the kanID, a fromIndex/count
 * pair and a string map. __write and __read move the fields across an Ice stream in one fixed
 * order, with helpers for the byte sequence and the map. equals compares the array by contents and
 * the map with null-aware equals, and hashCode mixes in the same fields. clone returns a shallow
 * copy that shares the array and the map.
 */
package KK;

public class GetKanCommentListRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    /**
     * Only the reference is stored, so the caller's array and this object see the same bytes.
     */
    public byte[] userVoucher;

    public int kanID;

    public int fromIndex;

    public int count;

    /**
     * The field may be null; equals treats null as equal only to null.
     */
    public java.util.Map<String, String> ext;

    public GetKanCommentListRequest()
    {
    }

    public GetKanCommentListRequest(int deviceID, int userID, byte[] userVoucher, int kanID, int fromIndex, int count, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.kanID = kanID;
        this.fromIndex = fromIndex;
        this.count = count;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // instanceof is false for null and for other types, so both reach the final return false.
        GetKanCommentListRequest _r = null;
        if(rhs instanceof GetKanCommentListRequest)
        {
            _r = (GetKanCommentListRequest)rhs;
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
            // Compares the bytes by content, and two null arrays count as equal.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(kanID != _r.kanID)
            {
                return false;
            }
            if(fromIndex != _r.fromIndex)
            {
                return false;
            }
            if(count != _r.count)
            {
                return false;
            }
            // True only when the maps truly differ: the same reference or both null passes, while
            // one null side fails, e.g. null against an empty HashMap.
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
        // Feeds in the type name and then every field that equals checks, so objects that compare
        // equal produce the same hash.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetKanCommentListRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, kanID);
        __h = IceInternal.HashUtil.hashAdd(__h, fromIndex);
        __h = IceInternal.HashUtil.hashAdd(__h, count);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: userVoucher and ext are shared with the source object.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // The write order is the wire layout; __read below must consume the values in the same
        // sequence, so reordering only one of the two corrupts every field after the change.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(kanID);
        __os.writeInt(fromIndex);
        __os.writeInt(count);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        kanID = __is.readInt();
        fromIndex = __is.readInt();
        count = __is.readInt();
        ext = ExtMapHelper.read(__is);
    }

    /**
     * Java serialization rejects earlier serialized instances if this value is changed.
     */
    public static final long serialVersionUID = 1374245277L;
}
