/*
 * Receives an asynchronous getGroupPerson result as a GetGroupPersonResponse; the final
 * __completed passes the AsyncResult to GroupMessagePrxHelper, so subclasses only implement
 * response and exception handlers.
 */
package KK;

/**
 * Typed callback for getGroupPerson, unpacked by the proxy helper.
 */
public abstract class Callback_GroupMessage_getGroupPerson extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetGroupPersonResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        GroupMessagePrxHelper.__getGroupPerson_completed(this, __result);
    }
}
