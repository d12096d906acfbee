/*
 * Wraps a SwitchMessageOnRequest so an Ice operation can return it through a holder.
 */
package KK;

final public class SwitchMessageOnRequestHolder extends Ice.Holder<SwitchMessageOnRequest>
{
    public
    SwitchMessageOnRequestHolder()
    {
    }

    public
    SwitchMessageOnRequestHolder(SwitchMessageOnRequest value)
    {
        super(value);
    }
}
