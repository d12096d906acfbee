/*
 * Receives an asynchronous createOrModifyGroupForConsole result as a
 * CreateOrModifyGroupForConsoleResponse; the final __completed passes the AsyncResult to
 * GroupMessagePrxHelper, so subclasses only implement the response and exception handlers.
 */
package KK;

/**
 * Typed callback for createOrModifyGroupForConsole, unpacked by the proxy helper.
 */
public abstract class Callback_GroupMessage_createOrModifyGroupForConsole extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<CreateOrModifyGroupForConsoleResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        GroupMessagePrxHelper.__createOrModifyGroupForConsole_completed(this, __result);
    }
}
