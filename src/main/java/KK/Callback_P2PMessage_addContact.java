/*
 * Abstract two-way callback typed on AddContactResponse; subclasses implement the response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for addContact, unpacked by the proxy helper.
 */
public abstract class Callback_P2PMessage_addContact extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<AddContactResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so every completion reaches this helper.
        P2PMessagePrxHelper.__addContact_completed(this, __result);
    }
}
