/*
 * Passes each finished readSmsMessage call, with itself, to the helper's matching completion
 * method; subclasses supply only the ReadSmsMessageResponse handlers.
 */
package KK;

/**
 * Typed callback for readSmsMessage, unpacked by the proxy helper.
 */
public abstract class Callback_SMSMessage_readSmsMessage extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<ReadSmsMessageResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        SMSMessagePrxHelper.__readSmsMessage_completed(this, __result);
    }
}
