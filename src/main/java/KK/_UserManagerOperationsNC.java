/*
 * Declares the user-service operations as asynchronous calls, each taking its own callback type, a
 * request object, and the possibility of a KKException. Every method returns void, so a result can
 * reach the caller only through the callback or a thrown exception. Several operations read the
 * same request type, so a change to such a type reaches each operation that uses it. Unlike the
 * version-service operations, none of these methods receives an Ice Current, so the implementation
 * gets no per-call context here.
 */
package KK;

public interface _UserManagerOperationsNC
{
    /**
     * Each buddy operation has its own request type; agreeBuddy_async below takes
     * AgreeBuddyRequest, not the add request.
     */
    void addBuddy_async(AMD_UserManager_addBuddy cb, AddBuddyRequest request)
        throws KKException;

    void delBuddy_async(AMD_UserManager_delBuddy cb, DelBuddyRequest request)
        throws KKException;

    void queryBuddy_async(AMD_UserManager_queryBuddy cb, QueryBuddyRequest request)
        throws KKException;

    void updateLicense_async(AMD_UserManager_updateLicense cb, UpdateLicenseRequest request)
        throws KKException;

    void lockUser_async(AMD_UserManager_lockUser cb, LockUserRequest request)
        throws KKException;

    void agreeBuddy_async(AMD_UserManager_agreeBuddy cb, AgreeBuddyRequest request)
        throws KKException;

    void setUserState_async(AMD_UserManager_setUserState cb, SetUserStateRequest request)
        throws KKException;

    /**
     * Shares QueryUserInfoByloginNameRequest with queryUserInfoByloginName6_async, so a field
     * added to that request is seen by both operations.
     */
    void queryUserInfoByloginName_async(AMD_UserManager_queryUserInfoByloginName cb, QueryUserInfoByloginNameRequest request)
        throws KKException;

    /**
     * The request type is ModifyPwdRequest, whose name does not match the operation name as most
     * neighbours do.
     */
    void modifyPassword_async(AMD_UserManager_modifyPassword cb, ModifyPwdRequest request)
        throws KKException;

    void login_async(AMD_UserManager_login cb, LoginRequest request)
        throws KKException;

    /**
     * The QR flow uses two request types: this method takes QRLoginReqRequest, while
     * QRCodeLogin_async takes QRLoginRspRequest.
     */
    void getQRCodeInfo_async(AMD_UserManager_getQRCodeInfo cb, QRLoginReqRequest request)
        throws KKException;

    void logout_async(AMD_UserManager_logout cb, LogoutRequest request)
        throws KKException;

    void getUserBindDevices_async(AMD_UserManager_getUserBindDevices cb, GetUserBindDevicesRequest request)
        throws KKException;

    void queryUserInfo_async(AMD_UserManager_queryUserInfo cb, QueryUserInfoRequest request)
        throws KKException;

    void searchUser_async(AMD_UserManager_searchUser cb, SearchUserRequest request)
        throws KKException;

    void getUserConfig_async(AMD_UserManager_getUserConfig cb, GetUserConfigRequest request)
        throws KKException;

    void setUserConfig_async(AMD_UserManager_setUserConfig cb, SetUserConfigRequest request)
        throws KKException;

    /**
     * Four operations read a GetUserStateRequest: getUserState6, getUserStateC, getUserState and
     * getUserStateAndSubscribe. Each still has its own callback type, so their replies can differ.
     */
    void getUserState6_async(AMD_UserManager_getUserState6 cb, GetUserStateRequest request)
        throws KKException;

    void batchSetUserConfig_async(AMD_UserManager_batchSetUserConfig cb, BatchSetUserConfigRequest request)
        throws KKException;

    void getUserStateC_async(AMD_UserManager_getUserStateC cb, GetUserStateRequest request)
        throws KKException;

    void QRCodeLogin_async(AMD_UserManager_QRCodeLogin cb, QRLoginRspRequest request)
        throws KKException;

