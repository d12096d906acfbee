/*
 * Passes each finished QRCodeLogin call, with itself, to the helper's matching completion method;
 * subclasses supply only the QRLoginRspResponse handlers.
 */
package KK;

/**
 * Typed callback for QRCodeLogin, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_QRCodeLogin extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<QRLoginRspResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__QRCodeLogin_completed(this, __result);
    }
}
