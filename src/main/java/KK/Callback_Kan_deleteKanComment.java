/*
 * Receives an asynchronous deleteKanComment result as a DeleteKanCommentResponse; the final
 * __completed passes the AsyncResult to KanPrxHelper, so subclasses only implement response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for deleteKanComment, unpacked by the proxy helper.
 */
public abstract class Callback_Kan_deleteKanComment extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<DeleteKanCommentResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        KanPrxHelper.__deleteKanComment_completed(this, __result);
    }
}
