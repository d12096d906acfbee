/*
 * Converts DepartmentCategory arrays to and from an Ice BasicStream as a size-prefixed sequence,
 * writing and reading each element in index order through the element's own __write and __read.
 */
package KK;

public final class DepartmentCategoryListHelper
{
    public static void
    write(IceInternal.BasicStream stream, KK.DepartmentCategory[] categorys)
    {
        // A null array is sent as size zero, so the receiving read returns an empty array, never
        // null; a null element inside the array would throw when its __write is called.
        if(categorys == null)
        {
            stream.writeSize(0);
        }
        else
        {
            stream.writeSize(categorys.length);
            for(int i = 0; i < categorys.length; i++)
            {
                categorys[i].__write(stream);
            }
        }
    }

    public static KK.DepartmentCategory[]
    read(IceInternal.BasicStream stream)
    {
        final KK.DepartmentCategory[] categorys;
        // The stream reads the element count and checks it against the bytes still available
        // before the array is allocated.
        final int size = stream.readAndCheckSeqSize(6);
        categorys = new KK.DepartmentCategory[size];
        for(int i = 0; i < categorys.length; i++)
        {
            categorys[i] = new KK.DepartmentCategory();
            categorys[i].__read(stream);
        }
        return categorys;
    }
}
