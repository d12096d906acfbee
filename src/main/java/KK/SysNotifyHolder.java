/*
 * Wraps a SysNotify so an Ice operation can hand one back through a holder.
 */
package KK;

final public class SysNotifyHolder extends Ice.Holder<SysNotify>
{
    public
    SysNotifyHolder()
    {
    }

    public
    SysNotifyHolder(SysNotify value)
    {
        super(value);
    }
}
