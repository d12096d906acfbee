/*
 * Stand-in for the KK user service (KK.UserManager): login against the stored users (password
 * MD5 as the client sends it for LocalAuth; 301 unknown user, 310 wrong password), logout, user
 * info and search, presence and per-user configuration, single sign-on tokens for the seed's
 * domains, editing one's own card, the device language, users' departments, confirming PC and
 * web QR logins (AccountBackend), all from the stand-in's store.
 */
package kkserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserManagerI extends Unserved.UserManager {
    private final Store store;

    public UserManagerI(Store store) {
        this.store = store;
    }

    public void login_async(KK.AMD_UserManager_login cb, KK.LoginRequest req, Ice.Current c) {
        KK.LoginResponse resp = new KK.LoginResponse();
        byte[][] voucher = new byte[1][];
        resp.retCode = store.login(req.user, req.password, c.con, req.deviceID, voucher);
        resp.cookieInfo = new HashMap<String, String>();
        if (resp.retCode == Store.OK) {
            resp.userID = store.userByLogin(req.user).id;
            resp.userVoucher = voucher[0];
        }
        cb.ice_response(Store.fill(resp));
    }

    public void logout_async(KK.AMD_UserManager_logout cb, KK.LogoutRequest req, Ice.Current c) {
        KK.LogoutResponse resp = new KK.LogoutResponse();
        if (store.caller(req.userID, req.userVoucher) == null) {
            resp.retCode = Store.BAD_VOUCHER;
        } else {
            store.logout(req.userID, req.userVoucher, c.con);
        }
        cb.ice_response(resp);
    }

    /** Tokens issued: user ID and domain to the token and when it was issued (ms). */
    private final Map<String, Object[]> ssoTokens = new HashMap<String, Object[]>();

    /**
     * Single sign-on tokens of the seed's domains (sso.<domain>=<style 1 cookie, 2 URL>|<valid
     * seconds>|<token name>), "*" for all: one "name=value" token per user and domain, issued anew
     * once the one given earlier has expired.
     */
    public void getSsoTokenNew_async(KK.AMD_UserManager_getSsoTokenNew cb, KK.GetSsoTokenRequest req, Ice.Current c) {
        Store.User u = store.caller(req.userID, req.userVoucher);
        cb.ice_response(Store.fill(new KK.GetSsoTokenNewResponse(u == null ? Store.BAD_VOUCHER : Store.OK,
                ssoTokens(u == null ? null : String.valueOf(u.id), u == null ? null : u.login, req.domainList, req.tokenType))));
    }

    /** The visitor's tokens (as getSsoTokenNew's), for the corp's guest account (kk_config_guest_account) only; 301 for any other name. */
    public void getSsoTokenForUnLoginUser_async(KK.AMD_UserManager_getSsoTokenForUnLoginUser cb, KK.GetSsoTokenForUnLoginUserRequest req, Ice.Current c) {
        boolean guest = req.loginName != null && req.loginName.equals(store.corpConfig.get("kk_config_guest_account"));
        cb.ice_response(Store.fill(new KK.GetSsoTokenNewResponse(guest ? Store.OK : Store.NO_USER,
                ssoTokens(guest ? "guest " + req.loginName : null, req.loginName, req.domainList, req.tokenType))));
    }

    /** The tokens of the domains asked for, held by holder (none when null) and named after login. */
    private KK.SsoTokenNew[] ssoTokens(String holder, String login, String[] domainList, KK.ETokenType tokenType) {
        List<KK.SsoTokenNew> list = new ArrayList<KK.SsoTokenNew>();
        if (holder != null) {
            List<String> asked = java.util.Arrays.asList(domainList == null ? new String[0] : domainList);
            long now = System.currentTimeMillis();
            synchronized (ssoTokens) {
                for (String key : new java.util.TreeSet<String>(store.seed.stringPropertyNames())) {
                    String domain = key.substring(4);
                    if (!key.startsWith("sso.") || !(asked.contains("*") || asked.contains(domain))) {
                        continue;
                    }
                    String[] v = store.seed.getProperty(key).split("\\|", -1);
                    int valid = Integer.parseInt(v[1]);
                    Object[] t = ssoTokens.get(holder + " " + domain);
                    if (t == null || now - (Long) t[1] > valid * 1000L) {
                        t = new Object[]{v[2] + "=" + login + "." + Store.md5Upper(holder + domain + now + store.newID()), now};
                        ssoTokens.put(holder + " " + domain, t);
                    }
                    int left = valid - (int) ((now - (Long) t[1]) / 1000);
                    list.add(new KK.SsoTokenNew(domain, (String) t[0], Integer.parseInt(v[0]), tokenType, "", left));
                }
            }
        }
        return list.toArray(new KK.SsoTokenNew[0]);
    }

    static KK.UserSummary summary(Store.User u) {
        return new KK.UserSummary(u.id, u.name, u.name, u.name, u.login, u.signature, u.icon, u.dept, KK.EState.Valid, u.lastUpdate);
    }

    static KK.UserDetail6 detail(Store.User u) {
        KK.UserDetail6 d = new KK.UserDetail6();
        d.userID = u.id;
        d.fullSpell = u.login;
        d.shortSpell = u.login.substring(0, 1);
        d.source = "kkserver";
        d.sourceID = String.valueOf(u.id);
        d.email = u.email;
        d.phone = u.phone;
        d.telephone = u.telephone;
        d.sex = u.sex;
        d.position = u.position;
        d.positionEn = u.position;
        d.shortNo = u.shortNo;
        d.region = u.region;
        d.ext = new HashMap<String, String>();
        return d;
    }

    private KK.QueryUserInfoResponse6 info(List<Store.User> found, KK.EUserInfoFlag flag) {
        KK.QueryUserInfoResponse6 resp = new KK.QueryUserInfoResponse6();
        List<KK.UserSummary> s = new ArrayList<KK.UserSummary>();
        List<KK.UserDetail6> d = new ArrayList<KK.UserDetail6>();
        for (Store.User u : found) {
            if (flag != KK.EUserInfoFlag.DetailInfo) {
                s.add(summary(u));
            }
            if (flag != KK.EUserInfoFlag.SummaryInfo) {
                d.add(detail(u));
            }
        }
        resp.summaryList = s.toArray(new KK.UserSummary[0]);
        resp.detailList = d.toArray(new KK.UserDetail6[0]);
        return resp;
    }

    public void queryUserInfo6_async(KK.AMD_UserManager_queryUserInfo6 cb, KK.QueryUserInfoRequest req, Ice.Current c) {
        if (store.caller(req.userID, req.userVoucher) == null) {
            cb.ice_response(Store.fill(new KK.QueryUserInfoResponse6(Store.BAD_VOUCHER, null, null)));
            return;
        }
        List<Store.User> found = new ArrayList<Store.User>();
        synchronized (store) {
            for (int id : req.userIDList) {
                Store.User u = store.users.get(id);
                if (u != null) {
                    found.add(u);
                }
            }
        }
        cb.ice_response(Store.fill(info(found, req.userInfoFlag)));
    }

    public void queryUserInfo_async(KK.AMD_UserManager_queryUserInfo cb, KK.QueryUserInfoRequest req, Ice.Current c) {
        KK.QueryUserInfoResponse resp = new KK.QueryUserInfoResponse();
        if (store.caller(req.userID, req.userVoucher) == null) {
            resp.retCode = Store.BAD_VOUCHER;
            cb.ice_response(Store.fill(resp));
            return;
        }
        List<KK.UserSummary> s = new ArrayList<KK.UserSummary>();
        List<KK.UserDetail> d = new ArrayList<KK.UserDetail>();
        synchronized (store) {
            for (int id : req.userIDList) {
                Store.User u = store.users.get(id);
                if (u != null) {
                    s.add(summary(u));
                    KK.UserDetail6 x = detail(u);
                    d.add(new KK.UserDetail(x.userID, x.fullSpell, x.shortSpell, x.source, x.sourceID, x.email, x.phone,
                            x.telephone, x.sex, x.position, x.shortNo, x.region, x.birthday, x.userLevel));
                }
            }
        }
        resp.summaryList = s.toArray(new KK.UserSummary[0]);
        resp.detailList = d.toArray(new KK.UserDetail[0]);
        cb.ice_response(Store.fill(resp));
    }

    public void queryUserInfoByloginName6_async(KK.AMD_UserManager_queryUserInfoByloginName6 cb, KK.QueryUserInfoByloginNameRequest req, Ice.Current c) {
        if (store.caller(req.userID, req.userVoucher) == null) {
            cb.ice_response(Store.fill(new KK.QueryUserInfoResponse6(Store.BAD_VOUCHER, null, null)));
            return;
        }
        List<Store.User> found = new ArrayList<Store.User>();
        for (String name : req.loginNames) {
            Store.User u = store.userByLogin(name);
            if (u != null) {
                found.add(u);
            }
        }
        cb.ice_response(Store.fill(info(found, req.userInfoFlag)));
    }

    public void searchUser6_async(KK.AMD_UserManager_searchUser6 cb, KK.SearchUserRequest req, Ice.Current c) {
        KK.SearchUserResponse6 resp = new KK.SearchUserResponse6();
        if (store.caller(req.userID, req.userVoucher) == null) {
            resp.retCode = Store.BAD_VOUCHER;
            cb.ice_response(Store.fill(resp));
            return;
        }
        String key = req.searchKey == null ? "" : req.searchKey.toLowerCase();
        List<Store.User> found = new ArrayList<Store.User>();
        synchronized (store) {
            for (Store.User u : store.users.values()) {
                if ((req.count <= 0 || found.size() < req.count) && (u.login.toLowerCase().contains(key)
                        || u.name.toLowerCase().contains(key) || u.phone.contains(key) || u.email.toLowerCase().contains(key))) {
                    found.add(u);
                }
            }
        }
        KK.QueryUserInfoResponse6 r = info(found, KK.EUserInfoFlag.AllInfo);
        resp.summaryList = r.summaryList;
        resp.detailList = r.detailList;
        cb.ice_response(Store.fill(resp));
    }

    public void getUserState_async(KK.AMD_UserManager_getUserState cb, KK.GetUserStateRequest req, Ice.Current c) {
        KK.GetUserStateResponse resp = new KK.GetUserStateResponse();
        if (store.caller(req.userID, req.userVoucher) == null) {
            resp.retCode = Store.BAD_VOUCHER;
            cb.ice_response(Store.fill(resp));
            return;
        }
        List<KK.UserState> list = new ArrayList<KK.UserState>();
        synchronized (store) {
            for (int id : req.userList) {
                Store.User u = store.users.get(id);
                if (u == null) {
                    continue;
                }
                int mobileDevice = 0;
                for (Store.Client cl : store.clients.values()) {
                    if (cl.userID == id) {
                        mobileDevice = cl.deviceID;
                    }
                }
                list.add(new KK.UserState(id, 0, KK.EPresence.Offline, mobileDevice, u.presence,
                        KK.EDeviceType.values()[0], KK.EOSPlatform.values()[0]));
            }
        }
        resp.stateList = list.toArray(new KK.UserState[0]);
        cb.ice_response(Store.fill(resp));
    }

    public void setUserState_async(KK.AMD_UserManager_setUserState cb, KK.SetUserStateRequest req, Ice.Current c) {
        KK.SetUserStateResponse resp = new KK.SetUserStateResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        if (u == null) {
            resp.retCode = Store.BAD_VOUCHER;
        } else if (req.state != null && req.state.mPresence != null) {
            synchronized (store) {
                u.presence = req.state.mPresence;
            }
        }
        cb.ice_response(resp);
    }

    public void getUserConfig_async(KK.AMD_UserManager_getUserConfig cb, KK.GetUserConfigRequest req, Ice.Current c) {
        KK.GetUserConfigResponse resp = new KK.GetUserConfigResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        if (u == null) {
            resp.retCode = Store.BAD_VOUCHER;
        } else {
            List<KK.UserConfig> list = new ArrayList<KK.UserConfig>();
            synchronized (store) {
                for (Map.Entry<String, String> e : u.config.entrySet()) {
                    list.add(new KK.UserConfig(e.getKey(), e.getValue(), KK.EState.Valid, u.lastUpdate));
                }
            }
            resp.userConfig = list.toArray(new KK.UserConfig[0]);
        }
        cb.ice_response(Store.fill(resp));
    }

    public void setUserConfig_async(KK.AMD_UserManager_setUserConfig cb, KK.SetUserConfigRequest req, Ice.Current c) {
        KK.SetUserConfigResponse resp = new KK.SetUserConfigResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        if (u == null) {
            resp.retCode = Store.BAD_VOUCHER;
        } else {
            synchronized (store) {
                for (KK.UserConfig conf : req.userConfig) {
                    if (conf.configState == KK.EState.Valid) {
                        u.config.put(conf.configName, conf.configValue);
                    } else {
                        u.config.remove(conf.configName);
                    }
                }
                u.lastUpdate = System.currentTimeMillis();
                resp.lastUpdate = u.lastUpdate;
            }
        }
        cb.ice_response(resp);
    }

    public void modifyPassword_async(KK.AMD_UserManager_modifyPassword cb, KK.ModifyPwdRequest req, Ice.Current c) {
        KK.ModifyPwdResponse resp = new KK.ModifyPwdResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        synchronized (store) {
            if (u == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else if (!u.password.equals(req.passwordOld) && !Store.md5Upper(u.password).equalsIgnoreCase(req.passwordOld)) {
                resp.retCode = Store.WRONG_PASSWORD;
            } else {
                u.password = req.passwordNew;
            }
        }
        cb.ice_response(resp);
    }

    public void getUserBindDevices2_async(KK.AMD_UserManager_getUserBindDevices2 cb, KK.GetUserBindDevices2Request req, Ice.Current c) {
        KK.GetUserBindDevices2Response resp = new KK.GetUserBindDevices2Response();
        if (store.caller(req.userID, req.userVoucher) == null) {
            resp.retCode = Store.BAD_VOUCHER;
            cb.ice_response(Store.fill(resp));
            return;
        }
        List<KK.DeviceBindInfo> list = new ArrayList<KK.DeviceBindInfo>();
        synchronized (store) {
            for (Store.Device d : store.devices.values()) {
                if (d.users.contains(req.userID)) {
                    KK.DeviceBindInfo b = new KK.DeviceBindInfo();
                    b.deviceID = d.id;
                    b.macAddr = d.mac;
                    b.bindTime = d.bindTimes.containsKey(req.userID) ? d.bindTimes.get(req.userID) : 0;
                    list.add(b);
                }
            }
        }
        resp.deviceBindList = list.toArray(new KK.DeviceBindInfo[0]);
        cb.ice_response(Store.fill(resp));
    }

    /** Checks a user's password without logging in (e.g. to unlock the app). */
    public void userAuth_async(KK.AMD_UserManager_userAuth cb, KK.AuthRequest req, Ice.Current c) {
        KK.AuthResponse resp = new KK.AuthResponse();
        resp.retCode = store.checkPassword(req.user, req.password);
        if (resp.retCode == Store.OK) {
            resp.userID = store.userByLogin(req.user).id;
        }
        cb.ice_response(resp);
    }

    /**
     * The caller edits its own card: name, signature, icon, e-mail, phone, telephone, short number,
     * sex, region, position; user queries and contact sync hand the change out.
     */
    public void updateUserInfo6_async(KK.AMD_UserManager_updateUserInfo6 cb, KK.UpdateUserInfoRequest6 req, Ice.Current c) {
        KK.UpdateUserInfoResponse resp = new KK.UpdateUserInfoResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        synchronized (store) {
            if (u == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else if (req.summaryInfo == null || req.detailInfo == null || req.summaryInfo.userID != u.id) {
                resp.retCode = Store.NOT_FOUND;
            } else {
                u.name = req.summaryInfo.userName == null || req.summaryInfo.userName.isEmpty() ? u.name : req.summaryInfo.userName;
                u.signature = orEmpty(req.summaryInfo.signature);
                u.icon = orEmpty(req.summaryInfo.icon);
                u.email = orEmpty(req.detailInfo.email);
                u.phone = orEmpty(req.detailInfo.phone);
                u.telephone = orEmpty(req.detailInfo.telephone);
                u.shortNo = orEmpty(req.detailInfo.shortNo);
                u.region = orEmpty(req.detailInfo.region);
                u.sex = req.detailInfo.sex == null ? u.sex : req.detailInfo.sex;
                u.position = orEmpty(req.detailInfo.position);
                u.lastUpdate = System.currentTimeMillis();
                u.orgUpdate = store.nextOrgVersion();
                resp.lastUpdate = u.lastUpdate;
            }
        }
        cb.ice_response(resp);
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    public void setDeviceLang_async(KK.AMD_UserManager_setDeviceLang cb, KK.SetDeviceLangRequest req, Ice.Current c) {
        KK.SetDeviceLangResponse resp = new KK.SetDeviceLangResponse();
        synchronized (store) {
            Store.Device d = store.devices.get(req.deviceID);
            if (store.caller(req.userID, req.userVoucher) == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else if (d == null) {
                resp.retCode = Store.NOT_FOUND;
            } else {
                d.lang = req.lang;
            }
        }
        cb.ice_response(resp);
    }

    /** Each asked user's departments: the stand-in's users belong to one department. */
    public void queryUserDepartments_async(KK.AMD_UserManager_queryUserDepartments cb, KK.QueryUserDepartmentsRequest req, Ice.Current c) {
        KK.QueryUserDepartmentsResponse resp = new KK.QueryUserDepartmentsResponse();
        List<KK.UserDepartments> list = new ArrayList<KK.UserDepartments>();
        synchronized (store) {
            if (store.caller(req.userID, req.userVoucher) == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else {
                for (int id : req.userIDList) {
                    Store.User u = store.users.get(id);
                    if (u != null) {
                        list.add(new KK.UserDepartments(u.id, u.dept, new int[]{u.dept}));
                    }
                }
            }
        }
        resp.resultList = list.toArray(new KK.UserDepartments[0]);
        cb.ice_response(resp);
    }

    /** The caller, logged in on its phone, confirms the login of the PC client whose QR code it scanned. */
    public void QRCodeLogin_async(KK.AMD_UserManager_QRCodeLogin cb, KK.QRLoginRspRequest req, Ice.Current c) {
        Store.User u = store.caller(req.userID, req.userVoucher);
        int ret = u == null ? Store.BAD_VOUCHER : req.allowed != 1 ? Store.OK : store.account.confirm(true, req.QRString, u.id);
        cb.ice_response(new KK.QRLoginRspResponse(ret));
    }

    /** The caller confirms the web login whose QR code it scanned. */
    public void qrcodeBind_async(KK.AMD_UserManager_qrcodeBind cb, KK.QRCodeBindRequest req, Ice.Current c) {
        Store.User u = store.caller(req.userID, req.userVoucher);
        cb.ice_response(new KK.QRCodeBindResponse(u == null ? Store.BAD_VOUCHER : store.account.confirm(false, req.qrCode, u.id)));
    }

    /** Unbinds a device from a user: the caller itself, or another device of the caller. */
    public void unbindDevice_async(KK.AMD_UserManager_unbindDevice cb, KK.UnbindDeviceRequest req, Ice.Current c) {
        KK.UnbindDeviceResponse resp = new KK.UnbindDeviceResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        synchronized (store) {
            Store.Device d = store.devices.get(req.unbindDeviceID);
            int who = req.unbindUserID == 0 ? req.userID : req.unbindUserID;
            if (u == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else if (d == null || who != u.id || !d.users.remove(who)) {
                resp.retCode = Store.NOT_FOUND;
            }
        }
        cb.ice_response(resp);
    }
}
