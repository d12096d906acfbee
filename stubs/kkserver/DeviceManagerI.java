/*
 * Stand-in for the KK device service (KK.DeviceManager): registering a device (with a generated
 * RSA key and a device certificate whose subject carries "@@<mac>@@", as SafeTool.getCertMac
 * reads it), activation codes and registering with one, binding devices to users, device state
 * (lock/erase), keep-alive and the push token, all kept in the stand-in's store.
 */
package kkserver;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class DeviceManagerI extends Unserved.DeviceManager {
    public static final int CODE_VALID_SECONDS = 600;
    /** Activation codes: no staff member with that number (what DeviceAuthorization tells). */
    public static final int NO_STAFF = 307;
    private final Store store;

    public DeviceManagerI(Store store) {
        this.store = store;
    }

    /** A new device with its key pair; returns {deviceID} and fills key and cert. */
    private Store.Device register(String mac, byte[][] keyAndCert) throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(1024);
        KeyPair pair = gen.generateKeyPair();
        Store.Device d = new Store.Device();
        d.id = store.newID();
        d.mac = mac == null ? "" : mac;
        d.publicKey = pair.getPublic();
        synchronized (store) {
            store.devices.put(d.id, d);
        }
        keyAndCert[0] = pair.getPrivate().getEncoded();
        keyAndCert[1] = certificate(pair, "kkdevice@@" + d.mac + "@@" + d.id, d.id);
        return d;
    }

    public void registerDevice_async(KK.AMD_DeviceManager_registerDevice cb, KK.RegisterDeviceRequest req, Ice.Current c) {
        KK.RegisterDeviceResponse resp = new KK.RegisterDeviceResponse();
        if (req.corpID != store.corpID) {
            resp.retCode = Store.NOT_FOUND;
        } else {
            try {
                byte[][] kc = new byte[2][];
                resp.deviceID = register(req.macAddr, kc).id;
                resp.privateKey = kc[0];
                resp.deviceCert = kc[1];
            } catch (Exception e) {
                cb.ice_exception(new KK.KKException(-1, "cannot make device key: " + e));
                return;
            }
        }
        cb.ice_response(resp);
    }

    public void registerDeviceAndBind_async(KK.AMD_DeviceManager_registerDeviceAndBind cb, KK.RegisterDeviceAndBindRequest req, Ice.Current c) {
        KK.RegisterDeviceAndBindResponse resp = new KK.RegisterDeviceAndBindResponse();
        Store.User u = store.userByLogin(req.loginName);
        if (req.corpID != store.corpID) {
            resp.retCode = Store.NOT_FOUND;
        } else if (u == null) {
            resp.retCode = Store.NO_USER;
        } else {
            try {
                byte[][] kc = new byte[2][];
                Store.Device d = register(req.macAddr, kc);
                synchronized (store) {
                    d.bind(u.id);
                }
                resp.deviceID = d.id;
                resp.privateKey = kc[0];
                resp.deviceCert = kc[1];
            } catch (Exception e) {
                cb.ice_exception(new KK.KKException(-1, "cannot make device key: " + e));
                return;
            }
        }
        cb.ice_response(resp);
    }

    /** No mail or SMS goes out from the stand-in: the code is kept and printed on its console (307: no such staff member). */
    public void applyActiveCode_async(KK.AMD_DeviceManager_applyActiveCode cb, KK.ApplyActiveCodeRequest req, Ice.Current c) {
        KK.ApplyActiveCodeResponse resp = new KK.ApplyActiveCodeResponse();
        Store.User u = store.userByLogin(req.staffNo);
        resp.sendMode = KK.ActiveCodeSendMode.SendThruEmail;
        if (req.corpID != store.corpID || u == null) {
            resp.retCode = u == null ? NO_STAFF : Store.NOT_FOUND;
        } else {
            String code = String.format("%06d", new java.security.SecureRandom().nextInt(1000000));
            synchronized (store) {
                store.activeCodes.put(u.login, code);
                store.activeCodeTimes.put(u.login, System.currentTimeMillis());
            }
            store.note("active code for " + u.login + ": " + code);
            System.out.println("kkserver: activation code for " + u.login + " (" + u.email + "): " + code);
            resp.sendAddr = u.email;
            resp.validSecond = CODE_VALID_SECONDS;
        }
        cb.ice_response(Store.fill(resp));
    }

    /**
     * Registers the device with the activation code applyActiveCode handed out for the staff member
     * and binds it to the staff member: 307 no such staff member, 207 no code applied for, 208 the
     * code expired, 209 a wrong code (the codes DeviceAuthorization shows); the code is used up.
     */
    public void expRegisterDevice_async(KK.AMD_DeviceManager_expRegisterDevice cb, KK.ExpRegisterDeviceRequest req, Ice.Current c) {
        KK.ExpRegisterDeviceResponse resp = new KK.ExpRegisterDeviceResponse();
        Store.User u = store.userByLogin(req.staffNo);
        synchronized (store) {
            String code = u == null ? null : store.activeCodes.get(u.login);
            if (req.corpID != store.corpID) {
                resp.retCode = Store.NOT_FOUND;
            } else if (u == null) {
                resp.retCode = NO_STAFF;
            } else if (code == null) {
                resp.retCode = 207;
            } else if (store.activeCodeTimes.get(u.login) + CODE_VALID_SECONDS * 1000L < System.currentTimeMillis()) {
                resp.retCode = 208;
            } else if (!code.equals(req.activeCode)) {
                resp.retCode = 209;
            } else {
                store.activeCodes.remove(u.login);
            }
        }
        if (resp.retCode == Store.OK) {
            try {
                byte[][] kc = new byte[2][];
                Store.Device d = register(req.macAddr, kc);
                synchronized (store) {
                    d.bind(u.id);
                }
                resp.deviceID = d.id;
                resp.privateKey = kc[0];
                resp.deviceCert = kc[1];
            } catch (Exception e) {
                cb.ice_exception(new KK.KKException(-1, "cannot make device key: " + e));
                return;
            }
        }
        cb.ice_response(resp);
    }

    public void bindDevice2User_async(KK.AMD_DeviceManager_bindDevice2User cb, KK.BindDevice2UserRequest req, Ice.Current c) {
        KK.BindDevice2UserResponse resp = new KK.BindDevice2UserResponse();
        synchronized (store) {
            Store.Device d = store.devices.get(req.deviceID);
            if (d == null) {
                resp.retCode = Store.NOT_FOUND;
            } else {
                for (int id : req.userIDList) {
                    if (store.users.containsKey(id)) {
                        d.bind(id);
                    }
                }
            }
        }
        cb.ice_response(resp);
    }

    public void getDeviceBindUsers_async(KK.AMD_DeviceManager_getDeviceBindUsers cb, KK.GetDeviceBindUsersRequest req, Ice.Current c) {
        KK.GetDeviceBindUsersResponse resp = new KK.GetDeviceBindUsersResponse();
        synchronized (store) {
            Store.Device d = store.devices.get(req.deviceID);
            resp.retCode = d == null ? Store.NOT_FOUND : Store.OK;
            resp.userIDList = d == null ? new int[0] : Store.ints(d.users);
        }
        cb.ice_response(resp);
    }

    public void getDeviceState6_async(KK.AMD_DeviceManager_getDeviceState6 cb, KK.GetDeviceState6Request req, Ice.Current c) {
        KK.GetDeviceState6Response resp = new KK.GetDeviceState6Response();
        resp.ext = new HashMap<String, String>();
        synchronized (store) {
            Store.Device d = store.devices.get(req.deviceID);
            if (d == null) {
                resp.retCode = Store.NOT_FOUND;
            } else {
                resp.deviceState = d.state;
                resp.eraseBit = d.eraseBits;
                Store.Client cl = store.clients.get(c.con);
                resp.userID = cl == null ? 0 : cl.userID;
                resp.ext.put("CorpInfoVersion", String.valueOf(store.corpInfoVersion));
                resp.ext.put("CorpConfigVersion", String.valueOf(store.corpConfigVersion));
                if (c.con != null && c.con.getInfo() instanceof Ice.IPConnectionInfo) {
                    resp.ext.put("ip", ((Ice.IPConnectionInfo) c.con.getInfo()).remoteAddress);
                }
            }
        }
        cb.ice_response(resp);
    }

    public void setDeviceState6_async(KK.AMD_DeviceManager_setDeviceState6 cb, KK.SetDeviceEraseBitRequest req, Ice.Current c) {
        KK.SetDeviceEraseBitResponse resp = new KK.SetDeviceEraseBitResponse();
        resp.ext = new HashMap<String, String>();
        synchronized (store) {
            Store.Device d = store.devices.get(req.deviceID);
            if (d == null) {
                resp.retCode = Store.NOT_FOUND;
            } else {
                d.eraseBits = req.eraseBit == null ? new int[0] : req.eraseBit;
            }
        }
        cb.ice_response(resp);
    }

    public void getDeviceInfo_async(KK.AMD_DeviceManager_getDeviceInfo cb, KK.GetDeviceInfoRequest req, Ice.Current c) {
        KK.GetDeviceInfoResponse resp = new KK.GetDeviceInfoResponse();
        resp.ext = new HashMap<String, String>();
        synchronized (store) {
            Store.Device d = store.devices.get(req.deviceID);
            if (d == null) {
                resp.retCode = Store.NOT_FOUND;
            } else {
                resp.device = new KK.DeviceInfo();
                resp.device.deviceID = d.id;
                resp.device.macAddr = d.mac;
                resp.ext.put("state", d.state);
            }
        }
        cb.ice_response(Store.fill(resp));
    }

    public void keepAlive_async(KK.AMD_DeviceManager_keepAlive cb, KK.KeepAliveRequest req, Ice.Current c) {
        synchronized (store) {
            cb.ice_response(new KK.KeepAliveResponse(store.devices.containsKey(req.deviceID) ? Store.OK : Store.NOT_FOUND));
        }
    }

    public void setApnsToken_async(KK.AMD_DeviceManager_setApnsToken cb, KK.SetApnsTokenRequest req, Ice.Current c) {
        KK.SetApnsTokenResponse resp = new KK.SetApnsTokenResponse();
        synchronized (store) {
            Store.Device d = store.devices.get(req.deviceID);
            if (d == null) {
                resp.retCode = Store.NOT_FOUND;
            } else {
                d.apnsToken = req.apnsToken;
            }
        }
        cb.ice_response(resp);
    }

    /**
     * Checks the Signature the app puts in its command-session context: SHA1withRSA over
     * deviceID + mac (from the device certificate), Base64, made with the device's private key.
     */
    public static boolean verify(Store.Device d, String signature) {
        if (d == null || d.publicKey == null || signature == null) {
            return false;
        }
        try {
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(d.publicKey);
            sig.update((d.id + d.mac).getBytes("UTF-8"));
            return sig.verify(java.util.Base64.getMimeDecoder().decode(signature));
        } catch (Exception e) {
            return false;
        }
    }

    // --- a minimal self-signed X.509 (v1) certificate, DER-encoded by hand ---

    static byte[] certificate(KeyPair pair, String commonName, long serial) throws Exception {
        byte[] sha1Rsa = der(0x30, cat(der(0x06, new byte[]{0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 0x01, 0x01, 0x05}), new byte[]{0x05, 0x00}));
        byte[] name = der(0x30, der(0x31, der(0x30, cat(der(0x06, new byte[]{0x55, 0x04, 0x03}), der(0x0c, commonName.getBytes("UTF-8"))))));
        SimpleDateFormat utc = new SimpleDateFormat("yyMMddHHmmss'Z'");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis();
        byte[] validity = der(0x30, cat(der(0x17, utc.format(new Date(now - 86400000L)).getBytes("US-ASCII")),
                der(0x17, utc.format(new Date(now + 10L * 365 * 86400000L)).getBytes("US-ASCII"))));
        byte[] tbs = der(0x30, cat(der(0x02, BigInteger.valueOf(serial).toByteArray()), sha1Rsa, name, validity, name,
                pair.getPublic().getEncoded()));
        Signature sig = Signature.getInstance("SHA1withRSA");
        sig.initSign(pair.getPrivate());
        sig.update(tbs);
        return der(0x30, cat(tbs, sha1Rsa, der(0x03, cat(new byte[]{0}, sig.sign()))));
    }

    private static byte[] der(int tag, byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        int n = body.length;
        if (n < 0x80) {
            out.write(n);
        } else if (n < 0x100) {
            out.write(0x81);
            out.write(n);
        } else {
            out.write(0x82);
            out.write(n >> 8);
            out.write(n & 0xff);
        }
        out.write(body, 0, n);
        return out.toByteArray();
    }

    private static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.write(p, 0, p.length);
        }
        return out.toByteArray();
    }
}
