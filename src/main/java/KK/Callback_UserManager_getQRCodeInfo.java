/*
 * Passes each finished getQRCodeInfo call, with itself, to the helper's matching completion
 * method; subclasses supply only the QRLoginReqResponse handlers.
 */
package KK;

/**
 * Typed callback for getQRCodeInfo, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_getQRCodeInfo extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<QRLoginReqResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__getQRCodeInfo_completed(this, __result);
    }
}
