/*
 * Completes an asynchronous sendGroupMsg6e dispatch. ice_response writes a SendGroupMsg6eResponse
 * between __startWriteParams and __endWriteParams and then sends it; ice_exception answers with a
 * KKException or leaves other exceptions to IncomingAsync.
 */
package KK;

/**
 * Dispatch callback for asynchronous dispatch of sendGroupMsg6e; each call gets at most one reply.
 */
final class _AMD_GroupMessage_sendGroupMsg6e extends IceInternal.IncomingAsync implements AMD_GroupMessage_sendGroupMsg6e
{
    public _AMD_GroupMessage_sendGroupMsg6e(IceInternal.Incoming in)
    {
        super(in);
    }

    public void ice_response(SendGroupMsg6eResponse response)
    {
        if(__validateResponse(true))
        {
            try
            {
                IceInternal.BasicStream __os = __startWriteParams(Ice.FormatType.DefaultFormat);
                response.__write(__os);
                __endWriteParams(true);
            }
            catch(Ice.LocalException __ex)
            {
                __exception(__ex);
                // Returning here is required: __exception now owns the failed reply, and falling
                // through to __response would try to send it as well.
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
            // Exceptions that are not KKException are not written by this class; the base
            // implementation decides how to answer them.
            super.ice_exception(__ex);
        }
    }
}
