/*
 * Writes a GroupInfo array as an element count plus each element's own encoding, and read reverses
 * this in the same order.
 */
package KK;




public final class GroupInfoListHelper
{
    
    public static void
    write(IceInternal.BasicStream os, KK.GroupInfo[] v)
    {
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
    
    public static KK.GroupInfo[]
    read(IceInternal.BasicStream is)
    {
        final KK.GroupInfo[] v;
        // The stream checks the count before the array is allocated, and each slot then gets a new
        // GroupInfo that reads its own fields.
        final int len0 = is.readAndCheckSeqSize(35);
        v = new KK.GroupInfo[len0];
        for(int i0 = 0; i0 < v.length; i0++)
        {
            v[i0] = new KK.GroupInfo();
            v[i0].__read(is);
        }
        return v;
    }
    
}
