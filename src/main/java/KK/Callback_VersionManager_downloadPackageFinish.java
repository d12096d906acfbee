/*
 * Abstract Ice two-way callback typed on DownloadPackageFinishResponse, whose completion is passed
 * to VersionManagerPrxHelper for downloadPackageFinish.
 */
package KK;

public abstract class Callback_VersionManager_downloadPackageFinish extends IceInternal.TwowayCallback
    implements Ice.TwowayCallbackArg1UE<DownloadPackageFinishResponse>
{
    public final void __completed(Ice.AsyncResult __result)
    {
        VersionManagerPrxHelper.__downloadPackageFinish_completed(this, __result);
    }
}
