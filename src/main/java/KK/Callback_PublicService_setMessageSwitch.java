/*
 * Abstract two-way callback typed on SetMessageSwitchResponse; subclasses implement the response
 * and exception handlers.
 */
package KK;

/**
 * Typed callback for setMessageSwitch, unpacked by the proxy helper.
 */
public abstract class Callback_PublicService_setMessageSwitch extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SetMessageSwitchResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final: subclasses cannot skip this forward to the helper.
        PublicServicePrxHelper.__setMessageSwitch_completed(this, __result);
    }
}
