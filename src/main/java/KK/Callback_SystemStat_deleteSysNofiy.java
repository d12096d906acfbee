/*
 * Passes each finished deleteSysNofiy call, with itself, to the helper's matching completion
 * method; subclasses supply only the DeleteSysNofiyResponse handlers.
 */
package KK;

/**
 * Typed callback for deleteSysNofiy, unpacked by the proxy helper.
 */
public abstract class Callback_SystemStat_deleteSysNofiy extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<DeleteSysNofiyResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        SystemStatPrxHelper.__deleteSysNofiy_completed(this, __result);
    }
}
