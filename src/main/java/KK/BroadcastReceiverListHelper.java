/*
 * Converts BroadcastReceiver arrays to and from an Ice stream as a count followed by each element
 * in order.
 */
package KK;

public final class BroadcastReceiverListHelper
{
    public static void write(IceInternal.BasicStream __os, BroadcastReceiver[] __v)
    {
        // A null array is written as size 0, so it reads back as an empty array, not null.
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

    public static BroadcastReceiver[] read(IceInternal.BasicStream __is)
    {
        BroadcastReceiver[] __v;
        // The count is checked against the remaining stream data before the array is allocated.
        final int __len0 = __is.readAndCheckSeqSize(12);
        __v = new BroadcastReceiver[__len0];
        for(int __i0 = 0; __i0 < __v.length; __i0++)
        {
            __v[__i0] = new BroadcastReceiver();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
