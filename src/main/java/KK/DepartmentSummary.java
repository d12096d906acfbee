/*
 * Carries a department summary: IDs, three name strings, parent and sort values, a virtual flag
 * with realID, two EState values, two extra strings, an update time and a user count. __write and
 * __read move these fields through an Ice BasicStream in one fixed order that both must keep.
 * DepartmentSummaryListHelper calls them once per array element. equals and hashCode cover every
 * field, and clone copies shallowly.
 */
package KK;

public class DepartmentSummary  implements java.lang.Cloneable, java.io.Serializable
{
    public int departmentID;

    public String departmentName;

    public String departmentNameTC;

    public String eName;

    public int parentID;

    public int sortID;

    /**
     * Defaults to RealDepartment so __write, which calls virutualFlag.__write without a null
     * check, works on a new instance.
     */
    public EVirtualFlag virutualFlag = EVirtualFlag.RealDepartment;

    public int realID;

    /**
     * childInherit and state both default to Valid, as __write calls __write on each of them
     * directly.
     */
    public EState childInherit = EState.Valid;

    public EState state = EState.Valid;

    public String departmentConfig;

    public String layerID;

    public long lastUpdate;

    public int userNum;

    /**
     * Leaves ints and lastUpdate at 0, strings null and the three enums at their defaults until
     * __read or direct assignment fills them.
     */
    public DepartmentSummary()
    {
    }

    /**
     * Stores each argument as given; passing a null enum here makes a later __write fail.
     */
    public DepartmentSummary(int departmentID, String departmentName, String departmentNameTC, String eName, int parentID, int sortID, EVirtualFlag virutualFlag, int realID, EState childInherit, EState state, String departmentConfig, String layerID, long lastUpdate, int userNum)
    {
        this.departmentID = departmentID;
        this.departmentName = departmentName;
        this.departmentNameTC = departmentNameTC;
        this.eName = eName;
        this.parentID = parentID;
        this.sortID = sortID;
        this.virutualFlag = virutualFlag;
        this.realID = realID;
        this.childInherit = childInherit;
        this.state = state;
        this.departmentConfig = departmentConfig;
        this.layerID = layerID;
        this.lastUpdate = lastUpdate;
        this.userNum = userNum;
    }

    /**
     * Compares all fourteen fields. For strings and enums the reference test lets two nulls match
     * and treats null against non-null as unequal: departmentName null on both sides passes, but
     * null against "Sales" returns false. A null or non-DepartmentSummary argument yields false.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DepartmentSummary _r = null;
        if(rhs instanceof DepartmentSummary)
        {
            _r = (DepartmentSummary)rhs;
        }

        if(_r != null)
        {
            if(departmentID != _r.departmentID)
            {
                return false;
            }
            if(departmentName != _r.departmentName && (departmentName == null || _r.departmentName == null || !departmentName.equals(_r.departmentName)))
            {
                return false;
            }
            if(departmentNameTC != _r.departmentNameTC && (departmentNameTC == null || _r.departmentNameTC == null || !departmentNameTC.equals(_r.departmentNameTC)))
            {
                return false;
            }
            if(eName != _r.eName && (eName == null || _r.eName == null || !eName.equals(_r.eName)))
            {
                return false;
            }
            if(parentID != _r.parentID)
            {
                return false;
            }
            if(sortID != _r.sortID)
            {
                return false;
            }
            if(virutualFlag != _r.virutualFlag && (virutualFlag == null || _r.virutualFlag == null || !virutualFlag.equals(_r.virutualFlag)))
            {
                return false;
            }
            if(realID != _r.realID)
            {
                return false;
            }
            if(childInherit != _r.childInherit && (childInherit == null || _r.childInherit == null || !childInherit.equals(_r.childInherit)))
            {
                return false;
            }
            if(state != _r.state && (state == null || _r.state == null || !state.equals(_r.state)))
            {
                return false;
            }
            if(departmentConfig != _r.departmentConfig && (departmentConfig == null || _r.departmentConfig == null || !departmentConfig.equals(_r.departmentConfig)))
            {
                return false;
            }
            if(layerID != _r.layerID && (layerID == null || _r.layerID == null || !layerID.equals(_r.layerID)))
            {
                return false;
            }
            if(lastUpdate != _r.lastUpdate)
            {
                return false;
            }
            if(userNum != _r.userNum)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Seeds with 5381 and the scoped type name before the fields, so the hash depends on the
        // type as well as the values; the fields follow in the same order as in equals.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DepartmentSummary");
        __h = IceInternal.HashUtil.hashAdd(__h, departmentID);
        __h = IceInternal.HashUtil.hashAdd(__h, departmentName);
        __h = IceInternal.HashUtil.hashAdd(__h, departmentNameTC);
        __h = IceInternal.HashUtil.hashAdd(__h, eName);
        __h = IceInternal.HashUtil.hashAdd(__h, parentID);
        __h = IceInternal.HashUtil.hashAdd(__h, sortID);
        __h = IceInternal.HashUtil.hashAdd(__h, virutualFlag);
        __h = IceInternal.HashUtil.hashAdd(__h, realID);
        __h = IceInternal.HashUtil.hashAdd(__h, childInherit);
        __h = IceInternal.HashUtil.hashAdd(__h, state);
        __h = IceInternal.HashUtil.hashAdd(__h, departmentConfig);
        __h = IceInternal.HashUtil.hashAdd(__h, layerID);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        __h = IceInternal.HashUtil.hashAdd(__h, userNum);
        return __h;
    }

    /**
     * Every field is a primitive, a String or an enum, so the shallow copy from Object.clone
     * shares nothing that can be changed in place.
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
     * Fields go out in declaration order; __read must take them in exactly this order and with the
     * same types, or each later field is read from the wrong bytes.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(departmentID);
        __os.writeString(departmentName);
        __os.writeString(departmentNameTC);
        __os.writeString(eName);
        __os.writeInt(parentID);
        __os.writeInt(sortID);
        virutualFlag.__write(__os);
        __os.writeInt(realID);
        // childInherit and state are both EState, so swapping them in only one of __write or
        // __read would silently swap their values instead of failing.
        childInherit.__write(__os);
        state.__write(__os);
        __os.writeString(departmentConfig);
        __os.writeString(layerID);
        __os.writeLong(lastUpdate);
        __os.writeInt(userNum);
    }

    /**
     * Overwrites each field from the stream, mirroring __write step by step; the list helper runs
     * it on a new instance per element.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        departmentID = __is.readInt();
        departmentName = __is.readString();
        departmentNameTC = __is.readString();
        eName = __is.readString();
        parentID = __is.readInt();
        sortID = __is.readInt();
        virutualFlag = EVirtualFlag.__read(__is);
        realID = __is.readInt();
        childInherit = EState.__read(__is);
        state = EState.__read(__is);
        departmentConfig = __is.readString();
        layerID = __is.readString();
        lastUpdate = __is.readLong();
        userNum = __is.readInt();
    }

    /**
     * Fixed Java serialization version; changing it makes instances serialized before the change
     * unreadable.
     */
    public static final long serialVersionUID = 1276204242L;
}
