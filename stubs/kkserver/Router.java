/*
 * Stand-in for the Glacier2 router in front of the KK server: the Glacier2.Router the app's
 * ICEConnection talks to (createSession / createSessionFromSecureConnection, refreshSession,
 * getCategoryForClient, getSessionTimeout), the KK.DeviceSession each session hands out, and the
 * return path of client callbacks. There is no separate router process: all KK objects live on the
 * same adapter, so the router's client proxy is the adapter's client-facing endpoint and requests
 * are dispatched directly; its server proxy is a second endpoint that client callback proxies are
 * published with, and callback objects of a client (category from getCategoryForClient) are
 * reached over that client's own connection, as Glacier2 does. Session answers the app acts on:
 * "109" (corp URL table outdated) and "201" (device unknown or its signature wrong).
 */
package kkserver;

import java.util.Map;
import java.util.UUID;

public class Router extends Glacier2._RouterDisp {
    /** Seconds; the app refreshes at half of it (ActiveConnection). */
    public static final long SESSION_TIMEOUT = 60;
    /** Answer of createSession when the client's corp URL table is older than ours (ICEConnection). */
    public static final String URL_TABLE_OUTDATED = "109";
    /** Answer of createSession when the device is unknown or its signature does not verify. */
    public static final String DEVICE_CERT_ERROR = "201";

    private final Store store;

    public Router(Store store) {
        this.store = store;
    }

    public void createSession_async(Glacier2.AMD_Router_createSession cb, String userId, String password, Ice.Current current)
            throws Glacier2.CannotCreateSessionException {
        // The password is never looked at. Glacier2 hands the user ID and password to its
        // permissions verifier and throws PermissionDeniedException on refusal; this stub refuses
        // only on the context checks in open, and always with CannotCreateSessionException.
        cb.ice_response(open(userId, current));
    }

    public void createSessionFromSecureConnection_async(Glacier2.AMD_Router_createSessionFromSecureConnection cb, Ice.Current current)
            throws Glacier2.CannotCreateSessionException {
        // Glacier2 refuses this call with PermissionDeniedException on a connection that is not
        // SSL, but the stub accepts it on any transport and takes the device ID from the DeviceID
        // context entry alone (0 without one).
        cb.ice_response(open(null, current));
    }

    private Glacier2.SessionPrx open(String userId, Ice.Current current) throws Glacier2.CannotCreateSessionException {
        Map<String, String> ctx = current.ctx;
        String type = ctx.get("SesseionType");
        String urlVersion = ctx.get("CorpUrlVersion");
        if ("command".equals(type) && urlVersion != null) {
            try {
                if (Long.parseLong(urlVersion) < store.corpUrlVersion) {
                    throw new Glacier2.CannotCreateSessionException(URL_TABLE_OUTDATED);
                }
            } catch (NumberFormatException e) {
                throw new Glacier2.CannotCreateSessionException(URL_TABLE_OUTDATED);
            }
        }
        int deviceID = 0;
        String device = ctx.containsKey("DeviceID") ? ctx.get("DeviceID") : userId;
        try {
            deviceID = device == null || device.isEmpty() ? 0 : Integer.parseInt(device);
        } catch (NumberFormatException e) {
            throw new Glacier2.CannotCreateSessionException("bad device id " + device);
        }
        if ("command".equals(type)) {
            // a command session needs a registered device that signs with its own key
            Store.Device d;
            synchronized (store) {
                d = store.devices.get(deviceID);
            }
            if (!DeviceManagerI.verify(d, ctx.get("Signature"))) {
                throw new Glacier2.CannotCreateSessionException(DEVICE_CERT_ERROR);
            }
        }
        final Store.Client client;
        synchronized (store) {
            client = store.client(current.con);
            client.type = type;
            client.deviceID = deviceID;
            client.category = "cb" + store.newID();
        }
        final Ice.ObjectAdapter adapter = current.adapter;
        final Ice.Identity id = new Ice.Identity(UUID.randomUUID().toString(), "session");
        adapter.add(new DeviceSession(store), id);
        if (current.con != null) {
            current.con.setCallback(new Ice.ConnectionCallback() {
                public void heartbeat(Ice.Connection con) {
                }

                public void closed(Ice.Connection con) {
                    synchronized (store) {
                        store.clients.remove(con);
                    }
                    try {
                        adapter.remove(id);
                    } catch (Ice.LocalException e) {
                        // already gone with the adapter or destroyed by the client
                    }
                }
            });
        }
        // reachable on the client-facing endpoint only (see getServerProxy)
        return Glacier2.SessionPrxHelper.uncheckedCast(endpoint(current, true).ice_identity(id));
    }

    public void refreshSession_async(Glacier2.AMD_Router_refreshSession cb, Ice.Current current)
            throws Glacier2.SessionNotExistException {
        synchronized (store) {
            if (!store.clients.containsKey(current.con)) {
                throw new Glacier2.SessionNotExistException();
            }
        }
        cb.ice_response();
    }

