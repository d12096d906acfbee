/*
 * Ice.Holder wrapper that lets a GetSsoTokenResponse travel as an out parameter.
 */
package KK;

public final class GetSsoTokenResponseHolder extends Ice.Holder<GetSsoTokenResponse>
{
    public GetSsoTokenResponseHolder()
    {
    }

    public GetSsoTokenResponseHolder(GetSsoTokenResponse value)
    {
        super(value);
    }
}
