/*
 * Receives an asynchronous getGroupUser result as a GetGroupUserResponse; the final __completed
 * passes the AsyncResult to GroupMessagePrxHelper, so subclasses only implement response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for getGroupUser, unpacked by the proxy helper.
 */
public abstract class Callback_GroupMessage_getGroupUser extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetGroupUserResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        GroupMessagePrxHelper.__getGroupUser_completed(this, __result);
    }
}
