/*
 * Marshals UserDetail6 arrays as a size followed by each element's __write output, and rebuilds
 * them by reading that many elements.
 */
package KK;

public final class UserDetailList6Helper
{
    public static void write(IceInternal.BasicStream __os, KK.UserDetail6[] __v)
    {
        if(__v == null)
        {
            // Null goes out as size 0, so it comes back as an empty array rather than null.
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

    public static KK.UserDetail6[] read(IceInternal.BasicStream __is)
    {
        KK.UserDetail6[] __v;
        final int __len0 = __is.readAndCheckSeqSize(30);
        __v = new KK.UserDetail6[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new KK.UserDetail6();
            // Each new UserDetail6 reads its own fields in turn, so elements come back in the
            // order they were written.
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
