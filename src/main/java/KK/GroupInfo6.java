/*
 * Carries the same sixteen fields as GroupInfo, in the same order, plus a groupSubType int, an
 * embedded GroupBizInfo and a groupExt string map. __write emits the sixteen shared fields exactly
 * as GroupInfo does, then groupSubType, then the embedded GroupBizInfo through its own __write,
 * then groupExt through ExtMapHelper. __read consumes the same sequence and builds a new
 * GroupBizInfo for the nested part. equals and hashCode cover all nineteen fields, and clone
 * copies references only, so nested objects stay shared.
 */
package KK;

public class GroupInfo6 implements java.lang.Cloneable, java.io.Serializable
{
    /**
     * Defaults for the enum fields and an empty bizInfo, so a default-built instance can be
     * written as is.
     */
    public GroupInfo6()
    {
        this.groupState = EState.Valid;
        this.groupType = EGroupType.UserGroup;
        this.bizInfo = new GroupBizInfo();
    }

    /**
     * Stores every argument by reference without checks. groupState, groupType and bizInfo must be
     * non-null before __write, which dereferences all three, and groupExt is shared with the
     * caller's map.
     */
    public GroupInfo6(int groupID,
                      String groupName,
                      String groupNameEN,
                      String groupNameTC,
                      int creater,
                      String createName,
                      String createNameEN,
                      String createNameTC,
                      EState groupState,
                      EGroupType groupType,
                      String bulletin,
                      String desc,
                      int userLimit,
                      String grouConfig,
                      int sessionID,
                      long lastUpdate,
                      int groupSubType,
                      GroupBizInfo bizInfo,
                      java.util.Map<String, String> groupExt)
    {
        this.groupID = groupID;
        this.groupName = groupName;
        this.groupNameEN = groupNameEN;
        this.groupNameTC = groupNameTC;
        this.creater = creater;
        this.createName = createName;
        this.createNameEN = createNameEN;
        this.createNameTC = createNameTC;
        this.groupState = groupState;
        this.groupType = groupType;
        this.bulletin = bulletin;
        this.desc = desc;
        this.userLimit = userLimit;
        this.grouConfig = grouConfig;
        this.sessionID = sessionID;
        this.lastUpdate = lastUpdate;
        this.groupSubType = groupSubType;
        this.bizInfo = bizInfo;
        this.groupExt = groupExt;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GroupInfo6 r = null;
        if(rhs instanceof GroupInfo6)
        {
            r = (GroupInfo6)rhs;
        }

        if(r != null)
        {
            // Each field is checked in declaration order, and the first mismatch returns false.
            // Primitives use !=; objects pass when identical or both null, and otherwise need a
            // non-null equals match.
            if(this.groupID != r.groupID)
            {
                return false;
            }
            if(this.groupName != r.groupName)
            {
                if(this.groupName == null || r.groupName == null || !this.groupName.equals(r.groupName))
                {
                    return false;
                }
            }
            if(this.groupNameEN != r.groupNameEN)
            {
                if(this.groupNameEN == null || r.groupNameEN == null || !this.groupNameEN.equals(r.groupNameEN))
                {
                    return false;
                }
            }
            if(this.groupNameTC != r.groupNameTC)
            {
                if(this.groupNameTC == null || r.groupNameTC == null || !this.groupNameTC.equals(r.groupNameTC))
                {
                    return false;
                }
            }
            if(this.creater != r.creater)
            {
                return false;
            }
            if(this.createName != r.createName)
            {
                if(this.createName == null || r.createName == null || !this.createName.equals(r.createName))
                {
                    return false;
                }
            }
            if(this.createNameEN != r.createNameEN)
            {
                if(this.createNameEN == null || r.createNameEN == null || !this.createNameEN.equals(r.createNameEN))
                {
                    return false;
                }
            }
            if(this.createNameTC != r.createNameTC)
            {
                if(this.createNameTC == null || r.createNameTC == null || !this.createNameTC.equals(r.createNameTC))
                {
                    return false;
                }
            }
            if(this.groupState != r.groupState)
            {
                if(this.groupState == null || r.groupState == null || !this.groupState.equals(r.groupState))
                {
                    return false;
                }
            }
            if(this.groupType != r.groupType)
            {
                if(this.groupType == null || r.groupType == null || !this.groupType.equals(r.groupType))
                {
                    return false;
                }
            }
            if(this.bulletin != r.bulletin)
            {
                if(this.bulletin == null || r.bulletin == null || !this.bulletin.equals(r.bulletin))
                {
                    return false;
                }
            }
            if(this.desc != r.desc)
            {
                if(this.desc == null || r.desc == null || !this.desc.equals(r.desc))
                {
                    return false;
                }
            }
            if(this.userLimit != r.userLimit)
            {
                return false;
            }
            if(this.grouConfig != r.grouConfig)
            {
                if(this.grouConfig == null || r.grouConfig == null || !this.grouConfig.equals(r.grouConfig))
                {
                    return false;
                }
            }
            if(this.sessionID != r.sessionID)
            {
                return false;
            }
            if(this.lastUpdate != r.lastUpdate)
            {
                return false;
            }
            if(this.groupSubType != r.groupSubType)
            {
                return false;
            }
            if(this.bizInfo != r.bizInfo)
            {
                // bizInfo equality delegates to GroupBizInfo.equals, which walks its own eight
                // fields, so two groups with separately built but identical bizInfo objects still
                // compare equal.
                if(this.bizInfo == null || r.bizInfo == null || !this.bizInfo.equals(r.bizInfo))
                {
                    return false;
                }
            }
            if(this.groupExt != r.groupExt)
            {
                // groupExt uses Map.equals, so entry order and map class do not matter, but a null
                // map and an empty map are different.
                if(this.groupExt == null || r.groupExt == null || !this.groupExt.equals(r.groupExt))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int __h = 5381;
        // This type id differs from GroupInfo's, so the hash is seeded differently even where the
        // shared sixteen fields match; the nineteen fields then follow in equals order.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GroupInfo6");
        __h = IceInternal.HashUtil.hashAdd(__h, groupID);
        __h = IceInternal.HashUtil.hashAdd(__h, groupName);
        __h = IceInternal.HashUtil.hashAdd(__h, groupNameEN);
        __h = IceInternal.HashUtil.hashAdd(__h, groupNameTC);
        __h = IceInternal.HashUtil.hashAdd(__h, creater);
        __h = IceInternal.HashUtil.hashAdd(__h, createName);
        __h = IceInternal.HashUtil.hashAdd(__h, createNameEN);
        __h = IceInternal.HashUtil.hashAdd(__h, createNameTC);
        __h = IceInternal.HashUtil.hashAdd(__h, groupState);
        __h = IceInternal.HashUtil.hashAdd(__h, groupType);
        __h = IceInternal.HashUtil.hashAdd(__h, bulletin);
        __h = IceInternal.HashUtil.hashAdd(__h, desc);
        __h = IceInternal.HashUtil.hashAdd(__h, userLimit);
        __h = IceInternal.HashUtil.hashAdd(__h, grouConfig);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionID);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        __h = IceInternal.HashUtil.hashAdd(__h, groupSubType);
        __h = IceInternal.HashUtil.hashAdd(__h, bizInfo);
        __h = IceInternal.HashUtil.hashAdd(__h, groupExt);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the clone and this object share the same GroupBizInfo and groupExt
            // map, so changing bizInfo.bizUrl or adding to groupExt through one is seen by the
            // other.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // not reachable, the class implements Cloneable
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(groupID);
        __os.writeString(groupName);
        __os.writeString(groupNameEN);
        __os.writeString(groupNameTC);
        __os.writeInt(creater);
        __os.writeString(createName);
        __os.writeString(createNameEN);
        __os.writeString(createNameTC);
        // The first sixteen writes match GroupInfo.__write one for one, so the two types lay out
        // their shared fields identically.
        groupState.__write(__os);
        groupType.__write(__os);
        __os.writeString(bulletin);
        __os.writeString(desc);
        __os.writeInt(userLimit);
        __os.writeString(grouConfig);
        __os.writeInt(sessionID);
        __os.writeLong(lastUpdate);
        // The extra fields come after lastUpdate: the sub-type int, then the nested GroupBizInfo
        // written inline with no length or type marker of its own, and finally the ext map.
        __os.writeInt(groupSubType);
        bizInfo.__write(__os);
        ExtMapHelper.write(__os, groupExt);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        groupID = __is.readInt();
        groupName = __is.readString();
        groupNameEN = __is.readString();
        groupNameTC = __is.readString();
        creater = __is.readInt();
        createName = __is.readString();
        createNameEN = __is.readString();
        createNameTC = __is.readString();
        // EState.__read and EGroupType.__read supply the decoded values, which replace the
        // constructor defaults.
        groupState = EState.__read(__is);
        groupType = EGroupType.__read(__is);
        bulletin = __is.readString();
        desc = __is.readString();
        userLimit = __is.readInt();
        grouConfig = __is.readString();
        sessionID = __is.readInt();
        // readLong matches the writeLong in __write; a mismatch in width would shift every later
        // field, including the bizInfo strings.
        lastUpdate = __is.readLong();
        groupSubType = __is.readInt();
        // A new GroupBizInfo replaces the current one before it is filled, so a previous bizInfo
        // object held elsewhere is left untouched.
        bizInfo = new GroupBizInfo();
        bizInfo.__read(__is);
        // groupExt is read last, matching its position in __write; reading it before bizInfo would
        // parse GroupBizInfo bytes as a map.
        groupExt = ExtMapHelper.read(__is);
    }

    public int groupID;

    public String groupName;

    public String groupNameEN;

    public String groupNameTC;

    public int creater;

    public String createName;

    public String createNameEN;

    public String createNameTC;

    public EState groupState;

    public EGroupType groupType;

    public String bulletin;

    public String desc;

    public int userLimit;

    public String grouConfig;

    public int sessionID;

    public long lastUpdate;

    public int groupSubType;

    public GroupBizInfo bizInfo;

    public java.util.Map<String, String> groupExt;

    /**
     * Java serialization id; altering it breaks deserialization of data written with the current
     * value.
     */
    public static final long serialVersionUID = -564172472L;
}
