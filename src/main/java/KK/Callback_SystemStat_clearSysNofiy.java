/*
 * Passes each finished clearSysNofiy call, with itself, to the helper's matching completion
 * method; subclasses supply only the ClearSysNofiyResponse handlers.
 */
package KK;

/**
 * Typed callback for clearSysNofiy, unpacked by the proxy helper.
 */
public abstract class Callback_SystemStat_clearSysNofiy extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<ClearSysNofiyResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        SystemStatPrxHelper.__clearSysNofiy_completed(this, __result);
    }
}
