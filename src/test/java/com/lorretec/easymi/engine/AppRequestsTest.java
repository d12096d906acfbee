package com.lorretec.easymi.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.view.View;
import android.widget.TextView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lorretec.easymi.portal.todo.ToDoListInfo;
import android.support.v4.view.ViewPager;

import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portalUI.todo.FragmentPageAdapter;
import com.lorretec.eweixin.portalUI.todo.ToDoAdapter;
import com.lorretec.eweixin.portalUI.todo.ToDoMainActivity;
import com.ali.meeting.module.di.IocContainer;
import com.ali.meeting.module.entity.MeetingInfo;
import com.ali.meeting.module.entity.MeetingMember;
import com.ali.meeting.module.manager.IMeetingManager;
import com.ali.meeting.ui.activity.FinishedMeetingDetail;
import com.ali.meeting.ui.activity.JoinMeetingActivity;
import com.ali.meeting.ui.activity.MeetingHistoryActivity;
import com.ali.meeting.ui.activity.MeetingMemberListActivity;
import com.ali.meeting.ui.activity.MeetingSettingActivity;
import com.ali.meeting.ui.activity.ReserveDetailsActivity;
import com.lorretec.eweixin.portalUI.AppStart;
import com.lorretec.eweixin.portalUI.email.ConfigActivity;
import com.lorretec.eweixin.portalUI.email.ConfigActivity2;
import com.lorretec.eweixin.portalUI.email.EmailDetailActivity;
import com.lorretec.eweixin.portalUI.email.EmailListActivity;
import com.lorretec.eweixin.portalUI.email.EmailWriteActivity;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.email.Email;
import com.lorretec.eweixin.portal.email.EmailModule;
import com.lorretec.eweixin.portal.email.msg.GetEmailConfigReq;
import com.lorretec.eweixin.portal.email.msg.GetEmailConfigRsp;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.collect.CollectModule;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import com.lorretec.eweixin.portal.messageStack.Req;
import com.lorretec.eweixin.portal.messageStack.Rsp;
import com.lorretec.eweixin.portalUI.collection.AddCollectionReq;
import com.lorretec.eweixin.portalUI.collection.CollectionItemAdapter;
import com.lorretec.eweixin.portalUI.collection.CollectionMsg;
import com.lorretec.eweixin.portalUI.file.FileOnlineReaderActivity;
import com.lorretec.eweixin.portalUI.search.SearchCollectionActivity;
import com.lorretec.eweixin.portalUI.setting.MyCollectionActivity;
import com.se.kkplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;


