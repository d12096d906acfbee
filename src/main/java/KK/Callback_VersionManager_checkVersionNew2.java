/*
 * Abstract Ice two-way callback typed on CheckVersionNewResponse, whose completion is passed to
 * VersionManagerPrxHelper for checkVersionNew2.
 */
package KK;

public abstract class Callback_VersionManager_checkVersionNew2 extends IceInternal.TwowayCallback
    implements Ice.TwowayCallbackArg1UE<CheckVersionNewResponse>
{
    public final void __completed(Ice.AsyncResult __result)
    {
        VersionManagerPrxHelper.__checkVersionNew2_completed(this, __result);
    }
}
