/*
 * Holder that carries a string-to-integer map through an out parameter.
 */
package KK;

public final class ResValidMapHolder extends Ice.Holder<java.util.Map<String, Integer> >
{
    public
    ResValidMapHolder()
    {
    }

    public
    ResValidMapHolder(java.util.Map<String, Integer> value)
    {
        super(value);
    }
}
