/*
 * Wraps a SwitchMessageOffResponse so an Ice operation can hand one back through a holder.
 */
package KK;

final public class SwitchMessageOffResponseHolder extends Ice.Holder<SwitchMessageOffResponse>
{
    public
    SwitchMessageOffResponseHolder()
    {
    }

    public
    SwitchMessageOffResponseHolder(SwitchMessageOffResponse value)
    {
        super(value);
    }
}
