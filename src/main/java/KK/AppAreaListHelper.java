/*
 * Marshals an EAppArea array as a size followed by each enumerator, and reads it back the same
 * way.
 */
package KK;

public final class AppAreaListHelper
{
    public static void write(IceInternal.BasicStream __os, EAppArea[] __v)
    {
        // A null array is written as size 0, so it comes back as an empty array, not as null.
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

    public static EAppArea[] read(IceInternal.BasicStream __is)
    {
        EAppArea[] __v;
        final int __len0 = __is.readAndCheckSeqSize(1);
        __v = new EAppArea[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = EAppArea.__read(__is);
        }
        return __v;
    }
}
