/*
 * Marshals user ID lists as plain int sequences, passing both directions straight to the stream's
 * int-sequence calls.
 */
package KK;

public final class UserIDListHelper
{
    public static void write(IceInternal.BasicStream __os, int[] __v)
    {
        __os.writeIntSeq(__v);
    }

    public static int[] read(IceInternal.BasicStream __is)
    {
        int[] __v;
        __v = __is.readIntSeq();
        return __v;
    }
}
