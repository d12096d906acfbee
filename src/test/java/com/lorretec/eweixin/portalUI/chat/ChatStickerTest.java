package com.lorretec.eweixin.portalUI.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.easymi.engine.EngineCase;
import com.lorretec.easymi.engine.EngineRig;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.emoticon.EmoticonModule;
import com.lorretec.eweixin.portalUI.AppStart;
import com.lorretec.eweixin.portalUI.chat.emoticon.CollectionFaceManagerActivity;
import com.lorretec.eweixin.portalUI.chat.emoticon.EmojiPackageActivity;
import com.lorretec.eweixin.portalUI.chat.emoticon.EmojiPackagePreviewActivity;
import com.se.kkplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.PageSetEntity;
import sj.keyboard.widget.EmoticonPageView;
import sj.keyboard.widget.EmoticonsFuncView;

/** The chat's emoticon panel: favourite stickers and collected sticker packs, sent to bob from their pages. */
@RunWith(RobolectricTestRunner.class)
public class ChatStickerTest extends EngineCase {

    /** The panel's tab of this set, tapped in its tool bar; the grid of the tab's first page, as shown. */
    private static GridView openTab(KKChatMessageActivity chat, String setName) {
        EmoticonsFuncView pager = (EmoticonsFuncView) chat.findViewById(R.id.view_epv);
        PageSetEntity<?> set = shownSet(pager, setName);
        assertTrue(AppStart.tap(chat.findViewById(R.id.view_etv).findViewWithTag(set.getUuid())));
        frames(pager.getRootView());
        return firstGrid(pager, set);
    }

    /** The screen's frames for some 600 ms, as the display draws them: a pager's scroll to a page runs in them. */
    private static void frames(View root) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    private static PageSetEntity<?> shownSet(EmoticonsFuncView pager, String setName) {
        PageSetAdapter sets = (PageSetAdapter) pager.getAdapter();
        return sets.indexOf(setName) == -1 ? null : sets.get(sets.indexOf(setName));
    }

    private static GridView firstGrid(EmoticonsFuncView pager, PageSetEntity<?> set) {
        assertEquals("the tab's first page shown", ((PageSetAdapter) pager.getAdapter()).getPageSetStartPosition(set), pager.getCurrentItem());
        return ((EmoticonPageView) set.getPageEntityList().get(0).getRootView()).getEmoticonsGridView();
    }

    /** bob's client asks the server for the messages of his session with alice. */
    private KK.SessionMessage6e[] bobGets(KK.LoginResponse bob, int sessionID) {
        KK.GetSessionMessage6eResponseHolder got = new KK.GetSessionMessage6eResponseHolder();
        try {
            KK.MessageSessionPrxHelper.uncheckedCast(bobIc.stringToProxy("KK.MessageSession.ID")).getSessionMessage6e(
                    new KK.GetSessionMessage6eRequest(0, 1002, bob.userVoucher, sessionID, 1, 20, null), got);
        } catch (KK.KKException e) {
            throw new AssertionError(e);
        }
        return got.value.messageList;
    }

    /**
     * alice taps, in her chat with bob, the panel's favourite-sticker tab: its Add cell opens the
     * sticker manager, her sticker goes out. Its Sticker packs opens the pack list; she adds Smiles
     * in its preview, the panel gains its page once its pictures are synced, and Send brings her
     * back to the chat on that page, whose first sticker goes out. bob's client gets both stickers.
     */
    @Test
    public void favouriteAndPackStickersReachBob() throws Exception {
        rig.loginAliceSynced();
        EmoticonModule emoji = EmoticonModule.getInstance();
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "sticker.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        emoji.addCollectionFace(picture.getPath());
        EngineRig.idleUntil(200, () -> {
            emoji.refreshCache();
            return emoji.getCollectionFaceList().size() == 2;
        });
        String favourite = emoji.getCollectionFaceList().get(1).getIdentify();

        ChatModule chatModule = ChatModule.getInstance();
        String local = chatModule.startChatSession(EMessageSessionType.P2P, 1002, "Bob Wang", false).localSessionId;
        KKChatMessageActivity chat = Robolectric.buildActivity(KKChatMessageActivity.class, new Intent().putExtra("sessionID", local)).setup().get();
        assertTrue(AppStart.tap(chat.findViewById(R.id.face_btn)));
        GridView favourites = openTab(chat, EmoticonModule.EMOTICON_TYPE_COLLECTION);
        assertTrue(AppStart.tap(AppStart.withText(favourites, "Add")));
        assertEquals(CollectionFaceManagerActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppStart.tap(favourites.getChildAt(1)));
        EngineRig.idleUntil(200, () -> chatModule.getSessionInfo(local).serverSessionId > 0);

        assertTrue(AppStart.tap(AppStart.withText(chat.getWindow().getDecorView(), "Sticker packs")));
        Intent list = shadowOf(chat).getNextStartedActivity();
        assertEquals(EmojiPackageActivity.class.getName(), list.getComponent().getClassName());
        EmojiPackageActivity packages = Robolectric.buildActivity(EmojiPackageActivity.class, list).setup().get();
        ListView rows = (ListView) packages.findViewById(R.id.emoji_package_list);
        EngineRig.idleUntil(200, () -> rows.getAdapter().getCount() == 2);
        assertTrue(AppStart.tap(AppStart.rowWithText(rows, "Smiles")));
        EmojiPackagePreviewActivity preview = Robolectric.buildActivity(EmojiPackagePreviewActivity.class,
                shadowOf(packages).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));  // it shows the package 100 ms after it opens
        TextView button = (TextView) preview.findViewById(R.id.emoji_package_button);
        assertEquals("Add", button.getText().toString());
        assertTrue(AppStart.tap(button));
        EmoticonsFuncView pager = (EmoticonsFuncView) chat.findViewById(R.id.view_epv);
        EngineRig.idleUntil(200, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));  // the sync's end is told 300 ms after it
            return shownSet(pager, "package_4001") != null;
        });
        assertTrue("the panel has the pack's page after its sync", shownSet(pager, "package_4001") != null);
        assertEquals("Send", button.getText().toString());
        assertTrue(AppStart.tap(button));
        frames(pager.getRootView());
        assertTrue("back to the chat", preview.isFinishing() && packages.isFinishing() && !chat.isFinishing());
        GridView smiles = firstGrid(pager, shownSet(pager, "package_4001"));
        assertEquals(3, smiles.getCount());
        assertTrue(AppStart.tap(smiles.getChildAt(0)));

        KK.LoginResponse bob = EngineRig.login(bobIc = rig.client(), "bob", "bob123");
        int sessionID = chatModule.getSessionInfo(local).serverSessionId;
        EngineRig.idleUntil(200, () -> bobGets(bob, sessionID).length == 2);
        KK.SessionMessage6e[] got = bobGets(bob, sessionID);
        assertEquals(2, got.length);
        String[] identifies = {favourite, "smile-1"};
        for (int i = 0; i < 2; i++) {
            assertEquals(EContentType.ChatMsgCustomEmoji.value(), got[i].contentType);
            assertEquals(1001, got[i].sender);
            String content = new String(got[i].content, StandardCharsets.UTF_8);
            assertTrue(content, content.contains("\"identify\":\"" + identifies[i] + "\""));
        }
    }
}
