/*
 * Receives an asynchronous denyApply result as a DenyApplyResponse; the final __completed passes
 * the AsyncResult to GroupMessagePrxHelper, so subclasses implement response and exception
 * handlers.
 */
package KK;

/**
 * Typed callback for denyApply, unpacked by the proxy helper.
 */
public abstract class Callback_GroupMessage_denyApply extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<DenyApplyResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        GroupMessagePrxHelper.__denyApply_completed(this, __result);
    }
}
