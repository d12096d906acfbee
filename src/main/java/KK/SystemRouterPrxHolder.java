/*
 * Mutable box whose public value field holds one SystemRouterPrx, settable at construction.
 */
package KK;

public final class SystemRouterPrxHolder
{
    public SystemRouterPrxHolder()
    {
    }

    public SystemRouterPrxHolder(SystemRouterPrx value)
    {
        this.value = value;
    }

    public SystemRouterPrx value;
}
