/*
 * Marshals a string-to-integer map as a size followed by key string and int pairs, and reads it
 * back into a new HashMap.
 */
package KK;

public final class ResValidMapHelper
{
    public static void
    write(IceInternal.BasicStream __os, java.util.Map<String, Integer> __v)
    {
        if(__v == null)
        {
            // Null is sent as size 0 and so reads back as an empty map.
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__v.size());
            for(java.util.Map.Entry<String, Integer> e : __v.entrySet())
            {
                __os.writeString(e.getKey());
                // writeInt takes getValue unboxed, so every value must be non-null.
                __os.writeInt(e.getValue());
            }
        }
    }

    public static java.util.Map<String, Integer>
    read(IceInternal.BasicStream __is)
    {
        java.util.Map<String, Integer> __v = new java.util.HashMap<String, Integer>();
        int __sz0 = __is.readSize();
        for(int __i0 = 0; __i0 < __sz0; __i0++)
        {
            String __key = __is.readString();
            Integer __value = __is.readInt();
            __v.put(__key, __value);
        }
        return __v;
    }
}
