/*
 * Ice.Holder wrapper so a GetSsoTokenRequest can be returned through an out parameter.
 */
package KK;

public final class GetSsoTokenRequestHolder extends Ice.Holder<GetSsoTokenRequest>
{
    public GetSsoTokenRequestHolder()
    {
    }

    public GetSsoTokenRequestHolder(GetSsoTokenRequest value)
    {
        super(value);
    }
}
