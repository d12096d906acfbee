/*
 * Holds one user's summary record as a value type with field-by-field equality and hashing, a
 * shallow clone, and Ice stream encoding. __write and __read walk the same ten fields in the same
 * order (int, six strings, int, state, long), so adding or reordering a field means changing both
 * together, along with equals and hashCode. The no-argument constructor sets userState so that a
 * new instance never holds a null state.
 */
package KK;

public class UserSummary implements java.lang.Cloneable, java.io.Serializable
{
    public int userID;

    public String userName;

    public String userNameTC;

    public String eName;

    public String loginName;

    public String signature;

    public String icon;

    public int departmentID;

    /**
     * Must be non-null when __write runs, because it is encoded by calling its own __write.
     */
    public EState userState;

    public long lastUpdate;

    /**
     * Only userState gets a default; the ints and the long start at 0 and the strings at null.
     */
    public UserSummary()
    {
        this.userState = EState.Valid;
    }

    public UserSummary(int userID, String userName, String userNameTC, String eName, String loginName, String signature, String icon, int departmentID, EState userState, long lastUpdate)
    {
        this.userID = userID;
        this.userName = userName;
        this.userNameTC = userNameTC;
        this.eName = eName;
        this.loginName = loginName;
        this.signature = signature;
        this.icon = icon;
        this.departmentID = departmentID;
        this.userState = userState;
        this.lastUpdate = lastUpdate;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        // The same reference is equal at once; a null or non-UserSummary rhs leaves _r null and
        // ends in the final return false.
        if(this == rhs)
        {
            return true;
        }
        UserSummary _r = null;
        // A failed cast is swallowed instead of thrown, so comparing with another type returns
        // false rather than failing.
        try 
        {
            _r = (UserSummary)rhs;
        }
        catch(ClassCastException ex) 
        {
        }

        if(_r != null)
        {
            if(userID != _r.userID)
            {
                return false;
            }
            // Two strings match when they are the same reference, both null, or equal by value;
            // one null and one non-null is unequal, and the same rule repeats for each string
            // field below.
            if(userName != _r.userName)
            {
                if(userName == null || _r.userName == null || !userName.equals(_r.userName))
                {
                    return false;
                }
            }
            if(userNameTC != _r.userNameTC)
            {
                if(userNameTC == null || _r.userNameTC == null || !userNameTC.equals(_r.userNameTC))
                {
                    return false;
                }
            }
            if(eName != _r.eName)
            {
                if(eName == null || _r.eName == null || !eName.equals(_r.eName))
                {
                    return false;
                }
            }
            if(loginName != _r.loginName)
            {
                if(loginName == null || _r.loginName == null || !loginName.equals(_r.loginName))
                {
                    return false;
                }
            }
            if(signature != _r.signature)
            {
                if(signature == null || _r.signature == null || !signature.equals(_r.signature))
                {
                    return false;
                }
            }
            if(icon != _r.icon)
            {
                if(icon == null || _r.icon == null || !icon.equals(_r.icon))
                {
                    return false;
                }
            }
            if(departmentID != _r.departmentID)
            {
                return false;
            }
            // Enum constants compare by reference, so any difference here, including exactly one
            // side being null, returns false.
            if(userState != _r.userState)
            {
                if(userState == null || _r.userState == null || !userState.equals(_r.userState))
                {
                    return false;
                }
            }
            if(lastUpdate != _r.lastUpdate)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Starts from 5381, mixes in the type id string, then every field that equals compares, so
        // objects that are equal get equal hashes.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UserSummary");
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userName);
        __h = IceInternal.HashUtil.hashAdd(__h, userNameTC);
        __h = IceInternal.HashUtil.hashAdd(__h, eName);
        __h = IceInternal.HashUtil.hashAdd(__h, loginName);
        __h = IceInternal.HashUtil.hashAdd(__h, signature);
        __h = IceInternal.HashUtil.hashAdd(__h, icon);
        __h = IceInternal.HashUtil.hashAdd(__h, departmentID);
        __h = IceInternal.HashUtil.hashAdd(__h, userState);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone makes a shallow copy that shares the string and state references;
            // because the class implements Cloneable the catch is not reached and o is not null.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // This write order is the wire format, and __read must consume the fields in exactly this
        // sequence.
        __os.writeInt(userID);
        __os.writeString(userName);
        __os.writeString(userNameTC);
        __os.writeString(eName);
        __os.writeString(loginName);
        __os.writeString(signature);
        __os.writeString(icon);
        __os.writeInt(departmentID);
        userState.__write(__os);
        __os.writeLong(lastUpdate);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        userID = __is.readInt();
        userName = __is.readString();
        userNameTC = __is.readString();
        eName = __is.readString();
        loginName = __is.readString();
        signature = __is.readString();
        icon = __is.readString();
        departmentID = __is.readInt();
        // EState.__read decodes the value written by userState.__write, in the same position in
        // the field order.
        userState = EState.__read(__is);
        lastUpdate = __is.readLong();
    }

    public static final long serialVersionUID = -1429297760L;
}
