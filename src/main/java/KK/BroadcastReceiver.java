/*
 * Value type for one broadcast receiver, holding two integer IDs, a member type and a name in
 * three variants. Equality and hashing cover every field. __write and __read encode the fields in
 * one fixed order on an Ice stream.
 */
package KK;

public class BroadcastReceiver implements Cloneable, java.io.Serializable
{
    public int receiverID;

    public int departmentID;

    public EGroupMemberType reciverType;

    public String receiverName;

    public String receiverNameEN;

    public String receiverNameTC;

    public BroadcastReceiver()
    {
    }

    public BroadcastReceiver(int receiverID, int departmentID, EGroupMemberType reciverType, String receiverName, String receiverNameEN, String receiverNameTC)
    {
        this.receiverID = receiverID;
        this.departmentID = departmentID;
        this.reciverType = reciverType;
        this.receiverName = receiverName;
        this.receiverNameEN = receiverNameEN;
        this.receiverNameTC = receiverNameTC;
    }

    /**
     * Fields are compared in declaration order, and the first difference returns false. Two nulls
     * in the same field count as equal, while null against non-null does not. Any rhs that is not
     * a BroadcastReceiver, including null, yields false.
     */
    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        BroadcastReceiver r = null;
        if(rhs instanceof BroadcastReceiver)
        {
            r = (BroadcastReceiver)rhs;
        }
        if(r != null)
        {
            if(this.receiverID != r.receiverID)
            {
                return false;
            }
            if(this.departmentID != r.departmentID)
            {
                return false;
            }
            if(this.reciverType != r.reciverType && (this.reciverType == null || r.reciverType == null || !this.reciverType.equals(r.reciverType)))
            {
                return false;
            }
            if(this.receiverName != r.receiverName && (this.receiverName == null || r.receiverName == null || !this.receiverName.equals(r.receiverName)))
            {
                return false;
            }
            if(this.receiverNameEN != r.receiverNameEN && (this.receiverNameEN == null || r.receiverNameEN == null || !this.receiverNameEN.equals(r.receiverNameEN)))
            {
                return false;
            }
            if(this.receiverNameTC != r.receiverNameTC && (this.receiverNameTC == null || r.receiverNameTC == null || !this.receiverNameTC.equals(r.receiverNameTC)))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        // Starts from 5381, adds the type ID string, then folds in each field that equals
        // compares, so equal values produce equal hashes.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::BroadcastReceiver");
        __h = IceInternal.HashUtil.hashAdd(__h, receiverID);
        __h = IceInternal.HashUtil.hashAdd(__h, departmentID);
        __h = IceInternal.HashUtil.hashAdd(__h, reciverType);
        __h = IceInternal.HashUtil.hashAdd(__h, receiverName);
        __h = IceInternal.HashUtil.hashAdd(__h, receiverNameEN);
        __h = IceInternal.HashUtil.hashAdd(__h, receiverNameTC);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        // super.clone yields a shallow copy that shares the same string and enum references as the
        // original.
        java.lang.Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // cannot happen, this class is Cloneable
        }
        return o;
    }

    /**
     * The field order here defines the wire layout; reciverType has __write called on it, so it
     * must be set before encoding.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(receiverID);
        __os.writeInt(departmentID);
        reciverType.__write(__os);
        __os.writeString(receiverName);
        __os.writeString(receiverNameEN);
        __os.writeString(receiverNameTC);
    }

    /**
     * Reads in exactly the order __write writes; swapping two reads would silently misassign the
     * ints or the three name strings.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        receiverID = __is.readInt();
        departmentID = __is.readInt();
        reciverType = EGroupMemberType.__read(__is);
        receiverName = __is.readString();
        receiverNameEN = __is.readString();
        receiverNameTC = __is.readString();
    }

    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable while the field set stays
     * compatible.
     */
    public static final long serialVersionUID = 267237782L;
}
