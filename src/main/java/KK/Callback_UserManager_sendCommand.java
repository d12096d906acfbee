/*
 * Passes each finished sendCommand call, with itself, to the helper's matching completion method;
 * subclasses supply only the SendCommandResponse handlers.
 */
package KK;

/**
 * Typed callback for sendCommand, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_sendCommand extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SendCommandResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__sendCommand_completed(this, __result);
    }
}
