/*
 * Abstract two-way callback typed on GetSessionListResponse2; subclasses implement the response
 * and exception handlers.
 */
package KK;

/**
 * Typed callback for getSessionList2, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_getSessionList2 extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetSessionListResponse2>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final: subclasses cannot override this forward to the helper.
        MessageSessionPrxHelper.__getSessionList2_completed(this, __result);
    }
}
