/*
 * Writes and reads CorpConfig arrays on an Ice BasicStream as an element count followed by each
 * element's own fields, in array order.
 */
package KK;

public final class CorpConfigListHelper
{
    public static void write(IceInternal.BasicStream __os, CorpConfig[] __v)
    {
        // A null array is sent as count 0, so read returns it as an empty array, not null.
        if(__v == null)
        {
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__v.length);
            for(int __i0 = 0; __i0 < __v.length; __i0++)
            {
                // Every element must be non-null, since each one is asked to write itself.
                __v[__i0].__write(__os);
            }
        }
    }

    public static CorpConfig[] read(IceInternal.BasicStream __is)
    {
        final CorpConfig[] __v;
        final int __len0 = __is.readAndCheckSeqSize(11);
        __v = new CorpConfig[__len0];
        for(int __i0 = 0; __i0 < __v.length; __i0++)
        {
            // Each slot gets a fresh CorpConfig that is filled from the stream in order.
            __v[__i0] = new CorpConfig();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
