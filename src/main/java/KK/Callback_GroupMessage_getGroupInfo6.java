/*
 * Receives an asynchronous getGroupInfo6 result as a GetGroupInfo6Response; the final __completed
 * passes the AsyncResult to GroupMessagePrxHelper, so subclasses only implement response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for getGroupInfo6, unpacked by the proxy helper.
 */
public abstract class Callback_GroupMessage_getGroupInfo6 extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetGroupInfo6Response>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        GroupMessagePrxHelper.__getGroupInfo6_completed(this, __result);
    }
}
