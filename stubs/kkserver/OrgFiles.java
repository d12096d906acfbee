/*
 * Stand-in for the KK organisation-data file server: builds the contact-sync package the app's
 * ContactSyncHelper downloads (a zip of desc.json, depts.json, users.json, relations.json, one JSON
 * object a line, encrypted AES-256-CBC with the corp config kk_config_org_user_file_key/_iv) from
 * the stand-in's store, and serves it over HTTP on 127.0.0.1: the whole organisation at
 * /org/<version>.dat, what changed after an earlier version at /org/<earlier>-<version>.dat. The same
 * HTTP server is the corp web server's stand-in for serverj/getClientIP.ajax (the caller's
 * address, as DeviceManager.getClientIpFromHttp reads it); the corp config
 * kk_config_webserver_http_url points at it unless the seed names another, and so does
 * kk_sysconfig_tel_meeting_url (the phone-meeting service, TelMeeting). Emoji package preview pages
 * are served here too (MessageSessionMoreI.registerPreview).
 */
package kkserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class OrgFiles {
    /** Full package and the changes since a version (the app's DescJSON.type 1 and 2). */
    public static final int FULL = 1, INCREMENT = 2;

    private final Store store;
    private HttpServer http;

    public OrgFiles(Store store) {
        this.store = store;
    }

    /** Starts the HTTP side on host:port (0: any free port) and returns the bound port. */
    public int start(String host, int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.createContext("/org/", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                String name = ex.getRequestURI().getPath().substring("/org/".length());
                byte[] body = null;
                synchronized (store) {
                    int since = name.matches("\\d+-\\d+\\.dat") ? Integer.parseInt(name.substring(0, name.indexOf('-'))) : 0;
                    if (name.equals((since > 0 ? since + "-" : "") + store.orgVersion + ".dat") && since < store.orgVersion) {
                        try {
                            body = encrypt(zip(since));
                            int[] n = counts(store, since);
                            store.note("org package " + name + " served: " + n[0] + " departments, " + n[1] + " users");
                        } catch (Exception e) {
                            store.note("org package failed: " + e);
                        }
                    }
                }
                ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                if (body != null) {
                    OutputStream out = ex.getResponseBody();
                    out.write(body);
                    out.close();
                }
                ex.close();
            }
        });
        http.createContext("/serverj/getClientIP.ajax", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                byte[] body = ("{\"retCode\":0,\"ip\":" + q(ex.getRemoteAddress().getAddress().getHostAddress()) + "}")
                        .getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                ex.sendResponseHeaders(200, body.length);
                OutputStream out = ex.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        ReaderFiles.register(http, store);
        MessageSessionMoreI.registerPreview(http, store);
        TelMeeting.register(http, store);
        http.start();
        int bound = http.getAddress().getPort();
        synchronized (store) {
            store.httpPort = bound;
            if (!store.corpConfig.containsKey("kk_config_webserver_http_url")) {
                store.corpConfig.put("kk_config_webserver_http_url", "http://" + host + ":" + bound + "/");
            }
            if (!store.corpConfig.containsKey("kk_sysconfig_tel_meeting_url")) {
                store.corpConfig.put("kk_sysconfig_tel_meeting_url", "http://" + host + ":" + bound + TelMeeting.PATH);
            }
        }
        return bound;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    /** Where the app downloads the current package: the changes since version since, or all for 0. */
    public static String url(Store store, int since) {
        return "http://" + store.host + ":" + store.httpPort + "/org/" + (since > 0 ? since + "-" : "") + store.orgVersion + ".dat";
    }

    /** How many departments and users the package since that version holds. Call with the store locked. */
    static int[] counts(Store store, int since) {
        int[] n = new int[2];
        for (Store.Dept d : store.depts.values()) {
            n[0] += d.orgUpdate > since ? 1 : 0;
        }
        for (Store.User u : store.users.values()) {
            n[1] += u.orgUpdate > since ? 1 : 0;
        }
        return n;
    }

    /** s as a JSON string (null as ""). */
    static String q(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char ch : (s == null ? "" : s).toCharArray()) {
            if (ch == '"' || ch == '\\') {
                b.append('\\').append(ch);
            } else if (ch < 0x20) {
                b.append(String.format("\\u%04x", (int) ch));
            } else {
                b.append(ch);
            }
        }
        return b.append('"').toString();
    }

    /** The package content: departments and users changed after version since (0: all). Call with the store locked. */
    byte[] zip(int since) throws IOException {
        StringBuilder depts = new StringBuilder();
        int sort = 0;
        for (Store.Dept d : store.depts.values()) {
            if (d.orgUpdate <= since) {
                sort++;
                continue;
            }
            int count = 0;
            for (Store.User u : store.users.values()) {
                count += u.dept == d.id ? 1 : 0;
            }
            depts.append("{\"id\":").append(d.id).append(",\"name\":").append(q(d.name)).append(",\"name_en\":").append(q(d.name))
                    .append(",\"name_tc\":").append(q(d.name)).append(",\"parent_id\":").append(d.parent).append(",\"sort\":").append(sort++)
                    .append(",\"valid\":1,\"flag\":0,\"real_id\":").append(d.id).append(",\"update\":").append(d.orgUpdate)
                    .append(",\"count\":").append(count).append(",\"cate_id\":").append(q(d.category))
                    .append(",\"address\":\"\",\"org_type\":1,\"dept_level\":0}\n");
        }
        StringBuilder users = new StringBuilder();
        StringBuilder relations = new StringBuilder();
        for (Store.User u : store.users.values()) {
            if (u.orgUpdate <= since) {
                continue;
            }
            users.append("{\"id\":").append(u.id).append(",\"name\":").append(q(u.name)).append(",\"name_en\":").append(q(u.name))
                    .append(",\"name_tc\":").append(q(u.name)).append(",\"login_name\":").append(q(u.login)).append(",\"state\":1")
                    .append(",\"f_spell\":").append(q(u.login)).append(",\"s_spell\":").append(q(u.login.substring(0, 1)))
                    .append(",\"sig\":").append(q(u.signature)).append(",\"email\":").append(q(u.email)).append(",\"phone\":").append(q(u.phone))
                    .append(",\"tel\":").append(q(u.telephone)).append(",\"s_no\":").append(q(u.shortNo))
                    .append(",\"sex\":").append(q(u.sex == KK.EUserSex.Male ? "M" : u.sex == KK.EUserSex.Female ? "F" : ""))
                    .append(",\"pos\":").append(q(u.position)).append(",\"level\":0,\"icon\":").append(q(u.icon))
                    .append(",\"update\":").append(u.orgUpdate).append(",\"region\":").append(q(u.region)).append(",\"position_en\":").append(q(u.position))
                    .append(",\"position_desc\":\"\",\"job_number\":\"\",\"alias_name\":\"\",\"position_tc\":").append(q(u.position)).append("}\n");
            relations.append("{\"user_id\":").append(u.id).append(",\"dept_id\":").append(u.dept).append(",\"state\":1,\"sort\":")
                    .append(u.id).append(",\"def\":true,\"update\":").append(u.orgUpdate).append("}\n");
        }
        int[] n = counts(store, since);
        String desc = "{\"type\":" + (since == 0 ? FULL : INCREMENT) + ",\"minTime\":" + since + ",\"maxTime\":" + store.orgVersion
                + ",\"numOfDept\":" + n[0] + ",\"numOfUser\":" + n[1] + ",\"numOfRel\":" + n[1] + "}";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        String[][] entries = {{"desc.json", desc}, {"depts.json", depts.toString()}, {"users.json", users.toString()},
                {"relations.json", relations.toString()}};
        for (String[] e : entries) {
            zip.putNextEntry(new ZipEntry(e[0]));
            zip.write(e[1].getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        zip.close();
        return bytes.toByteArray();
    }

    /** AES-256-CBC as the app decrypts it: key and IV are the UTF-8 bytes cut or zero-padded to 32 and 16. */
    byte[] encrypt(byte[] plain) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(fit(store.corpConfig.get("kk_config_org_user_file_key"), 32), "AES"),
                new IvParameterSpec(fit(store.corpConfig.get("kk_config_org_user_file_key_iv"), 16)));
        return c.doFinal(plain);
    }

    private static byte[] fit(String s, int len) {
        byte[] out = new byte[len];
        if (s != null) {
            byte[] b = s.getBytes(StandardCharsets.UTF_8);
            System.arraycopy(b, 0, out, 0, Math.min(b.length, len));
        }
        return out;
    }
}
