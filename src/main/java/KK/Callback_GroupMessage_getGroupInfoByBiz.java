/*
 * Receives an asynchronous getGroupInfoByBiz result as a GetGroupInfoByBizResponse; the final
 * __completed passes the AsyncResult to GroupMessagePrxHelper, so subclasses only implement
 * response and exception handlers.
 */
package KK;

/**
 * Typed callback for getGroupInfoByBiz, unpacked by the proxy helper.
 */
public abstract class Callback_GroupMessage_getGroupInfoByBiz extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetGroupInfoByBizResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        GroupMessagePrxHelper.__getGroupInfoByBiz_completed(this, __result);
    }
}
