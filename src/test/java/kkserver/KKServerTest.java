/*
 * Starts the in-process Server from the seed properties for each test and talks to it with real
 * Ice clients routed through its Glacier2 routers. routed creates one communicator per router and
 * records it, so tearDown can destroy all of them before stopping the server. Client opens an
 * "active" session and registers a callback object that logs every operation pushed to it. It then
 * logs in to get the user id and voucher that later requests carry. The tests cover login, message
 * delivery and push, device registration with a signed command session, the contact-sync package
 * and a chunked upload read back.
 */
package kkserver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The stand-in started in-process and reached as the app reaches it: through its Glacier2 router. */
public class KKServerTest {
    private Server server;
    /**
     * Holds every communicator made by routed, including the one inside each Client. All are
     * destroyed in tearDown so no Ice threads outlive a test.
     */
    private final List<Ice.Communicator> clients = new ArrayList<Ice.Communicator>();

    /** A communicator routed through the stand-in's router at the given endpoint. */
    private Glacier2.RouterPrx routed(String endpoint) {
        Ice.InitializationData init = new Ice.InitializationData();
        init.properties = Ice.Util.createProperties();
        // With a default router set, every proxy made from this communicator is sent through that
        // router, so the plain identities used below need no endpoints.
        init.properties.setProperty("Ice.Default.Router", endpoint);
        Ice.Communicator ic = Ice.Util.initialize(init);
        clients.add(ic);
        // uncheckedCast makes no call to the server; the first remote call is createSession.
        return Glacier2.RouterPrxHelper.uncheckedCast(ic.getDefaultRouter());
    }

    /** A client connection with a session and a callback object that records the operations called. */
    private class Client {
        final Ice.Communicator ic;
        /**
         * Synchronized because Ice dispatch threads add to it while the test thread polls it.
         */
        final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
        final KK.UserManagerPrx users;
        int userID;
        byte[] voucher;

        Client() throws Exception {
            Glacier2.RouterPrx router = routed(server.routerEndpoint(SystemRouterI.INSTANCE));
            ic = router.ice_getCommunicator();
            Map<String, String> ctx = new HashMap<String, String>();
            ctx.put("SesseionType", "active");
            // The session must come before the routed adapter, since Glacier2 forwards traffic
            // only for a client that has a session. The context's SesseionType selects the kind of
            // session.
            Glacier2.SessionPrx session = router.createSession("0", "", ctx);
            Ice.ObjectAdapter adapter = ic.createObjectAdapterWithRouter("DeviceCallback", router);
            adapter.activate();
            // The identity's category must be the router's category for this client, so that
            // callbacks addressed to it are forwarded back over this connection.
            Ice.Identity id = new Ice.Identity(UUID.randomUUID().toString(), router.getCategoryForClient());
            // checkedCast sends ice_isA to the callback, and the Blobject answers it with true, so
            // the cast succeeds.
            KK.DeviceCallbackPrx callback = KK.DeviceCallbackPrxHelper.checkedCast(adapter.add(new Ice.Blobject() {
                public boolean ice_invoke(byte[] in, Ice.ByteSeqHolder out, Ice.Current current) {
                    calls.add(current.operation);
                    // ice_isA answers true (an encapsulation holding one bool), the rest return nothing
                    out.value = "ice_isA".equals(current.operation) ? new byte[]{7, 0, 0, 0, 1, 1, 1} : new byte[0];
                    return true;
                }
            }, id));
            // Hands the callback to the session so the server can push notifications such as
            // notifyUserMsg6e to this client.
            KK.DeviceSessionPrxHelper.checkedCast(session).setCallback(callback);
            users = KK.UserManagerPrxHelper.uncheckedCast(ic.stringToProxy("KK.UserManager.ID"));
        }

