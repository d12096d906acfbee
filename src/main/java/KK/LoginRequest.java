/*
 * Carries a device ID, user name, password, corp ID and presence as one value, with field-by-field
 * equality and hashing and a shallow clone. __write and __read move the five fields to and from an
 * Ice BasicStream in one fixed order. __read has to consume exactly what __write produced, so the
 * two methods must change together.
 */
package KK;

public class LoginRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public String user;

    public String password;

    public int corpID;

    public EPresence userPresence;

    /**
     * Starts userPresence at Offline rather than null, so a default instance can go through
     * __write, which calls a method on that field.
     */
    public LoginRequest()
    {
        this.userPresence = EPresence.Offline;
    }

    public LoginRequest(int deviceID, String user, String password, int corpID, EPresence userPresence)
    {
        this.deviceID = deviceID;
        this.user = user;
        this.password = password;
        this.corpID = corpID;
        this.userPresence = userPresence;
    }

    /**
     * Matches only another LoginRequest whose five fields all agree. Strings and the presence
     * compare by reference first, then by equals, so two null users match but null against "a"
     * does not.
     */
    @Override
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        LoginRequest r = null;
        if(rhs instanceof LoginRequest)
        {
            r = (LoginRequest)rhs;
        }

        if(r != null)
        {
            if(this.deviceID != r.deviceID)
            {
                return false;
            }
            if(this.user != r.user)
            {
                if(this.user == null || r.user == null || !this.user.equals(r.user))
                {
                    return false;
                }
            }
            if(this.password != r.password)
            {
                if(this.password == null || r.password == null || !this.password.equals(r.password))
                {
                    return false;
                }
            }
            if(this.corpID != r.corpID)
            {
                return false;
            }
            if(this.userPresence != r.userPresence)
            {
                if(this.userPresence == null || r.userPresence == null || !this.userPresence.equals(r.userPresence))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    @Override
    public int
    hashCode()
    {
        // Seeds with 5381 and the type ID, then folds in the fields in the order equals checks
        // them, so equal requests give equal hashes.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::LoginRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, this.deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.user);
        __h = IceInternal.HashUtil.hashAdd(__h, this.password);
        __h = IceInternal.HashUtil.hashAdd(__h, this.corpID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userPresence);
        return __h;
    }

    @Override
    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy that shares the String and EPresence references. The catch is never
            // reached, since the class implements Cloneable.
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
        __os.writeInt(this.deviceID);
        __os.writeString(this.user);
        __os.writeString(this.password);
        __os.writeInt(this.corpID);
        // Throws NullPointerException if userPresence is null, because the enum value writes
        // itself.
        this.userPresence.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        this.deviceID = __is.readInt();
        this.user = __is.readString();
        this.password = __is.readString();
        this.corpID = __is.readInt();
        this.userPresence = EPresence.__read(__is);
    }

    /**
     * Java serialization checks this ID, and changing it stops earlier serialized requests from
     * loading.
     */
    public static final long serialVersionUID = 647323630L;
}
