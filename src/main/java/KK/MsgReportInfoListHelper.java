/*
 * Encodes and decodes MsgReportInfo arrays as a size followed by each element's fields.
 */
package KK;

public final class MsgReportInfoListHelper
{
    public static void write(IceInternal.BasicStream __os, MsgReportInfo[] __v)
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

    public static MsgReportInfo[] read(IceInternal.BasicStream __is)
    {
        MsgReportInfo[] __v;
        // 17 is the minimum bytes per element passed to readAndCheckSeqSize, 16 of them for the
        // four ints. Sizes the remaining stream cannot hold are rejected.
        final int __len0 = __is.readAndCheckSeqSize(17);
        __v = new MsgReportInfo[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new MsgReportInfo();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
