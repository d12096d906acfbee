/*
 * Ice.Holder box for a GetVersionResponse, built empty or around a given value.
 */
package KK;

public final class GetVersionResponseHolder extends Ice.Holder<GetVersionResponse>
{
    public GetVersionResponseHolder()
    {
    }

    public GetVersionResponseHolder(GetVersionResponse value)
    {
        super(value);
    }
}
