/*
 * Abstract two-way callback typed on ResetAutoReplyResponse; subclasses implement the response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for resetAutoReply, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_resetAutoReply extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<ResetAutoReplyResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final: every completion is handed to this static helper.
        MessageSessionPrxHelper.__resetAutoReply_completed(this, __result);
    }
}
