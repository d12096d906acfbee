package com.lorretec.easymi.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorretec.eweixin.portal.chat.BroadcastReceiverInfo;
import com.lorretec.eweixin.portal.chat.BroadcastReportInfo;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageReportInfo;
import com.lorretec.eweixin.portal.chat.emoticon.EmoticonBean;
import com.lorretec.eweixin.portal.chat.emoticon.EmoticonModule;
import com.lorretec.eweixin.portal.file.IMFileHistory;
import com.lorretec.eweixin.portal.file.IMFileInfo;
import com.lorretec.eweixin.portal.file.IMFileManager;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.lorretec.eweixin.portalUI.AppStart;
import com.lorretec.eweixin.portalUI.chat.BroadcastReceiverActivity;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.chat.PhoneMeetingView;
import com.lorretec.eweixin.portalUI.chat.emoticon.EmojiPackageActivity;
import com.lorretec.eweixin.portalUI.chat.emoticon.EmojiPackagePreviewActivity;
import com.lorretec.eweixin.portalUI.contact.SelectContactorActivity;
import com.lorretec.eweixin.portalUI.file.FileHistoryListActivity;
import com.lorretec.eweixin.portalUI.file.ShowSessionFilesActivity;
import com.lorretec.eweixin.portalUI.publicservice.AddPublicServActivity;
import com.lorretec.eweixin.portalUI.publicservice.FollowPublicServActivity;
import com.lorretec.eweixin.portalUI.publicservice.KKPublicChatActivity;
import com.se.kkplus.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import KK.EState;

