/*
 * Writes a UserSummary array as a size then each element's __write output, and read allocates a
 * new array of that size and fills it with freshly decoded elements.
 */
package KK;

public final class UserSummaryListHelper
{
    public static void
    write(IceInternal.BasicStream __os, UserSummary[] __v)
    {
        // Null is written as size 0 and so reads back as an empty array; every element of a
        // non-null array must be non-null.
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

    public static UserSummary[]
    read(IceInternal.BasicStream __is)
    {
        UserSummary[] __v;
        final int __len0 = __is.readAndCheckSeqSize(23);
        __v = new UserSummary[__len0];
        for(int __i0 = 0; __i0 < __v.length; __i0++)
        {
            __v[__i0] = new UserSummary();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
