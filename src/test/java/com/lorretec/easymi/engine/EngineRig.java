/*
 * Builds one engine-and-server pair per test: the constructor starts the KK server from its seed,
 * brings up the engine either through EngineService or by the same start-up steps on a plain
 * Application, then inits the portal. setServer must run before any login, since it authorises the
 * device and waits for the command link; loginAlice and loginAliceSynced chain it with the login
 * screen's call and the organisation wait. idleUntil, offMain and Result are the shared waiting
 * tools: each idles the main looper while it polls, so main-thread work the engine posts still
 * runs. stop undoes it all, server last, once per rig.
 */
package com.lorretec.easymi.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.lorretec.common.config.Config;
import com.lorretec.common.db.AssetDBVersionManager;
import com.lorretec.common.db.DBHelper;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface.ConnState;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.interfaceLayer.DeviceManagerInterface.DeviceAuthedFlag;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.safe.SafeTool;
import com.lorretec.easymi.portal.PortalInitor;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.easymi.portal.user.UserModule;
import com.lorretec.eweixin.EWeixinAdditionInitor;
import com.lorretec.common.ObjectHolder;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import kkserver.Server;
import kkserver.Store;
import kkserver.SystemRouterI;

/**
 * The app's engine on one side, the KK server stand-in on 127.0.0.1 on the other: the engine is
 * started as EngineService starts it, pointed at the stand-in through the index-server setting
 * (CommunicatorManager.setServerAddress, as IndexServerSettingActivity calls it) and so authorised.
 */
public class EngineRig {
    /**
     * The running server; tests read its store for sessions, files, notes and versions.
     */
    final Server server;
    final Application app;

    public EngineRig() throws Exception {
        server = Server.start(Store.load("stubs/kkserver/seed.properties"), "127.0.0.1", 0, 0,
                "stubs/kkserver/server.p12", "kkserver", 0);
        app = RuntimeEnvironment.getApplication();
        // Under the app's own Application its onCreate has already done the set-up, so only the
        // service's onCreate is left to run.
        if (app instanceof EasyMIApplication) {
            // the application's onCreate ran and asked for EngineService
            Robolectric.buildService(EngineService.class).create();
        } else {
            // plain Application: its onCreate steps the engine needs, then EngineService.onCreate's
            Constants.init(app);
            Config.getInstance().init(app, "config/config.xml");
            SafeTool.init();
            ConfigManager.getInstance().initCorpConfig(app);
            DBHelper.getInstance().init(app, new AssetDBVersionManager(app));
            EngineInitor.getInstance().init(app);
            ThirdPartyConfigModule.init(app);
            CommunicatorManager.getInstance().start(true);
            // The addition initor is set before PortalInitor.init below, which runs in both
            // branches.
            PortalInitor.getInstance().setAdditionInitor(new EWeixinAdditionInitor());
        }
        // what EntranceActivity does before it opens the login screen
        PortalInitor.getInstance().init(app);
    }

    /** The index-server setting screen's job: host and port in, device authorised, command link up. */
    int setServer() throws Exception {
        // The port is the one the server's store reports.
        int ret = CommunicatorManager.getInstance().setServerAddress("127.0.0.1", String.valueOf(server.store.sslPort));
        // A non-zero code from setServerAddress is returned unchanged so a test can check a
        // refusal; the checks below run only on success.
        if (ret != 0) {
            return ret;
        }
        assertEquals(DeviceAuthedFlag.DEVICE_AUTHED, DeviceManager.getInstance().isDeviceAuthed());
        // Up to 200 x 50 ms, 10 s; the assert after it fails if the link never came up.
        idleUntil(200, () -> CommunicatorManager.getInstance().getCmdConnectState() == ConnState.CONNECT);
        assertEquals(ConnState.CONNECT, CommunicatorManager.getInstance().getCmdConnectState());
        return 0;
    }

    /** After login the portal opens the user's data and syncs the organisation (ContactSyncHelper): waits for the user's own entry. */
    static void awaitOrgSynced(int userID) throws Exception {
        // the user's own entry may come first from syncPerson; the package's full import deletes persons before it writes them
        BooleanSupplier synced = () -> com.lorretec.eweixin.portal.contact.ContactDAO.getContactDataVersion() > 0
                && com.lorretec.eweixin.portal.contact.ContactModule.getInstance().getPerson(userID) != null;
        // 300 tries, about 15 s, then the assert reports a sync that never finished.
        idleUntil(300, synced);
        assertTrue("organisation synced", synced.getAsBoolean());
    }

    /** The index server set (setServer) and alice logged in from the login screen (LoginTest.login). */
    void loginAlice() throws Exception {
        // setServer comes first: login needs the authorised device and the command link.
        assertEquals(0, setServer());
        assertEquals(0, LoginTest.login("alice", "alice123"));
    }

    /** alice logged in (loginAlice) and her organisation synced (awaitOrgSynced). */
    public void loginAliceSynced() throws Exception {
        loginAlice();
        awaitOrgSynced(1001);
    }

