/*
 * Receives an asynchronous sendKanComment result as a SendKanCommentResponse; the final
 * __completed passes the AsyncResult to KanPrxHelper, so subclasses only implement response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for sendKanComment, unpacked by the proxy helper.
 */
public abstract class Callback_Kan_sendKanComment extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SendKanCommentResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        KanPrxHelper.__sendKanComment_completed(this, __result);
    }
}
