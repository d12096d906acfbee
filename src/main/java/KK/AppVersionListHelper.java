/*
 * Writes an AppVersion array as a count followed by each element's fields, and reads it back into
 * new instances filled by AppVersion.__read.
 */
package KK;

/**
 * 应用版本
 * 
 **/
public final class AppVersionListHelper
{
    public static void write(IceInternal.BasicStream __os, AppVersion[] __v)
    {
        // Null is sent as an empty sequence; each element, and each element's appState, must be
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

    public static AppVersion[] read(IceInternal.BasicStream __is)
    {
        // The stream reads the count and checks it before the array is allocated.
        final int __len0 = __is.readAndCheckSeqSize(29);
        AppVersion[] __v = new AppVersion[__len0];
        for (int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new AppVersion();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
