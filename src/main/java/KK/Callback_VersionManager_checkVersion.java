/*
 * Abstract Ice two-way callback typed on CheckVersionResponse, whose completion is passed to
 * VersionManagerPrxHelper for checkVersion.
 */
package KK;

public abstract class Callback_VersionManager_checkVersion extends IceInternal.TwowayCallback
    implements Ice.TwowayCallbackArg1UE<CheckVersionResponse>
{
    public final void __completed(Ice.AsyncResult __result)
    {
        VersionManagerPrxHelper.__checkVersion_completed(this, __result);
    }
}
