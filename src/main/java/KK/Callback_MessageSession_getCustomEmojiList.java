/*
 * Receives an asynchronous getCustomEmojiList result as a GetCustomEmojiListResponse; the final
 * __completed passes the AsyncResult to MessageSessionPrxHelper, so subclasses only implement
 * response and exception handlers.
 */
package KK;

/**
 * Typed callback for getCustomEmojiList, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_getCustomEmojiList extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetCustomEmojiListResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        MessageSessionPrxHelper.__getCustomEmojiList_completed(this, __result);
    }
}
