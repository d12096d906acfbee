/*
 * Holder letting Ice return a GetLicenseRequest through an out parameter.
 */
package KK;

public final class GetLicenseRequestHolder extends Ice.Holder<GetLicenseRequest>
{
    public GetLicenseRequestHolder()
    {
    }

    public GetLicenseRequestHolder(GetLicenseRequest value)
    {
        super(value);
    }
}
