/*
 * Ice.Holder box that lets an operation return a GetServiceDetailResponse through an
 * out-parameter.
 */
package KK;

public final class GetServiceDetailResponseHolder extends Ice.Holder<GetServiceDetailResponse>
{
    public GetServiceDetailResponseHolder()
    {
    }

    public GetServiceDetailResponseHolder(GetServiceDetailResponse value)
    {
        super(value);
    }
}
