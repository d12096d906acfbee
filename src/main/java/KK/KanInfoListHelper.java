/*
 * Encodes a KanInfo array as a size followed by each element's fields, and decodes it back into a
 * new array.
 */
package KK;

import IceInternal.BasicStream;

public final class KanInfoListHelper
{
    public static void
    write(BasicStream stream, KanInfo[] infos)
    {
        // A null array is written as size 0, so the reader gets an empty array, not null; every
        // element must be non-null because __write is called on each.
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

    public static KanInfo[]
    read(BasicStream stream)
    {
        // The argument is the smallest encoded size of one element; the stream uses it to reject a
        // count that the remaining bytes cannot hold, before the array is allocated.
        final int length = stream.readAndCheckSeqSize(59);
        KanInfo[] infos = new KanInfo[length];
        for(int i = 0; i < length; i++)
        {
            infos[i] = new KanInfo();
            infos[i].__read(stream);
        }
        return infos;
    }
}
