/*
 * Receives an asynchronous getUserUnreadKanCommentList result as a
 * GetUserUnreadKanCommentListResponse; the final __completed passes the AsyncResult to
 * KanPrxHelper, so subclasses only implement the response and exception handlers.
 */
package KK;

/**
 * Typed callback for getUserUnreadKanCommentList, unpacked by the proxy helper.
 */
public abstract class Callback_Kan_getUserUnreadKanCommentList extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetUserUnreadKanCommentListResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        KanPrxHelper.__getUserUnreadKanCommentList_completed(this, __result);
    }
}
