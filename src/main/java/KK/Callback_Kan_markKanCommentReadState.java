/*
 * Receives an asynchronous markKanCommentReadState result as a MarkKanCommentReadStateResponse;
 * the final __completed passes the AsyncResult to KanPrxHelper, so subclasses only implement the
 * response and exception handlers.
 */
package KK;

/**
 * Typed callback for markKanCommentReadState, unpacked by the proxy helper.
 */
public abstract class Callback_Kan_markKanCommentReadState extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<MarkKanCommentReadStateResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        KanPrxHelper.__markKanCommentReadState_completed(this, __result);
    }
}
