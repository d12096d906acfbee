/*
 * Reads and writes SsoTokenNew arrays on an Ice stream as a size followed by each element's
 * fields.
 */
package KK;

public final class SsoTokenNewListHelper
{
    public static void write(IceInternal.BasicStream __os, SsoTokenNew[] __v)
    {
        // A null array is written as size 0, so it reads back as an empty array, not null.
        if(__v == null)
        {
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__v.length);
            for (int ___kkService = 0; ___kkService < __v.length; ___kkService++)
            {
                // Every element must be non-null, because its __write is called directly.
                __v[___kkService].__write(__os);
            }
        }
    }

    public static SsoTokenNew[] read(IceInternal.BasicStream __is)
    {
        SsoTokenNew[] __v;
        // The argument is the minimum encoded size of one element, which the stream checks against
        // the remaining bytes before the array is allocated.
        final int __len0 = __is.readAndCheckSeqSize(12);
        __v = new SsoTokenNew[__len0];
        for(int ___kkService = 0; ___kkService < __v.length; ___kkService++)
        {
            __v[___kkService] = new SsoTokenNew();
            __v[___kkService].__read(__is);
        }
        return __v;
    }
}
