/*
 * Ice holder carrying one EMsgState, either unset or given at construction.
 */
package KK;

public final class EMsgStateHolder extends Ice.Holder<EMsgState>
{
    public EMsgStateHolder()
    {
    }

    public EMsgStateHolder(EMsgState value)
    {
        super(value);
    }
}
