/*
 * Carries the record of one department member: two int IDs, a member type, three name strings,
 * icon, two position strings, a state, a default flag, sort order, an update time and a string
 * map. __write puts the fields onto an Ice BasicStream in a fixed order and __read takes them back
 * in that same order, so the two must always change together. DepartmentMemberList6Helper calls
 * both once per array element. equals and hashCode cover every field, and clone makes a shallow
 * copy.
 */
package KK;

public class DepartmentMember6  implements java.lang.Cloneable, java.io.Serializable
{
    public int departmentID;

    public int memberID;

    /**
     * Defaults to MemberUser so a new instance has a non-null type, which __write needs because it
     * calls memberType.__write directly.
     */
    public EDeparmentMemberType memberType = EDeparmentMemberType.MemberUser;

    public String memberName;

    public String memberNameEN;

    public String memberNameTC;

    public String icon;

    public String position;

    public String positionEn;

    /**
     * Defaults to Valid for the same reason: __write calls state.__write with no null check.
     */
    public EState state = EState.Valid;

    public boolean isDefault;

    public int sortID;

    public long lastUpdate;

    /**
     * Extra key/value strings, encoded by ExtMapHelper; null after the no-argument constructor and
     * shared, not copied, by clone.
     */
    public java.util.Map<String, String> ext;

    /**
     * Leaves ints at 0, isDefault false, strings and ext null, and the two enums at their
     * defaults; __read then fills every field from a stream.
     */
    public DepartmentMember6()
    {
    }

    /**
     * Stores each argument as given, so the caller's map stays linked to this object, and null
     * enums here make a later __write fail.
     */
    public DepartmentMember6(int departmentID, int memberID, EDeparmentMemberType memberType, String memberName, String memberNameEN, String memberNameTC, String icon, String position, String positionEn, EState state, boolean isDefault, int sortID, long lastUpdate, java.util.Map<String, String> ext)
    {
        this.departmentID = departmentID;
        this.memberID = memberID;
        this.memberType = memberType;
        this.memberName = memberName;
        this.memberNameEN = memberNameEN;
        this.memberNameTC = memberNameTC;
        this.icon = icon;
        this.position = position;
        this.positionEn = positionEn;
        this.state = state;
        this.isDefault = isDefault;
        this.sortID = sortID;
        this.lastUpdate = lastUpdate;
        this.ext = ext;
    }

    /**
     * Compares all fourteen fields. The reference test before each equals call makes two nulls
     * equal and null against non-null unequal: memberName null on both sides passes because null
     * != null is false, while null here and "A" there returns false at the memberName == null
     * test. A null or non-DepartmentMember6 argument leaves _r null and yields false.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DepartmentMember6 _r = null;
        if(rhs instanceof DepartmentMember6)
        {
            _r = (DepartmentMember6)rhs;
        }

        if(_r != null)
        {
            if(departmentID != _r.departmentID)
            {
                return false;
            }
            if(memberID != _r.memberID)
            {
                return false;
            }
            if(memberType != _r.memberType && (memberType == null || _r.memberType == null || !memberType.equals(_r.memberType)))
            {
                return false;
            }
            if(memberName != _r.memberName && (memberName == null || _r.memberName == null || !memberName.equals(_r.memberName)))
            {
                return false;
            }
            if(memberNameEN != _r.memberNameEN && (memberNameEN == null || _r.memberNameEN == null || !memberNameEN.equals(_r.memberNameEN)))
            {
                return false;
            }
            if(memberNameTC != _r.memberNameTC && (memberNameTC == null || _r.memberNameTC == null || !memberNameTC.equals(_r.memberNameTC)))
            {
                return false;
            }
            if(icon != _r.icon && (icon == null || _r.icon == null || !icon.equals(_r.icon)))
            {
                return false;
            }
            if(position != _r.position && (position == null || _r.position == null || !position.equals(_r.position)))
            {
                return false;
            }
            if(positionEn != _r.positionEn && (positionEn == null || _r.positionEn == null || !positionEn.equals(_r.positionEn)))
            {
                return false;
            }
            if(state != _r.state && (state == null || _r.state == null || !state.equals(_r.state)))
            {
                return false;
            }
            if(isDefault != _r.isDefault)
            {
                return false;
            }
            if(sortID != _r.sortID)
            {
                return false;
            }
            if(lastUpdate != _r.lastUpdate)
            {
                return false;
            }
            if(ext != _r.ext && (ext == null || _r.ext == null || !ext.equals(_r.ext)))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Mixes the scoped type name into the seed before the fields, so the hash depends on the
        // type and not only on the values; the fields follow in the same order equals checks them,
        // keeping equal objects at equal hashes.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DepartmentMember6");
        __h = IceInternal.HashUtil.hashAdd(__h, departmentID);
        __h = IceInternal.HashUtil.hashAdd(__h, memberID);
        __h = IceInternal.HashUtil.hashAdd(__h, memberType);
        __h = IceInternal.HashUtil.hashAdd(__h, memberName);
        __h = IceInternal.HashUtil.hashAdd(__h, memberNameEN);
        __h = IceInternal.HashUtil.hashAdd(__h, memberNameTC);
        __h = IceInternal.HashUtil.hashAdd(__h, icon);
        __h = IceInternal.HashUtil.hashAdd(__h, position);
        __h = IceInternal.HashUtil.hashAdd(__h, positionEn);
        __h = IceInternal.HashUtil.hashAdd(__h, state);
        __h = IceInternal.HashUtil.hashAdd(__h, isDefault);
        __h = IceInternal.HashUtil.hashAdd(__h, sortID);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    /**
     * Object.clone copies field values only, so the ext map is the same object in both copies and
     * changing it through one changes the other.
     */
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            o = super.clone();
        }
        catch(java.lang.CloneNotSupportedException ex)
        {
            // Cloneable is implemented, so this is not reached
        }
        return o;
    }

    /**
     * Each field must be read back by __read in exactly this order and with the same type, or
     * every later field is taken from the wrong bytes.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(departmentID);
        __os.writeInt(memberID);
        memberType.__write(__os);
        __os.writeString(memberName);
        __os.writeString(memberNameEN);
        __os.writeString(memberNameTC);
        __os.writeString(icon);
        __os.writeString(position);
        __os.writeString(positionEn);
        state.__write(__os);
        __os.writeBool(isDefault);
        __os.writeInt(sortID);
        __os.writeLong(lastUpdate);
        // The map goes last; __read also ends with ExtMapHelper so the two stay aligned.
        KK.ExtMapHelper.write(__os, ext);
    }

    /**
     * Overwrites every field from the stream, mirroring __write step by step; the list helper runs
     * it on a fresh instance for each element.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        departmentID = __is.readInt();
        memberID = __is.readInt();
        memberType = EDeparmentMemberType.__read(__is);
        memberName = __is.readString();
        memberNameEN = __is.readString();
        memberNameTC = __is.readString();
        icon = __is.readString();
        position = __is.readString();
        positionEn = __is.readString();
        state = EState.__read(__is);
        isDefault = __is.readBool();
        sortID = __is.readInt();
        lastUpdate = __is.readLong();
        ext = KK.ExtMapHelper.read(__is);
    }

    /**
     * Fixed Java serialization version; changing it makes instances serialized before the change
     * unreadable.
     */
    public static final long serialVersionUID = 202826749L;
}
