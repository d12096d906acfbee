/*
 * Carries a request for SSO tokens for a user who has not logged in, naming the user by device id
 * and login name rather than by user id and voucher. Values cross the wire through __write and
 * __read, which must keep the same field order: device id, login name, token type, then domain
 * list. equals and hashCode both cover all four fields, and clone makes a shallow copy.
 */
package KK;

import Ice.StringSeqHelper;

/**
 * 用户未登陆获取sso
 **/
public class GetSsoTokenForUnLoginUserRequest implements Cloneable, java.io.Serializable
{
    /**
     * The no-argument constructor is the one used before __read fills the fields, and it presets
     * tokenType to NormalToken so the object already holds an enum value; the other fields stay at
     * 0 or null.
     */
    public GetSsoTokenForUnLoginUserRequest()
    {
        this.tokenType = ETokenType.NormalToken;
    }

    public GetSsoTokenForUnLoginUserRequest(int deviceID, String loginName, ETokenType tokenType, String[] domainList)
    {
        this.deviceID = deviceID;
        this.loginName = loginName;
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
        GetSsoTokenForUnLoginUserRequest _r = null;
        if (rhs instanceof GetSsoTokenForUnLoginUserRequest)
        {
            _r = (GetSsoTokenForUnLoginUserRequest)rhs;
        }

        if (_r != null)
        {
            if (deviceID != _r.deviceID)
            {
                return false;
            }
            // Strings are compared null-safely: two nulls match, and a null never matches a
            // non-null.
            if (this.loginName != _r.loginName && (this.loginName == null || _r.loginName == null || !this.loginName.equals(_r.loginName)))
            {
                return false;
            }
            if (this.tokenType != _r.tokenType && (this.tokenType == null || _r.tokenType == null || !this.tokenType.equals(_r.tokenType)))
            {
                return false;
            }
            // Arrays.equals compares domain lists element by element, so two distinct arrays
            // holding the same names are equal, and two null lists are equal too.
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
        // Starts from 5381, folds in the type id string, then adds each field in the same order
        // that equals checks them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSsoTokenForUnLoginUserRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, loginName);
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
            // Object.clone copies field references, so the clone shares the domainList array with
            // this object.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            // cannot happen, the class is Cloneable
        }
        return o;
    }

    /**
     * The field order here is the wire layout, and __read must consume the same sequence, so
     * adding a field means changing both methods together.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeString(loginName);
        this.tokenType.__write(__os);
        StringSeqHelper.write(__os, domainList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        loginName = __is.readString();
        this.tokenType = ETokenType.__read(__is);
        domainList = StringSeqHelper.read(__is);
    }

    /** 设备id **/
    public int deviceID;

    /** 用户name **/
    public String loginName;

    /** 需要返回的token type **/
    public ETokenType tokenType;

    /** 需要获取的domain列表 **/
    public String[] domainList;

    /**
     * Fixed so that Java-serialized forms stay readable across builds for as long as the fields do
     * not change.
     */
    public static final long serialVersionUID = 835196954L;
}
