/*
 * Completes a getAppLogo dispatch later: ice_response writes a GetAppLogoResponse as the reply,
 * and ice_exception returns a KKException to the client and passes any other exception to the base
 * class.
 */
package KK;

final class _AMD_AppManager_getAppLogo extends IceInternal.IncomingAsync implements AMD_AppManager_getAppLogo
{
    public _AMD_AppManager_getAppLogo(IceInternal.Incoming in)
    {
        super(in);
    }

    public void ice_response(GetAppLogoResponse ret)
    {
        // The reply is written only after this check passes; an Ice local error during encoding is
        // reported instead, and the return skips __response.
        if(__validateResponse(true))
        {
            try
            {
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
            // Throwing ex again routes it to the catch clause that matches its type.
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
