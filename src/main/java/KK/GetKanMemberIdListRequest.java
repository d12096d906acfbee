/*
 * Holds a member-id lookup request: identifying ints, a byte array, the kanID and a string map.
 * __write and __read move the five fields across an Ice stream in one shared order, with helpers
 * for the byte sequence and the map. equals compares the array by contents and the map null-aware,
 * and hashCode mixes in the same fields after the type name. clone is a shallow copy that shares
 * the array and the map.
 */
package KK;

public class GetKanMemberIdListRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    /**
     * The constructor stores the caller's array itself, so later edits to it show through this
     * object.
     */
    public byte[] userVoucher;

    public int kanID;

    public java.util.Map<String, String> ext;

    public GetKanMemberIdListRequest()
    {
    }

    public GetKanMemberIdListRequest(int deviceID, int userID, byte[] userVoucher, int kanID, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.kanID = kanID;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // A null argument or another type leaves _r null and ends in return false.
        GetKanMemberIdListRequest _r = null;
        if(rhs instanceof GetKanMemberIdListRequest)
        {
            _r = (GetKanMemberIdListRequest)rhs;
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
            // Separate arrays with identical bytes compare equal, and two null arrays are equal as
            // well.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(kanID != _r.kanID)
            {
                return false;
            }
            // Both null or the same reference passes; null against a non-null map, even an empty
            // one, fails.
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
        // Every field that equals compares feeds into the hash, so equal requests hash the same.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetKanMemberIdListRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, kanID);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // userVoucher and ext are shared with the original rather than duplicated.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    /**
     * __read consumes these in the same positional order, so both methods must change together.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(kanID);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        kanID = __is.readInt();
        ext = ExtMapHelper.read(__is);
    }

    /**
     * Editing it breaks Java deserialization of instances saved earlier.
     */
    public static final long serialVersionUID = 1788721976L;
}
