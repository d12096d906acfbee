/*
 * Receives an asynchronous cancelMessage result as a CancelMessageResponse; the final __completed
 * passes the AsyncResult to MessageSessionPrxHelper, so subclasses only implement response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for cancelMessage, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_cancelMessage extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<CancelMessageResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        MessageSessionPrxHelper.__cancelMessage_completed(this, __result);
    }
}
