/*
 * Marshals arrays of SessionInfo6e as a count followed by each element's fields, using
 * SessionInfo6e.__write and __read. A null array is written as count 0 and reads back as an empty
 * array, not null; each element must be non-null when written.
 */
package KK;

public final class SessionInfo6eListHelper
{
    public static void write(IceInternal.BasicStream __os, SessionInfo6e[] __v)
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

    public static SessionInfo6e[] read(IceInternal.BasicStream __is)
    {
        SessionInfo6e[] __v;
        final int __len0 = __is.readAndCheckSeqSize(84);
        __v = new SessionInfo6e[__len0];
        for(int __i0 = 0; __i0 < __v.length; __i0++)
        {
            __v[__i0] = new SessionInfo6e();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
