/*
 * Wraps one GetServiceMessageResponse in an Ice holder so it can be passed as an out parameter.
 */
package KK;

public final class GetServiceMessageResponseHolder extends Ice.Holder<GetServiceMessageResponse>
{
    public GetServiceMessageResponseHolder()
    {
    }

    public GetServiceMessageResponseHolder(GetServiceMessageResponse value)
    {
        super(value);
    }
}
