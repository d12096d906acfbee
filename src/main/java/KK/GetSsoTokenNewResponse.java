/*
 * Carries the result of a token fetch in the newer token format: a return code plus a list of
 * SsoTokenNew entries. __write and __read move the code first and then the list, and equals,
 * hashCode and clone cover both fields.
 */
package KK;

/**
 * 获取新格式domain随机串包返回信息结构体
 **/
public class GetSsoTokenNewResponse implements Cloneable, java.io.Serializable
{
    public GetSsoTokenNewResponse()
    {
    }

    public GetSsoTokenNewResponse(int retCode, SsoTokenNew[] tokenList)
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
        GetSsoTokenNewResponse _r = null;
        if (rhs instanceof GetSsoTokenNewResponse)
        {
            _r = (GetSsoTokenNewResponse)rhs;
        }

        if (_r != null)
        {
            if (retCode != _r.retCode)
            {
                return false;
            }
            // Lists compare by length and by equals on each SsoTokenNew in turn; two null lists
            // count as equal.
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSsoTokenNewResponse");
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
            // The copy is shallow, so the clone and the original share the same tokenList array
            // and its entries.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            // cannot happen, the class is Cloneable
        }
        return o;
    }

    /**
     * The return code goes out before the list, and __read expects exactly that order.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        SsoTokenNewListHelper.write(__os, tokenList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        tokenList = SsoTokenNewListHelper.read(__is);
    }

    /** 错误码 **/
    public int retCode;

    /** token列表 **/
    public SsoTokenNew[] tokenList;

    public static final long serialVersionUID = 390341345L;
}
