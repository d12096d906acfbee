/*
 * Passes each finished reciveSms call, with itself, to the helper's completion method; subclasses
 * supply only the ReciveSmsResponse handlers.
 */
package KK;

/**
 * Typed callback for reciveSms, unpacked by the proxy helper.
 */
public abstract class Callback_SMSMessage_reciveSms extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<ReciveSmsResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        SMSMessagePrxHelper.__reciveSms_completed(this, __result);
    }
}
