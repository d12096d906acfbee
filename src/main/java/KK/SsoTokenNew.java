/*
 * Holds a single-sign-on token like SsoToken, with one added int, tokenStyle, placed between the
 * token string and the token type. The stream order is domain, token, tokenStyle, tokenType,
 * redirectUrl, validSeconds, so the wire form differs from SsoToken and the two types cannot read
 * each other's data. The no-argument constructor sets tokenType to NormalToken, so the enum call
 * in __write has a value to act on. equals compares all six fields, with the strings and the enum
 * checked null-safely. hashCode folds them in the same order after the type ID, and
 * SsoTokenNewListHelper moves arrays of these through __write and __read.
 */
package KK;

public class SsoTokenNew implements java.lang.Cloneable, java.io.Serializable
{
    public String domain;

    public String token;

    /**
     * A plain int with no range check in this class; it is compared, hashed and streamed like the
     * other int fields.
     */
    public int tokenStyle;

    public ETokenType tokenType;

    public String redirectUrl;

    public int validSeconds;

    public SsoTokenNew()
    {
        this.tokenType = ETokenType.NormalToken;
    }

    public SsoTokenNew(String domain, String token, int tokenStyle, ETokenType tokenType, String redirectUrl, int validSeconds)
    {
        this.domain = domain;
        this.token = token;
        this.tokenStyle = tokenStyle;
        this.tokenType = tokenType;
        this.redirectUrl = redirectUrl;
        this.validSeconds = validSeconds;
    }

    public boolean equals(java.lang.Object rhsO)
    {
        if(this == rhsO)
        {
            return true;
        }
        SsoTokenNew _r = null;
        if(rhsO instanceof SsoTokenNew)
        {
            _r = (SsoTokenNew)rhsO;
        }

        if(_r != null)
        {
            // Null-safe string comparison: two nulls match, and null against any string, including
            // an empty one, does not.
            if(domain != _r.domain && (domain == null || _r.domain == null || !domain.equals(_r.domain)))
            {
                return false;
            }
            if(token != _r.token && (token == null || _r.token == null || !token.equals(_r.token)))
            {
                return false;
            }
            // tokenStyle is checked between token and tokenType, in the same position it takes in
            // the stream and in the hash.
            if(tokenStyle != _r.tokenStyle)
            {
                return false;
            }
            if(tokenType != _r.tokenType && (tokenType == null || _r.tokenType == null || !tokenType.equals(_r.tokenType)))
            {
                return false;
            }
            if(redirectUrl != _r.redirectUrl && (redirectUrl == null || _r.redirectUrl == null || !redirectUrl.equals(_r.redirectUrl)))
            {
                return false;
            }
            if(validSeconds != _r.validSeconds)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SsoTokenNew");
        __h = IceInternal.HashUtil.hashAdd(__h, domain);
        __h = IceInternal.HashUtil.hashAdd(__h, token);
        __h = IceInternal.HashUtil.hashAdd(__h, tokenStyle);
        __h = IceInternal.HashUtil.hashAdd(__h, tokenType);
        __h = IceInternal.HashUtil.hashAdd(__h, redirectUrl);
        __h = IceInternal.HashUtil.hashAdd(__h, validSeconds);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone copies every field; strings and the enum are immutable, so nothing shared
            // between the clone and the original can be changed.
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
        __os.writeString(domain);
        __os.writeString(token);
        // tokenStyle goes between token and tokenType; __read must read it at the same position,
        // or tokenType and every later field decode wrongly.
        __os.writeInt(tokenStyle);
        tokenType.__write(__os);
        __os.writeString(redirectUrl);
        __os.writeInt(validSeconds);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        domain = __is.readString();
        token = __is.readString();
        tokenStyle = __is.readInt();
        // ETokenType.__read creates the enum value from the stream, so the value set by the
        // default constructor is replaced when an instance is read.
        tokenType = ETokenType.__read(__is);
        redirectUrl = __is.readString();
        validSeconds = __is.readInt();
    }

    public static final long serialVersionUID = -916430989L;
}
