/*
 * Writes an AppLogo6 array to an Ice stream as a size followed by each element's own encoding, and
 * reads it back in the same order.
 */
package KK;

public final class AppLogoList6Helper
{
    public static void
    write(IceInternal.BasicStream __os, AppLogo6[] __v)
    {
        if(__v == null)
        {
            // A null array goes out as size zero, so it reads back as an empty array.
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

    public static AppLogo6[]
    read(IceInternal.BasicStream __is)
    {
        final AppLogo6[] __v;
        final int __len0 = __is.readAndCheckSeqSize(7);
        __v = new AppLogo6[__len0];
        for(int __i0 = 0; __i0 < __v.length; __i0++)
        {
            // Each slot gets a new AppLogo6 before __read fills its fields.
            __v[__i0] = new AppLogo6();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
