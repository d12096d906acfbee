/*
 * Mutable box that carries a string-to-string map as an Ice out-parameter value.
 */
package KK;

public final class HeaderMapHolder extends Ice.Holder<java.util.Map<String, String>>
{
    public HeaderMapHolder()
    {
    }

    public HeaderMapHolder(java.util.Map<String, String> __v)
    {
        super(__v);
    }
}
