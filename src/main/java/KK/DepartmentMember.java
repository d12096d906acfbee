/*
 * Holds one membership entry and marshals it for Ice: __write sends the twelve fields in
 * declaration order and __read restores them in the same order, so the two fix the wire layout and
 * must change together. equals and hashCode use the same twelve fields in the same order, so equal
 * entries hash alike, and clone returns a shallow copy. The no-arg constructor presets both enum
 * fields so a new entry can be written right away.
 */
package KK;

public class DepartmentMember implements Cloneable, java.io.Serializable
{
    public int departmentID;

    public int memberID;

    public EDeparmentMemberType memberType;

    public String memberName;

    public String memberNameEN;

    public String memberNameTC;

    public String icon;

    public String position;

    public EState state;

    public boolean isDefault;

    public int sortID;

    public long lastUpdate;

    /**
     * memberType and state get defaults because __write calls a method on each of them; the other
     * fields stay zero, false or null.
     */
    public DepartmentMember()
    {
        this.memberType = EDeparmentMemberType.MemberUser;
        this.state = EState.Valid;
    }

    /**
     * Stores every argument unchecked; a null memberType or state makes __write throw.
     */
    public DepartmentMember(int departmentID, int memberID, EDeparmentMemberType memberType, String memberName, String memberNameEN, String memberNameTC, String icon, String position, EState state, boolean isDefault, int sortID, long lastUpdate)
    {
        this.departmentID = departmentID;
        this.memberID = memberID;
        this.memberType = memberType;
        this.memberName = memberName;
        this.memberNameEN = memberNameEN;
        this.memberNameTC = memberNameTC;
        this.icon = icon;
        this.position = position;
        this.state = state;
        this.isDefault = isDefault;
        this.sortID = sortID;
        this.lastUpdate = lastUpdate;
    }

    /**
     * Compares field by field and stops at the first difference; a null or non-DepartmentMember
     * argument fails instanceof and gives false.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DepartmentMember member = null;
        if(rhs instanceof DepartmentMember)
        {
            member = (DepartmentMember)rhs;
        }

        if(member != null)
        {
            if(departmentID != member.departmentID)
            {
                return false;
            }
            if(memberID != member.memberID)
            {
                return false;
            }
            // Reference fields match when they are the same reference (both null included) or both
            // are non-null and equal, so null and "" differ.
            if(memberType != member.memberType)
            {
                if(memberType == null || member.memberType == null || !memberType.equals(member.memberType))
                {
                    return false;
                }
            }
            if(memberName != member.memberName)
            {
                if(memberName == null || member.memberName == null || !memberName.equals(member.memberName))
                {
                    return false;
                }
            }
            if(memberNameEN != member.memberNameEN)
            {
                if(memberNameEN == null || member.memberNameEN == null || !memberNameEN.equals(member.memberNameEN))
                {
                    return false;
                }
            }
            if(memberNameTC != member.memberNameTC)
            {
                if(memberNameTC == null || member.memberNameTC == null || !memberNameTC.equals(member.memberNameTC))
                {
                    return false;
                }
            }
            if(icon != member.icon)
            {
                if(icon == null || member.icon == null || !icon.equals(member.icon))
                {
                    return false;
                }
            }
            if(position != member.position)
            {
                if(position == null || member.position == null || !position.equals(member.position))
                {
                    return false;
                }
            }
            if(state != member.state)
            {
                if(state == null || member.state == null || !state.equals(member.state))
                {
                    return false;
                }
            }
            // The boolean and the numeric fields are compared by value.
            if(isDefault != member.isDefault)
            {
                return false;
            }
            if(sortID != member.sortID)
            {
                return false;
            }
            if(lastUpdate != member.lastUpdate)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Seeds with 5381 and this type's id string, then folds in every field equals checks, in the
     * same order; a field added to one method must go into the other.
     */
    public int hashCode()
    {
        int h = 5381;
        h = IceInternal.HashUtil.hashAdd(h, "::KK::DepartmentMember");
        h = IceInternal.HashUtil.hashAdd(h, departmentID);
        h = IceInternal.HashUtil.hashAdd(h, memberID);
        h = IceInternal.HashUtil.hashAdd(h, memberType);
        h = IceInternal.HashUtil.hashAdd(h, memberName);
        h = IceInternal.HashUtil.hashAdd(h, memberNameEN);
        h = IceInternal.HashUtil.hashAdd(h, memberNameTC);
        h = IceInternal.HashUtil.hashAdd(h, icon);
        h = IceInternal.HashUtil.hashAdd(h, position);
        h = IceInternal.HashUtil.hashAdd(h, state);
        h = IceInternal.HashUtil.hashAdd(h, isDefault);
        h = IceInternal.HashUtil.hashAdd(h, sortID);
        h = IceInternal.HashUtil.hashAdd(h, lastUpdate);
        return h;
    }

    /**
     * Object.clone copies each field into a new instance; strings are shared, which is harmless
     * because Java strings are immutable.
     */
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible, the class is Cloneable
        }
        return o;
    }

    /**
     * Writes the fields in declaration order with no tags, so __read must read the same types in
     * the same sequence or every later field is misread.
     */
    public void __write(IceInternal.BasicStream stream)
    {
        stream.writeInt(departmentID);
        stream.writeInt(memberID);
        memberType.__write(stream);
        stream.writeString(memberName);
        stream.writeString(memberNameEN);
        stream.writeString(memberNameTC);
        stream.writeString(icon);
        stream.writeString(position);
        state.__write(stream);
        // isDefault is the only boolean on the wire; readBool in __read has to sit at the same
        // position.
        stream.writeBool(isDefault);
        stream.writeInt(sortID);
        stream.writeLong(lastUpdate);
    }

    /**
     * Overwrites every field from the stream, mirroring __write; enums are rebuilt by their types'
     * static __read.
     */
    public void __read(IceInternal.BasicStream stream)
    {
        departmentID = stream.readInt();
        memberID = stream.readInt();
        memberType = EDeparmentMemberType.__read(stream);
        memberName = stream.readString();
        memberNameEN = stream.readString();
        memberNameTC = stream.readString();
        icon = stream.readString();
        position = stream.readString();
        state = EState.__read(stream);
        isDefault = stream.readBool();
        sortID = stream.readInt();
        lastUpdate = stream.readLong();
    }

    /**
     * Java serialization version id; changing it breaks deserializing entries stored earlier.
     */
    public static final long serialVersionUID = 289769872L;
}
