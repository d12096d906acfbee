/*
 * Receives an asynchronous createGroup result as a CreateGroupResponse; the final __completed
 * passes the AsyncResult to GroupMessagePrxHelper, so subclasses only implement response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for createGroup, unpacked by the proxy helper.
 */
public abstract class Callback_GroupMessage_createGroup extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<CreateGroupResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        GroupMessagePrxHelper.__createGroup_completed(this, __result);
    }
}
