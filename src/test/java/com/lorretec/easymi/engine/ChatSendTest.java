package com.lorretec.easymi.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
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
}
