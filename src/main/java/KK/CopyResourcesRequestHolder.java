/*
 * Ice.Holder holding one CopyResourcesRequest as an out parameter.
 */
package KK;

public final class CopyResourcesRequestHolder extends Ice.Holder<CopyResourcesRequest>
{
    public
    CopyResourcesRequestHolder()
    {
    }

    public
    CopyResourcesRequestHolder(CopyResourcesRequest value)
    {
        super(value);
    }
}
