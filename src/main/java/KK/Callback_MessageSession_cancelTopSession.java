/*
 * Receives an asynchronous cancelTopSession result as a CancelTopSessionResponse; the final
 * __completed passes the AsyncResult to MessageSessionPrxHelper, so subclasses only implement
 * response and exception handlers.
 */
package KK;

/**
 * Typed callback for cancelTopSession, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_cancelTopSession extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<CancelTopSessionResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        MessageSessionPrxHelper.__cancelTopSession_completed(this, __result);
    }
}
