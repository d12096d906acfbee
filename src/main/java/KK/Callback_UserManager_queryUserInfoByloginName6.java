/*
 * Passes each finished queryUserInfoByloginName6 call to the helper's own completion method; its
 * reply type is the same QueryUserInfoResponse6 that queryUserInfo6 uses.
 */
package KK;

/**
 * Typed callback for queryUserInfoByloginName6, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_queryUserInfoByloginName6 extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<QueryUserInfoResponse6>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__queryUserInfoByloginName6_completed(this, __result);
    }
}
