/*
 * Holds the state of one session as public fields: identifiers, type and creator names in three
 * language variants, message indexes, times, EState flags, the last message's bytes and sender,
 * and a string map. It adds field-by-field equality, a matching hash, a shallow clone and binary
 * marshalling on an Ice BasicStream. __write and __read walk the fields in one fixed order and
 * place each value by position alone. The two methods must therefore change together and match the
 * peer's layout, because reordering, adding or removing a field on one side shifts every later
 * value.
 */
package KK;

/**
 * Every field is public and mutable, and any change may change hashCode, so an instance must not
 * be altered while a hashed collection holds it.
 */
public class SessionInfo6e implements Cloneable, java.io.Serializable
{
    public int sessionID;

    public int sessionType;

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

    public int contentType;

    /**
     * equals compares this array by content, but clone copies only the reference, so a clone and
     * its source share the same array and see each other's changes.
     */
    public byte[] lastMessage;

    public int lastSender;

    public String senderName;

    public String senderNameEN;

    public String senderNameTC;

    public String userConfig;

    public int senderDepartment;

    public EState atState;

    public int atMsgID;

    public int atMsgIndex;

    public long lastMsgTime;

    /**
     * Compared with Map.equals, so two maps with the same entries match whatever their
     * implementation; clone shares this same map instance between copy and source.
     */
    public java.util.Map<String, String> ext;

    /**
     * Sets the four EState fields to non-null defaults so that __write can run on a fresh instance
     * without a NullPointerException on them; numbers start at zero and the other references at
     * null.
     */
    public SessionInfo6e()
    {
        this.pMsgOffFlag = EState.InValid;
        this.mMsgOffFlag = EState.InValid;
        this.memberState = EState.Valid;
        this.atState = EState.InValid;
    }

