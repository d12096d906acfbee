/*
 * Encodes and decodes OrgUserFileInfo arrays as a size followed by each element's own fields.
 */
package KK;

public final class OrgUserFileInfoListHelper
{
    
    public static void write(IceInternal.BasicStream __os, OrgUserFileInfo[] __v)
    {
        if(__v == null)
        {
            // A null array is written as size 0, so it reads back as an empty array, not null.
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
    
    public static OrgUserFileInfo[] read(IceInternal.BasicStream __is)
    {
        OrgUserFileInfo[] __v;
        // The size is checked against the stream before the array is allocated.
        final int __len0 = __is.readAndCheckSeqSize(34);
        __v = new OrgUserFileInfo[__len0];
        for(int __i0 = 0; __i0 < __v.length; __i0++)
        {
            __v[__i0] = new OrgUserFileInfo();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
