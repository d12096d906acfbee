/*
 * Passes each finished queryUserInfo call, with itself, to the helper's matching completion
 * method; subclasses supply only the QueryUserInfoResponse handlers.
 */
package KK;

/**
 * Typed callback for queryUserInfo, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_queryUserInfo extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<QueryUserInfoResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__queryUserInfo_completed(this, __result);
    }
}
