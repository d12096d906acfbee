package com.lorretec.eweixin.portalUI.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.lorretec.common.db.DBHelper;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResVideo;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.contact.ContactDAO;
import com.lorretec.eweixin.portal.contact.DeptMember;
import com.lorretec.easymi.engine.ChatSendTest;
import com.lorretec.eweixin.portalUI.AppStart;
import com.lorretec.eweixin.portalUI.chat.map.ChatLocationMsgActivity;
import com.lorretec.eweixin.portalUI.chat.util.BigPicScanActivity;
import com.lorretec.eweixin.portalUI.chat.video.VideoPlayerActivity;
import com.lorretec.eweixin.portalUI.item.LocationMsgItemSend;
import com.lorretec.eweixin.portalUI.item.VideoItemSend;
import com.lorretec.eweixin.portalUI.item.MessageItem;
import com.se.kkplus.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import KK.EDeparmentMemberType;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The chat screen's message items: their menu and taps reach the chat, which opens the screens and sends what they ask for. */
@RunWith(RobolectricTestRunner.class)
public class KKChatMessageEventsTest {
    private ChatModule chat;
    private ChatSession session;
    private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    @Before
    public void login() throws Exception {
        AppStart.login();
        ContactDAO.insertPersonInfo(AppStart.ME, 30, "UI Tester", "UI Tester", "", "", 1L);
        ContactDAO.insertPersonInfo(8202, 30, "Li Lei", "Li Lei", "", "", 1L);
        ContactDAO.insertPersonInfo(8203, 30, "Han Mei", "Han Mei", "", "", 1L);
        chat = ChatModule.getInstance();
        session = chat.startChatSession(EMessageSessionType.P2P, 8202, "Li Lei", false);
    }

