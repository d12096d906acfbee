/*
 * Receives an asynchronous getGroupMessagePage result as a GetGroupMessagePageResponse; the final
 * __completed passes the AsyncResult to GroupMessagePrxHelper, so subclasses only implement
 * response and exception handlers.
 */
package KK;

/**
 * Typed callback for getGroupMessagePage, unpacked by the proxy helper.
 */
public abstract class Callback_GroupMessage_getGroupMessagePage extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetGroupMessagePageResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        GroupMessagePrxHelper.__getGroupMessagePage_completed(this, __result);
    }
}
