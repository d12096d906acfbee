/*
 * Completes one asynchronous modifyKanReceivers dispatch: ice_response marshals a
 * ModifyKanReceiversResponse and sends it as a success reply, and ice_exception turns a
 * KKException into a user-exception reply while handing any other exception to IncomingAsync.
 */
package KK;

/**
 * Dispatch callback for asynchronous dispatch of modifyKanReceivers; each call gets at most one reply.
 */
final class _AMD_Kan_modifyKanReceivers extends IceInternal.IncomingAsync implements AMD_Kan_modifyKanReceivers
{
    public _AMD_Kan_modifyKanReceivers(IceInternal.Incoming in)
    {
        super(in);
    }

    public void ice_response(ModifyKanReceiversResponse rsp)
    {
        if(__validateResponse(true))
        {
            try
            {
                IceInternal.BasicStream __os = __startWriteParams(Ice.FormatType.DefaultFormat);
                rsp.__write(__os);
                __endWriteParams(true);
            }
            catch(Ice.LocalException __ex)
            {
                // A marshaling failure replaces the reply, and the return skips __response so a
                // half-written stream is never sent.
                __exception(__ex);
                return;
            }
            __response();
        }
    }

    public void ice_exception(java.lang.Exception ex)
    {
        try
        {
            throw ex;
        }
        catch(KKException __ex)
        {
            if(__validateResponse(false))
            {
                __writeUserException(__ex, Ice.FormatType.DefaultFormat);
                __response();
            }
        }
        catch(java.lang.Exception __ex)
        {
            super.ice_exception(__ex);
        }
    }
}
