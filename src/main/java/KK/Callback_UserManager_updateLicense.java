/*
 * Passes each finished updateLicense call, with itself, to the helper's matching completion
 * method; subclasses supply only the UpdateLicenseResponse handlers.
 */
package KK;

/**
 * Typed callback for updateLicense, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_updateLicense extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<UpdateLicenseResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__updateLicense_completed(this, __result);
    }
}
