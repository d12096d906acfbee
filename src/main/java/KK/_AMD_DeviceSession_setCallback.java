/*
 * Ends an asynchronous setCallback dispatch, which returns no data on success and an exception
 * reply on failure.
 */
package KK;

/**
 * Dispatch callback for asynchronous dispatch of setCallback; each call gets at most one reply.
 */
final class _AMD_DeviceSession_setCallback extends IceInternal.IncomingAsync implements AMD_DeviceSession_setCallback
{
    public _AMD_DeviceSession_setCallback(IceInternal.Incoming in)
    {
        super(in);
    }

    public void ice_response()
    {
        // Sending happens only if __validateResponse(true) allows a success reply.
        if(__validateResponse(true))
        {
            // With no output values, an empty parameter block is written before the reply goes
            // out.
            __writeEmptyParams();
            __response();
        }
    }

    public void ice_exception(java.lang.Exception ex)
    {
        try
        {
            // Rethrowing lets the catches pick the reply by exception type.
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
