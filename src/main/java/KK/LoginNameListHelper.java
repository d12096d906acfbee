/*
 * Reads and writes a String array by handing it straight to the stream's string-sequence methods,
 * with no handling of its own.
 */
package KK;

import IceInternal.BasicStream;

public final class LoginNameListHelper
{
    public static void
    write(BasicStream stream, String[] names)
    {
        stream.writeStringSeq(names);
    }

    public static String[]
    read(BasicStream stream)
    {
        return stream.readStringSeq();
    }
}
