/*
 * Abstract two-way callback typed on SendMessageForServerResponse; subclasses implement the
 * response and both exception handlers.
 */
package KK;

/**
 * Typed callback for sendMessageForServer, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_sendMessageForServer extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SendMessageForServerResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so completion handling always begins in this static helper.
        MessageSessionPrxHelper.__sendMessageForServer_completed(this, __result);
    }
}
