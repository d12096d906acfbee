/*
 * Plain holder that exposes a KanPrx through its public value field.
 */
package KK;

public final class KanPrxHolder
{
    public KanPrxHolder()
    {
    }

    public KanPrxHolder(KanPrx value)
    {
        this.value = value;
    }

    public KanPrx value;
}
