/*
 * Marshals DepartmentMember6 arrays as a count followed by each element's own __write, and reads
 * them back by building a new element per slot and calling its __read.
 */
package KK;

final public class DepartmentMemberList6Helper
{
    public static void
    write(IceInternal.BasicStream __os, DepartmentMember6[] __v)
    {
        // A null array is written as count 0, so read returns an empty array for it rather than
        // null.
        if(__v == null)
        {
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__v.length);
            for(int __i0 = 0; __i0 < __v.length; __i0++)
            {
                // Every element must be non-null because its __write is called directly.
                __v[__i0].__write(__os);
            }
        }
    }

    public static DepartmentMember6[]
    read(IceInternal.BasicStream __is)
    {
        DepartmentMember6[] __v;
        final int __len0 = __is.readAndCheckSeqSize(30);
        __v = new DepartmentMember6[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new DepartmentMember6();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
