/*
 * Abstract Ice two-way callback typed on GetVersionResponse, whose completion is passed to
 * VersionManagerPrxHelper for getVersion.
 */
package KK;

public abstract class Callback_VersionManager_getVersion extends IceInternal.TwowayCallback
    implements Ice.TwowayCallbackArg1UE<GetVersionResponse>
{
    public final void __completed(Ice.AsyncResult __result)
    {
        VersionManagerPrxHelper.__getVersion_completed(this, __result);
    }
}
