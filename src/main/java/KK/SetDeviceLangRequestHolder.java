/*
 * Wraps one SetDeviceLangRequest so an Ice operation can return it through an out parameter.
 */
package KK;

public final class SetDeviceLangRequestHolder extends Ice.Holder<SetDeviceLangRequest>
{
    public SetDeviceLangRequestHolder()
    {
    }

    public SetDeviceLangRequestHolder(SetDeviceLangRequest value)
    {
        super(value);
    }
}