    @After
    public void logout() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        AppStart.logout(RuntimeEnvironment.getApplication());
    }

    private ChatSessionMessage text(String text) {
        ChatSessionMessage created = chat.createMessage(EMessageSessionType.P2P, 8202, EContentType.PicText, chat.generateTextMsgJson(text), 0);
        return chat.getMessageByLocaMsgIDX(created.localSessionId, created.localMsgID);
    }

    /** Li Lei's text in the group Team, as the server's push stores it: received, sent. */
    private ChatSessionMessage fromLiLeiInTeam(String text) {
        chat.startChatSession(EMessageSessionType.Group, 8301, "Team", false);
        ChatSessionMessage created = chat.createMessage(EMessageSessionType.Group, 8301, EContentType.PicText, chat.generateTextMsgJson(text), 1);
        ChatSessionMessage m = chat.getMessageByLocaMsgIDX(created.localSessionId, created.localMsgID);
        ChatDAO.deleteLocalChatSessionMessage(m);
        m.senderId = 8202;
        m.senderName = "Li Lei";
        m.msgStats = 1;
        return chat.getMessageByLocaMsgIDX(m.localSessionId, ChatDAO.insertChatSessionMessage(m));
    }

    private KKChatMessageActivity open() {
        return open(session.localSessionId);
    }

    private KKChatMessageActivity open(String localSessionId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KKChatMessageActivity.class);
        intent.putExtra("sessionID", localSessionId);
        ActivityController<KKChatMessageActivity> c = Robolectric.buildActivity(KKChatMessageActivity.class, intent).setup();
        opened.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** The list's item showing this message, the list scrolled to it as a user scrolls it. */
    public static MessageItem item(Activity activity, int localMsgID) {
        return ChatSendTest.shownItem(activity, localMsgID);
    }

    /** A long press on the message the chat shows, then a tap on its menu's entry with this label. */
    private static void menu(Activity activity, ChatSessionMessage m, int label) throws Exception {
        ChatSendTest.menuTap(activity, m, activity.getString(label));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void png(String path) throws Exception {
        new File(path).getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(path);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    @Test
    public void replyQuotesTheMessageAndIsSentAsReply() throws Exception {
        // Reply is offered in groups, on others' messages
        ChatSessionMessage asked = fromLiLeiInTeam("see you at nine");
        KKChatMessageActivity activity = open(asked.localSessionId);
        menu(activity, asked, R.string.m02_msg_control_reply);

        EditText input = (EditText) activity.findViewById(R.id.send_to_msg);
        assertTrue(input.getText().toString(), input.getText().toString().startsWith("\u0002"));
        input.append("fine");
        AppStart.tap(activity.findViewById(R.id.send_to));
        shadowOf(Looper.getMainLooper()).idle();

        ChatSessionMessage reply = null;
        for (ChatSessionMessage m : chat.getSessionMessages(asked.localSessionId, 100f, 20)) {
            if (m.localMsgID != asked.localMsgID) reply = m;
        }
        assertEquals(EContentType.Reply, reply.contentType);
        assertTrue(reply.content, reply.content.contains("fine") && reply.content.contains("see you at nine"));
        assertEquals(asked.localMsgID, ((ChatSessionMessage) reply.contentObj).localMsgID);
    }

    @Test
    public void moreModeOpensTheBatchScreenOnThisChat() throws Exception {
        ChatSessionMessage m = text("pick me");
        ChatDAO.updateMessageState(m.localSessionId, m.localMsgID, 1);  // sent: the batch screen lists sent messages
        KKChatMessageActivity activity = open();
        menu(activity, m, R.string.m02_msg_control_more);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(KKChatMessageMoreActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(session.localSessionId, started.getStringExtra("sessionID"));
        assertEquals((int) m.msgIndex, started.getIntExtra("lastId", 0));
        // the batch screen lists the chat's messages
        KKChatMessageMoreActivity more = Robolectric.buildActivity(KKChatMessageMoreActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ListView) more.findViewById(R.id.chat_session_listview)).getAdapter().getCount());
    }

    @Test
    public void pictureTapOpensTheBigPictureOfTheChat() throws Exception {
        text("before");
        ChatSessionMessage created = chat.createMessage(EMessageSessionType.P2P, 8202, EContentType.PicText, chat.generatePicMsgJson("/sdcard/p.png", 100L), 0);
        MessageRes res = (MessageRes) created.contentObj;
        png(res.savePath);
        res.resState = ResState.SUCCESS;
        chat.updateMsgRes(res);
        KKChatMessageActivity activity = open();

        AppStart.tap(item(activity, created.localMsgID).findViewById(R.id.chat_img));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BigPicScanActivity.class.getName(), started.getComponent().getClassName());
        ArrayList<String> paths = started.getStringArrayListExtra("picPaths");
        assertEquals(res.savePath, paths.get(started.getIntExtra("index", -1)));
    }

    @Test
    public void videoTapOpensThePlayer() throws Exception {
        String preview = RuntimeEnvironment.getApplication().getCacheDir() + "/preview.png";
        png(preview);
        String json = chat.generateVideoMsgJson("/sdcard/v.mp4", "", BitmapUtil.bitmap2Base64String(preview), 320, 240, "1000", 3, "MPEG-4");
        ChatSessionMessage created = chat.createMessage(EMessageSessionType.P2P, 8202, EContentType.Video, json, 0);
        KKChatMessageActivity activity = open();

        AppStart.tap(item(activity, created.localMsgID).findViewById(R.id.chat_video));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(created.localMsgID, started.getIntExtra("localMsgID", 0));
        assertEquals(((MessageResVideo) created.contentObj).videoRes.savePath, started.getStringExtra("videoPath"));
    }

    @Test
    public void locationFromTheToolPanelIsSentAndShown() throws Exception {
        KKChatMessageActivity activity = open();
        assertTrue(AppStart.tap(AppStart.withText(activity.getWindow().getDecorView(), activity.getString(R.string.ctl_more))));
        GridView tools = (GridView) activity.findViewById(R.id.tools_gridview);
        assertTrue(AppStart.tap(AppStart.rowWithText(tools, activity.getString(R.string.m02_location))));

        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ChatLocationMsgActivity.class.getName(), asked.intent.getComponent().getClassName());
        PoiInfo poi = new PoiInfo();
        poi.name = "Central Station";
        poi.address = "1 Station Road";
        poi.location = new LatLng(39.9, 116.4);
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("location", poi));
        shadowOf(Looper.getMainLooper()).idle();

        ChatSessionMessage sent = chat.getSessionLastMessages(session.localSessionId).get(0);
        assertEquals(EContentType.Location, sent.contentType);
        assertTrue(sent.content, sent.content.contains("Central Station"));
        assertTrue(item(activity, sent.localMsgID) instanceof LocationMsgItemSend);
    }

    @Test
    public void forwardToASecondPersonSendsWithoutCrash() throws Exception {
        // a location (its forward needs no server check of resources)
        PoiInfo poi = new PoiInfo();
        poi.name = "Central Station";
        poi.address = "1 Station Road";
        poi.location = new LatLng(39.9, 116.4);
        ChatSessionMessage m = chat.createMessage(EMessageSessionType.P2P, 8202, EContentType.Location, chat.generatereLocationMsgJson(poi), 0);
        ChatDAO.updateMessageState(m.localSessionId, m.localMsgID, 1);  // sent: Forward is offered for sent messages
        // Han Mei in her department, where the picker's search finds her (the department row as the sync's file import puts it in)
        DBHelper.getInstance().getDB("portalcommon").execSQL("insert into department(name,ename,parent_id,sort_id,type,real_id,did) values(?,?,?,?,?,?,?)",
                new Object[] {"Sales", "Sales", 0, 0, 0, 0, 30});
        DeptMember member = new DeptMember();
        member.departmentID = 30;
        member.memberID = 8203;
        member.memberType = EDeparmentMemberType.MemberUser;
        member.memberName = "Han Mei";
        member.isDefault = true;
        ContactDAO.saveDeptMember(member);
        KKChatMessageActivity activity = open();
        List<ChatSessionMessage> forwarded = forward(activity, m, 8203, "Han Mei");
        assertTrue(forwarded.get(0).content, forwarded.get(0).content.contains("Central Station"));
    }

    /** The message forwarded to this person as a user does it (ChatSendTest.forward); the person's chat's last messages once there. */
    public static List<ChatSessionMessage> forward(Activity activity, ChatSessionMessage m, int to, String name) throws Exception {
        ChatSendTest.forward(activity, m, name);
        shadowOf(Looper.getMainLooper()).idle();

        ChatModule chat = ChatModule.getInstance();
        String theirs = chat.getLocalSessionId(EMessageSessionType.P2P, to);
        List<ChatSessionMessage> forwarded = null;
        for (int i = 0; i < 200 && (forwarded == null || forwarded.isEmpty()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            forwarded = chat.getSessionLastMessages(theirs);
        }
        assertNotNull(forwarded);
        assertTrue("forwarded", !forwarded.isEmpty());
        return forwarded;
    }

    @Test
    public void phoneMeetingOpensWithItsTwoPeople() throws Exception {
        ArrayList<ChatGroupMember> people = new ArrayList<ChatGroupMember>();
        for (int id : new int[] {8202, 8203}) {
            ChatGroupMember m = new ChatGroupMember();
            m.memberID = id;
            m.name = id == 8202 ? "Li Lei" : "Han Mei";
            m.type = ChatGroupMember.ChatGroupMemberType.PERSON;
            people.add(m);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneMeetingView.class).putExtra("peopleList", people);
        PhoneMeetingView screen = Robolectric.buildActivity(PhoneMeetingView.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((GridView) screen.findViewById(R.id.phone_meeting_gridview)).getAdapter().getCount());
    }

    /** The album's chosen video (its broadcast to this chat) is sent; a message deleted from its menu leaves the list. */
    @Test
    public void albumVideoIsSentAndADeletedMessageLeaves() throws Exception {
        ChatSessionMessage gone = text("delete me");
        KKChatMessageActivity activity = open();
        String video = RuntimeEnvironment.getApplication().getCacheDir() + "/clip.mp4";
        png(video);
        com.lorretec.easymi.engine.ChatSendTest.videoMetadata(video);
        EWeixinBroadcastSender.getInstance().sendChooseVideoBC(video, "chat_" + session.localSessionId);
        MessageItem shown = null;
        for (int i = 0; i < 100 && shown == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (ChatSessionMessage m : chat.getSessionMessages(session.localSessionId, 100f, 20)) {
                try {
                    if (m.contentType == EContentType.Video) shown = item(activity, m.localMsgID);
                } catch (AssertionError notYetInTheList) {
                }
            }
        }
        assertTrue(String.valueOf(shown), shown instanceof VideoItemSend);

        ListView list = (ListView) activity.findViewById(R.id.chat_session_listview);
        int before = list.getAdapter().getCount();
        menu(activity, gone, R.string.m02_msg_control_delete);
        assertEquals(before - 1, list.getAdapter().getCount());
    }
}
