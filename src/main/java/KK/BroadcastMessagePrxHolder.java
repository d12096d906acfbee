/*
 * Mutable box that lets a call hand back a BroadcastMessagePrx through a parameter.
 */
package KK;

public final class BroadcastMessagePrxHolder
{
    public BroadcastMessagePrxHolder()
    {
    }

    public BroadcastMessagePrxHolder(BroadcastMessagePrx value)
    {
        this.value = value;
    }

    public BroadcastMessagePrx value;
}
