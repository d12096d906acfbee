/*
 * Callback base for asynchronous downloadAppPackage calls; __completed is final and forwards
 * itself and the result to AppManagerPrxHelper.
 */
package KK;

abstract public class Callback_AppManager_downloadAppPackage extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<DownloadAppPackageResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        AppManagerPrxHelper.__downloadAppPackage_completed(this, __result);
    }
}
