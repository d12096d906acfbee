/*
 * Holds one message record as a plain value struct: identifiers, sender details, receiver, send
 * time, a typed byte payload, session placement, a mention state with member IDs, and a
 * string-to-string map of extras. __write and __read move every field to and from an Ice stream in
 * one fixed order, and the two orders must stay identical or a reader will misinterpret every
 * field after the first mismatch. equals and hashCode cover all twenty-one fields, comparing
 * arrays by content. Because the fields are public and mutable, an instance used as a hash key
 * must not be changed while stored.
 */
package KK;

public class SessionMessage6e implements Cloneable, java.io.Serializable
{
    public int msgID;

    /**
     * The default constructor sets this to Common, and __write calls a method on it directly, so
     * it must be non-null before writing.
     */
    public EMessageType msgType;

    public int deviceID;

    public int sender;

    public String senderName;

    public String senderNameEN;

    public String senderNameTC;

    public int senderDepartment;

    public int receiver;

    public long sendTime;

    public int contentType;

    /**
     * equals compares this array by content through Arrays.equals, so two messages holding
     * different arrays with the same bytes are equal.
     */
    public byte[] content;

    public String notifyMsg;

    public int sessionType;

    public int sessionID;

    public int msgIdx;

    public String msgFlag;

    public int Coloration;

    /**
     * Set to InValid by the default constructor, and dereferenced by __write just like msgType, so
     * it too must be non-null whenever the struct is written.
     */
    public EState atState;

    /**
     * Compared element by element in equals; a null list and an empty list count as different.
     */
    public int[] atMemberIDList;

    /**
     * Compared with Map.equals, so two maps holding the same entries match regardless of their map
     * implementation.
     */
    public java.util.Map<String, String> ext;

    /**
     * Fills the two enum fields so that an instance created empty, as the list reader does before
     * calling __read, can also be written without a null dereference.
     */
    public SessionMessage6e()
    {
        this.msgType = KK.EMessageType.Common;
        this.atState = KK.EState.InValid;
    }

    /**
     * Stores each argument as given without copying, so the caller and this struct share the same
     * arrays and map afterwards.
     */
    public SessionMessage6e(int msgID, EMessageType msgType, int deviceID, int sender, String senderName, String senderNameEN, String senderNameTC, int senderDepartment, int receiver, long sendTime, int contentType, byte[] content, String notifyMsg, int sessionType, int sessionID, int msgIdx, String msgFlag, int Coloration, EState atState, int[] atMemberIDList, java.util.Map<String, String> ext)
    {
        this.msgID = msgID;
        this.msgType = msgType;
        this.deviceID = deviceID;
        this.sender = sender;
        this.senderName = senderName;
        this.senderNameEN = senderNameEN;
        this.senderNameTC = senderNameTC;
        this.senderDepartment = senderDepartment;
        this.receiver = receiver;
        this.sendTime = sendTime;
        this.contentType = contentType;
        this.content = content;
        this.notifyMsg = notifyMsg;
        this.sessionType = sessionType;
        this.sessionID = sessionID;
        this.msgIdx = msgIdx;
        this.msgFlag = msgFlag;
        this.Coloration = Coloration;
        this.atState = atState;
        this.atMemberIDList = atMemberIDList;
        this.ext = ext;
    }

