package KK;

/**
 * The same SystemRouter operations without an Ice.Current. Operations that can
 * fail with KKException are dispatched asynchronously and answer through their AMD callback.
 */
public interface _SystemRouterOperationsNC
{
    void getCorpInfo_async(AMD_SystemRouter_getCorpInfo __cb, GetCorpInfoRequest req)
        throws KKException;

    void getCorpInfoNew_async(AMD_SystemRouter_getCorpInfoNew __cb, GetCorpInfoNewRequest req)
        throws KKException;

    void getCorpUrl_async(AMD_SystemRouter_getCorpUrl __cb, GetCorpUrlRequest req)
        throws KKException;

    void getCorpUrlNew_async(AMD_SystemRouter_getCorpUrlNew __cb, GetCorpUrlRequest req)
        throws KKException;

    void getSystemConfig_async(AMD_SystemRouter_getSystemConfig __cb, GetSystemConfigRequest req)
        throws KKException;
}
