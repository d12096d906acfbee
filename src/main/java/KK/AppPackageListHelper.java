/*
 * Encodes and decodes AppPackage arrays as a count followed by each element's fields, delegating
 * every element to AppPackage.__write and __read.
 */
package KK;

/**
 * 应用程序信息
 * 
 **/
public final class AppPackageListHelper
{
    public static void write(IceInternal.BasicStream __os, AppPackage[] __v)
    {
        // A null array goes out as size 0, so it comes back as an empty array, not null; each
        // element of a non-null array must be non-null.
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

    public static AppPackage[] read(IceInternal.BasicStream __is)
    {
        // The stream reads the count and checks it before the array is allocated.
        final int __len0 = __is.readAndCheckSeqSize(26);
        AppPackage[] __v = new AppPackage[__len0];
        for (int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new AppPackage();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
