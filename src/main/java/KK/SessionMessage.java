/*
 * Carries one message as public fields: ids, sender names in three language variants, times,
 * content type and bytes, session type and id, enum states and an int list of member ids. It adds
 * field-wise equality, a matching hash, a shallow clone and positional marshalling on an Ice
 * BasicStream. __write and __read share one fixed field order that must match on both sides and
 * stay in step with each other.
 */
package KK;

/**
 * Fields are public and mutable; changing one while the object sits in a hashed collection may
 * change its hash and make it unfindable there.
 */
public class SessionMessage implements Cloneable, java.io.Serializable
{
    public int msgID;

    public EMessageType msgType;

    public int deviceID;

    public int sender;

    public String senderName;

    public String senderNameEN;

    public String senderNameTC;

    public int senderDepartment;

    public int receiver;

    public long sendTime;

    public EContentType contentType;

    /**
     * equals compares these bytes by value, but clone shares the same array reference.
     */
    public byte[] content;

    public String notifyMsg;

    public EMessageSessionType sessionType;

    public int sessionID;

    public int msgIdx;

    public String msgFlag;

    public int Coloration;

    public EState atState;

    /**
     * Written through MemberIDListHelper; equals compares it element by element with
     * Arrays.equals, and a clone shares it by reference with its source.
     */
    public int[] atMemberIDList;

    /**
     * Gives the four enum fields non-null defaults so that __write does not throw
     * NullPointerException on them; the other references start null and the numbers at zero.
     */
    public SessionMessage()
    {
        this.msgType = EMessageType.Common;
        this.contentType = EContentType.Text;
        this.sessionType = EMessageSessionType.P2P;
        this.atState = EState.InValid;
    }

    /**
     * Keeps each argument as given, without copying or validation: content and atMemberIDList stay
     * shared with the caller, and null enums are accepted here but break a later __write.
     */
    public SessionMessage(int msgID, EMessageType msgType, int deviceID, int sender, String senderName, String senderNameEN, String senderNameTC, int senderDepartment, int receiver, long sendTime, EContentType contentType, byte[] content, String notifyMsg, EMessageSessionType sessionType, int sessionID, int msgIdx, String msgFlag, int Coloration, EState atState, int[] atMemberIDList)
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
    }

    /**
     * The same instance gives true, and null or a non-SessionMessage gives false. Otherwise each
     * field is checked in declared order and the first difference returns false: primitives with
     * ==, strings and enums with a null-safe equals where two nulls match, and both arrays by
     * content.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SessionMessage _r = null;
        if(rhs instanceof SessionMessage)
        {
            _r = (SessionMessage)rhs;
        }

        if(_r != null)
        {
            if(msgID != _r.msgID)
            {
                return false;
            }
            if(msgType != _r.msgType && (msgType == null || _r.msgType == null || !msgType.equals(_r.msgType)))
            {
                return false;
            }
            if(deviceID != _r.deviceID)
            {
                return false;
            }
            if(sender != _r.sender)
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
            if(senderDepartment != _r.senderDepartment)
            {
                return false;
            }
            if(receiver != _r.receiver)
            {
                return false;
            }
            if(sendTime != _r.sendTime)
            {
                return false;
            }
            if(contentType != _r.contentType && (contentType == null || _r.contentType == null || !contentType.equals(_r.contentType)))
            {
                return false;
            }
            // Arrays.equals matches two nulls and otherwise needs the same length and bytes, so a
            // null against an empty array fails.
            if(!java.util.Arrays.equals(content, _r.content))
            {
                return false;
            }
            if(notifyMsg != _r.notifyMsg && (notifyMsg == null || _r.notifyMsg == null || !notifyMsg.equals(_r.notifyMsg)))
            {
                return false;
            }
            if(sessionType != _r.sessionType && (sessionType == null || _r.sessionType == null || !sessionType.equals(_r.sessionType)))
            {
                return false;
            }
            if(sessionID != _r.sessionID)
            {
                return false;
            }
            if(msgIdx != _r.msgIdx)
            {
                return false;
            }
            if(msgFlag != _r.msgFlag && (msgFlag == null || _r.msgFlag == null || !msgFlag.equals(_r.msgFlag)))
            {
                return false;
            }
            if(Coloration != _r.Coloration)
            {
                return false;
            }
            if(atState != _r.atState && (atState == null || _r.atState == null || !atState.equals(_r.atState)))
            {
                return false;
            }
            // Element-wise int comparison, so {3,5} equals a separate {3,5} but not {5,3}.
            if(!java.util.Arrays.equals(atMemberIDList, _r.atMemberIDList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Seeds with 5381, folds in this type's id string, then adds each field in the order equals
     * checks them.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SessionMessage");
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
        return __h;
    }

    /**
     * Shallow copy through Object.clone; because the class is Cloneable, the catch is not reached
     * and a non-null copy is returned, with content and atMemberIDList shared.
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
     * Writes fields in declared order: enums through their own __write, which needs them non-null,
     * content through ByteSeqHelper, and the id list last through MemberIDListHelper. __read must
     * consume the same order.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(msgID);
        // A null msgType throws NullPointerException here, after msgID has already been written to
        // the stream.
        msgType.__write(__os);
        __os.writeInt(deviceID);
        __os.writeInt(sender);
        __os.writeString(senderName);
        __os.writeString(senderNameEN);
        __os.writeString(senderNameTC);
        __os.writeInt(senderDepartment);
        __os.writeInt(receiver);
        __os.writeLong(sendTime);
        contentType.__write(__os);
        Ice.ByteSeqHelper.write(__os, content);
        __os.writeString(notifyMsg);
        sessionType.__write(__os);
        __os.writeInt(sessionID);
        __os.writeInt(msgIdx);
        __os.writeString(msgFlag);
        __os.writeInt(Coloration);
        atState.__write(__os);
        MemberIDListHelper.write(__os, atMemberIDList);
    }

    /**
     * Replaces each field from the stream in exactly the order __write used; any shift misassigns
     * all the values that follow.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        msgID = __is.readInt();
        // Each enum field is rebuilt by its type's static __read.
        msgType = EMessageType.__read(__is);
        deviceID = __is.readInt();
        sender = __is.readInt();
        senderName = __is.readString();
        senderNameEN = __is.readString();
        senderNameTC = __is.readString();
        senderDepartment = __is.readInt();
        receiver = __is.readInt();
        sendTime = __is.readLong();
        contentType = EContentType.__read(__is);
        content = Ice.ByteSeqHelper.read(__is);
        notifyMsg = __is.readString();
        sessionType = EMessageSessionType.__read(__is);
        sessionID = __is.readInt();
        msgIdx = __is.readInt();
        msgFlag = __is.readString();
        Coloration = __is.readInt();
        atState = EState.__read(__is);
        atMemberIDList = MemberIDListHelper.read(__is);
    }

    /**
     * Fixed java.io.Serializable version tag; altering it breaks deserialization of instances
     * serialized under the old value.
     */
    public static final long serialVersionUID = -1054110500L;
}
