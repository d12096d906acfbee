/*
 * Wraps one SetDeviceLangResponse so an Ice operation can return it as an out parameter.
 */
package KK;

public final class SetDeviceLangResponseHolder extends Ice.Holder<SetDeviceLangResponse>
{
    public SetDeviceLangResponseHolder()
    {
    }

    public SetDeviceLangResponseHolder(SetDeviceLangResponse value)
    {
        super(value);
    }
}
