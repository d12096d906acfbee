/*
 * Holds profile fields, including spellings, source, contact strings, sex, position, short number,
 * region, a long birthday and an int level, and marshals them through Ice streams. __write emits
 * the fields in declaration order and __read reads them back in that same order. Adding or moving
 * a field therefore means changing both methods, along with every peer that decodes this layout.
 * equals and hashCode cover all fourteen fields.
 */
package KK;

public class UserDetail implements java.lang.Cloneable, java.io.Serializable
{
    public int userID;

    public String fullSpell;

    public String shortSpell;

    public String source;

    public String sourceID;

    public String email;

    public String phone;

    public String telephone;

    public EUserSex sex;

    public String position;

    public String shortNo;

    public String region;

    public long birthday;

    public int userLevel;

    public UserDetail()
    {
        // Male is the default so that sex is non-null when __write calls sex.__write; every string
        // field starts null.
        this.sex = EUserSex.Male;
    }

    /**
     * Stores the arguments without copying or checking them, so sex must not be null if the object
     * will later be written.
     */
    public UserDetail(int userID, String fullSpell, String shortSpell, String source, String sourceID, String email, String phone, String telephone, EUserSex sex, String position, String shortNo, String region, long birthday, int userLevel)
    {
        this.userID = userID;
        this.fullSpell = fullSpell;
        this.shortSpell = shortSpell;
        this.source = source;
        this.sourceID = sourceID;
        this.email = email;
        this.phone = phone;
        this.telephone = telephone;
        this.sex = sex;
        this.position = position;
        this.shortNo = shortNo;
        this.region = region;
        this.birthday = birthday;
        this.userLevel = userLevel;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        UserDetail _r = null;
        if(rhs instanceof UserDetail)
        {
            _r = (UserDetail)rhs;
        }

        // Fields are checked in declaration order, and the first mismatch returns false; ints and
        // longs compare directly.
        if(_r != null)
        {
            if(userID != _r.userID)
            {
                return false;
            }
            // Every String field follows the same rule: the same reference, including both null,
            // passes; otherwise both must be non-null and equal by content, so null never matches
            // a non-null string.
            if(fullSpell != _r.fullSpell)
            {
                if(fullSpell == null || _r.fullSpell == null || !fullSpell.equals(_r.fullSpell))
                {
                    return false;
                }
            }
            if(shortSpell != _r.shortSpell)
            {
                if(shortSpell == null || _r.shortSpell == null || !shortSpell.equals(_r.shortSpell))
                {
                    return false;
                }
            }
            if(source != _r.source)
            {
                if(source == null || _r.source == null || !source.equals(_r.source))
                {
                    return false;
                }
            }
            if(sourceID != _r.sourceID)
            {
                if(sourceID == null || _r.sourceID == null || !sourceID.equals(_r.sourceID))
                {
                    return false;
                }
            }
            if(email != _r.email)
            {
                if(email == null || _r.email == null || !email.equals(_r.email))
                {
                    return false;
                }
            }
            if(phone != _r.phone)
            {
                if(phone == null || _r.phone == null || !phone.equals(_r.phone))
                {
                    return false;
                }
            }
            if(telephone != _r.telephone)
            {
                if(telephone == null || _r.telephone == null || !telephone.equals(_r.telephone))
                {
                    return false;
                }
            }
            // sex follows the same null-safe rule, so one null side makes the details unequal.
            if(sex != _r.sex)
            {
                if(sex == null || _r.sex == null || !sex.equals(_r.sex))
                {
                    return false;
                }
            }
            if(position != _r.position)
            {
                if(position == null || _r.position == null || !position.equals(_r.position))
                {
                    return false;
                }
            }
            if(shortNo != _r.shortNo)
            {
                if(shortNo == null || _r.shortNo == null || !shortNo.equals(_r.shortNo))
                {
                    return false;
                }
            }
            if(region != _r.region)
            {
                if(region == null || _r.region == null || !region.equals(_r.region))
                {
                    return false;
                }
            }
            // birthday is compared as a raw long.
            if(birthday != _r.birthday)
            {
                return false;
            }
            if(userLevel != _r.userLevel)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        int __h = 5381;
        // Starting from a fixed seed and the type-id string, each field is folded in the same
        // order equals checks them, so the fields that decide equality are the ones hashed.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UserDetail");
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, fullSpell);
        __h = IceInternal.HashUtil.hashAdd(__h, shortSpell);
        __h = IceInternal.HashUtil.hashAdd(__h, source);
        __h = IceInternal.HashUtil.hashAdd(__h, sourceID);
        __h = IceInternal.HashUtil.hashAdd(__h, email);
        __h = IceInternal.HashUtil.hashAdd(__h, phone);
        __h = IceInternal.HashUtil.hashAdd(__h, telephone);
        __h = IceInternal.HashUtil.hashAdd(__h, sex);
        __h = IceInternal.HashUtil.hashAdd(__h, position);
        __h = IceInternal.HashUtil.hashAdd(__h, shortNo);
        __h = IceInternal.HashUtil.hashAdd(__h, region);
        __h = IceInternal.HashUtil.hashAdd(__h, birthday);
        __h = IceInternal.HashUtil.hashAdd(__h, userLevel);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy, so the clone shares every String and EUserSex reference with the
            // original.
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
        // The order here is the wire layout: an int, seven strings, sex, three strings, a long and
        // an int.
        __os.writeInt(userID);
        __os.writeString(fullSpell);
        __os.writeString(shortSpell);
        __os.writeString(source);
        __os.writeString(sourceID);
        __os.writeString(email);
        __os.writeString(phone);
        __os.writeString(telephone);
        // sex must be non-null at this point, since its own __write is called on it.
        sex.__write(__os);
        __os.writeString(position);
        __os.writeString(shortNo);
        __os.writeString(region);
        __os.writeLong(birthday);
        __os.writeInt(userLevel);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        // Must mirror __write exactly; reading in any other order would put stream data into the
        // wrong fields.
        userID = __is.readInt();
        fullSpell = __is.readString();
        shortSpell = __is.readString();
        source = __is.readString();
        sourceID = __is.readString();
        email = __is.readString();
        phone = __is.readString();
        telephone = __is.readString();
        // EUserSex.__read supplies the sex value, replacing the Male default set by the
        // constructor.
        sex = EUserSex.__read(__is);
        position = __is.readString();
        shortNo = __is.readString();
        region = __is.readString();
        birthday = __is.readLong();
        userLevel = __is.readInt();
    }

    /**
     * Fixed serialVersionUID for Java serialization; changing it makes UserDetail objects
     * serialized earlier unreadable.
     */
    public static final long serialVersionUID = 458505933L;
}
