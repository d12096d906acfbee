/*
 * Wraps one GetSessionConfigResponse in an Ice holder so it can be passed as an out parameter.
 */
package KK;

public final class GetSessionConfigResponseHolder extends Ice.Holder<GetSessionConfigResponse>
{
    public GetSessionConfigResponseHolder()
    {
    }

    public GetSessionConfigResponseHolder(GetSessionConfigResponse value)
    {
        super(value);
    }
}