    void getUserState_async(AMD_UserManager_getUserState cb, GetUserStateRequest request)
        throws KKException;

    void addUserActionLog_async(AMD_UserManager_addUserActionLog cb, AddUserActionLogRequest request)
        throws KKException;

    void unSubscribe_async(AMD_UserManager_unSubscribe cb, UnSubscribeRequest request)
        throws KKException;

    void sendCommand_async(AMD_UserManager_sendCommand cb, SendCommandRequest request)
        throws KKException;

    void getUserStateAndSubscribe_async(AMD_UserManager_getUserStateAndSubscribe cb, GetUserStateRequest request)
        throws KKException;

    void queryUserDepartments_async(AMD_UserManager_queryUserDepartments cb, QueryUserDepartmentsRequest request)
        throws KKException;

    /**
     * Unlike updateUserInfo_async below, this takes the separate UpdateUserInfoRequest6 type.
     */
    void updateUserInfo6_async(AMD_UserManager_updateUserInfo6 cb, UpdateUserInfoRequest6 request)
        throws KKException;

    void updateUserInfo_async(AMD_UserManager_updateUserInfo cb, UpdateUserInfoRequest request)
        throws KKException;

    void getLicense_async(AMD_UserManager_getLicense cb, GetLicenseRequest request)
        throws KKException;

    void fingerprintSign_async(AMD_UserManager_fingerprintSign cb, FingerprintSignRequest request)
        throws KKException;

    /**
     * Takes GetUserBindDevices2Request, not the request type of getUserBindDevices_async.
     */
    void getUserBindDevices2_async(AMD_UserManager_getUserBindDevices2 cb, GetUserBindDevices2Request request)
        throws KKException;

    /**
     * getSsoToken_async and getSsoTokenNew_async read the same GetSsoTokenRequest but reply
     * through different callback types.
     */
    void getSsoToken_async(AMD_UserManager_getSsoToken cb, GetSsoTokenRequest request)
        throws KKException;

    void getSsoTokenNew_async(AMD_UserManager_getSsoTokenNew cb, GetSsoTokenRequest request)
        throws KKException;

    void getSsoTokenForUnLoginUser_async(AMD_UserManager_getSsoTokenForUnLoginUser cb, GetSsoTokenForUnLoginUserRequest request)
        throws KKException;

    void loginForDownloadReg_async(AMD_UserManager_loginForDownloadReg cb, LoginForDownloadRegRequest request)
        throws KKException;

    void loginForMP_async(AMD_UserManager_loginForMP cb, LoginForMPRequest request)
        throws KKException;

    void ssoLogin_async(AMD_UserManager_ssoLogin cb, SsoLoginRequest request)
        throws KKException;

    void queryUserInfoByloginName6_async(AMD_UserManager_queryUserInfoByloginName6 cb, QueryUserInfoByloginNameRequest request)
        throws KKException;

    void setDeviceLang_async(AMD_UserManager_setDeviceLang cb, SetDeviceLangRequest request)
        throws KKException;

    void sendCommandForServer_async(AMD_UserManager_sendCommandForServer cb, SendCommandForServerRequest request)
        throws KKException;

    void qrcodeBind_async(AMD_UserManager_qrcodeBind cb, QRCodeBindRequest request)
        throws KKException;

    /**
     * queryUserInfo6_async and searchUser6_async reuse the request types of queryUserInfo_async
     * and searchUser_async.
     */
    void queryUserInfo6_async(AMD_UserManager_queryUserInfo6 cb, QueryUserInfoRequest request)
        throws KKException;

    void searchUser6_async(AMD_UserManager_searchUser6 cb, SearchUserRequest request)
        throws KKException;

    void unbindDevice_async(AMD_UserManager_unbindDevice cb, UnbindDeviceRequest request)
        throws KKException;

    /**
     * The request type is AuthRequest, not one named after the operation.
     */
    void userAuth_async(AMD_UserManager_userAuth cb, AuthRequest request)
        throws KKException;

}
