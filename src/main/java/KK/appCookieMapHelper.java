/*
 * Marshals a string-to-string map as a size followed by alternating key and value strings, and
 * reads it back into a new HashMap.
 */
package KK;

import IceInternal.BasicStream;

public final class appCookieMapHelper
{
    public static void
    write(BasicStream __os, java.util.Map<java.lang.String, java.lang.String> __v)
    {
        // A null map is written as size 0, so it reads back as an empty map, never as null.
        if(__v == null)
        {
            __os.writeSize(0);
        }
        else
        {
            // Entry order follows the map's iterator, so two equal maps may produce different byte
            // order.
            __os.writeSize(__v.size());
            java.util.Iterator<java.util.Map.Entry<java.lang.String, java.lang.String>> __p = __v.entrySet().iterator();
            while(__p.hasNext())
            {
                java.util.Map.Entry<java.lang.String, java.lang.String> __e = __p.next();
                __os.writeString(__e.getKey());
                __os.writeString(__e.getValue());
            }
        }
    }
    
    /**
     * Always returns a fresh mutable HashMap; if a key repeats in the stream, the later value
     * replaces the earlier one.
     */
    public static java.util.Map<java.lang.String, java.lang.String>
    read(BasicStream __is)
    {
        java.util.Map<java.lang.String, java.lang.String> __v;
        __v = new java.util.HashMap<java.lang.String, java.lang.String>();
        int __sz = __is.readSize();
        for(int __i = 0; __i < __sz; __i++)
        {
            java.lang.String __key;
            __key = __is.readString();
            java.lang.String __value;
            __value = __is.readString();
            __v.put(__key, __value);
        }
        return __v;
    }
}
