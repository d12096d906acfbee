/*
 * Ice.Holder wrapper that lets an operation return a GetLicenseResponse through an out parameter.
 */
package KK;

public final class GetLicenseResponseHolder extends Ice.Holder<GetLicenseResponse>
{
    public
    GetLicenseResponseHolder()
    {
    }

    public
    GetLicenseResponseHolder(GetLicenseResponse value)
    {
        super(value);
    }
}
