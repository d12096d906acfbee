/*
 * Writes a GroupInfo6 array to an Ice stream as a size followed by each element, and read rebuilds
 * it in the same order.
 */
package KK;




public final class GroupInfo6ListHelper
{
    
    public static void
    write(IceInternal.BasicStream os, KK.GroupInfo6[] v)
    {
        // A null array is written as size zero, so read returns an empty array for it rather than
        // null.
        if(v == null)
        {
            os.writeSize(0);
        }
        else
        {
            os.writeSize(v.length);
            for(int i0 = 0; i0 < v.length; i0++)
            {
                v[i0].__write(os);
            }
        }
    }
    
    public static KK.GroupInfo6[]
    read(IceInternal.BasicStream is)
    {
        final KK.GroupInfo6[] v;
        final int len0 = is.readAndCheckSeqSize(51);
        v = new KK.GroupInfo6[len0];
        for(int i0 = 0; i0 < v.length; i0++)
        {
            v[i0] = new KK.GroupInfo6();
            v[i0].__read(is);
        }
        return v;
    }
    
}
