/*
 * Receives an asynchronous setGroupManager result as a SetGroupManagerResponse; the final
 * __completed passes the AsyncResult to GroupMessagePrxHelper, so subclasses only implement
 * response and exception handlers.
 */
package KK;

/**
 * Typed callback for setGroupManager, unpacked by the proxy helper.
 */
public abstract class Callback_GroupMessage_setGroupManager extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SetGroupManagerResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        GroupMessagePrxHelper.__setGroupManager_completed(this, __result);
    }
}
