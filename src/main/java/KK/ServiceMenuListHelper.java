/*
 * Encodes a ServiceMenu array as a count followed by each menu's own encoding, and decodes it the
 * same way.
 */
package KK;

public final class ServiceMenuListHelper
{
    public static void write(IceInternal.BasicStream __os, ServiceMenu[] __v)
    {
        // A null array is written as size 0, so the reader rebuilds an empty array rather than
        // null.
        if(__v == null)
        {
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__v.length);
            for(int __i0 = 0; __i0 < __v.length; __i0++)
            {
                // Each element writes itself, so none may be null.
                __v[__i0].__write(__os);
            }
        }
    }

    public static ServiceMenu[] read(IceInternal.BasicStream __is)
    {
        ServiceMenu[] __v;
        // The count is checked against the stream before the array is allocated.
        final int __len0 = __is.readAndCheckSeqSize(17);
        __v = new ServiceMenu[__len0];
        for(int __i0 = 0; __i0 < __v.length; __i0++)
        {
            __v[__i0] = new ServiceMenu();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
