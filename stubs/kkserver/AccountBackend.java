/*
 * Stand-in for the KK server's account back-ends: QR-code login, the SMS gateway and the QR codes
 * that PC clients and web pages show to be confirmed from a logged-in phone. State in memory:
 * - scan-code login (app-message ekp_wrapper/reqUserAuthToken.ajax, before login): a login QR code
 *   issued for a user (issueLoginCode; kkserver.Main prints one for each user, as the user's other
 *   client would show it) is exchanged once for an auth token of the user, which UserManager.login
 *   then takes in place of the password (the app sends it MD5-hashed like a password);
 * - SMS (sms/sendUserAuthSms.ajax, sms/checkUserAuthCode.ajax, before login): a code is kept for the
 *   phone number of a stored user and printed on the console (no SMS goes out); checking it answers
 *   the ids of the users with that number (903 wrong code, 904 expired, 801 no such user);
 * - PC and web QR codes (issuePcCode, issueWebCode; printed by kkserver.Main): UserManager.QRCodeLogin
 *   and UserManager.qrcodeBind mark the code's session authorised by the confirming user.
 */
package kkserver;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AccountBackend {
    /** How long a login token, an SMS code and a PC/web QR code hold, in seconds. */
    public static final int TOKEN_SECONDS = 300, SMS_SECONDS = 300, QR_SECONDS = 300;
    /** Answers the app names: 801 no user for the number, 903 wrong SMS code, 904 code expired, 340 QR code expired. */
    public static final int SMS_NO_USER = 801, SMS_WRONG_CODE = 903, SMS_EXPIRED = 904, QR_EXPIRED = 340;

    /** A code handed out: whose, and until when (ms). */
    private static final class Code {
        final int userID;
        final String value;
        final long until;
        /** For a PC/web QR code: the user who confirmed it, 0 while it waits. */
        int authorisedBy;

        Code(int userID, String value, long until) {
            this.userID = userID;
            this.value = value;
            this.until = until;
        }
    }

    private final Store store;
    private final SecureRandom random = new SecureRandom();
    /** Login QR code to the user it logs in. */
    private final Map<String, Code> loginCodes = new HashMap<String, Code>();
    /** Auth token (scan-code login) to its user. */
    private final Map<String, Code> tokens = new HashMap<String, Code>();
    /** Phone number to the SMS code last sent to it. */
    private final Map<String, Code> smsCodes = new HashMap<String, Code>();
    /** PC client QR codes (without their type "12") and web login QR codes (whole) to their state. */
    private final Map<String, Code> pcCodes = new HashMap<String, Code>();
    private final Map<String, Code> webCodes = new HashMap<String, Code>();

    public AccountBackend(Store store) {
        this.store = store;
    }

    private String random(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    private static long until(int seconds) {
        return System.currentTimeMillis() + seconds * 1000L;
    }

    /** A login QR code for the user (by login name), or null for an unknown user. */
    public synchronized String issueLoginCode(String login) {
        Store.User u = store.userByLogin(login);
        if (u == null) {
            return null;
        }
        String code = "KKLOGIN" + random(12);
        loginCodes.put(code, new Code(u.id, code, Long.MAX_VALUE));
        return code;
    }

    /** Whether password is the MD5 (upper-case hex, as the app sends it) of a live auth token of the user. */
    public synchronized boolean tokenMatches(int userID, String password) {
        for (Code t : tokens.values()) {
            if (t.userID == userID && t.until > System.currentTimeMillis() && Store.md5Upper(t.value).equalsIgnoreCase(password)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A QR code a PC client shows, with the type "12" the phone's scan result routes on
     * (QRCodeResultManager); ScanLoginPCActivity drops the type and confirms the rest.
     */
    public synchronized String issuePcCode() {
        String code = random(16);
        pcCodes.put(code, new Code(0, code, until(QR_SECONDS)));
        return "12" + code;
    }

    /** A QR code a web login page shows, of type "13"; ScanLoginActivity confirms it whole. */
    public synchronized String issueWebCode() {
        String code = "13" + random(16);
        webCodes.put(code, new Code(0, code, until(QR_SECONDS)));
        return code;
    }

    /** Who confirmed the PC or web QR code (as issued); 0 if nobody yet or unknown. */
    public synchronized int authorisedBy(String code) {
        Code c = code.startsWith("12") ? pcCodes.get(code.substring(2)) : webCodes.get(code);
        return c == null ? 0 : c.authorisedBy;
    }

    /** UserManager.QRCodeLogin / qrcodeBind: the user confirms a PC (web) code; OK, NOT_FOUND or QR_EXPIRED. */
    public synchronized int confirm(boolean pc, String code, int userID) {
        Code c = (pc ? pcCodes : webCodes).get(code == null ? "" : code);
        if (c == null) {
            return Store.NOT_FOUND;
        }
        if (c.until < System.currentTimeMillis()) {
            return QR_EXPIRED;
        }
        c.authorisedBy = userID;
        return Store.OK;
    }

    /** The SMS code last sent to the phone number, or null (for a test, as the phone would show it). */
    public synchronized String smsCode(String phone) {
        Code c = smsCodes.get(phone);
        return c == null ? null : c.value;
    }

    /** The JSON answer of a before-login account request, or null for a URL not served here. */
    public String answer(String url, byte[] body) {
        if (!"ekp_wrapper/reqUserAuthToken.ajax".equals(url) && !"sms/sendUserAuthSms.ajax".equals(url)
                && !"sms/checkUserAuthCode.ajax".equals(url)) {
            return null;
        }
        Map<String, Object> in;
        try {
            in = new AppMessageI.Json(body == null ? "" : new String(body, StandardCharsets.UTF_8)).object();
        } catch (RuntimeException e) {
            return json(400, "bad request: " + e.getMessage(), null);
        }
        synchronized (this) {
            if (url.equals("ekp_wrapper/reqUserAuthToken.ajax")) {
                Code c = loginCodes.remove(String.valueOf(in.get("code")));
                if (c == null) {
                    return json(Store.NOT_FOUND, "unknown login code", null);
                }
                Code token = new Code(c.userID, random(32), until(TOKEN_SECONDS));
                tokens.put(token.value, token);
                Map<String, Object> out = new LinkedHashMap<String, Object>();
                out.put("loginName", store.users.get(c.userID).login);
                out.put("authToken", token.value);
                out.put("expireTime", String.valueOf(token.until / 1000));
                return json(Store.OK, "", out);
            }
            String phone = String.valueOf(in.get("phone"));
            List<Object> ids = new ArrayList<Object>();
            synchronized (store) {
                for (Store.User u : store.users.values()) {
                    if (u.phone.replace(" ", "").equals(phone)) {
                        ids.add((long) u.id);
                    }
                }
            }
            if (ids.isEmpty()) {
                return json(SMS_NO_USER, "no user with this phone number", null);
            }
            if (url.equals("sms/sendUserAuthSms.ajax")) {
                Code c = new Code(0, random(6), until(SMS_SECONDS));
                smsCodes.put(phone, c);
                System.out.println("kkserver: SMS code for " + phone + ": " + c.value);
                return json(Store.OK, "", null);
            }
            Code c = smsCodes.get(phone);
            if (c == null || !c.value.equals(in.get("authCode"))) {
                return json(SMS_WRONG_CODE, "wrong code", null);
            }
            if (c.until < System.currentTimeMillis()) {
                return json(SMS_EXPIRED, "code expired", null);
            }
            smsCodes.remove(phone);
            Map<String, Object> out = new LinkedHashMap<String, Object>();
            out.put("userIDList", ids);
            return json(Store.OK, "", out);
        }
    }

    /** {"retCode":..,"error":..} with the fields of top (the account answers carry them at the top level). */
    private static String json(int retCode, String error, Map<String, Object> top) {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put("retCode", (long) retCode);
        out.put("error", error);
        if (top != null) {
            out.putAll(top);
        }
        StringBuilder sb = new StringBuilder();
        AppMessageI.Json.write(out, sb);
        return sb.toString();
    }
}
