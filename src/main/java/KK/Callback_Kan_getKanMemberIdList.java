/*
 * Receives an asynchronous getKanMemberIdList result as a GetKanMemberIdListResponse; the final
 * __completed passes the AsyncResult to KanPrxHelper, so subclasses only implement response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for getKanMemberIdList, unpacked by the proxy helper.
 */
public abstract class Callback_Kan_getKanMemberIdList extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetKanMemberIdListResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        KanPrxHelper.__getKanMemberIdList_completed(this, __result);
    }
}
