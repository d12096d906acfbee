/*
 * Writes and reads an int[] member ID list as an Ice int sequence on a BasicStream, through two
 * static methods.
 */
package KK;

public final class MemberIDListHelper
{
    public static void
    write(IceInternal.BasicStream __os, int[] __v)
    {
        __os.writeIntSeq(__v);
    }

    public static int[]
    read(IceInternal.BasicStream __is)
    {
        int[] __v;
        __v = __is.readIntSeq();
        return __v;
    }
}
