/*
 * Marshals a string-to-string map as a size followed by key and value string pairs, and reads it
 * back into a new HashMap.
 */
package KK;

public final class ResUriMapHelper
{
    public static void
    write(IceInternal.BasicStream __os, java.util.Map<String, String> __v)
    {
        if(__v == null)
        {
            // A null map is written as size 0, so it reads back as an empty map rather than null.
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__v.size());
            for(java.util.Map.Entry<String, String> e : __v.entrySet())
            {
                __os.writeString(e.getKey());
                __os.writeString(e.getValue());
            }
        }
    }

    public static java.util.Map<String, String>
    read(IceInternal.BasicStream __is)
    {
        java.util.Map<String, String> __v = new java.util.HashMap<String, String>();
        int __sz0 = __is.readSize();
        for(int __i0 = 0; __i0 < __sz0; __i0++)
        {
            String __key = __is.readString();
            String __value = __is.readString();
            // A key repeated in the stream overwrites the earlier value, which leaves fewer
            // entries than the size that was read.
            __v.put(__key, __value);
        }
        return __v;
    }
}
