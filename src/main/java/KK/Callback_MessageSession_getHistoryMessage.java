/*
 * Receives an asynchronous getHistoryMessage result as a GetHistoryMessageResponse; the final
 * __completed passes the AsyncResult to MessageSessionPrxHelper, so subclasses only implement
 * response and exception handlers.
 */
package KK;

/**
 * Typed callback for getHistoryMessage, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_getHistoryMessage extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetHistoryMessageResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        MessageSessionPrxHelper.__getHistoryMessage_completed(this, __result);
    }
}
