/*
 * Runs a SystemRouter servant in one Ice communicator on a loopback TCP endpoint and calls it from
 * a second communicator. The first test checks that both a normal reply and a user exception cross
 * the wire. The second test writes an EMessageSessionType value to an Ice stream and reads it
 * back. setUp builds a fresh server and client for every test, and tearDown destroys both.
 */
package KK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** One real Ice call through the generated KK code: a SystemRouter servant on 127.0.0.1. */
public class IceRoundTripTest {
    private Ice.Communicator server;
    private Ice.Communicator client;
    private SystemRouterPrx router;

    /** Answers getCorpUrl with one channel server whose port is computed from the request. */
    static class RouterI extends _SystemRouterDisp {
        public void getCorpUrl_async(AMD_SystemRouter_getCorpUrl cb, GetCorpUrlRequest req, Ice.Current c) {
            // A corpID of 0 or less fails with KKException 404. Otherwise the reply echoes corpID
            // as the version and derives the port, so corpID 7 gives version 7 and port 5007, with
            // routerKey as the instance name the test reads.
            if (req.corpID <= 0) {
                cb.ice_exception(new KKException(404, "no corp " + req.corpID));
                return;
            }
            CorpUrl url = new CorpUrl(1, EServerType.ChannelServer, 0, EProtocolType.TCP,
                    req.routerKey, "127.0.0.1", 5000 + req.corpID, "", "", "", 0L);
            cb.ice_response(new GetCorpUrlResponse(0, req.corpID, new CorpUrl[]{url}));
        }
        public void getCorpInfo_async(AMD_SystemRouter_getCorpInfo cb, GetCorpInfoRequest r, Ice.Current c) {
            // The operations the tests never call reject with KKException -1.
            cb.ice_exception(new KKException(-1, "unused"));
        }
        public void getCorpInfoNew_async(AMD_SystemRouter_getCorpInfoNew cb, GetCorpInfoNewRequest r, Ice.Current c) {
            cb.ice_exception(new KKException(-1, "unused"));
        }
        public void getCorpUrlNew_async(AMD_SystemRouter_getCorpUrlNew cb, GetCorpUrlRequest r, Ice.Current c) {
            cb.ice_exception(new KKException(-1, "unused"));
        }
        public void getSystemConfig_async(AMD_SystemRouter_getSystemConfig cb, GetSystemConfigRequest r, Ice.Current c) {
            cb.ice_exception(new KKException(-1, "unused"));
        }
    }

    @Before
    public void setUp() {
        server = Ice.Util.initialize();
        // Port 0 lets the system pick a free port; proxyToString then carries the real port to the
        // client.
        Ice.ObjectAdapter adapter = server.createObjectAdapterWithEndpoints("Test", "tcp -h 127.0.0.1 -p 0");
        Ice.ObjectPrx prx = adapter.add(new RouterI(), Ice.Util.stringToIdentity("KK.SystemRouter.ID"));
        adapter.activate();
        client = Ice.Util.initialize();
        // checkedCast asks the servant whether it implements SystemRouter, so a wrong identity or
        // endpoint fails here, before any test body runs.
        router = SystemRouterPrxHelper.checkedCast(client.stringToProxy(server.proxyToString(prx)));
    }

    @After
    public void tearDown() {
        client.destroy();
        server.destroy();
    }

    @Test
    public void callReturnsComputedResponseAndThrowsKKException() throws Exception {
        GetCorpUrlResponseHolder holder = new GetCorpUrlResponseHolder();
        router.getCorpUrl(new GetCorpUrlRequest(7, "EasyMI"), holder);
        assertEquals(7L, holder.value.corpUrlVersion);
        assertEquals(5007, holder.value.corpUrl[0].port);
        assertEquals("EasyMI", holder.value.corpUrl[0].instanceName);
        try {
            // A negative corpID takes the servant's exception branch, and e.error carries its 404.
            router.getCorpUrl(new GetCorpUrlRequest(-1, "EasyMI"), holder);
            fail("KKException expected");
        } catch (KKException e) {
            assertEquals(404, e.error);
        }
    }

    @Test
    public void featurePluginSessionTypeReadsBackAsWritten() {
        // a session of the mail assistant or another feature plugin, as a session list carries it
        IceInternal.BasicStream os = new IceInternal.BasicStream(IceInternal.Util.getInstance(client), Ice.Util.currentEncoding());
        EMessageSessionType.FeaturePlugin.__write(os);
        IceInternal.BasicStream is = new IceInternal.BasicStream(IceInternal.Util.getInstance(client), Ice.Util.currentEncoding());
        // swap moves the written bytes into is, and pos(0) rewinds it so __read starts at the
        // first byte.
        is.swap(os);
        is.pos(0);
        assertEquals(EMessageSessionType.FeaturePlugin, EMessageSessionType.__read(is));
    }
}
