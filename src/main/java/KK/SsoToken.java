/*
 * Holds a single-sign-on token: its domain, token string, token type, a redirect URL string and a
 * lifetime in seconds. It crosses an Ice stream in the order domain, token, tokenType,
 * redirectUrl, validSeconds, and __read must follow that order. The no-argument constructor sets
 * tokenType to NormalToken, because __write calls a method on the enum and a null value would fail
 * there. equals compares the three strings and the enum null-safely, and hashCode folds in all
 * five fields in equals order. SsoTokenListHelper moves arrays of these through the same methods.
 */
package KK;

public class SsoToken implements java.lang.Cloneable, java.io.Serializable
{
    public String domain;

    public String token;

    public ETokenType tokenType;

    public String redirectUrl;

    /**
     * Lifetime in seconds, carried as an int with no range check in this class.
     */
    public int validSeconds;

    public SsoToken()
    {
        this.tokenType = ETokenType.NormalToken;
    }

    public SsoToken(String domain, String token, ETokenType tokenType, String redirectUrl, int validSeconds)
    {
        this.domain = domain;
        this.token = token;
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
        SsoToken _r = null;
        if(rhsO instanceof SsoToken)
        {
            _r = (SsoToken)rhsO;
        }

        if(_r != null)
        {
            // Each reference field uses the same test: same reference, or both non-null and equal
            // by content. For example, domain null on both sides passes, while null against an
            // empty string fails.
            if(domain != _r.domain && (domain == null || _r.domain == null || !domain.equals(_r.domain)))
            {
                return false;
            }
            if(token != _r.token && (token == null || _r.token == null || !token.equals(_r.token)))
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
            // Compared last because it is the only primitive field here.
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SsoToken");
        __h = IceInternal.HashUtil.hashAdd(__h, domain);
        __h = IceInternal.HashUtil.hashAdd(__h, token);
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
        // tokenType must be non-null at this point; the default constructor ensures that, but the
        // full constructor accepts whatever it is given.
        tokenType.__write(__os);
        __os.writeString(redirectUrl);
        __os.writeInt(validSeconds);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        domain = __is.readString();
        token = __is.readString();
        // ETokenType.__read creates the enum value from the stream, so the value set by the
        // default constructor is replaced when an instance is read.
        tokenType = ETokenType.__read(__is);
        redirectUrl = __is.readString();
        validSeconds = __is.readInt();
    }

    public static final long serialVersionUID = -344333468L;
}
