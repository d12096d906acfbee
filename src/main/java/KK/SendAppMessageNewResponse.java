/*
 * Carries the result of an app-message send that also reports an HTTP exchange: a return code, the
 * HTTP status, the raw body bytes and the header list. __write and __read encode and decode these
 * four fields in one fixed order on an Ice stream, so both sides must keep that order. equals and
 * hashCode cover the same four fields, and they compare the byte and header arrays by content.
 */
package KK;

public class SendAppMessageNewResponse implements Cloneable, java.io.Serializable
{
    /**
     * 返回码
     */
    public int retCode;

    /**
     * http响应的返回码
     */
    public int httpStatusCode;

    /**
     * http响应的内容
     */
    public byte[] httpContent;

    /**
     * http header列表
     */
    public HttpHeader[] headerList;

    public SendAppMessageNewResponse()
    {
    }

    public SendAppMessageNewResponse(int retCode, int httpStatusCode, byte[] httpContent, HttpHeader[] headerList)
    {
        this.retCode = retCode;
        this.httpStatusCode = httpStatusCode;
        this.httpContent = httpContent;
        this.headerList = headerList;
    }

    /**
     * Returns true only for another SendAppMessageNewResponse whose four fields all match. The two
     * arrays go through Arrays.equals, so distinct arrays with equal elements match, and two null
     * arrays also match.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SendAppMessageNewResponse _r = null;
        if(rhs instanceof SendAppMessageNewResponse)
        {
            _r = (SendAppMessageNewResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(httpStatusCode != _r.httpStatusCode)
            {
                return false;
            }
            if(!java.util.Arrays.equals(httpContent, _r.httpContent))
            {
                return false;
            }
            if(!java.util.Arrays.equals(headerList, _r.headerList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Starts from the seed 5381 and folds in the type id string before the fields. An object
        // of another type with the same field values therefore gets a different hash.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SendAppMessageNewResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, httpStatusCode);
        __h = IceInternal.HashUtil.hashAdd(__h, httpContent);
        __h = IceInternal.HashUtil.hashAdd(__h, headerList);
        return __h;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the httpContent and headerList arrays
     * with the original. The catch cannot fire because the class implements Cloneable.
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
        // The stream carries no field names, so this order must match __read exactly.
        __os.writeInt(retCode);
        __os.writeInt(httpStatusCode);
        Ice.ByteSeqHelper.write(__os, httpContent);
        HttpHeaderListHelper.write(__os, headerList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        // Reads retCode, status, body and headers in the same order __write wrote them.
        retCode = __is.readInt();
        httpStatusCode = __is.readInt();
        httpContent = Ice.ByteSeqHelper.read(__is);
        headerList = HttpHeaderListHelper.read(__is);
    }

    public static final long serialVersionUID = 139693633L;

}
