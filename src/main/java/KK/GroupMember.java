/*
 * Carries one group member's record as a value that Ice marshals field by field and that Java can
 * compare, hash, clone and serialize. __write and __read walk the ten fields in one fixed order,
 * so they must be changed together and must match the peer's layout. equals and hashCode cover the
 * same ten fields, so equal members hash alike.
 */
package KK;

import java.io.Serializable;




public class GroupMember implements Cloneable, Serializable
{
    /**
     * Sets the four enum fields to defaults so a fresh object can go straight to __write, which
     * calls __write on each enum and would throw NullPointerException on a null one; strings and
     * numbers keep Java defaults.
     */
    public GroupMember()
    {
        this.sex = EUserSex.Male;
        this.memberType = EGroupMemberType.GroupUser;
        this.state = EState.Valid;
        this.role = ERole.Member;
    }
    
    /**
     * Stores the given references as they are, so passing null for any enum here leaves __write
     * unable to run.
     */
    public GroupMember(int memberID, String memberName, String memberNameEN, String memberNameTC, String icon, EUserSex sex, EGroupMemberType memberType, EState state, ERole role, long lastUpdate)
    {
        this.memberID = memberID;
        this.memberName = memberName;
        this.memberNameEN = memberNameEN;
        this.memberNameTC = memberNameTC;
        this.icon = icon;
        this.sex = sex;
        this.memberType = memberType;
        this.state = state;
        this.role = role;
        this.lastUpdate = lastUpdate;
    }
    
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GroupMember _r = null;
        if(rhs instanceof GroupMember)
        {
            _r = (GroupMember)rhs;
        }
        
        // Null or any object that is not a GroupMember leaves _r null and falls through to false.
        if(_r != null)
        {
            if(this.memberID != _r.memberID)
            {
                return false;
            }
            // Each reference field matches when both sides are the same reference, including both
            // null, or both are non-null and equal; one null against one set value is a mismatch.
            if(this.memberName != _r.memberName && (this.memberName == null || _r.memberName == null || !this.memberName.equals(_r.memberName)))
            {
                return false;
            }
            if(this.memberNameEN != _r.memberNameEN && (this.memberNameEN == null || _r.memberNameEN == null || !this.memberNameEN.equals(_r.memberNameEN)))
            {
                return false;
            }
            if(this.memberNameTC != _r.memberNameTC && (this.memberNameTC == null || _r.memberNameTC == null || !this.memberNameTC.equals(_r.memberNameTC)))
            {
                return false;
            }
            if(this.icon != _r.icon && (this.icon == null || _r.icon == null || !this.icon.equals(_r.icon)))
            {
                return false;
            }
            if(this.sex != _r.sex && (this.sex == null || _r.sex == null || !this.sex.equals(_r.sex)))
            {
                return false;
            }
            if(this.memberType != _r.memberType && (this.memberType == null || _r.memberType == null || !this.memberType.equals(_r.memberType)))
            {
                return false;
            }
            if(this.state != _r.state && (this.state == null || _r.state == null || !this.state.equals(_r.state)))
            {
                return false;
            }
            if(this.role != _r.role && (this.role == null || _r.role == null || !this.role.equals(_r.role)))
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
        // Seeds with 5381 and mixes in the type id before the fields, then exactly the fields
        // equals compares, in the same order, so equal members give equal hashes.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GroupMember");
        __h = IceInternal.HashUtil.hashAdd(__h, memberID);
        __h = IceInternal.HashUtil.hashAdd(__h, memberName);
        __h = IceInternal.HashUtil.hashAdd(__h, memberNameEN);
        __h = IceInternal.HashUtil.hashAdd(__h, memberNameTC);
        __h = IceInternal.HashUtil.hashAdd(__h, icon);
        __h = IceInternal.HashUtil.hashAdd(__h, sex);
        __h = IceInternal.HashUtil.hashAdd(__h, memberType);
        __h = IceInternal.HashUtil.hashAdd(__h, state);
        __h = IceInternal.HashUtil.hashAdd(__h, role);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }
    
    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone makes a shallow copy, so the new member shares the same String and enum
            // references; because the class implements Cloneable, the catch branch is not reached.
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
        // This field order is the wire format: an int, four strings, four enums, then a long, and
        // __read must consume them in exactly this sequence.
        __os.writeInt(this.memberID);
        __os.writeString(this.memberName);
        __os.writeString(this.memberNameEN);
        __os.writeString(this.memberNameTC);
        __os.writeString(this.icon);
        this.sex.__write(__os);
        this.memberType.__write(__os);
        this.state.__write(__os);
        this.role.__write(__os);
        __os.writeLong(this.lastUpdate);
    }
    
    public void
    __read(IceInternal.BasicStream __is)
    {
        this.memberID = __is.readInt();
        this.memberName = __is.readString();
        this.memberNameEN = __is.readString();
        this.memberNameTC = __is.readString();
        this.icon = __is.readString();
        this.sex = EUserSex.__read(__is);
        this.memberType = EGroupMemberType.__read(__is);
        this.state = EState.__read(__is);
        this.role = ERole.__read(__is);
        this.lastUpdate = __is.readLong();
    }
    
    public int memberID;
    
    public String memberName;
    
    public String memberNameEN;
    
    public String memberNameTC;
    
    public String icon;
    
    public EUserSex sex;
    
    public EGroupMemberType memberType;
    
    public EState state;
    
    public ERole role;
    
    public long lastUpdate;
    
    public static final long serialVersionUID = 892544391L;
}
