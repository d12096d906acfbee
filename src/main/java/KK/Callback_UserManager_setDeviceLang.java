/*
 * Passes each finished setDeviceLang call, with itself, to the helper's matching completion
 * method; subclasses supply only the SetDeviceLangResponse handlers.
 */
package KK;

/**
 * Typed callback for setDeviceLang, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_setDeviceLang extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SetDeviceLangResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__setDeviceLang_completed(this, __result);
    }
}
