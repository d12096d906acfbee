/*
 * Passes each finished getOnlineUser2 call, with itself, to the helper's matching completion
 * method; subclasses supply only the GetOnlineUserResponse2 handlers.
 */
package KK;

/**
 * Typed callback for getOnlineUser2, unpacked by the proxy helper.
 */
public abstract class Callback_SystemStat_getOnlineUser2 extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetOnlineUserResponse2>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        SystemStatPrxHelper.__getOnlineUser2_completed(this, __result);
    }
}
