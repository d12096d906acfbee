/*
 * Encodes and decodes arrays of SessionMessage on an Ice stream as an element count followed by
 * each element written through its own __write.
 */
package KK;

public final class SessionMessageListHelper
{
    /**
     * A null array becomes size 0 and therefore reads back as empty rather than null; elements
     * must all be non-null since each one's __write is called.
     */
    public static void write(IceInternal.BasicStream __os, SessionMessage[] __v)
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
     * The count is read and checked by the stream before allocation, then every slot is given a
     * new default SessionMessage and filled by its __read in sequence.
     */
    public static SessionMessage[] read(IceInternal.BasicStream __is)
    {
        SessionMessage[] __v;
        final int __len0 = __is.readAndCheckSeqSize(51);
        __v = new SessionMessage[__len0];
        for(int __i0 = 0; __i0 < __v.length; __i0++)
        {
            __v[__i0] = new SessionMessage();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
