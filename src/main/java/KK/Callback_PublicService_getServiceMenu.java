/*
 * Abstract two-way callback typed on GetServiceMenuResponse; subclasses implement the response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for getServiceMenu, unpacked by the proxy helper.
 */
public abstract class Callback_PublicService_getServiceMenu extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetServiceMenuResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final: subclasses cannot skip this forward to the helper.
        PublicServicePrxHelper.__getServiceMenu_completed(this, __result);
    }
}
