/*
 * Passes each finished queryUserInfoByloginName call to the helper's own completion method; its
 * reply type is the same QueryUserInfoResponse that queryUserInfo uses.
 */
package KK;

/**
 * Typed callback for queryUserInfoByloginName, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_queryUserInfoByloginName extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<QueryUserInfoResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__queryUserInfoByloginName_completed(this, __result);
    }
}