    /** Another device: a plain KK client through the channel router, with its session open (the caller destroys it). */
    public Ice.Communicator client() throws Exception {
        Ice.InitializationData init = new Ice.InitializationData();
        init.properties = Ice.Util.createProperties();
        init.properties.setProperty("Ice.Default.Router", server.routerEndpoint(SystemRouterI.INSTANCE));
        Ice.Communicator ic = Ice.Util.initialize(init);
        // The session is opened on the router before any call, so later calls through this
        // communicator pass the router.
        Glacier2.RouterPrxHelper.uncheckedCast(ic.getDefaultRouter()).createSession("0", "", java.util.Collections.singletonMap("SesseionType", "active"));
        return ic;
    }

    /** The user logged in on that client (with the password the seed gives); the server's answer. */
    public static KK.LoginResponse login(Ice.Communicator ic, String user, String password) throws KK.KKException {
        KK.LoginResponseHolder login = new KK.LoginResponseHolder();
        KK.UserManagerPrxHelper.uncheckedCast(ic.stringToProxy("KK.UserManager.ID"))
                .login(new KK.LoginRequest(0, user, Store.md5Upper(password), 1, KK.EPresence.Online), login);
        // A refused login fails the test here instead of being returned.
        assertEquals(0, login.value.retCode);
        return login.value;
    }

    /** alice's own group "Reviewers", which needs approval, made as CreateGroupActivity makes it; its id. */
    public static int aliceCreatesGatedGroup() {
        // The creator joins as the only member, with the admin role; createChatGroup fills holder
        // with the group it made, whose id is returned.
        ChatGroupMember self = new ChatGroupMember();
        self.memberID = 1001;
        self.name = "Alice";
        self.role = ChatGroupMember.ChatGroupMemberRole.ADMIN;
        self.type = ChatGroupMember.ChatGroupMemberType.PERSON;
        ChatGroup group = new ChatGroup();
        group.name = "Reviewers";
        group.type = ChatGroup.ChatGroupType.GROUP;
        group.createrID = 1001;
        group.createName = self.name;
        ObjectHolder holder = new ObjectHolder();
        assertEquals(0, ChatGroupModule.getInstance().createChatGroup(group, java.util.Collections.singletonList(self), holder, 1));
        return ((ChatGroup) holder.value).id;
    }

    /** Idles the main looper every 50 ms until done holds, at most tries times. */
    public static void idleUntil(int tries, BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each round, so one that already holds returns at once;
        // when tries run out it returns quietly and the caller asserts. Example: 200 tries is
        // about 10 s.
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** A job off the main thread, as the screens' threads run it, the main looper idled while it runs (at most 15 s); its result, null if none. */
    public static <T> T offMain(final Supplier<T> job) throws InterruptedException {
        final AtomicReference<T> result = new AtomicReference<T>();
        // result is set only if the job returns; a job that throws leaves it null.
        Thread t = new Thread(() -> result.set(job.get()));
        // Daemon, so a job still running after the wait cannot keep the test JVM alive.
        t.setDaemon(true);
        t.start();
        // 300 rounds of join(50) bound the wait at about 15 s; a job still running then yields
        // null.
        for (int i = 0; i < 300 && t.isAlive(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            t.join(50);
        }
        return result.get();
    }

    /** Waits for an engine callback (it comes on the engine's task thread). */
    static class Result implements DEngineCallBack {
        final CountDownLatch done = new CountDownLatch(1);
        /**
         * volatile because callBack writes on the engine's task thread and await reads on the test
         * thread; countDown comes last, so both values are in place when the latch opens.
         */
        volatile int retCode;
        volatile Object data;

        public void callBack(int retCode, Object data) {
            this.retCode = retCode;
            this.data = data;
            done.countDown();
        }

        int await() throws InterruptedException {
            // Up to 400 x 50 ms, 20 s, idling the looper each round so a callback routed through
            // the main thread can arrive.
            for (int i = 0; i < 400 && done.getCount() > 0; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                done.await(50, TimeUnit.MILLISECONDS);
            }
            assertTrue("engine did not call back", done.getCount() == 0);
            return retCode;
        }
    }

    /** Logs out (as the settings screen does), closes the engine's links as a lost device authorisation does, stops the server. */
    public void stop() throws Exception {
        // Skipped when no user is logged in, as after a refused login.
        if (UserModule.getInstance().getCurrUser() != null) {
            Result out = new Result();
            UserModule.getInstance().logout(out);
            out.await();
            // the portal closes the user's database 1.5 s after logout (PortalInitor): let it, before the next login opens it
            for (int i = 0; i < 60 && DBHelper.getInstance().getDB("portaluser") != null; i++) {
                Thread.sleep(50);
            }
        }
        // EntranceActivity.onDestroy: the portal lets go of this test's application before the next test's
        PortalInitor.getInstance().release(app);
        // The not-authorised broadcast makes the engine close its links; the idle delivers it
        // before the connection is closed and the communicator destroyed.
        BroadcastSender.getInstance().sendDeviceSatateChangeBC(DeviceAuthedFlag.DEVICE_NOT_AUTHED);
        shadowOf(Looper.getMainLooper()).idle();
        CommunicatorManager.getInstance().closeActiveConnection();
        CommunicatorManager.getInstance().destroy();
        // The server stops last, after the engine has let go of it.
        server.stop();
    }
}
