/*
 * Carries one person's record as a value that Ice marshals field by field and that Java can
 * compare, hash, clone and serialize. __write and __read must list the eleven fields in the same
 * order, and equals and hashCode must cover the same set, so a new field has to be added in all
 * four places.
 */
package KK;

import java.io.Serializable;




public class GroupPerson implements Cloneable, Serializable
{
    /**
     * Only sex and state get defaults; they are the two fields __write dereferences, so a
     * default-built person marshals without a NullPointerException.
     */
    public GroupPerson()
    {
        this.sex = EUserSex.Male;
        this.state = EState.Valid;
    }
    
    /**
     * References are stored without copying or checks, so a null sex or state passed here makes
     * __write fail later.
     */
    public GroupPerson(int userID, int departmentID, String userName, String userNameEN, String userNameTC, String fullSpell, String shortSpell, String icon, EUserSex sex, EState state, long lastUpdate)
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
        this.lastUpdate = lastUpdate;
    }
    
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GroupPerson _r = null;
        // instanceof is false for null, so equals(null) returns false through the final branch.
        if(rhs instanceof GroupPerson)
        {
            _r = (GroupPerson)rhs;
        }
        
        if(_r != null)
        {
            // Primitive fields compare with !=, and the two ints are checked first, so a mismatch
            // there ends the comparison before any string is compared.
            if(this.userID != _r.userID)
            {
                return false;
            }
            if(this.departmentID != _r.departmentID)
            {
                return false;
            }
            // Strings use a null-safe test: the same reference or both null counts as equal, one
            // null does not. Example: userName null on both sides passes, while "a" against null
            // fails.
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
            // Enums use the same null-safe pattern, so two persons whose state is null on both
            // sides still compare equal on that field.
            if(this.sex != _r.sex && (this.sex == null || _r.sex == null || !this.sex.equals(_r.sex)))
            {
                return false;
            }
            if(this.state != _r.state && (this.state == null || _r.state == null || !this.state.equals(_r.state)))
            {
                return false;
            }
            if(this.lastUpdate != _r.lastUpdate)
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
        // The hash starts from 5381 and folds in the type id, then each field equals checks in the
        // same order, so equal persons give equal hashes.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GroupPerson");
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
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }
    
    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: strings and enums are shared with the original, but since neither can
            // be changed in place, assigning new values to the copy's fields does not affect the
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
        // Wire layout is two ints, six strings, the two enums, then the long; __read below must
        // stay in step with this order.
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
        __os.writeLong(this.lastUpdate);
    }
    
    public void
    __read(IceInternal.BasicStream __is)
    {
        // Fields are overwritten in place, so __read can refill a reused instance; it expects
        // exactly the layout __write produces.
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
        this.lastUpdate = __is.readLong();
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
    
    public long lastUpdate;
    
    public static final long serialVersionUID = -1569606703L;
}
