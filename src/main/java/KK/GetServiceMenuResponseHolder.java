/*
 * Ice.Holder box for returning a GetServiceMenuResponse through an out-parameter.
 */
package KK;

public final class GetServiceMenuResponseHolder extends Ice.Holder<GetServiceMenuResponse>
{
    public GetServiceMenuResponseHolder()
    {
    }

    public GetServiceMenuResponseHolder(GetServiceMenuResponse value)
    {
        super(value);
    }
}
