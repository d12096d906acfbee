/*
 * Bundles a device id, a user id and a byte voucher with one SessionMessage to be sent. __write
 * and __read marshal these fields in one fixed order, and the nested message handles its own
 * encoding. equals and hashCode cover all four fields, comparing the voucher by content and the
 * message through its equals. clone gives a shallow copy that shares the voucher and the message
 * with the original.
 */
package KK;

public class SendServiceMessageRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public SessionMessage message;

    public SendServiceMessageRequest()
    {
    }

    public SendServiceMessageRequest(int deviceID, int userID, byte[] userVoucher, SessionMessage message)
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
        SendServiceMessageRequest _r = null;
        if(rhs instanceof SendServiceMessageRequest)
        {
            _r = (SendServiceMessageRequest)rhs;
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
            // Null-safe test: it passes when both hold the same reference or both are null, fails
            // when only one is null, and otherwise uses SessionMessage.equals.
            if(message != _r.message && (message == null || _r.message == null || !message.equals(_r.message)))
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
        // Mixing in the scoped type name first keeps this hash apart from other types that have
        // the same field values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SendServiceMessageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, message);
        return __h;
    }

    /**
     * Shallow copy: the voucher array and the message are shared with the original. Object.clone
     * does not throw here, since the class is Cloneable.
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
     * message must not be null, because its __write is called directly. This order must match
     * __read, as the stream has no field tags.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        message.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        // Decoding into a newly created object leaves any message shared through clone untouched.
        message = new SessionMessage();
        message.__read(__is);
    }

    /**
     * Changing this value breaks Java deserialization of instances saved earlier.
     */
    public static final long serialVersionUID = -459968013L;
}
