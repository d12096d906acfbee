/*
 * Holds one session's state as a flat record of public fields, built by a constructor, compared
 * and hashed by value, copied with clone, and moved over an Ice BasicStream. __write puts the
 * fields on the stream in one fixed order and __read takes them off in that same order. The two
 * methods must stay in step with each other and with whatever peer exchanges this record. equals,
 * hashCode, __write and __read each cover all twenty-nine fields, in the order the fields are
 * declared.
 */
package KK;

/**
 * 会话信息
 */
public class SessionInfo implements Cloneable, java.io.Serializable
{
    /**
     * Gives each of the six enum fields a starting value. The ints and longs stay 0, and the
     * strings and lastMessage stay null.
     */
    public SessionInfo()
    {
        this.sessionType = EMessageSessionType.P2P;
        this.pMsgOffFlag = EState.InValid;
        this.mMsgOffFlag = EState.InValid;
        this.memberState = EState.Valid;
        this.contentType = EContentType.Text;
        this.atState = EState.InValid;
    }

    /**
     * Stores every argument exactly as passed, with no checks. lastMessage keeps the caller's
     * array by reference, so later changes to that array show up in this record.
     */
    public SessionInfo(int sessionID, EMessageSessionType sessionType, int typeID, String typeName, String typeNameEN, String typeNameTC, int creater, String createrName, String createrNameEN, String createrNameTC, int maxMessageIndex, int userReadIndex, long activeTime, long setTopTime, EState pMsgOffFlag, EState mMsgOffFlag, EState memberState, EContentType contentType, byte[] lastMessage, int lastSender, String senderName, String senderNameEN, String senderNameTC, String userConfig, int senderDepartment, EState atState, int atMsgID, int atMsgIndex, long lastMsgTime)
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
    }

    /**
     * Two records are equal only when every field matches. Reference fields count as equal when
     * both are null, or when both are non-null and equals holds.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SessionInfo _r = null;
        // instanceof is false for null and for any other type, such as SessionInfo2. In that case
        // _r stays null and the method falls through to the final return false.
        if(rhs instanceof SessionInfo)
        {
            _r = (SessionInfo)rhs;
        }

        if(_r != null)
        {
            if(sessionID != _r.sessionID)
            {
                return false;
            }
            // Same test as every reference field below: fields match when both refer to the same
            // object, or both are non-null and equal. For example, a null typeName against ""
            // returns false, because only one side is null.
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
            if(contentType != _r.contentType && (contentType == null || _r.contentType == null || !contentType.equals(_r.contentType)))
            {
                return false;
            }
            // Compares the byte arrays by content, not by reference. Two null arrays match, but a
            // null array and an empty one do not.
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

            return true;
        }

        return false;
    }

    /**
     * Starts from 5381, folds in the type name string, then folds in each field in declaration
     * order through HashUtil.hashAdd. Each step feeds on the previous result, so reordering these
     * lines changes every hash.
     */
    public int hashCode()
    {
        int __h = 5381;
        // Mixing in the type name first makes the result depend on the type as well as on the
        // field values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SessionInfo");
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
        return __h;
    }

    /**
     * Object.clone makes a shallow copy. The copy shares the same lastMessage array and string
     * objects, so writing into that array through one record changes the other.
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
     * Precondition: all six enum fields must be non-null, because their own __write is called on
     * them directly. A default-constructed record meets this.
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
        contentType.__write(__os);
        // Writes the byte sequence through the Ice helper, which encodes the length before the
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
    }

    /**
     * Overwrites every field of this object in place. The reads must follow exactly the order and
     * types used in __write, or every later field is decoded from the wrong bytes.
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
        contentType = EContentType.__read(__is);
        // Replaces lastMessage with a new array read from the stream instead of filling the old
        // one.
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
    }

    /**
     * Java serialization checks this value when reading back a serialized instance. Changing it
     * makes bytes saved with the old value fail to deserialize.
     */
    public static final long serialVersionUID = -109922427L;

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

    /**
     * Plain int, and nothing in this class ties it to userReadIndex; any pair of values is
     * accepted and sent as is.
     */
    public int maxMessageIndex;

    public int userReadIndex;

    public long activeTime;

    public long setTopTime;

    public EState pMsgOffFlag;

    public EState mMsgOffFlag;

    public EState memberState;

    public EContentType contentType;

    /**
     * Compared by content in equals, but shared between a clone and its original.
     */
    public byte lastMessage[];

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
}
