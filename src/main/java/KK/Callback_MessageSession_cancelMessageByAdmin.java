/*
 * Receives an asynchronous cancelMessageByAdmin result as a CancelMessageByAdminResponse; the
 * final __completed passes the AsyncResult to MessageSessionPrxHelper, so subclasses only
 * implement the response and exception handlers.
 */
package KK;

/**
 * Typed callback for cancelMessageByAdmin, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_cancelMessageByAdmin extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<CancelMessageByAdminResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        MessageSessionPrxHelper.__cancelMessageByAdmin_completed(this, __result);
    }
}
