/*
 * Holds two int ids, a byte array and a CustomEmoji, compares and hashes them field by field, and
 * writes or reads them on an Ice stream in one fixed order. equals and hashCode use the same
 * fields, and __read fills all four in the order __write writes them.
 */
package KK;

public class SaveCustomEmojiRequest implements Cloneable, java.io.Serializable
{
    public SaveCustomEmojiRequest()
    {
    }

    public SaveCustomEmojiRequest(int deviceID, int userID, byte[] userVoucher, CustomEmoji emoji)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.emoji = emoji;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SaveCustomEmojiRequest _r = null;
        if(rhs instanceof SaveCustomEmojiRequest)
        {
            _r = (SaveCustomEmojiRequest)rhs;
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
            // Compares contents, so two distinct arrays {1,2} and {1,2} count as equal, as do two
            // nulls.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // Both emojis non-null and different objects: equality is decided by
            // CustomEmoji.equals; otherwise they match only if they are the same reference, so
            // both null match and one null against a non-null object does not.
            if(emoji != _r.emoji && emoji != null && _r.emoji != null)
            {
                if(!emoji.equals(_r.emoji))
                {
                    return false;
                }
            }
            else if(emoji != _r.emoji)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Starts from 5381 and the type id, then folds in the fields in the order equals checks
        // them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SaveCustomEmojiRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, emoji);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the clone shares the same userVoucher array and emoji object as the
            // original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // Writes deviceID, userID, voucher, emoji; __read relies on this exact order, and emoji
        // must be non-null here.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        emoji.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        // A new CustomEmoji is created on every read, so emoji is never null after __read.
        emoji = new CustomEmoji();
        emoji.__read(__is);
    }

    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public CustomEmoji emoji;

    public static final long serialVersionUID = -1942912992L;
}
