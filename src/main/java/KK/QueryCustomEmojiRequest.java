/*
 * Carries a device id, a user id, voucher bytes and an identify string, with content-based equals
 * and hashCode and Ice stream encoding. The write and read methods must agree on the order
 * deviceID, userID, userVoucher, identify, since only values travel on the stream.
 */
package KK;

public class QueryCustomEmojiRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public String identify;

    public QueryCustomEmojiRequest()
    {
    }

    public QueryCustomEmojiRequest(int deviceID, int userID, byte[] userVoucher, String identify)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.identify = identify;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // instanceof is false for null and for other types, so those cases end in false.
        QueryCustomEmojiRequest _r = null;
        if(rhs instanceof QueryCustomEmojiRequest)
        {
            _r = (QueryCustomEmojiRequest)rhs;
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
            // The voucher is compared by content, so separate arrays holding the same bytes still
            // match.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // Equal when both strings are the same reference, which includes both being null, or
            // when both are non-null and equals holds. For example, null against "a" returns
            // false, and null against null passes.
            if(identify != _r.identify && (identify == null || _r.identify == null || !identify.equals(_r.identify)))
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
        // Seeding with the type name keeps this hash apart from other structs with matching
        // values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QueryCustomEmojiRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, identify);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the clone shares the userVoucher array, while identify, being an
            // immutable String, needs no separate copy.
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
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeString(identify);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        // Reading identify last mirrors __write, and a mismatch in order would scramble every
        // field.
        identify = __is.readString();
    }

    /**
     * Changing this value breaks Java deserialization of earlier instances.
     */
    public static final long serialVersionUID = 1409932267L;
}
