/*
 * Abstract two-way callback typed on DelContactResponse; subclasses implement the response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for delContact, unpacked by the proxy helper.
 */
public abstract class Callback_P2PMessage_delContact extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<DelContactResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so every completion reaches this helper.
        P2PMessagePrxHelper.__delContact_completed(this, __result);
    }
}
