/*
 * Stand-in for the KK server's data store: the corp, its departments, users, groups, devices,
 * message sessions and uploaded files, held in memory and seeded from seed.properties.
 */
package kkserver;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

/** All state of the stand-in; every servant answers from here. Methods synchronise on the store. */
public class Store {
    /** Login answers the client code knows (UserManager.getStateChangeReasonFromErrorCode). */
    public static final int OK = 0, NO_USER = 301, WRONG_PASSWORD = 310, BAD_VOUCHER = 101, NOT_FOUND = 404;
    /** Session types as KK.EMessageSessionType values. */
    public static final int P2P = 0, GROUP = 1, BROADCAST = 4, APP = 5;

    public static class User {
        public int id, dept;
        public String login, password, name, email, phone, position;
        /** What the user's own card edits besides (updateUserInfo6). */
        public String signature = "", telephone = "", shortNo = "", region = "", icon = "";
        public KK.EUserSex sex = KK.EUserSex.UnKnown;
        public KK.EPresence presence = KK.EPresence.Offline;
        public final Map<String, String> config = new TreeMap<String, String>();
        public final Set<String> vouchers = new LinkedHashSet<String>();
        /** Personal contacts: user IDs and group IDs. */
        public final Set<Integer> contactUsers = new LinkedHashSet<Integer>();
        public final Set<Integer> contactGroups = new LinkedHashSet<Integer>();
        public long lastUpdate = 1;
        /** The organisation version at which the user last changed (orgVersion). */
        public int orgUpdate;
    }

    public static class Dept {
        /** orgUpdate: the organisation version at which the department last changed. */
        public int id, parent, orgUpdate;
        /** The department category the directory lists it under (deptcat.<id>), "" for none. */
        public String name, category = "";
    }

    public static class Group {
        public int id, creator, sessionID;
        public String name, bulletin = "", desc = "";
        public final Set<Integer> members = new LinkedHashSet<Integer>();
        public final Set<Integer> admins = new LinkedHashSet<Integer>();
        public long lastUpdate = 1;
        /** Group or discussion; the config flags as the app writes them ("1.." needs approval); business group (subType 1) info. */
        public KK.EGroupType type = KK.EGroupType.UserGroup;
        public String config = "";
        public int subType;
        public KK.GroupBizInfo biz;
    }

    public static class Device {
        public int id;
        public String mac, apnsToken, state = "N";
        /** The language the device shows (UserManager.setDeviceLang: 1 zh_cn, 2 en, 3 zh_hk), 0 if never set. */
        public int lang;
        public java.security.PublicKey publicKey;
        public int[] eraseBits = new int[0];
        public final Set<Integer> users = new LinkedHashSet<Integer>();
        /** When each bound user was bound (seconds). */
        public final Map<Integer, Integer> bindTimes = new HashMap<Integer, Integer>();

        /** Binds the user to the device, noting when. */
        public void bind(int user) {
            if (users.add(user)) {
                bindTimes.put(user, (int) (System.currentTimeMillis() / 1000));
            }
        }
    }

    public static class Session {
        public int id, type, typeID, creator;
        public long activeTime;
        public final List<KK.SessionMessage6e> messages = new ArrayList<KK.SessionMessage6e>();
        public final Map<Integer, Integer> readIndex = new HashMap<Integer, Integer>();
        /** Per user: when the session was put on top, and whether its notifications are off. */
        public final Map<Integer, Long> topTime = new HashMap<Integer, Long>();
        public final Set<Integer> muted = new LinkedHashSet<Integer>();
        /** Per user: the session config (setSessionConfig; "D" at position 0: deleted from the list). */
        public final Map<Integer, String> config = new HashMap<Integer, String>();
    }

    /** One client connection (a router session): who is on it and where its callbacks go. */
    public static class Client {
        public Ice.Connection con;
        public String category, type;
        public int deviceID, userID;
        public KK.DeviceCallbackPrx callback;
    }

    /** A file being uploaded or read back through ResourceTransfer. */
    public static class Transfer {
        public int id;
        public long total;
        public String uri;
        public ByteArrayOutputStream data = new ByteArrayOutputStream();
    }

