/*
 * Marshals DepartmentMember arrays as a count and then each element's own __write; read rebuilds
 * them by creating one DepartmentMember per slot and calling its __read.
 */
package KK;

final public class DepartmentMemberListHelper
{
    public static void
    write(IceInternal.BasicStream __os, DepartmentMember[] __v)
    {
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

    public static DepartmentMember[]
    read(IceInternal.BasicStream __is)
    {
        DepartmentMember[] __v;
        // readAndCheckSeqSize checks the count against the bytes left in the stream, using 28 as
        // one element's least encoded size, so a bad count fails before the array is allocated.
        final int __len0 = __is.readAndCheckSeqSize(28);
        __v = new DepartmentMember[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new DepartmentMember();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
