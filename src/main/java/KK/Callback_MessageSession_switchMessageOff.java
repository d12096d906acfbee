/*
 * Abstract two-way callback typed on SwitchMessageOffResponse; subclasses implement the response
 * and exception handlers.
 */
package KK;

/**
 * Typed callback for switchMessageOff, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_switchMessageOff extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SwitchMessageOffResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final: every completion is handed to this static helper.
        MessageSessionPrxHelper.__switchMessageOff_completed(this, __result);
    }
}
