/*
 * Wraps a SysNotify array so an Ice operation can return a list through a holder.
 */
package KK;

final public class SysNotifyListHolder extends Ice.Holder<SysNotify[]>
{
    public
    SysNotifyListHolder()
    {
    }

    public
    SysNotifyListHolder(SysNotify[] value)
    {
        super(value);
    }
}
