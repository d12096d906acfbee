/*
 * Abstract two-way callback typed on GetSessionListResponse, the same result type the
 * getSessionList callback uses.
 */
package KK;

/**
 * Typed callback for getSessionListNew, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_getSessionListNew extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetSessionListResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final; routes to its own helper method, not getSessionList's.
        MessageSessionPrxHelper.__getSessionListNew_completed(this, __result);
    }
}
