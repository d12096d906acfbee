/*
 * Marshals a string-to-string map as a count followed by alternating key and value strings, and
 * reads one back into a new HashMap.
 */
package KK;

public final class ExtMapHelper
{
    public static void write(IceInternal.BasicStream __os, java.util.Map<java.lang.String, java.lang.String> __v)
    {
        // A null map is written as size zero, so read returns an empty map rather than null.
        if(__v == null)
        {
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__v.size());
            // Pairs go out in the map's own iteration order, and read does not depend on that
            // order.
            java.util.Iterator<java.util.Map.Entry<java.lang.String, java.lang.String> > __i = __v.entrySet().iterator();
            while(__i.hasNext())
            {
                java.util.Map.Entry<java.lang.String, java.lang.String> __e = __i.next();
                __os.writeString(__e.getKey());
                __os.writeString(__e.getValue());
            }
        }
    }

    public static java.util.Map<java.lang.String, java.lang.String> read(IceInternal.BasicStream __is)
    {
        java.util.Map<java.lang.String, java.lang.String> __v = new java.util.HashMap<java.lang.String, java.lang.String>();
        int sz = __is.readSize();
        for(int i = 0; i < sz; i++)
        {
            java.lang.String __key;
            java.lang.String __value;
            __key = __is.readString();
            __value = __is.readString();
            // If the stream repeats a key, put keeps the value read last.
            __v.put(__key, __value);
        }
        return __v;
    }

}
