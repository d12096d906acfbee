/*
 * Wraps a SwitchMessageOffRequest so an Ice operation can hand one back through a holder.
 */
package KK;

final public class SwitchMessageOffRequestHolder extends Ice.Holder<SwitchMessageOffRequest>
{
    public
    SwitchMessageOffRequestHolder()
    {
    }

    public
    SwitchMessageOffRequestHolder(SwitchMessageOffRequest value)
    {
        super(value);
    }
}
