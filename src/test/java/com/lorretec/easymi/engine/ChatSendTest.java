package com.lorretec.easymi.engine;

import com.lorretec.eweixin.portalUI.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.lorretec.common.json.JSONParser;
import com.lorretec.easymi.portal.PortalInitor;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageEventsTest;
import com.se.kkplus.R;

import com.lorretec.common.util.FileUtil;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import com.lorretec.eweixin.portal.chat.EContentType;
import KK.EState;
import kkserver.Store;
import kkserver.SystemRouterI;

/**
 * A text message from the chat screen's send path (ChatModule, as KKChatMessageActivity.sendMsg
 * calls it) of a user logged in through the engine reaches the other user on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSendTest extends EngineCase {
    byte[] bobVoucher;
    private final List<ActivityController<KKChatMessageActivity>> opened = new ArrayList<ActivityController<KKChatMessageActivity>>();

    /** The chat screen opened; the user leaves it after the test (while open, the app reads its session as on screen). */
    private KKChatMessageActivity open(Intent intent) {
        opened.add(Robolectric.buildActivity(KKChatMessageActivity.class, intent).setup());
        return opened.get(opened.size() - 1).get();
    }

    @After
    public void leaveScreens() {
        for (ActivityController<KKChatMessageActivity> c : opened) c.pause().stop().destroy();
    }

    /** Bob on another device: a plain KK client through the channel router, recording what is pushed to him. */
    List<String> bobOnline() throws Exception {
        final List<String> pushed = Collections.synchronizedList(new ArrayList<String>());
        Ice.InitializationData init = new Ice.InitializationData();
        init.properties = Ice.Util.createProperties();
        init.properties.setProperty("Ice.Default.Router", rig.server.routerEndpoint(SystemRouterI.INSTANCE));
        bobIc = Ice.Util.initialize(init);
        Glacier2.RouterPrx router = Glacier2.RouterPrxHelper.uncheckedCast(bobIc.getDefaultRouter());
        Glacier2.SessionPrx session = router.createSession("0", "", Collections.singletonMap("SesseionType", "active"));
        Ice.ObjectAdapter adapter = bobIc.createObjectAdapterWithRouter("DeviceCallback", router);
        adapter.activate();
        Ice.ObjectPrx cb = adapter.add(new Ice.Blobject() {
            public boolean ice_invoke(byte[] in, Ice.ByteSeqHolder out, Ice.Current c) {
                pushed.add(c.operation);
                out.value = new byte[0];
                return true;
            }
        }, new Ice.Identity(UUID.randomUUID().toString(), router.getCategoryForClient()));
        KK.DeviceSessionPrxHelper.checkedCast(session).setCallback(KK.DeviceCallbackPrxHelper.uncheckedCast(cb));
        KK.LoginResponseHolder h = new KK.LoginResponseHolder();
        KK.UserManagerPrxHelper.uncheckedCast(bobIc.stringToProxy("KK.UserManager.ID"))
                .login(new KK.LoginRequest(0, "bob", Store.md5Upper("bob123"), 1, KK.EPresence.Online), h);
        assertEquals(0, h.value.retCode);
        bobVoucher = h.value.userVoucher;
        return pushed;
    }

    /** Bob's client sends alice a message of this type and content (accepted by the server); the server's answer. */
    KK.SendUserMessage6eResponseHolder bobSends(EContentType type, String content) throws KK.KKException {
        KK.SessionMessage6e m = new KK.SessionMessage6e();
        m.receiver = 1001;
        m.contentType = type.value();
        m.content = content.getBytes(StandardCharsets.UTF_8);
        KK.SendUserMessage6eResponseHolder sent = new KK.SendUserMessage6eResponseHolder();
        KK.P2PMessagePrxHelper.uncheckedCast(bobIc.stringToProxy("KK.P2PMessage.ID")).sendUserMessage6e(
                new KK.SendUserMessage6eRequest(0, 1002, bobVoucher, m), sent);
        assertEquals(0, sent.value.retCode);
        return sent;
    }

    /** The newest message of alice's chat with bob once her app has it (the session stored by the server's push). */
    static ChatSessionMessage lastFromBob() throws InterruptedException {
        ChatModule chat = ChatModule.getInstance();
        String local = chat.getLocalSessionId(EMessageSessionType.P2P, 1002);
        EngineRig.idleUntil(200, () -> chat.getSessionInfo(local) != null && chat.getSessionInfo(local).maxMessageIndex > 0);
        return chat.getSessionLastMessages(local).get(0);
    }

    /** KKChatMessageActivity.sendInBackground: the chat module's send, off the main thread; its error code. */
    static int send(final ChatSessionMessage message) throws InterruptedException {
        Integer errorCode = EngineRig.offMain(() -> ChatModule.getInstance().sendChatMessage(message));
        return errorCode != null ? errorCode : Integer.MIN_VALUE;
    }

    @Test
    public void textMessageReachesTheOtherUser() throws Exception {
        // after login the portal opens the user's data and syncs the organisation (own entry needed to send)
        rig.loginAliceSynced();
        List<String> pushed = bobOnline();

        // the contact's "send message" opens the session, then KKChatMessageActivity.sendMsg and sendInBackground
        ChatModule chat = ChatModule.getInstance();
        chat.startChatSession(EMessageSessionType.P2P, 1002, "Bob Wang", false);
        String content = chat.generateTextMsgJson("hello bob");
        ChatSessionMessage created = chat.createMessage(EMessageSessionType.P2P, 1002, EContentType.PicText, content, 0);
        final ChatSessionMessage message = chat.getMessageByLocaMsgIDX(created.localSessionId, created.localMsgID);
        message.atState = EState.InValid;
        assertEquals(0, send(message));

        // in alice-bob's session on the server, sent by alice
        KK.SessionMessage6e stored = null;
        for (Store.Session s : rig.server.store.sessionsOf(1002)) {
            synchronized (rig.server.store) {
                if (s.type == Store.P2P && rig.server.store.members(s).contains(1001)) {
                    stored = s.messages.get(s.messages.size() - 1);
                }
            }
        }
        assertNotNull("message in the P2P session", stored);
        assertEquals(1001, stored.sender);
        assertEquals(1002, stored.receiver);
        assertTrue(new String(stored.content, StandardCharsets.UTF_8).contains("hello bob"));

        // and pushed to bob's client
        for (int i = 0; i < 50 && !pushed.contains("notifyUserMsg6e"); i++) {
            Thread.sleep(100);
        }
        assertEquals(Collections.singletonList("notifyUserMsg6e"), pushed);
    }

    /** Bob's text reaches alice's app by the server's push: stored unread; the chat screen's markRead reads it, also on the server. */
    @Test
    public void receivedTextIsUnreadUntilTheChatIsOpened() throws Exception {
        rig.loginAliceSynced();
        ChatModule.getInstance().clearSessionData();  // the server's erase: no sessions left from an earlier test
        bobOnline();
        KK.SendUserMessage6eResponseHolder sent = bobSends(EContentType.PicText, ChatModule.getInstance().generateTextMsgJson("hi alice"));

        ChatModule chat = ChatModule.getInstance();
        String local = chat.getLocalSessionId(EMessageSessionType.P2P, 1002);
        ChatSession session = null;
        for (int i = 0; i < 200 && (session == null || session.maxMessageIndex == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            session = chat.getSessionInfo(local);
        }
        assertNotNull("session stored", session);
        assertEquals(sent.value.sessionID, session.serverSessionId);
        assertEquals("one unread", 1, session.maxMessageIndex - session.userReadIndex);
        assertTrue(chat.getSessionLastMessages(local).get(0).content.contains("hi alice"));

        // KKChatMessageActivity.markRead on opening the session
        chat.markMessageReaded(EMessageSessionType.P2P, local, session.serverSessionId, session.maxMessageIndex);
        session = chat.getSessionInfo(local);
        assertEquals(0, session.maxMessageIndex - session.userReadIndex);
        synchronized (rig.server.store) {
            assertEquals(Integer.valueOf(1), rig.server.store.sessions.get(sent.value.sessionID).readIndex.get(1001));
        }
    }

    /** Bob replies to alice's message (the reply JSON as ChatModule writes it): alice's app stores and shows it as a reply quoting her message. */
    @Test
    public void receivedReplyIsShownAsReply() throws Exception {
        rig.loginAliceSynced();
        ChatModule.getInstance().clearSessionData();
        bobOnline();
        ChatModule chat = ChatModule.getInstance();
        chat.startChatSession(EMessageSessionType.P2P, 1002, "Bob Wang", false);
        ChatSessionMessage created = chat.createMessage(EMessageSessionType.P2P, 1002, EContentType.PicText, chat.generateTextMsgJson("lunch at noon?"), 0);
        ChatSessionMessage mine = chat.getMessageByLocaMsgIDX(created.localSessionId, created.localMsgID);
        mine.atState = EState.InValid;
        assertEquals(0, send(mine));
        mine = chat.getMessageByLocaMsgIDX(created.localSessionId, created.localMsgID);

        // the reply token the chat screen quotes, then the text; written into JSON by ChatModule
        String reply = "\u0002Alice|1001|" + mine.msgID + "|" + mine.msgIndex + "|" + mine.localSessionId + "|" + mine.localMsgID + "\u0003yes, see you";
        String json = chat.generateTextMsgJson(reply);
        Thread.sleep(1100);  // the reply comes later (the server counts seconds, the chat orders by them)
        bobSends(EContentType.Reply, json);

        ChatSessionMessage shown = null;
        for (int i = 0; i < 200 && (shown == null || shown.localMsgType != 1 && shown.localMsgType != 10); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            List<ChatSessionMessage> last = chat.getSessionLastMessages(created.localSessionId);
            shown = last.isEmpty() ? null : last.get(0);
        }
        assertNotNull(shown);
        assertEquals("received, not an error row", 1, shown.localMsgType);
        assertEquals(EContentType.Reply, shown.contentType);
        assertTrue(String.valueOf(shown.contentObj), shown.contentObj instanceof ChatSessionMessage
                && ((ChatSessionMessage) shown.contentObj).content.contains("lunch at noon?"));
    }


    /** The app closed (EntranceActivity.onDestroy releases the portal) and opened again in one process: a text bob sent is forwarded to carol. */
    @Test
    public void textIsForwardedAfterTheAppIsReopened() throws Exception {
        PortalInitor.getInstance().release(rig.app);
        PortalInitor.getInstance().init(rig.app);
        rig.loginAliceSynced();
        ChatModule.getInstance().clearSessionData();
        bobOnline();
        ChatModule chat = ChatModule.getInstance();
        bobSends(EContentType.PicText, chat.generateTextMsgJson("meet at the gate"));
        ChatSessionMessage bobs = lastFromBob();
        String local = bobs.localSessionId;

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KKChatMessageActivity.class).putExtra("sessionID", local);
        KKChatMessageActivity screen = open(intent);
        shadowOf(Looper.getMainLooper()).idle();
        KKChatMessageEventsTest.forward(screen, bobs, 1003, "Carol Chen");

        String[] toCarol = new String[1];
        EngineRig.idleUntil(200, () -> {
            synchronized (rig.server.store) {
                for (Store.Session s : rig.server.store.sessionsOf(1003)) {
                    for (KK.SessionMessage6e m : s.messages) {
                        if (m.sender == 1001 && s.type == Store.P2P) toCarol[0] = new String(m.content, StandardCharsets.UTF_8);
                    }
                }
            }
            return toCarol[0] != null;
        });
        assertNotNull("forwarded to carol", toCarol[0]);
        assertTrue(toCarol[0], toCarol[0].contains("meet at the gate"));
    }

    /**
     * The chat screen's reply to bob's message, which bob recalls before alice sends it: the reply
     * goes as text (the quoted message is gone) in valid JSON, and bob gets it.
     */
    @Test
    public void replyToARecalledMessageReachesTheOtherUser() throws Exception {
        rig.loginAliceSynced();
        ChatModule.getInstance().clearSessionData();
        List<String> pushed = bobOnline();
        ChatModule chat = ChatModule.getInstance();
        KK.SendUserMessage6eResponseHolder asked = bobSends(EContentType.PicText, chat.generateTextMsgJson("lunch at noon?"));
        ChatSessionMessage bobs = lastFromBob();
        String local = bobs.localSessionId;

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KKChatMessageActivity.class).putExtra("sessionID", local);
        KKChatMessageActivity screen = open(intent);
        shadowOf(Looper.getMainLooper()).idle();
        KKChatMessageEventsTest.menu(KKChatMessageEventsTest.item(screen, bobs.localMsgID), R.string.m02_msg_control_reply);

        // bob recalls it; alice's app marks it recalled
        KK.CancelMessageResponseHolder recalled = new KK.CancelMessageResponseHolder();
        KK.MessageSessionPrxHelper.uncheckedCast(bobIc.stringToProxy("KK.MessageSession.ID")).cancelMessage(
                new KK.CancelMessageRequest(0, 1002, bobVoucher, asked.value.sessionID, asked.value.msgID, asked.value.msgIdx), recalled);
        assertEquals(0, recalled.value.retCode);
        EngineRig.idleUntil(200, () -> chat.getSessionMessageByMsgID(local, bobs.localMsgID).localMsgType == 11);
        assertEquals(11, chat.getSessionMessageByMsgID(local, bobs.localMsgID).localMsgType);

        pushed.clear();
        ((EditText) screen.findViewById(R.id.send_to_msg)).append("fine");
        AppStart.tap(screen.findViewById(R.id.send_to));
        KK.SessionMessage6e[] reply = new KK.SessionMessage6e[1];
        EngineRig.idleUntil(200, () -> {
            synchronized (rig.server.store) {
                List<KK.SessionMessage6e> all = rig.server.store.sessions.get(asked.value.sessionID).messages;
                KK.SessionMessage6e last = all.get(all.size() - 1);
                reply[0] = last.sender == 1001 ? last : null;
            }
            return reply[0] != null && pushed.contains("notifyUserMsg6e");
        });
        assertNotNull("reply sent", reply[0]);
        Object[] parts = (Object[]) JSONParser.parse(new String(reply[0].content, StandardCharsets.UTF_8)).get("content");
        assertEquals("fine", ((java.util.Map<?, ?>) parts[0]).get("text"));
        assertEquals(EContentType.PicText.value(), reply[0].contentType);
        assertTrue(pushed.contains("notifyUserMsg6e"));
    }

    /** A video chosen in the album for the chat with bob (the album's broadcast to the chat screen) is uploaded and sent; bob gets it. */
    @Test
    public void albumVideoReachesTheOtherUser() throws Exception {
        rig.loginAliceSynced();
        ChatModule.getInstance().clearSessionData();
        List<String> pushed = bobOnline();
        Store store = rig.server.store;
        ChatModule cm = ChatModule.getInstance();
        ChatSession session = cm.startChatSession(EMessageSessionType.P2P, 1002, "Bob Wang", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KKChatMessageActivity.class).putExtra("sessionID", session.localSessionId);
        KKChatMessageActivity screen = open(intent);
        shadowOf(Looper.getMainLooper()).idle();

        String video = RuntimeEnvironment.getApplication().getCacheDir() + "/clip.mp4";
        byte[] bytes = new byte[700001];
        new Random(3).nextBytes(bytes);
        FileUtil.saveFileContent(video, bytes);
        videoMetadata(video);
        EWeixinBroadcastSender.getInstance().sendChooseVideoBC(video, "chat_" + session.localSessionId);

        KK.SessionMessage6e[] sent = new KK.SessionMessage6e[1];
        EngineRig.idleUntil(400, () -> {
            synchronized (store) {
                for (Store.Session s : store.sessionsOf(1002)) {
                    for (KK.SessionMessage6e m : s.messages) {
                        if (m.sender == 1001 && m.contentType == EContentType.Video.value()) sent[0] = m;
                    }
                }
            }
            return sent[0] != null && pushed.contains("notifyUserMsg6e");
        });
        assertNotNull("video message sent", sent[0]);
        String json = new String(sent[0].content, StandardCharsets.UTF_8);
        boolean stored = false;
        synchronized (store) {
            for (Map.Entry<String, byte[]> f : store.files.entrySet()) {
                stored |= json.contains(f.getKey()) && java.util.Arrays.equals(bytes, f.getValue());
            }
        }
        assertTrue(json, stored);
        assertTrue(pushed.contains("notifyUserMsg6e"));
        // and the chat screen shows it sent (its row read again once the send is done)
        ListView list = (ListView) screen.findViewById(R.id.chat_session_listview);
        java.util.function.BooleanSupplier shownSent = () -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Object row = list.getAdapter().getItem(i);
                if (row instanceof ChatSessionMessage && ((ChatSessionMessage) row).contentType == EContentType.Video) {
                    return ((ChatSessionMessage) row).msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS;
                }
            }
            return false;
        };
        EngineRig.idleUntil(200, shownSent);
        assertTrue("shown sent", shownSent.getAsBoolean());
    }

    /** What the media retriever reads of a 320x240, 3 s video at path (the album's chosen video). */
    public static void videoMetadata(String video) {
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        ShadowMediaMetadataRetriever.addFrame(video, -1, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
    }
}
