/*
 * Holds a single-sign-on login request: a device ID, a token string, a corp ID and the presence
 * the user should take on. The fields travel through an Ice stream in the order deviceID, token,
 * corpID, userPresence, and __read must match that order. The no-argument constructor sets the
 * presence to Offline, so a default instance already has the non-null enum that __write needs.
 * equals compares the string and the enum null-safely, and hashCode folds in the same fields.
 */
package KK;

public class SsoLoginRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public String token;

    public int corpID;

    public EPresence userPresence;

    public SsoLoginRequest()
    {
        // __write calls userPresence.__write, so a null presence would throw NullPointerException;
        // this default avoids that for a new instance.
        this.userPresence = EPresence.Offline;
    }

    public SsoLoginRequest(int deviceID, String token, int corpID, EPresence userPresence)
    {
        this.deviceID = deviceID;
        this.token = token;
        this.corpID = corpID;
        this.userPresence = userPresence;
    }

    public boolean equals(java.lang.Object rhsO)
    {
        if(this == rhsO)
        {
            return true;
        }
        SsoLoginRequest _r = null;
        if(rhsO instanceof SsoLoginRequest)
        {
            _r = (SsoLoginRequest)rhsO;
        }

        if(_r != null)
        {
            if(deviceID != _r.deviceID)
            {
                return false;
            }
            // Returns false only when the references differ and the two tokens are not both
            // non-null with equal contents; two null tokens count as equal.
            if(token != _r.token && (token == null || _r.token == null || !token.equals(_r.token)))
            {
                return false;
            }
            if(corpID != _r.corpID)
            {
                return false;
            }
            // The enum is checked the same way, so two null presences match, while null against
            // Offline does not.
            if(userPresence != _r.userPresence && (userPresence == null || _r.userPresence == null || !userPresence.equals(_r.userPresence)))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SsoLoginRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, token);
        __h = IceInternal.HashUtil.hashAdd(__h, corpID);
        __h = IceInternal.HashUtil.hashAdd(__h, userPresence);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // cannot happen, the class implements Cloneable
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeString(token);
        __os.writeInt(corpID);
        // The enum writes itself, and EPresence.__read in __read decodes it at the same position.
        userPresence.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        token = __is.readString();
        corpID = __is.readInt();
        userPresence = EPresence.__read(__is);
    }

    public static final long serialVersionUID = 1811732371L;
}
