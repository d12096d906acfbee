/*
 * Abstract two-way callback typed on GetSessionMessageResponse; subclasses implement the response
 * and exception handlers.
 */
package KK;

/**
 * Typed callback for getSessionMessage, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_getSessionMessage extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetSessionMessageResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so subclasses cannot bypass this forward of the result.
        MessageSessionPrxHelper.__getSessionMessage_completed(this, __result);
    }
}
