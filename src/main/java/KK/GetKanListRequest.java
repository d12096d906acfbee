/*
 * Bundles a list request: identifying ints, a byte array, a long timeStamp, an offset/count pair
 * and a string map. __write writes them to an Ice stream in declaration order, and __read reads
 * them back in that order with matching int, long, sequence and map calls. equals checks every
 * field, with the array by contents and the map null-aware, and hashCode uses the same fields.
 * clone is shallow, so the copy shares the byte array and the map.
 */
package KK;

public class GetKanListRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    /**
     * Only the reference is kept, so the caller and this object share the same bytes.
     */
    public byte[] userVoucher;

    /**
     * Written as a 64-bit long; it must stay a long on both the write and the read side, or every
     * later field shifts.
     */
    public long timeStamp;

    public int offset;

    public int count;

    public java.util.Map<String, String> ext;

    public GetKanListRequest()
    {
    }

    public GetKanListRequest(int deviceID, int userID, byte[] userVoucher, long timeStamp, int offset, int count, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.timeStamp = timeStamp;
        this.offset = offset;
        this.count = count;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // Null or a different type leaves _r null, so equals returns false.
        GetKanListRequest _r = null;
        if(rhs instanceof GetKanListRequest)
        {
            _r = (GetKanListRequest)rhs;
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
            // Compares contents: separate arrays holding the same bytes are equal, and two nulls
            // are equal too.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(timeStamp != _r.timeStamp)
            {
                return false;
            }
            if(offset != _r.offset)
            {
                return false;
            }
            if(count != _r.count)
            {
                return false;
            }
            // A null map equals only another null map; otherwise the contents must be equal.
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
        // Uses the same fields as equals, with the type name mixed in first, so equal requests
        // produce equal hashes.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetKanListRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, timeStamp);
        __h = IceInternal.HashUtil.hashAdd(__h, offset);
        __h = IceInternal.HashUtil.hashAdd(__h, count);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: userVoucher and ext are shared with the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    /**
     * __read must mirror this exact sequence: int, int, bytes, long, int, int, map.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeLong(timeStamp);
        __os.writeInt(offset);
        __os.writeInt(count);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        timeStamp = __is.readLong();
        offset = __is.readInt();
        count = __is.readInt();
        ext = ExtMapHelper.read(__is);
    }

    /**
     * A change stops Java from deserializing instances stored under the old value.
     */
    public static final long serialVersionUID = -1079701876L;
}
