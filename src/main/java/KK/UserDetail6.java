/*
 * Carries the same profile fields as UserDetail plus positionEn, positionDesc and a
 * String-to-String ext map, seventeen fields in all, marshalled through Ice streams. The two new
 * strings sit right after position and the map comes last, so bytes written by one type don't line
 * up with the other's __read. __read mirrors __write, and equals and hashCode cover every field,
 * including the map.
 */
package KK;

public class UserDetail6 implements java.lang.Cloneable, java.io.Serializable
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

    public String positionEn;

    public String positionDesc;

    public String shortNo;

    public String region;

    public long birthday;

    public int userLevel;

    /**
     * Maps String keys to String values and is marshalled by ExtMapHelper as the last field.
     */
    public java.util.Map<String, String> ext;

    public UserDetail6()
    {
        // The Male default keeps sex non-null for __write; ext and every string start null.
        this.sex = EUserSex.Male;
    }

    /**
     * Keeps the map reference passed in, so later changes the caller makes to that map show
     * through in this object.
     */
    public UserDetail6(int userID, String fullSpell, String shortSpell, String source, String sourceID, String email, String phone, String telephone, EUserSex sex, String position, String positionEn, String positionDesc, String shortNo, String region, long birthday, int userLevel, java.util.Map<String, String> ext)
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
        this.positionEn = positionEn;
        this.positionDesc = positionDesc;
        this.shortNo = shortNo;
        this.region = region;
        this.birthday = birthday;
        this.userLevel = userLevel;
        this.ext = ext;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        UserDetail6 _r = null;
        if(rhs instanceof UserDetail6)
        {
            _r = (UserDetail6)rhs;
        }

        // Checks run in declaration order and stop at the first mismatch.
        if(_r != null)
        {
            if(userID != _r.userID)
            {
                return false;
            }
            // The same reference, or both null, passes; otherwise both must be non-null and equal
            // by content, so null never matches a non-null string.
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
            // positionEn and positionDesc follow the same rule; they are, with ext, the fields
            // UserDetail lacks.
            if(positionEn != _r.positionEn)
            {
                if(positionEn == null || _r.positionEn == null || !positionEn.equals(_r.positionEn))
                {
                    return false;
                }
            }
            if(positionDesc != _r.positionDesc)
            {
                if(positionDesc == null || _r.positionDesc == null || !positionDesc.equals(_r.positionDesc))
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
            if(birthday != _r.birthday)
            {
                return false;
            }
            if(userLevel != _r.userLevel)
            {
                return false;
            }
            // Map.equals compares entries, so a map holding "a" mapped to "1" equals any other map
            // with just that entry, whatever its class or insertion order; a null map matches only
            // null.
            if(ext != _r.ext)
            {
                if(ext == null || _r.ext == null || !ext.equals(_r.ext))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        int __h = 5381;
        // The UserDetail6 type id tends to keep these hashes apart from a UserDetail with the same
        // shared field values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UserDetail6");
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
        __h = IceInternal.HashUtil.hashAdd(__h, positionEn);
        __h = IceInternal.HashUtil.hashAdd(__h, positionDesc);
        __h = IceInternal.HashUtil.hashAdd(__h, shortNo);
        __h = IceInternal.HashUtil.hashAdd(__h, region);
        __h = IceInternal.HashUtil.hashAdd(__h, birthday);
        __h = IceInternal.HashUtil.hashAdd(__h, userLevel);
        // The map is folded in last, matching its place in equals.
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy, so the clone shares the ext map, and putting an entry into one map
            // changes the other.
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
        // Wire layout: an int, seven strings, sex, five strings, a long, an int, then the map.
        __os.writeInt(userID);
        __os.writeString(fullSpell);
        __os.writeString(shortSpell);
        __os.writeString(source);
        __os.writeString(sourceID);
        __os.writeString(email);
        __os.writeString(phone);
        __os.writeString(telephone);
        // sex must be non-null here because its __write is called directly.
        sex.__write(__os);
        __os.writeString(position);
        __os.writeString(positionEn);
        __os.writeString(positionDesc);
        __os.writeString(shortNo);
        __os.writeString(region);
        __os.writeLong(birthday);
        __os.writeInt(userLevel);
        // ExtMapHelper writes the map; it must stay last so that __read finds it after userLevel.
        ExtMapHelper.write(__os, ext);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        // Reads in exactly the __write order and overwrites every field, including ext, which is
        // replaced by whatever ExtMapHelper.read returns.
        userID = __is.readInt();
        fullSpell = __is.readString();
        shortSpell = __is.readString();
        source = __is.readString();
        sourceID = __is.readString();
        email = __is.readString();
        phone = __is.readString();
        telephone = __is.readString();
        sex = EUserSex.__read(__is);
        position = __is.readString();
        // The two extra position strings are read right after position, matching __write.
        positionEn = __is.readString();
        positionDesc = __is.readString();
        shortNo = __is.readString();
        region = __is.readString();
        birthday = __is.readLong();
        userLevel = __is.readInt();
        ext = ExtMapHelper.read(__is);
    }

    /**
     * Fixed so Java serialization can read UserDetail6 objects written earlier with this class;
     * changing it breaks that.
     */
    public static final long serialVersionUID = -1706196209L;
}
