/*
 * Mutable box for an AcceptType, used as an Ice out-parameter.
 */
package KK;

public final class AcceptTypeHolder extends Ice.Holder<AcceptType>
{
    public
    AcceptTypeHolder()
    {
    }

    public
    AcceptTypeHolder(AcceptType value)
    {
        super(value);
    }
}
