/*
 * Carries a request for SSO tokens from a logged-in user, identified by device id, user id and the
 * byte voucher. __write and __read send the fields in a fixed order (device id, user id, voucher,
 * token type, domain list), and equals and hashCode walk the same five fields. clone makes a
 * shallow copy.
 */
package KK;

import Ice.StringSeqHelper;

/**
 * 获取sso请求结构体
 **/
public class GetSsoTokenRequest implements Cloneable, java.io.Serializable
{
    /**
     * Presets tokenType to NormalToken, so an object filled by __read, or written without setting
     * a type, still has an enum value; the numbers stay 0 and the arrays stay null.
     */
    public GetSsoTokenRequest()
    {
        this.tokenType = ETokenType.NormalToken;
    }

    public GetSsoTokenRequest(int deviceID, int userID, byte[] userVoucher, ETokenType tokenType, String[] domainList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.tokenType = tokenType;
        this.domainList = domainList;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if (this == rhs)
        {
            return true;
        }
        GetSsoTokenRequest _r = null;
        if (rhs instanceof GetSsoTokenRequest)
        {
            _r = (GetSsoTokenRequest)rhs;
        }

        if (_r != null)
        {
            if (deviceID != _r.deviceID)
            {
                return false;
            }
            if (userID != _r.userID)
            {
                return false;
            }
            // The voucher is compared by content, so two separate byte arrays with the same bytes
            // make equal requests.
            if (!java.util.Arrays.equals(this.userVoucher, _r.userVoucher))
            {
                return false;
            }
            // The reference check handles the equal case; the rest only ensures that a null on one
            // side never equals a non-null on the other.
            if (this.tokenType != _r.tokenType && (this.tokenType == null || _r.tokenType == null || !this.tokenType.equals(_r.tokenType)))
            {
                return false;
            }
            if (!java.util.Arrays.equals(this.domainList, _r.domainList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSsoTokenRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        // Each field is folded into the running hash in declaration order, after the type id
        // string.
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, tokenType);
        __h = IceInternal.HashUtil.hashAdd(__h, domainList);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone shares the userVoucher and domainList arrays with the original, so
            // changing an element in one shows in the other.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            // cannot happen, the class is Cloneable
        }
        return o;
    }

    /**
     * The write order defines the message layout, and __read below must read in the same order.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        this.tokenType.__write(__os);
        StringSeqHelper.write(__os, domainList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        this.tokenType = ETokenType.__read(__is);
        domainList = StringSeqHelper.read(__is);
    }

    /** 设备id **/
    public int deviceID;

    /** 用户id **/
    public int userID;

    /** 用户令牌 **/
    public byte[] userVoucher;

    /** 需要返回的token type **/
    public ETokenType tokenType;

    /** 需要获取的domain列表 **/
    public String[] domainList;

    public static final long serialVersionUID = -1642056778L;
}
