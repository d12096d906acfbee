/*
 * Mutable box that holds one IngoreKanConfirmNotifyRequest so an Ice call can pass it as an
 * out-parameter.
 */
package KK;

public final class IngoreKanConfirmNotifyRequestHolder extends Ice.Holder<IngoreKanConfirmNotifyRequest>
{
    public IngoreKanConfirmNotifyRequestHolder()
    {
    }

    public IngoreKanConfirmNotifyRequestHolder(IngoreKanConfirmNotifyRequest __v)
    {
        super(__v);
    }
}
