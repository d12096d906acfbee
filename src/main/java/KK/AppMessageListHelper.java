/*
 * Encodes and decodes AppMessage arrays as a size followed by each element's fields.
 */
package KK;

public final class AppMessageListHelper
{
    public static void
    write(IceInternal.BasicStream __os, AppMessage[] __v)
    {
        // A null array is written as size 0, so it reads back as an empty array, not null.
        if(__v == null)
        {
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__v.length);
            for(int __i0 = 0; __i0 < __v.length; __i0++)
            {
                __v[__i0].__write(__os);
            }
        }
    }

    public static AppMessage[]
    read(IceInternal.BasicStream __is)
    {
        final AppMessage[] __v;
        // 18 is the fewest bytes one element can take in __write: 4+4 for the ints, 1+1 for the
        // title and content sizes, and 8 for the long.
        final int __len0 = __is.readAndCheckSeqSize(18);
        __v = new AppMessage[__len0];
        for(int __i0 = 0; __i0 < __v.length; __i0++)
        {
            __v[__i0] = new AppMessage();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
