/*
 * Abstract two-way callback typed on GetServiceSessionListResponse; subclasses implement the
 * response and both exception handlers.
 */
package KK;

/**
 * Typed callback for getServiceSessionList, unpacked by the proxy helper.
 */
public abstract class Callback_PublicService_getServiceSessionList extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetServiceSessionListResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so the AsyncResult always reaches this static helper.
        PublicServicePrxHelper.__getServiceSessionList_completed(this, __result);
    }
}
