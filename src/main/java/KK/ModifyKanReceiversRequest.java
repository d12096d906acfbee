/*
 * Bundles a Kan id and two int id lists, departments and persons, with a device id, a user id, a
 * byte-array voucher and a string map. The class supports value comparison, hashing, shallow
 * cloning and Ice stream encoding. __write and __read move the seven fields in one fixed order, so
 * what one writes the other reads back. equals and hashCode visit the fields in that same order.
 */
package KK;

public class ModifyKanReceiversRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int kanID;

    public int[] departments;

    public int[] persons;

    public java.util.Map<String, String> ext;

    public ModifyKanReceiversRequest()
    {
    }

    /**
     * Keeps the given references as they are, so the caller's arrays and map stay shared with this
     * object.
     */
    public ModifyKanReceiversRequest(int deviceID, int userID, byte[] userVoucher, int kanID, int[] departments, int[] persons, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.kanID = kanID;
        this.departments = departments;
        this.persons = persons;
        this.ext = ext;
    }

    /**
     * A null argument or an object of another type leaves r null, so those cases fall through to
     * false.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ModifyKanReceiversRequest r = null;
        if(rhs instanceof ModifyKanReceiversRequest)
        {
            r = (ModifyKanReceiversRequest)rhs;
        }

        if(r != null)
        {
            if(this.deviceID != r.deviceID)
            {
                return false;
            }
            if(this.userID != r.userID)
            {
                return false;
            }
            // Arrays.equals compares contents element by element. It treats two null arrays as
            // equal, but a null and an empty array as different.
            if(!java.util.Arrays.equals(this.userVoucher, r.userVoucher))
            {
                return false;
            }
            if(this.kanID != r.kanID)
            {
                return false;
            }
            if(!java.util.Arrays.equals(this.departments, r.departments))
            {
                return false;
            }
            if(!java.util.Arrays.equals(this.persons, r.persons))
            {
                return false;
            }
            // The same reference, including both null, counts as equal. Otherwise both maps must
            // be non-null and hold the same entries.
            if(this.ext != r.ext)
            {
                if(this.ext == null || r.ext == null || !this.ext.equals(r.ext))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Folds the scoped type name into the seed 5381 before the fields, then adds the fields in
        // the order equals checks them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ModifyKanReceiversRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, this.deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, this.kanID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.departments);
        __h = IceInternal.HashUtil.hashAdd(__h, this.persons);
        __h = IceInternal.HashUtil.hashAdd(__h, this.ext);
        return __h;
    }

    /**
     * Object.clone copies field references only, so the voucher, both id arrays and the ext map
     * are shared with the original.
     */
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // cannot happen: the class is Cloneable
        }
        return o;
    }

    /**
     * This field order is the wire layout and must match __read exactly. Reordering, adding or
     * removing a field breaks reading of streams written the old way.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(this.deviceID);
        __os.writeInt(this.userID);
        Ice.ByteSeqHelper.write(__os, this.userVoucher);
        __os.writeInt(this.kanID);
        Ice.IntSeqHelper.write(__os, this.departments);
        Ice.IntSeqHelper.write(__os, this.persons);
        ExtMapHelper.write(__os, this.ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        this.deviceID = __is.readInt();
        this.userID = __is.readInt();
        this.userVoucher = Ice.ByteSeqHelper.read(__is);
        this.kanID = __is.readInt();
        this.departments = Ice.IntSeqHelper.read(__is);
        this.persons = Ice.IntSeqHelper.read(__is);
        this.ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = 1972876282L;
}
