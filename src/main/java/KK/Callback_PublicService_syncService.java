/*
 * Abstract two-way callback typed on SyncServiceResponse; subclasses implement the response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for syncService, unpacked by the proxy helper.
 */
public abstract class Callback_PublicService_syncService extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SyncServiceResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final: every completion is handed to this static helper.
        PublicServicePrxHelper.__syncService_completed(this, __result);
    }
}
