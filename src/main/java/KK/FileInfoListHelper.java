/*
 * Marshals DFSFileInfo arrays as a size followed by each element's own encoding, and rebuilds them
 * on read.
 */
package KK;

public final class FileInfoListHelper
{
    public static void write(IceInternal.BasicStream __os, KK.DFSFileInfo[] __v)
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

    public static KK.DFSFileInfo[] read(IceInternal.BasicStream __is)
    {
        KK.DFSFileInfo[] __v;
        final int __len0 = __is.readAndCheckSeqSize(10);
        __v = new KK.DFSFileInfo[__len0];
        for(int __i0 = 0; __i0 < __v.length; __i0++)
        {
            // Each slot gets a fresh DFSFileInfo, filled by its own __read in index order.
            __v[__i0] = new KK.DFSFileInfo();
            __v[__i0].__read(__is);
        }
        return __v;
    }

}
