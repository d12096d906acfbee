/*
 * Receives an asynchronous modifyGroupInfo6 result as a ModifyGroupInfo6Response; the final
 * __completed passes the AsyncResult to GroupMessagePrxHelper, so subclasses only implement
 * response and exception handlers.
 */
package KK;

/**
 * Typed callback for modifyGroupInfo6, unpacked by the proxy helper.
 */
public abstract class Callback_GroupMessage_modifyGroupInfo6 extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<ModifyGroupInfo6Response>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        GroupMessagePrxHelper.__modifyGroupInfo6_completed(this, __result);
    }
}
