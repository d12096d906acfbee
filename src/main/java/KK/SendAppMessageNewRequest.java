/*
 * Carries a request to send an app message: device and user ids, a voucher byte array, an app id,
 * a url, an int httpMethod, a header map, a byte array body and an ext map. equals and hashCode
 * both walk all nine fields in declaration order, and clone gives a shallow copy. __write and
 * __read stream the same nine fields in that order, with the two maps going through different
 * helpers and both byte arrays through ByteSeqHelper.
 */
package KK;

public class SendAppMessageNewRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int appID;

    public String url;

    public int httpMethod;

    public java.util.Map<java.lang.String, java.lang.String> appHeaders;

    public byte[] content;

    public java.util.Map<java.lang.String, java.lang.String> ext;

    public SendAppMessageNewRequest()
    {
    }

    public SendAppMessageNewRequest(int deviceID, int userID, byte[] userVoucher, int appID, String url, int httpMethod, java.util.Map<java.lang.String, java.lang.String> appHeaders, byte[] content, java.util.Map<java.lang.String, java.lang.String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.appID = appID;
        this.url = url;
        this.httpMethod = httpMethod;
        this.appHeaders = appHeaders;
        this.content = content;
        this.ext = ext;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SendAppMessageNewRequest _r = null;
        if(rhs instanceof SendAppMessageNewRequest)
        {
            _r = (SendAppMessageNewRequest)rhs;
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
            // Voucher contents are compared byte by byte, and two null vouchers are equal.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(appID != _r.appID)
            {
                return false;
            }
            // Null-safe url comparison: the same reference passes, one null fails, and otherwise
            // String.equals decides.
            if(url != _r.url && (url == null || _r.url == null || !url.equals(_r.url)))
            {
                return false;
            }
            if(httpMethod != _r.httpMethod)
            {
                return false;
            }
            // appHeaders is compared with Map.equals, so entry order does not matter, and null
            // matches only null.
            if(appHeaders != _r.appHeaders && (appHeaders == null || _r.appHeaders == null || !appHeaders.equals(_r.appHeaders)))
            {
                return false;
            }
            // The content body is compared by value with Arrays.equals, the same way as the
            // voucher.
            if(!java.util.Arrays.equals(content, _r.content))
            {
                return false;
            }
            if(ext != _r.ext && (ext == null || _r.ext == null || !ext.equals(_r.ext)))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        // Seeds with 5381, then mixes in the type id followed by all nine fields in the order
        // equals checks them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SendAppMessageNewRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, appID);
        __h = IceInternal.HashUtil.hashAdd(__h, url);
        __h = IceInternal.HashUtil.hashAdd(__h, httpMethod);
        __h = IceInternal.HashUtil.hashAdd(__h, appHeaders);
        __h = IceInternal.HashUtil.hashAdd(__h, content);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy, so the voucher, content and both maps are shared between the clone and
            // the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(appID);
        __os.writeString(url);
        __os.writeInt(httpMethod);
        // appHeaders is written with HeaderMapHelper and ext with ExtMapHelper, and __read must
        // use the same helper at each position.
        HeaderMapHelper.write(__os, appHeaders);
        // content sits between appHeaders and ext. Both byte arrays use the same sequence
        // encoding, so only their position tells them apart on the wire.
        Ice.ByteSeqHelper.write(__os, content);
        ExtMapHelper.write(__os, ext);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        appID = __is.readInt();
        url = __is.readString();
        httpMethod = __is.readInt();
        appHeaders = HeaderMapHelper.read(__is);
        content = Ice.ByteSeqHelper.read(__is);
        ext = ExtMapHelper.read(__is);
    }

    /**
     * Java serialization compares this id on load, so changing it breaks reading of previously
     * serialized instances.
     */
    public static final long serialVersionUID = 1504922706L;
}
