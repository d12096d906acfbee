/*
 * Wraps a SwitchMessageOnResponse so an Ice operation can hand one back through a holder.
 */
package KK;

final public class SwitchMessageOnResponseHolder extends Ice.Holder<SwitchMessageOnResponse>
{
    public
    SwitchMessageOnResponseHolder()
    {
    }

    public
    SwitchMessageOnResponseHolder(SwitchMessageOnResponse value)
    {
        super(value);
    }
}
