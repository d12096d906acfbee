/*
 * Abstract two-way callback typed on SwitchMessageOnResponse; subclasses implement the response
 * and exception handlers.
 */
package KK;

/**
 * Typed callback for switchMessageOn, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_switchMessageOn extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SwitchMessageOnResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so the AsyncResult always reaches this static helper.
        MessageSessionPrxHelper.__switchMessageOn_completed(this, __result);
    }
}
