/*
 * Mutable box that holds one IngoreKanConfirmNotifyResponse so an Ice call can pass it as an
 * out-parameter.
 */
package KK;

public final class IngoreKanConfirmNotifyResponseHolder extends Ice.Holder<IngoreKanConfirmNotifyResponse>
{
    public IngoreKanConfirmNotifyResponseHolder()
    {
    }

    public IngoreKanConfirmNotifyResponseHolder(IngoreKanConfirmNotifyResponse __v)
    {
        super(__v);
    }
}
