/*
 * Holds the reply to a single-sign-on login: a return code, the user ID, a voucher byte sequence
 * and a map of cookie name/value strings. The fields cross an Ice stream in a fixed order, with
 * the map encoded by userCookieHelper. equals compares the voucher by content and the map by
 * entries, and hashCode folds in the same four fields after the type ID. clone is shallow, so the
 * copy shares the voucher array and the map with the original.
 */
package KK;

public class SsoLoginResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public int userID;

    public byte[] userVoucher;

    /**
     * Map of cookie names to values; a null map is allowed, and equals treats two null maps as
     * equal.
     */
    public java.util.Map<java.lang.String, java.lang.String> cookieInfo;

    public SsoLoginResponse()
    {
    }

    public SsoLoginResponse(int retCode, int userID, byte[] userVoucher, java.util.Map<java.lang.String, java.lang.String> cookieInfo)
    {
        this.retCode = retCode;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.cookieInfo = cookieInfo;
    }

    public boolean equals(java.lang.Object rhsO)
    {
        if(this == rhsO)
        {
            return true;
        }
        SsoLoginResponse _r = null;
        if(rhsO instanceof SsoLoginResponse)
        {
            _r = (SsoLoginResponse)rhsO;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(userID != _r.userID)
            {
                return false;
            }
            // The voucher is compared by byte content, so a voucher read from a stream equals the
            // one that was written.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // Map.equals compares the entries and ignores the map class and iteration order, so a
            // HashMap and a TreeMap with the same pairs match.
            if(cookieInfo != _r.cookieInfo && (cookieInfo == null || _r.cookieInfo == null || !cookieInfo.equals(_r.cookieInfo)))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SsoLoginResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, cookieInfo);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The voucher array and the cookie map are shared with the clone, so changing one
            // changes the other.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // cannot happen, the class implements Cloneable
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        // The map is written last, and __read reads it last through the same helper.
        userCookieHelper.write(__os, cookieInfo);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        cookieInfo = userCookieHelper.read(__is);
    }

    public static final long serialVersionUID = 1919036477L;
}
