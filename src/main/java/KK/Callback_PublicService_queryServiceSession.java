/*
 * Abstract two-way callback typed on QueryServiceSessionResponse; subclasses implement the
 * response and exception handlers.
 */
package KK;

/**
 * Typed callback for queryServiceSession, unpacked by the proxy helper.
 */
public abstract class Callback_PublicService_queryServiceSession extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<QueryServiceSessionResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so subclasses cannot bypass this forward of the result.
        PublicServicePrxHelper.__queryServiceSession_completed(this, __result);
    }
}
