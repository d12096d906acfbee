/*
 * Writes and reads an EmojiPackage array as a size followed by each element's own encoding.
 */
package KK;

public final class EmojiPackageListHelper
{
    static public void write(IceInternal.BasicStream __os, EmojiPackage[] __v)
    {
        if(__v == null)
        {
            // A null array goes out as size 0, so it reads back as an empty array, not null.
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__v.length);
            for(int __i0 = 0; __i0 < __v.length; __i0++)
            {
                // Every element must be non-null, since its __write is called directly.
                __v[__i0].__write(__os);
            }
        }
    }

    static public EmojiPackage[] read(IceInternal.BasicStream __is)
    {
        EmojiPackage[] __v;
        final int __len0 = __is.readAndCheckSeqSize(49);
        __v = new EmojiPackage[__len0];
        for(int __i0 = 0; __i0 < __v.length; __i0++)
        {
            __v[__i0] = new EmojiPackage();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
