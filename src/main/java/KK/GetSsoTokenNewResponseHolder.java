/*
 * Wraps a GetSsoTokenNewResponse in an Ice.Holder for use as an out parameter.
 */
package KK;

public final class GetSsoTokenNewResponseHolder extends Ice.Holder<GetSsoTokenNewResponse>
{
    public GetSsoTokenNewResponseHolder()
    {
    }

    public GetSsoTokenNewResponseHolder(GetSsoTokenNewResponse value)
    {
        super(value);
    }
}
