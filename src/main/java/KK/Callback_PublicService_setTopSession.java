/*
 * Abstract two-way callback typed on SetServiceTopResponse; subclasses implement the response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for setTopSession, unpacked by the proxy helper.
 */
public abstract class Callback_PublicService_setTopSession extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SetServiceTopResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final; forwards to PublicServicePrxHelper, not MessageSession's.
        PublicServicePrxHelper.__setTopSession_completed(this, __result);
    }
}
