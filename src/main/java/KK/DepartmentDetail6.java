/*
 * Holds an extended department record: the same seventeen fields as DepartmentDetail in the same
 * order, plus catId, departmentType, level and a string-to-string map ext. It is a separate class,
 * not a subclass. __write and __read fix the wire layout: the shared fields come first in
 * DepartmentDetail's order, then the four new ones, with the map encoded by ExtMapHelper. equals
 * and hashCode cover all twenty-one fields, and clone copies them shallowly, so a clone shares the
 * original's map.
 */
package KK;

public class DepartmentDetail6 implements Cloneable, java.io.Serializable
{
    public int departmentID;

    public String departmentName;

    public String departmentNameTC;

    public String eName;

    public int parentID;

    public int sortID;

    public EVirtualFlag virutualFlag;

    public int realID;

    public EState childInherit;

    public EState state;

    public String departmentConfig;

    public String layerID;

    public long lastUpdate;

    public String departmentDesc;

    public String address;

    public String portalCode;

    public String fax;

    public String catId;

    public int departmentType;

    public int level;

    /**
     * Free-form map that is part of equality and hashing; clone shares it rather than copying it.
     */
    public java.util.Map<String, String> ext;

    /**
     * Sets only the three enums, which __write calls methods on; catId and ext stay null and the
     * ints stay zero.
     */
    public DepartmentDetail6()
    {
        this.virutualFlag = EVirtualFlag.RealDepartment;
        this.childInherit = EState.Valid;
        this.state = EState.Valid;
    }

