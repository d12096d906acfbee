/*
 * Drives one group chat through the in-process server from alice's engine. The group is created
 * with bob and alice as members, then checked in the server's store and in her local group list. A
 * text sent to it is checked as stored and as pushed to bob. Her dismissal must empty the server's
 * member set and drop the group from her list. The ChatSendTest instance holds the rig and bob's
 * separate client, and the test body must set the server and log alice in before any module call.
 */
package com.lorretec.easymi.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import com.lorretec.common.ObjectHolder;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember.ChatGroupMemberRole;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember.ChatGroupMemberType;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import KK.EState;
import kkserver.Store;

/**
 * A group's life through the server: created as the create-group screen does, listed as the group
 * list reads it, a text to it reaches the other member, and its owner dismisses it from the details screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {
    /**
     * setUp assigns its rig, so bobOnline and tearDown act on the EngineRig built for this test.
     */
    private final ChatSendTest peer = new ChatSendTest();  // its rig, and bob as a plain Ice client

    @Before
    public void setUp() throws Exception {
        // assumeTrue turns a missing EasyMIApplication into a skipped test rather than a failure,
        // and the rig is built only after this check passes.
        assumeTrue("application not named in the manifest", RuntimeEnvironment.getApplication() instanceof EasyMIApplication);
        peer.rig = new EngineRig();
    }

    @After
    public void tearDown() throws Exception {
        // Hands teardown to the ChatSendTest instance, which holds the rig set in setUp.
        peer.tearDown();
    }

    /**
     * Group ids in the order ChatGroupModule returns them, as the group list reads them; the test
     * checks the new id is present after creation and absent after dismissal.
     */
    private static List<Integer> listed() {
        List<Integer> ids = new ArrayList<Integer>();
        for (ChatGroup g : ChatGroupModule.getInstance().getChatGroup()) {  // ChatGroupListActivity.initData
            ids.add(g.id);
        }
        return ids;
    }

    @Test
    public void createdGroupCarriesMessagesUntilItsOwnerDismissesIt() throws Exception {
        // Each read of the server's store below holds its monitor through synchronized(store).
        Store store = peer.rig.server.store;
        // The order is needed: server setting, then login, then waiting for alice's (1001) org
        // sync, then bob online. bobOnline returns the names of calls pushed to bob, and the list
        // keeps filling after this line.
        assertEquals(0, peer.rig.setServer());
        assertEquals(0, LoginTest.login("alice", "alice123"));
        EngineRig.awaitOrgSynced(1001);
        List<String> pushed = peer.bobOnline();

        // CreateGroupActivity.onClickPlusIcon: the chosen bob, then self as admin
        ChatGroupMember bob = new ChatGroupMember();
        bob.memberID = 1002;
        bob.name = "Bob Wang";
        bob.role = ChatGroupMemberRole.USER;
        bob.type = ChatGroupMemberType.PERSON;
        ChatGroupMember self = new ChatGroupMember();
        self.memberID = 1001;
        self.name = "Alice";
        self.role = ChatGroupMemberRole.ADMIN;
        self.type = ChatGroupMemberType.PERSON;
        ChatGroup group = new ChatGroup();
        group.name = "Launch";
        group.type = ChatGroup.ChatGroupType.GROUP;
        group.createrID = 1001;
        group.createName = self.name;
        // After createChatGroup, holder.value carries the created ChatGroup, and its id is the
        // server's group id used by every check below.
        ObjectHolder holder = new ObjectHolder();
        ChatGroupModule groups = ChatGroupModule.getInstance();
        assertEquals(0, groups.createChatGroup(group, Arrays.asList(bob, self), holder, 1));
        int gid = ((ChatGroup) holder.value).id;
        synchronized (store) {
            // LinkedHashSet equality ignores order, so this checks only that the server holds
            // exactly 1001 and 1002 as members.
            assertEquals(new LinkedHashSet<Integer>(Arrays.asList(1001, 1002)), store.groups.get(gid).members);
        }
        assertTrue("in alice's group list", listed().contains(gid));

        // the group's chat screen sends a text as KKChatMessageActivity does
        ChatModule chat = ChatModule.getInstance();
        // The group session is started before createMessage, and the message is re-read by its
        // local session and message ids before it is sent.
        chat.startChatSession(EMessageSessionType.Group, gid, group.name, false);
        ChatSessionMessage created = chat.createMessage(EMessageSessionType.Group, gid, EContentType.PicText,
                chat.generateTextMsgJson("hello team"), 0);
        ChatSessionMessage message = chat.getMessageByLocaMsgIDX(created.localSessionId, created.localMsgID);
        message.atState = EState.InValid;
        assertEquals(0, ChatSendTest.send(message));
        synchronized (store) {
            Store.Session s = store.sessions.get(store.groups.get(gid).sessionID);
            // The last message in the group's server session is taken as the text, because the
            // text is the newest thing sent to that session.
            KK.SessionMessage6e stored = s.messages.get(s.messages.size() - 1);
            assertEquals(1001, stored.sender);
            assertTrue(new String(stored.content, StandardCharsets.UTF_8).contains("hello team"));
        }
        // Pushes reach bob on another thread, so this polls up to 50 times at 100 ms (about 5 s)
        // until two notifyUserMsg6e entries are seen: one for the creation event and one for the
        // text.
        for (int i = 0; i < 50 && java.util.Collections.frequency(pushed, "notifyUserMsg6e") < 2; i++) {
            Thread.sleep(100);
        }
        assertEquals("the CreateGroup event and the text pushed to bob", 2, java.util.Collections.frequency(pushed, "notifyUserMsg6e"));

        // GroupDetailsNew: members synced; the owner's exit dismisses the group
        assertEquals(0, groups.syncChatGroupPerson(gid));
        assertTrue("alice owns it", groups.hasGroupOwnerPower(groups.getChatGroupAllPersons(gid), 1001));
        assertFalse(groups.hasGroupOwnerPower(groups.getChatGroupAllPersons(gid), 1002));
        assertEquals(0, groups.dismissChatGroup(gid));
        synchronized (store) {
            // Dismissal leaves the group's entry in the store with an empty member set, so
            // store.groups.get(gid) is still present here.
            assertTrue("no members left on the server", store.groups.get(gid).members.isEmpty());
        }
        assertFalse("gone from alice's list", listed().contains(gid));
    }
}