    public final Properties seed;
    public final int corpID;
    public final String corpCode, corpName, corpNameEN;
    public long corpUrlVersion = 1, corpConfigVersion = 1, corpInfoVersion = 1;
    public final Map<String, String> corpConfig = new TreeMap<String, String>();
    public final Map<Integer, User> users = new TreeMap<Integer, User>();
    public final Map<Integer, Dept> depts = new TreeMap<Integer, Dept>();
    public final Map<Integer, Group> groups = new TreeMap<Integer, Group>();
    public final Map<Integer, Device> devices = new TreeMap<Integer, Device>();
    public final Map<Integer, Session> sessions = new TreeMap<Integer, Session>();
    public final Map<Ice.Connection, Client> clients = new IdentityHashMap<Ice.Connection, Client>();
    public final Map<Integer, Transfer> transfers = new HashMap<Integer, Transfer>();
    public final Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
    /** Device activation codes handed out by applyActiveCode: staff login name to code. */
    public final Map<String, String> activeCodes = new HashMap<String, String>();
    /** When each activation code was handed out (ms), by staff login name. */
    public final Map<String, Long> activeCodeTimes = new HashMap<String, Long>();
    /** Scan-code login, SMS codes, PC and web QR codes (AccountBackend). */
    public final AccountBackend account = new AccountBackend(this);
    public final List<String> notes = new ArrayList<String>();
    /** Application messages waiting for a user (AppMessageManager offline messages). */
    public final Map<Integer, List<KK.AppMessage>> appMessages = new HashMap<Integer, List<KK.AppMessage>>();
    /** System notifications of each user (SystemStat; group join requests and their answers). */
    public final Map<Integer, List<KK.SysNotify>> sysNotifies = new HashMap<Integer, List<KK.SysNotify>>();
    /** Read receipts: message ID to the users who reported it read, with when (sendMessageReport, readBroadcast). */
    public final Map<Integer, Map<Integer, Long>> reports = new HashMap<Integer, Map<Integer, Long>>();
    /** Broadcasts by message ID (BroadcastMessage.sendBroadcast6e): the request as sent. */
    public final Map<Integer, KK.SendBroadcast6eRequest> broadcasts = new HashMap<Integer, KK.SendBroadcast6eRequest>();
    /** Where clients reach the channel server (filled in by Server once the adapter listens). */
    public String host = "127.0.0.1";
    public int port, sslPort, callbackPort, httpPort;
    /**
     * Version of the organisation data (contact sync): the time of its last change in seconds,
     * so a restarted stand-in is never behind the version a client already holds; the app reads
     * it as an int.
     */
    public int orgVersion = (int) (System.currentTimeMillis() / 1000);

    private int nextID = 100000;
    private final SecureRandom random = new SecureRandom();

    public Store(Properties seed) {
        this.seed = seed;
        corpID = Integer.parseInt(seed.getProperty("corp.id", "1"));
        corpCode = seed.getProperty("corp.code", "");
        corpName = seed.getProperty("corp.name", "");
        corpNameEN = seed.getProperty("corp.nameEN", corpName);
        for (String key : seed.stringPropertyNames()) {
            String[] v = seed.getProperty(key).split("\\|", -1);
            if (key.startsWith("config.")) {
                corpConfig.put(key.substring(7), seed.getProperty(key));
            } else if (key.startsWith("dept.")) {
                Dept d = new Dept();
                d.id = Integer.parseInt(key.substring(5));
                d.name = v[0];
                d.parent = Integer.parseInt(v[1]);
                d.category = v.length > 2 ? v[2] : "";
                d.orgUpdate = orgVersion;
                depts.put(d.id, d);
            } else if (key.startsWith("user.")) {
                User u = new User();
                u.id = Integer.parseInt(key.substring(5));
                u.login = v[0];
                u.password = v[1];
                u.name = v[2];
                u.dept = Integer.parseInt(v[3]);
                u.email = v.length > 4 ? v[4] : "";
                u.phone = v.length > 5 ? v[5] : "";
                u.position = v.length > 6 ? v[6] : "";
                u.orgUpdate = orgVersion;
                users.put(u.id, u);
            }
        }
        for (String key : seed.stringPropertyNames()) {
            if (key.startsWith("group.")) {
                String[] v = seed.getProperty(key).split("\\|", -1);
                List<Integer> members = new ArrayList<Integer>();
                for (String m : v[2].split(",")) {
                    members.add(Integer.valueOf(m.trim()));
                }
                Group g = newGroup(Integer.parseInt(key.substring(6)), v[0], Integer.parseInt(v[1]), members);
                g.config = v.length > 3 ? v[3] : "";
            }
        }
        TodoBackend.post(this);
    }

