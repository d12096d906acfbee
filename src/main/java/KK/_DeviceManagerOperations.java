/*
 * Declares the sixteen DeviceManager calls a servant implements with access to the Ice.Current of
 * each request. _DeviceManagerDisp's helpers decode the request struct, create the matching AMD
 * callback and invoke these methods, and its Current-less overloads call them with a null Current.
 * A method returns nothing and completes its callback later. A KKException thrown before that is
 * caught by the dispatcher and sent through the same callback.
 */
package KK;

/**
 * Servant-side DeviceManager operations, each receiving the Ice.Current of the call. Operations that can
 * fail with KKException are dispatched asynchronously and answer through their AMD callback.
 */
public interface _DeviceManagerOperations
{
    /**
     * __current is null when this is reached through the Current-less overload in
     * _DeviceManagerDisp, so implementations must check it before reading it.
     */
    void applyActiveCode_async(AMD_DeviceManager_applyActiveCode __cb, ApplyActiveCodeRequest aar, Ice.Current __current)
        throws KKException;

    void bindDevice2User_async(AMD_DeviceManager_bindDevice2User __cb, BindDevice2UserRequest dps, Ice.Current __current)
        throws KKException;

    void controlDevice_async(AMD_DeviceManager_controlDevice __cb, ControlDeviceRequest cdr, Ice.Current __current)
        throws KKException;

    void deviceLocate_async(AMD_DeviceManager_deviceLocate __cb, DeviceLocateRequest dpr, Ice.Current __current)
        throws KKException;

    void exRegisterDevice_async(AMD_DeviceManager_exRegisterDevice __cb, ExRegisterDeviceRequest rdr, Ice.Current __current)
        throws KKException;

    void expRegisterDevice_async(AMD_DeviceManager_expRegisterDevice __cb, ExpRegisterDeviceRequest rdr, Ice.Current __current)
        throws KKException;

    void getDeviceBindUsers_async(AMD_DeviceManager_getDeviceBindUsers __cb, GetDeviceBindUsersRequest dsr, Ice.Current __current)
        throws KKException;

    void getDeviceInfo_async(AMD_DeviceManager_getDeviceInfo __cb, GetDeviceInfoRequest dfr, Ice.Current __current)
        throws KKException;

    /**
     * Separate from getDeviceState6_async; each has its own request struct and callback type.
     */
    void getDeviceState_async(AMD_DeviceManager_getDeviceState __cb, GetDeviceStateRequest dsr, Ice.Current __current)
        throws KKException;

    void getDeviceState6_async(AMD_DeviceManager_getDeviceState6 __cb, GetDeviceState6Request dsr, Ice.Current __current)
        throws KKException;

    void keepAlive_async(AMD_DeviceManager_keepAlive __cb, KeepAliveRequest knr, Ice.Current __current)
        throws KKException;

    void registerDevice_async(AMD_DeviceManager_registerDevice __cb, RegisterDeviceRequest rdr, Ice.Current __current)
        throws KKException;

    void registerDeviceAndBind_async(AMD_DeviceManager_registerDeviceAndBind __cb, RegisterDeviceAndBindRequest rdr, Ice.Current __current)
        throws KKException;

    void setApnsToken_async(AMD_DeviceManager_setApnsToken __cb, SetApnsTokenRequest str, Ice.Current __current)
        throws KKException;

    /**
     * Takes a SetDeviceEraseBitRequest, the struct the dispatcher decodes for setDeviceState6.
     */
    void setDeviceState6_async(AMD_DeviceManager_setDeviceState6 __cb, SetDeviceEraseBitRequest sreq, Ice.Current __current)
        throws KKException;

    void updateCert_async(AMD_DeviceManager_updateCert __cb, UpdateCertRequest ucr, Ice.Current __current)
        throws KKException;
}
