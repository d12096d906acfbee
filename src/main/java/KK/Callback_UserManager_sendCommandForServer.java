/*
 * Passes each finished sendCommandForServer call, with itself, to the helper's matching completion
 * method; subclasses supply only the SendCommandForServerResponse handlers.
 */
package KK;

/**
 * Typed callback for sendCommandForServer, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_sendCommandForServer extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SendCommandForServerResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__sendCommandForServer_completed(this, __result);
    }
}
