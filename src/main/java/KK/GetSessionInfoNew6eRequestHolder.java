/*
 * Wraps one GetSessionInfoNew6eRequest in an Ice holder so it can be passed as an out parameter.
 */
package KK;

public final class GetSessionInfoNew6eRequestHolder extends Ice.Holder<GetSessionInfoNew6eRequest>
{
    public GetSessionInfoNew6eRequestHolder()
    {
    }

    public GetSessionInfoNew6eRequestHolder(GetSessionInfoNew6eRequest value)
    {
        super(value);
    }
}
