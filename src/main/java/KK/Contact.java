/*
 * Holds one contact entry as a value type: an int id, a type enum, a state enum, a userConfig
 * string and a long lastUpdate. equals and hashCode cover all five fields, and clone is shallow.
 * __write/__read encode the fields in declaration order, with each enum writing itself and being
 * decoded by its own static __read.
 */
package KK;

public class Contact implements java.lang.Cloneable, java.io.Serializable
{
    public int contactID;

    public EContactType contactType;

    public EState contactState;

    public String userConfig;

    public long lastUpdate;

    /**
     * Only this constructor fills in defaults (ContactUser, Valid), so a default-built Contact has
     * non-null enums for __write. userConfig stays null and the numbers stay 0.
     */
    public Contact()
    {
        this.contactType = KK.EContactType.ContactUser;
        this.contactState = KK.EState.Valid;
    }

    /**
     * Uses the enum arguments as given; nothing replaces a null with the defaults.
     */
    public Contact(int contactID, EContactType contactType, EState contactState, String userConfig, long lastUpdate)
    {
        this.contactID = contactID;
        this.contactType = contactType;
        this.contactState = contactState;
        this.userConfig = userConfig;
        this.lastUpdate = lastUpdate;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        Contact _r = null;
        try
        {
            _r = (Contact)rhs;
        }
        catch(ClassCastException ex)
        {
        }

        if(_r != null)
        {
            if(contactID != _r.contactID)
            {
                return false;
            }
            // Enum fields go through the same reference-then-equals check as strings. For enum
            // constants, equals is identity, so the reference test already decides.
            if(contactType != _r.contactType)
            {
                if(contactType == null || _r.contactType == null || !contactType.equals(_r.contactType))
                {
                    return false;
                }
            }
            if(contactState != _r.contactState)
            {
                if(contactState == null || _r.contactState == null || !contactState.equals(_r.contactState))
                {
                    return false;
                }
            }
            if(userConfig != _r.userConfig)
            {
                if(userConfig == null || _r.userConfig == null || !userConfig.equals(_r.userConfig))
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

    @Override
    public int hashCode()
    {
        // Mixes the type id and then the five fields in declaration order into the seed.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::Contact");
        __h = IceInternal.HashUtil.hashAdd(__h, contactID);
        __h = IceInternal.HashUtil.hashAdd(__h, contactType);
        __h = IceInternal.HashUtil.hashAdd(__h, contactState);
        __h = IceInternal.HashUtil.hashAdd(__h, userConfig);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy; the enums and userConfig are shared, and all of them are immutable.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * Calls __write on both enum fields directly, so they must be non-null when this runs. The
     * default constructor ensures that; the full constructor depends on its arguments.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(contactID);
        contactType.__write(__os);
        contactState.__write(__os);
        __os.writeString(userConfig);
        __os.writeLong(lastUpdate);
    }

    /**
     * Replaces every field from the stream, including the enums, whatever the constructor set.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        contactID = __is.readInt();
        contactType = EContactType.__read(__is);
        contactState = EState.__read(__is);
        userConfig = __is.readString();
        lastUpdate = __is.readLong();
    }

    /**
     * Java serialization version only; it does not affect the BasicStream layout.
     */
    public static final long serialVersionUID = 835986574L;
}
