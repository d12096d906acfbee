/*
 * Writes an AppBadge array as a size followed by each badge, and reads it back into fresh AppBadge
 * objects.
 */
package KK;

public final class AppBadgeListHelper
{
    public static void write(IceInternal.BasicStream __os, AppBadge[] __v)
    {
        if(__v == null)
        {
            // Null is written as size 0 and read back as an empty array.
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

    public static AppBadge[] read(IceInternal.BasicStream __is)
    {
        AppBadge[] __v;
        // 7 is the smallest badge: three empty strings at 1 byte each plus a 4-byte int.
        final int __len0 = __is.readAndCheckSeqSize(7);
        __v = new AppBadge[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new AppBadge();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
