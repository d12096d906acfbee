/*
 * Receives an asynchronous searchGroup result as a SearchGroupResponse; the final __completed
 * passes the AsyncResult to GroupMessagePrxHelper, so subclasses only implement response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for searchGroup, unpacked by the proxy helper.
 */
public abstract class Callback_GroupMessage_searchGroup extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SearchGroupResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        GroupMessagePrxHelper.__searchGroup_completed(this, __result);
    }
}
