/*
 * Ice.Holder wrapping one ControlDevice6Request for out-parameter passing.
 */
package KK;

public final class ControlDevice6RequestHolder extends Ice.Holder<ControlDevice6Request>
{
    public
    ControlDevice6RequestHolder()
    {
    }

    public
    ControlDevice6RequestHolder(ControlDevice6Request value)
    {
        super(value);
    }
}
