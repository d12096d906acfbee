/*
 * Encodes and decodes a string-to-string map on an Ice stream as a size followed by each key and
 * its value as strings. read consumes the data in the same order that write produces it,
 * rebuilding the entries into a fresh HashMap.
 */
package KK;

public final class HeaderMapHelper
{
    public static void
    write(IceInternal.BasicStream __os, java.util.Map<String, String> __v)
    {
        // A null map is written as size zero, so it reads back as an empty HashMap rather than
        // null.
        if(__v == null)
        {
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__v.size());
            for(java.util.Map.Entry<String, String> __e : __v.entrySet())
            {
                __os.writeString(__e.getKey());
                __os.writeString(__e.getValue());
            }
        }
    }

    public static java.util.Map<String, String>
    read(IceInternal.BasicStream __is)
    {
        java.util.Map<String, String> __v;
        __v = new java.util.HashMap<String, String>();
        // With a duplicate key in the stream, the later value replaces the earlier one in the
        // HashMap.
        int sz = __is.readSize();
        for(int i = 0; i < sz; i++)
        {
            String __key;
            String __value;
            __key = __is.readString();
            __value = __is.readString();
            __v.put(__key, __value);
        }
        return __v;
    }
}
