/*
 * Carries the reply to an app-message send: a return code, the cookie map and the returned
 * AppMessage. __write puts these three fields on an Ice stream in that order and __read takes them
 * back in the same order. equals and hashCode span all three fields.
 */
package KK;

public class SendAppMessageResponse implements Cloneable, java.io.Serializable
{
    /**
     * 返回码
     */
    public int retCode;

    public java.util.Map<String, String> cookies;

    /**
     * 消息对象
     */
    public AppMessage message;

    public SendAppMessageResponse()
    {
    }

    public SendAppMessageResponse(int retCode, java.util.Map<String, String> cookies, AppMessage message)
    {
        this.retCode = retCode;
        this.cookies = cookies;
        this.message = message;
    }

    /**
     * Returns false for null or for any other type. A field holding null equals only a field that
     * also holds null.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SendAppMessageResponse _r = null;
        if(rhs instanceof SendAppMessageResponse)
        {
            _r = (SendAppMessageResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(cookies != _r.cookies && (cookies == null || _r.cookies == null || !cookies.equals(_r.cookies)))
            {
                return false;
            }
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
        // Mixes the seed 5381, the type id and then each field in declaration order.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SendAppMessageResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, cookies);
        __h = IceInternal.HashUtil.hashAdd(__h, message);
        return __h;
    }

    /**
     * Makes a shallow copy, so the cookie map and the message object are shared with the original.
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
        // The cookie map is encoded with appCookieMapHelper, the same helper the request type
        // uses.
        appCookieMapHelper.write(__os, cookies);
        // A null message throws NullPointerException at this point, so a response must carry a
        // message before it is written.
        message.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        cookies = appCookieMapHelper.read(__is);
        // A fresh AppMessage is allocated on every read and then decodes its own fields.
        message = new AppMessage();
        message.__read(__is);
    }

    public static final long serialVersionUID = 816492939L;

}
