/*
 * Receives an asynchronous agreeApply result as an AgreeApplyResponse; the final __completed
 * passes the AsyncResult to GroupMessagePrxHelper, so subclasses only implement response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for agreeApply, unpacked by the proxy helper.
 */
public abstract class Callback_GroupMessage_agreeApply extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<AgreeApplyResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        GroupMessagePrxHelper.__agreeApply_completed(this, __result);
    }
}
