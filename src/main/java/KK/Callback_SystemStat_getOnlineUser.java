/*
 * Passes each finished getOnlineUser call, with itself, to the helper's matching completion
 * method; subclasses supply only the GetOnlineUserResponse handlers.
 */
package KK;

/**
 * Typed callback for getOnlineUser, unpacked by the proxy helper.
 */
public abstract class Callback_SystemStat_getOnlineUser extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetOnlineUserResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        SystemStatPrxHelper.__getOnlineUser_completed(this, __result);
    }
}
