/*
 * Passes each finished updateUserInfo call, with itself, to the helper's matching completion
 * method; subclasses supply only the UpdateUserInfoResponse handlers.
 */
package KK;

/**
 * Typed callback for updateUserInfo, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_updateUserInfo extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<UpdateUserInfoResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__updateUserInfo_completed(this, __result);
    }
}
