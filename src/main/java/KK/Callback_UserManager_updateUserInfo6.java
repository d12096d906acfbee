/*
 * Passes each finished updateUserInfo6 call to the helper's own completion method; its reply type
 * is the same UpdateUserInfoResponse that updateUserInfo uses.
 */
package KK;

/**
 * Typed callback for updateUserInfo6, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_updateUserInfo6 extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<UpdateUserInfoResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__updateUserInfo6_completed(this, __result);
    }
}
