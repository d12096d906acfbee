/*
 * Lets a server answer a downloadAppPackage dispatch later: ice_response encodes a
 * DownloadAppPackageResponse as the reply, and ice_exception sends a KKException to the client or
 * passes any other error to the base class.
 */
package KK;

final class _AMD_AppManager_downloadAppPackage extends IceInternal.IncomingAsync implements AMD_AppManager_downloadAppPackage
{
    public _AMD_AppManager_downloadAppPackage(IceInternal.Incoming in)
    {
        super(in);
    }

    public void ice_response(DownloadAppPackageResponse ret)
    {
        // Nothing is written unless this check passes; if encoding throws an Ice local error, that
        // error is reported and the return skips __response.
        if(__validateResponse(true))
        {
            try
            {
                // ret must be non-null because its own __write encodes the reply parameters.
                ret.__write(__startWriteParams(Ice.FormatType.DefaultFormat));
                __endWriteParams(true);
            }
            catch(Ice.LocalException ex)
            {
                __exception(ex);
                return;
            }
            __response();
        }
    }

    public void ice_exception(java.lang.Exception ex)
    {
        try
        {
            // Rethrowing lets the catch clauses below sort the exception by type.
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