        /**
         * Sends the password as Store.md5Upper of the plain text and returns retCode, which is 0
         * on success. userID and voucher are overwritten from the response on every call.
         */
        int login(String name, String password) throws Exception {
            KK.LoginResponseHolder h = new KK.LoginResponseHolder();
            users.login(new KK.LoginRequest(0, name, Store.md5Upper(password), 1, KK.EPresence.Online), h);
            userID = h.value.userID;
            voucher = h.value.userVoucher;
            return h.value.retCode;
        }
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; routerEndpoint later gives the real endpoint
        // for each router name.
        server = Server.start(Store.load("stubs/kkserver/seed.properties"), "127.0.0.1", 0);
    }

    @After
    public void tearDown() {
        for (Ice.Communicator ic : clients) {
            ic.destroy();
        }
        server.stop();
    }

    @Test
    public void loginChecksThePassword() throws Exception {
        Client alice = new Client();
        assertEquals(Store.NO_USER, alice.login("nobody", "alice123"));
        assertEquals(Store.WRONG_PASSWORD, alice.login("alice", "wrong"));
        assertEquals(0, alice.login("alice", "alice123"));
        // 1001 and a 16-byte voucher are what the seed gives alice.
        assertEquals(1001, alice.userID);
        assertEquals(16, alice.voucher.length);
    }

    @Test
    public void textMessageReachesTheReceiver() throws Exception {
        Client alice = new Client();
        Client bob = new Client();
        assertEquals(0, alice.login("alice", "alice123"));
        assertEquals(0, bob.login("bob", "bob123"));

        KK.SessionMessage6e msg = new KK.SessionMessage6e();
        msg.receiver = bob.userID;
        msg.sessionType = Store.P2P;
        msg.content = "hello bob".getBytes(StandardCharsets.UTF_8);
        KK.SendUserMessage6eResponseHolder sent = new KK.SendUserMessage6eResponseHolder();
        KK.P2PMessagePrxHelper.uncheckedCast(alice.ic.stringToProxy("KK.P2PMessage.ID"))
                .sendUserMessage6e(new KK.SendUserMessage6eRequest(0, alice.userID, alice.voucher, msg), sent);
        assertEquals(0, sent.value.retCode);
        // msgIdx 1 marks the first message of the new P2P session.
        assertEquals(1, sent.value.msgIdx);

        KK.GetSessionMessage6eResponseHolder history = new KK.GetSessionMessage6eResponseHolder();
        KK.MessageSessionPrxHelper.uncheckedCast(bob.ic.stringToProxy("KK.MessageSession.ID")).getSessionMessage6e(
                new KK.GetSessionMessage6eRequest(0, bob.userID, bob.voucher, sent.value.sessionID, 1, 20, null), history);
        assertEquals(0, history.value.retCode);
        assertEquals(1, history.value.messageList.length);
        assertEquals(alice.userID, history.value.messageList[0].sender);
        assertArrayEquals(msg.content, history.value.messageList[0].content);

        // The push arrives on an Ice thread, so the test polls up to 50 times at 100 ms, five
        // seconds in all, before failing.
        for (int i = 0; i < 50 && !bob.calls.contains("notifyUserMsg6e"); i++) {
            Thread.sleep(100);
        }
        assertTrue("pushed to bob's callback: " + bob.calls, bob.calls.contains("notifyUserMsg6e"));
        assertTrue("not pushed back to alice: " + alice.calls, !alice.calls.contains("notifyUserMsg6e"));
    }

