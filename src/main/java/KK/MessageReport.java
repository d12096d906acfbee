/*
 * Holds one user's report record: a user ID, three name strings, a department ID, mobile and PC
 * report strings, and a long lastUpdate. Equality and hashing cover all eight fields, and clone is
 * shallow. __write and __read move the fields over an Ice BasicStream in constructor order, ending
 * with the long. The fields are declared at the end of the class, but only __write sets the stream
 * order, not where the fields are declared.
 */
package KK;

public class MessageReport implements java.lang.Cloneable, java.io.Serializable
{
    /**
     * Leaves the strings null and the numbers zero.
     */
    public MessageReport()
    {
    }

    /**
     * Stores each argument directly; the string fields keep the caller's references.
     */
    public MessageReport(int userID, String userName, String userNameEN, String userNameTC, int departmentID, String mobileReport, String pcReport, long lastUpdate)
    {
        this.userID = userID;
        this.userName = userName;
        this.userNameEN = userNameEN;
        this.userNameTC = userNameTC;
        this.departmentID = departmentID;
        this.mobileReport = mobileReport;
        this.pcReport = pcReport;
        this.lastUpdate = lastUpdate;
    }

    /**
     * Checks the fields in constructor order and returns at the first mismatch. A string pair
     * matches when both are null or both are equal, so a userName of null against "" is unequal.
     */
    @Override
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        MessageReport r = null;
        if(rhs instanceof MessageReport)
        {
            r = (MessageReport)rhs;
        }

        if(r != null)
        {
            if(this.userID != r.userID)
            {
                return false;
            }
            if(this.userName != r.userName)
            {
                if(this.userName == null || r.userName == null || !this.userName.equals(r.userName))
                {
                    return false;
                }
            }
            if(this.userNameEN != r.userNameEN)
            {
                if(this.userNameEN == null || r.userNameEN == null || !this.userNameEN.equals(r.userNameEN))
                {
                    return false;
                }
            }
            if(this.userNameTC != r.userNameTC)
            {
                if(this.userNameTC == null || r.userNameTC == null || !this.userNameTC.equals(r.userNameTC))
                {
                    return false;
                }
            }
            if(this.departmentID != r.departmentID)
            {
                return false;
            }
            if(this.mobileReport != r.mobileReport)
            {
                if(this.mobileReport == null || r.mobileReport == null || !this.mobileReport.equals(r.mobileReport))
                {
                    return false;
                }
            }
            if(this.pcReport != r.pcReport)
            {
                if(this.pcReport == null || r.pcReport == null || !this.pcReport.equals(r.pcReport))
                {
                    return false;
                }
            }
            if(this.lastUpdate != r.lastUpdate)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int
    hashCode()
    {
        // Folds in the type ID, then the same eight fields equals checks, so equal records get
        // equal hashes.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::MessageReport");
        __h = IceInternal.HashUtil.hashAdd(__h, this.userID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userName);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userNameEN);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userNameTC);
        __h = IceInternal.HashUtil.hashAdd(__h, this.departmentID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.mobileReport);
        __h = IceInternal.HashUtil.hashAdd(__h, this.pcReport);
        __h = IceInternal.HashUtil.hashAdd(__h, this.lastUpdate);
        return __h;
    }

    @Override
    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // A shallow copy, but every field is a primitive or an immutable String, so changing a
            // field on the clone never touches the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // Two ints, three strings, an int, two strings, then a long: __read must consume exactly
        // this sequence, or every later field is misread.
        __os.writeInt(this.userID);
        __os.writeString(this.userName);
        __os.writeString(this.userNameEN);
        __os.writeString(this.userNameTC);
        __os.writeInt(this.departmentID);
        __os.writeString(this.mobileReport);
        __os.writeString(this.pcReport);
        __os.writeLong(this.lastUpdate);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        this.userID = __is.readInt();
        this.userName = __is.readString();
        this.userNameEN = __is.readString();
        this.userNameTC = __is.readString();
        this.departmentID = __is.readInt();
        this.mobileReport = __is.readString();
        this.pcReport = __is.readString();
        this.lastUpdate = __is.readLong();
    }

    public int userID;

    public String userName;

    public String userNameEN;

    public String userNameTC;

    public int departmentID;

    public String mobileReport;

    public String pcReport;

    public long lastUpdate;

    /**
     * Java serialization matches this ID, and changing it rejects records serialized earlier.
     */
    public static final long serialVersionUID = -1431632519L;
}
