/*
 * Marshals UserConfig arrays as a size followed by each element's own encoding.
 */
package KK;

public final class UserConfigListHelper
{
    public static void write(IceInternal.BasicStream __os, KK.UserConfig[] __v)
    {
        if(__v == null)
        {
            // A null array is written as size 0, so it reads back as an empty array, not null.
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__v.length);
            for(int __i0 = 0; __i0 < __v.length; __i0++)
            {
                // Each element is written through its own __write, so the array must not hold null
                // entries.
                __v[__i0].__write(__os);
            }
        }
    }

    public static KK.UserConfig[] read(IceInternal.BasicStream __is)
    {
        KK.UserConfig[] __v;
        final int __len0 = __is.readAndCheckSeqSize(11);
        __v = new KK.UserConfig[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new KK.UserConfig();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