    /** The app's connect path: index router, corp URL table, device registration, signed command session. */
    @Test
    public void deviceRegistersAndOpensACommandSession() throws Exception {
        // The index router is the first hop; its SystemRouter hands out the corp URL table.
        Glacier2.RouterPrx index = routed(server.routerEndpoint("Glacier2-SSL"));
        index.createSession("0", "", Collections.singletonMap("SesseionType", "index"));
        KK.SystemRouterPrx system = KK.SystemRouterPrxHelper.checkedCast(index.ice_getCommunicator().stringToProxy("KK.SystemRouter.ID"));
        KK.GetCorpUrlResponseHolder urls = new KK.GetCorpUrlResponseHolder();
        system.getCorpUrl(new KK.GetCorpUrlRequest(1, "a"), urls);
        KK.CorpUrl url = urls.value.corpUrl[0];
        // Builds an Ice proxy string for the corp's router in the form instance name/router:tcp -p
        // port -h ip. The active and command sessions both use it.
        String channel = url.instanceName + "/router:tcp -p " + url.port + " -h " + url.serverIP;

        Glacier2.RouterPrx active = routed(channel);
        active.createSession("0", "", Collections.singletonMap("SesseionType", "active"));
        KK.RegisterDeviceRequest reg = new KK.RegisterDeviceRequest();
        reg.macAddr = "02:00:00:00:00:01";
        reg.corpID = 1;
        reg.devType = KK.EDeviceType.Phone;
        reg.osType = KK.EOSPlatform.Android;
        KK.RegisterDeviceResponseHolder device = new KK.RegisterDeviceResponseHolder();
        KK.DeviceManagerPrxHelper.checkedCast(active.ice_getCommunicator().stringToProxy("KK.DeviceManager.ID")).registerDevice(reg, device);
        assertEquals(0, device.value.retCode);
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new java.io.ByteArrayInputStream(device.value.deviceCert));
        // The certificate subject holds the MAC after "@@", and it must equal the one registered.
        String mac = cert.getSubjectDN().getName().split("@@")[1];
        assertEquals(reg.macAddr, mac);

