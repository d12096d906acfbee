/*
 * Holds one department record and marshals it for Ice: __write puts the seventeen fields on a
 * BasicStream in declaration order and __read takes them back in that same order, so together they
 * fix the wire layout and must change in step. equals and hashCode walk the same fields in the
 * same order, so equal records hash alike. clone gives a shallow field copy. The no-arg
 * constructor presets the three enum fields so a fresh record can be written at once.
 */
package KK;

public class DepartmentDetail implements Cloneable, java.io.Serializable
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

    /**
     * Ints and the long stay zero and strings stay null, but the enums get defaults because
     * __write calls a method on each enum field and would throw a NullPointerException on null.
     */
    public DepartmentDetail()
    {
        this.virutualFlag = EVirtualFlag.RealDepartment;
        this.childInherit = EState.Valid;
        this.state = EState.Valid;
    }

    /**
     * Stores every argument unchecked; null for virutualFlag, childInherit or state leaves a
     * record that __write cannot write.
     */
    public DepartmentDetail(int departmentID, String departmentName, String departmentNameTC, String eName, int parentID, int sortID, EVirtualFlag virutualFlag, int realID, EState childInherit, EState state, String departmentConfig, String layerID, long lastUpdate, String departmentDesc, String address, String portalCode, String fax)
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
    }

    /**
     * Compares field by field and returns at the first difference; a null or non-DepartmentDetail
     * argument fails the instanceof test and gives false, while a subclass instance can still
     * compare equal.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DepartmentDetail detail = null;
        if(rhs instanceof DepartmentDetail)
        {
            detail = (DepartmentDetail)rhs;
        }

        if(detail != null)
        {
            if(departmentID != detail.departmentID)
            {
                return false;
            }
            // The reference check covers the same object or two nulls in one step; otherwise both
            // must be non-null and equal by equals, so null and "" count as different.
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
            // Enum fields use the same null-tolerant pattern as the strings.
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

            return true;
        }

        return false;
    }

    /**
     * Seeds with 5381, mixes in the type id string, then folds in each field through
     * HashUtil.hashAdd in declaration order; since these are exactly the fields equals compares,
     * equal records get equal hashes, and a field added to one method must be added to the other.
     */
    public int hashCode()
    {
        int h = 5381;
        h = IceInternal.HashUtil.hashAdd(h, "::KK::DepartmentDetail");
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
        return h;
    }

    /**
     * Object.clone copies each field into a new instance: primitives are duplicated and strings
     * are shared, which is harmless because Java strings are immutable.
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
     * Writes the fields in declaration order with no names or tags on the stream, so __read must
     * consume them in exactly this order and with the same types, or every field after the first
     * mismatch is misread.
     */
    public void __write(IceInternal.BasicStream stream)
    {
        stream.writeInt(departmentID);
        stream.writeString(departmentName);
        stream.writeString(departmentNameTC);
        stream.writeString(eName);
        stream.writeInt(parentID);
        stream.writeInt(sortID);
        // Enums write themselves, so virutualFlag, childInherit and state must be non-null at this
        // point.
        virutualFlag.__write(stream);
        stream.writeInt(realID);
        childInherit.__write(stream);
        state.__write(stream);
        stream.writeString(departmentConfig);
        stream.writeString(layerID);
        // lastUpdate is the only 64-bit field; readLong in __read has to sit at the same position.
        stream.writeLong(lastUpdate);
        stream.writeString(departmentDesc);
        stream.writeString(address);
        stream.writeString(portalCode);
        stream.writeString(fax);
    }

    /**
     * Overwrites every field from the stream, mirroring __write step for step; reading one field
     * out of turn shifts all the later ones.
     */
    public void __read(IceInternal.BasicStream stream)
    {
        departmentID = stream.readInt();
        departmentName = stream.readString();
        departmentNameTC = stream.readString();
        eName = stream.readString();
        parentID = stream.readInt();
        sortID = stream.readInt();
        // Enum values are rebuilt by the enum type's static __read, not by a stream primitive.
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
    }

    /**
     * Java serialization version id; changing it makes records serialized earlier fail to
     * deserialize into this class.
     */
    public static final long serialVersionUID = 727152522L;
}
