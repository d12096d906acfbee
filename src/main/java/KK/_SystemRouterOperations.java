package KK;

/**
 * Servant-side SystemRouter operations, each receiving the Ice.Current of the call. Operations that can
 * fail with KKException are dispatched asynchronously and answer through their AMD callback.
 */
public interface _SystemRouterOperations
{
    void getCorpInfo_async(AMD_SystemRouter_getCorpInfo __cb, GetCorpInfoRequest req, Ice.Current __current)
        throws KKException;

    void getCorpInfoNew_async(AMD_SystemRouter_getCorpInfoNew __cb, GetCorpInfoNewRequest req, Ice.Current __current)
        throws KKException;

    void getCorpUrl_async(AMD_SystemRouter_getCorpUrl __cb, GetCorpUrlRequest req, Ice.Current __current)
        throws KKException;

    void getCorpUrlNew_async(AMD_SystemRouter_getCorpUrlNew __cb, GetCorpUrlRequest req, Ice.Current __current)
        throws KKException;

    void getSystemConfig_async(AMD_SystemRouter_getSystemConfig __cb, GetSystemConfigRequest req, Ice.Current __current)
        throws KKException;
}
