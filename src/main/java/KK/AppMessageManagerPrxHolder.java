/*
 * Plain box that carries an AppMessageManagerPrx out of a call through its public value field.
 */
package KK;

public final class AppMessageManagerPrxHolder
{
    public AppMessageManagerPrxHolder()
    {
    }

    public AppMessageManagerPrxHolder(AppMessageManagerPrx value)
    {
        this.value = value;
    }

    public AppMessageManagerPrx value;
}
