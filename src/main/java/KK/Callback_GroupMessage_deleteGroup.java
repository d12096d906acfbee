/*
 * Receives an asynchronous deleteGroup result as a DeleteGroupResponse; the final __completed
 * passes the AsyncResult to GroupMessagePrxHelper, so subclasses only implement response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for deleteGroup, unpacked by the proxy helper.
 */
public abstract class Callback_GroupMessage_deleteGroup extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<DeleteGroupResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        GroupMessagePrxHelper.__deleteGroup_completed(this, __result);
    }
}
