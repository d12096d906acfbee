/*
 * Wraps one GetServiceMessageRequest in an Ice holder so it can be passed as an out parameter.
 */
package KK;

public final class GetServiceMessageRequestHolder extends Ice.Holder<GetServiceMessageRequest>
{
    public GetServiceMessageRequestHolder()
    {
    }

    public GetServiceMessageRequestHolder(GetServiceMessageRequest value)
    {
        super(value);
    }
}
