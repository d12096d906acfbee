/*
 * Pairs a return code with an array of CustomEmoji entries as one value with equality, a hash, a
 * shallow copy and Ice stream coding. The int is written and read first, and the array goes
 * through CustomEmojiListHelper second in both directions.
 */
package KK;

public class GetEmojisFromPackageResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public CustomEmoji[] emojiList;

    public GetEmojisFromPackageResponse()
    {
    }

    public GetEmojisFromPackageResponse(int retCode, CustomEmoji[] emojiList)
    {
        this.retCode = retCode;
        this.emojiList = emojiList;
    }

    /**
     * emojiList matches when both arrays are null, or when they have the same length and each pair
     * of elements is equal or both null, as Arrays.equals decides.
     */
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetEmojisFromPackageResponse _r = null;
        if(rhs instanceof GetEmojisFromPackageResponse)
        {
            _r = (GetEmojisFromPackageResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(!java.util.Arrays.equals(emojiList, _r.emojiList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetEmojisFromPackageResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, emojiList);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        // This copy is shallow: both objects point at one CustomEmoji array, so setting an element
        // through either is seen by the other.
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
        KK.CustomEmojiListHelper.write(__os, emojiList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        emojiList = KK.CustomEmojiListHelper.read(__is);
    }

    public static final long serialVersionUID = -1604085043L;
}
