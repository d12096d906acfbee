/*
 * Abstract two-way callback typed on GetSessionMemberResponse; subclasses implement the response
 * and exception handlers.
 */
package KK;

/**
 * Typed callback for getSessionMember, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_getSessionMember extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetSessionMemberResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final: the AsyncResult always goes to this static helper.
        MessageSessionPrxHelper.__getSessionMember_completed(this, __result);
    }
}
