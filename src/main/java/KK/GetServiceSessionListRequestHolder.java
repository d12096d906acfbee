/*
 * Wraps one GetServiceSessionListRequest in an Ice holder so it can be passed as an out parameter.
 */
package KK;

public final class GetServiceSessionListRequestHolder extends Ice.Holder<GetServiceSessionListRequest>
{
    public GetServiceSessionListRequestHolder()
    {
    }

    public GetServiceSessionListRequestHolder(GetServiceSessionListRequest value)
    {
        super(value);
    }
}
