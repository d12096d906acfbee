/*
 * Returns a code and an array of EmojiPackage entries as one value with equality, a hash, a
 * shallow copy and Ice stream coding. __write and __read both handle the int first and then the
 * list through EmojiPackageListHelper.
 */
package KK;

public class GetEmojiPackageResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public EmojiPackage[] emojiPkgList;

    public GetEmojiPackageResponse()
    {
    }

    public GetEmojiPackageResponse(int retCode, EmojiPackage[] emojiPkgList)
    {
        this.retCode = retCode;
        this.emojiPkgList = emojiPkgList;
    }

    /**
     * emojiPkgList is compared with Arrays.equals. This matches arrays of the same length whose
     * elements are pairwise equal by their equals method or are both null, and two null arrays
     * also match.
     */
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetEmojiPackageResponse _r = null;
        if(rhs instanceof GetEmojiPackageResponse)
        {
            _r = (GetEmojiPackageResponse)rhs;
        }

        if(_r != null)
        {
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
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetEmojiPackageResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, emojiPkgList);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        // The clone refers to the same EmojiPackage array rather than a copy of it, so replacing
        // an element through one object is seen through the other.
        java.lang.Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        KK.EmojiPackageListHelper.write(__os, emojiPkgList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        emojiPkgList = KK.EmojiPackageListHelper.read(__is);
    }

    public static final long serialVersionUID = -494140684L;
}
