/*
 * Writes and reads a Contact array as a size prefix followed by one Contact encoding per element.
 */
package KK;

public final class ContactListHelper
{
    public static void
    write(IceInternal.BasicStream __os, KK.Contact[] __v)
    {
        // Null is written as size 0, so it reads back as an empty array.
        if(__v == null)
        {
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__v.length);
            for(int __i0 = 0; __i0 < __v.length; __i0++)
            {
                __v[__i0].__write(__os);
            }
        }
    }

    public static KK.Contact[]
    read(IceInternal.BasicStream __is)
    {
        KK.Contact[] __v;
        // 15 is the minimum encoded size of one element
        final int __len0 = __is.readAndCheckSeqSize(15);
        // The 15 counts 4 bytes for contactID and 8 for lastUpdate, plus at least one byte each
        // for the two enums and the string.
        __v = new KK.Contact[__len0];
        for(int __i0 = 0; __i0 < __v.length; __i0++)
        {
            // __read replaces the enum defaults set by the constructor.
            __v[__i0] = new KK.Contact();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
