/*
 * Writes AppInfo6 arrays as a count followed by each element's __write output; read rebuilds them
 * with one new AppInfo6 per slot.
 */
package KK;

public final class AppInfoList6Helper
{
    public static void write(IceInternal.BasicStream __os, AppInfo6[] __v)
    {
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

    public static AppInfo6[] read(IceInternal.BasicStream __is)
    {
        AppInfo6[] __v;
        // 30 comes from three 4-byte ints and an 8-byte long, giving 20, plus at least one byte
        // for each of ten strings, enums and sequences.
        final int __len0 = __is.readAndCheckSeqSize(30);
        __v = new AppInfo6[__len0];
        for(int __i0 = 0; __i0 < __v.length; __i0++)
        {
            __v[__i0] = new AppInfo6();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
