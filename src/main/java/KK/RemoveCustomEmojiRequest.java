/*
 * Carries a device ID, user ID, voucher bytes and a list of identifier strings as an Ice value
 * type, with field-by-field equality, hashing, shallow cloning and stream marshalling. __write and
 * __read must walk the four fields in the same order, so that a stream written by one can be read
 * back by the other.
 */
package KK;

public class RemoveCustomEmojiRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public String[] identifyList;

    public RemoveCustomEmojiRequest()
    {
    }

    public RemoveCustomEmojiRequest(int deviceID, int userID, byte[] userVoucher, String[] identifyList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.identifyList = identifyList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // Any rhs that is not a RemoveCustomEmojiRequest, including null, leaves _r null and falls
        // through to false.
        RemoveCustomEmojiRequest _r = null;
        if(rhs instanceof RemoveCustomEmojiRequest)
        {
            _r = (RemoveCustomEmojiRequest)rhs;
        }

        if(_r != null)
        {
            if(this.deviceID != _r.deviceID)
            {
                return false;
            }
            if(this.userID != _r.userID)
            {
                return false;
            }
            // Arrays.equals compares contents, so two distinct arrays holding the same bytes
            // match, and two null arrays match too.
            if(!java.util.Arrays.equals(this.userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(!java.util.Arrays.equals(this.identifyList, _r.identifyList))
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
        // Starts at 5381 and folds in the type id, then each field in the same order that equals
        // checks them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::RemoveCustomEmojiRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, identifyList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies fields shallowly, so the clone shares the userVoucher and
            // identifyList arrays with this object.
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
        // The wire order is deviceID, userID, voucher, identifiers, and __read depends on exactly
        // this order.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        Ice.StringSeqHelper.write(__os, identifyList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        identifyList = Ice.StringSeqHelper.read(__is);
    }

    public static final long serialVersionUID = -634168443L;
}
