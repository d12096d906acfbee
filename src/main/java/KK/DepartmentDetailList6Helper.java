/*
 * Converts DepartmentDetail6 arrays to and from a BasicStream as a count followed by each
 * element's own __write or __read output, in index order.
 */
package KK;

public final class DepartmentDetailList6Helper
{
    public static void
    write(IceInternal.BasicStream stream, KK.DepartmentDetail6[] details)
    {
        // Null goes out as size zero, so the reader returns an empty array, never null; every
        // element must be non-null.
        if(details == null)
        {
            stream.writeSize(0);
        }
        else
        {
            stream.writeSize(details.length);
            for(int i = 0; i < details.length; i++)
            {
                details[i].__write(stream);
            }
        }
    }

    public static KK.DepartmentDetail6[]
    read(IceInternal.BasicStream stream)
    {
        final KK.DepartmentDetail6[] details;
        // The count is checked against the remaining bytes before the array is allocated.
        final int size = stream.readAndCheckSeqSize(46);
        details = new KK.DepartmentDetail6[size];
        for(int i = 0; i < details.length; i++)
        {
            details[i] = new KK.DepartmentDetail6();
            details[i].__read(stream);
        }
        return details;
    }
}
