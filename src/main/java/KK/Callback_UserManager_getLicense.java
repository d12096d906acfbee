/*
 * Passes each finished getLicense call, with itself, to the helper's matching completion method;
 * subclasses supply only the GetLicenseResponse handlers.
 */
package KK;

/**
 * Typed callback for getLicense, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_getLicense extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetLicenseResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__getLicense_completed(this, __result);
    }
}
