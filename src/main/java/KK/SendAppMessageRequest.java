/*
 * Describes a request to deliver an app message for a user: device and user ids, a voucher byte
 * array, the app id, a URL, a cookie map and an AppMessage payload. __write emits the seven fields
 * in declaration order on an Ice stream. __read restores them in that same order and builds a
 * fresh AppMessage that decodes itself from the stream. equals and hashCode both take every field
 * into account.
 */
package KK;

public class SendAppMessageRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    /**
     * 用户id
     */
    public int userID;

    public byte[] userVoucher;

    /**
     * 应用id
     */
    public int appID;

    public String url;

    public java.util.Map<String, String> cookies;

    /**
     * 消息对象
     */
    public AppMessage message;

    public SendAppMessageRequest()
    {
    }

    public SendAppMessageRequest(int deviceID, int userID, byte[] userVoucher, int appID, String url, java.util.Map<String, String> cookies, AppMessage message)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.appID = appID;
        this.url = url;
        this.cookies = cookies;
        this.message = message;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SendAppMessageRequest _r = null;
        if(rhs instanceof SendAppMessageRequest)
        {
            _r = (SendAppMessageRequest)rhs;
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
            // The voucher is compared by content, not by reference.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(appID != _r.appID)
            {
                return false;
            }
            // References are compared first, so two null URLs count as equal. Otherwise both must
            // be non-null and equal by String.equals.
            if(url != _r.url && (url == null || _r.url == null || !url.equals(_r.url)))
            {
                return false;
            }
            // The cookie maps follow the same null-tolerant rule and then compare by Map.equals,
            // which matches entries regardless of insertion order.
            if(cookies != _r.cookies && (cookies == null || _r.cookies == null || !cookies.equals(_r.cookies)))
            {
                return false;
            }
            // Delegates to AppMessage.equals once both messages are non-null.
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
        // Uses the seed 5381 and mixes in the type id string first, so the hash also depends on
        // the type and not only on the field values.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SendAppMessageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, appID);
        __h = IceInternal.HashUtil.hashAdd(__h, url);
        __h = IceInternal.HashUtil.hashAdd(__h, cookies);
        __h = IceInternal.HashUtil.hashAdd(__h, message);
        return __h;
    }

    /**
     * Makes a shallow copy: the voucher array, the cookie map and the message object are shared
     * with the original. A change made through either object is visible through both.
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
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(appID);
        __os.writeString(url);
        // The cookie map uses appCookieMapHelper, and __read must call its read counterpart at the
        // same position in the sequence.
        appCookieMapHelper.write(__os, cookies);
        // message is dereferenced directly, so it must be set before writing; a null message
        // raises NullPointerException here.
        message.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        appID = __is.readInt();
        url = __is.readString();
        cookies = appCookieMapHelper.read(__is);
        // A new AppMessage replaces whatever message held before, and its own __read then consumes
        // the remaining bytes of this struct.
        message = new AppMessage();
        message.__read(__is);
    }

    public static final long serialVersionUID = -1019714088L;

}
