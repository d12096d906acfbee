/*
 * Ice.Holder wrapper so a GetSubServiceResponse can be returned through an out parameter.
 */
package KK;

public final class GetSubServiceResponseHolder extends Ice.Holder<GetSubServiceResponse>
{
    public GetSubServiceResponseHolder()
    {
    }

    public GetSubServiceResponseHolder(GetSubServiceResponse value)
    {
        super(value);
    }
}
