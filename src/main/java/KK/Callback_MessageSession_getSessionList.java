/*
 * Abstract two-way callback typed on GetSessionListResponse; subclasses implement the response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for getSessionList, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_getSessionList extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetSessionListResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so every completion goes through this static helper.
        MessageSessionPrxHelper.__getSessionList_completed(this, __result);
    }
}
