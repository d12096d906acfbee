/*
 * Abstract two-way callback typed on GetMsgReportUnReadCountResponse; subclasses implement the
 * response and both exception handlers.
 */
package KK;

/**
 * Typed callback for getMsgReportUnReadCount, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_getMsgReportUnReadCount extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetMsgReportUnReadCountResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so completion handling always starts in this static helper.
        MessageSessionPrxHelper.__getMsgReportUnReadCount_completed(this, __result);
    }
}
