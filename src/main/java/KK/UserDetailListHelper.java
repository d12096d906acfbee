/*
 * Marshals UserDetail arrays as an element count followed by each element's own encoding, and read
 * rebuilds the array in the same order.
 */
package KK;

public final class UserDetailListHelper
{
    public static void write(IceInternal.BasicStream __os, UserDetail[] __v)
    {
        if(__v == null)
        {
            // A null array is written as a zero count, so the reader gets an empty array back, not
            // null.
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

    public static UserDetail[] read(IceInternal.BasicStream __is)
    {
        UserDetail[] __v;
        // The argument is the least number of bytes one element can occupy, which lets the stream
        // reject a count the remaining data cannot hold before the array is allocated.
        final int __len0 = __is.readAndCheckSeqSize(27);
        __v = new UserDetail[__len0];
        for(int __i0 = 0; __i0 < __v.length; __i0++)
        {
            __v[__i0] = new UserDetail();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
