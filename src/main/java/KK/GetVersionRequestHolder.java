/*
 * Ice.Holder box for a GetVersionRequest, built empty or around a given value.
 */
package KK;

public final class GetVersionRequestHolder extends Ice.Holder<GetVersionRequest>
{
    public GetVersionRequestHolder()
    {
    }

    public GetVersionRequestHolder(GetVersionRequest value)
    {
        super(value);
    }
}
