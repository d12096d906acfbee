/*
 * Marshals FileServerInfo arrays as a size plus each element's serverIP and port, and rebuilds
 * them on read.
 */
package KK;

public final class FileServerInfoListHelper
{
    public static void write(IceInternal.BasicStream __os, KK.FileServerInfo[] __v)
    {
        // A null array is written as size zero, so it reads back as an empty array.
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

    public static KK.FileServerInfo[] read(IceInternal.BasicStream __is)
    {
        KK.FileServerInfo[] __v;
        final int __len0 = __is.readAndCheckSeqSize(5);
        __v = new KK.FileServerInfo[__len0];
        for(int __i0 = 0; __i0 < __v.length; __i0++)
        {
            // Each slot gets a new FileServerInfo, filled by its own __read in index order.
            __v[__i0] = new KK.FileServerInfo();
            __v[__i0].__read(__is);
        }
        return __v;
    }

}
