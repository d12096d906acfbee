/*
 * Carries a group message send outcome, made up of a return code, session and message identifiers,
 * index counters and a send time, and encodes it to an Ice stream. All six fields are primitives,
 * so equals compares them directly, hashCode folds them in after a type-id seed, and clone yields
 * a fully independent copy. __write and __read must keep the same order: five ints, then one long.
 */
package KK;

/**
 *
 * 发送消息回应
 * 
 * 
 **/
public class SendGroupMsgResponse implements Cloneable, java.io.Serializable
{
    /**
     * <code>retCode</code> 返回码
     */
    public int retCode;

    /**
     * <code>sessionID</code> SESSION ID
     */
    public int sessionID;

    /**
     * <code>msgID</code> 消息ID
     */
    public int msgID;

    /**
     * <code>msgIdx</code> 消息序号
     */
    public int msgIdx;

    /**
     * <code>maxMsgIdx</code> 最大消息序号
     */
    public int maxMsgIdx;
    
    /**
     * Unlike SendGroupMsg6eResponse, no extension map follows this field, so the encoding ends
     * after its eight bytes.
     */
    public long sendTime;

    public SendGroupMsgResponse()
    {
    }

    public SendGroupMsgResponse(int retCode, int sessionID, int msgID, int msgIdx, int maxMsgIdx, long sendTime)
    {
        this.retCode = retCode;
        this.sessionID = sessionID;
        this.msgID = msgID;
        this.msgIdx = msgIdx;
        this.maxMsgIdx = maxMsgIdx;
        this.sendTime = sendTime;
    }

    @Override
    public boolean equals(Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // Any argument that is not a SendGroupMsgResponse, including null, leaves _r null and
        // falls through to false.
        SendGroupMsgResponse _r = null;
        if(rhs instanceof SendGroupMsgResponse)
        {
            _r = (SendGroupMsgResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(sessionID != _r.sessionID)
            {
                return false;
            }
            if(msgID != _r.msgID)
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

    @Override
    public int hashCode()
    {
        int _h = 5381;
        _h = IceInternal.HashUtil.hashAdd(_h, "::KK::SendGroupMsgResponse");
        _h = IceInternal.HashUtil.hashAdd(_h, retCode);
        _h = IceInternal.HashUtil.hashAdd(_h, sessionID);
        _h = IceInternal.HashUtil.hashAdd(_h, msgID);
        _h = IceInternal.HashUtil.hashAdd(_h, msgIdx);
        _h = IceInternal.HashUtil.hashAdd(_h, maxMsgIdx);
        _h = IceInternal.HashUtil.hashAdd(_h, sendTime);
        return _h;
    }

    @Override
    public Object clone()
    {
        Object o = null;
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
     * Encodes five ints of 4 bytes and one long of 8 bytes, 28 bytes in all, with no
     * variable-length parts.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        __os.writeInt(sessionID);
        __os.writeInt(msgID);
        __os.writeInt(msgIdx);
        __os.writeInt(maxMsgIdx);
        __os.writeLong(sendTime);
    }

    /**
     * Reads back the 28 fixed-size bytes in __write's order; a stream that is too short makes the
     * reads fail partway, with earlier fields already overwritten.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        sessionID = __is.readInt();
        msgID = __is.readInt();
        msgIdx = __is.readInt();
        maxMsgIdx = __is.readInt();
        sendTime = __is.readLong();
    }

    public static final long serialVersionUID = -367299450L;
}
