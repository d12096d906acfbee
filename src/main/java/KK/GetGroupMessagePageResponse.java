/*
 * Carries a result code and a page URL string back from a message-page request. __write sends the
 * code and then the string, and __read restores both in that order. equals compares the code and
 * the string, with two nulls counting as equal.
 */
package KK;

public class GetGroupMessagePageResponse implements Cloneable, java.io.Serializable
{
    /**
     * 结果码
     * 
     */
    public int retCode;

    /**
     * 页面的URL地址
     * 
     */
    public String pageUrl;

    public GetGroupMessagePageResponse()
    {
    }

    public GetGroupMessagePageResponse(int retCode, String pageUrl)
    {
        this.retCode = retCode;
        this.pageUrl = pageUrl;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetGroupMessagePageResponse _r = null;
        if(rhs instanceof GetGroupMessagePageResponse)
        {
            _r = (GetGroupMessagePageResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Non-null strings must match by String.equals, and null matches only null.
            if(pageUrl != _r.pageUrl && (pageUrl == null || _r.pageUrl == null || !pageUrl.equals(_r.pageUrl)))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetGroupMessagePageResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, pageUrl);
        return __h;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // This never throws, since the class is Cloneable. The copy holds the same pageUrl
            // string, which cannot change in place.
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
        // __read must read the string after the int, matching this order.
        __os.writeString(pageUrl);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        pageUrl = __is.readString();
    }

    public static final long serialVersionUID = 1625828847L;
}