    /**
     * Stores each argument as given, with no copy or check: the array and map stay shared with the
     * caller, and a null EState argument is accepted here but makes a later __write throw
     * NullPointerException.
     */
    public SessionInfo6e(int sessionID, int sessionType, int typeID, String typeName, String typeNameEN, String typeNameTC, int creater, String createrName, String createrNameEN, String createrNameTC, int maxMessageIndex, int userReadIndex, long activeTime, long setTopTime, EState pMsgOffFlag, EState mMsgOffFlag, EState memberState, int contentType, byte[] lastMessage, int lastSender, String senderName, String senderNameEN, String senderNameTC, String userConfig, int senderDepartment, EState atState, int atMsgID, int atMsgIndex, long lastMsgTime, java.util.Map<String, String> ext)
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
        this.contentType = contentType;
        this.lastMessage = lastMessage;
        this.lastSender = lastSender;
        this.senderName = senderName;
        this.senderNameEN = senderNameEN;
        this.senderNameTC = senderNameTC;
        this.userConfig = userConfig;
        this.senderDepartment = senderDepartment;
        this.atState = atState;
        this.atMsgID = atMsgID;
        this.atMsgIndex = atMsgIndex;
        this.lastMsgTime = lastMsgTime;
        this.ext = ext;
    }

    /**
     * Returns true for the same instance, and false for null or any object that is not a
     * SessionInfo6e. Otherwise it compares all fields in declared order and returns false at the
     * first difference: primitives with ==, strings, enums and the map with a null-safe equals in
     * which two nulls match, and the byte array by content.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SessionInfo6e _r = null;
        if(rhs instanceof SessionInfo6e)
        {
            _r = (SessionInfo6e)rhs;
        }

        if(_r != null)
        {
            if(sessionID != _r.sessionID)
            {
                return false;
            }
            if(sessionType != _r.sessionType)
            {
                return false;
            }
            if(typeID != _r.typeID)
            {
                return false;
            }
            // Reference-equal values, including two nulls, pass at once; otherwise a null on
            // either side or an equals mismatch fails, so null against "" fails while two distinct
            // "abc" strings pass.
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
            if(contentType != _r.contentType)
            {
                return false;
            }
            // Arrays.equals treats two null arrays as equal and otherwise compares length and
            // bytes, so {1,2} matches a separate {1,2} but not {1,2,3}.
            if(!java.util.Arrays.equals(lastMessage, _r.lastMessage))
            {
                return false;
            }
            if(lastSender != _r.lastSender)
            {
                return false;
            }
            if(senderName != _r.senderName && (senderName == null || _r.senderName == null || !senderName.equals(_r.senderName)))
            {
                return false;
            }
            if(senderNameEN != _r.senderNameEN && (senderNameEN == null || _r.senderNameEN == null || !senderNameEN.equals(_r.senderNameEN)))
            {
                return false;
            }
            if(senderNameTC != _r.senderNameTC && (senderNameTC == null || _r.senderNameTC == null || !senderNameTC.equals(_r.senderNameTC)))
            {
                return false;
            }
            if(userConfig != _r.userConfig && (userConfig == null || _r.userConfig == null || !userConfig.equals(_r.userConfig)))
            {
                return false;
            }
            if(senderDepartment != _r.senderDepartment)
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
            if(lastMsgTime != _r.lastMsgTime)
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

    /**
     * Starts from 5381, folds in the type id string, then each field in the same order equals
     * checks them.
     */
    public int hashCode()
    {
        int __h = 5381;
        // Mixing in the type id string makes the running value specific to this type before any
        // field is added.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SessionInfo6e");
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
        __h = IceInternal.HashUtil.hashAdd(__h, contentType);
        __h = IceInternal.HashUtil.hashAdd(__h, lastMessage);
        __h = IceInternal.HashUtil.hashAdd(__h, lastSender);
        __h = IceInternal.HashUtil.hashAdd(__h, senderName);
        __h = IceInternal.HashUtil.hashAdd(__h, senderNameEN);
        __h = IceInternal.HashUtil.hashAdd(__h, senderNameTC);
        __h = IceInternal.HashUtil.hashAdd(__h, userConfig);
        __h = IceInternal.HashUtil.hashAdd(__h, senderDepartment);
        __h = IceInternal.HashUtil.hashAdd(__h, atState);
        __h = IceInternal.HashUtil.hashAdd(__h, atMsgID);
        __h = IceInternal.HashUtil.hashAdd(__h, atMsgIndex);
        __h = IceInternal.HashUtil.hashAdd(__h, lastMsgTime);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    /**
     * Returns a shallow copy from Object.clone: primitives and enum references are copied, while
     * lastMessage and ext are shared with the original. The class implements Cloneable, so the
     * catch is not reached and the result is not null.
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
        }
        return o;
    }

    /**
     * Writes every field in declared order: ints as 32-bit and longs as 64-bit values, strings
     * through writeString, enums through their own __write, the bytes through ByteSeqHelper and
     * the map through ExtMapHelper.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(sessionID);
        __os.writeInt(sessionType);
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
        // These calls dereference the enum fields, so pMsgOffFlag, mMsgOffFlag, memberState and
        // atState must each be non-null before writing.
        pMsgOffFlag.__write(__os);
        mMsgOffFlag.__write(__os);
        memberState.__write(__os);
        __os.writeInt(contentType);
        // The byte-sequence helper writes the array as a sequence, so its length travels with the
        // bytes.
        Ice.ByteSeqHelper.write(__os, lastMessage);
        __os.writeInt(lastSender);
        __os.writeString(senderName);
        __os.writeString(senderNameEN);
        __os.writeString(senderNameTC);
        __os.writeString(userConfig);
        __os.writeInt(senderDepartment);
        atState.__write(__os);
        __os.writeInt(atMsgID);
        __os.writeInt(atMsgIndex);
        __os.writeLong(lastMsgTime);
        ExtMapHelper.write(__os, ext);
    }

    /**
     * Overwrites every field from the stream in the same order __write produced them; a mismatch
     * in order or type misassigns the values that follow.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        sessionID = __is.readInt();
        sessionType = __is.readInt();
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
        // Each EState value is rebuilt from the stream, replacing whatever the constructor set.
        pMsgOffFlag = EState.__read(__is);
        mMsgOffFlag = EState.__read(__is);
        memberState = EState.__read(__is);
        contentType = __is.readInt();
        lastMessage = Ice.ByteSeqHelper.read(__is);
        lastSender = __is.readInt();
        senderName = __is.readString();
        senderNameEN = __is.readString();
        senderNameTC = __is.readString();
        userConfig = __is.readString();
        senderDepartment = __is.readInt();
        atState = EState.__read(__is);
        atMsgID = __is.readInt();
        atMsgIndex = __is.readInt();
        lastMsgTime = __is.readLong();
        ext = ExtMapHelper.read(__is);
    }

    /**
     * Fixed version tag for java.io.Serializable; changing it makes instances serialized under the
     * old value fail to deserialize.
     */
    public static final long serialVersionUID = -629226472L;
}
