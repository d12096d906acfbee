/*
 * Encodes a KanReportInfo array as a size followed by each element's fields, and decodes it into a
 * new array.
 */
package KK;

import IceInternal.BasicStream;

public final class KanReportInfoListHelper
{
    public static void
    write(BasicStream stream, KanReportInfo[] infos)
    {
        // Null goes out as size 0 and comes back as an empty array; a null element would fail at
        // its own __write call.
        if(infos == null)
        {
            stream.writeSize(0);
        }
        else
        {
            stream.writeSize(infos.length);
            for(int i = 0; i < infos.length; i++)
            {
                infos[i].__write(stream);
            }
        }
    }

    public static KanReportInfo[]
    read(BasicStream stream)
    {
        // 20 is the encoded size of one KanReportInfo, three ints and a long, so a count the
        // remaining bytes cannot hold is rejected before allocation.
        final int length = stream.readAndCheckSeqSize(20);
        KanReportInfo[] infos = new KanReportInfo[length];
        for(int i = 0; i < length; i++)
        {
            infos[i] = new KanReportInfo();
            infos[i].__read(stream);
        }
        return infos;
    }
}
