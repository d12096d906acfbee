/*
 * Holder that carries a string-to-string map through an out parameter.
 */
package KK;

public final class ResUriMapHolder extends Ice.Holder<java.util.Map<String, String> >
{
    public
    ResUriMapHolder()
    {
    }

    public
    ResUriMapHolder(java.util.Map<String, String> value)
    {
        super(value);
    }
}
