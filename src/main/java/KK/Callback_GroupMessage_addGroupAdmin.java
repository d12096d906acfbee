/*
 * Receives an asynchronous addGroupAdmin result as an AddGroupAdminResponse; the final __completed
 * passes the AsyncResult to GroupMessagePrxHelper, so subclasses only implement response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for addGroupAdmin, unpacked by the proxy helper.
 */
public abstract class Callback_GroupMessage_addGroupAdmin extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<AddGroupAdminResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        GroupMessagePrxHelper.__addGroupAdmin_completed(this, __result);
    }
}
