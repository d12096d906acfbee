/*
 * Marshals a string-to-string map in the same format as appCookieMapHelper: a size, then each key
 * followed by its value, read back into a new HashMap.
 */
package KK;

import IceInternal.BasicStream;

public final class userCookieHelper
{
    public static void
    write(BasicStream __os, java.util.Map<java.lang.String, java.lang.String> __v)
    {
        // Null is written as an empty map, so the reader returns an empty map rather than null.
        if(__v == null)
        {
            __os.writeSize(0);
        }
        else
        {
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
    
    public static java.util.Map<java.lang.String, java.lang.String>
    read(BasicStream __is)
    {
        java.util.Map<java.lang.String, java.lang.String> __v;
        __v = new java.util.HashMap<java.lang.String, java.lang.String>();
        // readSize gives the entry count; each iteration reads exactly one key and then one value.
        int __sz = __is.readSize();
        for(int __i = 0; __i < __sz; __i++)
        {
            java.lang.String __key;
            __key = __is.readString();
            java.lang.String __value;
            __value = __is.readString();
            // A repeated key keeps the last value read.
            __v.put(__key, __value);
        }
        return __v;
    }
}
