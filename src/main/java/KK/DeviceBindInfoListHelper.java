/*
 * Marshals DeviceBindInfo arrays as a size followed by each element's own encoding.
 */
package KK;

public final class DeviceBindInfoListHelper
{
    public static void write(IceInternal.BasicStream os, DeviceBindInfo[] values)
    {
        // A null array goes out as size 0, so it reads back as an empty array, not null.
        if(values == null)
        {
            os.writeSize(0);
        }
        else
        {
            os.writeSize(values.length);
            for(int i = 0; i < values.length; i++)
            {
                values[i].__write(os);
            }
        }
    }

    public static DeviceBindInfo[] read(IceInternal.BasicStream is)
    {
        DeviceBindInfo[] values;
        // The stream checks the count it reads before that count sizes the array; each slot then
        // gets a fresh default instance filled by __read.
        values = new DeviceBindInfo[is.readAndCheckSeqSize(16)];
        for(int i = 0; i < values.length; i++)
        {
            values[i] = new DeviceBindInfo();
            values[i].__read(is);
        }
        return values;
    }
}
