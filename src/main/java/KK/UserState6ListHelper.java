/*
 * Encodes a UserState6 array onto an Ice stream as a size followed by each element, and read
 * decodes that same layout back in order.
 */
package KK;

public final class UserState6ListHelper
{
    public static void
    write(IceInternal.BasicStream __os, UserState6[] __v)
    {
        // A null array is sent as size 0, so it reads back as an empty array and not null; any
        // element of a non-null array must be non-null.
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

    public static UserState6[]
    read(IceInternal.BasicStream __is)
    {
        UserState6[] __v;
        final int __len0 = __is.readAndCheckSeqSize(24);
        __v = new UserState6[__len0];
        for(int __i0 = 0; __i0 < __v.length; __i0++)
        {
            __v[__i0] = new UserState6();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
