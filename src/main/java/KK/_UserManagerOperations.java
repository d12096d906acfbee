/*
 * Declares the user-management operations as asynchronous servant methods. Each one receives an
 * operation-specific AMD_UserManager callback, a request object and the Ice.Current of the
 * request, and may throw KKException. Following the Ice asynchronous-dispatch convention that
 * _SystemStatDisp applies to SystemStat, the answer travels through the callback. A method can
 * therefore return before its work is finished, and the request object is the only argument data.
 * Several operations share one request type, so a change to such a type affects each operation
 * that uses it.
 */
package KK;

public interface _UserManagerOperations
{
    /**
     * The first parameter decides where the reply goes; each operation has its own callback type
     * even when request types are shared.
     */
    void login_async(AMD_UserManager_login __cb, LoginRequest req, Ice.Current __current)
        throws KKException;

    void loginForMP_async(AMD_UserManager_loginForMP __cb, LoginForMPRequest req, Ice.Current __current)
        throws KKException;

    void loginForDownloadReg_async(AMD_UserManager_loginForDownloadReg __cb, LoginForDownloadRegRequest req, Ice.Current __current)
        throws KKException;

    void logout_async(AMD_UserManager_logout __cb, LogoutRequest req, Ice.Current __current)
        throws KKException;

    void modifyPassword_async(AMD_UserManager_modifyPassword __cb, ModifyPwdRequest req, Ice.Current __current)
        throws KKException;

    void queryUserInfo_async(AMD_UserManager_queryUserInfo __cb, QueryUserInfoRequest req, Ice.Current __current)
        throws KKException;

    void queryUserInfoByloginName_async(AMD_UserManager_queryUserInfoByloginName __cb, QueryUserInfoByloginNameRequest req, Ice.Current __current)
        throws KKException;

    void updateUserInfo_async(AMD_UserManager_updateUserInfo __cb, UpdateUserInfoRequest req, Ice.Current __current)
        throws KKException;

    /**
     * GetUserStateRequest is also the request type for getUserStateAndSubscribe, getUserState6 and
     * getUserStateC, so its fields serve all four operations.
     */
    void getUserState_async(AMD_UserManager_getUserState __cb, GetUserStateRequest req, Ice.Current __current)
        throws KKException;

    void setUserState_async(AMD_UserManager_setUserState __cb, SetUserStateRequest req, Ice.Current __current)
        throws KKException;

    void unSubscribe_async(AMD_UserManager_unSubscribe __cb, UnSubscribeRequest req, Ice.Current __current)
        throws KKException;

    /**
     * Takes the same GetUserStateRequest as getUserState; it differs only in the operation and
     * callback type.
     */
    void getUserStateAndSubscribe_async(AMD_UserManager_getUserStateAndSubscribe __cb, GetUserStateRequest req, Ice.Current __current)
        throws KKException;

    void addBuddy_async(AMD_UserManager_addBuddy __cb, AddBuddyRequest req, Ice.Current __current)
        throws KKException;

    void delBuddy_async(AMD_UserManager_delBuddy __cb, DelBuddyRequest req, Ice.Current __current)
        throws KKException;

    void agreeBuddy_async(AMD_UserManager_agreeBuddy __cb, AgreeBuddyRequest req, Ice.Current __current)
        throws KKException;

    void queryBuddy_async(AMD_UserManager_queryBuddy __cb, QueryBuddyRequest req, Ice.Current __current)
        throws KKException;

    void queryUserDepartments_async(AMD_UserManager_queryUserDepartments __cb, QueryUserDepartmentsRequest req, Ice.Current __current)
        throws KKException;

    void sendCommand_async(AMD_UserManager_sendCommand __cb, SendCommandRequest req, Ice.Current __current)
        throws KKException;

    void getUserBindDevices_async(AMD_UserManager_getUserBindDevices __cb, GetUserBindDevicesRequest req, Ice.Current __current)
        throws KKException;

    void unbindDevice_async(AMD_UserManager_unbindDevice __cb, UnbindDeviceRequest req, Ice.Current __current)
        throws KKException;

    void setUserConfig_async(AMD_UserManager_setUserConfig __cb, SetUserConfigRequest req, Ice.Current __current)
        throws KKException;

    void getUserConfig_async(AMD_UserManager_getUserConfig __cb, GetUserConfigRequest req, Ice.Current __current)
        throws KKException;

    void lockUser_async(AMD_UserManager_lockUser __cb, LockUserRequest req, Ice.Current __current)
        throws KKException;

