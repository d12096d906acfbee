/*
 * Carries a user search request: device and user ids, a voucher byte array, a search key, a source
 * string and an int count. equals and hashCode cover the six fields in declaration order, and
 * clone copies them shallowly. __write and __read stream the fields in that order, with the
 * strings going through writeString and readString and the voucher through ByteSeqHelper. Unlike
 * the other search requests shown, it has no ext map.
 */
package KK;

public class SearchUserRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public String searchKey;

    public String source;

    public int count;

    public SearchUserRequest()
    {
    }

    public SearchUserRequest(int deviceID, int userID, byte[] userVoucher, String searchKey, String source, int count)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.searchKey = searchKey;
        this.source = source;
        this.count = count;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SearchUserRequest _r = null;
        if(rhs instanceof SearchUserRequest)
        {
            _r = (SearchUserRequest)rhs;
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
            // Null-safe string check: both null passes, one null fails, and otherwise
            // String.equals decides.
            if(searchKey != _r.searchKey && (searchKey == null || _r.searchKey == null || !searchKey.equals(_r.searchKey)))
            {
                return false;
            }
            // source follows the same null-tolerant rule as searchKey.
            if(source != _r.source && (source == null || _r.source == null || !source.equals(_r.source)))
            {
                return false;
            }
            if(count != _r.count)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SearchUserRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, searchKey);
        __h = IceInternal.HashUtil.hashAdd(__h, source);
        __h = IceInternal.HashUtil.hashAdd(__h, count);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy, so the voucher array is shared with the clone.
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
        // Field order here is the wire format, and __read must decode in the same sequence.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeString(searchKey);
        __os.writeString(source);
        // count is the last field on the wire, and __read also reads it last.
        __os.writeInt(count);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        searchKey = __is.readString();
        source = __is.readString();
        count = __is.readInt();
    }

    /**
     * Serialized instances carry this id, and a different value on load makes deserialization
     * fail.
     */
    public static final long serialVersionUID = 1071184810L;
}
