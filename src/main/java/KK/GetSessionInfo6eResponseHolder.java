/*
 * Wraps one GetSessionInfo6eResponse in an Ice holder so it can be passed as an out parameter.
 */
package KK;

public final class GetSessionInfo6eResponseHolder extends Ice.Holder<GetSessionInfo6eResponse>
{
    public GetSessionInfo6eResponseHolder()
    {
    }

    public GetSessionInfo6eResponseHolder(GetSessionInfo6eResponse value)
    {
        super(value);
    }
}
