/*
 * Receives an asynchronous updateCert result as an UpdateCertResponse; the final __completed
 * passes the AsyncResult to DeviceManagerPrxHelper, so subclasses only implement response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for updateCert, unpacked by the proxy helper.
 */
public abstract class Callback_DeviceManager_updateCert extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<UpdateCertResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        DeviceManagerPrxHelper.__updateCert_completed(this, __result);
    }
}
