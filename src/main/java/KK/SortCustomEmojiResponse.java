/*
 * Holds the reply to an emoji reorder: a return code and the resulting array of CustomEmoji. It is
 * written to and read from an Ice stream in a fixed order, the int first and then the list through
 * CustomEmojiListHelper. equals compares the array with Arrays.equals, which calls each element's
 * equals. hashCode folds in the same fields after the type ID. clone is shallow, so a clone shares
 * emojiList with the original.
 */
package KK;

public class SortCustomEmojiResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public CustomEmoji[] emojiList;

    public SortCustomEmojiResponse()
    {
    }

    public SortCustomEmojiResponse(int retCode, CustomEmoji[] emojiList)
    {
        this.retCode = retCode;
        this.emojiList = emojiList;
    }

    public boolean equals(java.lang.Object rhsO)
    {
        if(this == rhsO)
        {
            return true;
        }
        SortCustomEmojiResponse _r = null;
        if(rhsO instanceof SortCustomEmojiResponse)
        {
            _r = (SortCustomEmojiResponse)rhsO;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Two null lists are equal; a null list and an empty array are not equal.
            if(!java.util.Arrays.equals(emojiList, _r.emojiList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SortCustomEmojiResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, emojiList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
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
        __os.writeInt(retCode);
        // The list is written after retCode, and __read reads it back in the same position.
        CustomEmojiListHelper.write(__os, emojiList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        emojiList = CustomEmojiListHelper.read(__is);
    }

    public static final long serialVersionUID = 787465965L;
}
