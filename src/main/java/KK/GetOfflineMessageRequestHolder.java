/*
 * Ice.Holder wrapper that lets an operation hand back a GetOfflineMessageRequest through its value
 * field.
 */
package KK;

public final class GetOfflineMessageRequestHolder extends Ice.Holder<GetOfflineMessageRequest>
{
    public GetOfflineMessageRequestHolder()
    {
    }

    public GetOfflineMessageRequestHolder(GetOfflineMessageRequest value)
    {
        super(value);
    }
}
