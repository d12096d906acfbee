/*
 * Ice holder around a string-to-string map; the constructor argument becomes its stored value.
 */
package KK;

public final class userCookieHolder extends Ice.Holder<java.util.Map<java.lang.String, java.lang.String>>
{
    public
    userCookieHolder()
    {
    }
    
    public
    userCookieHolder(java.util.Map<java.lang.String, java.lang.String> value)
    {
        super(value);
    }
}
