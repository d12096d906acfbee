/*
 * Stand-in for the KK server deployment (Glacier2 router + index server + channel server): one Ice
 * object adapter on 127.0.0.1 that holds the router, every KK service object under the identity
 * the app's engine asks for, and the return path for client callbacks.
 */
package kkserver;

public class Server {
    /** Router instance names the app may use: its index default, its setting screen, the URL table. */
    public static final String[] ROUTER_CATEGORIES = {"Glacier2", "Glacier2-SSL", "Glacier2-ssl.EasyMI", SystemRouterI.INSTANCE};

    public final Store store;
    public final Ice.Communicator communicator;
    public final Ice.ObjectAdapter adapter;
    public final int port;
    public final OrgFiles orgFiles;

    private Server(Store store, Ice.Communicator communicator, Ice.ObjectAdapter adapter, int port, OrgFiles orgFiles) {
        this.store = store;
        this.communicator = communicator;
        this.adapter = adapter;
        this.port = port;
        this.orgFiles = orgFiles;
    }

    /** Starts the stand-in on host:port (port 0: any free port), TCP only, and returns once it listens. */
    public static Server start(Store store, String host, int port) {
        return start(store, host, port, -1, null, null, 0);
    }

    /**
     * As above, plus an SSL endpoint on sslPort (0: any free port) when keystore (PKCS12, a server
     * certificate the app's assets/easymica.der CA signed) is given: the app's index-server setting
     * always builds an ssl endpoint. The organisation-data package for contact sync is served over
     * HTTP on httpPort (0: any free port).
     */
    public static Server start(Store store, String host, int port, int sslPort, String keystore, String password, int httpPort) {
        Ice.InitializationData init = new Ice.InitializationData();
        init.properties = Ice.Util.createProperties();
        // keep idle client connections: callbacks travel back over them
        init.properties.setProperty("Ice.ACM.Server.Close", "0");
        init.properties.setProperty("Ice.ACM.Server.Heartbeat", "3");
        init.properties.setProperty("Ice.MessageSizeMax", String.valueOf(10240));
        init.properties.setProperty("Ice.ThreadPool.Server.Size", "4");
        init.properties.setProperty("Ice.ThreadPool.Server.SizeMax", "16");
        String endpoints = "tcp -h " + host + " -p " + port;
        if (keystore != null) {
            init.properties.setProperty("Ice.Plugin.IceSSL", "IceSSL.PluginFactory");
            init.properties.setProperty("IceSSL.Keystore", keystore);
            init.properties.setProperty("IceSSL.KeystoreType", "PKCS12");
            init.properties.setProperty("IceSSL.KeystorePassword", password == null ? "" : password);
            init.properties.setProperty("IceSSL.Password", password == null ? "" : password);
            init.properties.setProperty("IceSSL.VerifyPeer", "0");
            endpoints += ":ssl -h " + host + " -p " + sslPort;
        }
        // last endpoint: published for client callbacks (the router's server side)
        endpoints += ":tcp -h " + host + " -p 0";
        Ice.Communicator ic = Ice.Util.initialize(init);
        try {
            Ice.ObjectAdapter a = ic.createObjectAdapterWithEndpoints("KKServer", endpoints);
            Router router = new Router(store);
            for (String category : ROUTER_CATEGORIES) {
                // One router servant answers under every listed instance name, whereas a Glacier2
                // router serves only the identity <Glacier2.InstanceName>/router of its single
                // configured name.
                a.add(router, new Ice.Identity("router", category));
            }
            a.addServantLocator(new Router.CallbackLocator(store), "");
            a.add(new SystemRouterI(store), Ice.Util.stringToIdentity("KK.SystemRouter.ID"));
            a.add(new UserManagerI(store), Ice.Util.stringToIdentity("KK.UserManager.ID"));
            a.add(new DeviceManagerI(store), Ice.Util.stringToIdentity("KK.DeviceManager.ID"));
            a.add(new MessageSessionMoreI(store), Ice.Util.stringToIdentity("KK.MessageSession.ID"));
            a.add(new P2PMessageI(store), Ice.Util.stringToIdentity("KK.P2PMessage.ID"));
            a.add(new GroupMessageI(store), Ice.Util.stringToIdentity("KK.GroupMessage.ID"));
            a.add(new DepartmentManagerI(store), Ice.Util.stringToIdentity("KK.DepartmentManager.ID"));
            a.add(new ResourceTransferI(store), Ice.Util.stringToIdentity("KK.ResourceTransfer.ID"));
            a.add(new AppMessageI(store), Ice.Util.stringToIdentity("KK.AppMessage.ID"));
            a.add(new Services.VersionManagerI(store), Ice.Util.stringToIdentity("KK.VersionManager.ID"));
            a.add(new SystemStatI(store), Ice.Util.stringToIdentity("KK.SystemStat.ID"));
            a.add(new AppManagerI(store), Ice.Util.stringToIdentity("KK.AppManager.ID"));
            a.add(new PublicServiceI(store), Ice.Util.stringToIdentity("KK.PublicService.ID"));
            a.add(new BroadcastMessageI(store), Ice.Util.stringToIdentity("KK.BroadcastMessage.ID"));
            a.add(new KanI(store), Ice.Util.stringToIdentity("KK.KanManager.ID"));
            Ice.Endpoint[] eps = a.getEndpoints();
            synchronized (store) {
                store.host = host;
                store.port = ((Ice.IPEndpointInfo) eps[0].getInfo()).port;
                store.sslPort = keystore == null ? 0 : ((Ice.IPEndpointInfo) eps[1].getInfo()).port;
                store.callbackPort = ((Ice.IPEndpointInfo) eps[eps.length - 1].getInfo()).port;
            }
            OrgFiles org = new OrgFiles(store);
            org.start(host, httpPort);
            a.activate();
            return new Server(store, ic, a, store.port, org);
        } catch (java.io.IOException e) {
            ic.destroy();
            throw new IllegalStateException("cannot serve organisation data on " + host + ":" + httpPort, e);
        } catch (RuntimeException e) {
            ic.destroy();
            throw e;
        }
    }

    /** A router endpoint over TCP (as getCorpUrl hands out) for the given instance name. */
    public String routerEndpoint(String category) {
        return category + "/router:tcp -p " + port + " -h " + store.host;
    }

    /** The index endpoint the app's index-server setting builds (ssl), or null without SSL. */
    public String sslRouterEndpoint() {
        return store.sslPort == 0 ? null : "Glacier2-SSL/router:ssl -p " + store.sslPort + " -h " + store.host;
    }

    public void stop() {
        orgFiles.stop();
        communicator.destroy();
    }
}
