/*
 * Ice.Holder box for returning a BroadcastReceiver through an out-parameter.
 */
package KK;

public final class BroadcastReceiverHolder extends Ice.Holder<BroadcastReceiver>
{
    public BroadcastReceiverHolder()
    {
    }

    public BroadcastReceiverHolder(BroadcastReceiver value)
    {
        super(value);
    }
}
