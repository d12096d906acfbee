/*
 * Writes AppInfo6e arrays as a count then each element's fields; read rebuilds one new AppInfo6e
 * per slot.
 */
package KK;

public final class AppInfoList6eHelper
{
    public static void write(IceInternal.BasicStream __os, AppInfo6e[] __v)
    {
        // A null array is sent as size 0, so the reader receives an empty array, not null;
        // elements must be non-null, since each is dereferenced.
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

    public static AppInfo6e[] read(IceInternal.BasicStream __is)
    {
        AppInfo6e[] __v;
        final int __len0 = __is.readAndCheckSeqSize(32);
        __v = new AppInfo6e[__len0];
        for(int __i0 = 0; __i0 < __v.length; __i0++)
        {
            __v[__i0] = new AppInfo6e();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