    void updateLicense_async(AMD_UserManager_updateLicense __cb, UpdateLicenseRequest req, Ice.Current __current)
        throws KKException;

    /**
     * GetSsoTokenRequest is shared with getSsoTokenNew.
     */
    void getSsoToken_async(AMD_UserManager_getSsoToken __cb, GetSsoTokenRequest req, Ice.Current __current)
        throws KKException;

    void batchSetUserConfig_async(AMD_UserManager_batchSetUserConfig __cb, BatchSetUserConfigRequest req, Ice.Current __current)
        throws KKException;

    void sendCommandForServer_async(AMD_UserManager_sendCommandForServer __cb, SendCommandForServerRequest req, Ice.Current __current)
        throws KKException;

    void addUserActionLog_async(AMD_UserManager_addUserActionLog __cb, AddUserActionLogRequest req, Ice.Current __current)
        throws KKException;

    /**
     * QRCodeLogin takes QRLoginRspRequest, while getQRCodeInfo takes QRLoginReqRequest; the two QR
     * request types are distinct.
     */
    void QRCodeLogin_async(AMD_UserManager_QRCodeLogin __cb, QRLoginRspRequest req, Ice.Current __current)
        throws KKException;

    void getUserBindDevices2_async(AMD_UserManager_getUserBindDevices2 __cb, GetUserBindDevices2Request req, Ice.Current __current)
        throws KKException;

    void getLicense_async(AMD_UserManager_getLicense __cb, GetLicenseRequest req, Ice.Current __current)
        throws KKException;

    /**
     * Reuses QueryUserInfoByloginNameRequest from queryUserInfoByloginName with a separate
     * callback type.
     */
    void queryUserInfoByloginName6_async(AMD_UserManager_queryUserInfoByloginName6 __cb, QueryUserInfoByloginNameRequest req, Ice.Current __current)
        throws KKException;

    void getSsoTokenForUnLoginUser_async(AMD_UserManager_getSsoTokenForUnLoginUser __cb, GetSsoTokenForUnLoginUserRequest req, Ice.Current __current)
        throws KKException;

    /**
     * Same request type as getSsoToken, answered through its own callback.
     */
    void getSsoTokenNew_async(AMD_UserManager_getSsoTokenNew __cb, GetSsoTokenRequest req, Ice.Current __current)
        throws KKException;

    void fingerprintSign_async(AMD_UserManager_fingerprintSign __cb, FingerprintSignRequest req, Ice.Current __current)
        throws KKException;

    void getQRCodeInfo_async(AMD_UserManager_getQRCodeInfo __cb, QRLoginReqRequest req, Ice.Current __current)
        throws KKException;

    void qrcodeBind_async(AMD_UserManager_qrcodeBind __cb, QRCodeBindRequest req, Ice.Current __current)
        throws KKException;

    void searchUser_async(AMD_UserManager_searchUser __cb, SearchUserRequest req, Ice.Current __current)
        throws KKException;

    /**
     * Shares SearchUserRequest with searchUser.
     */
    void searchUser6_async(AMD_UserManager_searchUser6 __cb, SearchUserRequest req, Ice.Current __current)
        throws KKException;

    void setDeviceLang_async(AMD_UserManager_setDeviceLang __cb, SetDeviceLangRequest req, Ice.Current __current)
        throws KKException;

    /**
     * Unlike most 6-suffixed operations, this one has its own request type,
     * UpdateUserInfoRequest6, rather than reusing UpdateUserInfoRequest.
     */
    void updateUserInfo6_async(AMD_UserManager_updateUserInfo6 __cb, UpdateUserInfoRequest6 req, Ice.Current __current)
        throws KKException;

    /**
     * Shares QueryUserInfoRequest with queryUserInfo.
     */
    void queryUserInfo6_async(AMD_UserManager_queryUserInfo6 __cb, QueryUserInfoRequest req, Ice.Current __current)
        throws KKException;

    void userAuth_async(AMD_UserManager_userAuth __cb, AuthRequest req, Ice.Current __current)
        throws KKException;

    void getUserState6_async(AMD_UserManager_getUserState6 __cb, GetUserStateRequest req, Ice.Current __current)
        throws KKException;

    /**
     * Another GetUserStateRequest consumer alongside getUserState, getUserStateAndSubscribe and
     * getUserState6.
     */
    void getUserStateC_async(AMD_UserManager_getUserStateC __cb, GetUserStateRequest req, Ice.Current __current)
        throws KKException;

    void ssoLogin_async(AMD_UserManager_ssoLogin __cb, SsoLoginRequest req, Ice.Current __current)
        throws KKException;
}
