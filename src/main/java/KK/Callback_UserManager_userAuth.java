/*
 * Abstract Ice two-way callback typed on AuthResponse, whose completion is passed to
 * UserManagerPrxHelper for userAuth.
 */
package KK;

public abstract class Callback_UserManager_userAuth extends IceInternal.TwowayCallback
    implements Ice.TwowayCallbackArg1UE<AuthResponse>
{
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__userAuth_completed(this, __result);
    }
}
