/*
 * Holds a session's state, like SessionInfo, but with the last message carried as an array of
 * SessionMessage objects. It has no content type, sender fields or last-message time. The record
 * is compared and hashed by value, copied with clone, and moved over an Ice BasicStream through
 * __write and __read. Those two methods handle the twenty-two fields in one shared order that must
 * not drift apart. The no-argument constructor sets the five enum fields so the record can be
 * written straight away.
 */
package KK;

/**
 * 会话信息（扩展）
 */
public class SessionInfo2 implements Cloneable, java.io.Serializable
{
    /**
     * Sets sessionType, the two message flags, memberState and atState. Numeric fields stay 0, and
     * the strings and lastMessage stay null.
     */
    public SessionInfo2()
    {
        this.sessionType = EMessageSessionType.P2P;
        this.pMsgOffFlag = EState.InValid;
        this.mMsgOffFlag = EState.InValid;
        this.memberState = EState.Valid;
        this.atState = EState.InValid;
    }

    /**
     * Assigns each argument unchanged. lastMessage keeps the caller's array itself, so the caller
     * and this record see the same elements.
     */
    public SessionInfo2(int sessionID, EMessageSessionType sessionType, int typeID, String typeName, String typeNameEN, String typeNameTC, int creater, String createrName, String createrNameEN, String createrNameTC, int maxMessageIndex, int userReadIndex, long activeTime, long setTopTime, EState pMsgOffFlag, EState mMsgOffFlag, EState memberState, SessionMessage[] lastMessage, String userConfig, EState atState, int atMsgID, int atMsgIndex)
    {
        this.sessionID = sessionID;
        this.sessionType = sessionType;
        this.typeID = typeID;
        this.typeName = typeName;
        this.typeNameEN = typeNameEN;
        this.typeNameTC = typeNameTC;
        this.creater = creater;
        this.createrName = createrName;
        this.createrNameEN = createrNameEN;
        this.createrNameTC = createrNameTC;
        this.maxMessageIndex = maxMessageIndex;
        this.userReadIndex = userReadIndex;
        this.activeTime = activeTime;
        this.setTopTime = setTopTime;
        this.pMsgOffFlag = pMsgOffFlag;
        this.mMsgOffFlag = mMsgOffFlag;
        this.memberState = memberState;
        this.lastMessage = lastMessage;
        this.userConfig = userConfig;
        this.atState = atState;
        this.atMsgID = atMsgID;
        this.atMsgIndex = atMsgIndex;
    }

