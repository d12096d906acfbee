/*
 * Holds the reply to a 6E push: a return code, message and session IDs, the message's index and
 * total count, a send timestamp and a string map of extra values. It offers null-safe value
 * equality, hashing over the same fields and a shallow clone. __write and __read encode the fields
 * in declaration order and end with the map through ExtMapHelper. Both methods must keep that
 * order, or the reader misplaces every field after the first difference.
 */
package KK;

/**
 * 推送类信息应答
 *
 */
public class SendUserMessage6eResponse implements Cloneable, java.io.Serializable
{
    public static final long serialVersionUID = 343620679L;

	/**
	 * 返回码
	 */
    public int retCode;

    /**
     * 消息的ID
     */
    public int msgID;

    /**
     * 会话ID
     */
    public int sessionID;

    /**
     * 信息次序
     */
    public int msgIdx;

    /**
     * 总消息数
     */
    public int maxMsgIdx;

    /**
     * 发送时间戳
     */
    public long sendTime;

    /**
     * 其他信息
     */
    public java.util.Map<String, String> ext;

    public SendUserMessage6eResponse()
    {
    }

    public SendUserMessage6eResponse(int retCode, int msgID, int sessionID, int msgIdx, int maxMsgIdx, long sendTime,
    		java.util.Map<String, String> ext)
    {
        this.retCode = retCode;
        this.msgID = msgID;
        this.sessionID = sessionID;
        this.msgIdx = msgIdx;
        this.maxMsgIdx = maxMsgIdx;
        this.sendTime = sendTime;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SendUserMessage6eResponse _r = null;
        if(rhs instanceof SendUserMessage6eResponse)
        {
            _r = (SendUserMessage6eResponse)rhs;
        }

        if(_r != null)
        {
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
            // ext is compared with Map.equals, which matches entries whatever the map class or
            // iteration order. A null map equals only another null map.
            if(ext != _r.ext)
            {
                if(ext == null || _r.ext == null || !ext.equals(_r.ext))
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
        int _h = 5381;
        _h = IceInternal.HashUtil.hashAdd(_h, "::KK::SendUserMessage6eResponse");
        _h = IceInternal.HashUtil.hashAdd(_h, retCode);
        _h = IceInternal.HashUtil.hashAdd(_h, msgID);
        _h = IceInternal.HashUtil.hashAdd(_h, sessionID);
        _h = IceInternal.HashUtil.hashAdd(_h, msgIdx);
        _h = IceInternal.HashUtil.hashAdd(_h, maxMsgIdx);
        _h = IceInternal.HashUtil.hashAdd(_h, sendTime);
        _h = IceInternal.HashUtil.hashAdd(_h, ext);
        return _h;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // The clone shares the same ext map, so putting an entry into the copy's map also
            // changes the original's.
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
        // sendTime is the only 64-bit field and pairs with readLong in __read. Writing it at any
        // other width would misalign ext for the reader.
        __os.writeLong(this.sendTime);
        // ext is written last, after all the fixed-width fields, and __read reads it last as well.
        KK.ExtMapHelper.write(__os, this.ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        this.retCode = __is.readInt();
        this.msgID = __is.readInt();
        this.sessionID = __is.readInt();
        this.msgIdx = __is.readInt();
        this.maxMsgIdx = __is.readInt();
        this.sendTime = __is.readLong();
        this.ext = KK.ExtMapHelper.read(__is);
    }
}
