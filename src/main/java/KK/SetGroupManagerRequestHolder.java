/*
 * Wraps one SetGroupManagerRequest so an Ice operation can return it through an out parameter.
 */
package KK;

public final class SetGroupManagerRequestHolder extends Ice.Holder<SetGroupManagerRequest>
{
    public SetGroupManagerRequestHolder()
    {
    }

    public SetGroupManagerRequestHolder(SetGroupManagerRequest value)
    {
        super(value);
    }
}
