/*
 * Passes each finished unSubscribe call, with itself, to the helper's matching completion method;
 * subclasses supply only the UnSubscribeResponse handlers.
 */
package KK;

/**
 * Typed callback for unSubscribe, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_unSubscribe extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<UnSubscribeResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__unSubscribe_completed(this, __result);
    }
}
