/*
 * Passes each finished getUserStateC call, with itself, to the helper's matching completion
 * method; subclasses supply only the GetUserStateCResponse handlers.
 */
package KK;

/**
 * Typed callback for getUserStateC, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_getUserStateC extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetUserStateCResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__getUserStateC_completed(this, __result);
    }
}
