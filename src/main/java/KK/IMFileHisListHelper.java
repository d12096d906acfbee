/*
 * Streams an IMFileHis array as a count followed by each element's fields, written and read in
 * order.
 */
package KK;

public final class IMFileHisListHelper
{
    public static void
    write(IceInternal.BasicStream __os, IMFileHis[] __v)
    {
        // A null array is written as size zero and reads back as an empty array. Every element
        // must be non-null.
        if(__v == null)
        {
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__v.length);
            for(int i = 0; i < __v.length; i++)
            {
                __v[i].__write(__os);
            }
        }
    }

    public static IMFileHis[]
    read(IceInternal.BasicStream __is)
    {
        IMFileHis[] __v;
        // readAndCheckSeqSize checks the count against the bytes that remain before allocation, so
        // a corrupt count fails before a huge array is created.
        final int len = __is.readAndCheckSeqSize(32);
        __v = new IMFileHis[len];
        for(int i = 0; i < __v.length; i++)
        {
            __v[i] = new IMFileHis();
            __v[i].__read(__is);
        }
        return __v;
    }
}
