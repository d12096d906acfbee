/*
 * Carries the reply to a token request: a return code and an array of SsoToken entries. Both
 * fields are written and read in that order, and both take part in equals, hashCode and the
 * shallow clone.
 */
package KK;

/**
 * 获取domain随机串包返回信息结构体
 **/
public class GetSsoTokenResponse implements Cloneable, java.io.Serializable
{
    public GetSsoTokenResponse()
    {
    }

    public GetSsoTokenResponse(int retCode, SsoToken[] tokenList)
    {
        this.retCode = retCode;
        this.tokenList = tokenList;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if (this == rhs)
        {
            return true;
        }
        GetSsoTokenResponse _r = null;
        if (rhs instanceof GetSsoTokenResponse)
        {
            _r = (GetSsoTokenResponse)rhs;
        }

        if (_r != null)
        {
            if (retCode != _r.retCode)
            {
                return false;
            }
            // Arrays.equals compares the token lists entry by entry using SsoToken.equals; null
            // equals only null.
            if (!java.util.Arrays.equals(this.tokenList, _r.tokenList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSsoTokenResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, tokenList);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Only the reference to tokenList is copied, so the clone and the original share one
            // array.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            // cannot happen, the class is Cloneable
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // The code goes first and the list second, and __read below must read them in that same
        // order.
        __os.writeInt(retCode);
        SsoTokenListHelper.write(__os, tokenList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        tokenList = SsoTokenListHelper.read(__is);
    }

    /** 错误码 **/
    public int retCode;

    /** token列表 **/
    public SsoToken[] tokenList;

    public static final long serialVersionUID = 1605277469L;
}
