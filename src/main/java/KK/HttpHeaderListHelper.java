/*
 * Streams an HttpHeader array as a count followed by each element's key and value.
 */
package KK;

public final class HttpHeaderListHelper
{
    public static void
    write(IceInternal.BasicStream __os, HttpHeader[] __v)
    {
        // A null array is written as size zero and reads back as an empty array. Every element
        // must be non-null, since each one is written directly.
        if(__v == null)
        {
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__v.length);
            for(int i = 0; i < __v.length; i++)
            {
                __v[i].__write(__os);
            }
        }
    }

    public static HttpHeader[]
    read(IceInternal.BasicStream __is)
    {
        HttpHeader[] __v;
        // readAndCheckSeqSize checks the count against the bytes that remain before the array is
        // allocated, so a corrupt count fails early.
        final int len = __is.readAndCheckSeqSize(2);
        __v = new HttpHeader[len];
        for(int i = 0; i < __v.length; i++)
        {
            __v[i] = new HttpHeader();
            __v[i].__read(__is);
        }
        return __v;
    }
}
