/*
 * Receives an asynchronous createGroup6 result as a CreateGroupResponse, shared with createGroup;
 * the final __completed passes the AsyncResult to GroupMessagePrxHelper for unpacking.
 */
package KK;

/**
 * Typed callback for createGroup6, unpacked by the proxy helper.
 */
public abstract class Callback_GroupMessage_createGroup6 extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<CreateGroupResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        GroupMessagePrxHelper.__createGroup6_completed(this, __result);
    }
}
