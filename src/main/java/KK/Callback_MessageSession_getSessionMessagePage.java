/*
 * Abstract two-way callback typed on GetSessionMessagePageResponse; subclasses implement the
 * response and both exception handlers.
 */
package KK;

/**
 * Typed callback for getSessionMessagePage, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_getSessionMessagePage extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetSessionMessagePageResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so completion handling always begins in this static helper.
        MessageSessionPrxHelper.__getSessionMessagePage_completed(this, __result);
    }
}
