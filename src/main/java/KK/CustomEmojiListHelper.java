/*
 * Encodes and decodes CustomEmoji arrays as an element count followed by each element's own
 * fields.
 */
package KK;

public final class CustomEmojiListHelper
{
    public static void write(IceInternal.BasicStream __os, CustomEmoji[] __v)
    {
        // A null array is written as size 0, so it reads back as an empty array, not as null.
        if(__v == null)
        {
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__v.length);
            for(int __i0 = 0; __i0 < __v.length; __i0++)
            {
                // Each element must be non-null here, since __write is called on it.
                __v[__i0].__write(__os);
            }
        }
    }

    public static CustomEmoji[] read(IceInternal.BasicStream __is)
    {
        CustomEmoji[] __v;
        final int __len0 = __is.readAndCheckSeqSize(35);
        __v = new CustomEmoji[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new CustomEmoji();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
