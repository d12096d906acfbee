/*
 * Marshals SessionInfo2 arrays as a count followed by each element through its __write. Reading
 * checks the count with readAndCheckSeqSize and fills a new element per slot with __read. A null
 * array written here reads back as an empty array.
 */
package KK;

public final class SessionInfoList2Helper
{
    public static void write(IceInternal.BasicStream __os, SessionInfo2[] __v)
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

    public static SessionInfo2[] read(IceInternal.BasicStream __is)
    {
        SessionInfo2[] __v;
        final int __len0 = __is.readAndCheckSeqSize(57);
        __v = new SessionInfo2[__len0];
        for(int __i0 = 0; __i0 < __v.length; __i0++)
        {
            __v[__i0] = new SessionInfo2();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
