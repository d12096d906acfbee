/*
 * Ice.Holder for a GetOfflineMessageResponse, letting a caller receive one through an
 * out-parameter.
 */
package KK;

public final class GetOfflineMessageResponseHolder extends Ice.Holder<GetOfflineMessageResponse>
{
    public GetOfflineMessageResponseHolder()
    {
    }

    public GetOfflineMessageResponseHolder(GetOfflineMessageResponse value)
    {
        super(value);
    }
}
