/*
 * Converts an array of GroupUser6 to and from an Ice stream as a size followed by each user, map
 * included.
 */
package KK;




public final class GroupUserListHelper
{
    
    public static void
    write(IceInternal.BasicStream os, KK.GroupUser6[] v)
    {
        // Null and an empty array both write size zero, and both read back as an empty array.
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
    
    public static KK.GroupUser6[]
    read(IceInternal.BasicStream is)
    {
        final KK.GroupUser6[] v;
        final int len0 = is.readAndCheckSeqSize(29);
        v = new KK.GroupUser6[len0];
        for(int i0 = 0; i0 < v.length; i0++)
        {
            v[i0] = new KK.GroupUser6();
            v[i0].__read(is);
        }
        return v;
    }
    
}
