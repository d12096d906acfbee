/*
 * Receives an asynchronous getLastUnconfirmedKanForShow result as a
 * GetLastUnconfirmedKanForShowResponse; the final __completed passes the AsyncResult to
 * KanPrxHelper, so subclasses only implement the response and exception handlers.
 */
package KK;

/**
 * Typed callback for getLastUnconfirmedKanForShow, unpacked by the proxy helper.
 */
public abstract class Callback_Kan_getLastUnconfirmedKanForShow extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetLastUnconfirmedKanForShowResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        KanPrxHelper.__getLastUnconfirmedKanForShow_completed(this, __result);
    }
}
