/*
 * Carries one request to send a SessionMessage for a user from a device, with the user's voucher
 * bytes. It compares by value, hashes through IceInternal.HashUtil and clones shallowly. It
 * marshals with __write and __read, which must list the fields in the same order: device ID, user
 * ID, voucher, then the message.
 */
package KK;

/**
 * 
 * 发送用户消息请求报文
 *
 */
public class SendUserMessageRequest implements Cloneable, java.io.Serializable
{
    public static final long serialVersionUID = -906554337L;

    //终端设备ID
    public int deviceID;

    //用户ID
    public int userID;

    //用户凭证
    public byte[] userVoucher;

    //会话消息对象 
    public SessionMessage message;

    public SendUserMessageRequest()
    {
    }

    public SendUserMessageRequest(int deviceID, int userID, byte[] userVoucher, SessionMessage message)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.message = message;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SendUserMessageRequest _r = null;
        if(rhs instanceof SendUserMessageRequest)
        {
            _r = (SendUserMessageRequest)rhs;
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
            // Voucher equality is by content through Arrays.equals, and two null vouchers are
            // equal.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // Null-safe message check: only a matching reference or message.equals makes them
            // equal.
            if(message != _r.message)
            {
                if(message == null || _r.message == null || !message.equals(_r.message))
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
        // The type ID is hashed before the fields, and the fields follow the order equals uses, so
        // equal requests get equal hashes.
        _h = IceInternal.HashUtil.hashAdd(_h, "::KK::SendUserMessageRequest");
        _h = IceInternal.HashUtil.hashAdd(_h, deviceID);
        _h = IceInternal.HashUtil.hashAdd(_h, userID);
        _h = IceInternal.HashUtil.hashAdd(_h, userVoucher);
        _h = IceInternal.HashUtil.hashAdd(_h, message);
        return _h;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // This is a shallow copy. The voucher array and the SessionMessage are shared with the
            // original, so changing either one affects both instances.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(this.deviceID);
        __os.writeInt(this.userID);
        Ice.ByteSeqHelper.write(__os, this.userVoucher);
        // A null message throws here, so set it before writing. __read always creates a fresh
        // SessionMessage and fills it from the stream.
        this.message.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        this.deviceID = __is.readInt();
        this.userID = __is.readInt();
        this.userVoucher = Ice.ByteSeqHelper.read(__is);
        this.message = new SessionMessage();
        this.message.__read(__is);
    }
}
