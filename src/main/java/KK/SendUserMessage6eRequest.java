/*
 * Carries one request to push a SessionMessage6e to a user, with the device ID, user ID and
 * voucher bytes. It supports value equality, hashing, shallow cloning and Ice stream marshalling.
 * __write and __read walk the fields in one fixed order, and that order is the encoded layout, so
 * the two methods must change together.
 */
package KK;

/**
 *
 * 发送6E类信息到用户
 *
 */
public class SendUserMessage6eRequest implements Cloneable, java.io.Serializable
{
    public static final long serialVersionUID = -1233954772L;

	/**
	 * 设备ID
	 */
    public int deviceID;

    /**
     * 用户ID
     */
    public int userID;

    /**
     * 用户凭证
     */
    public byte[] userVoucher;

    /**
     * 会话消息对象
     */
    public SessionMessage6e message;

    public SendUserMessage6eRequest()
    {
    }

    public SendUserMessage6eRequest(int deviceID, int userID, byte[] userVoucher, SessionMessage6e message)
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
        SendUserMessage6eRequest _r = null;
        if(rhs instanceof SendUserMessage6eRequest)
        {
            _r = (SendUserMessage6eRequest)rhs;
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
            // Arrays.equals compares the voucher bytes, so two separate arrays holding the same
            // bytes count as equal, and so do two null vouchers.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // A shared reference, including both being null, passes at once. Otherwise a null on
            // either side means unequal before message.equals is called.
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
        // The type ID string is mixed in first, then each field in the order equals checks it.
        _h = IceInternal.HashUtil.hashAdd(_h, "::KK::SendUserMessage6eRequest");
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
            // Object.clone is shallow, so the copy shares the voucher array and the message object
            // with this instance.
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
        // message must be non-null here because it writes itself. __read always installs a new
        // SessionMessage6e, so an instance that was read can be written again.
        this.message.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        this.deviceID = __is.readInt();
        this.userID = __is.readInt();
        this.userVoucher = Ice.ByteSeqHelper.read(__is);
        this.message = new SessionMessage6e();
        this.message.__read(__is);
    }
}
