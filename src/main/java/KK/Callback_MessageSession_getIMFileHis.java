/*
 * Receives an asynchronous getIMFileHis result as a GetIMFileHisResponse; the final __completed
 * passes the AsyncResult to MessageSessionPrxHelper, so subclasses only implement response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for getIMFileHis, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_getIMFileHis extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetIMFileHisResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        MessageSessionPrxHelper.__getIMFileHis_completed(this, __result);
    }
}
