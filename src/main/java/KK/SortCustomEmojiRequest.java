/*
 * Holds a request to reorder a user's custom emoji: a device ID, a user ID, a voucher byte
 * sequence and a list of string identifiers. It is written to and read from an Ice stream. __write
 * and __read handle the fields in the same fixed order, because the stream holds only values and
 * no field names. equals and hashCode cover every field, and they compare the arrays by content.
 * clone gives a shallow copy that shares both arrays with the original.
 */
package KK;

public class SortCustomEmojiRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public String[] identifyList;

    public SortCustomEmojiRequest()
    {
    }

    public SortCustomEmojiRequest(int deviceID, int userID, byte[] userVoucher, String[] identifyList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.identifyList = identifyList;
    }

    /**
     * A null argument or an object of another type fails the instanceof test, so _r stays null and
     * the method returns false.
     */
    public boolean equals(java.lang.Object rhsO)
    {
        if(this == rhsO)
        {
            return true;
        }
        SortCustomEmojiRequest _r = null;
        if(rhsO instanceof SortCustomEmojiRequest)
        {
            _r = (SortCustomEmojiRequest)rhsO;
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
            // Arrays.equals compares the arrays element by element and counts two null arrays as
            // equal, so separate arrays with the same bytes match.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(!java.util.Arrays.equals(identifyList, _r.identifyList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Starts from 5381 and the type ID, then folds in each field in the order that equals
        // checks them, so equal requests give equal hashes.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SortCustomEmojiRequest");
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
            // Object.clone copies field references only, so changing an element of userVoucher or
            // identifyList in the clone also changes it in this object.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // cannot happen, the class implements Cloneable
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // The reader must consume the fields in exactly this order; reordering either method
        // misaligns every field that follows.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        Ice.StringSeqHelper.write(__os, identifyList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        identifyList = Ice.StringSeqHelper.read(__is);
    }

    /**
     * Java serialization checks this value, so changing it makes instances serialized under the
     * old value fail to deserialize.
     */
    public static final long serialVersionUID = -644527143L;
}
