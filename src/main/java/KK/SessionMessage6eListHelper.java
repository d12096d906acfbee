/*
 * Encodes and decodes arrays of SessionMessage6e on an Ice stream as an element count followed by
 * each element's own fields in order.
 */
package KK;

public final class SessionMessage6eListHelper
{
    /**
     * A null array is written with size 0 and so is read back as an empty array; every element
     * must be non-null because its __write is called directly.
     */
    public static void write(IceInternal.BasicStream __os, SessionMessage6e[] __v)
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

    /**
     * The stream checks the announced count before the array is allocated; each slot gets a fresh
     * default instance that __read then fills, so the result is never null.
     */
    public static SessionMessage6e[] read(IceInternal.BasicStream __is)
    {
        SessionMessage6e[] __v;
        final int __len0 = __is.readAndCheckSeqSize(58);
        __v = new SessionMessage6e[__len0];
        for(int __i0 = 0; __i0 < __v.length; __i0++)
        {
            __v[__i0] = new SessionMessage6e();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