    /**
     * Returns false at the first differing field, checking them in declaration order.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SessionMessage6e r = null;
        if(rhs instanceof SessionMessage6e)
        {
            r = (SessionMessage6e)rhs;
        }

        if(r != null)
        {
            if(this.msgID != r.msgID)
            {
                return false;
            }
            // Reference fields match when both are the same reference, which covers both null, or
            // when both are non-null and equals agrees; exactly one null means no match.
            if(this.msgType != r.msgType && (this.msgType == null || r.msgType == null || !this.msgType.equals(r.msgType)))
            {
                return false;
            }
            if(this.deviceID != r.deviceID)
            {
                return false;
            }
            if(this.sender != r.sender)
            {
                return false;
            }
            if(this.senderName != r.senderName && (this.senderName == null || r.senderName == null || !this.senderName.equals(r.senderName)))
            {
                return false;
            }
            if(this.senderNameEN != r.senderNameEN && (this.senderNameEN == null || r.senderNameEN == null || !this.senderNameEN.equals(r.senderNameEN)))
            {
                return false;
            }
            if(this.senderNameTC != r.senderNameTC && (this.senderNameTC == null || r.senderNameTC == null || !this.senderNameTC.equals(r.senderNameTC)))
            {
                return false;
            }
            if(this.senderDepartment != r.senderDepartment)
            {
                return false;
            }
            if(this.receiver != r.receiver)
            {
                return false;
            }
            if(this.sendTime != r.sendTime)
            {
                return false;
            }
            if(this.contentType != r.contentType)
            {
                return false;
            }
            // Arrays.equals treats two null arrays as equal and compares non-null ones by length
            // and then byte by byte.
            if(!java.util.Arrays.equals(this.content, r.content))
            {
                return false;
            }
            if(this.notifyMsg != r.notifyMsg && (this.notifyMsg == null || r.notifyMsg == null || !this.notifyMsg.equals(r.notifyMsg)))
            {
                return false;
            }
            if(this.sessionType != r.sessionType)
            {
                return false;
            }
            if(this.sessionID != r.sessionID)
            {
                return false;
            }
            if(this.msgIdx != r.msgIdx)
            {
                return false;
            }
            if(this.msgFlag != r.msgFlag && (this.msgFlag == null || r.msgFlag == null || !this.msgFlag.equals(r.msgFlag)))
            {
                return false;
            }
            if(this.Coloration != r.Coloration)
            {
                return false;
            }
            if(this.atState != r.atState && (this.atState == null || r.atState == null || !this.atState.equals(r.atState)))
            {
                return false;
            }
            if(!java.util.Arrays.equals(this.atMemberIDList, r.atMemberIDList))
            {
                return false;
            }
            if(this.ext != r.ext && (this.ext == null || r.ext == null || !this.ext.equals(r.ext)))
            {
                return false;
            }

            return true;
        }

        // Reached when rhs is null or another type, since instanceof is false in both cases.
        return false;
    }

    /**
     * Starts from 5381, mixes in the type-name string, then every field in the same order equals
     * checks, so messages that are equal produce the same hash.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SessionMessage6e");
        __h = IceInternal.HashUtil.hashAdd(__h, msgID);
        __h = IceInternal.HashUtil.hashAdd(__h, msgType);
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, sender);
        __h = IceInternal.HashUtil.hashAdd(__h, senderName);
        __h = IceInternal.HashUtil.hashAdd(__h, senderNameEN);
        __h = IceInternal.HashUtil.hashAdd(__h, senderNameTC);
        __h = IceInternal.HashUtil.hashAdd(__h, senderDepartment);
        __h = IceInternal.HashUtil.hashAdd(__h, receiver);
        __h = IceInternal.HashUtil.hashAdd(__h, sendTime);
        __h = IceInternal.HashUtil.hashAdd(__h, contentType);
        __h = IceInternal.HashUtil.hashAdd(__h, content);
        __h = IceInternal.HashUtil.hashAdd(__h, notifyMsg);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionType);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionID);
        __h = IceInternal.HashUtil.hashAdd(__h, msgIdx);
        __h = IceInternal.HashUtil.hashAdd(__h, msgFlag);
        __h = IceInternal.HashUtil.hashAdd(__h, Coloration);
        __h = IceInternal.HashUtil.hashAdd(__h, atState);
        __h = IceInternal.HashUtil.hashAdd(__h, atMemberIDList);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    /**
     * Object.clone copies field values only, so the copy shares the content array, the member ID
     * array and the ext map with the original.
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
     * Writes ints, the long and strings in declaration order, with the enums, byte array, int list
     * and map going through their own helpers; this order is the wire layout.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(msgID);
        msgType.__write(__os);
        __os.writeInt(deviceID);
        __os.writeInt(sender);
        __os.writeString(senderName);
        __os.writeString(senderNameEN);
        __os.writeString(senderNameTC);
        __os.writeInt(senderDepartment);
        __os.writeInt(receiver);
        __os.writeLong(sendTime);
        __os.writeInt(contentType);
        Ice.ByteSeqHelper.write(__os, content);
        __os.writeString(notifyMsg);
        __os.writeInt(sessionType);
        __os.writeInt(sessionID);
        __os.writeInt(msgIdx);
        __os.writeString(msgFlag);
        __os.writeInt(Coloration);
        atState.__write(__os);
        KK.MemberIDListHelper.write(__os, atMemberIDList);
        KK.ExtMapHelper.write(__os, ext);
    }

    /**
     * Overwrites every field from the stream in exactly the order __write emits them, replacing
     * any arrays or map previously held rather than filling them.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        msgID = __is.readInt();
        msgType = KK.EMessageType.__read(__is);
        deviceID = __is.readInt();
        sender = __is.readInt();
        senderName = __is.readString();
        senderNameEN = __is.readString();
        senderNameTC = __is.readString();
        senderDepartment = __is.readInt();
        receiver = __is.readInt();
        sendTime = __is.readLong();
        contentType = __is.readInt();
        content = Ice.ByteSeqHelper.read(__is);
        notifyMsg = __is.readString();
        sessionType = __is.readInt();
        sessionID = __is.readInt();
        msgIdx = __is.readInt();
        msgFlag = __is.readString();
        Coloration = __is.readInt();
        atState = KK.EState.__read(__is);
        atMemberIDList = KK.MemberIDListHelper.read(__is);
        ext = KK.ExtMapHelper.read(__is);
    }

    /**
     * Fixed value for Java serialization; changing it makes previously serialized instances fail
     * to deserialize.
     */
    public static final long serialVersionUID = -1342090623L;
}
