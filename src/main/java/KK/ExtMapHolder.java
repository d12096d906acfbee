/*
 * Wraps a string-to-string map in an Ice.Holder, optionally set through the constructor.
 */
package KK;

public final class ExtMapHolder extends Ice.Holder<java.util.Map<java.lang.String, java.lang.String>>
{
    public ExtMapHolder()
    {
    }

    public ExtMapHolder(java.util.Map<java.lang.String, java.lang.String> value)
    {
        super(value);
    }
}
