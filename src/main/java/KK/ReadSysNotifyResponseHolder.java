/*
 * Wraps one ReadSysNotifyResponse so an Ice operation can return it through a parameter.
 */
package KK;

public final class ReadSysNotifyResponseHolder extends Ice.Holder<ReadSysNotifyResponse>
{
    public ReadSysNotifyResponseHolder()
    {
    }

    public ReadSysNotifyResponseHolder(ReadSysNotifyResponse value)
    {
        super(value);
    }
}
