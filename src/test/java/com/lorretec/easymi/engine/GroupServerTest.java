/*
 * Tests how alice's app, run under Robolectric, handles groups stored on a fresh per-test server,
 * while bob acts through raw Ice proxies on his own communicator. setUp builds the rig, logs alice
 * in synced and brings bob online; each test then changes groups through bob's proxies or by
 * tapping alice's screens. It polls with EngineRig.idleUntil until the push or sync has landed,
 * then checks alice's modules, her screens and the server's Store. Store fields are always read
 * inside synchronized(store), including inside polling lambdas. The helpers find rows and switches
 * by the words they show rather than by view IDs.
 */
package com.lorretec.easymi.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.file.GroupFile;
import com.lorretec.eweixin.portal.file.GroupFileManager;
import com.lorretec.eweixin.portal.kan.module.KanManager;
import com.lorretec.eweixin.portal.notify.GroupNotifyModule;
import com.lorretec.eweixin.portal.notify.bean.GroupNotifyInfo;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.chat.ChatToolInfo;
import com.lorretec.eweixin.portalUI.AppStart;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.chat.CreateGroupActivity;
import com.lorretec.eweixin.portalUI.chat.group.DiscussionGroupDetailsNew;
import com.lorretec.eweixin.portalUI.chat.group.GroupDetailsNew;
import com.lorretec.eweixin.portalUI.chat.group.GroupManageActivity;
import com.lorretec.eweixin.portalUI.chatGroup.ChatGroupListActivity;
import com.lorretec.eweixin.portalUI.chatGroup.ChatGroupMemberListActivity;
import com.lorretec.eweixin.portalUI.chatGroup.message.GroupMsgMangerActvity;
import com.lorretec.eweixin.portalUI.contact.SelectContactorActivity;
import com.lorretec.eweixin.portalUI.main.KKMainActivity;
import com.lorretec.eweixin.portalUI.setting.PersonEditActivity;
import com.se.kkplus.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.time.Duration;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import kkserver.Store;

