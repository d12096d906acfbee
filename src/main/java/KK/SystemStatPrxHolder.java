/*
 * Mutable box whose public value field holds one SystemStatPrx.
 */
package KK;

public final class SystemStatPrxHolder
{
    public SystemStatPrxHolder()
    {
    }

    public SystemStatPrxHolder(SystemStatPrx value)
    {
        this.value = value;
    }

    public SystemStatPrx value;
}
