/*
 * Mutable box for one AppManagerPrx; the no-argument constructor leaves value null.
 */
package KK;

public final class AppManagerPrxHolder
{
    public AppManagerPrxHolder()
    {
    }

    public AppManagerPrxHolder(AppManagerPrx value)
    {
        this.value = value;
    }

    public AppManagerPrx value;
}
