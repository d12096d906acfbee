/*
 * Encodes a ServiceInfo array as a count followed by each element's own encoding, and decodes it
 * the same way.
 */
package KK;

public final class ServiceInfoListHelper
{
    public static void write(IceInternal.BasicStream __os, ServiceInfo[] __v)
    {
        // A null array is written as size 0, so the reader gets an empty array rather than null.
        if(__v == null)
        {
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__v.length);
            for(int __i0 = 0; __i0 < __v.length; __i0++)
            {
                // Every element must be non-null, since each one writes itself.
                __v[__i0].__write(__os);
            }
        }
    }

    public static ServiceInfo[] read(IceInternal.BasicStream __is)
    {
        ServiceInfo[] __v;
        // The stream checks the count before the array is allocated.
        final int __len0 = __is.readAndCheckSeqSize(27);
        __v = new ServiceInfo[__len0];
        for(int __i0 = 0; __i0 < __v.length; __i0++)
        {
            __v[__i0] = new ServiceInfo();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
