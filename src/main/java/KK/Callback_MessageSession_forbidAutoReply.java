/*
 * Receives an asynchronous forbidAutoReply result as a ForbidAutoReplyResponse; the final
 * __completed passes the AsyncResult to MessageSessionPrxHelper, so subclasses only implement
 * response and exception handlers.
 */
package KK;

/**
 * Typed callback for forbidAutoReply, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_forbidAutoReply extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<ForbidAutoReplyResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        MessageSessionPrxHelper.__forbidAutoReply_completed(this, __result);
    }
}
