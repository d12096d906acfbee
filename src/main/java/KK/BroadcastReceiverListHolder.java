/*
 * Ice.Holder box so a BroadcastReceiver array can be returned through an out-parameter.
 */
package KK;

public final class BroadcastReceiverListHolder extends Ice.Holder<BroadcastReceiver[]>
{
    public BroadcastReceiverListHolder()
    {
    }

    public BroadcastReceiverListHolder(BroadcastReceiver[] value)
    {
        super(value);
    }
}
