/*
 * Writes an AppVersion6 array as a count followed by each element's fields, and reads it back into
 * new instances filled by AppVersion6.__read.
 */
package KK;

/**
 * 应用版本
 * 
 **/
public final class AppVersionList6Helper
{
    public static void write(IceInternal.BasicStream __os, AppVersion6[] __v)
    {
        // Null is sent as an empty sequence; every element of a non-null array must itself be
        // non-null.
        if (__v == null)
        {
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__v.length);
            for (int __i0 = 0; __i0 < __v.length; __i0++)
            {
                __v[__i0].__write(__os);
            }
        }
    }

    public static AppVersion6[] read(IceInternal.BasicStream __is)
    {
        // The stream reads the count and checks it before the array is allocated.
        final int __len0 = __is.readAndCheckSeqSize(28);
        AppVersion6[] __v = new AppVersion6[__len0];
        for (int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new AppVersion6();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
