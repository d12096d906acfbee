/*
 * Bundles a device id, a user id and a byte voucher with one SessionMessage6e to be sent. __write
 * and __read marshal these fields in one fixed order, and the nested message encodes and decodes
 * itself. equals and hashCode cover all four fields, with the voucher compared by content and the
 * message compared through its own equals. clone gives a shallow copy that shares the voucher and
 * the message.
 */
package KK;

public class SendServiceMessage6eRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public SessionMessage6e message;

    public SendServiceMessage6eRequest()
    {
    }

    public SendServiceMessage6eRequest(int deviceID, int userID, byte[] userVoucher, SessionMessage6e message)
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
        SendServiceMessage6eRequest _r = null;
        if(rhs instanceof SendServiceMessage6eRequest)
        {
            _r = (SendServiceMessage6eRequest)rhs;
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
            // when only one is null, and otherwise uses SessionMessage6e.equals.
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
        // The scoped type name is mixed in before the fields, so other types with the same values
        // hash differently.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SendServiceMessage6eRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, message);
        return __h;
    }

    /**
     * Shallow copy, so the voucher array and the message object are shared with the original. The
     * catch is not reached, because the class implements Cloneable.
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
     * message must not be null here, since its __write is called directly. The field order must
     * match __read.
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
        // A fresh message object is made on each read instead of decoding into the existing one.
        // This way a clone that shares the old message is left unchanged.
        message = new SessionMessage6e();
        message.__read(__is);
    }

    /**
     * Changing this value breaks Java deserialization of instances saved earlier.
     */
    public static final long serialVersionUID = 1270482560L;
}
