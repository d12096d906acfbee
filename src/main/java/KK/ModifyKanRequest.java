/*
 * Carries a Kan id with a title, an attachment string, department and person id lists and a string
 * map, plus a device id, a user id and a byte-array voucher. The class supports value comparison,
 * hashing, shallow cloning and Ice stream encoding. __write and __read handle the nine fields in
 * one fixed order. equals and hashCode use that same order.
 */
package KK;

public class ModifyKanRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int kanID;

    public String title;

    public String attachment;

    public int[] departments;

    public int[] persons;

    public java.util.Map<String, String> ext;

    public ModifyKanRequest()
    {
    }

    /**
     * Stores each argument directly, so arrays and the map passed in remain shared with the
     * caller.
     */
    public ModifyKanRequest(int deviceID, int userID, byte[] userVoucher, int kanID, String title, String attachment, int[] departments, int[] persons, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.kanID = kanID;
        this.title = title;
        this.attachment = attachment;
        this.departments = departments;
        this.persons = persons;
        this.ext = ext;
    }

    /**
     * Anything that is not a ModifyKanRequest, including null, leaves r null and ends at the final
     * false.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ModifyKanRequest r = null;
        if(rhs instanceof ModifyKanRequest)
        {
            r = (ModifyKanRequest)rhs;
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
            // Arrays.equals checks contents: two nulls match, but a null and an empty array do
            // not.
            if(!java.util.Arrays.equals(this.userVoucher, r.userVoucher))
            {
                return false;
            }
            if(this.kanID != r.kanID)
            {
                return false;
            }
            // Strings match when they are the same reference, both null, or equal by content. A
            // null and an empty string differ.
            if(this.title != r.title)
            {
                if(this.title == null || r.title == null || !this.title.equals(r.title))
                {
                    return false;
                }
            }
            if(this.attachment != r.attachment)
            {
                if(this.attachment == null || r.attachment == null || !this.attachment.equals(r.attachment))
                {
                    return false;
                }
            }
            if(!java.util.Arrays.equals(this.departments, r.departments))
            {
                return false;
            }
            if(!java.util.Arrays.equals(this.persons, r.persons))
            {
                return false;
            }
            // The map follows the same rule as the strings: identical references pass, otherwise
            // both must be non-null and Map.equals must hold.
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
        // The scoped type name is mixed into the seed 5381 first, then every field in the order
        // equals compares them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ModifyKanRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, this.deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, this.kanID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.title);
        __h = IceInternal.HashUtil.hashAdd(__h, this.attachment);
        __h = IceInternal.HashUtil.hashAdd(__h, this.departments);
        __h = IceInternal.HashUtil.hashAdd(__h, this.persons);
        __h = IceInternal.HashUtil.hashAdd(__h, this.ext);
        return __h;
    }

    /**
     * The copy shares the voucher, both id arrays and the ext map with the original, because
     * Object.clone copies references only.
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
     * This write order is the wire layout and must stay identical to __read. Moving title before
     * kanID, for example, would make the reader take the wrong bytes for each field.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(this.deviceID);
        __os.writeInt(this.userID);
        Ice.ByteSeqHelper.write(__os, this.userVoucher);
        __os.writeInt(this.kanID);
        __os.writeString(this.title);
        __os.writeString(this.attachment);
        Ice.IntSeqHelper.write(__os, this.departments);
        Ice.IntSeqHelper.write(__os, this.persons);
        ExtMapHelper.write(__os, this.ext);
    }

    /**
     * Reads in exactly the order __write writes and assigns every field, so nothing from the
     * object's earlier state survives.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        this.deviceID = __is.readInt();
        this.userID = __is.readInt();
        this.userVoucher = Ice.ByteSeqHelper.read(__is);
        this.kanID = __is.readInt();
        this.title = __is.readString();
        this.attachment = __is.readString();
        this.departments = Ice.IntSeqHelper.read(__is);
        this.persons = Ice.IntSeqHelper.read(__is);
        this.ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = 276095305L;
}
