/*
 * Mutable box that passes a P2PMessagePrx proxy through its public value field.
 */
package KK;

public final class P2PMessagePrxHolder
{
    public P2PMessagePrxHolder()
    {
    }

    public P2PMessagePrxHolder(P2PMessagePrx value)
    {
        this.value = value;
    }

    public P2PMessagePrx value;
}
