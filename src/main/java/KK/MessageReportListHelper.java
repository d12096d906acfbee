/*
 * Writes a MessageReport array as a count followed by each element, and rebuilds it element by
 * element.
 */
package KK;

public final class MessageReportListHelper
{
    public static void write(IceInternal.BasicStream __os, KK.MessageReport[] __v)
    {
        if(__v == null)
        {
            // Null is sent as count zero, so it reads back as an empty array, not null.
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

    public static KK.MessageReport[] read(IceInternal.BasicStream __is)
    {
        KK.MessageReport[] __v;
        // The count is checked against the remaining input, with 21 bytes taken as one element's
        // least size, before the array is allocated.
        final int __len0 = __is.readAndCheckSeqSize(21);
        __v = new KK.MessageReport[__len0];
        for(int __i0 = 0; __i0 < __v.length; __i0++)
        {
            __v[__i0] = new KK.MessageReport();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
