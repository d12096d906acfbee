/*
 * Holds the same fourteen fields as DepartmentSummary, declared and encoded in the same order,
 * followed by catId, address, departmentType, level and an ext string map. It is a separate class,
 * not a subclass, so a DepartmentSummary6 never equals a DepartmentSummary. __write and __read
 * move all nineteen fields through an Ice BasicStream in one fixed order.
 * DepartmentSummaryList6Helper calls them for each array element. equals and hashCode cover every
 * field, and clone copies shallowly, sharing the map.
 */
package KK;

public class DepartmentSummary6  implements java.lang.Cloneable, java.io.Serializable
{
    public int departmentID;

    public String departmentName;

    public String departmentNameTC;

    public String eName;

    public int parentID;

    public int sortID;

    /**
     * Defaults to RealDepartment because __write calls virutualFlag.__write with no null check.
     */
    public EVirtualFlag virutualFlag = EVirtualFlag.RealDepartment;

    public int realID;

    /**
     * childInherit and state default to Valid so __write can call __write on each of them straight
     * after construction.
     */
    public EState childInherit = EState.Valid;

    public EState state = EState.Valid;

    public String departmentConfig;

    public String layerID;

    public long lastUpdate;

    public int userNum;

    public String catId;

    public String address;

    public int departmentType;

    public int level;

    /**
     * Extra key/value strings, encoded last by ExtMapHelper; null after the no-argument
     * constructor and kept by reference by the full constructor and by clone.
     */
    public java.util.Map<String, String> ext;

    /**
     * Leaves ints and lastUpdate at 0, strings and ext null and the enums at their defaults;
     * __read then fills every field.
     */
    public DepartmentSummary6()
    {
    }

    /**
     * Stores each argument as given: the map is not copied, so later changes by the caller show
     * through, and a null enum makes a later __write fail.
     */
    public DepartmentSummary6(int departmentID, String departmentName, String departmentNameTC, String eName, int parentID, int sortID, EVirtualFlag virutualFlag, int realID, EState childInherit, EState state, String departmentConfig, String layerID, long lastUpdate, int userNum, String catId, String address, int departmentType, int level, java.util.Map<String, String> ext)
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
        this.catId = catId;
        this.address = address;
        this.departmentType = departmentType;
        this.level = level;
        this.ext = ext;
    }

    /**
     * Compares all nineteen fields. For objects the reference test lets two nulls match, while
     * null against non-null is unequal: catId null on both sides passes, but catId null against
     * "C1" returns false at the catId == null test. The ext maps are compared with Map.equals, so
     * two maps holding the same entries match. A null or non-DepartmentSummary6 argument yields
     * false.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DepartmentSummary6 _r = null;
        if(rhs instanceof DepartmentSummary6)
        {
            _r = (DepartmentSummary6)rhs;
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
            if(catId != _r.catId && (catId == null || _r.catId == null || !catId.equals(_r.catId)))
            {
                return false;
            }
            if(address != _r.address && (address == null || _r.address == null || !address.equals(_r.address)))
            {
                return false;
            }
            if(departmentType != _r.departmentType)
            {
                return false;
            }
            if(level != _r.level)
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
        // Mixes the scoped type name into the seed first, so the hash depends on the type as well
        // as the values; the fields then follow in the order equals checks them, so equal objects
        // get equal hashes.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DepartmentSummary6");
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
        __h = IceInternal.HashUtil.hashAdd(__h, catId);
        __h = IceInternal.HashUtil.hashAdd(__h, address);
        __h = IceInternal.HashUtil.hashAdd(__h, departmentType);
        __h = IceInternal.HashUtil.hashAdd(__h, level);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    /**
     * Object.clone copies field values only: primitives, strings and enums are independent, but
     * ext is one map shared by both copies.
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
     * Field order and types here must match __read exactly; the first fourteen writes are the same
     * as in DepartmentSummary.__write, and the five added fields follow userNum.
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
        // __read would silently swap their values rather than fail.
        childInherit.__write(__os);
        state.__write(__os);
        __os.writeString(departmentConfig);
        __os.writeString(layerID);
        __os.writeLong(lastUpdate);
        __os.writeInt(userNum);
        __os.writeString(catId);
        __os.writeString(address);
        __os.writeInt(departmentType);
        __os.writeInt(level);
        // Written last, and read last by ExtMapHelper.read, so the map stays aligned with the rest
        // of the record.
        KK.ExtMapHelper.write(__os, ext);
    }

    /**
     * Overwrites every field from the stream in the order __write used; the list helper calls it
     * on a new instance per element.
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
        catId = __is.readString();
        address = __is.readString();
        departmentType = __is.readInt();
        level = __is.readInt();
        ext = KK.ExtMapHelper.read(__is);
    }

    /**
     * Fixed Java serialization version; changing it makes instances serialized before the change
     * unreadable.
     */
    public static final long serialVersionUID = -2116677139L;
}
