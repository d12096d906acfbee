/*
 * Writes an AppLogo array to an Ice stream as a size followed by each element's encoding, and read
 * rebuilds it in that order.
 */
package KK;

public final class AppLogoListHelper
{
    public static void
    write(IceInternal.BasicStream __os, AppLogo[] __v)
    {
        if(__v == null)
        {
            // Null is written as size zero, so it reads back as an empty array.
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

    public static AppLogo[]
    read(IceInternal.BasicStream __is)
    {
        final AppLogo[] __v;
        final int __len0 = __is.readAndCheckSeqSize(3);
        __v = new AppLogo[__len0];
        for(int __i0 = 0; __i0 < __v.length; __i0++)
        {
            // Each slot gets a new AppLogo before __read fills its fields.
            __v[__i0] = new AppLogo();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
