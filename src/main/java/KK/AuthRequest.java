/*
 * Holds a login request, made up of a device ID, a user name, a password and a corporation ID, and
 * encodes it on an Ice stream as int, string, string, int. __write and __read must keep that
 * order; equals and hashCode visit the same four fields, and clone copies them shallowly.
 */
package KK;

/**
 * 用户登录
 * 
 **/
public class AuthRequest implements Cloneable, java.io.Serializable
{
    /** 设备ID **/
    public int deviceID;

    /** 用户名 **/
    public String user;

    /** 密码 **/
    public String password;

    /** 企业ID **/
    public int corpID;

    /**
     * Both strings start null and both IDs at zero.
     */
    public AuthRequest()
    {
    }

    public AuthRequest(int deviceID, String user, String password, int corpID)
    {
        this.deviceID = deviceID;
        this.user = user;
        this.password = password;
        this.corpID = corpID;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if (this == rhs)
        {
            return true;
        }
        AuthRequest _r = null;
        try
        {
            _r = (AuthRequest) rhs;
        }
        catch (ClassCastException ex)
        {
        }

        if (_r != null)
        {
            if (deviceID != _r.deviceID)
            {
                return false;
            }
            // String fields match when they are the same reference, both null, or equal by
            // String.equals.
            if (user != _r.user && (user == null || _r.user == null || !user.equals(_r.user)))
            {
                return false;
            }
            if (password != _r.password && (password == null || _r.password == null || !password.equals(_r.password)))
            {
                return false;
            }
            if (corpID != _r.corpID)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int __h = 5381;
        // Seeds the hash with the type name, then folds in the four fields in equals order, so
        // equal requests hash alike.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AuthRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, user);
        __h = IceInternal.HashUtil.hashAdd(__h, password);
        __h = IceInternal.HashUtil.hashAdd(__h, corpID);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Cannot fail because the class implements Cloneable; the copy shares the immutable
            // strings.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // The two strings sit between the two ints; a reader must follow this exact sequence.
        __os.writeInt(deviceID);
        __os.writeString(user);
        __os.writeString(password);
        __os.writeInt(corpID);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        user = __is.readString();
        password = __is.readString();
        corpID = __is.readInt();
    }

    /**
     * Java serialization version tag; altering it stops earlier serialized forms from loading.
     */
    public static final long serialVersionUID = -636077398L;
}
