/*
 * Abstract two-way callback typed on GetContactResponse; subclasses implement the response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for getContact, unpacked by the proxy helper.
 */
public abstract class Callback_P2PMessage_getContact extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetContactResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final: the AsyncResult always goes here.
        P2PMessagePrxHelper.__getContact_completed(this, __result);
    }
}
