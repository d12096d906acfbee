/*
 * Receives an asynchronous cancelGroupAdmin result as a CancelGroupAdminResponse; the final
 * __completed passes the AsyncResult to GroupMessagePrxHelper, so subclasses only implement
 * response and exception handlers.
 */
package KK;

/**
 * Typed callback for cancelGroupAdmin, unpacked by the proxy helper.
 */
public abstract class Callback_GroupMessage_cancelGroupAdmin extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<CancelGroupAdminResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        GroupMessagePrxHelper.__cancelGroupAdmin_completed(this, __result);
    }
}
