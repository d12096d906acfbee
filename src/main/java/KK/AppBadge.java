/*
 * Record of three strings and an int badge count that marshals to and from an Ice stream in
 * declaration order and compares by value. __write and __read share that order, and hashCode mixes
 * in the same fields that equals checks.
 */
package KK;

public class AppBadge implements java.lang.Cloneable, java.io.Serializable
{
    /**
     * Serialization version; changing it breaks loading of instances saved under the old value.
     */
    public static final long serialVersionUID = -14249142L;

    public String user;

    public int badge;

    public String version;

    public String message;

    public AppBadge()
    {
    }

    /**
     * A plain field copy with no checks; any string may be null.
     */
    public AppBadge(String user, int badge, String version, String message)
    {
        this.user = user;
        this.badge = badge;
        this.version = version;
        this.message = message;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        AppBadge _r = null;
        if(rhs instanceof AppBadge)
        {
            _r = (AppBadge)rhs;
        }

        if(_r != null)
        {
            // Each string follows the same rule: two nulls match, exactly one null fails, and
            // otherwise String.equals decides.
            if(user != _r.user && (user == null || _r.user == null || !user.equals(_r.user)))
            {
                return false;
            }
            if(badge != _r.badge)
            {
                return false;
            }
            if(version != _r.version && (version == null || _r.version == null || !version.equals(_r.version)))
            {
                return false;
            }
            if(message != _r.message && (message == null || _r.message == null || !message.equals(_r.message)))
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
        // The type name is hashed first, so other types with equal fields land on different
        // hashes.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AppBadge");
        __h = IceInternal.HashUtil.hashAdd(__h, user);
        __h = IceInternal.HashUtil.hashAdd(__h, badge);
        __h = IceInternal.HashUtil.hashAdd(__h, version);
        __h = IceInternal.HashUtil.hashAdd(__h, message);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // All fields are immutable strings or an int, so the shallow copy cannot share mutable
            // state.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // not thrown: this class implements Cloneable
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // The fields go out as string, int, string, string; AppBadgeListHelper relies on this
        // layout when it sizes its reads.
        __os.writeString(user);
        __os.writeInt(badge);
        __os.writeString(version);
        __os.writeString(message);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        user = __is.readString();
        badge = __is.readInt();
        version = __is.readString();
        message = __is.readString();
    }
}
