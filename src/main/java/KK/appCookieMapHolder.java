/*
 * Ice holder around a string-to-string map; the one-argument constructor stores the given map as
 * its value.
 */
package KK;

public final class appCookieMapHolder extends Ice.Holder<java.util.Map<java.lang.String, java.lang.String>>
{
    public
    appCookieMapHolder()
    {
    }
    
    public
    appCookieMapHolder(java.util.Map<java.lang.String, java.lang.String> value)
    {
        super(value);
    }
}