    /** Reads the seed from a file path, or from the class path resource kkserver/seed.properties. */
    public static Store load(String path) throws IOException {
        Properties p = new Properties();
        InputStream in = path != null && new java.io.File(path).isFile() ? new FileInputStream(path)
                : Store.class.getResourceAsStream("seed.properties");
        if (in == null) {
            throw new IOException("seed not found: " + path);
        }
        try {
            p.load(new java.io.InputStreamReader(in, "UTF-8"));
        } finally {
            in.close();
        }
        return new Store(p);
    }

    /** The organisation changed: its next version (call with the store locked). */
    public int nextOrgVersion() {
        orgVersion = Math.max(orgVersion + 1, (int) (System.currentTimeMillis() / 1000));
        return orgVersion;
    }

    public synchronized int newID() {
        return ++nextID;
    }

    public synchronized void note(String what) {
        notes.add(what);
    }

    public static String md5Upper(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder b = new StringBuilder();
            for (byte x : d) {
                b.append(String.format("%02X", x & 0xff));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        if (b != null) {
            for (byte x : b) {
                s.append(String.format("%02x", x & 0xff));
            }
        }
        return s.toString();
    }

    public synchronized User userByLogin(String login) {
        String name = login == null ? "" : login.trim();
        int at = name.indexOf('@');
        if (at > 0 && !users.isEmpty()) {
            // "name@domain" as the client builds it in login mode 3
            String plain = name.substring(0, at);
            for (User u : users.values()) {
                if (u.login.equalsIgnoreCase(name)) {
                    return u;
                }
            }
            name = plain;
        }
        for (User u : users.values()) {
            if (u.login.equalsIgnoreCase(name)) {
                return u;
            }
        }
        return null;
    }

    /**
     * Checks a login: the client sends the password MD5-hashed in upper-case hex (corp auth type
     * LocalAuth); after a scan-code login it sends the auth token so. Returns OK with the voucher put in voucherOut[0], else NO_USER or WRONG_PASSWORD.
     */
    public synchronized int checkPassword(String login, String password) {
        User u = userByLogin(login);
        if (u == null) {
            return NO_USER;
        }
        return password != null && (md5Upper(u.password).equalsIgnoreCase(password) || account.tokenMatches(u.id, password)) ? OK : WRONG_PASSWORD;
    }

    public synchronized int login(String login, String password, Ice.Connection con, int deviceID, byte[][] voucherOut) {
        int checked = checkPassword(login, password);
        if (checked != OK) {
            return checked;
        }
        User u = userByLogin(login);
        byte[] voucher = new byte[16];
        random.nextBytes(voucher);
        u.vouchers.add(hex(voucher));
        u.presence = KK.EPresence.Online;
        Client c = client(con);
        c.userID = u.id;
        if (deviceID != 0) {
            c.deviceID = deviceID;
            Device d = devices.get(deviceID);
            if (d != null) {
                d.bind(u.id);
            }
        }
        voucherOut[0] = voucher;
        return OK;
    }

    public synchronized void logout(int userID, byte[] voucher, Ice.Connection con) {
        User u = users.get(userID);
        if (u != null) {
            u.vouchers.remove(hex(voucher));
            if (u.vouchers.isEmpty()) {
                u.presence = KK.EPresence.Offline;
            }
        }
        Client c = clients.get(con);
        if (c != null && c.userID == userID) {
            c.userID = 0;
        }
    }

    /** The user a request speaks for, or null when its voucher was not handed out at login. */
    public synchronized User caller(int userID, byte[] voucher) {
        User u = users.get(userID);
        return u != null && u.vouchers.contains(hex(voucher)) ? u : null;
    }

    public synchronized Client client(Ice.Connection con) {
        Client c = clients.get(con);
        if (c == null) {
            c = new Client();
            c.con = con;
            clients.put(con, c);
        }
        return c;
    }

    public synchronized Group newGroup(int id, String name, int creator, List<Integer> members) {
        Group g = new Group();
        g.id = id == 0 ? newID() : id;
        g.name = name;
        g.creator = creator;
        g.members.add(creator);
        g.members.addAll(members);
        g.admins.add(creator);
        Session s = new Session();
        s.id = newID();
        s.type = GROUP;
        s.typeID = g.id;
        s.creator = creator;
        sessions.put(s.id, s);
        g.sessionID = s.id;
        groups.put(g.id, g);
        return g;
    }

    /** The P2P session between two users, made on first use; typeID is the other party of the creator. */
    public synchronized Session p2pSession(int from, int to) {
        for (Session s : sessions.values()) {
            if (s.type == P2P && ((s.creator == from && s.typeID == to) || (s.creator == to && s.typeID == from))) {
                return s;
            }
        }
        Session s = new Session();
        s.id = newID();
        s.type = P2P;
        s.creator = from;
        s.typeID = to;
        sessions.put(s.id, s);
        return s;
    }

    /** The users who see a session. */
    public synchronized Set<Integer> members(Session s) {
        Set<Integer> m = new LinkedHashSet<Integer>();
        if (s.type == P2P) {
            m.add(s.creator);
            m.add(s.typeID);
        } else if (s.type == BROADCAST) {
            m.add(s.typeID);
        } else if (s.type == APP) {
            m.add(s.creator);  // an app's session with one user: typeID the app, creator the user
        } else {
            Group g = groups.get(s.typeID);
            if (g != null) {
                m.addAll(g.members);
            }
        }
        return m;
    }

    /**
     * Stores a message from sender in session s: gives it a message ID, the next index of the
     * session and the send time (in seconds, as the app reads it), and returns the stored copy.
     */
    public synchronized KK.SessionMessage6e post(Session s, User sender, int deviceID, KK.SessionMessage6e in) {
        KK.SessionMessage6e m = (KK.SessionMessage6e) in.clone();
        m.msgID = newID();
        m.msgIdx = s.messages.size() + 1;
        m.sessionID = s.id;
        m.sessionType = s.type;
        m.sender = sender.id;
        m.senderName = sender.name;
        m.senderNameEN = sender.name;
        m.senderNameTC = sender.name;
        m.senderDepartment = sender.dept;
        m.deviceID = deviceID;
        m.sendTime = System.currentTimeMillis() / 1000;
        s.messages.add(m);
        s.activeTime = m.sendTime;
        s.readIndex.put(sender.id, m.msgIdx);
        for (Map.Entry<Integer, String> e : s.config.entrySet()) {
            if (e.getValue().startsWith("D")) {
                e.setValue("0" + e.getValue().substring(1));  // a new message brings a deleted session back
            }
        }
        return m;
    }

    /** Callbacks of every connection where one of the users is logged in. */
    public synchronized List<KK.DeviceCallbackPrx> callbacks(Set<Integer> userIDs, Ice.Connection except) {
        List<KK.DeviceCallbackPrx> out = new ArrayList<KK.DeviceCallbackPrx>();
        for (Client c : clients.values()) {
            if (c.callback != null && c.con != except && userIDs.contains(c.userID)) {
                out.add(c.callback);
            }
        }
        return out;
    }

    public synchronized List<Session> sessionsOf(int userID) {
        List<Session> out = new ArrayList<Session>();
        for (Session s : sessions.values()) {
            if (members(s).contains(userID) && (s.type != P2P || !s.messages.isEmpty())) {
                out.add(s);
            }
        }
        return out;
    }

    /**
     * Gives every null struct or enum field of a KK struct (recursively) its default, so the
     * generated __write, which calls member.__write directly, can marshal a partly filled answer.
     */
    public static <T> T fill(T o) {
        if (o == null) {
            return null;
        }
        for (Field f : o.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            Class<?> t = f.getType();
            try {
                Object v = f.get(o);
                if (t.isEnum()) {
                    if (v == null) {
                        f.set(o, t.getEnumConstants()[0]);
                    }
                } else if (t.getName().startsWith("KK.") && !t.isArray()) {
                    if (v == null) {
                        v = t.getConstructor().newInstance();
                        f.set(o, v);
                    }
                    fill(v);
                } else if (t.isArray() && t.getComponentType().getName().startsWith("KK.")) {
                    if (v != null) {
                        for (Object e : (Object[]) v) {
                            fill(e);
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot fill " + f, e);
            }
        }
        return o;
    }

    static int[] ints(java.util.Collection<Integer> c) {
        int[] a = new int[c.size()];
        int i = 0;
        for (Integer x : c) {
            a[i++] = x;
        }
        return a;
    }

    static boolean contains(int[] a, int x) {
        if (a != null) {
            for (int v : a) {
                if (v == x) {
                    return true;
                }
            }
        }
        return false;
    }
}
