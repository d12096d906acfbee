/*
 * Receives an asynchronous getKanCommentList result as a GetKanCommentListResponse; the final
 * __completed passes the AsyncResult to KanPrxHelper, so subclasses only implement response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for getKanCommentList, unpacked by the proxy helper.
 */
public abstract class Callback_Kan_getKanCommentList extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetKanCommentListResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        KanPrxHelper.__getKanCommentList_completed(this, __result);
    }
}
