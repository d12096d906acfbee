package com.lorretec.easymi.engine;

import com.lorretec.eweixin.portalUI.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.common.json.JSONParser;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.contact.ChooseForwardActivity;
import com.lorretec.eweixin.portalUI.contact.SelectContactorActivity;
import com.lorretec.eweixin.portalUI.contact.ShowDeptActivity;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;
import com.lorretec.eweixin.portalUI.funcplugin.newworkspace.NewWorkSpaceFragment;
import com.lorretec.eweixin.portalUI.item.MessageItem;
import com.lorretec.eweixin.portalUI.main.KKMainActivity;
import com.lorretec.eweixin.portalUI.utils.msgMenu.MsgMenuNew;
import com.se.kkplus.R;

import com.lorretec.common.util.FileUtil;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.portal.chat.MessageResVideo;
import com.lorretec.eweixin.portalUI.chat.video.VideoPlayerActivity;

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
    public static ChatSessionMessage lastFromBob() throws InterruptedException {
        ChatModule chat = ChatModule.getInstance();
        String local = chat.getLocalSessionId(EMessageSessionType.P2P, 1002);
        EngineRig.idleUntil(200, () -> chat.getSessionInfo(local) != null && chat.getSessionInfo(local).maxMessageIndex > 0);
        return chat.getSessionLastMessages(local).get(0);
    }

    /**
     * A finger's tap on the list row showing this word: the list scrolled to the row, as a user
     * does, whose word must then be shown in the window; the list takes the tap as a click on the item.
     */
    static void tapRow(ListView list, String word) {
        TextView label = AppStart.rowWithText(list, word);
        assertTrue(word + " listed", label != null);
        assertTrue(word + " tapped", AppStart.tap(label));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text view under root whose text starts with these words, or null. */
    private static TextView startingWith(View root, String words) {
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(words)) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            TextView found = startingWith(((android.view.ViewGroup) root).getChildAt(i), words);
            if (found != null) {
                return found;
            }
        }
        return null;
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

    /**
     * Bob's two texts badge alice's Messages tab; from the Contacts tab she opens bob's chat (his
     * department, his card, Send message) and goes back: the Messages tab's badge and bob's row count are gone.
     */
    @Test
    public void chatReadFromContactsClearsTheMessagesBadges() throws Exception {
        rig.loginAliceSynced();
        ChatModule.getInstance().clearSessionData();
        bobOnline();
        bobSends(EContentType.PicText, ChatModule.getInstance().generateTextMsgJson("hi alice"));
        bobSends(EContentType.PicText, ChatModule.getInstance().generateTextMsgJson("are you there?"));
        ActivityController<KKMainActivity> main = Robolectric.buildActivity(KKMainActivity.class, new Intent().putExtra("shareUrl", (String) null)).setup();
        View bar = main.get().findViewById(R.id.tab_container);
        TextView badge = (TextView) bar.findViewWithTag("tab_mobile_message").findViewById(R.id.msg_icon);
        EngineRig.idleUntil(200, () -> badge.isShown() && "2".equals(badge.getText().toString()));
        assertEquals("2", badge.getText().toString());
        assertTrue(AppStart.tap(AppStart.withText(bar, "Contacts")));
        shadowOf(Looper.getMainLooper()).idle();
        tapRow((ListView) main.get().findViewById(R.id.contactor_list), "Engineering");
        main.pause().stop();
        Activity dept = Robolectric.buildActivity(ShowDeptActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        ListView members = (ListView) dept.findViewById(R.id.dept_list);
        EngineRig.idleUntil(200, () -> AppStart.rowWithText(members, "Bob Wang") != null);
        tapRow(members, "Bob Wang");
        Activity card = Robolectric.buildActivity(ShowPersonDetailActivity.class, shadowOf(dept).getNextStartedActivity()).setup().get();
        EngineRig.idleUntil(100, () -> card.findViewById(R.id.person_detail_top_msg).isEnabled());
        assertTrue(AppStart.tap(card.findViewById(R.id.person_detail_top_msg)));
        ActivityController<KKChatMessageActivity> chat = Robolectric.buildActivity(KKChatMessageActivity.class, shadowOf(card).getNextStartedActivity()).setup();
        chat.get().onBackPressed();
        assertTrue(chat.get().isFinishing());
        chat.pause();
        main.restart().start().resume();
        chat.stop().destroy();
        EngineRig.idleUntil(200, () -> !badge.isShown());
        assertTrue("Messages tab badge gone", !badge.isShown());
        assertTrue(AppStart.tap(AppStart.withText(bar, "Messages")));
        View row = AppStart.rowWithText((ListView) main.get().findViewById(R.id.session_list), "Bob Wang");
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        assertTrue("row count gone", !row.findViewById(R.id.new_chat_num).isShown());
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
        for (int i = 0; i < 200 && (shown == null || shown.localMsgType != ChatSessionMessage.LOCAL_MSG_TYPE_RECEIVE && shown.localMsgType != ChatSessionMessage.LOCAL_MSG_TYPE_RES_ERROR); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            List<ChatSessionMessage> last = chat.getSessionLastMessages(created.localSessionId);
            shown = last.isEmpty() ? null : last.get(0);
        }
        assertNotNull(shown);
        assertEquals("received, not an error row", ChatSessionMessage.LOCAL_MSG_TYPE_RECEIVE, shown.localMsgType);
        assertEquals(EContentType.Reply, shown.contentType);
        assertTrue(String.valueOf(shown.contentObj), shown.contentObj instanceof ChatSessionMessage
                && ((ChatSessionMessage) shown.contentObj).content.contains("lunch at noon?"));

        // a reply quoting a message neither alice's app nor the server has is still a reply, with bob's text
        final ChatSessionMessage firstReply = shown;
        Thread.sleep(1100);
        bobSends(EContentType.Reply, chat.generateTextMsgJson(reply.replace("yes, see you", "see you there")).replaceFirst("\"replyedMsgId\":\\s*\\d+", "\"replyedMsgId\":999999"));
        EngineRig.idleUntil(200, () -> chat.getSessionLastMessages(created.localSessionId).get(0).localMsgID != firstReply.localMsgID);
        shown = chat.getSessionLastMessages(created.localSessionId).get(0);
        assertEquals("received, not an error row", ChatSessionMessage.LOCAL_MSG_TYPE_RECEIVE, shown.localMsgType);
        List<MessageResPTMsg> parts = (List<MessageResPTMsg>) shown.contentObjList;
        assertEquals("see you there", parts.get(parts.size() - 1).content);
    }


    /**
     * The app opened from the launcher, closed (its screens destroyed, EntranceActivity.onDestroy
     * releases the portal) and opened again from the launcher in one process: a text bob sent is
     * forwarded to carol through the message's menu, the forward chooser and the picker.
     */
    @Test
    public void textIsForwardedAfterTheAppIsReopened() throws Exception {
        assertEquals(0, rig.setServer());
        while (shadowOf(rig.app).getNextStartedService() != null) { }  // the engine service the application asked for is running (EngineRig)
        List<Activity> screens = new ArrayList<Activity>();
        rig.app.registerActivityLifecycleCallbacks(new ActivityLifecycle(screens));
        assertEquals(KKMainActivity.class, openFromLauncher().getClass());
        EngineRig.awaitOrgSynced(1001);
        ChatModule.getInstance().clearSessionData();  // the server's erase: no sessions left from an earlier test
        close(screens);
        // the login screen logs her in by itself (her account kept) and shows the splash ad, then the main screen
        assertEquals(KKMainActivity.class, onToMain(rig.app, openFromLauncher()).getClass());
        bobOnline();
        ChatModule chat = ChatModule.getInstance();
        bobSends(EContentType.PicText, chat.generateTextMsgJson("meet at the gate"));
        ChatSessionMessage bobs = lastFromBob();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KKChatMessageActivity.class).putExtra("sessionID", bobs.localSessionId);
        KKChatMessageActivity screen = open(intent);
        shadowOf(Looper.getMainLooper()).idle();
        forward(screen, bobs, "Carol Chen");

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

    /** Notes the app's screens while they live. */
    private static final class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
        private final List<Activity> screens;

        ActivityLifecycle(List<Activity> screens) {
            this.screens = screens;
        }

        public void onActivityCreated(Activity a, Bundle b) { screens.add(a); }
        public void onActivityDestroyed(Activity a) { screens.remove(a); }
        public void onActivityStarted(Activity a) { }
        public void onActivityResumed(Activity a) { }
        public void onActivityPaused(Activity a) { }
        public void onActivityStopped(Activity a) { }
        public void onActivitySaveInstanceState(Activity a, Bundle b) { }
    }

    /**
     * The user opens the app from the launcher's icon, as start.StartApp follows a start (the
     * launcher's copyright check refuses this build; the start goes on behind it with the
     * launcher's own flow), and logs in as alice if the login screen asks; the screen it ends on.
     */
    private static Activity openFromLauncher() throws Exception {
        start.StartApp.user = "alice";
        start.StartApp.passwords = new String[] {"alice123"};
        return start.StartApp.launch(false, null);
    }

    /** The screens the app opens after this one, each opened as it comes (the splash ad waited out), up to the main screen. */
    private static Activity onToMain(Application app, Activity top) throws Exception {
        for (int i = 0; i < 5 && !(top instanceof KKMainActivity); i++) {
            for (int t = 0; t < 300 && shadowOf(app).peekNextStartedActivity() == null; t++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                Thread.sleep(50);
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            assertNotNull("a screen after " + top.getClass().getSimpleName(), next);
            top = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        return top;
    }

    /** The app closed as the system closes its task: each screen still alive is paused, stopped and destroyed, the newest first. */
    private static void close(List<Activity> screens) {
        android.app.Instrumentation system = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        List<Activity> alive = new ArrayList<Activity>(screens);
        java.util.Collections.reverse(alive);
        for (Activity a : alive) {
            shadowOf(Looper.getMainLooper()).runPaused(() -> {
                if (!a.isDestroyed()) {
                    system.callActivityOnPause(a);
                    system.callActivityOnStop(a);
                    system.callActivityOnDestroy(a);
                }
            });
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("every screen closed", screens.isEmpty());
    }

    /** The chat list's item showing this message, the list scrolled to it as a user scrolls it. */
    public static MessageItem shownItem(Activity chat, int localMsgID) {
        ListView list = (ListView) chat.findViewById(R.id.chat_session_listview);
        shadowOf(Looper.getMainLooper()).idle();
        int position = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            position = row instanceof ChatSessionMessage && ((ChatSessionMessage) row).localMsgID == localMsgID ? i : position;
        }
        assertTrue("message " + localMsgID + " listed", position >= 0);
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        View item = list.getChildAt(position - list.getFirstVisiblePosition());
        assertTrue("message " + localMsgID + " shown", item instanceof MessageItem && item.isShown() && item.getGlobalVisibleRect(new Rect()));
        return (MessageItem) item;
    }

    /** A finger put on the window at (x, y) in its coordinates, held for ms, and lifted. */
    private static void touch(View window, float x, float y, long ms) {
        long down = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
        long up = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A long press on the message's item, then a finger's tap on the entry of its menu (MsgMenuNew,
     * drawn over the chat) that shows this word, paging on with the menu's next button until it shows.
     */
    public static void menuTap(Activity chat, ChatSessionMessage m, String word) throws Exception {
        MessageItem item = shownItem(chat, m.localMsgID);
        View window = chat.getWindow().getDecorView();
        // the part of the item the list shows
        int[] at = new int[2];
        item.getLocationInWindow(at);
        Rect seen = new Rect(at[0], at[1], at[0] + item.getWidth(), at[1] + item.getHeight());
        Rect list = new Rect();
        ((View) item.getParent()).getGlobalVisibleRect(list);
        assertTrue("message " + m.localMsgID + " in the list's window", seen.intersect(list));
        int menus = NewWorkSpaceFragment.msgMenuNewList.size();
        touch(window, seen.exactCenterX(), seen.exactCenterY(), android.view.ViewConfiguration.getLongPressTimeout() + 100);
        assertTrue("menu opened", NewWorkSpaceFragment.msgMenuNewList.size() > menus);
        MsgMenuNew menu = NewWorkSpaceFragment.msgMenuNewList.get(0);
        assertTrue("menu shown", menu.isShown());
        java.lang.reflect.Field pageField = MsgMenuNew.class.getDeclaredField("mCurrPageList");
        java.lang.reflect.Field rectField = MsgMenuNew.class.getDeclaredField("mItemRectList");
        pageField.setAccessible(true);
        rectField.setAccessible(true);
        for (int pages = 0; pages < 5; pages++) {
            menu.draw(new android.graphics.Canvas(Bitmap.createBitmap(menu.getWidth(), menu.getHeight(), Bitmap.Config.ARGB_8888)));  // the frame the user sees
            List<?> entries = (List<?>) pageField.get(menu);
            List<?> rects = (List<?>) rectField.get(menu);
            int found = -1, next = -1;
            for (int i = 0; i < entries.size(); i++) {
                String title = ((com.lorretec.eweixin.portalUI.utils.msgMenu.MenuItem) entries.get(i)).getTitle();
                found = word.equals(title) ? i : found;
                next = "__next".equals(title) ? i : next;
            }
            assertTrue(word + " in the menu", found >= 0 || next >= 0);
            Rect entry = (Rect) rects.get(found >= 0 ? found : next);
            menu.getLocationInWindow(at);
            touch(window, at[0] + entry.exactCenterX(), at[1] + entry.exactCenterY(), 50);
            if (found >= 0) {
                return;
            }
        }
        throw new AssertionError(word + " not in the menu");
    }

    /**
     * The message's menu "Forward", the forward chooser's row for picking people, the picker's
     * search field with the person's first name, the person's row and Done, and the
     * confirmation's OK: the message forwarded to that person as a user does it.
     */
    public static void forward(Activity chat, ChatSessionMessage m, String name) throws Exception {
        menuTap(chat, m, chat.getString(R.string.m02_msg_control_forward));
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertTrue("the forward chooser opened", next != null && next.getComponent().getClassName().equals(ChooseForwardActivity.class.getName()));
        ChooseForwardActivity chooser = Robolectric.buildActivity(ChooseForwardActivity.class, next).setup().get();
        tapRow((ListView) chooser.findViewById(R.id.forward_listview), chooser.getString(R.string.m03_chat_forward_multi_person));
        SelectContactorActivity picker = Robolectric.buildActivity(SelectContactorActivity.class, shadowOf(chooser).getNextStartedActivity()).setup().get();
        ((EditText) picker.findViewById(R.id.edit_text)).setText(name.split(" ")[0]);
        shadowOf(Looper.getMainLooper()).idle();
        ListView found = (ListView) picker.findViewById(R.id.contactor_list);
        assertTrue(name + " found", AppStart.tap(AppStart.withText(found, name)));
        // Done shows its word and the count picked, e.g. "(1/50)"
        assertTrue(AppStart.tap(startingWith(picker.getWindow().getDecorView(), picker.getString(R.string.m03_l_selct_complete_0) + " (1/")));
        assertTrue(AppStart.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_sure)));
    }

    /** bob sends a message to the group Project X (2001) from his own client; the server's answer. */
    KK.SendGroupMsg6eResponse bobSendsToProjectX(int contentType, byte[] content) throws Exception {
        KK.SessionMessage6e m = new KK.SessionMessage6e();
        m.receiver = 2001;
        synchronized (rig.server.store) {
            m.sessionID = rig.server.store.groups.get(2001).sessionID;
        }
        m.sessionType = KK.EMessageSessionType.Group.value();
        m.contentType = contentType;
        m.content = content;
        KK.SendGroupMsg6eResponseHolder sent = new KK.SendGroupMsg6eResponseHolder();
        KK.GroupMessagePrxHelper.uncheckedCast(bobIc.stringToProxy("KK.GroupMessage.ID")).sendGroupMsg6e(
                new KK.SendGroupMsg6eRequest(0, 1002, bobVoucher, m), sent);
        assertEquals(0, sent.value.retCode);
        return sent.value;
    }

    /**
     * In Project X's chat alice replies to bob's message from its menu, and bob recalls it before
     * she sends: the reply goes as text (the quoted message is gone) in valid JSON, and bob gets it.
     */
    @Test
    public void replyToARecalledMessageReachesTheOtherUser() throws Exception {
        rig.loginAliceSynced();
        ChatModule.getInstance().clearSessionData();
        List<String> pushed = bobOnline();
        Store store = rig.server.store;
        KK.SendGroupMsg6eResponse sent = bobSendsToProjectX(EContentType.PicText.value(),
                ChatModule.getInstance().generateTextMsgJson("lunch at noon?").getBytes(StandardCharsets.UTF_8));
        ChatModule chat = ChatModule.getInstance();
        String local = chat.getLocalSessionId(EMessageSessionType.Group, 2001);
        EngineRig.idleUntil(200, () -> chat.getSessionInfo(local) != null && !chat.getSessionLastMessages(local).isEmpty());
        ChatSessionMessage bobs = chat.getSessionLastMessages(local).get(0);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KKChatMessageActivity.class).putExtra("sessionID", local);
        KKChatMessageActivity screen = open(intent);
        shadowOf(Looper.getMainLooper()).idle();
        menuTap(screen, bobs, screen.getString(R.string.m02_msg_control_reply));
        EditText input = (EditText) screen.findViewById(R.id.send_to_msg);
        assertTrue("the reply quotes bob's message", input.getText().toString().startsWith("\u0002"));

        // bob recalls it; alice's app marks it recalled
        KK.CancelMessageResponseHolder recalled = new KK.CancelMessageResponseHolder();
        KK.MessageSessionPrxHelper.uncheckedCast(bobIc.stringToProxy("KK.MessageSession.ID")).cancelMessage(
                new KK.CancelMessageRequest(0, 1002, bobVoucher, sent.sessionID, sent.msgID, sent.msgIdx), recalled);
        assertEquals(0, recalled.value.retCode);
        EngineRig.idleUntil(200, () -> chat.getSessionMessageByMsgID(local, bobs.localMsgID).localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_RECALL);
        assertEquals(ChatSessionMessage.LOCAL_MSG_TYPE_RECALL, chat.getSessionMessageByMsgID(local, bobs.localMsgID).localMsgType);

        pushed.clear();
        input.append("fine");
        AppStart.tap(screen.findViewById(R.id.send_to));
        KK.SessionMessage6e[] reply = new KK.SessionMessage6e[1];
        EngineRig.idleUntil(200, () -> {
            synchronized (store) {
                List<KK.SessionMessage6e> all = store.sessions.get(sent.sessionID).messages;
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

        // its file gone from the phone, the tapped video's player downloads it; closed before the download ends, it plays nothing
        ChatSessionMessage mine = cm.getSessionLastMessages(session.localSessionId).get(0);
        MessageRes res = ((MessageResVideo) mine.contentObj).videoRes;
        new java.io.File(res.savePath).delete();
        AppStart.tap(shownItem(screen, mine.localMsgID).findViewById(R.id.chat_video));
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<VideoPlayerActivity> player = Robolectric.buildActivity(VideoPlayerActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
        player.pause().stop().destroy();
        EngineRig.idleUntil(400, () -> new java.io.File(res.savePath).length() == bytes.length);
        assertEquals(bytes.length, new java.io.File(res.savePath).length());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(null, shadowOf((android.widget.VideoView) player.get().findViewById(R.id.video_view)).getVideoPath());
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
