/*
 * Encodes CorpUrl arrays on an Ice BasicStream as an element count followed by each element's own
 * fields, and decodes them the same way.
 */
package KK;

public final class CorpUrlListHelper
{
    public static void write(IceInternal.BasicStream __os, CorpUrl[] __v)
    {
        // Null is written as count 0, so read returns an empty array rather than null.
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

    public static CorpUrl[] read(IceInternal.BasicStream __is)
    {
        final CorpUrl[] __v;
        final int __len0 = __is.readAndCheckSeqSize(27);
        __v = new CorpUrl[__len0];
        for(int __i0 = 0; __i0 < __v.length; __i0++)
        {
            // One new CorpUrl per slot, filled in stream order.
            __v[__i0] = new CorpUrl();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
