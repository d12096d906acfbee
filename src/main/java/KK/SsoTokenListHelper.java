/*
 * Reads and writes SsoToken arrays on an Ice stream as a size followed by each element's fields.
 */
package KK;

public final class SsoTokenListHelper
{
    public static void write(IceInternal.BasicStream __os, SsoToken[] __v)
    {
        // A null array is written as size 0, so the reader gets back an empty array, never null.
        if(__v == null)
        {
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__v.length);
            for (int ___kkService = 0; ___kkService < __v.length; ___kkService++)
            {
                // Each element must be non-null, because its own __write is called on it.
                __v[___kkService].__write(__os);
            }
        }
    }

    public static SsoToken[] read(IceInternal.BasicStream __is)
    {
        SsoToken[] __v;
        // The argument is the minimum byte size of each element; the stream uses it to reject a
        // count that the remaining data cannot hold before the array is allocated.
        final int __len0 = __is.readAndCheckSeqSize(8);
        __v = new SsoToken[__len0];
        for(int ___kkService = 0; ___kkService < __v.length; ___kkService++)
        {
            // A fresh SsoToken is created for each slot and then filled in place by its __read.
            __v[___kkService] = new SsoToken();
            __v[___kkService].__read(__is);
        }
        return __v;
    }
}
