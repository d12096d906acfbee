/*
 * Stand-in for the KK server: starts the in-memory server (kkserver.Server) on 127.0.0.1.
 * Usage: java -cp <ice, glacier2, KK classes, kkserver classes> kkserver.Main [port]
 * Port also from -Dkkserver.port (default 5100); seed file from -Dkkserver.seed
 * (default stubs/kkserver/seed.properties, else the class path copy); host from -Dkkserver.host.
 * SSL (the app's index-server setting always builds an ssl endpoint): -Dkkserver.ssl.keystore=<PKCS12
 * with a server certificate signed by the CA in src/main/assets/easymica.der> (default
 * stubs/kkserver/server.p12, the stand-in's own key for 127.0.0.1/localhost; "none": TCP only),
 * -Dkkserver.ssl.password=... (default kkserver), -Dkkserver.ssl.port (default port + 1). Contact-sync package over
 * HTTP on -Dkkserver.http.port (default port + 2).
 */
package kkserver;

public class Main {
    /** The stand-in's own TLS key: a certificate for 127.0.0.1/localhost signed by the app's test CA. */
    public static final String DEFAULT_KEYSTORE = "stubs/kkserver/server.p12";
    public static final String DEFAULT_PASSWORD = "kkserver";

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("kkserver.port", "5100"));
        String host = System.getProperty("kkserver.host", "127.0.0.1");
        Store store = Store.load(System.getProperty("kkserver.seed", "stubs/kkserver/seed.properties"));
        String keystore = System.getProperty("kkserver.ssl.keystore", DEFAULT_KEYSTORE);
        if ("none".equals(keystore) || !new java.io.File(keystore).isFile()) {
            keystore = null;
        }
        int sslPort = Integer.parseInt(System.getProperty("kkserver.ssl.port", String.valueOf(port == 0 ? 0 : port + 1)));
        int httpPort = Integer.parseInt(System.getProperty("kkserver.http.port", String.valueOf(port == 0 ? 0 : port + 2)));
        final Server server = Server.start(store, host, port, sslPort, keystore, System.getProperty("kkserver.ssl.password", DEFAULT_PASSWORD), httpPort);
        System.out.println("KK server stand-in listening on " + host + ":" + server.port);
        System.out.println("index endpoint over tcp: " + server.routerEndpoint("Glacier2-SSL"));
        if (server.sslRouterEndpoint() != null) {
            System.out.println("index endpoint over ssl (index-server setting: host " + host + ", port "
                    + store.sslPort + "): " + server.sslRouterEndpoint());
        }
        System.out.println("contact-sync package: " + OrgFiles.url(store, 0));
        System.out.println("channel endpoint (getCorpUrl): " + server.routerEndpoint(SystemRouterI.INSTANCE));
        System.out.println("corp " + store.corpCode + " (id " + store.corpID + "), " + store.users.size() + " users, "
                + store.depts.size() + " departments, " + store.groups.size() + " groups");
        for (Store.User u : store.users.values()) {
            System.out.println("scan-code login QR for " + u.login + ": " + store.account.issueLoginCode(u.login));
        }
        System.out.println("PC client login QR: " + store.account.issuePcCode() + ", web login QR: " + store.account.issueWebCode()
                + " (valid " + AccountBackend.QR_SECONDS + " s)");
        Runtime.getRuntime().addShutdownHook(new Thread() {
            public void run() {
                server.stop();
            }
        });
        server.communicator.waitForShutdown();
    }
}
