/*
 * Wraps one ReadSysNotifyRequest so an Ice operation can return it through a parameter.
 */
package KK;

public final class ReadSysNotifyRequestHolder extends Ice.Holder<ReadSysNotifyRequest>
{
    public ReadSysNotifyRequestHolder()
    {
    }

    public ReadSysNotifyRequestHolder(ReadSysNotifyRequest value)
    {
        super(value);
    }
}
