/*
 * Bundles a group message send request, made up of device, user, credential bytes and a
 * SessionMessage6e, and serializes it to an Ice stream. The two ints and the byte sequence are
 * written first, and the nested message then delegates to its own __write and __read, so the
 * message's encoding sits at the end of this struct's bytes. equals and hashCode cover the same
 * four fields, comparing the credential array by content and the message with its own equals.
 */
package KK;

/**
 *
 * 发送消息请求
 **/
public class SendGroupMsg6eRequest implements Cloneable, java.io.Serializable
{
    /**
     * <code>deviceID</code> 设备ID
     */
    public int deviceID;

    /**
     * <code>userID</code> 所属用户ID
     */
    public int userID;
    
    //用户凭证
    public byte[] userVoucher;
    
    //会话消息
    public SessionMessage6e message;

    public SendGroupMsg6eRequest()
    {
    }

    public SendGroupMsg6eRequest(int deviceID, int userID, byte[] userVoucher, SessionMessage6e message)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.message = message;
        
    }

    @Override
    public boolean equals(Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SendGroupMsg6eRequest _r = null;
        if(rhs instanceof SendGroupMsg6eRequest)
        {
            _r = (SendGroupMsg6eRequest)rhs;
        }

        if(_r != null)
        {
            if(deviceID != _r.deviceID)
            {
                return false;
            }
            if(userID != _r.userID)
            {
                return false;
            }
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // Null-safe check: the same reference or both null passes, otherwise
            // SessionMessage6e.equals decides.
            if(message != _r.message && (message == null || _r.message == null || !message.equals(_r.message)))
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
        _h = IceInternal.HashUtil.hashAdd(_h, "::KK::SendGroupMsg6eRequest");
        _h = IceInternal.HashUtil.hashAdd(_h, deviceID);
        _h = IceInternal.HashUtil.hashAdd(_h, userID);
        _h = IceInternal.HashUtil.hashAdd(_h, userVoucher);
        _h = IceInternal.HashUtil.hashAdd(_h, message);
        return _h;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // Shallow copy: the voucher array and the message object are shared with the clone, so
            // mutating either one affects both.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }
    

    /**
     * Requires message to be non-null, since it is dereferenced right after the voucher is
     * written.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        // 编码 userVoucher
        Ice.ByteSeqHelper.write(__os, userVoucher);
        // 编码 message
        message.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        // 解码 userVoucher
        userVoucher = Ice.ByteSeqHelper.read(__is);
        // 解码 message
        message = new SessionMessage6e();
        // Always decodes into a fresh SessionMessage6e, replacing any message previously held
        // rather than reusing it.
        message.__read(__is);
    }

    public static final long serialVersionUID = -1129904592L;
}
