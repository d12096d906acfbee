/*
 * Holds the reply to a user message send: a return code, message and session IDs, the message's
 * index and total count, and a send timestamp. Every field is a primitive, so equality, hashing
 * and cloning involve no shared references. __write and __read must encode the fields in the same
 * order: five ints, then one long.
 */
package KK;

/**
 * 
 * 发送用户消息应答报文
 *
 */
public class SendUserMessageResponse implements Cloneable, java.io.Serializable
{
    public static final long serialVersionUID = 557543738L;

    //返回码
    public int retCode;

    //消息的ID
    public int msgID;

    //会话ID
    public int sessionID;

    //信息次序
    public int msgIdx;

    //总消息数
    public int maxMsgIdx;

    //发送时间戳
    public long sendTime;

    public SendUserMessageResponse()
    {
    }

    public SendUserMessageResponse(int retCode, int msgID, int sessionID, int msgIdx, int maxMsgIdx, long sendTime)
    {
        this.retCode = retCode;
        this.msgID = msgID;
        this.sessionID = sessionID;
        this.msgIdx = msgIdx;
        this.maxMsgIdx = maxMsgIdx;
        this.sendTime = sendTime;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SendUserMessageResponse _r = null;
        if(rhs instanceof SendUserMessageResponse)
        {
            _r = (SendUserMessageResponse)rhs;
        }

        if(_r != null)
        {
            // Every field is a primitive, so each one is compared with != and no null checks are
            // needed.
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(msgID != _r.msgID)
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
            if(maxMsgIdx != _r.maxMsgIdx)
            {
                return false;
            }
            if(sendTime != _r.sendTime)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int _h = 5381;
        // The type ID goes in first, then the six fields in the same order as equals, keeping
        // equal responses on equal hashes.
        _h = IceInternal.HashUtil.hashAdd(_h, "::KK::SendUserMessageResponse");
        _h = IceInternal.HashUtil.hashAdd(_h, retCode);
        _h = IceInternal.HashUtil.hashAdd(_h, msgID);
        _h = IceInternal.HashUtil.hashAdd(_h, sessionID);
        _h = IceInternal.HashUtil.hashAdd(_h, msgIdx);
        _h = IceInternal.HashUtil.hashAdd(_h, maxMsgIdx);
        _h = IceInternal.HashUtil.hashAdd(_h, sendTime);
        return _h;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // Because every field is a primitive, this shallow copy shares nothing with the
            // original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(this.retCode);
        __os.writeInt(this.msgID);
        __os.writeInt(this.sessionID);
        __os.writeInt(this.msgIdx);
        __os.writeInt(this.maxMsgIdx);
        // sendTime is written last as a long, matching readLong at the end of __read. Any width or
        // order change must be made in both methods.
        __os.writeLong(this.sendTime);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        this.retCode = __is.readInt();
        this.msgID = __is.readInt();
        this.sessionID = __is.readInt();
        this.msgIdx = __is.readInt();
        this.maxMsgIdx = __is.readInt();
        this.sendTime = __is.readLong();
    }
}
