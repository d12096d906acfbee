package com.lorretec.eweixin.portal.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lorretec.eweixin.portal.contact.ContactDAO;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatModuleTest {
    private Application app;

    @Before public void login() throws Exception {
        app = AppStart.login();
        // my own person record, as ContactNetAccess.syncPerson stores it
        PersonInfo me = new PersonInfo();
        me.userID = AppStart.ME;
        me.userName = "Portal Sender";
        me.departmentID = 7390;
        ContactDAO.insertPersonInfo(me);
    }

    @After public void logout() { AppStart.logout(app); }

    @Test(timeout = 60000)
    public void aSentTextIsStoredAfterTheSessionsMessagesAndMarkedFailedWithoutAConnection() {
        ChatModule chat = ChatModule.getInstance();
        ChatSession session = chat.startChatSession(EMessageSessionType.P2P, 7302, "Li Si", false);
        ChatSessionMessage first = chat.createMessage(EMessageSessionType.P2P, 7302, EContentType.Text, chat.generateTextMsgJson("hello"), ChatSessionMessage.LOCAL_MSG_TYPE_SEND);
        ChatSessionMessage second = chat.createMessage(EMessageSessionType.P2P, 7302, EContentType.Text, chat.generateTextMsgJson("again"), ChatSessionMessage.LOCAL_MSG_TYPE_SEND);
        ChatSessionMessage stored = chat.getMessageByLocaMsgIDX(session.localSessionId, second.localMsgID);
        assertEquals(AppStart.ME, stored.senderId);
        assertEquals("Portal Sender", stored.senderName);
        assertTrue(stored.msgIndex > first.msgIndex);

        int ret = chat.sendChatMessage(stored);
        assertNotEquals(0, ret);
        assertEquals(2, chat.getMessageByLocaMsgIDX(session.localSessionId, second.localMsgID).msgStats);
        assertEquals(2, chat.getChatSession(session.localSessionId).lastMsgStats);
    }

    /** Clearing all chat records (the server's erase) empties a session the user had deleted from the list too. */
    @Test
    public void clearingAllChatsEmptiesAHiddenSessionToo() {
        ChatModule chat = ChatModule.getInstance();
        ChatSession session = chat.startChatSession(EMessageSessionType.P2P, 7302, "Li Si", false);
        chat.createMessage(EMessageSessionType.P2P, 7302, EContentType.Text, chat.generateTextMsgJson("hello"), ChatSessionMessage.LOCAL_MSG_TYPE_SEND);
        chat.deleteChatSession(session.localSessionId, -1);
        chat.clearSessionData();
        assertTrue(chat.sessionMessageIsNull(chat.startChatSession(EMessageSessionType.P2P, 7302, "Li Si", false).localSessionId));
    }

    @Test
    public void aDraftIsKeptForItsSessionAndListedWithoutTheMentionedIDs() {
        ChatModule chat = ChatModule.getInstance();
        ChatSession session = chat.startChatSession(EMessageSessionType.Group, 7378, "Team", false);
        chat.saveDraft(session.localSessionId, "@Li|7311\u0001 see you");
        String draft = chat.getChatSession(session.localSessionId).draft;
        assertEquals("@Li|7311\u0001 see you", draft);
        assertEquals("@Li\u0001 see you", chat.getSessionContentFromDraft(draft));
    }
}
