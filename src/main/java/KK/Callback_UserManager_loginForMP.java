/*
 * Passes each finished loginForMP call, with itself, to the helper's matching completion method;
 * subclasses supply only the LoginForMPResponse handlers.
 */
package KK;

/**
 * Typed callback for loginForMP, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_loginForMP extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<LoginForMPResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__loginForMP_completed(this, __result);
    }
}
