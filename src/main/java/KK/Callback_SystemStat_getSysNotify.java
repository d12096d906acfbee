/*
 * Passes each finished getSysNotify call, with itself, to the helper's matching completion method;
 * subclasses supply only the GetSysNotifyResponse handlers.
 */
package KK;

/**
 * Typed callback for getSysNotify, unpacked by the proxy helper.
 */
public abstract class Callback_SystemStat_getSysNotify extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetSysNotifyResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        SystemStatPrxHelper.__getSysNotify_completed(this, __result);
    }
}
