package com.lorretec.easymi.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lorretec.easymi.portal.todo.ToDoListInfo;
import com.lorretec.easymi.portal.todo.ToDoModule;
import com.ali.meeting.module.di.IocContainer;
import com.ali.meeting.module.entity.MeetingInfo;
import com.ali.meeting.module.entity.MeetingMember;
import com.ali.meeting.module.manager.IMeetingManager;
import com.ali.meeting.ui.activity.ReserveDetailsActivity;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.message.MessageManager;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.email.Attachment;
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
import com.lorretec.eweixin.portalUI.collection.CollectionMsg;
import com.lorretec.eweixin.portalUI.file.FileOnlineReaderActivity;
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
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kkserver.Store;
import kkserver.SystemRouterI;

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

        // a row as the list draws it, then its swipe-out delete button
        ListAdapter adapter = list.getAdapter();
        View row = adapter.getView(list.getHeaderViewsCount(), null, list);
        row.findViewById(R.id.delete).performClick();
        EngineRig.idleUntil(200, () -> rows(list) == 1);
        assertEquals(1, rows(list));
        assertEquals(1, CollectModule.getInstance().getCollectionMsgList().size());
        screen.pause().stop().destroy();

        // SearchCollectionActivity's server search: the item left, not the deleted one; none for a word in neither
        String left = CollectModule.getInstance().getCollectionMsgList().get(0).getMsgId();
        List<CollectionMsg> found = EngineRig.offMain(() -> CollectModule.getInstance().searchMyCollectServer("A", 20));
        assertNotNull(found);
        assertEquals(1, found.size());
        assertEquals(left, found.get(0).getMsgId());
        assertTrue(EngineRig.offMain(() -> CollectModule.getInstance().searchMyCollectServer("zebra", 20)).isEmpty());
    }

    /** ToDoMainActivity's tabs (ToDoFragment, AlreadyToDoFragment) and the app badge (AppModule) through ToDoModule. */
    @Test
    public void todoTabsAndBadge() throws Exception {
        rig.loginAliceSynced();
        final ArrayList<ToDoListInfo> pending = new ArrayList<ToDoListInfo>();
        final ArrayList<ToDoListInfo> done = new ArrayList<ToDoListInfo>();
        assertEquals(Integer.valueOf(0), EngineRig.offMain(() -> ToDoModule.getInstance().getTodoList("todo/list.ajax", ToDoModule.ToDoDataType.TODO, 1, 20, "todo", pending)));
        assertEquals(Integer.valueOf(0), EngineRig.offMain(() -> ToDoModule.getInstance().getTodoList("todo/list.ajax", ToDoModule.ToDoDataType.ALREADY_TODO, 1, 20, "todo", done)));
        assertEquals(2, pending.size());
        assertEquals("Approve travel expenses", pending.get(0).subject);
        assertEquals(1, done.size());
        assertEquals("Sign the purchase order", done.get(0).subject);
        final int[] badge = new int[2];
        assertEquals(Integer.valueOf(0), EngineRig.offMain(() -> ToDoModule.getInstance().getAppToDoCount("todo/count.ajax", "todo", badge)));
        assertEquals(2, badge[0]);
        assertEquals(1, badge[1]);
    }

    /** Bob on another device: his login (userID, voucher), once. */
    private KK.LoginResponse bob;

    /** Bob's app request through the relay, as the mail app sends it (appID 0 when the app is not known); its JSON answer. */
    private String bobAsks(String url, String json) throws Exception {
        if (bobIc == null) {
            Ice.InitializationData init = new Ice.InitializationData();
            init.properties = Ice.Util.createProperties();
            init.properties.setProperty("Ice.Default.Router", rig.server.routerEndpoint(SystemRouterI.INSTANCE));
            bobIc = Ice.Util.initialize(init);
            Glacier2.RouterPrxHelper.uncheckedCast(bobIc.getDefaultRouter()).createSession("0", "", Collections.singletonMap("SesseionType", "active"));
            KK.LoginResponseHolder login = new KK.LoginResponseHolder();
            KK.UserManagerPrxHelper.uncheckedCast(bobIc.stringToProxy("KK.UserManager.ID"))
                    .login(new KK.LoginRequest(0, "bob", Store.md5Upper("bob123"), 1, KK.EPresence.Online), login);
            bob = login.value;
        }
        KK.SendAppMessageResponseHolder h = new KK.SendAppMessageResponseHolder();
        KK.AppMessageManagerPrxHelper.uncheckedCast(bobIc.stringToProxy("KK.AppMessage.ID")).sendAppMessage(
                new KK.SendAppMessageRequest(0, bob.userID, bob.userVoucher, 0, url, new HashMap<String, String>(),
                        new KK.AppMessage(0, -1, "", json.getBytes(StandardCharsets.UTF_8), 0)), h);
        assertEquals(0, h.value.retCode);
        return new String(h.value.message.content, StandardCharsets.UTF_8);
    }

    /** The mail app's pushes waiting for alice, handed to EmailModule as MessageStack hands an app's push to its listener. */
    private static void deliverAlicesMailPushes() throws Exception {
        KK.GetOfflineMessageResponse waiting = EngineRig.offMain(() -> MessageManager.getInstance().getOfflineAppMessage(0));
        for (KK.AppMessage m : waiting.msgList) {
            EmailModule.getInstance().onAppMessage(m.appID, m);
        }
    }

    @Test
    public void mailReceivedWithAttachmentRepliedAndSettingsKeptPerUser() throws Exception {
        rig.loginAliceSynced();
        // the portal started the mail module on login, before alice's entry was synced: started again, as a new login does
        EmailModule.getInstance().stop();
        EmailModule.getInstance().start(rig.app);
        assertEquals("alice@demo.example", EmailModule.getInstance().getEmailAccount());

        // bob's mail with an attachment; alice's mail module fetches it on the new-mail push
        assertTrue(bobAsks("/email_getaway/sendEmail", "{\"fromAddress\":\"bob@demo.example\",\"toAddress\":\"alice@demo.example\","
                + "\"subject\":\"Plan\",\"content\":\"see the plan\",\"attachFiles\":[{\"name\":\"plan.txt\",\"url\":\"mail/upload/bob/1/plan.txt\"}]}").contains("\"retCode\":0"));
        deliverAlicesMailPushes();
        EngineRig.idleUntil(200, () -> EmailModule.getInstance().getEmails(10).size() == 1);
        List<Email> inbox = EmailModule.getInstance().getEmails(10);
        assertEquals(1, inbox.size());
        Email mail = EmailModule.getInstance().getEmail(inbox.get(0).uid);
        assertEquals("Plan", mail.subject);
        assertEquals("bob@demo.example", mail.from);
        assertEquals(1, mail.attachmentCount);

        // alice's reply (EmailWriteActivity): the send result comes as the mail app's push
        final AtomicInteger sent = new AtomicInteger(-99);
        Thread reply = new Thread(() -> sent.set(EmailModule.getInstance().replyEmail(mail.uid, "Re: Plan", "fine",
                new String[]{"bob@demo.example"}, null, null, new Attachment[0])));
        reply.start();
        EngineRig.idleUntil(100, () -> reply.getState() == Thread.State.TIMED_WAITING);
        deliverAlicesMailPushes();
        reply.join(10000);
        assertEquals(0, sent.get());
        KK.GetOfflineMessageResponseHolder bobs = new KK.GetOfflineMessageResponseHolder();
        KK.AppMessageManagerPrxHelper.uncheckedCast(bobIc.stringToProxy("KK.AppMessage.ID"))
                .getOfflineMessage(new KK.GetOfflineMessageRequest(0, bob.userID, bob.userVoucher, 0, 0), bobs);
        String push = new String(bobs.value.msgList[bobs.value.msgList.length - 1].content, StandardCharsets.UTF_8);
        assertTrue(push.startsWith("10"));
        assertTrue(bobAsks("/email_getaway/getEmail", "{\"messageUID\":\"" + push.substring(2) + "\"}").contains("\"subject\":\"Re: Plan\""));

        // the retention setting (ConfigActivity2) is alice's own
        assertEquals(Integer.valueOf(0), EngineRig.offMain(() -> EmailModule.getInstance().setMaintainPeroid(7)));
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
    }

    @Test
    public void reservedMeetingListedDetailedAndEnded() throws Exception {
        rig.loginAliceSynced();
        if (IocContainer.getInstance().get(IocContainer.MEETING_MANAGER) == null) {
            IocContainer.getInstance().init(rig.app);
        }
        final IMeetingManager meetings = (IMeetingManager) IocContainer.getInstance().get(IocContainer.MEETING_MANAGER);
        // ReserveMeetingActivity's reservation with bob and carol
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
        for (int id : new int[]{1002, 1003}) {
            MeetingMember m = new MeetingMember();
            m.setUserId(id);
            m.setUserName(id == 1002 ? "Bob Wang" : "Carol Chen");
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
        EngineRig.idleUntil(40, () -> false);
        assertEquals("2", ((TextView) details.get().findViewById(R.id.tv_meeting_person)).getText().toString());
        details.pause().stop().destroy();

        // ended, it leaves the processing list for the history (MeetingHistoryActivity)
        final int id = processing.get(0).getMeetingId();
        assertEquals(Integer.valueOf(0), EngineRig.offMain(() -> meetings.finishMeeting(id)));
        assertTrue(EngineRig.offMain(() -> meetings.getProcessingMeetingList(0, 20)).object.isEmpty());
        List<MeetingInfo> history = EngineRig.offMain(() -> meetings.getFinishedMeetingList(0, 20)).object;
        assertEquals(1, history.size());
        assertEquals(MeetingInfo.MEETING_STATE_FINISHED, history.get(0).getMeetingState());
        assertEquals(3, history.get(0).getMeetingMembers().size());
    }

    /** The list's collected-message rows (the list adds a header and a footer). */
    private static int rows(ListView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }
}
