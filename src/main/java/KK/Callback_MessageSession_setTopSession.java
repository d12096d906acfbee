/*
 * Abstract two-way callback typed on SetTopSessionResponse; subclasses implement the response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for setTopSession, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_setTopSession extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SetTopSessionResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final; forwards to MessageSessionPrxHelper, not the PublicService helper.
        MessageSessionPrxHelper.__setTopSession_completed(this, __result);
    }
}
