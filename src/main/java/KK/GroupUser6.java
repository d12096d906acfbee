/*
 * Carries one group user's record, the same fields as GroupPerson plus an int role and a string
 * map of extras, as an Ice-marshalled value that Java can compare, hash, clone and serialize. The
 * thirteen fields travel in one fixed order shared by __write and __read, and equals and hashCode
 * cover the same thirteen, so any change must touch all four methods together.
 */
package KK;

import java.io.Serializable;




public class GroupUser6 implements Cloneable, Serializable
{
    /**
     * Defaults are given only to sex and state, the enum fields that __write dereferences; role
     * stays 0 and ext stays null.
     */
    public GroupUser6()
    {
        this.sex = EUserSex.Male;
        this.state = EState.Valid;
    }
    
    /**
     * Takes references as given, including the map, so later changes to the caller's map show
     * through ext.
     */
    public GroupUser6(int userID, int departmentID, String userName, String userNameEN, String userNameTC, String fullSpell, String shortSpell, String icon, EUserSex sex, EState state, int role, long lastUpdate, java.util.Map<String, String> ext)
    {
        this.userID = userID;
        this.departmentID = departmentID;
        this.userName = userName;
        this.userNameEN = userNameEN;
        this.userNameTC = userNameTC;
        this.fullSpell = fullSpell;
        this.shortSpell = shortSpell;
        this.icon = icon;
        this.sex = sex;
        this.state = state;
        this.role = role;
        this.lastUpdate = lastUpdate;
        this.ext = ext;
    }
    
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GroupUser6 _r = null;
        // Null or an object of any other class skips the field checks and ends in false.
        if(rhs instanceof GroupUser6)
        {
            _r = (GroupUser6)rhs;
        }
        
        if(_r != null)
        {
            if(this.userID != _r.userID)
            {
                return false;
            }
            if(this.departmentID != _r.departmentID)
            {
                return false;
            }
            if(this.userName != _r.userName && (this.userName == null || _r.userName == null || !this.userName.equals(_r.userName)))
            {
                return false;
            }
            if(this.userNameEN != _r.userNameEN && (this.userNameEN == null || _r.userNameEN == null || !this.userNameEN.equals(_r.userNameEN)))
            {
                return false;
            }
            if(this.userNameTC != _r.userNameTC && (this.userNameTC == null || _r.userNameTC == null || !this.userNameTC.equals(_r.userNameTC)))
            {
                return false;
            }
            if(this.fullSpell != _r.fullSpell && (this.fullSpell == null || _r.fullSpell == null || !this.fullSpell.equals(_r.fullSpell)))
            {
                return false;
            }
            if(this.shortSpell != _r.shortSpell && (this.shortSpell == null || _r.shortSpell == null || !this.shortSpell.equals(_r.shortSpell)))
            {
                return false;
            }
            if(this.icon != _r.icon && (this.icon == null || _r.icon == null || !this.icon.equals(_r.icon)))
            {
                return false;
            }
            // Enum fields use the same null-safe test as the strings: they are equal when both are
            // null or when the values are equal.
            if(this.sex != _r.sex && (this.sex == null || _r.sex == null || !this.sex.equals(_r.sex)))
            {
                return false;
            }
            if(this.state != _r.state && (this.state == null || _r.state == null || !this.state.equals(_r.state)))
            {
                return false;
            }
            // role is a plain int, so it is compared with != rather than with the null-safe
            // pattern.
            if(this.role != _r.role)
            {
                return false;
            }
            if(this.lastUpdate != _r.lastUpdate)
            {
                return false;
            }
            // ext matches by Map.equals, so maps with identical entries are equal even when they
            // are different objects, and an empty map never equals null.
            if(this.ext != _r.ext && (this.ext == null || _r.ext == null || !this.ext.equals(_r.ext)))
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
        // Seeds with 5381, mixes in the type id, then all thirteen fields in the order equals
        // uses, keeping equal users at equal hashes.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GroupUser6");
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, departmentID);
        __h = IceInternal.HashUtil.hashAdd(__h, userName);
        __h = IceInternal.HashUtil.hashAdd(__h, userNameEN);
        __h = IceInternal.HashUtil.hashAdd(__h, userNameTC);
        __h = IceInternal.HashUtil.hashAdd(__h, fullSpell);
        __h = IceInternal.HashUtil.hashAdd(__h, shortSpell);
        __h = IceInternal.HashUtil.hashAdd(__h, icon);
        __h = IceInternal.HashUtil.hashAdd(__h, sex);
        __h = IceInternal.HashUtil.hashAdd(__h, state);
        __h = IceInternal.HashUtil.hashAdd(__h, role);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }
    
    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // super.clone copies field values only, so the clone and the original share one ext
            // map instance.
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
        // Wire order is two ints, six strings, two enums, role, lastUpdate, then the map; __read
        // must consume the same sequence.
        __os.writeInt(this.userID);
        __os.writeInt(this.departmentID);
        __os.writeString(this.userName);
        __os.writeString(this.userNameEN);
        __os.writeString(this.userNameTC);
        __os.writeString(this.fullSpell);
        __os.writeString(this.shortSpell);
        __os.writeString(this.icon);
        this.sex.__write(__os);
        this.state.__write(__os);
        // role sits between state and lastUpdate on the wire, so moving this line without the
        // matching readInt in __read shifts every later field.
        __os.writeInt(this.role);
        __os.writeLong(this.lastUpdate);
        ExtMapHelper.write(__os, this.ext);
    }
    
    public void
    __read(IceInternal.BasicStream __is)
    {
        // Each field is overwritten from the stream, so a reused instance is fully replaced, ext
        // included.
        this.userID = __is.readInt();
        this.departmentID = __is.readInt();
        this.userName = __is.readString();
        this.userNameEN = __is.readString();
        this.userNameTC = __is.readString();
        this.fullSpell = __is.readString();
        this.shortSpell = __is.readString();
        this.icon = __is.readString();
        this.sex = EUserSex.__read(__is);
        this.state = EState.__read(__is);
        this.role = __is.readInt();
        this.lastUpdate = __is.readLong();
        this.ext = ExtMapHelper.read(__is);
    }
    
    public int userID;
    
    public int departmentID;
    
    public String userName;
    
    public String userNameEN;
    
    public String userNameTC;
    
    public String fullSpell;
    
    public String shortSpell;
    
    public String icon;
    
    public EUserSex sex;
    
    public EState state;
    
    public int role;
    
    public long lastUpdate;
    
    public java.util.Map<String, String> ext;
    
    public static final long serialVersionUID = 1485511486L;
}
