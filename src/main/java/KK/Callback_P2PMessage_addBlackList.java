/*
 * Abstract two-way callback typed on AddBlackListResponse; subclasses implement the response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for addBlackList, unpacked by the proxy helper.
 */
public abstract class Callback_P2PMessage_addBlackList extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<AddBlackListResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final: completions always go to P2PMessagePrxHelper.
        P2PMessagePrxHelper.__addBlackList_completed(this, __result);
    }
}
