/*
 * Carries the reply to a SessionMessage6e broadcast: a return code, the assigned message id, the
 * send time as a long, and an ext map of extra string pairs. __write puts the four fields on an
 * Ice stream in declaration order and __read takes them back in the same order. equals and
 * hashCode use all four fields.
 */
package KK;

public class SendBroadcast6eResponse implements Cloneable, java.io.Serializable
{
    /**
     * 返回码
     */
    public int retCode;

    /**
     * 消息id
     */
    public int msgID;

    /**
     * 发送时间
     */
    public long sendTime;

    /**
     * 附加信息
     */
    public java.util.Map<String, String> ext;

    public SendBroadcast6eResponse()
    {
    }

    public SendBroadcast6eResponse(int retCode, int msgID, long sendTime, java.util.Map<String, String> ext)
    {
        this.retCode = retCode;
        this.msgID = msgID;
        this.sendTime = sendTime;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SendBroadcast6eResponse _r = null;
        if(rhs instanceof SendBroadcast6eResponse)
        {
            _r = (SendBroadcast6eResponse)rhs;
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
            // sendTime is a 64-bit long and is compared as a primitive.
            if(sendTime != _r.sendTime)
            {
                return false;
            }
            // A null ext equals only another null ext; two non-null maps must hold the same
            // entries.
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
        // Folds the seed 5381, the type id and the four fields into one int.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SendBroadcast6eResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, msgID);
        __h = IceInternal.HashUtil.hashAdd(__h, sendTime);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    /**
     * Makes a shallow copy, so the ext map is shared between the clone and the original.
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

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        __os.writeInt(msgID);
        // sendTime takes eight bytes on the stream, where the int fields take four.
        __os.writeLong(sendTime);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        msgID = __is.readInt();
        sendTime = __is.readLong();
        // The map is read last, matching its position in __write.
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = -891164478L;

}
