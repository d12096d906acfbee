/*
 * Receives an asynchronous applyActiveCode result as an ApplyActiveCodeResponse; the final
 * __completed passes the AsyncResult to DeviceManagerPrxHelper, so subclasses only implement
 * response and exception handlers.
 */
package KK;

/**
 * Typed callback for applyActiveCode, unpacked by the proxy helper.
 */
public abstract class Callback_DeviceManager_applyActiveCode extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<ApplyActiveCodeResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        DeviceManagerPrxHelper.__applyActiveCode_completed(this, __result);
    }
}
