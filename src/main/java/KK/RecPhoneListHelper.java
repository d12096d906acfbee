/*
 * Static pair that writes a String array as one Ice string sequence and reads it back the same
 * way.
 */
package KK;

public final class RecPhoneListHelper
{
    public static void write(IceInternal.BasicStream __os, String[] __v)
    {
        __os.writeStringSeq(__v);
    }

    public static String[] read(IceInternal.BasicStream __is)
    {
        return __is.readStringSeq();
    }
}
