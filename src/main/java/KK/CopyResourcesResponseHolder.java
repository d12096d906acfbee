/*
 * Ice.Holder wrapping one CopyResourcesResponse for out-parameter use.
 */
package KK;

public final class CopyResourcesResponseHolder extends Ice.Holder<CopyResourcesResponse>
{
    public
    CopyResourcesResponseHolder()
    {
    }

    public
    CopyResourcesResponseHolder(CopyResourcesResponse value)
    {
        super(value);
    }
}