    /**
     * Stores each argument as given; the map is kept by reference, so later changes to the
     * caller's map show up in this record.
     */
    public DepartmentDetail6(int departmentID, String departmentName, String departmentNameTC, String eName, int parentID, int sortID, EVirtualFlag virutualFlag, int realID, EState childInherit, EState state, String departmentConfig, String layerID, long lastUpdate, String departmentDesc, String address, String portalCode, String fax, String catId, int departmentType, int level, java.util.Map<String, String> ext)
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
        this.departmentDesc = departmentDesc;
        this.address = address;
        this.portalCode = portalCode;
        this.fax = fax;
        this.catId = catId;
        this.departmentType = departmentType;
        this.level = level;
        this.ext = ext;
    }

    /**
     * Checks fields in declaration order and stops at the first difference; a null or
     * non-DepartmentDetail6 argument gives false, and a DepartmentDetail with identical values is
     * still not equal.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DepartmentDetail6 detail = null;
        if(rhs instanceof DepartmentDetail6)
        {
            detail = (DepartmentDetail6)rhs;
        }

        if(detail != null)
        {
            if(departmentID != detail.departmentID)
            {
                return false;
            }
            // Reference fields are equal when both are the same reference (including both null) or
            // both non-null and equal by equals.
            if(departmentName != detail.departmentName)
            {
                if(departmentName == null || detail.departmentName == null || !departmentName.equals(detail.departmentName))
                {
                    return false;
                }
            }
            if(departmentNameTC != detail.departmentNameTC)
            {
                if(departmentNameTC == null || detail.departmentNameTC == null || !departmentNameTC.equals(detail.departmentNameTC))
                {
                    return false;
                }
            }
            if(eName != detail.eName)
            {
                if(eName == null || detail.eName == null || !eName.equals(detail.eName))
                {
                    return false;
                }
            }
            if(parentID != detail.parentID)
            {
                return false;
            }
            if(sortID != detail.sortID)
            {
                return false;
            }
            if(virutualFlag != detail.virutualFlag)
            {
                if(virutualFlag == null || detail.virutualFlag == null || !virutualFlag.equals(detail.virutualFlag))
                {
                    return false;
                }
            }
            if(realID != detail.realID)
            {
                return false;
            }
            if(childInherit != detail.childInherit)
            {
                if(childInherit == null || detail.childInherit == null || !childInherit.equals(detail.childInherit))
                {
                    return false;
                }
            }
            if(state != detail.state)
            {
                if(state == null || detail.state == null || !state.equals(detail.state))
                {
                    return false;
                }
            }
            if(departmentConfig != detail.departmentConfig)
            {
                if(departmentConfig == null || detail.departmentConfig == null || !departmentConfig.equals(detail.departmentConfig))
                {
                    return false;
                }
            }
            if(layerID != detail.layerID)
            {
                if(layerID == null || detail.layerID == null || !layerID.equals(detail.layerID))
                {
                    return false;
                }
            }
            if(lastUpdate != detail.lastUpdate)
            {
                return false;
            }
            if(departmentDesc != detail.departmentDesc)
            {
                if(departmentDesc == null || detail.departmentDesc == null || !departmentDesc.equals(detail.departmentDesc))
                {
                    return false;
                }
            }
            if(address != detail.address)
            {
                if(address == null || detail.address == null || !address.equals(detail.address))
                {
                    return false;
                }
            }
            if(portalCode != detail.portalCode)
            {
                if(portalCode == null || detail.portalCode == null || !portalCode.equals(detail.portalCode))
                {
                    return false;
                }
            }
            if(fax != detail.fax)
            {
                if(fax == null || detail.fax == null || !fax.equals(detail.fax))
                {
                    return false;
                }
            }
            if(catId != detail.catId)
            {
                if(catId == null || detail.catId == null || !catId.equals(detail.catId))
                {
                    return false;
                }
            }
            if(departmentType != detail.departmentType)
            {
                return false;
            }
            if(level != detail.level)
            {
                return false;
            }
            // Map.equals compares entries, so two maps with the same keys and values are equal
            // whatever their class or insertion order.
            if(ext != detail.ext)
            {
                if(ext == null || detail.ext == null || !ext.equals(detail.ext))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    /**
     * Seeds with 5381 and this type's id string, then folds in the same twenty-one fields equals
     * compares, in the same order, so equal records hash alike.
     */
    public int hashCode()
    {
        int h = 5381;
        h = IceInternal.HashUtil.hashAdd(h, "::KK::DepartmentDetail6");
        h = IceInternal.HashUtil.hashAdd(h, departmentID);
        h = IceInternal.HashUtil.hashAdd(h, departmentName);
        h = IceInternal.HashUtil.hashAdd(h, departmentNameTC);
        h = IceInternal.HashUtil.hashAdd(h, eName);
        h = IceInternal.HashUtil.hashAdd(h, parentID);
        h = IceInternal.HashUtil.hashAdd(h, sortID);
        h = IceInternal.HashUtil.hashAdd(h, virutualFlag);
        h = IceInternal.HashUtil.hashAdd(h, realID);
        h = IceInternal.HashUtil.hashAdd(h, childInherit);
        h = IceInternal.HashUtil.hashAdd(h, state);
        h = IceInternal.HashUtil.hashAdd(h, departmentConfig);
        h = IceInternal.HashUtil.hashAdd(h, layerID);
        h = IceInternal.HashUtil.hashAdd(h, lastUpdate);
        h = IceInternal.HashUtil.hashAdd(h, departmentDesc);
        h = IceInternal.HashUtil.hashAdd(h, address);
        h = IceInternal.HashUtil.hashAdd(h, portalCode);
        h = IceInternal.HashUtil.hashAdd(h, fax);
        h = IceInternal.HashUtil.hashAdd(h, catId);
        h = IceInternal.HashUtil.hashAdd(h, departmentType);
        h = IceInternal.HashUtil.hashAdd(h, level);
        h = IceInternal.HashUtil.hashAdd(h, ext);
        return h;
    }

    /**
     * Object.clone copies fields shallowly, so the clone and the original hold the same ext map
     * and an entry put into one appears in the other.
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
     * Writes fields in declaration order with no tags, so __read must read the same types in the
     * same sequence.
     */
    public void __write(IceInternal.BasicStream stream)
    {
        stream.writeInt(departmentID);
        stream.writeString(departmentName);
        stream.writeString(departmentNameTC);
        stream.writeString(eName);
        stream.writeInt(parentID);
        stream.writeInt(sortID);
        // Enums write themselves, so virutualFlag, childInherit and state must be non-null here.
        virutualFlag.__write(stream);
        stream.writeInt(realID);
        childInherit.__write(stream);
        state.__write(stream);
        stream.writeString(departmentConfig);
        stream.writeString(layerID);
        stream.writeLong(lastUpdate);
        stream.writeString(departmentDesc);
        stream.writeString(address);
        stream.writeString(portalCode);
        stream.writeString(fax);
        // The four added fields follow fax, so the first seventeen fields keep DepartmentDetail's
        // order and types.
        stream.writeString(catId);
        stream.writeInt(departmentType);
        stream.writeInt(level);
        // The map's encoding belongs to ExtMapHelper, and __read calls ExtMapHelper.read at the
        // matching position.
        KK.ExtMapHelper.write(stream, ext);
    }

    /**
     * Replaces every field from the stream in the order __write used; any step out of turn shifts
     * all later fields.
     */
    public void __read(IceInternal.BasicStream stream)
    {
        departmentID = stream.readInt();
        departmentName = stream.readString();
        departmentNameTC = stream.readString();
        eName = stream.readString();
        parentID = stream.readInt();
        sortID = stream.readInt();
        // Enum values come from the enum type's static __read rather than a stream primitive.
        virutualFlag = EVirtualFlag.__read(stream);
        realID = stream.readInt();
        childInherit = EState.__read(stream);
        state = EState.__read(stream);
        departmentConfig = stream.readString();
        layerID = stream.readString();
        lastUpdate = stream.readLong();
        departmentDesc = stream.readString();
        address = stream.readString();
        portalCode = stream.readString();
        fax = stream.readString();
        catId = stream.readString();
        departmentType = stream.readInt();
        level = stream.readInt();
        // ext becomes whatever ExtMapHelper.read returns; the previous map is dropped, not
        // refilled.
        ext = KK.ExtMapHelper.read(stream);
    }

    /**
     * Java serialization version id; changing it breaks deserializing records stored earlier.
     */
    public static final long serialVersionUID = 2012594436L;
}