    public void destroySession(Ice.Current current) throws Glacier2.SessionNotExistException {
        synchronized (store) {
            // Only the client entry goes, and the DeviceSession servant stays on the adapter until
            // the connection closes, whereas Glacier2 also destroys the session object itself.
            if (store.clients.remove(current.con) == null) {
                throw new Glacier2.SessionNotExistException();
            }
        }
    }

    public long getSessionTimeout(Ice.Current current) {
        // This is a fixed 60 rather than the Glacier2.SessionTimeout setting, and nothing here
        // ends an idle session: a client entry goes only with destroySession,
        // DeviceSession.destroy or the connection closing.
        return SESSION_TIMEOUT;
    }

    public int getACMTimeout(Ice.Current current) {
        return (int) SESSION_TIMEOUT;
    }

    public String getCategoryForClient(Ice.Current current) {
        synchronized (store) {
            Store.Client c = store.clients.get(current.con);
            return c == null ? "" : c.category;
        }
    }

    /** Requests for routed proxies come straight to this adapter, on its client-facing endpoint. */
    public Ice.ObjectPrx getClientProxy(Ice.Current current) {
        return endpoint(current, true);
    }

    /**
     * Callback proxies of clients are published with the adapter's second (server-facing)
     * endpoint, as with Glacier2: were it the client-facing one, the client's Ice would take every
     * routed proxy for one of its own (collocated) objects.
     */
    public Ice.ObjectPrx getServerProxy(Ice.Current current) {
        return endpoint(current, false);
    }

    /** The adapter endpoint of the caller's transport (client side), or the callback one. */
    private Ice.ObjectPrx endpoint(Ice.Current current, boolean clientSide) {
        int callbackPort;
        synchronized (store) {
            callbackPort = store.callbackPort;
        }
        String transport = current.con == null ? "tcp" : current.con.type();
        for (Ice.Endpoint e : current.adapter.getEndpoints()) {
            boolean callback = ((Ice.IPEndpointInfo) e.getInfo()).port == callbackPort;
            if (clientSide ? !callback && e.toString().startsWith(transport + " ") : callback) {
                return current.adapter.createProxy(current.id).ice_endpoints(new Ice.Endpoint[]{e});
            }
        }
        return current.adapter.createProxy(current.id);
    }

    /** No routing table is kept: every object is local. */
    public Ice.ObjectPrx[] addProxies(Ice.ObjectPrx[] proxies, Ice.Current current) {
        return new Ice.ObjectPrx[0];
    }

    /** The session a client gets from createSession: keeps the client's callback proxy. */
    public static class DeviceSession extends Unserved.DeviceSession {
        private final Store store;

        DeviceSession(Store store) {
            this.store = store;
        }

        public void setCallback_async(KK.AMD_DeviceSession_setCallback cb, KK.DeviceCallbackPrx callback, Ice.Current current) {
            if (callback == null) {
                cb.ice_exception(new KK.KKException(-1, "no callback"));
                return;
            }
            synchronized (store) {
                // called back over the client's own connection, like Glacier2 does
                store.client(current.con).callback = KK.DeviceCallbackPrxHelper.uncheckedCast(
                        current.con.createProxy(callback.ice_getIdentity()));
            }
            cb.ice_response();
        }

        /** Ends the session: the client is forgotten and the session object removed. */
        public void destroy(Ice.Current current) {
            synchronized (store) {
                store.clients.remove(current.con);
            }
            current.adapter.remove(current.id);
        }
    }

    /**
     * Requests for a client's callback objects (its category) that arrive at the adapter, e.g. the
     * client's own checkedCast of its callback proxy: sent on to the client over its connection.
     */
    public static class CallbackLocator implements Ice.ServantLocator {
        private final Store store;

        public CallbackLocator(Store store) {
            this.store = store;
        }

        public Ice.Object locate(Ice.Current current, Ice.LocalObjectHolder cookie) {
            final Store.Client target;
            synchronized (store) {
                Store.Client found = null;
                for (Store.Client c : store.clients.values()) {
                    if (current.id.category.equals(c.category)) {
                        found = c;
                    }
                }
                target = found;
            }
            if (target == null) {
                return null;
            }
            return new Ice.BlobjectAsync() {
                public void ice_invoke_async(final Ice.AMD_Object_ice_invoke cb, byte[] in, Ice.Current c) {
                    Ice.ObjectPrx prx = target.con.createProxy(c.id).ice_facet(c.facet);
                    prx.begin_ice_invoke(c.operation, c.mode, in, c.ctx, new Ice.Callback_Object_ice_invoke() {
                        public void response(boolean ok, byte[] out) {
                            cb.ice_response(ok, out);
                        }

                        public void exception(Ice.LocalException ex) {
                            cb.ice_exception(ex);
                        }
                    });
                }
            };
        }

        public void finished(Ice.Current current, Ice.Object servant, java.lang.Object cookie) {
        }

        public void deactivate(String category) {
        }
    }
}
