/*
 * Holds the reply to an emoji package sync: a return code and the list of packages, sent and read
 * over an Ice stream. __write emits retCode and then the list through EmojiPackageListHelper, and
 * __read takes them back in that order into an existing object. equals and hashCode use both
 * fields, and clone copies shallowly.
 */
package KK;

public class SyncEmojiPackageResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    /**
     * Compared by Arrays.equals, which checks length and then each element with its own equals,
     * treating null elements as equal to null. A clone shares this array and its elements.
     */
    public EmojiPackage[] emojiPkgList;

    public SyncEmojiPackageResponse()
    {
    }

    public SyncEmojiPackageResponse(int retCode, EmojiPackage[] emojiPkgList)
    {
        this.retCode = retCode;
        this.emojiPkgList = emojiPkgList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SyncEmojiPackageResponse _r = null;
        if(rhs instanceof SyncEmojiPackageResponse)
        {
            _r = (SyncEmojiPackageResponse)rhs;
        }

        if(_r != null)
        {
            // Return codes are compared first, so a differing code ends the check before the
            // package list is walked.
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(!java.util.Arrays.equals(emojiPkgList, _r.emojiPkgList))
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
        // Adds the type id after the fixed seed, then retCode and the list, matching the fields
        // equals uses.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SyncEmojiPackageResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, emojiPkgList);
        return __h;
    }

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
            // impossible
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        EmojiPackageListHelper.write(__os, emojiPkgList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        // retCode is read first because it is written first; the list helper then consumes the
        // rest of this value.
        retCode = __is.readInt();
        emojiPkgList = EmojiPackageListHelper.read(__is);
    }

    public static final long serialVersionUID = 2102320869L;
}