/**
 * The app requests that go through the app-message relay (MessageStack, KK.AppMessageManager)
 * to the server stand-in's back-ends, each from its screen or module: "My collection" and its search,
 * the to-do list, e-mail, meeting reservations; and the online file reader on the stand-in's HTTP side.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRequestsTest extends EngineCase {
    /** MessageStack.send off the UI thread, as the screens' threads call it. */
    static Rsp send(final Req req) throws Exception {
        Rsp rsp = EngineRig.offMain(() -> MessageStack.getInstance().send(req));
        assertNotNull("no answer", rsp);
        return rsp;
    }

    /** A text message collected from a chat (CollectMessageUtil's AddCollectionReq). */
    private static void collect(String msgId, String text) throws Exception {
        CollectionMsg m = new CollectionMsg();
        m.setMsgId(msgId);
        m.setContentType(EContentType.PicText);
        m.setContent(ChatModule.getInstance().generateTextMsgJson(text));
        m.setSender(1002);
        m.setSenderName("Bob Wang");
        m.setSource("");
        m.setResources(new Object[0]);
        AddCollectionReq req = new AddCollectionReq();
        req.setCollectionParams(m);
        assertEquals(0, send(req).errorCode);
    }

    @Test
    public void collectionListedDeletedFromItsRowAndSearched() throws Exception {
        rig.loginAliceSynced();
        collect("m1", "lunch at noon");
        collect("m2", "quarterly report draft");

        ActivityController<MyCollectionActivity> screen = Robolectric.buildActivity(MyCollectionActivity.class).setup();
        final ListView list = (ListView) screen.get().findViewById(R.id.collection_msg_listview);
        EngineRig.idleUntil(200, () -> list.getAdapter() != null && rows(list) == 2);
        assertEquals("both collected messages listed", 2, rows(list));

        // the first row the list shows, swiped to the left as a finger does, then its delete button
        View row = list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition());
        swipeLeft(screen.get().getWindow().getDecorView(), row);
        AppStart.tap(row.findViewById(R.id.delete));
        EngineRig.idleUntil(200, () -> rows(list) == 1);
        assertEquals(1, rows(list));
        assertEquals(1, CollectModule.getInstance().getCollectionMsgList().size());

        // a collected location's row (LocationCollectionItem) drawn by the list's adapter, with its delete button
        CollectionMsg place = new CollectionMsg();
        place.setMsgId("m3");
        place.setContentType(EContentType.Location);
        place.setContent("{\"longitude\":\"121.5\",\"latitude\":\"31.2\",\"title\":\"Office\",\"address\":\"1 Main St\"}");
        place.setSender(1002);
        place.setSenderName("Bob Wang");
        View placeRow = new CollectionItemAdapter(screen.get(), new Handler(), new ArrayList<CollectionMsg>(Collections.singletonList(place))).getView(0, null, list);
        assertNotNull(placeRow.findViewById(R.id.delete));
        assertEquals("Office", ((TextView) placeRow.findViewById(R.id.location_name)).getText().toString());
        screen.pause().stop().destroy();

        // SearchCollectionActivity's server search: the item left, not the deleted one; none for a word in neither
        String left = CollectModule.getInstance().getCollectionMsgList().get(0).getMsgId();
        List<CollectionMsg> found = EngineRig.offMain(() -> CollectModule.getInstance().searchMyCollectServer("A", 20));
        assertNotNull(found);
        assertEquals(1, found.size());
        assertEquals(left, found.get(0).getMsgId());
        assertTrue(EngineRig.offMain(() -> CollectModule.getInstance().searchMyCollectServer("zebra", 20)).isEmpty());
    }

    /** SearchCollectionActivity finds a collected file by its name and shows its row. */
    @Test
    public void collectedFileSearchedByName() throws Exception {
        rig.loginAliceSynced();
        CollectionMsg file = new CollectionMsg();
        file.setMsgId("f1");
        file.setContentType(EContentType.File);
        file.setContent(ChatModule.getInstance().generateFileMsgJson("budget.xlsx", "file-1", 2048));
        file.setSender(1002);
        file.setSenderName("Bob Wang");
        file.setSource("");
        file.setResources(new Object[0]);
        AddCollectionReq req = new AddCollectionReq();
        req.setCollectionParams(file);
        assertEquals(0, send(req).errorCode);

        Intent search = new Intent(rig.app, SearchCollectionActivity.class).putExtra("keyWord", "budget");
        ActivityController<SearchCollectionActivity> screen = Robolectric.buildActivity(SearchCollectionActivity.class, search).setup();
        final ListView list = (ListView) screen.get().findViewById(R.id.search_list);
        EngineRig.idleUntil(200, () -> rows(list) == 1);
        assertEquals(1, rows(list));
        AppStart.shownRow(list, 0);
        screen.pause().stop().destroy();
    }

    /** ToDoMainActivity's tabs (ToDoFragment) and badge for the to-do app the catalogue gives after login. */
    @Test
    public void todoTabsAndBadge() throws Exception {
        rig.loginAliceSynced();
        EngineRig.idleUntil(200, () -> AppModule.getInstance().getApp("3004") != null);
        // opened as the to-do app's session opens it (ChatModule, IMFragment)
        Intent open = new Intent(rig.app, ToDoMainActivity.class).putExtra("appId", 3004).putExtra("localSessionId", "");
        ActivityController<ToDoMainActivity> screen = Robolectric.buildActivity(ToDoMainActivity.class, open).setup();
        final List<android.app.Fragment> tabs = ((FragmentPageAdapter) ((ViewPager) screen.get().findViewById(R.id.fragment_container)).getAdapter()).fragments;
        final TextView pendingTab = (TextView) screen.get().findViewById(R.id.todo_tv);
        final String pendingLabel = screen.get().getString(R.string.m02_todo);
        // each tab loads its list on its own thread: wait for all three
        EngineRig.idleUntil(200, () -> subjects(tabs.get(0)).size() == 2 && subjects(tabs.get(1)).size() == 1 && subjects(tabs.get(2)).size() == 1
                && pendingTab.getText().toString().equals(pendingLabel + "(2)"));
        assertEquals("[Approve travel expenses, Review the release plan]", subjects(tabs.get(0)).toString());
        assertEquals("[Read the security notice]", subjects(tabs.get(1)).toString());
        assertEquals("[Sign the purchase order]", subjects(tabs.get(2)).toString());
        assertEquals(pendingLabel + "(2)", pendingTab.getText().toString());
        // tapping a tab's label shows its page
        ViewPager pages = (ViewPager) screen.get().findViewById(R.id.fragment_container);
        assertTrue(AppStart.tap(screen.get().findViewById(R.id.todoread_tv)));
        assertEquals(1, pages.getCurrentItem());
        assertTrue(AppStart.tap(screen.get().findViewById(R.id.already_tv)));
        assertEquals(2, pages.getCurrentItem());
        assertTrue(AppStart.tap(pendingTab));
        assertEquals(0, pages.getCurrentItem());
        // the system recreates the screen (a rotation): it restores the tabs, and the copy closes itself as every recreated screen does
        screen.recreate();
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
    }

    /** The to-read tab's only item read elsewhere: back on the to-do screen, the tab shows its empty note and no row. */
    @Test
    public void todoTabEmptiedElsewhereShowsNoRow() throws Exception {
        rig.loginAliceSynced();
        EngineRig.idleUntil(200, () -> AppModule.getInstance().getApp("3004") != null);
        Intent open = new Intent(rig.app, ToDoMainActivity.class).putExtra("appId", 3004).putExtra("localSessionId", "");
        ActivityController<ToDoMainActivity> screen = Robolectric.buildActivity(ToDoMainActivity.class, open).setup();
        final android.app.Fragment toRead = ((FragmentPageAdapter) ((ViewPager) screen.get().findViewById(R.id.fragment_container)).getAdapter()).fragments.get(1);
        EngineRig.idleUntil(200, () -> subjects(toRead).size() == 1);
        assertEquals("[Read the security notice]", subjects(toRead).toString());
        // alice reads the notice in its web app and comes back to the to-do screen
        rig.server.store.seed.remove("todo.1001.3");
        screen.pause().resume();
        final View empty = toRead.getView().findViewById(R.id.notodo_layout);
        EngineRig.idleUntil(200, () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("[]", subjects(toRead).toString());
        screen.pause().stop().destroy();
    }

    /** The subjects a to-do tab lists. */
    private static List<String> subjects(android.app.Fragment tab) {
        List<String> out = new ArrayList<String>();
        ListView list = tab.getView() == null ? null : (ListView) tab.getView().findViewById(R.id.listview);
        ListAdapter adapter = list == null ? null : list.getAdapter();
        if (adapter instanceof android.widget.HeaderViewListAdapter) {
            adapter = ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        if (adapter instanceof ToDoAdapter) {
            for (ToDoListInfo item : ((ToDoAdapter) adapter).items) {
                out.add(item.subject);
            }
        }
        return out;
    }

    /** Bob on another device: his login (userID, voucher), once. */
    private KK.LoginResponse bob;

    /** Bob's app request through the relay, as his mail module sends it (the mail app's id from the catalogue); its JSON answer. */
    private String bobAsks(String url, String json) throws Exception {
        if (bobIc == null) {
            bobIc = rig.client();
            bob = EngineRig.login(bobIc, "bob", "bob123");
        }
        KK.SendAppMessageResponseHolder h = new KK.SendAppMessageResponseHolder();
        KK.AppMessageManagerPrxHelper.uncheckedCast(bobIc.stringToProxy("KK.AppMessage.ID")).sendAppMessage(
                new KK.SendAppMessageRequest(0, bob.userID, bob.userVoucher, 3005, url, new HashMap<String, String>(),
                        new KK.AppMessage(0, -1, "", json.getBytes(StandardCharsets.UTF_8), 0)), h);
        assertEquals(0, h.value.retCode);
        return new String(h.value.message.content, StandardCharsets.UTF_8);
    }

    @Test
    public void mailReceivedWithAttachmentRepliedAndSettingsKeptPerUser() throws Exception {
        rig.loginAliceSynced();
        // the portal started the mail module on login, before alice's entry was synced: started again, as a new login does
        EmailModule.getInstance().stop();
        EmailModule.getInstance().start(rig.app);
        assertEquals("alice@demo.example", EmailModule.getInstance().getEmailAccount());

        // bob's mail with an attachment; alice's mail module fetches it on the new-mail push MessageStack hands it
        assertTrue(bobAsks("/email_getaway/sendEmail", "{\"fromAddress\":\"bob@demo.example\",\"toAddress\":\"alice@demo.example\","
                + "\"subject\":\"Plan\",\"content\":\"see the plan\",\"attachFiles\":[{\"name\":\"plan.txt\",\"url\":\"mail/upload/bob/1/plan.txt\"}]}").contains("\"retCode\":0"));
        EngineRig.idleUntil(200, () -> EmailModule.getInstance().getEmails(10).size() == 1);
        List<Email> inbox = EmailModule.getInstance().getEmails(10);
        assertEquals(1, inbox.size());
        Email mail = EmailModule.getInstance().getEmail(inbox.get(0).uid);
        assertEquals("Plan", mail.subject);
        assertEquals("bob@demo.example", mail.from);
        assertEquals(1, mail.attachmentCount);

        // alice opens it from her mail list (EmailDetailActivity): the body is downloaded from the mail's contentUrl and shown
        ListView mails = (ListView) Robolectric.buildActivity(EmailListActivity.class, new Intent().putExtra("plugin_code", "emailAssit")).setup().get().findViewById(R.id.listview_email_record);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppStart.tap(AppStart.withText(mails, "Plan")));
        Intent openMail = shadowOf(rig.app).getNextStartedActivity();
        assertEquals(mail.uid, openMail.getStringExtra(EmailDetailActivity.EXTRA_MAIL_UID));
        ActivityController<EmailDetailActivity> detail = Robolectric.buildActivity(EmailDetailActivity.class, openMail).setup().visible();
        final String bodyFile = "file://" + EmailModule.getInstance().buildContentFilePath(mail.uid);
        final WebView body = (WebView) detail.get().findViewById(R.id.wv_content);
        EngineRig.idleUntil(200, () -> bodyFile.equals(shadowOf(body).getLastLoadedUrl()));
        assertEquals(bodyFile, shadowOf(body).getLastLoadedUrl());
        assertTrue(new String(Files.readAllBytes(Paths.get(bodyFile.substring(7))), StandardCharsets.UTF_8).contains("see the plan"));

        // the detail's menu (RightTopPopwindow): "forward" opens the compose screen for a forward
        AppStart.tap(detail.get().findViewById(R.id.plus_icon));
        assertTrue(AppStart.tap(AppStart.withText(shadowOf(rig.app).getLatestPopupWindow().getContentView(), "转发")));
        assertEquals(mail.uid, shadowOf(detail.get()).getNextStartedActivity().getStringExtra(EmailWriteActivity.EXTRA_FORWARD_UID));
        // "reply" opens it with bob as the recipient; sent from there, the send result comes as the mail app's push
        AppStart.tap(detail.get().findViewById(R.id.plus_icon));
        assertTrue(AppStart.tap(AppStart.withText(shadowOf(rig.app).getLatestPopupWindow().getContentView(), "回复")));
        EmailWriteActivity write = Robolectric.buildActivity(EmailWriteActivity.class, shadowOf(detail.get()).getNextStartedActivity()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        AppStart.tap(write.findViewById(R.id.plus_icon));
        EngineRig.idleUntil(200, write::isFinishing);
        assertTrue("reply sent", write.isFinishing());
        KK.GetOfflineMessageResponseHolder bobs = new KK.GetOfflineMessageResponseHolder();
        KK.AppMessageManagerPrxHelper.uncheckedCast(bobIc.stringToProxy("KK.AppMessage.ID"))
                .getOfflineMessage(new KK.GetOfflineMessageRequest(0, bob.userID, bob.userVoucher, 0, 0), bobs);
        String push = new String(bobs.value.msgList[bobs.value.msgList.length - 1].content, StandardCharsets.UTF_8);
        assertTrue(push.startsWith("10"));
        assertTrue(bobAsks("/email_getaway/getEmail", "{\"messageUID\":\"" + push.substring(2) + "\"}").contains("\"subject\":\"Re:Plan\""));

        // the retention setting is alice's own: the mail settings' retention line, then ConfigActivity2's 7-day row
        EmailListActivity list = Robolectric.buildActivity(EmailListActivity.class, new Intent().putExtra("plugin_code", "emailAssit")).setup().get();
        AppStart.tap(list.findViewById(R.id.plus_icon));
        ConfigActivity settings = Robolectric.buildActivity(ConfigActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertTrue(AppStart.tap(AppStart.withText(settings.getWindow().getDecorView(), settings.getString(R.string.ctl_mail_retention))));
        ConfigActivity2 days = Robolectric.buildActivity(ConfigActivity2.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        ListView rows = (ListView) days.findViewById(R.id.setting_list);
        assertTrue(AppStart.tap(AppStart.rowWithText(rows, "7天")));
        EngineRig.idleUntil(200, () -> EmailModule.getInstance().getMaintainPeroid() == 7);
        GetEmailConfigRsp config = (GetEmailConfigRsp) send(new GetEmailConfigReq());
        assertEquals(7, config.maintainPeroid);
        assertTrue(bobAsks("/email_getaway/getConfig", "{}").contains("\"remainDays\":\"3\""));
    }

    @Test
    public void fileOpensInTheOnlineReader() throws Exception {
        rig.loginAliceSynced();
        byte[] text = "quarterly figures".getBytes(StandardCharsets.UTF_8);
        synchronized (rig.server.store) {
            rig.server.store.files.put("res/report.txt", text);
        }
        // ShowFileContentActivity's "view online": the screen asks for the conversion, then hands the reader page on and closes
        Intent open = new Intent(rig.app, FileOnlineReaderActivity.class).putExtra("filename", "report.txt").putExtra("filepath", "res/report.txt");
        final FileOnlineReaderActivity reader = Robolectric.buildActivity(FileOnlineReaderActivity.class, open).setup().get();
        EngineRig.idleUntil(200, reader::isFinishing);
        assertTrue("conversion answered", reader.isFinishing());
        // the reader page the screen opens serves the stored file
        String web = ConfigManager.getInstance().getGlobalConfig("kk_config_webserver_http_url").replaceAll("/$", "");
        try (InputStream in = new URL(web + "/onlineReader/Reader.jsp?fileName=report.txt&user=Alice&url=res/report.txt").openStream()) {
            ByteArrayOutputStream got = new ByteArrayOutputStream();
            in.transferTo(got);
            assertEquals("quarterly figures", got.toString("UTF-8"));
        }
        // a file the server holds no copy of: the conversion is refused, and the screen's waiting dialog closes
        Robolectric.buildActivity(FileOnlineReaderActivity.class, new Intent(rig.app, FileOnlineReaderActivity.class)
                .putExtra("filename", "gone.txt").putExtra("filepath", "res/gone.txt")).setup();
        final android.app.Dialog wait = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        EngineRig.idleUntil(200, () -> !wait.isShowing());
        assertTrue("waiting dialog closed", !wait.isShowing());
    }

    @Test
    public void webAppsReaderSendsTheSessionCookieInTheHeaderNotTheAddress() throws Exception {
        // the corp web server the web apps' reader (FilePlugin's online reader) asks for the conversion
        final List<String> asked = Collections.synchronizedList(new ArrayList<String>());
        com.sun.net.httpserver.HttpServer web = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        web.createContext("/onlineReader/", ex -> {
            asked.add(ex.getRequestURI().getRawQuery() + " | " + ex.getRequestHeaders().getFirst("Cookie"));
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        web.start();
        try {
            String address = "http://127.0.0.1:" + web.getAddress().getPort();
            rig.server.store.corpConfig.put("kk_config_webserver_http_url", address + "/");
            rig.loginAliceSynced();
            Robolectric.buildActivity(com.lorretec.easymi.was.plugin.file.FileOnlineReaderPluginActivity.class,
                    new Intent(rig.app, com.lorretec.easymi.was.plugin.file.FileOnlineReaderPluginActivity.class)
                            .putExtra("filename", "report.txt").putExtra("filepath", "res/report.txt")).setup();
            EngineRig.idleUntil(200, () -> !asked.isEmpty());
            // alice's session token goes in the Cookie header, and the address carries no cookies
            assertEquals(1, asked.size());
            String[] request = asked.get(0).split(" \\| ");
            assertTrue(asked.get(0), request[1].startsWith("kktoken=alice."));
            assertTrue(asked.get(0), request[0].startsWith("fileName=report.txt&url=res%2Freport.txt&") && !request[0].contains("cookies="));
        } finally {
            web.stop(0);
        }
    }

    @Test
    public void reservedMeetingListedDetailedAndEnded() throws Exception {
        rig.loginAliceSynced();
        if (IocContainer.getInstance().get(IocContainer.MEETING_MANAGER) == null) {
            IocContainer.getInstance().init(rig.app);
        }
        final IMeetingManager meetings = (IMeetingManager) IocContainer.getInstance().get(IocContainer.MEETING_MANAGER);
        // meeting settings: the camera box, tapped by its word, is stored, and the join screen's camera box starts from it
        boolean cameraOn = meetings.getMeetingConfig("meeting.config.camera");
        MeetingSettingActivity settings = Robolectric.buildActivity(MeetingSettingActivity.class).setup().get();
        AppStart.tap(AppStart.withText(settings.getWindow().getDecorView(), settings.getString(R.string.ctl_camera_on_join)));
        assertEquals(!cameraOn, meetings.getMeetingConfig("meeting.config.camera"));
        JoinMeetingActivity join = Robolectric.buildActivity(JoinMeetingActivity.class).setup().get();
        android.widget.CheckBox joinCamera = (android.widget.CheckBox) AppStart.withText(join.getWindow().getDecorView(), join.getString(R.string.ctl_camera_on_join));
        assertEquals(!cameraOn, joinCamera.isChecked());
        AppStart.tap(joinCamera);
        assertEquals(cameraOn, joinCamera.isChecked());
        // ReserveMeetingActivity's reservation with bob, carol and four more, one more than the detail's rows show
        for (int id = 1004; id <= 1007; id++) {
            kkserver.Store.User u = new kkserver.Store.User();
            u.id = id;
            u.login = "guest" + id;
            u.name = "Guest " + id;
            u.dept = 11;
            synchronized (rig.server.store) {
                rig.server.store.users.put(id, u);
            }
        }
        long hour = 3600 * 1000L;
        final MeetingInfo reserve = new MeetingInfo();
        reserve.setCreateUserId(1001);
        reserve.setCreateUserName("Alice Liu");
        reserve.setMeetingType(MeetingInfo.MEETING_TYPE_RESERVE);
        reserve.setMeetingName("Weekly");
        reserve.setMeetingInfo("plans");
        reserve.setScheduleStartTime(System.currentTimeMillis() + hour);
        reserve.setScheduleEndTime(System.currentTimeMillis() + 2 * hour);
        List<MeetingMember> invited = new ArrayList<MeetingMember>();
        for (int id : new int[]{1002, 1003, 1004, 1005, 1006, 1007}) {
            MeetingMember m = new MeetingMember();
            m.setUserId(id);
            m.setUserName(id == 1002 ? "Bob Wang" : id == 1003 ? "Carol Chen" : "Guest " + id);
            m.setRole(1);
            invited.add(m);
        }
        reserve.setMeetingMembers(invited);
        assertEquals(Integer.valueOf(0), EngineRig.offMain(() -> meetings.createMeeting(reserve)));

        // MeetingMainActivity's processing list, then the details screen, which refreshes the meeting from the server
        List<MeetingInfo> processing = EngineRig.offMain(() -> meetings.getProcessingMeetingList(0, 20)).object;
        assertEquals(1, processing.size());
        assertEquals("Weekly", processing.get(0).getMeetingName());
        Intent open = new Intent(rig.app, ReserveDetailsActivity.class).putExtra("meetingInfo", processing.get(0));
        ActivityController<ReserveDetailsActivity> details = Robolectric.buildActivity(ReserveDetailsActivity.class, open).setup();
        EngineRig.idleUntil(100, () -> "6".equals(((TextView) details.get().findViewById(R.id.tv_meeting_person)).getText().toString()));
        assertEquals("6", ((TextView) details.get().findViewById(R.id.tv_meeting_person)).getText().toString());
        details.pause().stop().destroy();

        // ended, it leaves the processing list for the history (MeetingHistoryActivity)
        final int id = processing.get(0).getMeetingId();
        assertEquals(Integer.valueOf(0), EngineRig.offMain(() -> meetings.finishMeeting(id)));
        assertTrue(EngineRig.offMain(() -> meetings.getProcessingMeetingList(0, 20)).object.isEmpty());
        List<MeetingInfo> history = EngineRig.offMain(() -> meetings.getFinishedMeetingList(0, 20)).object;
        assertEquals(1, history.size());
        assertEquals(MeetingInfo.MEETING_STATE_FINISHED, history.get(0).getMeetingState());
        assertEquals(7, history.get(0).getMeetingMembers().size());

        // the history screen opens it (FinishedMeetingDetail): the first five invited members in the not-joined row, its "More" lists all six
        ActivityController<MeetingHistoryActivity> historyScreen = Robolectric.buildActivity(MeetingHistoryActivity.class).setup();
        final ListView rows = (ListView) historyScreen.get().findViewById(R.id.meeting_list);
        EngineRig.idleUntil(200, () -> rows(rows) == 1);
        // with a meeting listed, the empty-history offers (quick meeting, refresh) are not shown
        View historyRoot = historyScreen.get().getWindow().getDecorView();
        assertTrue(!AppStart.withText(historyRoot, historyScreen.get().getString(R.string.ctl_quick_meeting)).isShown());
        assertTrue(!AppStart.withText(historyRoot, historyScreen.get().getString(R.string.ctl_refresh)).isShown());
        assertTrue(AppStart.tap(AppStart.rowWithText(rows, "Weekly")));
        Intent opened = shadowOf(historyScreen.get()).getNextStartedActivity();
        assertEquals(FinishedMeetingDetail.class.getName(), opened.getComponent().getClassName());
        FinishedMeetingDetail finished = Robolectric.buildActivity(FinishedMeetingDetail.class, opened).setup().visible().get();
        final android.view.ViewGroup notJoinedRow = (android.view.ViewGroup) finished.findViewById(R.id.ll_unjoin_member_list);
        EngineRig.idleUntil(200, () -> AppStart.withText(notJoinedRow, "Carol Chen") != null);
        assertTrue(AppStart.withText(notJoinedRow, "Bob Wang").isShown());
        assertTrue(AppStart.withText(notJoinedRow, "Carol Chen").isShown());
        assertTrue(AppStart.tap(finished.findViewById(R.id.iv_unjoin_list_more)));
        Intent all = shadowOf(finished).getNextStartedActivity();
        assertEquals(MeetingMemberListActivity.class.getName(), all.getComponent().getClassName());
        ListView members = (ListView) Robolectric.buildActivity(MeetingMemberListActivity.class, all).setup().get().findViewById(R.id.member_list);
        assertEquals(6, members.getAdapter().getCount());
    }

    /** The list's collected-message rows (the list adds a header and a footer). */
    /** A finger's swipe from the right edge of a shown row to its left edge, through the window. */
    private static void swipeLeft(View window, View row) {
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float y = at[1] + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, at[0] + row.getWidth() - 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, android.view.MotionEvent.ACTION_MOVE,
                    at[0] + row.getWidth() - 10 - i * (row.getWidth() - 20) / 10f, y, 0));
        }
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 220, android.view.MotionEvent.ACTION_UP, at[0] + 10, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int rows(ListView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }
}