    /**
     * A record matches only another SessionInfo2 whose twenty-two fields all match. Null reference
     * fields are equal only to null, and a SessionInfo never matches.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // Stays null when rhs is null or of another type, which leads to the return false at the
        // end.
        SessionInfo2 _r = null;
        if(rhs instanceof SessionInfo2)
        {
            _r = (SessionInfo2)rhs;
        }

        if(_r != null)
        {
            if(sessionID != _r.sessionID)
            {
                return false;
            }
            // Reference-field rule used throughout: the same object, or both non-null and equal.
            // One null side alone makes the records unequal.
            if(sessionType != _r.sessionType && (sessionType == null || _r.sessionType == null || !sessionType.equals(_r.sessionType)))
            {
                return false;
            }
            if(typeID != _r.typeID)
            {
                return false;
            }
            if(typeName != _r.typeName && (typeName == null || _r.typeName == null || !typeName.equals(_r.typeName)))
            {
                return false;
            }
            if(typeNameEN != _r.typeNameEN && (typeNameEN == null || _r.typeNameEN == null || !typeNameEN.equals(_r.typeNameEN)))
            {
                return false;
            }
            if(typeNameTC != _r.typeNameTC && (typeNameTC == null || _r.typeNameTC == null || !typeNameTC.equals(_r.typeNameTC)))
            {
                return false;
            }
            if(creater != _r.creater)
            {
                return false;
            }
            if(createrName != _r.createrName && (createrName == null || _r.createrName == null || !createrName.equals(_r.createrName)))
            {
                return false;
            }
            if(createrNameEN != _r.createrNameEN && (createrNameEN == null || _r.createrNameEN == null || !createrNameEN.equals(_r.createrNameEN)))
            {
                return false;
            }
            if(createrNameTC != _r.createrNameTC && (createrNameTC == null || _r.createrNameTC == null || !createrNameTC.equals(_r.createrNameTC)))
            {
                return false;
            }
            if(maxMessageIndex != _r.maxMessageIndex)
            {
                return false;
            }
            if(userReadIndex != _r.userReadIndex)
            {
                return false;
            }
            if(activeTime != _r.activeTime)
            {
                return false;
            }
            if(setTopTime != _r.setTopTime)
            {
                return false;
            }
            if(pMsgOffFlag != _r.pMsgOffFlag && (pMsgOffFlag == null || _r.pMsgOffFlag == null || !pMsgOffFlag.equals(_r.pMsgOffFlag)))
            {
                return false;
            }
            if(mMsgOffFlag != _r.mMsgOffFlag && (mMsgOffFlag == null || _r.mMsgOffFlag == null || !mMsgOffFlag.equals(_r.mMsgOffFlag)))
            {
                return false;
            }
            if(memberState != _r.memberState && (memberState == null || _r.memberState == null || !memberState.equals(_r.memberState)))
            {
                return false;
            }
            // Arrays.equals checks length, then calls equals on each SessionMessage pair by index.
            // The same messages in a different order therefore count as different.
            if(!java.util.Arrays.equals(lastMessage, _r.lastMessage))
            {
                return false;
            }
            if(userConfig != _r.userConfig && (userConfig == null || _r.userConfig == null || !userConfig.equals(_r.userConfig)))
            {
                return false;
            }
            if(atState != _r.atState && (atState == null || _r.atState == null || !atState.equals(_r.atState)))
            {
                return false;
            }
            if(atMsgID != _r.atMsgID)
            {
                return false;
            }
            if(atMsgIndex != _r.atMsgIndex)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Folds the type name and then each field, in declaration order, into a running value seeded
     * with 5381. Moving a line changes the hashes produced.
     */
    public int hashCode()
    {
        int __h = 5381;
        // Seeding with this type's own name makes the result depend on the type as well as on the
        // field values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SessionInfo2");
        __h = IceInternal.HashUtil.hashAdd(__h, sessionID);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionType);
        __h = IceInternal.HashUtil.hashAdd(__h, typeID);
        __h = IceInternal.HashUtil.hashAdd(__h, typeName);
        __h = IceInternal.HashUtil.hashAdd(__h, typeNameEN);
        __h = IceInternal.HashUtil.hashAdd(__h, typeNameTC);
        __h = IceInternal.HashUtil.hashAdd(__h, creater);
        __h = IceInternal.HashUtil.hashAdd(__h, createrName);
        __h = IceInternal.HashUtil.hashAdd(__h, createrNameEN);
        __h = IceInternal.HashUtil.hashAdd(__h, createrNameTC);
        __h = IceInternal.HashUtil.hashAdd(__h, maxMessageIndex);
        __h = IceInternal.HashUtil.hashAdd(__h, userReadIndex);
        __h = IceInternal.HashUtil.hashAdd(__h, activeTime);
        __h = IceInternal.HashUtil.hashAdd(__h, setTopTime);
        __h = IceInternal.HashUtil.hashAdd(__h, pMsgOffFlag);
        __h = IceInternal.HashUtil.hashAdd(__h, mMsgOffFlag);
        __h = IceInternal.HashUtil.hashAdd(__h, memberState);
        __h = IceInternal.HashUtil.hashAdd(__h, lastMessage);
        __h = IceInternal.HashUtil.hashAdd(__h, userConfig);
        __h = IceInternal.HashUtil.hashAdd(__h, atState);
        __h = IceInternal.HashUtil.hashAdd(__h, atMsgID);
        __h = IceInternal.HashUtil.hashAdd(__h, atMsgIndex);
        return __h;
    }

    /**
     * Shallow copy from Object.clone. The lastMessage array and the SessionMessage objects inside
     * it are shared with the original.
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
            // impossible
        }
        return o;
    }

    /**
     * Each of the five enum fields must be non-null here, since their __write is invoked on them
     * directly. The remaining fields are written in the same order __read expects.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(sessionID);
        sessionType.__write(__os);
        __os.writeInt(typeID);
        __os.writeString(typeName);
        __os.writeString(typeNameEN);
        __os.writeString(typeNameTC);
        __os.writeInt(creater);
        __os.writeString(createrName);
        __os.writeString(createrNameEN);
        __os.writeString(createrNameTC);
        __os.writeInt(maxMessageIndex);
        __os.writeInt(userReadIndex);
        __os.writeLong(activeTime);
        __os.writeLong(setTopTime);
        pMsgOffFlag.__write(__os);
        mMsgOffFlag.__write(__os);
        memberState.__write(__os);
        // The message list goes through SessionMessageListHelper, so each element is encoded
        // however that helper and SessionMessage define.
        SessionMessageListHelper.write(__os, lastMessage);
        __os.writeString(userConfig);
        atState.__write(__os);
        __os.writeInt(atMsgID);
        __os.writeInt(atMsgIndex);
    }

    /**
     * Replaces every field in place, in exactly the order __write uses. A single read out of place
     * would misalign every field after it.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        sessionID = __is.readInt();
        sessionType = EMessageSessionType.__read(__is);
        typeID = __is.readInt();
        typeName = __is.readString();
        typeNameEN = __is.readString();
        typeNameTC = __is.readString();
        creater = __is.readInt();
        createrName = __is.readString();
        createrNameEN = __is.readString();
        createrNameTC = __is.readString();
        maxMessageIndex = __is.readInt();
        userReadIndex = __is.readInt();
        activeTime = __is.readLong();
        setTopTime = __is.readLong();
        pMsgOffFlag = EState.__read(__is);
        mMsgOffFlag = EState.__read(__is);
        memberState = EState.__read(__is);
        // lastMessage becomes a new array built by the helper, not the array the record held
        // before.
        lastMessage = SessionMessageListHelper.read(__is);
        userConfig = __is.readString();
        atState = EState.__read(__is);
        atMsgID = __is.readInt();
        atMsgIndex = __is.readInt();
    }

    /**
     * Checked by Java serialization when restoring a saved SessionInfo2. A different value causes
     * saved data to be rejected.
     */
    public static final long serialVersionUID = -801899815L;

    public int sessionID;

    public EMessageSessionType sessionType;

    public int typeID;

    public String typeName;

    public String typeNameEN;

    public String typeNameTC;

    public int creater;

    public String createrName;

    public String createrNameEN;

    public String createrNameTC;

    public int maxMessageIndex;

    public int userReadIndex;

    public long activeTime;

    public long setTopTime;

    public EState pMsgOffFlag;

    public EState mMsgOffFlag;

    public EState memberState;

    /**
     * Holds the messages as objects instead of the raw bytes used by SessionInfo.
     */
    public SessionMessage lastMessage[];

    public String userConfig;

    public EState atState;

    public int atMsgID;

    public int atMsgIndex;
}