/**
 * Groups and their server settings as the app reads them from the server stand-in: the group
 * file list's dates, discussions, joining with and without approval through the owner's group
 * notifications, business groups, Kan notices pushed to a receiver, and the chat tools the
 * server's settings allow. Bob is a plain Ice client beside alice's app.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupServerTest {
    /**
     * Borrows ChatSendTest for its fields: rig, bob's Ice communicator bobIc and his voucher.
     * setUp gives it a new rig for every test, and tearDown hands cleanup to it.
     */
    private final ChatSendTest peer = new ChatSendTest();  // its rig, and bob as a plain Ice client
    /**
     * Points at the current rig's server data. It is reassigned in setUp, so no test sees groups
     * left by an earlier one.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        // The tests below need the app's own Application class. If the manifest names another one,
        // they are skipped rather than failed.
        assumeTrue("application not named in the manifest", RuntimeEnvironment.getApplication() instanceof EasyMIApplication);
        // Each test's server is new, so alice's device starts without the messages an earlier test's
        // server gave it. That test's logout left her database open (the portal closes it from the
        // main looper, which stopped with that test): it is closed as the portal does.
        com.lorretec.easymi.DBManager.getInstance().releaseUserDB();
        // Removes alice's database directory, the database dir plus her ID 1001. This must follow
        // releaseUserDB, so the files aren't deleted under a database that is still open.
        deleteTree(new File(com.lorretec.easymi.portal.Constants.DBDIR + 1001));
        // Order matters here: the rig and its store exist first, alice logs in against that
        // server, and only then does bob come online.
        peer.rig = new EngineRig();
        store = peer.rig.server.store;
        peer.rig.loginAliceSynced();
        peer.bobOnline();
    }

    @After
    public void tearDown() throws Exception {
        peer.tearDown();
    }

    /**
     * uncheckedCast makes no remote call, so a mistyped identity string would only fail at the
     * first invocation on the proxy.
     */
    private KK.GroupMessagePrx bobGroups() {
        return KK.GroupMessagePrxHelper.uncheckedCast(peer.bobIc.stringToProxy("KK.GroupMessage.ID"));
    }

    /** Bob's client creates a group of this type (business info when given) with these members besides him; its ID. */
    private int bobCreates(String name, KK.EGroupType type, KK.GroupBizInfo biz, int... members) throws Exception {
        // Builds the GroupInfo6 for createGroup6. Only the name, type, subtype and business info
        // are set here.
        KK.GroupInfo6 info = new KK.GroupInfo6();
        info.groupName = name;
        info.groupType = type;
        // The subtype follows whether business info is given: 1 with a GroupBizInfo, 0 without.
        // For example, businessGroupIsFoundByItsBusiness gets 1 and discussionStaysADiscussion
        // gets 0.
        info.groupSubType = biz == null ? 0 : 1;
        info.bizInfo = biz;
        // Holds only the listed members, so bob, who is the requester 1002, is never in this
        // array. Passing no IDs gives a group of bob alone, as the "Board" group is.
        KK.GroupMember[] list = new KK.GroupMember[members.length];
        for (int i = 0; i < members.length; i++) {
            list[i] = new KK.GroupMember();
            list[i].memberID = members[i];
        }
        KK.CreateGroupResponseHolder h = new KK.CreateGroupResponseHolder();
        bobGroups().createGroup6(
                Store.fill(new KK.CreateGroup6Request(0, 1002, peer.bobVoucher, info, list, new HashMap<String, String>())), h);
        // A non-zero retCode fails the calling test here, before any ID is used.
        assertEquals(0, h.value.retCode);
        // Returns the ID the server assigned, which callers use to find the group in alice's lists
        // and in the store.
        return h.value.groupID;
    }

    /** ShowGroupFilesActivity: a file bob sends to the group is listed with today's date, not one 1000 times later. */
    @Test
    public void groupFileIsDatedWhenItWasSent() throws Exception {
        // The message body is a JSON file descriptor, and the app turns it into a GroupFile entry
        // for group 2001.
        peer.bobSendsToProjectX(EContentType.File.value(),
                "{\"uri\":\"res/plan.pdf\",\"size\":\"2048\",\"filename\":\"plan.pdf\"}".getBytes(StandardCharsets.UTF_8));

        // Waits for the push and the app's processing to record the file, instead of reading the
        // list at once.
        EngineRig.idleUntil(200, () -> !GroupFileManager.getInstance().getAllGroupFiles(2001).isEmpty());
        List<GroupFile> files = GroupFileManager.getInstance().getAllGroupFiles(2001);
        // Exactly one file is expected, so a duplicate entry for the same message also fails the
        // test.
        assertEquals(1, files.size());
        Calendar sentOn = Calendar.getInstance();
        // createTime is read as epoch milliseconds. A value that had been multiplied by 1000 would
        // fall in a far later year, so comparing only the year catches it.
        sentOn.setTimeInMillis(files.get(0).createTime);
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), sentOn.get(Calendar.YEAR));
    }

    /**
     * ChatGroupListActivity: a discussion alice is put in and saves to her contacts (GroupDetailsNew)
     * is listed among her discussions, not her groups.
     */
    @Test
    public void discussionStaysADiscussion() throws Exception {
        // Creates a UserDiscards group, a discussion, whose only member besides bob is alice
        // (1001).
        int id = bobCreates("Lunch", KK.EGroupType.UserDiscards, null, 1001);
        // Alice's module must know the new discussion before it can save it to her contacts.
        ChatGroupModule.getInstance().syncChatGroup();
        assertEquals(0, ChatGroupModule.getInstance().setChatGroupSave2Cantacts(id, true));
        // ORs a match over the whole discussion list, so the position of the discussion in it does
        // not matter.
        boolean discussion = false;
        for (ChatGroup g : ChatGroupModule.getInstance().getChatDiscussGroup()) {
            discussion |= g.id == id;
        }
        assertTrue("in the discussion list", discussion);
        // Every group in the plain group list is checked, so the discussion must be absent from
        // it, not merely present in the other list.
        for (ChatGroup g : ChatGroupModule.getInstance().getChatGroup()) {
            assertFalse("not in the group list", g.id == id);
        }
    }

    /**
     * SearchAddGroupActivity: an open group is joined at once, one that needs approval takes a
     * request (AddGroupVldReqActivity). GroupMsgMangerActvity: bob's request to join alice's
     * group shows unread and pending; she agrees there, he is in and told; she clears them.
     */
    @Test
    public void joinRequestIsAgreedByTheOwnerFromHerGroupNotifications() throws Exception {
        ChatGroupModule groups = ChatGroupModule.getInstance();
        // Group 2002 has validation off, so userJoinGroup returns 0 directly, with no request
        // step.
        assertFalse("open day needs no approval", groups.getChatGroupInfoServer(2002).getValidate());
        assertEquals(0, groups.userJoinGroup(2002, null));
        // With no member IDs, bob's new UserGroup holds only him. The next line shows that the
        // server marks such a group as needing validation.
        int gated = bobCreates("Board", KK.EGroupType.UserGroup, null);
        assertTrue(groups.getChatGroupInfoServer(gated).getValidate());
        // A gated group takes an application with a comment instead of a direct join.
        assertEquals(0, groups.applyJoinGroup(gated, "let me in", null));

        // alice's own group (CreateGroupActivity), which needs approval; bob asks to join
        int gid = EngineRig.aliceCreatesGatedGroup();
        KK.ApplyJoinGroupResponseHolder applied = new KK.ApplyJoinGroupResponseHolder();
        // Bob's comment "hi" is what the notification row must show later.
        bobGroups().applyJoinGroup(new KK.ApplyJoinGroupRequest(0, 1002, peer.bobVoucher, gid, "hi", null), applied);
        assertEquals(0, applied.value.retCode);

        // the group list's notification icon, then GroupMsgMangerActvity: bob's request, pending; she agrees
        GroupNotifyModule notes = GroupNotifyModule.getInstance();
        // Exactly one unread system notification, bob's request, is expected before the screen
        // opens.
        assertEquals(1, notes.getSysNotifyUnRead());
        Activity screen = Robolectric.buildActivity(GroupMsgMangerActvity.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.notify_list);
        // Both counts are needed: the adapter may hold the row before the ListView has built a
        // child view for it.
        EngineRig.idleUntil(200, () -> list.getAdapter().getCount() == 1 && list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertTrue(((TextView) row.findViewById(R.id.notify_title)).getText().toString().startsWith("Bob Wang"));
        assertEquals("hi", ((TextView) row.findViewById(R.id.notify_comment)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.notify_agree).getVisibility());
        // Tapping agree sends the approval. The server then adds bob and notifies him.
        AppStart.tap(row.findViewById(R.id.notify_agree));
        EngineRig.idleUntil(200, () -> store.groups.get(gid).members.contains(1002));
        // Rechecks under the lock, so the assertion reads the member set consistently with the
        // server's own updates.
        synchronized (store) {
            assertTrue(store.groups.get(gid).members.contains(1002));
        }
        // The row is rebuilt after the approval. The agree button being GONE shows that the list
        // has refreshed to the handled state.
        EngineRig.idleUntil(200, () -> list.getAdapter().getCount() == 1 && list.getChildCount() == 1
                && list.getChildAt(0).findViewById(R.id.notify_agree).getVisibility() == View.GONE);
        TextView state = (TextView) AppStart.shownRow(list, 0).findViewById(R.id.notify_state);
        // The state text must actually be laid out with a size, not just hold the right string in
        // a hidden view.
        assertTrue("the row shows who agreed", state.isShown() && state.getWidth() > 0 && state.getHeight() > 0);
        assertEquals("Agreed by Alice Liu", state.getText().toString());
        // Opening the notification screen is what marks the request read, so the unread count
        // drops to zero.
        assertEquals("read once shown", 0, notes.getSysNotifyUnRead());
        // Bob's own view of his GROUP notifications shows the outcome the server sent him.
        KK.GetSysNotifyResponseHolder told = new KK.GetSysNotifyResponseHolder();
        KK.SystemStatPrxHelper.uncheckedCast(peer.bobIc.stringToProxy("KK.SystemStat.ID")).getSysNotify(
                new KK.GetSysNotifyRequest(0, 1002, peer.bobVoucher, "GROUP", Integer.MAX_VALUE, Integer.MAX_VALUE, null), told);
        // Only the first notification is read, since this test has produced exactly one for bob.
        GroupNotifyInfo answer = new GroupNotifyInfo(told.value.notifyList[0]);
        assertEquals(1002, answer.content_joinUserId);
        assertEquals(2, answer.action_action);  // GroupMsgMangerAdapter: "your application succeeded"

        // clearSysNofiy returns 0 on success, and alice's local notification list must then be
        // empty.
        assertEquals(0, notes.clearSysNofiy());
        assertTrue(notes.getGroupNotifyInfoList().isEmpty());
    }

    /** The web app's im.isBizGroupExists: the business group of a business type and ID is found on the server. */
    @Test
    public void businessGroupIsFoundByItsBusiness() throws Exception {
        // Business type "task" and ID "T-7" are the key the later lookup uses. Passing business
        // info makes bobCreates set subtype 1.
        KK.GroupBizInfo biz = new KK.GroupBizInfo();
        biz.bizType = "task";
        biz.bizId = "T-7";
        int id = bobCreates("Task T-7", KK.EGroupType.UserGroup, biz);
        KK.GetGroupInfoByBizResponse found = ChatGroupModule.getInstance().getGroupInfoByBiz("task", "T-7");
        assertEquals(0, found.retCode);
        assertEquals(id, found.groupInfo.groupID);
        // A business ID with no group ("T-8") must give a non-zero retCode rather than some other
        // group.
        assertTrue(ChatGroupModule.getInstance().getGroupInfoByBiz("task", "T-8").retCode != 0);
    }

    /** A Kan notice bob posts to alice reaches her app by the server's push and KanManager's sync. */
    @Test
    public void kanNoticeIsSyncedOnThePush() throws Exception {
        // CreateKanRequest is filled field by field. Only alice is a person receiver, and the
        // department list is empty rather than null.
        KK.CreateKanRequest req = new KK.CreateKanRequest();
        req.userID = 1002;
        req.userVoucher = peer.bobVoucher;
        req.title = "Fire drill at 3";
        req.attachment = "[]";
        req.personReceiverList = new int[]{1001};
        req.departmentReceiverList = new int[0];
        KK.CreateKanResponseHolder created = new KK.CreateKanResponseHolder();
        KK.KanPrxHelper.uncheckedCast(peer.bobIc.stringToProxy("KK.KanManager.ID")).createKan(req, created);
        assertEquals(0, created.value.retCode);
        // The server's ID for the notice, used to look it up in KanManager.
        int id = created.value.result.kanID;

        // Alice's KanManager only has the notice after the server's push has triggered its sync.
        EngineRig.idleUntil(200, () -> KanManager.getInstance().getKanInfo(id) != null);
        assertNotNull("synced", KanManager.getInstance().getKanInfo(id));
        assertEquals("Fire drill at 3", KanManager.getInstance().getKanInfo(id).getTitle());
        // As the only notice, the new one must also be the last unconfirmed notice offered for
        // display.
        assertEquals(id, KanManager.getInstance().getLastUnconfirmedKanForShow().getKanId());
        // Confirming returns 0, and the same notice then reads as confirmed locally.
        assertEquals(0, KanManager.getInstance().markKanConfirmState(Arrays.asList(id)));
        assertTrue(KanManager.getInstance().getKanInfo(id).isConfirmed());
    }

    /** KKChatMessageActivity's tool panel: the server's settings allow sending files and give the phone-meeting URL. */
    @Test
    public void serverSettingsEnableTheFileAndMeetingTools() {
        // A P2P session with bob gives KKChatMessageActivity a session to open its tool panel for.
        ChatSession session = ChatModule.getInstance().startChatSession(EMessageSessionType.P2P, 1002, "Bob Wang", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KKChatMessageActivity.class);
        // The activity finds its session through the "sessionID" extra, which holds the local
        // session ID.
        intent.putExtra("sessionID", session.localSessionId);
        Activity chat = Robolectric.buildActivity(KKChatMessageActivity.class, intent).setup().get();
        GridView tools = (GridView) chat.findViewById(R.id.tools_gridview);
        List<String> names = new ArrayList<String>();
        // Collects the tool names from the grid's adapter, so a failed assertion prints every tool
        // that was offered.
        for (int i = 0; i < tools.getAdapter().getCount(); i++) {
            names.add(((ChatToolInfo) tools.getAdapter().getItem(i)).toolName);
        }
        assertTrue(names.toString(), names.contains(chat.getString(R.string.m02_chat_tool_file)));
        // The meeting URL comes from the server's settings, which point at the local server, so it
        // starts with the loopback address.
        assertTrue(UserSettingModule.getInstance().getPhoneMeetingConfig().startsWith("http://127.0.0.1:"));
    }

    /** PersonEditActivity on "Project X": alice renames it; the group's chat shows the rename hint the server posts to it. */
    @Test
    public void renamingAGroupShowsTheHintInItsChat() throws Exception {
        // Syncs first, so PersonEditActivity finds group 2001 locally when it opens.
        ChatGroupModule.getInstance().syncChatGroup();
        // PersonEditActivity serves here as the group-name editor: isGroupName selects that mode,
        // and groupID names the group.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), PersonEditActivity.class)
                .putExtra("isGroupName", true).putExtra("groupID", 2001);
        Activity rename = Robolectric.buildActivity(PersonEditActivity.class, edit).setup().get();
        ((EditText) rename.findViewById(R.id.person_signature)).setText("Project Y");
        AppStart.tap(rename.findViewById(R.id.plus_icon));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));  // the screen checks the name 100 ms after the tap

        ChatModule chat = ChatModule.getInstance();
        String local = chat.getLocalSessionId(EMessageSessionType.Group, 2001);
        // Waits until the first of the session's last messages is an Event, meaning the server's
        // rename notice has reached alice's chat.
        EngineRig.idleUntil(200, () -> {
            List<ChatSessionMessage> last = chat.getSessionLastMessages(local);
            return !last.isEmpty() && last.get(0).contentType == EContentType.Event;
        });
        // The server itself must hold the new name, not just alice's local copy.
        synchronized (store) {
            assertEquals("Project Y", store.groups.get(2001).name);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KKChatMessageActivity.class).putExtra("sessionID", local);
        Activity screen = Robolectric.buildActivity(KKChatMessageActivity.class, intent).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.chat_session_listview);
        // Builds the exact hint text the chat should show: who renamed it, the word for "group"
        // and the new name.
        String hint = String.format(screen.getString(R.string.m02_command_hint_modify_group_name), "Alice Liu",
                screen.getString(R.string.m02_type_name_group), "Project Y");
        EngineRig.idleUntil(100, () -> shown(list).contains(hint));
        // On failure, the message lists every text the chat was showing.
        assertTrue(shown(list).toString(), shown(list).contains(hint));
    }

    /**
     * GroupDetailsNew, opened from "Project X"'s chat: its owner alice taps its rows by their words
     * and each opens its screen.
     */
    @Test
    public void groupInfoRowsOpenTheirScreensByTheirWords() throws Exception {
        Activity info = groupInfo();
        // Pairs each row's word (a string resource) with the simple class name of the screen that
        // tapping the row must start.
        Object[][] rows = {{R.string.ctl_group_members, "ChatGroupMemberListActivity"}, {R.string.str_search_chat_history, "ChatSearchActivity"},
                {R.string.m02_l_group_name, "PersonEditActivity"}, {R.string.ctl_group_bulletin, "ShowGroupBulletinActivity"},
                {R.string.ctl_group_files, "ShowSessionFilesActivity"}, {R.string.ctl_group_qr_code, "GroupQRActivity"},
                {R.string.ctl_group_manage, "GroupManageActivity"}, {R.string.m02_group_owner, "ShowPersonDetailActivity"}};
        // Searching this container's children, starting from index 1, leaves out the title, which
        // holds the same word.
        ViewGroup screen = (ViewGroup) info.findViewById(R.id.title_layout).getParent();  // its title also says "Group name"
        Intent manage = null;
        for (Object[] row : rows) {
            String word = info.getString((Integer) row[0]);
            TextView label = null;
            // Stops at the first child that contains the word, so the row's label, not some later
            // text, is the one tapped.
            for (int i = 1; i < screen.getChildCount() && label == null; i++) {
                label = AppStart.withText(screen.getChildAt(i), word);
            }
            assertTrue(word, AppStart.tap(label));
            // getNextStartedActivity consumes the intent, so each row's check sees only the screen
            // that row started.
            Intent next = shadowOf(info).getNextStartedActivity();
            assertNotNull(word, next);
            // Matching the suffix with a leading dot keeps a longer class name that merely ends
            // with the same text from passing.
            assertTrue(word + " -> " + next, next.getComponent().getClassName().endsWith("." + row[1]));
            // Keeps the GroupManageActivity intent for building that screen below. It stays null
            // if the manage row started nothing.
            manage = "GroupManageActivity".equals(row[1]) ? next : manage;
        }
        // GroupManageActivity: its admins and transfer rows open their lists
        Activity manager = Robolectric.buildActivity(GroupManageActivity.class, manage).setup().get();
        Object[][] manageRows = {{R.string.m02_group_admin, "ChatgroupAdminListActivity"}, {R.string.ctl_transfer_owner, "ChatGroupMemberListActivity"}};
        for (Object[] row : manageRows) {
            String word = manager.getString((Integer) row[0]);
            assertTrue(word, AppStart.tap(AppStart.withText(manager.findViewById(android.R.id.content), word)));
            Intent next = shadowOf(manager).getNextStartedActivity();
            // A null intent fails with the word named in the message, instead of throwing a
            // NullPointerException.
            assertTrue(word + " -> " + next, next != null && next.getComponent().getClassName().endsWith("." + row[1]));
        }
    }

    /**
     * GroupDetailsNew: alice taps the switches beside "Mute notifications", "Pin to top" and "Read
     * receipts"; the server mutes and pins the group's session for her and keeps her receipt flag.
     */
    @Test
    public void groupInfoSwitchesAreToggledByTheirWords() throws Exception {
        Activity info = groupInfo();
        // Fetches the server's session for group 2001 under the lock. The later checks read the
        // same object, each inside its own lock.
        Store.Session session;
        synchronized (store) {
            session = store.sessions.get(store.groups.get(2001).sessionID);
        }
        // Precondition: the session starts unmuted for alice, so the mute check proves the tap
        // worked.
        assertFalse(session.muted.contains(1001));
        toggle(info, R.string.ctl_mute_notifications);
        EngineRig.idleUntil(200, () -> { synchronized (store) { return session.muted.contains(1001); } });
        toggle(info, R.string.ctl_pin_to_top);
        // Pinning is kept as a top time per user, so alice's ID appearing as a key means the
        // session is pinned for her.
        EngineRig.idleUntil(200, () -> { synchronized (store) { return session.topTime.containsKey(1001); } });
        toggle(info, R.string.ctl_read_receipts);
        EngineRig.idleUntil(200, () -> { synchronized (store) { return session.config.containsKey(1001); } });
        synchronized (store) {
            assertTrue("muted", session.muted.contains(1001));
            assertTrue("pinned", session.topTime.containsKey(1001));
            // The second character of alice's session config mirrors the receipts check box:
            // checked expects "1" and unchecked expects "0".
            assertEquals("receipts", ((CheckBox) info.findViewById(R.id.message_report_control)).isChecked() ? "1" : "0",
                    session.config.get(1001).substring(1, 2));
        }
    }

    /** GroupDetailsNew as its owner alice opens it from "Project X"'s chat, its members loaded. */
    private Activity groupInfo() throws Exception {
        // Syncs groups, so the chat and details screens find "Project X" (2001) locally.
        ChatGroupModule.getInstance().syncChatGroup();
        String local = ChatModule.getInstance().startChatSession(EMessageSessionType.Group, 2001, "Project X", false).localSessionId;
        Activity chat = Robolectric.buildActivity(KKChatMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KKChatMessageActivity.class).putExtra("sessionID", local)).setup().get();
        // In a group chat, plus_icon opens the group's details screen, and the test takes the
        // intent that tap started.
        assertTrue(AppStart.tap(chat.findViewById(R.id.plus_icon)));
        Activity info = Robolectric.buildActivity(GroupDetailsNew.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        TextView owner = (TextView) info.findViewById(R.id.group_owner);
        // The owner's name is filled only after the members have loaded, so waiting for it makes
        // the returned screen ready to tap.
        EngineRig.idleUntil(200, () -> owner.getText().length() > 0);
        return info;
    }

    /**
     * A finger on the switch beside this word (the screen's switches act only on a press).
     */
    private static void toggle(Activity screen, int word) {
        // Finds the label by its text anywhere in the content view. A missing label fails with the
        // word it looked for.
        TextView label = AppStart.withText(screen.findViewById(android.R.id.content), screen.getString(word));
        assertNotNull(screen.getString(word), label);
        // The switch is searched for among the label's siblings in the same row, not across the
        // whole screen.
        ViewGroup row = (ViewGroup) label.getParent();
        CompoundButton box = null;
        // Keeps the first CompoundButton it finds. The loop stops as soon as box is non-null.
        for (int i = 0; i < row.getChildCount() && box == null; i++) {
            box = row.getChildAt(i) instanceof CompoundButton ? (CompoundButton) row.getChildAt(i) : null;
        }
        assertNotNull("a switch beside " + label.getText(), box);
        AppStart.tap(box);  // a check box takes the click with no click listener of its own
    }

    /**
     * DiscussionGroupDetailsNew, opened from bob's discussion's chat: alice taps "Group name" and gets
     * the rename dialog, then "Leave group" and she is out of it.
     */
    @Test
    public void discussionInfoRowsWorkByTheirWords() throws Exception {
        // Bob makes a discussion with alice in it, so her app can open its details screen.
        int id = bobCreates("Lunch", KK.EGroupType.UserDiscards, null, 1001);
        ChatGroupModule.getInstance().syncChatGroup();
        // The Discuss session type makes the chat's plus_icon open DiscussionGroupDetailsNew
        // instead of GroupDetailsNew.
        String local = ChatModule.getInstance().startChatSession(EMessageSessionType.Discuss, id, "Lunch", false).localSessionId;
        Activity chat = Robolectric.buildActivity(KKChatMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KKChatMessageActivity.class).putExtra("sessionID", local)).setup().get();
        assertTrue(AppStart.tap(chat.findViewById(R.id.plus_icon)));
        Activity info = Robolectric.buildActivity(DiscussionGroupDetailsNew.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        View screen = info.findViewById(android.R.id.content);
        assertTrue(AppStart.tap(AppStart.withText(screen, info.getString(R.string.m02_l_group_name))));
        // The rename row opens a dialog rather than a new screen, so the test looks for the latest
        // alert dialog.
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("rename dialog", rename != null && rename.isShowing());
        // Closes the dialog before the next tap, so the leave row is tapped on the details screen.
        rename.dismiss();
        assertTrue(AppStart.tap(AppStart.withText(screen, info.getString(R.string.ctl_leave_group))));
        // Leaving counts as done when alice's module either no longer knows the discussion or has
        // it in state 2.
        java.util.function.BooleanSupplier left = () -> ChatGroupModule.getInstance().getChatGroupInfo(id) == null
                || ChatGroupModule.getInstance().getChatGroupInfo(id).state == 2;
        EngineRig.idleUntil(200, left);
        assertTrue("left the discussion", left.getAsBoolean());
    }

    /**
     * The main screen's Contacts tab, its plus and "Create group" (the corp lets its users create
     * groups): alice names the group, picks Bob and Carol under "Members" (listed "Bob Wang, Carol Chen"),
     * taps Done, then OK; the server holds the group with them, and its chat opens.
     */
    @Test
    public void aliceCreatesAGroupFromThePlusMenu() throws Exception {
        // Passes a null "shareUrl" extra explicitly to the main activity.
        KKMainActivity main = Robolectric.buildActivity(KKMainActivity.class, new Intent().putExtra("shareUrl", (String) null)).setup().get();
        assertTrue(AppStart.tap(AppStart.withText(main.findViewById(R.id.tab_container), "Contacts")));
        // Lets the Contacts fragment finish showing before its plus icon is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppStart.tap(main.getFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.tab_plus_icon)));
        // The plus menu is a popup window. Its content view is taken from the latest popup the
        // application showed.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        shadowOf(Looper.getMainLooper()).idle();  // the menu laid out
        assertTrue(AppStart.tap(AppStart.withText(menu, main.getString(R.string.m02_create_group))));
        // Builds the create screen from the intent that the "Create group" menu entry started.
        Activity create = Robolectric.buildActivity(CreateGroupActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) create.findViewById(R.id.group_name_edit)).setText("Launch");
        assertTrue(AppStart.tap(AppStart.withText(create.findViewById(android.R.id.content), create.getString(R.string.ctl_members))));
        Activity picker = Robolectric.buildActivity(SelectContactorActivity.class, shadowOf(create).getNextStartedActivity()).setup().get();
        ((EditText) picker.findViewById(R.id.edit_text)).setText("Bob");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppStart.tap(AppStart.withText(picker.findViewById(R.id.contactor_list), "Bob Wang")));
        ((EditText) picker.findViewById(R.id.edit_text)).setText("Carol");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppStart.tap(AppStart.withText(picker.findViewById(R.id.contactor_list), "Carol Chen")));
        assertTrue(AppStart.tap(picker.findViewById(R.id.select_complete_text)));  // Done
        shadowOf(Looper.getMainLooper()).idle();  // the pick handed back to the group screen
        // The picked names come back joined by ", " in the order they were picked.
        assertEquals("Bob Wang, Carol Chen", ((TextView) create.findViewById(R.id.group_members)).getText().toString());
        assertTrue(AppStart.tap(create.findViewById(R.id.plus_icon)));  // OK
        // peekNextStartedActivity does not consume the intent, so the getNextStartedActivity call
        // below still returns it.
        EngineRig.idleUntil(200, () -> shadowOf(create).peekNextStartedActivity() != null);
        Store.Group made;
        synchronized (store) {
            // Finds the new group by name in the server's store. It must contain both alice (1001)
            // and bob (1002).
            made = store.groups.values().stream().filter(g -> g.name.equals("Launch")).findFirst().orElse(null);
            assertTrue("group on the server", made != null && made.members.contains(1001) && made.members.contains(1002));
        }
        Intent chat = shadowOf(create).getNextStartedActivity();
        assertEquals(KKChatMessageActivity.class.getName(), chat.getComponent().getClassName());
        // The chat that opens must be the local session of the new group's server ID.
        assertEquals(ChatModule.getInstance().getLocalSessionId(EMessageSessionType.Group, made.id), chat.getStringExtra("sessionID"));
    }

    /** Bob dismisses a group alice is in: her app shows the dismissal hint in its chat, and ChatGroupListActivity no longer lists it. */
    @Test
    public void dismissedGroupShowsTheHintAndLeavesTheGroupList() throws Exception {
        // Alice is a member from the start, so she receives the creation event and, later, the
        // dismissal.
        int gid = bobCreates("Farewell", KK.EGroupType.UserGroup, null, 1001);
        // Waits for the CreateGroup event to put the group in her list, so its removal later means
        // something.
        EngineRig.idleUntil(200, () -> ChatGroupModule.getInstance().getChatGroup().stream().anyMatch(g -> g.id == gid));
        assertTrue("in her group list from the CreateGroup event", ChatGroupModule.getInstance().getChatGroup().stream().anyMatch(g -> g.id == gid));
        KK.DeleteGroupResponseHolder h = new KK.DeleteGroupResponseHolder();
        bobGroups().deleteGroup(new KK.DeleteGroupRequest(0, 1002, peer.bobVoucher, gid), h);
        assertEquals(0, h.value.retCode);

        ChatModule chat = ChatModule.getInstance();
        // The local session ID stays the same after the group is gone, and the chat screen opens
        // with it.
        String local = chat.getLocalSessionId(EMessageSessionType.Group, gid);
        // The hint is the dismissal text, filled in with the word for "group".
        String hint = String.format(RuntimeEnvironment.getApplication().getString(R.string.m02_command_hint_delete_group),
                RuntimeEnvironment.getApplication().getString(R.string.m02_type_name_group));
        // Waits for the group to leave alice's module before the screens are checked.
        EngineRig.idleUntil(200, () -> ChatGroupModule.getInstance().getChatGroup().stream().noneMatch(g -> g.id == gid));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KKChatMessageActivity.class).putExtra("sessionID", local);
        Activity screen = Robolectric.buildActivity(KKChatMessageActivity.class, intent).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.chat_session_listview);
        EngineRig.idleUntil(100, () -> shown(list).contains(hint));
        assertTrue(shown(list).toString(), shown(list).contains(hint));

        // Opens the group list filtered to plain groups, the list the dismissed group used to be
        // in.
        Intent all = new Intent(RuntimeEnvironment.getApplication(), ChatGroupListActivity.class)
                .putExtra(ChatGroupListActivity.EXTRA_GROUP_TYPE, ChatGroup.ChatGroupType.GROUP);
        ListView groups = (ListView) Robolectric.buildActivity(ChatGroupListActivity.class, all).setup().get()
                .findViewById(R.id.all_groups_listview);
        for (int i = 0; i < groups.getAdapter().getCount(); i++) {
            assertFalse("not in her group list", ((ChatGroup) groups.getAdapter().getItem(i)).id == gid);
        }
    }

    /**
     * Deletes depth-first, since File.delete fails on a directory that is not empty.
     */
    private static void deleteTree(File f) {
        // listFiles returns null for a missing path or a plain file, so a missing directory ends
        // in a delete call with nothing to remove.
        File[] children = f.listFiles();
        if (children != null) for (File c : children) deleteTree(c);
        f.delete();
    }

    /** The texts the chat list shows once laid out. */
    private static List<String> shown(ListView list) {
        // A ListView makes child views only after layout. The fixed 1080×4000 box decides which
        // rows exist, and any row below 4000 px is left out.
        list.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<String>();
        texts(list, out);
        return out;
    }

    private static void texts(View v, List<String> out) {
        // Collects only non-empty texts, so blank labels don't crowd the failure message.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        // Recurses through every child in order, so the texts come out in layout order, top to
        // bottom.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * Project X's owner alice, from its group info, "Manage group", "Transfer ownership", taps Bob:
     * the server makes him the owner, as his own client reads the group, and her manage screen closes.
     */
    @Test
    public void ownerHandsTheGroupToBobFromManageGroup() throws Exception {
        Activity info = groupInfo();
        // The rows are the children of the title's parent. The search below starts at index 1 to
        // pass over the title.
        ViewGroup rows = (ViewGroup) info.findViewById(R.id.title_layout).getParent();
        TextView manageRow = null;
        for (int i = 1; i < rows.getChildCount() && manageRow == null; i++) {
            manageRow = AppStart.withText(rows.getChildAt(i), info.getString(R.string.ctl_group_manage));
        }
        assertTrue(AppStart.tap(manageRow));
        Activity manage = Robolectric.buildActivity(GroupManageActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        assertTrue(AppStart.tap(AppStart.withText(manage.findViewById(android.R.id.content), manage.getString(R.string.ctl_transfer_owner))));
        // The transfer row opens the member list as a picker for the new owner.
        Activity picker = Robolectric.buildActivity(ChatGroupMemberListActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
        ListView members = (ListView) picker.findViewById(R.id.member_list);
        // Waits until all three of the group's members are listed, so Bob's row exists before it
        // is tapped.
        EngineRig.idleUntil(200, () -> members.getAdapter().getCount() == 3);
        assertTrue(AppStart.tap(AppStart.rowWithText(members, "Bob Wang")));
        // The transfer ends by finishing the manage screen, and the picker finishes with it.
        EngineRig.idleUntil(200, manage::isFinishing);
        assertTrue("manage screen closed", manage.isFinishing() && picker.isFinishing());

        KK.GetGroupInfo6ResponseHolder seen = new KK.GetGroupInfo6ResponseHolder();
        // Bob's client reads group 2001 from the server, so the check goes through the server's
        // answer rather than alice's local copy.
        bobGroups().getGroupInfo6(Store.fill(new KK.GetGroupInfo6Request(0, 1002, peer.bobVoucher, new int[] {2001})), seen);
        assertEquals(1002, seen.value.groupList[0].creater);
        KK.GetGroupUserResponseHolder people = new KK.GetGroupUserResponseHolder();
        bobGroups().getGroupUser(Store.fill(new KK.GetGroupUserRequest(0, 1002, peer.bobVoucher, 2001, 0)), people);
        for (KK.GroupUser6 p : people.value.personList) {
            // Bob's role must now be 2 and everyone else's 0, so alice, the former owner, also
            // drops to 0.
            assertEquals(p.userName, p.userID == 1002 ? 2 : 0, p.role);
        }
    }
}
