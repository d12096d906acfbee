/*
 * Wraps one GetSessionInfo6eRequest in an Ice holder so it can be passed as an out parameter.
 */
package KK;

public final class GetSessionInfo6eRequestHolder extends Ice.Holder<GetSessionInfo6eRequest>
{
    public GetSessionInfo6eRequestHolder()
    {
    }

    public GetSessionInfo6eRequestHolder(GetSessionInfo6eRequest value)
    {
        super(value);
    }
}
