/*
 * Encodes a UserState array as a size and then each element's own encoding, and read rebuilds a
 * new array from that layout in the same order.
 */
package KK;

public final class UserStateListHelper
{
    public static void
    write(IceInternal.BasicStream __os, UserState[] __v)
    {
        // A null array goes out as size 0 and comes back as an empty array; elements must be
        // non-null or __write fails.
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

    public static UserState[]
    read(IceInternal.BasicStream __is)
    {
        UserState[] __v;
        final int __len0 = __is.readAndCheckSeqSize(16);
        __v = new UserState[__len0];
        for(int __i0 = 0; __i0 < __v.length; __i0++)
        {
            __v[__i0] = new UserState();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
