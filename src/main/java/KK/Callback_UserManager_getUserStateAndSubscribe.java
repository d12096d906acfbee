/*
 * Passes each finished getUserStateAndSubscribe call to the helper's own completion method; its
 * reply type is the same GetUserStateCResponse that getUserStateC uses.
 */
package KK;

/**
 * Typed callback for getUserStateAndSubscribe, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_getUserStateAndSubscribe extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetUserStateCResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__getUserStateAndSubscribe_completed(this, __result);
    }
}
