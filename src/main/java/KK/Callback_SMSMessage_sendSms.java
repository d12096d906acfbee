/*
 * Passes each finished sendSms call, with itself, to the helper's completion method; subclasses
 * supply only the SendSmsResponse handlers.
 */
package KK;

/**
 * Typed callback for sendSms, unpacked by the proxy helper.
 */
public abstract class Callback_SMSMessage_sendSms extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SendSmsResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        SMSMessagePrxHelper.__sendSms_completed(this, __result);
    }
}
