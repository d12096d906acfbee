/*
 * Passes each finished getSysNotifyUnRead call, with itself, to the helper's matching completion
 * method; subclasses supply only the GetSysNotifyUnReadResponse handlers.
 */
package KK;

/**
 * Typed callback for getSysNotifyUnRead, unpacked by the proxy helper.
 */
public abstract class Callback_SystemStat_getSysNotifyUnRead extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetSysNotifyUnReadResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        SystemStatPrxHelper.__getSysNotifyUnRead_completed(this, __result);
    }
}
