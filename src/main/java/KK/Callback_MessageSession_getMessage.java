/*
 * Receives an asynchronous getMessage result as a GetMessageResponse; the final __completed passes
 * the AsyncResult to MessageSessionPrxHelper, so subclasses only implement response and exception
 * handlers.
 */
package KK;

/**
 * Typed callback for getMessage, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_getMessage extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetMessageResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        MessageSessionPrxHelper.__getMessage_completed(this, __result);
    }
}
