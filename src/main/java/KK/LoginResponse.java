/*
 * Holds a login result: a return code, a user ID, voucher bytes and a string-to-string cookie map.
 * Equality is field by field, and __write and __read move the fields over an Ice BasicStream in
 * the order retCode, userID, userVoucher, cookieInfo. The voucher travels as an Ice byte sequence
 * and the map through userCookieHelper, so a reader must use the same order and helpers.
 */
package KK;

import Ice.ByteSeqHelper;

public class LoginResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public int userID;

    public byte[] userVoucher;

    public java.util.Map<String, String> cookieInfo;

    public LoginResponse()
    {
    }

    public LoginResponse(int retCode, int userID, byte[] userVoucher, java.util.Map<String, String> cookieInfo)
    {
        this.retCode = retCode;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.cookieInfo = cookieInfo;
    }

    @Override
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        LoginResponse r = null;
        if(rhs instanceof LoginResponse)
        {
            r = (LoginResponse)rhs;
        }

        if(r != null)
        {
            if(this.retCode != r.retCode)
            {
                return false;
            }
            if(this.userID != r.userID)
            {
                return false;
            }
            // Arrays.equals compares voucher contents, so two separate arrays {1, 2} and {1, 2}
            // match, and two null arrays match too.
            if(!java.util.Arrays.equals(this.userVoucher, r.userVoucher))
            {
                return false;
            }
            // Map equality follows Map.equals: the same keys mapped to equal values, whatever the
            // map class.
            if(this.cookieInfo != r.cookieInfo)
            {
                if(this.cookieInfo == null || r.cookieInfo == null || !this.cookieInfo.equals(r.cookieInfo))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    @Override
    public int
    hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::LoginResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, this.retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, this.cookieInfo);
        return __h;
    }

    @Override
    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone is shallow and shares the voucher array and cookie map, so a change
            // through one object shows in the other.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(this.retCode);
        __os.writeInt(this.userID);
        ByteSeqHelper.write(__os, this.userVoucher);
        // userCookieHelper sets the map's wire form, and __read uses the same helper to rebuild
        // it.
        userCookieHelper.write(__os, this.cookieInfo);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        this.retCode = __is.readInt();
        this.userID = __is.readInt();
        this.userVoucher = ByteSeqHelper.read(__is);
        this.cookieInfo = userCookieHelper.read(__is);
    }

    public static final long serialVersionUID = -1627162062L;
}
