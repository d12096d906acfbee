/*
 * Callback base for asynchronous getAppLogo; completion is forwarded with this callback to
 * AppManagerPrxHelper's matching handler.
 */
package KK;

abstract public class Callback_AppManager_getAppLogo extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetAppLogoResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        AppManagerPrxHelper.__getAppLogo_completed(this, __result);
    }
}
