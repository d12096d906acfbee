/*
 * Ice.Holder box for returning a GetServiceMenuRequest through an out-parameter.
 */
package KK;

public final class GetServiceMenuRequestHolder extends Ice.Holder<GetServiceMenuRequest>
{
    public GetServiceMenuRequestHolder()
    {
    }

    public GetServiceMenuRequestHolder(GetServiceMenuRequest value)
    {
        super(value);
    }
}
