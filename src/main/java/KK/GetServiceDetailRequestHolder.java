/*
 * Ice.Holder box used to pass a GetServiceDetailRequest through an out-parameter.
 */
package KK;

public final class GetServiceDetailRequestHolder extends Ice.Holder<GetServiceDetailRequest>
{
    public GetServiceDetailRequestHolder()
    {
    }

    public GetServiceDetailRequestHolder(GetServiceDetailRequest value)
    {
        super(value);
    }
}
