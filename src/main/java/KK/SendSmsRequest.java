/*
 * Holds an SMS send request: the caller's device id, user id and voucher, a corp id, the sender
 * and receiver names, a send time, the content bytes, and two recipient lists (phone strings and
 * user ids). __write and __read marshal all ten fields in one fixed order. The two lists are
 * written by their own sequence helpers. equals and hashCode cover every field, and clone gives a
 * shallow copy that shares the arrays and strings.
 */
package KK;

public class SendSmsRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int corpID;

    public String senderName;

    public String receiverName;

    public long sendTime;

    public byte[] content;

    public String[] lstRecPhone;

    public int[] lstRecUser;

    public SendSmsRequest()
    {
    }

    /**
     * Every array is stored by reference, so changes the caller makes afterwards are visible
     * through this object.
     */
    public SendSmsRequest(int deviceID, int userID, byte[] userVoucher, int corpID, String senderName, String receiverName, long sendTime, byte[] content, String[] lstRecPhone, int[] lstRecUser)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.corpID = corpID;
        this.senderName = senderName;
        this.receiverName = receiverName;
        this.sendTime = sendTime;
        this.content = content;
        this.lstRecPhone = lstRecPhone;
        this.lstRecUser = lstRecUser;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SendSmsRequest _r = null;
        if(rhs instanceof SendSmsRequest)
        {
            _r = (SendSmsRequest)rhs;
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
            if(corpID != _r.corpID)
            {
                return false;
            }
            // Null-safe string test: it passes when both are the same reference or both are null,
            // and otherwise compares the characters with String.equals.
            if(senderName != _r.senderName && (senderName == null || _r.senderName == null || !senderName.equals(_r.senderName)))
            {
                return false;
            }
            if(receiverName != _r.receiverName && (receiverName == null || _r.receiverName == null || !receiverName.equals(_r.receiverName)))
            {
                return false;
            }
            // sendTime is a long, compared exactly. No tolerance is applied.
            if(sendTime != _r.sendTime)
            {
                return false;
            }
            if(!java.util.Arrays.equals(content, _r.content))
            {
                return false;
            }
            // Arrays.equals on a String array compares each pair of elements with equals, so two
            // phone lists must hold the same strings in the same order.
            if(!java.util.Arrays.equals(lstRecPhone, _r.lstRecPhone))
            {
                return false;
            }
            if(!java.util.Arrays.equals(lstRecUser, _r.lstRecUser))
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
        // The scoped type name is mixed in first, and then the fields are added in the same order
        // that equals checks them.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SendSmsRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, corpID);
        __h = IceInternal.HashUtil.hashAdd(__h, senderName);
        __h = IceInternal.HashUtil.hashAdd(__h, receiverName);
        __h = IceInternal.HashUtil.hashAdd(__h, sendTime);
        __h = IceInternal.HashUtil.hashAdd(__h, content);
        __h = IceInternal.HashUtil.hashAdd(__h, lstRecPhone);
        __h = IceInternal.HashUtil.hashAdd(__h, lstRecUser);
        return __h;
    }

    /**
     * Shallow copy: the voucher, content and both recipient arrays are shared with the original.
     * The catch is not reached, because the class is Cloneable.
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
     * The fixed-size fields deviceID, userID, corpID (4 bytes each) and sendTime (8 bytes) take
     * 4+4+4+8 = 20 bytes. The rest are length-prefixed. The order must match __read exactly, since
     * the stream has no field tags.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(corpID);
        __os.writeString(senderName);
        __os.writeString(receiverName);
        __os.writeLong(sendTime);
        Ice.ByteSeqHelper.write(__os, content);
        RecPhoneListHelper.write(__os, lstRecPhone);
        UserIDListHelper.write(__os, lstRecUser);
    }

    /**
     * Overwrites all ten fields from the stream, in the same order that __write emitted them.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        corpID = __is.readInt();
        senderName = __is.readString();
        receiverName = __is.readString();
        sendTime = __is.readLong();
        content = Ice.ByteSeqHelper.read(__is);
        lstRecPhone = RecPhoneListHelper.read(__is);
        lstRecUser = UserIDListHelper.read(__is);
    }

    /**
     * Changing this value breaks Java deserialization of instances saved earlier.
     */
    public static final long serialVersionUID = -1927696577L;
}
