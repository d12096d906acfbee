/*
 * Abstract Ice two-way callback typed on DownloadPackageResponse, whose completion is passed to
 * VersionManagerPrxHelper for downloadPackage.
 */
package KK;

public abstract class Callback_VersionManager_downloadPackage extends IceInternal.TwowayCallback
    implements Ice.TwowayCallbackArg1UE<DownloadPackageResponse>
{
    public final void __completed(Ice.AsyncResult __result)
    {
        VersionManagerPrxHelper.__downloadPackage_completed(this, __result);
    }
}
