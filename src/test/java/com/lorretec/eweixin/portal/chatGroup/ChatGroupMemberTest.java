/*
 * Checks how group command messages change the stored member list of one group: live AddMember and
 * DelMember events, passed to ChatModule.dealCommandMessage with the last flag false, update the
 * list ChatGroupModule returns, while the same kinds of event passed with the flag true leave it
 * as it was. Each test logs in through AppStart, which deletes the user's database first, so the
 * member list starts empty.
 */
package com.lorretec.eweixin.portal.chatGroup;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portalUI.AppStart;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Group member events, as ChatModule handles the command messages a group session receives. */
@RunWith(RobolectricTestRunner.class)
public class ChatGroupMemberTest {
    private static final int GROUP = 7377;
    private Application app;

    @Before public void login() throws Exception { app = AppStart.login(); }
    @After public void logout() { AppStart.logout(app); }

    /**
     * Builds the JSON body of a one-member event; for example event("DelMember", 7311, "Li") gives
     * a count of 1 and a members array holding id 7311, name Li and type 0. The name is put in
     * without escaping, so it must contain no quote.
     */
    private static String event(String name, int id, String member) {
        return "{\"event\":\"" + name + "\",\"data\":{\"count\":1,\"members\":[{\"id\":" + id + ",\"name\":\"" + member + "\",\"type\":0}]}}";
    }

    @Test
    public void liveAddAndRemoveEventsChangeTheLocalMemberListAndHistoryDoesNot() throws Exception {
        ChatModule chat = ChatModule.getInstance();
        ChatSession s = chat.startChatSession(EMessageSessionType.Group, GROUP, "Team", false);
        // Two live adds, for 7311 and then 7312, leave two members, so a later add joins the list
        // rather than replacing it.
        chat.dealCommandMessage(s.localSessionId, EMessageSessionType.Group, event("AddMember", 7311, "Li"), 7311, "Li", false);
        chat.dealCommandMessage(s.localSessionId, EMessageSessionType.Group, event("AddMember", 7312, "Wang"), 7311, "Li", false);
        List<ChatGroupMember> members = ChatGroupModule.getInstance().getChatGroupMember(GROUP);
        assertEquals(2, members.size());

        // Removing 7311 live leaves only 7312, under the name its add event carried.
        chat.dealCommandMessage(s.localSessionId, EMessageSessionType.Group, event("DelMember", 7311, "Li"), 7312, "Wang", false);
        members = ChatGroupModule.getInstance().getChatGroupMember(GROUP);
        assertEquals(1, members.size());
        assertEquals(7312, members.get(0).memberID);
        assertEquals("Wang", members.get(0).name);

        // the same events loaded again with the history only give their hint text
        chat.dealCommandMessage(s.localSessionId, EMessageSessionType.Group, event("AddMember", 7313, "Zhao"), 7312, "Wang", true);
        chat.dealCommandMessage(s.localSessionId, EMessageSessionType.Group, event("DelMember", 7312, "Wang"), 7312, "Wang", true);
        // Still only 7312: with the flag true, Zhao was not added and Wang was not removed.
        members = ChatGroupModule.getInstance().getChatGroupMember(GROUP);
        assertEquals(1, members.size());
        assertEquals(7312, members.get(0).memberID);
    }
}
