/*
 * Receives an asynchronous getUserGroup6 result as a GetUserGroup6Response; the final __completed
 * passes the AsyncResult to GroupMessagePrxHelper, so subclasses only implement response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for getUserGroup6, unpacked by the proxy helper.
 */
public abstract class Callback_GroupMessage_getUserGroup6 extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetUserGroup6Response>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        GroupMessagePrxHelper.__getUserGroup6_completed(this, __result);
    }
}
