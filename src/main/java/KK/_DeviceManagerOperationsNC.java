/*
 * Declares the DeviceManager calls without a dispatch context. _DeviceManagerDisp implements every
 * one of them as a final method that forwards to the matching _DeviceManagerOperations method with
 * a null Current, so a servant never overrides these. Results still come back only through the AMD
 * callback.
 */
package KK;

/**
 * The same DeviceManager operations without an Ice.Current. Operations that can
 * fail with KKException are dispatched asynchronously and answer through their AMD callback.
 */
public interface _DeviceManagerOperationsNC
{
    /**
     * A KKException thrown along this path is not caught by any dispatcher catch block and reaches
     * the caller directly.
     */
    void applyActiveCode_async(AMD_DeviceManager_applyActiveCode __cb, ApplyActiveCodeRequest aar)
        throws KKException;

    void bindDevice2User_async(AMD_DeviceManager_bindDevice2User __cb, BindDevice2UserRequest dps)
        throws KKException;

    void controlDevice_async(AMD_DeviceManager_controlDevice __cb, ControlDeviceRequest cdr)
        throws KKException;

    void deviceLocate_async(AMD_DeviceManager_deviceLocate __cb, DeviceLocateRequest dpr)
        throws KKException;

    void exRegisterDevice_async(AMD_DeviceManager_exRegisterDevice __cb, ExRegisterDeviceRequest rdr)
        throws KKException;

    void expRegisterDevice_async(AMD_DeviceManager_expRegisterDevice __cb, ExpRegisterDeviceRequest rdr)
        throws KKException;

    void getDeviceBindUsers_async(AMD_DeviceManager_getDeviceBindUsers __cb, GetDeviceBindUsersRequest dsr)
        throws KKException;

    void getDeviceInfo_async(AMD_DeviceManager_getDeviceInfo __cb, GetDeviceInfoRequest dfr)
        throws KKException;

    void getDeviceState_async(AMD_DeviceManager_getDeviceState __cb, GetDeviceStateRequest dsr)
        throws KKException;

    void getDeviceState6_async(AMD_DeviceManager_getDeviceState6 __cb, GetDeviceState6Request dsr)
        throws KKException;

    void keepAlive_async(AMD_DeviceManager_keepAlive __cb, KeepAliveRequest knr)
        throws KKException;

    void registerDevice_async(AMD_DeviceManager_registerDevice __cb, RegisterDeviceRequest rdr)
        throws KKException;

    void registerDeviceAndBind_async(AMD_DeviceManager_registerDeviceAndBind __cb, RegisterDeviceAndBindRequest rdr)
        throws KKException;

    void setApnsToken_async(AMD_DeviceManager_setApnsToken __cb, SetApnsTokenRequest str)
        throws KKException;

    /**
     * Uses the same SetDeviceEraseBitRequest struct as the Current-taking form, under the
     * setDeviceState6 name.
     */
    void setDeviceState6_async(AMD_DeviceManager_setDeviceState6 __cb, SetDeviceEraseBitRequest sreq)
        throws KKException;

    /**
     * Last of the sixteen calls; each one has a twin with the same name plus an Ice.Current
     * parameter.
     */
    void updateCert_async(AMD_DeviceManager_updateCert __cb, UpdateCertRequest ucr)
        throws KKException;
}
