/*
 * Marshals UserDepartments arrays as a size followed by each element's __write output, and reads
 * them back the same way.
 */
package KK;

public final class UserDepartmentsListHelper
{
    public static void write(IceInternal.BasicStream __os, KK.UserDepartments[] __v)
    {
        if(__v == null)
        {
            // Null is encoded as an empty sequence, so a reader gets a zero-length array instead
            // of null.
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

    public static KK.UserDepartments[] read(IceInternal.BasicStream __is)
    {
        KK.UserDepartments[] __v;
        final int __len0 = __is.readAndCheckSeqSize(9);
        __v = new KK.UserDepartments[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            // Each slot gets a fresh instance filled by __read, so the returned array has no null
            // entries.
            __v[__i0] = new KK.UserDepartments();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
