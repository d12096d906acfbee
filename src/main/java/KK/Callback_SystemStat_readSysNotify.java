/*
 * Passes each finished readSysNotify call, with itself, to the helper's matching completion
 * method; subclasses supply only the ReadSysNotifyResponse handlers.
 */
package KK;

/**
 * Typed callback for readSysNotify, unpacked by the proxy helper.
 */
public abstract class Callback_SystemStat_readSysNotify extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<ReadSysNotifyResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        SystemStatPrxHelper.__readSysNotify_completed(this, __result);
    }
}
