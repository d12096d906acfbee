/*
 * Receives an asynchronous getIMFileList result as a GetIMFileListResponse; the final __completed
 * passes the AsyncResult to MessageSessionPrxHelper, so subclasses only implement response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for getIMFileList, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_getIMFileList extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetIMFileListResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        MessageSessionPrxHelper.__getIMFileList_completed(this, __result);
    }
}