/**
 * Messaging jobs that rest on the server's public-service, broadcast, receipt, session-config,
 * emoji, session-file and collection-search operations, each through the chat module or screen
 * the app calls them from.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagingServicesTest extends EngineCase {
    private final ChatSendTest bob = new ChatSendTest();
    private Ice.Communicator pcIc;

    @After
    public void closePc() {
        if (pcIc != null) {
            pcIc.destroy();
        }
    }

    /** Bob on another device (ChatSendTest.bobOnline on this test's server). */
    private void bobOnline() throws Exception {
        bob.rig = rig;
        bob.bobOnline();
        bobIc = bob.bobIc;
    }

    /** Alice's desktop client: a plain KK client logged in as alice; her voucher. */
    private byte[] alicePcVoucher() throws Exception {
        pcIc = rig.client();
        return EngineRig.login(pcIc, "alice", "alice123").userVoucher;
    }

    /** Alice's chat screen sends a text to bob (KKChatMessageActivity.sendMsg); the message as stored. */
    private static ChatSessionMessage aliceSends(String text) throws Exception {
        ChatModule chat = ChatModule.getInstance();
        chat.startChatSession(EMessageSessionType.P2P, 1002, "Bob Wang", false);
        ChatSessionMessage created = chat.createMessage(EMessageSessionType.P2P, 1002, EContentType.PicText, chat.generateTextMsgJson(text), 0);
        ChatSessionMessage message = chat.getMessageByLocaMsgIDX(created.localSessionId, created.localMsgID);
        message.atState = EState.InValid;
        assertEquals(0, ChatSendTest.send(message));
        return chat.getMessageByLocaMsgIDX(created.localSessionId, created.localMsgID);
    }

    /** Alice's desktop sends a broadcast to bob and the Sales department; its message ID. */
    private int aliceBroadcasts() throws Exception {
        KK.SessionMessage6e text = new KK.SessionMessage6e();
        text.contentType = EContentType.PicText.value();
        text.content = ChatModule.getInstance().generateTextMsgJson("all hands at ten").getBytes(java.nio.charset.StandardCharsets.UTF_8);
        byte[] pc = alicePcVoucher();
        KK.SendBroadcast6eResponseHolder sent = new KK.SendBroadcast6eResponseHolder();
        KK.BroadcastMessagePrxHelper.uncheckedCast(pcIc.stringToProxy("KK.BroadcastMessage.ID")).sendBroadcast6e(
                new KK.SendBroadcast6eRequest(0, 1001, pc, new int[] {1002}, new int[] {12}, new int[0], text), sent);
        assertEquals(0, sent.value.retCode);
        return sent.value.msgID;
    }

    /**
     * After login the service list syncs; alice opens HR Service from the add-service list and
     * follows it with its detail screen's button, reads another's details, opens the chat and taps
     * the Payroll menu entry (its command reaches the server), then unfollows it from the chat's
     * detail screen.
     */
    @Test
    public void publicServicesFollowDetailAndChat() throws Exception {
        rig.loginAliceSynced();
        PublicServiceModule services = PublicServiceModule.getInstance();
        EngineRig.idleUntil(200, () -> services.getAllCanPublicSrvs().size() == 2);
        assertEquals("AddPublicServActivity's list", 2, services.getAllCanPublicSrvs().size());
        assertTrue(services.getAllMyPublicSrvs().isEmpty());

        // AddPublicServActivity's row opens the detail screen; its Follow button
        AddPublicServActivity add = Robolectric.buildActivity(AddPublicServActivity.class).setup().get();
        ChatSendTest.tapRow((ListView) add.findViewById(R.id.add_public_serv_list), "HR Service");
        FollowPublicServActivity follow = Robolectric.buildActivity(FollowPublicServActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
        assertTrue(AppStart.tap(AppStart.withText(follow.getWindow().getDecorView(), follow.getString(R.string.m03_public_servic_follow))));
        untilFinished(follow);  // the screen shows its result a second after the server's answer
        assertEquals(1, services.getAllMyPublicSrvs().size());
        assertEquals(3001, services.getAllMyPublicSrvs().get(0).sid);
        assertEquals("SearchPublicActivity finds it", 3001, services.searchMyPublicSrv("HR", 10).get(0).sid);
        assertEquals(Integer.valueOf(0), EngineRig.offMain(() -> services.syncPublicServeDetail(3002)));
        assertEquals("IT Desk", services.getPublicSrv(3002).name);
        EngineRig.idleUntil(200, () -> services.getPublicSrvMenus(3001).size() == 2);
        assertEquals("menus synced", 2, services.getPublicSrvMenus(3001).size());

        // ShowPublicServActivity opens the chat; a menu click sends its command
        PublicSrv hr = services.getPublicSrv(3001);
        ChatSession session = ChatModule.getInstance().startChatSession(EMessageSessionType.Service, hr.sid, hr.name, false);
        ChatModule.getInstance().startChatSession(EMessageSessionType.SigService, hr.sid, "", false);
        Intent chat = new Intent().putExtra("sessionID", session.localSessionId).putExtra("SID", hr.sid).putExtra("NAME", hr.name)
                .putExtra("DESCS", hr.descs).putExtra("sessionType", 3).putExtra("typeId", hr.sid).putExtra("ShowPublicServActivity", true);
        KKPublicChatActivity screen = Robolectric.buildActivity(KKPublicChatActivity.class, chat).setup().get();
        assertTrue("the Payroll entry takes the tap", AppStart.tap(AppStart.withText(screen.getWindow().getDecorView(), "Payroll")));
        // the server's answer to the command gives the chat its server session (until then -1000, unknown; 0 if refused)
        EngineRig.idleUntil(200, () -> ChatModule.getInstance().getSessionInfo(session.localSessionId).serverSessionId > 0);
        assertTrue(ChatModule.getInstance().getSessionInfo(session.localSessionId).serverSessionId > 0);

        // the chat's detail screen: Unfollow, and the confirmation's OK
        assertTrue(AppStart.tap(screen.findViewById(R.id.plus_icon)));
        FollowPublicServActivity detail = Robolectric.buildActivity(FollowPublicServActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertTrue(AppStart.tap(AppStart.withText(detail.getWindow().getDecorView(), detail.getString(R.string.m03_public_servic_unfollow))));
        assertTrue(AppStart.tap(shadowOf(rig.app).getLatestPopupWindow().getContentView().findViewById(R.id.sure)));
        untilFinished(detail);
        assertTrue(services.getAllMyPublicSrvs().isEmpty());
    }

    /** Runs the main looper's clock on (100 ms a step, at most 20 s) until the screen is finishing. */
    private static void untilFinished(android.app.Activity screen) throws InterruptedException {
        for (int i = 0; i < 200 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue("screen closed", screen.isFinishing());
    }

    /** The text of a row's text view. */
    private static String text(View row, int id) {
        TextView shown = (TextView) row.findViewById(id);
        assertTrue(row.getResources().getResourceEntryName(id) + " shown", shown.isShown() && shown.getWidth() > 0 && shown.getHeight() > 0);
        return shown.getText().toString();
    }

    /** Report ids of a report list, in its order. */
    private static List<Integer> ids(List<?> reports) {
        List<Integer> out = new ArrayList<Integer>();
        for (Object r : reports) {
            out.add(r instanceof MessageReportInfo ? ((MessageReportInfo) r).userId
                    : r instanceof BroadcastReportInfo ? ((BroadcastReportInfo) r).userId : ((BroadcastReceiverInfo) r).receiverId);
        }
        return out;
    }

    /**
     * With receipts switched on for the chat, bob reports one of alice's two messages read: the
     * report screen lists him as a reader of it and as not yet reading the other. A broadcast alice
     * sent from her desktop to bob and the Sales department: once bob has read it, its report screen
     * lists him as read and carol as unread; the receiver list names bob and Sales.
     */
    @Test
    public void readReceiptsAndBroadcastReports() throws Exception {
        rig.loginAliceSynced();
        bobOnline();
        ChatModule chat = ChatModule.getInstance();
        String local = aliceSends("hello").localSessionId;
        int sessionID = chat.getSessionInfo(local).serverSessionId;
        assertEquals(Integer.valueOf(0), EngineRig.offMain(() -> chat.setSessionMessageReportFlag(local, sessionID, ChatSession.E_REPORT_FLAG.NEED_REPORT)));
        ChatSessionMessage read = aliceSends("please read");
        ChatSessionMessage unread = aliceSends("and this");
        KK.SendMessageReportResponseHolder reported = new KK.SendMessageReportResponseHolder();
        KK.MessageSessionPrxHelper.uncheckedCast(bobIc.stringToProxy("KK.MessageSession.ID"))
                .sendMessageReport(new KK.SendMessageReportRequest(0, 1002, bob.bobVoucher, new int[] {read.msgID}), reported);
        assertEquals(0, reported.value.retCode);

        // MessageReportFragment's read and unread pages
        assertEquals(Collections.singletonList(1002), ids(EngineRig.offMain(() -> chat.getReportInfos(local, read.msgID, true, 0, 20))));
        assertEquals(Collections.emptyList(), ids(EngineRig.offMain(() -> chat.getReportInfos(local, unread.msgID, true, 0, 20))));
        assertEquals(Collections.singletonList(1002), ids(EngineRig.offMain(() -> chat.getReportInfos(local, unread.msgID, false, 0, 20))));

        int msgID = aliceBroadcasts();
        KK.ReadBroadcastResponseHolder bobRead = new KK.ReadBroadcastResponseHolder();
        KK.BroadcastMessagePrxHelper.uncheckedCast(bobIc.stringToProxy("KK.BroadcastMessage.ID"))
                .readBroadcast(new KK.ReadBroadcastRequest(0, 1002, bob.bobVoucher, 1), bobRead);
        assertEquals(0, bobRead.value.retCode);

        // BroadcastReportActivity syncs, then lists unread and read; the pad chat syncs the receivers BroadcastReceiverActivity lists
        assertEquals(Integer.valueOf(0), EngineRig.offMain(() -> chat.syncMessageReport(msgID)));
        assertEquals(Collections.singletonList(1002), ids(chat.getBroadcastReadReportInfo(msgID)));
        assertEquals(Collections.singletonList(1003), ids(chat.getBroadcastUnreadReportInfo(msgID)));
        assertEquals(Integer.valueOf(0), EngineRig.offMain(() -> chat.syncMessageReceiver(msgID)));
        assertEquals(java.util.Arrays.asList(1002, 12), ids(chat.getBroadcastReceiverInfo(msgID)));
    }

    /** Alice opens her broadcast session on the phone: the chat screen syncs the broadcast's receivers, BroadcastReceiverActivity lists bob and Sales. */
    @Test
    public void broadcastChatFillsItsReceiverList() throws Exception {
        rig.loginAliceSynced();
        int msgID = aliceBroadcasts();
        ChatModule chat = ChatModule.getInstance();
        String local = chat.getLocalSessionId(EMessageSessionType.Broadcast, 1001);
        EngineRig.idleUntil(200, () -> chat.getSessionInfo(local) != null && chat.getSessionInfo(local).maxMessageIndex > 0);
        Robolectric.buildActivity(KKChatMessageActivity.class, new Intent().putExtra("sessionID", local)).setup();
        EngineRig.idleUntil(200, () -> chat.getBroadcastReceiverInfo(msgID).size() == 2);

        BroadcastReceiverActivity screen = Robolectric.buildActivity(BroadcastReceiverActivity.class, new Intent().putExtra("msgID", msgID)).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.member_list);
        List<Object> shown = new ArrayList<Object>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            shown.add(list.getAdapter().getItem(i));
        }
        assertEquals(java.util.Arrays.asList(1002, 12), ids(shown));
    }

    /**
     * SessionManageActivity's batch delete: the session deleted on the server stays hidden when
     * the session list syncs again, until a new message comes in it.
     */
    @Test
    public void deletedSessionStaysHiddenUntilANewMessage() throws Exception {
        rig.loginAliceSynced();
        bobOnline();
        ChatModule chat = ChatModule.getInstance();
        String local = aliceSends("hello").localSessionId;
        int sessionID = chat.getSessionInfo(local).serverSessionId;
        assertEquals(Integer.valueOf(0), EngineRig.offMain(() -> chat.deleteChatSessionOnServer(sessionID)));
        chat.deleteChatSession(local, -1);
        EngineRig.offMain(() -> chat.syncSessionList());
        assertEquals("hidden after the sync", 1, chat.getSessionInfo(local).needShow);

        bob.bobSends(EContentType.PicText, chat.generateTextMsgJson("are you there?"));
        EngineRig.offMain(() -> chat.syncSessionList());
        EngineRig.idleUntil(100, () -> chat.getSessionInfo(local).needShow == 0);
        assertEquals("shown again", 0, chat.getSessionInfo(local).needShow);
    }

    /**
     * EmojiPackageActivity lists the server's two packages; adding one (EmojiPackagePreviewActivity)
     * brings its pictures, EmojiPackageManagerActivity lists it until it is removed. A picture
     * collected as a favourite sticker (CollectionFaceManagerActivity) is listed until removed.
     */
    @Test
    public void emojiPackagesAndFavouriteStickers() throws Exception {
        rig.loginAliceSynced();
        EmoticonModule emoji = EmoticonModule.getInstance();
        // the sync thread's own writes end before its finish broadcast: adding a package before then races with them
        final java.util.concurrent.CountDownLatch synced = new java.util.concurrent.CountDownLatch(1);
        android.support.v4.content.LocalBroadcastManager.getInstance(rig.app).registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, Intent intent) {
                synced.countDown();
            }
        }, new android.content.IntentFilter(com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender.ACTION_SEND_EMOJI_PACKAGE_SYNC_FINISH));
        emoji.syncEmojiPackage(0);
        EngineRig.idleUntil(200, () -> synced.getCount() == 0);
        assertEquals(2, emoji.getAllEmojiPackage().size());
        assertEquals("Smiles", emoji.getEmojiPackage(4001).getName());

        emoji.addEmojiPackage(4001);
        EngineRig.idleUntil(200, () -> emoji.getPackageEmojis(4001).size() == 3);
        assertEquals("its pictures", 3, emoji.getPackageEmojis(4001).size());
        EngineRig.idleUntil(200, () -> emoji.getCollectEmojiPackages().size() == 1);
        assertEquals(4001, emoji.getCollectEmojiPackages().get(0).getPackageID());
        emoji.removeEmojiPackage(4001);
        EngineRig.idleUntil(200, () -> emoji.getCollectEmojiPackages().isEmpty());
        assertTrue(emoji.getCollectEmojiPackages().isEmpty());

        java.io.File picture = new java.io.File(rig.app.getFilesDir(), "sticker.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        int before = emoji.getCollectionFaceList().size();
        emoji.addCollectionFace(picture.getPath());
        EngineRig.idleUntil(200, () -> {
            emoji.refreshCache();
            return emoji.getCollectionFaceList().size() == before + 1;
        });
        List<EmoticonBean> faces = emoji.getCollectionFaceList();
        assertEquals("collected", before + 1, faces.size());
        String identify = faces.get(faces.size() - 1).getIdentify();
        EngineRig.offMain(() -> {
            emoji.removeCollectionFace(identify);
            return null;
        });
        emoji.refreshCache();
        assertEquals("removed", before, emoji.getCollectionFaceList().size());
    }

    /** EmojiPackageActivity lists the packages; tapping "Hands" opens EmojiPackagePreviewActivity, whose page (with the package's pictures) loads. */
    @Test
    public void emojiPackagePreviewPageLoads() throws Exception {
        rig.loginAliceSynced();
        EmojiPackageActivity packages = Robolectric.buildActivity(EmojiPackageActivity.class).setup().get();
        ListView rows = (ListView) packages.findViewById(R.id.emoji_package_list);
        EngineRig.idleUntil(200, () -> rows.getAdapter().getCount() == 2);
        assertTrue(AppStart.tap(AppStart.rowWithText(rows, "Hands")));
        Intent preview = shadowOf(packages).getNextStartedActivity();
        EmojiPackagePreviewActivity screen = Robolectric.buildActivity(EmojiPackagePreviewActivity.class, preview).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));  // it loads the page 100 ms after it opens
        WebView web = (WebView) ((ViewGroup) screen.findViewById(R.id.web_container)).getChildAt(0);

        URL page = new URL(shadowOf(web).getLastLoadedUrl());
        HttpURLConnection get = (HttpURLConnection) page.openConnection();
        assertEquals(200, get.getResponseCode());
        String html = new String(get.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(html, html.contains("Hands") && html.contains("src=\"/emoji/hand-1.png\""));
        HttpURLConnection picture = (HttpURLConnection) new URL(page, "/emoji/hand-1.png").openConnection();
        assertEquals(200, picture.getResponseCode());
        assertEquals("image/png", picture.getContentType());
    }

    /**
     * In alice's chat with bob, the multi-call tool opens the contact picker; with bob and carol
     * picked there, PhoneMeetingView opens: the meeting service gives it a conference, and its
     * waiting hint names the number the call comes from.
     */
    @Test
    public void phoneMeetingGetsAConferenceAndShowsTheNumber() throws Exception {
        rig.loginAliceSynced();
        ChatSession withBob = ChatModule.getInstance().startChatSession(EMessageSessionType.P2P, 1002, "Bob Wang", false);
        KKChatMessageActivity chat = Robolectric.buildActivity(KKChatMessageActivity.class, new Intent().putExtra("sessionID", withBob.localSessionId)).setup().get();
        AppStart.tap(chat.findViewById(R.id.send_plus));
        GridView tools = (GridView) chat.findViewById(R.id.tools_gridview);
        assertTrue(AppStart.tap(AppStart.rowWithText(tools, chat.getString(R.string.m02_chat_tool_multi_call))));
        Intent asked = shadowOf(chat).getNextStartedActivity();
        SelectContactorActivity picker = Robolectric.buildActivity(SelectContactorActivity.class, asked).setup().get();
        ListView list = (ListView) picker.findViewById(R.id.contactor_list);
        for (String name : new String[] {"Bob Wang", "Carol Chen"}) {   // found by name in the picker's search, the box of the row the list shows tapped
            ((EditText) picker.findViewById(R.id.edit_text)).setText(name.split(" ")[0]);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // the next frame lays the list out
            View row = null;
            for (int i = 0; row == null && i < list.getChildCount(); i++) {
                row = AppStart.withText(list.getChildAt(i), name) != null ? list.getChildAt(i) : null;
            }
            assertTrue(name + " in the list", row != null);
            AppStart.tap(row.findViewById(R.id.checkBox));
        }
        AppStart.tap(AppStart.withText(picker.getWindow().getDecorView(), picker.getString(R.string.ctl_done)));
        shadowOf(Looper.getMainLooper()).idle();
        Intent meeting = shadowOf(chat).getNextStartedActivity();
        assertEquals(PhoneMeetingView.class.getName(), meeting.getComponent().getClassName());
        assertEquals("bob and carol picked", 2, ((ArrayList<?>) meeting.getSerializableExtra("peopleList")).size());
        PhoneMeetingView screen = Robolectric.buildActivity(PhoneMeetingView.class, meeting).setup().get();
        java.lang.reflect.Field conference = PhoneMeetingView.class.getDeclaredField("phoneMeetingID");
        conference.setAccessible(true);
        EngineRig.idleUntil(200, () -> {
            try {
                return conference.get(screen) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        assertTrue("conference id", String.valueOf(conference.get(screen)).matches("[0-9]+"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));  // the waiting popup comes after 200 ms
        PopupWindow waiting = shadowOf(rig.app).getLatestPopupWindow();
        assertEquals("Incoming call from 010-55501234, please answer", text(waiting.getContentView(), R.id.hintmessage));
    }

    /**
     * A file bob sends alice, then edits on his desktop: the chat's file list
     * (ShowSessionFilesActivity) shows it under its new name by bob, its versions
     * (FileHistoryListActivity) are the edit, labelled the latest, and the sent one, the newest
     * (ShowFileOnlineEditActivity) the edit.
     */
    @Test
    public void sessionFilesAndTheirVersions() throws Exception {
        rig.loginAliceSynced();
        bobOnline();
        KK.SendUserMessage6eResponseHolder file = bob.bobSends(EContentType.File,
                ChatModule.getInstance().generateFileMsgJson("plan.txt", "kkres://plan-1", 120));
        Thread.sleep(1100);  // the edit comes later (the server counts seconds)
        bob.bobSends(EContentType.Event, ChatModule.getInstance().generateFileUpdateReportJson(file.value.msgID, "plan-v2.txt", 1002));

        IMFileManager files = IMFileManager.getInstance();
        List<IMFileInfo> list = EngineRig.offMain(() -> files.getSessionFileList(file.value.sessionID));
        assertEquals(1, list.size());
        assertEquals(file.value.msgID, list.get(0).getFileId());
        assertEquals("plan-v2.txt", list.get(0).getFileName());
        assertEquals(1002, list.get(0).getLastEditor());
        assertEquals("kkres://plan-1", list.get(0).getLastUri());

        // ShowSessionFilesActivity's "history" entry: FileHistoryListActivity labels its first row, the edit, the latest
        ChatSession chatSession = ChatModule.getInstance().startChatSession(EMessageSessionType.P2P, 1002, "Bob Wang", false);
        Intent history = new Intent().putExtra("kkFileObj", IMFileInfo.convertIMFileToKKFile(chatSession, list.get(0)))
                .putExtra("localSessionID", chatSession.localSessionId);
        FileHistoryListActivity screen = Robolectric.buildActivity(FileHistoryListActivity.class, history).setup().get();
        ListView rows = (ListView) screen.findViewById(R.id.file_history_list);
        EngineRig.idleUntil(200, () -> rows.getAdapter().getCount() == 2);
        assertEquals(2, rows.getAdapter().getCount());
        View latest = AppStart.shownRow(rows, 0);
        assertEquals(screen.getString(R.string.m07_im_file_history_last_version_name), text(latest, R.id.file_his_version_name));
        assertEquals("plan-v2.txt", text(latest, R.id.file_his_name));
        View sent = AppStart.shownRow(rows, 1);
        assertEquals("plan.txt", text(sent, R.id.file_his_name));
        assertEquals(120, ((IMFileHistory) rows.getAdapter().getItem(1)).getFileSize());
        assertTrue("edit time in ms, as the screen formats it",
                Math.abs(System.currentTimeMillis() - ((IMFileHistory) rows.getAdapter().getItem(0)).getLastUpdate()) < 600000);
        IMFileHistory newest = EngineRig.offMain(() -> files.getIMFileHis(file.value.msgID));
        assertEquals("plan-v2.txt", newest.getFileName());
    }

    /**
     * The chat's file list (ShowSessionFilesActivity), open while bob sends a file, shows it once
     * alice comes back to it (as from a file's preview), and no longer says there are no files.
     */
    @Test
    public void sessionFilesShowAFileSentWhileTheListIsOpen() throws Exception {
        rig.loginAliceSynced();
        bobOnline();
        KK.SendUserMessage6eResponseHolder hello = bob.bobSends(EContentType.PicText, ChatModule.getInstance().generateTextMsgJson("a file follows"));
        ChatSession chatSession = ChatModule.getInstance().startChatSession(EMessageSessionType.P2P, 1002, "Bob Wang", false);
        Intent open = new Intent().putExtra("sessionID", hello.value.sessionID).putExtra("localSessionID", chatSession.localSessionId);
        ActivityController<ShowSessionFilesActivity> controller = Robolectric.buildActivity(ShowSessionFilesActivity.class, open).setup();
        ShowSessionFilesActivity screen = controller.get();
        View noFiles = screen.findViewById(R.id.no_files);
        EngineRig.idleUntil(200, () -> noFiles.getVisibility() == View.VISIBLE);
        Thread.sleep(300);  // the sync of the screen's resume
        shadowOf(Looper.getMainLooper()).idle();

        bob.bobSends(EContentType.File, ChatModule.getInstance().generateFileMsgJson("plan.txt", "kkres://plan-1", 120));
        controller.pause().resume();
        ListView rows = (ListView) screen.findViewById(R.id.listView);
        EngineRig.idleUntil(200, () -> rows.getAdapter().getCount() == 1);
        assertTrue(AppStart.rowWithText(rows, "plan.txt") != null);
        assertEquals(View.GONE, noFiles.getVisibility());
    }
}
