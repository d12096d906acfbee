/*
 * Receives an asynchronous modifyKanContent result as a ModifyKanContentResponse; the final
 * __completed passes the AsyncResult to KanPrxHelper, so subclasses only implement response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for modifyKanContent, unpacked by the proxy helper.
 */
public abstract class Callback_Kan_modifyKanContent extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<ModifyKanContentResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        KanPrxHelper.__modifyKanContent_completed(this, __result);
    }
}
