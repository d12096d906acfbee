/*
 * Routes each incoming request for the UserManager interface to the matching servant operation.
 * The Ice runtime calls __dispatch, which binary-searches the operation name in the sorted __all
 * table and uses the found index to pick a static ___ handler. Each handler checks the call mode,
 * reads one request struct from the Incoming stream, wraps the Incoming in a callback object and
 * hands both to the servant's three-argument _async method; the reply goes out whenever that
 * callback is completed. The two-argument _async overloads send local calls into the same methods
 * with a null Current. Type-identity queries are answered from the sorted __ids table, and because
 * the class holds no data members its marshaling writes and reads an empty slice.
 */
package KK;

import Ice.Current;
import Ice.DispatchStatus;
import Ice.ObjectImpl;
import Ice.OperationMode;
import Ice.OperationNotExistException;

import IceInternal.BasicStream;
import IceInternal.Incoming;

/**
 * Abstract because it supplies none of UserManager's three-argument _async operations. A concrete
 * servant extends this class, implements those methods, and inherits the routing, unmarshaling and
 * type-id answers below unchanged.
 */
public abstract class _UserManagerDisp extends ObjectImpl
    implements UserManager
{
    /**
     * Pins the serialization version to 0 instead of letting Java derive one from the class
     * structure, so the value stays the same when members are added.
     */
    public static final long serialVersionUID = 0L;

    /**
     * The binary search only works while __ids stays sorted; "::Ice::Object" comes before
     * "::KK::UserManager" because 'I' sorts before 'K'. Asking for "::KK::UserManager" finds index
     * 1 and returns true, while an id not in the table gives a negative insertion point and false.
     */
    public boolean ice_isA(String s)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    /**
     * Gives the same answer as the one-argument form; the Current is never consulted, so the
     * result does not depend on which request asked.
     */
    public boolean ice_isA(String s, Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    /**
     * Returns the static table itself rather than a copy, so callers share the same array that
     * ice_isA searches and ice_id indexes.
     */
    public String[] ice_ids()
    {
        return __ids;
    }

    /**
     * Ignores the Current and returns the same shared table as the no-argument form.
     */
    public String[] ice_ids(Current __current)
    {
        return __ids;
    }

    /**
     * Index 1 holds the most derived id, "::KK::UserManager", and index 0 holds the base id. This
     * relies on the sorted order placing the interface id second.
     */
    public String ice_id()
    {
        return __ids[1];
    }

    /**
     * Same fixed answer as the no-argument form; the Current plays no part.
     */
    public String ice_id(Current __current)
    {
        return __ids[1];
    }

    /**
     * Static form, so the id can be read without an instance; __writeImpl uses it to tag the slice
     * this class writes.
     */
    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Entry point for local callers. It delegates to the three-argument form declared by
     * UserManager, passing null for the Current, so a servant reached this way must cope without
     * request context. Because these overloads are final, a subclass cannot override them to skip
     * that delegation.
     */
    public final void QRCodeLogin_async(AMD_UserManager_QRCodeLogin cb, QRLoginRspRequest req)
        throws KKException
    {
        QRCodeLogin_async(cb, req, null);
    }

    public final void addBuddy_async(AMD_UserManager_addBuddy cb, AddBuddyRequest req)
        throws KKException
    {
        addBuddy_async(cb, req, null);
    }

    public final void addUserActionLog_async(AMD_UserManager_addUserActionLog cb, AddUserActionLogRequest req)
        throws KKException
    {
        addUserActionLog_async(cb, req, null);
    }

    public final void agreeBuddy_async(AMD_UserManager_agreeBuddy cb, AgreeBuddyRequest req)
        throws KKException
    {
        agreeBuddy_async(cb, req, null);
    }

    public final void batchSetUserConfig_async(AMD_UserManager_batchSetUserConfig cb, BatchSetUserConfigRequest req)
        throws KKException
    {
        batchSetUserConfig_async(cb, req, null);
    }

    public final void delBuddy_async(AMD_UserManager_delBuddy cb, DelBuddyRequest req)
        throws KKException
    {
        delBuddy_async(cb, req, null);
    }

    public final void fingerprintSign_async(AMD_UserManager_fingerprintSign cb, FingerprintSignRequest req)
        throws KKException
    {
        fingerprintSign_async(cb, req, null);
    }

    public final void getLicense_async(AMD_UserManager_getLicense cb, GetLicenseRequest req)
        throws KKException
    {
        getLicense_async(cb, req, null);
    }

    /**
     * Takes a QRLoginReqRequest, while QRCodeLogin takes a QRLoginRspRequest; the two QR calls use
     * separate request types.
     */
    public final void getQRCodeInfo_async(AMD_UserManager_getQRCodeInfo cb, QRLoginReqRequest req)
        throws KKException
    {
        getQRCodeInfo_async(cb, req, null);
    }

    public final void getSsoToken_async(AMD_UserManager_getSsoToken cb, GetSsoTokenRequest req)
        throws KKException
    {
        getSsoToken_async(cb, req, null);
    }

    public final void getSsoTokenForUnLoginUser_async(AMD_UserManager_getSsoTokenForUnLoginUser cb, GetSsoTokenForUnLoginUserRequest req)
        throws KKException
    {
        getSsoTokenForUnLoginUser_async(cb, req, null);
    }

    /**
     * Takes the same GetSsoTokenRequest type as getSsoToken; only the callback type and the target
     * method differ.
     */
    public final void getSsoTokenNew_async(AMD_UserManager_getSsoTokenNew cb, GetSsoTokenRequest req)
        throws KKException
    {
        getSsoTokenNew_async(cb, req, null);
    }

    public final void getUserBindDevices_async(AMD_UserManager_getUserBindDevices cb, GetUserBindDevicesRequest req)
        throws KKException
    {
        getUserBindDevices_async(cb, req, null);
    }

    /**
     * Unlike the plain getUserBindDevices, this variant has its own GetUserBindDevices2Request
     * type.
     */
    public final void getUserBindDevices2_async(AMD_UserManager_getUserBindDevices2 cb, GetUserBindDevices2Request req)
        throws KKException
    {
        getUserBindDevices2_async(cb, req, null);
    }

    public final void getUserConfig_async(AMD_UserManager_getUserConfig cb, GetUserConfigRequest req)
        throws KKException
    {
        getUserConfig_async(cb, req, null);
    }

    public final void getUserState_async(AMD_UserManager_getUserState cb, GetUserStateRequest req)
        throws KKException
    {
        getUserState_async(cb, req, null);
    }

    /**
     * getUserState, getUserState6, getUserStateAndSubscribe and getUserStateC all take a
     * GetUserStateRequest. They differ only in callback type and target method, so any field
     * change to that struct affects all four.
     */
    public final void getUserState6_async(AMD_UserManager_getUserState6 cb, GetUserStateRequest req)
        throws KKException
    {
        getUserState6_async(cb, req, null);
    }

    public final void getUserStateAndSubscribe_async(AMD_UserManager_getUserStateAndSubscribe cb, GetUserStateRequest req)
        throws KKException
    {
        getUserStateAndSubscribe_async(cb, req, null);
    }

    public final void getUserStateC_async(AMD_UserManager_getUserStateC cb, GetUserStateRequest req)
        throws KKException
    {
        getUserStateC_async(cb, req, null);
    }

    public final void lockUser_async(AMD_UserManager_lockUser cb, LockUserRequest req)
        throws KKException
    {
        lockUser_async(cb, req, null);
    }

    public final void login_async(AMD_UserManager_login cb, LoginRequest req)
        throws KKException
    {
        login_async(cb, req, null);
    }

    public final void loginForDownloadReg_async(AMD_UserManager_loginForDownloadReg cb, LoginForDownloadRegRequest req)
        throws KKException
    {
        loginForDownloadReg_async(cb, req, null);
    }

    public final void loginForMP_async(AMD_UserManager_loginForMP cb, LoginForMPRequest req)
        throws KKException
    {
        loginForMP_async(cb, req, null);
    }

    public final void logout_async(AMD_UserManager_logout cb, LogoutRequest req)
        throws KKException
    {
        logout_async(cb, req, null);
    }

    /**
     * The request type here is ModifyPwdRequest, whose name does not follow the operation name as
     * most others do.
     */
    public final void modifyPassword_async(AMD_UserManager_modifyPassword cb, ModifyPwdRequest req)
        throws KKException
    {
        modifyPassword_async(cb, req, null);
    }

    public final void qrcodeBind_async(AMD_UserManager_qrcodeBind cb, QRCodeBindRequest req)
        throws KKException
    {
        qrcodeBind_async(cb, req, null);
    }

    public final void queryBuddy_async(AMD_UserManager_queryBuddy cb, QueryBuddyRequest req)
        throws KKException
    {
        queryBuddy_async(cb, req, null);
    }

    public final void queryUserDepartments_async(AMD_UserManager_queryUserDepartments cb, QueryUserDepartmentsRequest req)
        throws KKException
    {
        queryUserDepartments_async(cb, req, null);
    }

    public final void queryUserInfo_async(AMD_UserManager_queryUserInfo cb, QueryUserInfoRequest req)
        throws KKException
    {
        queryUserInfo_async(cb, req, null);
    }

    /**
     * Reuses QueryUserInfoRequest from queryUserInfo; the 6 variant differs only in its callback
     * and target method.
     */
    public final void queryUserInfo6_async(AMD_UserManager_queryUserInfo6 cb, QueryUserInfoRequest req)
        throws KKException
    {
        queryUserInfo6_async(cb, req, null);
    }

    public final void queryUserInfoByloginName_async(AMD_UserManager_queryUserInfoByloginName cb, QueryUserInfoByloginNameRequest req)
        throws KKException
    {
        queryUserInfoByloginName_async(cb, req, null);
    }

    /**
     * Shares QueryUserInfoByloginNameRequest with the non-6 form.
     */
    public final void queryUserInfoByloginName6_async(AMD_UserManager_queryUserInfoByloginName6 cb, QueryUserInfoByloginNameRequest req)
        throws KKException
    {
        queryUserInfoByloginName6_async(cb, req, null);
    }

    public final void searchUser_async(AMD_UserManager_searchUser cb, SearchUserRequest req)
        throws KKException
    {
        searchUser_async(cb, req, null);
    }

    /**
     * Shares SearchUserRequest with searchUser.
     */
    public final void searchUser6_async(AMD_UserManager_searchUser6 cb, SearchUserRequest req)
        throws KKException
    {
        searchUser6_async(cb, req, null);
    }

    public final void sendCommand_async(AMD_UserManager_sendCommand cb, SendCommandRequest req)
        throws KKException
    {
        sendCommand_async(cb, req, null);
    }

    public final void sendCommandForServer_async(AMD_UserManager_sendCommandForServer cb, SendCommandForServerRequest req)
        throws KKException
    {
        sendCommandForServer_async(cb, req, null);
    }

    public final void setDeviceLang_async(AMD_UserManager_setDeviceLang cb, SetDeviceLangRequest req)
        throws KKException
    {
        setDeviceLang_async(cb, req, null);
    }

    public final void setUserConfig_async(AMD_UserManager_setUserConfig cb, SetUserConfigRequest req)
        throws KKException
    {
        setUserConfig_async(cb, req, null);
    }

    public final void setUserState_async(AMD_UserManager_setUserState cb, SetUserStateRequest req)
        throws KKException
    {
        setUserState_async(cb, req, null);
    }

    public final void ssoLogin_async(AMD_UserManager_ssoLogin cb, SsoLoginRequest req)
        throws KKException
    {
        ssoLogin_async(cb, req, null);
    }

    public final void unSubscribe_async(AMD_UserManager_unSubscribe cb, UnSubscribeRequest req)
        throws KKException
    {
        unSubscribe_async(cb, req, null);
    }

    public final void unbindDevice_async(AMD_UserManager_unbindDevice cb, UnbindDeviceRequest req)
        throws KKException
    {
        unbindDevice_async(cb, req, null);
    }

    public final void updateLicense_async(AMD_UserManager_updateLicense cb, UpdateLicenseRequest req)
        throws KKException
    {
        updateLicense_async(cb, req, null);
    }

    public final void updateUserInfo_async(AMD_UserManager_updateUserInfo cb, UpdateUserInfoRequest req)
        throws KKException
    {
        updateUserInfo_async(cb, req, null);
    }

    /**
     * Unlike the other 6 variants, which reuse their base request types, this one takes its own
     * UpdateUserInfoRequest6.
     */
    public final void updateUserInfo6_async(AMD_UserManager_updateUserInfo6 cb, UpdateUserInfoRequest6 req)
        throws KKException
    {
        updateUserInfo6_async(cb, req, null);
    }

    /**
     * The request type is AuthRequest rather than a name built from the operation.
     */
    public final void userAuth_async(AMD_UserManager_userAuth cb, AuthRequest req)
        throws KKException
    {
        userAuth_async(cb, req, null);
    }

    /**
     * Handles "getQRCodeInfo", index 8 in __all. Every handler below follows the same sequence:
     * check the mode, read the request, close the parameters, build the callback, call the servant
     * and route any synchronous exception into the callback.
     */
    public static DispatchStatus ___getQRCodeInfo(UserManager __obj, Incoming __inS, Current __current)
    {
        // Runs before any parameter is read. A call that arrives marked with a mode other than
        // Normal is rejected with an exception here and never reaches the servant.
        __checkMode(OperationMode.Normal, __current.mode);
        // Opens the request's parameter encapsulation; the struct read below must consume what the
        // client wrote for this operation.
        BasicStream __is = __inS.startReadParams();
        QRLoginReqRequest req = new QRLoginReqRequest();
        // Fills the new struct from the stream. A malformed payload throws here, before any
        // callback exists, so that exception leaves this method directly instead of passing
        // through cb.
        req.__read(__is);
        // Closes the parameter encapsulation before the servant runs, so reading is finished by
        // the time control passes to servant code.
        __inS.endReadParams();
        // The callback keeps the Incoming so the servant can deliver the result or an error after
        // this method has returned.
        AMD_UserManager_getQRCodeInfo cb = new _AMD_UserManager_getQRCodeInfo(__inS);
        try
        {
            // The servant may complete cb before it returns, or keep it and complete it later;
            // either way this method does not wait for the outcome.
            __obj.getQRCodeInfo_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            // Any Exception the servant throws synchronously, KKException included, is passed into
            // cb so the client still gets a reply. Errors are not caught here and propagate to
            // whoever called this handler.
            cb.ice_exception(ex);
        }
        // Always reports asynchronous dispatch, even if the servant has already answered through
        // cb, because the reply belongs to the callback and not to this return value.
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from __dispatch at index 0, because "QRCodeLogin" starts with an uppercase letter
     * and sorts before every lowercase name in __all. It reads a QRLoginRspRequest, not the
     * QRLoginReqRequest that ___getQRCodeInfo uses.
     */
    public static DispatchStatus ___QRCodeLogin(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        QRLoginRspRequest req = new QRLoginRspRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_QRCodeLogin cb = new _AMD_UserManager_QRCodeLogin(__inS);
        try
        {
            __obj.QRCodeLogin_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 24. The operation "login" lands here, while "loginForDownloadReg" (25) and
     * "loginForMP" (26) go to their own handlers despite the shared prefix, since binarySearch
     * matches whole strings only.
     */
    public static DispatchStatus ___login(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        LoginRequest req = new LoginRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_login cb = new _AMD_UserManager_login(__inS);
        try
        {
            __obj.login_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 43 in __all, just after "setUserState" (42), because "ss" sorts after "se". Reads an
     * SsoLoginRequest and passes it with a fresh callback to ssoLogin_async.
     */
    public static DispatchStatus ___ssoLogin(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SsoLoginRequest req = new SsoLoginRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_ssoLogin cb = new _AMD_UserManager_ssoLogin(__inS);
        try
        {
            __obj.ssoLogin_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 9. It reads the same GetSsoTokenRequest as ___getSsoTokenNew, so a client must name
     * the operation exactly; the payload alone cannot tell the two apart.
     */
    public static DispatchStatus ___getSsoToken(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetSsoTokenRequest req = new GetSsoTokenRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_getSsoToken cb = new _AMD_UserManager_getSsoToken(__inS);
        try
        {
            __obj.getSsoToken_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 11. It sits after getSsoTokenForUnLoginUser (10) because 'N' sorts after 'F', and it
     * shares its request struct with ___getSsoToken.
     */
    public static DispatchStatus ___getSsoTokenNew(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetSsoTokenRequest req = new GetSsoTokenRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_getSsoTokenNew cb = new _AMD_UserManager_getSsoTokenNew(__inS);
        try
        {
            __obj.getSsoTokenNew_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 10, placed between getSsoToken (9) and getSsoTokenNew (11): the shorter name comes
     * first as a prefix, and 'F' sorts before 'N'.
     */
    public static DispatchStatus ___getSsoTokenForUnLoginUser(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetSsoTokenForUnLoginUserRequest req = new GetSsoTokenForUnLoginUserRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_getSsoTokenForUnLoginUser cb = new _AMD_UserManager_getSsoTokenForUnLoginUser(__inS);
        try
        {
            __obj.getSsoTokenForUnLoginUser_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 27. "logout" follows the three "login" names because 'o' sorts after 'i' at the fourth
     * character.
     */
    public static DispatchStatus ___logout(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        LogoutRequest req = new LogoutRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_logout cb = new _AMD_UserManager_logout(__inS);
        try
        {
            __obj.logout_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 36. It reads a SearchUserRequest, the same struct ___searchUser6 reads.
     */
    public static DispatchStatus ___searchUser(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SearchUserRequest req = new SearchUserRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_searchUser cb = new _AMD_UserManager_searchUser(__inS);
        try
        {
            __obj.searchUser_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 37, directly after "searchUser" because a string that extends a shorter prefix sorts
     * after it. The payload is identical to searchUser's, so only the target method differs.
     */
    public static DispatchStatus ___searchUser6(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SearchUserRequest req = new SearchUserRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_searchUser6 cb = new _AMD_UserManager_searchUser6(__inS);
        try
        {
            __obj.searchUser6_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 32. It reads a QueryUserInfoRequest and calls queryUserInfo_async; ___queryUserInfo6
     * reads the same struct.
     */
    public static DispatchStatus ___queryUserInfo(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        QueryUserInfoRequest req = new QueryUserInfoRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_queryUserInfo cb = new _AMD_UserManager_queryUserInfo(__inS);
        try
        {
            __obj.queryUserInfo_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 33. It comes before "queryUserInfoByloginName" (34) because the digit '6' sorts below
     * the letter 'B'.
     */
    public static DispatchStatus ___queryUserInfo6(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        QueryUserInfoRequest req = new QueryUserInfoRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_queryUserInfo6 cb = new _AMD_UserManager_queryUserInfo6(__inS);
        try
        {
            __obj.queryUserInfo6_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 34. It reads a QueryUserInfoByloginNameRequest, the struct the 6 variant at index 35
     * also reads.
     */
    public static DispatchStatus ___queryUserInfoByloginName(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        QueryUserInfoByloginNameRequest req = new QueryUserInfoByloginNameRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_queryUserInfoByloginName cb = new _AMD_UserManager_queryUserInfoByloginName(__inS);
        try
        {
            __obj.queryUserInfoByloginName_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 35, the last of the queryUserInfo names, since "queryUserInfoByloginName6" extends
     * index 34's name by one character.
     */
    public static DispatchStatus ___queryUserInfoByloginName6(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        QueryUserInfoByloginNameRequest req = new QueryUserInfoByloginNameRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_queryUserInfoByloginName6 cb = new _AMD_UserManager_queryUserInfoByloginName6(__inS);
        try
        {
            __obj.queryUserInfoByloginName6_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 31. It precedes the queryUserInfo names because 'D' sorts before 'I' after the shared
     * "queryUser" prefix.
     */
    public static DispatchStatus ___queryUserDepartments(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        QueryUserDepartmentsRequest req = new QueryUserDepartmentsRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_queryUserDepartments cb = new _AMD_UserManager_queryUserDepartments(__inS);
        try
        {
            __obj.queryUserDepartments_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 47. It reads an UpdateUserInfoRequest; the 6 variant below uses a different struct, so
     * the two payloads are not interchangeable.
     */
    public static DispatchStatus ___updateUserInfo(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        UpdateUserInfoRequest req = new UpdateUserInfoRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_updateUserInfo cb = new _AMD_UserManager_updateUserInfo(__inS);
        try
        {
            __obj.updateUserInfo_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 48. It reads UpdateUserInfoRequest6, which differs from the struct ___updateUserInfo
     * reads, so a client must send the matching layout for this operation name.
     */
    public static DispatchStatus ___updateUserInfo6(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        UpdateUserInfoRequest6 req = new UpdateUserInfoRequest6();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_updateUserInfo6 cb = new _AMD_UserManager_updateUserInfo6(__inS);
        try
        {
            __obj.updateUserInfo6_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 28. It reads a ModifyPwdRequest and hands it to modifyPassword_async with its own
     * callback type.
     */
    public static DispatchStatus ___modifyPassword(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        ModifyPwdRequest req = new ModifyPwdRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_modifyPassword cb = new _AMD_UserManager_modifyPassword(__inS);
        try
        {
            __obj.modifyPassword_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 14, after both getUserBindDevices names because 'C' sorts after 'B'. It reads a
     * GetUserConfigRequest.
     */
    public static DispatchStatus ___getUserConfig(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetUserConfigRequest req = new GetUserConfigRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_getUserConfig cb = new _AMD_UserManager_getUserConfig(__inS);
        try
        {
            __obj.getUserConfig_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 41. It reads a single SetUserConfigRequest; the batch form at index 4 takes a
     * BatchSetUserConfigRequest instead.
     */
    public static DispatchStatus ___setUserConfig(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SetUserConfigRequest req = new SetUserConfigRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_setUserConfig cb = new _AMD_UserManager_setUserConfig(__inS);
        try
        {
            __obj.setUserConfig_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 4. It reads a BatchSetUserConfigRequest and calls batchSetUserConfig_async.
     */
    public static DispatchStatus ___batchSetUserConfig(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        BatchSetUserConfigRequest req = new BatchSetUserConfigRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_batchSetUserConfig cb = new _AMD_UserManager_batchSetUserConfig(__inS);
        try
        {
            __obj.batchSetUserConfig_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 42, after "setUserConfig" (41) because 'S' sorts after 'C'. It reads a
     * SetUserStateRequest.
     */
    public static DispatchStatus ___setUserState(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SetUserStateRequest req = new SetUserStateRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_setUserState cb = new _AMD_UserManager_setUserState(__inS);
        try
        {
            __obj.setUserState_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 15, the first of the four operations that all read a GetUserStateRequest.
     */
    public static DispatchStatus ___getUserState(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetUserStateRequest req = new GetUserStateRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_getUserState cb = new _AMD_UserManager_getUserState(__inS);
        try
        {
            __obj.getUserState_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 18, the last of the getUserState group: 'C' (67) sorts after 'A' (65) and after the
     * digit '6', so getUserState6 and getUserStateAndSubscribe come first.
     */
    public static DispatchStatus ___getUserStateC(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetUserStateRequest req = new GetUserStateRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_getUserStateC cb = new _AMD_UserManager_getUserStateC(__inS);
        try
        {
            __obj.getUserStateC_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 16, right after the plain "getUserState", because the digit '6' sorts below every
     * letter.
     */
    public static DispatchStatus ___getUserState6(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetUserStateRequest req = new GetUserStateRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_getUserState6 cb = new _AMD_UserManager_getUserState6(__inS);
        try
        {
            __obj.getUserState6_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 17. It reads the same GetUserStateRequest as the other three state queries and differs
     * only in the servant method it calls.
     */
    public static DispatchStatus ___getUserStateAndSubscribe(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetUserStateRequest req = new GetUserStateRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_getUserStateAndSubscribe cb = new _AMD_UserManager_getUserStateAndSubscribe(__inS);
        try
        {
            __obj.getUserStateAndSubscribe_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 44. "unSubscribe" precedes "unbindDevice" (45) because uppercase 'S' sorts below
     * lowercase 'b'. It reads an UnSubscribeRequest.
     */
    public static DispatchStatus ___unSubscribe(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        UnSubscribeRequest req = new UnSubscribeRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_unSubscribe cb = new _AMD_UserManager_unSubscribe(__inS);
        try
        {
            __obj.unSubscribe_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 46, after "unbindDevice" because "up" sorts after "un". It reads an
     * UpdateLicenseRequest.
     */
    public static DispatchStatus ___updateLicense(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        UpdateLicenseRequest req = new UpdateLicenseRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_updateLicense cb = new _AMD_UserManager_updateLicense(__inS);
        try
        {
            __obj.updateLicense_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 7. It reads a GetLicenseRequest, a different struct from the one ___updateLicense
     * reads.
     */
    public static DispatchStatus ___getLicense(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetLicenseRequest req = new GetLicenseRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_getLicense cb = new _AMD_UserManager_getLicense(__inS);
        try
        {
            __obj.getLicense_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 12. It reads a GetUserBindDevicesRequest, the plain form next to the 2 variant at
     * index 13.
     */
    public static DispatchStatus ___getUserBindDevices(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetUserBindDevicesRequest req = new GetUserBindDevicesRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_getUserBindDevices cb = new _AMD_UserManager_getUserBindDevices(__inS);
        try
        {
            __obj.getUserBindDevices_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 13. Unlike the paired 6 variants, it reads its own GetUserBindDevices2Request rather
     * than the base struct.
     */
    public static DispatchStatus ___getUserBindDevices2(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetUserBindDevices2Request req = new GetUserBindDevices2Request();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_getUserBindDevices2 cb = new _AMD_UserManager_getUserBindDevices2(__inS);
        try
        {
            __obj.getUserBindDevices2_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 45. It reads an UnbindDeviceRequest and calls unbindDevice_async.
     */
    public static DispatchStatus ___unbindDevice(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        UnbindDeviceRequest req = new UnbindDeviceRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_unbindDevice cb = new _AMD_UserManager_unbindDevice(__inS);
        try
        {
            __obj.unbindDevice_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 29. "qrcodeBind" is all lowercase, so it sorts among the lowercase names, far from
     * "QRCodeLogin" at index 0.
     */
    public static DispatchStatus ___qrcodeBind(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        QRCodeBindRequest req = new QRCodeBindRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_qrcodeBind cb = new _AMD_UserManager_qrcodeBind(__inS);
        try
        {
            __obj.qrcodeBind_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 38. It reads a SendCommandRequest; the server form at index 39 uses
     * SendCommandForServerRequest.
     */
    public static DispatchStatus ___sendCommand(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SendCommandRequest req = new SendCommandRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_sendCommand cb = new _AMD_UserManager_sendCommand(__inS);
        try
        {
            __obj.sendCommand_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 39, directly after "sendCommand" because it extends that name. It reads a
     * SendCommandForServerRequest.
     */
    public static DispatchStatus ___sendCommandForServer(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SendCommandForServerRequest req = new SendCommandForServerRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_sendCommandForServer cb = new _AMD_UserManager_sendCommandForServer(__inS);
        try
        {
            __obj.sendCommandForServer_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 6. It reads a FingerprintSignRequest and calls fingerprintSign_async.
     */
    public static DispatchStatus ___fingerprintSign(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        FingerprintSignRequest req = new FingerprintSignRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_fingerprintSign cb = new _AMD_UserManager_fingerprintSign(__inS);
        try
        {
            __obj.fingerprintSign_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 26. It sorts after "loginForDownloadReg" because 'M' follows 'D', and it reads a
     * LoginForMPRequest.
     */
    public static DispatchStatus ___loginForMP(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        LoginForMPRequest req = new LoginForMPRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_loginForMP cb = new _AMD_UserManager_loginForMP(__inS);
        try
        {
            __obj.loginForMP_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 25, the first of the two longer login names. It reads a LoginForDownloadRegRequest.
     */
    public static DispatchStatus ___loginForDownloadReg(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        LoginForDownloadRegRequest req = new LoginForDownloadRegRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_loginForDownloadReg cb = new _AMD_UserManager_loginForDownloadReg(__inS);
        try
        {
            __obj.loginForDownloadReg_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 2. It reads an AddUserActionLogRequest; "addU" sorts after "addB", so it follows
     * addBuddy.
     */
    public static DispatchStatus ___addUserActionLog(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        AddUserActionLogRequest req = new AddUserActionLogRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_addUserActionLog cb = new _AMD_UserManager_addUserActionLog(__inS);
        try
        {
            __obj.addUserActionLog_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 23, the first name after the built-in ice_ operations, since 'l' sorts after 'i'. It
     * reads a LockUserRequest.
     */
    public static DispatchStatus ___lockUser(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        LockUserRequest req = new LockUserRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_lockUser cb = new _AMD_UserManager_lockUser(__inS);
        try
        {
            __obj.lockUser_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 40. It reads a SetDeviceLangRequest; "setD" sorts before "setU", so it comes ahead of
     * the user config and state setters.
     */
    public static DispatchStatus ___setDeviceLang(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SetDeviceLangRequest req = new SetDeviceLangRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_setDeviceLang cb = new _AMD_UserManager_setDeviceLang(__inS);
        try
        {
            __obj.setDeviceLang_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 49, the last entry in __all and the highest case in __dispatch. It reads an
     * AuthRequest.
     */
    public static DispatchStatus ___userAuth(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        AuthRequest req = new AuthRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_userAuth cb = new _AMD_UserManager_userAuth(__inS);
        try
        {
            __obj.userAuth_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 1, the first lowercase name, directly after "QRCodeLogin". It reads an
     * AddBuddyRequest.
     */
    public static DispatchStatus ___addBuddy(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        AddBuddyRequest req = new AddBuddyRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_addBuddy cb = new _AMD_UserManager_addBuddy(__inS);
        try
        {
            __obj.addBuddy_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 5. It reads a DelBuddyRequest and calls delBuddy_async.
     */
    public static DispatchStatus ___delBuddy(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        DelBuddyRequest req = new DelBuddyRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_delBuddy cb = new _AMD_UserManager_delBuddy(__inS);
        try
        {
            __obj.delBuddy_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 3, after "addUserActionLog" because 'g' follows 'd' at the second character. It reads
     * an AgreeBuddyRequest.
     */
    public static DispatchStatus ___agreeBuddy(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        AgreeBuddyRequest req = new AgreeBuddyRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_agreeBuddy cb = new _AMD_UserManager_agreeBuddy(__inS);
        try
        {
            __obj.agreeBuddy_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 30, after "qrcodeBind" because "qu" sorts after "qr". It reads a QueryBuddyRequest.
     */
    public static DispatchStatus ___queryBuddy(UserManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        QueryBuddyRequest req = new QueryBuddyRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_queryBuddy cb = new _AMD_UserManager_queryBuddy(__inS);
        try
        {
            __obj.queryBuddy_async(cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * The Ice runtime calls this for every request addressed to this servant. The operation name
     * is looked up in __all and the found index picks a case, so the order of __all and the case
     * numbers must change together when an operation is added or removed, or names will route to
     * the wrong handler.
     */
    public DispatchStatus __dispatch(Incoming in, Current __current)
    {
        // For "getUserStateC" the search lands on index 18 and case 18 calls ___getUserStateC. For
        // a name that is absent, such as "getUser", it returns a negative insertion point.
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        if(pos < 0)
        {
            // Unknown names are rejected with the target identity, facet and operation, so the
            // failure names the exact call that could not be matched.
            throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        switch(pos)
        {
        // Index 0 is "QRCodeLogin", since uppercase letters sort below all lowercase names.
        case 0:
        {
            return ___QRCodeLogin(this, in, __current);
        }
        case 1:
        {
            return ___addBuddy(this, in, __current);
        }
        case 2:
        {
            return ___addUserActionLog(this, in, __current);
        }
        case 3:
        {
            return ___agreeBuddy(this, in, __current);
        }
        case 4:
        {
            return ___batchSetUserConfig(this, in, __current);
        }
        case 5:
        {
            return ___delBuddy(this, in, __current);
        }
        case 6:
        {
            return ___fingerprintSign(this, in, __current);
        }
        case 7:
        {
            return ___getLicense(this, in, __current);
        }
        case 8:
        {
            return ___getQRCodeInfo(this, in, __current);
        }
        case 9:
        {
            return ___getSsoToken(this, in, __current);
        }
        case 10:
        {
            return ___getSsoTokenForUnLoginUser(this, in, __current);
        }
        case 11:
        {
            return ___getSsoTokenNew(this, in, __current);
        }
        case 12:
        {
            return ___getUserBindDevices(this, in, __current);
        }
        case 13:
        {
            return ___getUserBindDevices2(this, in, __current);
        }
        case 14:
        {
            return ___getUserConfig(this, in, __current);
        }
        case 15:
        {
            return ___getUserState(this, in, __current);
        }
        case 16:
        {
            return ___getUserState6(this, in, __current);
        }
        case 17:
        {
            return ___getUserStateAndSubscribe(this, in, __current);
        }
        case 18:
        {
            return ___getUserStateC(this, in, __current);
        }
        case 19:
        {
            // Indexes 19 to 22 are the built-in object operations, answered by the inherited
            // ObjectImpl helpers instead of a UserManager method. They sit mid-table only because
            // "ice_" sorts between "getUserStateC" and "lockUser".
            return ___ice_id(this, in, __current);
        }
        case 20:
        {
            return ___ice_ids(this, in, __current);
        }
        case 21:
        {
            return ___ice_isA(this, in, __current);
        }
        case 22:
        {
            return ___ice_ping(this, in, __current);
        }
        case 23:
        {
            return ___lockUser(this, in, __current);
        }
        case 24:
        {
            return ___login(this, in, __current);
        }
        case 25:
        {
            return ___loginForDownloadReg(this, in, __current);
        }
        case 26:
        {
            return ___loginForMP(this, in, __current);
        }
        case 27:
        {
            return ___logout(this, in, __current);
        }
        case 28:
        {
            return ___modifyPassword(this, in, __current);
        }
        case 29:
        {
            return ___qrcodeBind(this, in, __current);
        }
        case 30:
        {
            return ___queryBuddy(this, in, __current);
        }
        case 31:
        {
            return ___queryUserDepartments(this, in, __current);
        }
        case 32:
        {
            return ___queryUserInfo(this, in, __current);
        }
        case 33:
        {
            return ___queryUserInfo6(this, in, __current);
        }
        case 34:
        {
            return ___queryUserInfoByloginName(this, in, __current);
        }
        case 35:
        {
            return ___queryUserInfoByloginName6(this, in, __current);
        }
        case 36:
        {
            return ___searchUser(this, in, __current);
        }
        case 37:
        {
            return ___searchUser6(this, in, __current);
        }
        case 38:
        {
            return ___sendCommand(this, in, __current);
        }
        case 39:
        {
            return ___sendCommandForServer(this, in, __current);
        }
        case 40:
        {
            return ___setDeviceLang(this, in, __current);
        }
        case 41:
        {
            return ___setUserConfig(this, in, __current);
        }
        case 42:
        {
            return ___setUserState(this, in, __current);
        }
        case 43:
        {
            return ___ssoLogin(this, in, __current);
        }
        case 44:
        {
            return ___unSubscribe(this, in, __current);
        }
        case 45:
        {
            return ___unbindDevice(this, in, __current);
        }
        case 46:
        {
            return ___updateLicense(this, in, __current);
        }
        case 47:
        {
            return ___updateUserInfo(this, in, __current);
        }
        case 48:
        {
            return ___updateUserInfo6(this, in, __current);
        }
        case 49:
        {
            return ___userAuth(this, in, __current);
        }
        }

        // Needed because the switch has no default and the method must end in a return or throw.
        // With 50 names and cases 0 to 49, every index the search finds already returns above.
        throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
    }

    /**
     * Writes a slice tagged with "::KK::UserManager", with -1 for no compact id and the last-slice
     * flag set, and puts no fields inside because the type has no data members.
     */
    protected void __writeImpl(BasicStream __os)
    {
        __os.startWriteSlice(ice_staticId(), -1, true);
        __os.endWriteSlice();
    }

    /**
     * Mirrors __writeImpl: it opens and closes the slice without reading any field, since there is
     * no state to restore.
     */
    protected void __readImpl(BasicStream __is)
    {
        __is.startReadSlice();
        __is.endReadSlice();
    }

    /**
     * Always throws, so copying state into this servant from another object is refused whatever
     * the argument is.
     */
    protected void ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
        throw new java.lang.CloneNotSupportedException();
    }

    /**
     * Type ids this servant claims, kept sorted because ice_isA binary-searches the array and
     * ice_id reads position 1 as the most derived id. It is public, so other code reads the same
     * list that ice_ids returns.
     */
    public static final String __ids[] =
    {
        "::Ice::Object",
        "::KK::UserManager"
    };

    /**
     * Operation names in strict ascending String.compareTo order, as Arrays.binarySearch in
     * __dispatch requires. Uppercase letters and digits sort below lowercase letters, which is why
     * "QRCodeLogin" is first, "unSubscribe" precedes "unbindDevice", and "getUserState6" precedes
     * "getUserStateAndSubscribe". Each position is a case label in __dispatch, so inserting a name
     * shifts every later case number by one.
     */
    private static final String[] __all =
    {
        "QRCodeLogin",
        "addBuddy",
        "addUserActionLog",
        "agreeBuddy",
        "batchSetUserConfig",
        "delBuddy",
        "fingerprintSign",
        "getLicense",
        "getQRCodeInfo",
        "getSsoToken",
        "getSsoTokenForUnLoginUser",
        "getSsoTokenNew",
        "getUserBindDevices",
        "getUserBindDevices2",
        "getUserConfig",
        "getUserState",
        "getUserState6",
        "getUserStateAndSubscribe",
        "getUserStateC",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping",
        "lockUser",
        "login",
        "loginForDownloadReg",
        "loginForMP",
        "logout",
        "modifyPassword",
        "qrcodeBind",
        "queryBuddy",
        "queryUserDepartments",
        "queryUserInfo",
        "queryUserInfo6",
        "queryUserInfoByloginName",
        "queryUserInfoByloginName6",
        "searchUser",
        "searchUser6",
        "sendCommand",
        "sendCommandForServer",
        "setDeviceLang",
        "setUserConfig",
        "setUserState",
        "ssoLogin",
        "unSubscribe",
        "unbindDevice",
        "updateLicense",
        "updateUserInfo",
        "updateUserInfo6",
        "userAuth"
    };
}
