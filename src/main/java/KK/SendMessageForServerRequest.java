/*
 * Carries one message bound for a session: session and sender ids, a message type, a content-type
 * number, the raw content bytes, a notification text and a string-to-string map of extras. An
 * instance is filled by a constructor, or by __read from an Ice stream, and is sent by __write,
 * which emits the fields in the same fixed order that __read consumes them. equals and hashCode
 * both cover all seven fields. clone gives a shallow copy.
 */
package KK;

public class SendMessageForServerRequest implements Cloneable, java.io.Serializable
{
    public int sessionId;

    public int senderId;

    /**
     * Defaults to Common, so an instance built with the no-arg constructor can be written without
     * a null type. The full constructor may still store null here.
     */
    public EMessageType msgType = EMessageType.Common;

    public int contentType;

    public byte[] content;

    public String notifyMsg;

    public java.util.Map<String, String> ext;

    public SendMessageForServerRequest()
    {
    }

    /**
     * Stores each argument as given. The content array and the ext map are kept by reference, so
     * later changes made by the caller show through in this object.
     */
    public SendMessageForServerRequest(int sessionId, int senderId, EMessageType msgType, int contentType, byte[] content, String notifyMsg, java.util.Map<String, String> ext)
    {
        this.sessionId = sessionId;
        this.senderId = senderId;
        this.msgType = msgType;
        this.contentType = contentType;
        this.content = content;
        this.notifyMsg = notifyMsg;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SendMessageForServerRequest _r = null;
        if(rhs instanceof SendMessageForServerRequest)
        {
            _r = (SendMessageForServerRequest)rhs;
        }

        if(_r != null)
        {
            if(sessionId != _r.sessionId)
            {
                return false;
            }
            if(senderId != _r.senderId)
            {
                return false;
            }
            // Null-safe test: it passes when both hold the same reference (both null included),
            // fails when only one side is null, and otherwise defers to equals.
            if(msgType != _r.msgType && (msgType == null || _r.msgType == null || !msgType.equals(_r.msgType)))
            {
                return false;
            }
            if(contentType != _r.contentType)
            {
                return false;
            }
            // Arrays.equals compares element by element, so two distinct arrays holding the same
            // bytes count as equal, and two null arrays count as equal too.
            if(!java.util.Arrays.equals(content, _r.content))
            {
                return false;
            }
            if(notifyMsg != _r.notifyMsg && (notifyMsg == null || _r.notifyMsg == null || !notifyMsg.equals(_r.notifyMsg)))
            {
                return false;
            }
            // Map.equals compares entries, so two maps built in a different insertion order but
            // holding the same pairs are equal.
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
        int __h = 5381;
        // Starting from 5381 and mixing in the scoped type name before the fields makes another
        // type with the same field values hash differently.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SendMessageForServerRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, sessionId);
        __h = IceInternal.HashUtil.hashAdd(__h, senderId);
        __h = IceInternal.HashUtil.hashAdd(__h, msgType);
        __h = IceInternal.HashUtil.hashAdd(__h, contentType);
        __h = IceInternal.HashUtil.hashAdd(__h, content);
        __h = IceInternal.HashUtil.hashAdd(__h, notifyMsg);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    /**
     * Shallow copy: content, notifyMsg and ext stay shared with the original. Because the class
     * implements Cloneable, Object.clone does not throw here, so the empty catch is not reached
     * and the copy is returned.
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
     * The stream carries no field tags, so this order must match __read exactly, or a peer will
     * decode the bytes into the wrong fields. msgType must be non-null at this point, because its
     * own __write is called on it.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(sessionId);
        __os.writeInt(senderId);
        msgType.__write(__os);
        __os.writeInt(contentType);
        Ice.ByteSeqHelper.write(__os, content);
        __os.writeString(notifyMsg);
        ExtMapHelper.write(__os, ext);
    }

    /**
     * Overwrites every field in place from the stream, in the same order that __write used.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        sessionId = __is.readInt();
        senderId = __is.readInt();
        msgType = EMessageType.__read(__is);
        contentType = __is.readInt();
        content = Ice.ByteSeqHelper.read(__is);
        notifyMsg = __is.readString();
        ext = ExtMapHelper.read(__is);
    }

    /**
     * Java serialization checks this value, so changing it makes instances serialized earlier fail
     * to load.
     */
    public static final long serialVersionUID = 1821711595L;
}
