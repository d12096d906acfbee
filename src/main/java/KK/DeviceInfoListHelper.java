/*
 * Marshals DeviceInfo arrays as a size followed by each element's own encoding.
 */
package KK;

public final class DeviceInfoListHelper
{
    public static void write(IceInternal.BasicStream os, DeviceInfo[] values)
    {
        // A null array is written as size 0, so the reader gets an empty array back, not null.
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

    public static DeviceInfo[] read(IceInternal.BasicStream is)
    {
        DeviceInfo[] values;
        // The stream checks the count before it sizes the array; each element is then
        // default-constructed and filled by __read.
        values = new DeviceInfo[is.readAndCheckSeqSize(12)];
        for(int i = 0; i < values.length; i++)
        {
            values[i] = new DeviceInfo();
            values[i].__read(is);
        }
        return values;
    }
}
