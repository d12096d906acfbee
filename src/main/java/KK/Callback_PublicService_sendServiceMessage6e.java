/*
 * Abstract two-way callback typed on SendServiceMessage6eResponse; subclasses implement the
 * response and both exception handlers.
 */
package KK;

/**
 * Typed callback for sendServiceMessage6e, unpacked by the proxy helper.
 */
public abstract class Callback_PublicService_sendServiceMessage6e extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SendServiceMessage6eResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so completion handling always begins in this static helper.
        PublicServicePrxHelper.__sendServiceMessage6e_completed(this, __result);
    }
}
