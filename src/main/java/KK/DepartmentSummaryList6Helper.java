/*
 * Marshals DepartmentSummary6 arrays as a count and then each element's own __write; read rebuilds
 * the array by creating one DepartmentSummary6 per slot and calling its __read.
 */
package KK;

final public class DepartmentSummaryList6Helper
{
    public static void
    write(IceInternal.BasicStream __os, DepartmentSummary6[] __v)
    {
        if(__v == null)
        {
            // A null array goes out as count 0 and so comes back from read as an empty array, not
            // null; each element of a non-null array must itself be non-null.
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

    public static DepartmentSummary6[]
    read(IceInternal.BasicStream __is)
    {
        DepartmentSummary6[] __v;
        final int __len0 = __is.readAndCheckSeqSize(47);
        __v = new DepartmentSummary6[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new DepartmentSummary6();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
