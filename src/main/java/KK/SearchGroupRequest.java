/*
 * Bundles a group search request: device and user ids, a voucher byte array, a search key and a
 * string-to-string ext map. equals and hashCode cover all five fields, and clone gives a shallow
 * copy. __write and __read put the fields on an Ice stream in declaration order and hand the
 * voucher and map to sequence and dictionary helpers.
 */
package KK;

public class SearchGroupRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public String searchKey;

    public java.util.Map<java.lang.String, java.lang.String> ext;

    public SearchGroupRequest()
    {
    }

    public SearchGroupRequest(int deviceID, int userID, byte[] userVoucher, String searchKey, java.util.Map<java.lang.String, java.lang.String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.searchKey = searchKey;
        this.ext = ext;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SearchGroupRequest _r = null;
        if(rhs instanceof SearchGroupRequest)
        {
            _r = (SearchGroupRequest)rhs;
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
            // Arrays.equals compares voucher contents, not references, and two null vouchers count
            // as equal.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // The reference check lets two nulls, or the same String, pass. Otherwise both keys
            // must be non-null and equal by value.
            if(searchKey != _r.searchKey && (searchKey == null || _r.searchKey == null || !searchKey.equals(_r.searchKey)))
            {
                return false;
            }
            // The ext map follows the same null-tolerant rule and is compared entry by entry
            // through Map.equals.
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SearchGroupRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, searchKey);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies only the fields, so the clone shares the voucher array and the
            // ext map with this instance, and a change made through one shows in the other.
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
        // Field order here is the wire layout and must match __read exactly.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeString(searchKey);
        ExtMapHelper.write(__os, ext);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        searchKey = __is.readString();
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = -1705453196L;
}
