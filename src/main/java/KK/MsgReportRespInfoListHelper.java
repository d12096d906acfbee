/*
 * Encodes and decodes MsgReportRespInfo arrays as a size followed by each element's fields.
 */
package KK;

public final class MsgReportRespInfoListHelper
{
    public static void write(IceInternal.BasicStream __os, MsgReportRespInfo[] __v)
    {
        // A null array goes out as size 0 and comes back from read as an empty array.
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

    public static MsgReportRespInfo[] read(IceInternal.BasicStream __is)
    {
        MsgReportRespInfo[] __v;
        // 9 is the minimum bytes per element, 8 of them for the two ints. readAndCheckSeqSize uses
        // it to reject sizes larger than the stream can hold.
        final int __len0 = __is.readAndCheckSeqSize(9);
        __v = new MsgReportRespInfo[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new MsgReportRespInfo();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
