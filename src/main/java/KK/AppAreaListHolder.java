/*
 * Ice.Holder carrying an EAppArea array through an out parameter.
 */
package KK;

public final class AppAreaListHolder extends Ice.Holder<EAppArea[]>
{
    public AppAreaListHolder()
    {
    }

    public AppAreaListHolder(EAppArea[] value)
    {
        super(value);
    }
}
