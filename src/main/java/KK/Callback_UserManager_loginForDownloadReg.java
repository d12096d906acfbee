/*
 * Passes each finished loginForDownloadReg call, with itself, to the helper's matching completion
 * method; subclasses supply only the LoginForDownloadRegResponse handlers.
 */
package KK;

/**
 * Typed callback for loginForDownloadReg, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_loginForDownloadReg extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<LoginForDownloadRegResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__loginForDownloadReg_completed(this, __result);
    }
}
