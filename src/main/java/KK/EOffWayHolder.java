/*
 * Ice holder carrying one EOffWay, either unset or given at construction.
 */
package KK;

public final class EOffWayHolder extends Ice.Holder<EOffWay>
{
    public EOffWayHolder()
    {
    }

    public EOffWayHolder(EOffWay value)
    {
        super(value);
    }
}
