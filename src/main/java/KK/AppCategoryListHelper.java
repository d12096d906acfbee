/*
 * Writes an AppCategory array as a size followed by each category, and reads it back into new
 * AppCategory objects.
 */
package KK;

public final class AppCategoryListHelper
{
    public static void write(IceInternal.BasicStream __os, AppCategory[] __v)
    {
        if(__v == null)
        {
            // Null goes out as size 0 and reads back as an empty array.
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

    public static AppCategory[] read(IceInternal.BasicStream __is)
    {
        AppCategory[] __v;
        // 19 is the minimum size of one category: 4 + 3 × 1 + 4 + 8 bytes.
        final int __len0 = __is.readAndCheckSeqSize(19);
        __v = new AppCategory[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new AppCategory();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
