/*
 * Carries the outcome of a group message send: a return code, session and message identifiers,
 * index counters, a send time and a string-to-string extension map. __write emits five ints, then
 * one long, then the map via ExtMapHelper, and __read consumes them in that same order, so
 * inserting a field anywhere shifts every later value. equals and hashCode use all seven fields,
 * with a null-safe comparison for the map.
 */
package KK;

/**
 *
 * 发送消息回应
 * 
 * 
 **/
public class SendGroupMsg6eResponse implements Cloneable, java.io.Serializable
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
     * A long, so it takes eight bytes on the wire compared with four for each int field before it.
     */
    public long sendTime;

    /**
     * <code>ext</code> 扩展字段
     */
    public java.util.Map<String, String> ext;

    public SendGroupMsg6eResponse()
    {
    }

    public SendGroupMsg6eResponse(int retCode, int sessionID, int msgID, int msgIdx, int maxMsgIdx, long sendTime, java.util.Map<String, String> ext)
    {
        this.retCode = retCode;
        this.sessionID = sessionID;
        this.msgID = msgID;
        this.msgIdx = msgIdx;
        this.maxMsgIdx = maxMsgIdx;
        this.sendTime = sendTime;
        // The map is stored by reference, so the caller and this object share any later changes to
        // it.
        this.ext = ext;
    }

    @Override
    public boolean equals(Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SendGroupMsg6eResponse _r = null;
        if(rhs instanceof SendGroupMsg6eResponse)
        {
            _r = (SendGroupMsg6eResponse)rhs;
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
            // Map.equals compares entries, so two distinct maps with the same key-value pairs are
            // equal here; a null map only equals another null map.
            if(ext != _r.ext && (ext == null || _r.ext == null || !ext.equals(_r.ext)))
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
        _h = IceInternal.HashUtil.hashAdd(_h, "::KK::SendGroupMsg6eResponse");
        _h = IceInternal.HashUtil.hashAdd(_h, retCode);
        _h = IceInternal.HashUtil.hashAdd(_h, sessionID);
        _h = IceInternal.HashUtil.hashAdd(_h, msgID);
        _h = IceInternal.HashUtil.hashAdd(_h, msgIdx);
        _h = IceInternal.HashUtil.hashAdd(_h, maxMsgIdx);
        _h = IceInternal.HashUtil.hashAdd(_h, sendTime);
        _h = IceInternal.HashUtil.hashAdd(_h, ext);
        return _h;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // The clone shares the ext map with the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        __os.writeInt(sessionID);
        __os.writeInt(msgID);
        __os.writeInt(msgIdx);
        __os.writeInt(maxMsgIdx);
        // writeLong must stay paired with readLong in __read; writing an int here instead would
        // cut the value and misalign the map that follows.
        __os.writeLong(sendTime);
        KK.ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        sessionID = __is.readInt();
        msgID = __is.readInt();
        msgIdx = __is.readInt();
        maxMsgIdx = __is.readInt();
        sendTime = __is.readLong();
        // The extension map is read last, after the long, matching its position in __write.
        ext = KK.ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = -340602565L;
}
