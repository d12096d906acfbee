/*
 * Writes and reads arrays of SysNotify on an Ice stream as a count followed by each element's own
 * fields.
 */
package KK;

final public class SysNotifyListHelper
{
    public static void
    write(IceInternal.BasicStream __os, SysNotify[] __v)
    {
        // A null array is written as count 0, so read returns an empty array for it rather than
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
                // Each element must be non-null here, or the call throws a NullPointerException
                // partway through writing.
                __v[__i0].__write(__os);
            }
        }
    }

    public static SysNotify[]
    read(IceInternal.BasicStream __is)
    {
        SysNotify[] __v;
        // Takes the element count through the stream's checked size read before the array is
        // allocated.
        final int __len0 = __is.readAndCheckSeqSize(21);
        __v = new SysNotify[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            // Each element is a fresh SysNotify that __read fills in place, in the order the
            // writer sent them.
            __v[__i0] = new SysNotify();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
