/*
 * Ice.Holder wrapper so a GetSubServiceRequest can be passed back as an out parameter.
 */
package KK;

public final class GetSubServiceRequestHolder extends Ice.Holder<GetSubServiceRequest>
{
    public GetSubServiceRequestHolder()
    {
    }

    public GetSubServiceRequestHolder(GetSubServiceRequest value)
    {
        super(value);
    }
}
