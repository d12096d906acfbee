/*
 * Passes each finished qrcodeBind call, with itself, to the helper's matching completion method;
 * subclasses supply only the QRCodeBindResponse handlers.
 */
package KK;

/**
 * Typed callback for qrcodeBind, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_qrcodeBind extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<QRCodeBindResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__qrcodeBind_completed(this, __result);
    }
}
