/*
 * Writes a GroupMember array as a size followed by each member's fields, and read rebuilds the
 * array from that same layout.
 */
package KK;




public final class GroupMemberListHelper
{
    
    public static void
    write(IceInternal.BasicStream os, KK.GroupMember[] v)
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
                // Every element must be non-null, since its own __write is called directly on it.
                v[i0].__write(os);
            }
        }
    }
    
    public static KK.GroupMember[]
    read(IceInternal.BasicStream is)
    {
        final KK.GroupMember[] v;
        final int len0 = is.readAndCheckSeqSize(20);
        v = new KK.GroupMember[len0];
        for(int i0 = 0; i0 < v.length; i0++)
        {
            v[i0] = new KK.GroupMember();
            v[i0].__read(is);
        }
        return v;
    }
    
}