        Map<String, String> ctx = new HashMap<String, String>();
        ctx.put("SesseionType", "command");
        ctx.put("DeviceID", String.valueOf(device.value.deviceID));
        ctx.put("CorpUrlVersion", String.valueOf(urls.value.corpUrlVersion));
        ctx.put("Signature", "not signed");
        // The same router is tried unsigned and then signed; the refusal leaves it free to create
        // the session afterwards.
        Glacier2.RouterPrx command = routed(channel);
        try {
            command.createSession(String.valueOf(device.value.deviceID), "", ctx);
            fail("unsigned command session accepted");
        } catch (Glacier2.CannotCreateSessionException e) {
            assertEquals(Router.DEVICE_CERT_ERROR, e.reason);
        }
        Signature sig = Signature.getInstance("SHA1withRSA");
        sig.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(device.value.privateKey)));
        // The signed data is the device id followed directly by the MAC, e.g. 7 and
        // 02:00:00:00:00:01 give "702:00:00:00:00:01". It is signed SHA1withRSA with the key from
        // registration and sent Base64-encoded.
        sig.update((device.value.deviceID + mac).getBytes(StandardCharsets.UTF_8));
        ctx.put("Signature", Base64.getEncoder().encodeToString(sig.sign()));
        command.createSession(String.valueOf(device.value.deviceID), "", ctx);
        KK.GetDeviceState6ResponseHolder state = new KK.GetDeviceState6ResponseHolder();
        KK.DeviceManagerPrxHelper.uncheckedCast(command.ice_getCommunicator().stringToProxy("KK.DeviceManager.ID"))
                .getDeviceState6(new KK.GetDeviceState6Request(device.value.deviceID, null), state);
        // Once the signed session exists, device calls on the command channel work, and "N" is the
        // state this new device reports.
        assertEquals("N", state.value.deviceState);
    }

    /** Contact sync: syncOrgUser names the organisation package; it decrypts (corp key) to the seeded people. */
    @Test
    public void contactSyncPackageHoldsTheOrganisation() throws Exception {
        Client alice = new Client();
        assertEquals(0, alice.login("alice", "alice123"));
        KK.SyncOrgUserResponseHolder sync = new KK.SyncOrgUserResponseHolder();
        KK.DepartmentManagerPrxHelper.uncheckedCast(alice.ic.stringToProxy("KK.DepartmentManager.ID"))
                .syncOrgUser(new KK.SyncOrgUserRequest(0, alice.userID, alice.voucher, 0), sync);
        assertEquals(0, sync.value.retCode);
        // The first package in the list carries the organisation, which has three users in the
        // seed.
        KK.OrgUserFileInfo file = sync.value.orgFileInfoList[0];
        assertEquals(3, file.numOfUser);

        byte[] encrypted;
        try (java.io.InputStream in = new java.net.URL(file.fileUrl).openStream()) {
            encrypted = in.readAllBytes();
        }
        // The package is AES/CBC with PKCS5 padding under the fixed key and IV the server uses for
        // this file. Decrypted, it is a zip that is read whole into a map keyed by entry name.
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec("kkserver-standin-org-file-key-01".getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec("kkserver-org-iv1".getBytes(StandardCharsets.UTF_8)));
        Map<String, String> entries = new HashMap<String, String>();
        try (ZipInputStream zip = new ZipInputStream(new java.io.ByteArrayInputStream(aes.doFinal(encrypted)))) {
            for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
                entries.put(e.getName(), new String(zip.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        assertTrue(entries.get("desc.json").contains("\"numOfUser\":3"));
        assertTrue(entries.get("users.json").contains("\"login_name\":\"alice\""));
        assertTrue(entries.get("depts.json").contains("\"name\":\"Engineering\""));
        // The relations pair user 1002 with department 11, as seeded.
        assertTrue(entries.get("relations.json").contains("{\"user_id\":1002,\"dept_id\":11,"));
    }

    /** File transfer: a file uploaded in two chunks is stored, reported to the client, and read back. */
    @Test
    public void uploadedFileCanBeDownloaded() throws Exception {
        Client alice = new Client();
        assertEquals(0, alice.login("alice", "alice123"));
        KK.ResourceTransferPrx transfer = KK.ResourceTransferPrxHelper.uncheckedCast(alice.ic.stringToProxy("KK.ResourceTransfer.ID"));
        byte[] file = "a file of thirty-one bytes long".getBytes(StandardCharsets.UTF_8);

        KK.CreateResUpTask6ResponseHolder up = new KK.CreateResUpTask6ResponseHolder();
        transfer.createResUpTask6(new KK.CreateResUpTask6Request(0, alice.userID, 0, alice.voucher, file.length, KK.EFileType.Temp), up);
        int id = up.value.resourceID;
        KK.UpRes6ResponseHolder chunk = new KK.UpRes6ResponseHolder();
        // Chunk bounds are inclusive byte offsets: 0 to 15 carries 16 bytes and 16 to 30 the
        // remaining 15, 31 in all.
        transfer.uploadRes6(new KK.UpRes6Request(0, alice.userID, 0, alice.voucher, id, 0, 15, java.util.Arrays.copyOfRange(file, 0, 16)), chunk);
        transfer.uploadRes6(new KK.UpRes6Request(0, alice.userID, 0, alice.voucher, id, 16, 30, java.util.Arrays.copyOfRange(file, 16, 31)), chunk);
        assertEquals(0, chunk.value.retCode);
        KK.EndResUpTask6ResponseHolder end = new KK.EndResUpTask6ResponseHolder();
        // Commit ends the task. The result is then pushed to the uploader's callback as
        // notifyTransResult6, which the loop below waits up to five seconds for.
        transfer.endResUpTask6(new KK.EndResUpTaskRequest(0, alice.userID, 0, alice.voucher, id, KK.EEndType.Commit, ""), end);
        assertEquals(0, end.value.retCode);
        for (int i = 0; i < 50 && !alice.calls.contains("notifyTransResult6"); i++) {
            Thread.sleep(100);
        }
        assertTrue("upload result reported: " + alice.calls, alice.calls.contains("notifyTransResult6"));

        // The download names the resource by SCHEME followed by the upload's resource id.
        String uri = ResourceTransferI.SCHEME + id;
        KK.CreateResDownTask6ResponseHolder down = new KK.CreateResDownTask6ResponseHolder();
        transfer.createResDownTask6(new KK.CreateResDownTaskRequest(0, alice.userID, 0, alice.voucher, uri), down);
        KK.DownRes6ResponseHolder part = new KK.DownRes6ResponseHolder();
        // One read returns the whole file: totalBytes is the file's 31 and the content matches it
        // byte for byte.
        transfer.downRes6(new KK.DownRes6Request(0, alice.userID, 0, alice.voucher, down.value.resourceID, 0, 1024), part);
        assertEquals(file.length, part.value.totalBytes);
        assertArrayEquals(file, part.value.content);
    }
}
