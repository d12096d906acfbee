/*
 * Converts a GroupPerson array to and from an Ice stream as a size followed by each person's
 * fields.
 */
package KK;




public final class GroupPersonListHelper
{
    
    public static void
    write(IceInternal.BasicStream os, KK.GroupPerson[] v)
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
                // Elements must be non-null, because each one's __write is called directly on it.
                v[i0].__write(os);
            }
        }
    }
    
    public static KK.GroupPerson[]
    read(IceInternal.BasicStream is)
    {
        final KK.GroupPerson[] v;
        final int len0 = is.readAndCheckSeqSize(24);
        v = new KK.GroupPerson[len0];
        for(int i0 = 0; i0 < v.length; i0++)
        {
            v[i0] = new KK.GroupPerson();
            v[i0].__read(is);
        }
        return v;
    }
    
}
