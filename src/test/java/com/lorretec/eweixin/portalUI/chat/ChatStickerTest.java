/*
 * Drives the chat's emoticon panel end to end. A picture from a second client is added to
 * favourites through the message menu and sent from the favourites tab; then a sticker pack is
 * added through the pack list and its preview, and the pack's first sticker is sent. The helpers
 * tap a set's tab, draw frames so the pager's scroll settles, look a set up by name in the pager's
 * adapter and read the grid of its first page. bobGets reads the session from the second client's
 * side, and that is how each send is confirmed; rig and bobIc are inherited fields.
 */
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

import com.lorretec.easymi.engine.ChatSendTest;
import com.lorretec.easymi.engine.EngineCase;
import com.lorretec.easymi.engine.EngineRig;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.chat.emoticon.EmoticonBean;
import com.lorretec.eweixin.portal.chat.emoticon.EmoticonModule;
import com.lorretec.eweixin.portalUI.AppStart;
import com.lorretec.eweixin.portalUI.chat.emoticon.EmojiPackageActivity;
import com.lorretec.eweixin.portalUI.chat.emoticon.EmojiPackagePreviewActivity;
import com.se.kkplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.Supplier;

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
        // shownSet gives null for a set the adapter lacks, and getUuid then throws, so the set
        // must already be in the panel.
        PageSetEntity<?> set = shownSet(pager, setName);
        // The tool bar button is found by the set's uuid used as its tag, and tap must report that
        // the tap was made.
        assertTrue(AppStart.tap(chat.findViewById(R.id.view_etv).findViewWithTag(set.getUuid())));
        // Frames are drawn after the tap so that the pager's scroll reaches the set before
        // firstGrid checks the current item.
        frames(pager.getRootView());
        return firstGrid(pager, set);
    }

    /** The screen's frames for some 600 ms, as the display draws them: a pager's scroll to a page runs in them. */
    private static void frames(View root) {
        // The bitmap is sized to the root view, so the root must already be laid out: createBitmap
        // rejects a width or height of zero.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // 40 steps of 16 ms advance the main looper by 640 ms in all, and the root is drawn after
        // each step so that work tied to drawing runs.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    private static PageSetEntity<?> shownSet(EmoticonsFuncView pager, String setName) {
        PageSetAdapter sets = (PageSetAdapter) pager.getAdapter();
        // The null for an unknown name is what the sync wait below tests for.
        return sets.indexOf(setName) == -1 ? null : sets.get(sets.indexOf(setName));
    }

    private static GridView firstGrid(EmoticonsFuncView pager, PageSetEntity<?> set) {
        // The current item must be the set's start position, that is its first page; a set that
        // the pager has not scrolled to fails here.
        assertEquals("the tab's first page shown", ((PageSetAdapter) pager.getAdapter()).getPageSetStartPosition(set), pager.getCurrentItem());
        // The grid is read from the first page entity's root view, cast to EmoticonPageView.
        return ((EmoticonPageView) set.getPageEntityList().get(0).getRootView()).getEmoticonsGridView();
    }

    /** bob's client asks the server for the messages of his session with alice. */
    private KK.SessionMessage6e[] bobGets(KK.LoginResponse bob, int sessionID) {
        KK.GetSessionMessage6eResponseHolder got = new KK.GetSessionMessage6eResponseHolder();
        try {
            // The request carries user 1002 and the voucher from its login.
            KK.MessageSessionPrxHelper.uncheckedCast(bobIc.stringToProxy("KK.MessageSession.ID")).getSessionMessage6e(
                    new KK.GetSessionMessage6eRequest(0, 1002, bob.userVoucher, sessionID, 1, 20, null), got);
        } catch (KK.KKException e) {
            // KKException becomes an unchecked AssertionError, so callers such as the wait
            // conditions below need no throws clause.
            throw new AssertionError(e);
        }
        // Callers count the result: 1 message after the picture, 2 after the favourite sticker and
        // 3 after the pack sticker.
        return got.value.messageList;
    }

    /**
     * bob sends alice a picture; in her chat with him she adds it with its menu's "Add to stickers",
     * the chat tips it added, and it goes out from the panel's favourite-sticker tab. Its Sticker
     * packs opens the pack list; she adds Smiles in its preview, the panel gains its page once its pictures are synced, and Send brings her
     * back to the chat on that page, whose first sticker goes out. bob's client gets both stickers.
     */
    @Test
    public void favouriteAndPackStickersReachBob() throws Exception {
        // The logged-in user is synced first; the second client's communicator is kept in bobIc
        // for bobGets and is used for every server call below.
        rig.loginAliceSynced();
        KK.LoginResponse bob = EngineRig.login(bobIc = rig.client(), "bob", "bob123");
        // A blank 64 by 64 PNG at quality 100 is the picture that gets uploaded; png.size() later
        // gives its byte count for the message JSON.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        KK.DirectUploadResponseHolder up = new KK.DirectUploadResponseHolder();
        // directUpload stores the bytes as a Forever file, and the uri in its response goes into
        // the picture message.
        KK.ResourceTransferPrxHelper.uncheckedCast(bobIc.stringToProxy("KK.ResourceTransfer.ID")).directUpload(
                new KK.DirectUploadRequest(0, 1002, 0, bob.userVoucher, png.toByteArray(), "0", KK.EFileType.Forever), up);
        // The message is addressed to user 1001 as PicText, with the JSON the app's own ChatModule
        // builds for a picture from the upload's uri and size.
        KK.SessionMessage6e m = new KK.SessionMessage6e();
        m.receiver = 1001;
        m.contentType = EContentType.PicText.value();
        m.content = ChatModule.getInstance().generatePicMsgJson(up.value.uri, png.size()).getBytes(StandardCharsets.UTF_8);
        KK.P2PMessagePrxHelper.uncheckedCast(bobIc.stringToProxy("KK.P2PMessage.ID")).sendUserMessage6e(
                new KK.SendUserMessage6eRequest(0, 1002, bob.userVoucher, m), new KK.SendUserMessage6eResponseHolder());
        ChatModule chatModule = ChatModule.getInstance();
        // The newest message from the second client is taken as the picture; its resource at index
        // 0 must reach ResState.SUCCESS before its menu is used.
        ChatSessionMessage picture = ChatSendTest.lastFromBob();
        String local = picture.localSessionId;
        EngineRig.idleUntil(200, () -> chatModule.getMessageRes(local, picture.localMsgID, 0).resState == ResState.SUCCESS);

        KKChatMessageActivity chat = Robolectric.buildActivity(KKChatMessageActivity.class, new Intent().putExtra("sessionID", local)).setup().get();
        ChatSendTest.menuTap(chat, picture, "Add to stickers");
        String added = chat.getString(R.string.m02_collection_face_add_complete);
        // The supplier returns null while no toast exists, so the equality below fails instead of
        // throwing; otherwise it reads the text0 view of the latest toast's view.
        Supplier<String> tip = () -> ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text0)).getText().toString();
        EngineRig.idleUntil(200, () -> added.equals(tip.get()));
        assertEquals("the chat's tip", added, tip.get());
        assertTrue(AppStart.tap(chat.findViewById(R.id.face_btn)));
        // The favourites set is the one named EmoticonModule.EMOTICON_TYPE_COLLECTION.
        GridView favourites = openTab(chat, EmoticonModule.EMOTICON_TYPE_COLLECTION);
        // Item 0 is the Add entry and item 1 the new sticker, so the count is 2 and the identify
        // is read from index 1; it is matched later against what the second client receives.
        assertEquals("Add and the new sticker", 2, favourites.getCount());
        String favourite = ((EmoticonBean) favourites.getAdapter().getItem(1)).getIdentify();
        assertTrue(AppStart.tap(favourites.getChildAt(1)));
        // The wait uses the server session id because bobGets asks the server; two messages means
        // the picture plus the sticker.
        int sessionID = chatModule.getSessionInfo(local).serverSessionId;
        EngineRig.idleUntil(200, () -> bobGets(bob, sessionID).length == 2);

        assertTrue(AppStart.tap(AppStart.withText(chat.getWindow().getDecorView(), "Sticker packs")));
        // The started intent must name EmojiPackageActivity, and the pack list is built from that
        // intent.
        Intent list = shadowOf(chat).getNextStartedActivity();
        assertEquals(EmojiPackageActivity.class.getName(), list.getComponent().getClassName());
        EmojiPackageActivity packages = Robolectric.buildActivity(EmojiPackageActivity.class, list).setup().get();
        ListView rows = (ListView) packages.findViewById(R.id.emoji_package_list);
        // Smiles is tapped only after the list has its two rows.
        EngineRig.idleUntil(200, () -> rows.getAdapter().getCount() == 2);
        assertTrue(AppStart.tap(AppStart.rowWithText(rows, "Smiles")));
        EmojiPackagePreviewActivity preview = Robolectric.buildActivity(EmojiPackagePreviewActivity.class,
                shadowOf(packages).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));  // it shows the package 100 ms after it opens
        TextView button = (TextView) preview.findViewById(R.id.emoji_package_button);
        // The button reads Add before the pack is added and Send after, so its text shows which
        // step has been reached.
        assertEquals("Add", button.getText().toString());
        assertTrue(AppStart.tap(button));
        EmoticonsFuncView pager = (EmoticonsFuncView) chat.findViewById(R.id.view_epv);
        EngineRig.idleUntil(200, () -> {
            // Each wait step also advances the main looper by 50 ms, so the delayed end of the
            // sync can run; the set named package_4001 appearing in the adapter marks that end.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));  // the sync's end is told 300 ms after it
            return shownSet(pager, "package_4001") != null;
        });
        assertTrue("the panel has the pack's page after its sync", shownSet(pager, "package_4001") != null);
        assertEquals("Send", button.getText().toString());
        // Send must close the preview and the pack list and leave the chat open; the frames let
        // the pager scroll to the pack's page before firstGrid checks it.
        assertTrue(AppStart.tap(button));
        frames(pager.getRootView());
        assertTrue("back to the chat", preview.isFinishing() && packages.isFinishing() && !chat.isFinishing());
        GridView smiles = firstGrid(pager, shownSet(pager, "package_4001"));
        // The pack shows three stickers; the first is sent, and the check below expects its
        // identify to be smile-1.
        assertEquals(3, smiles.getCount());
        assertTrue(AppStart.tap(smiles.getChildAt(0)));

        EngineRig.idleUntil(200, () -> bobGets(bob, sessionID).length == 3);
        KK.SessionMessage6e[] got = bobGets(bob, sessionID);
        assertEquals(3, got.length);
        // got[0] is the picture; got[1] and got[2] must be the favourite and the pack sticker in
        // that order, each a ChatMsgCustomEmoji from user 1001 whose JSON names its identify.
        String[] identifies = {favourite, "smile-1"};
        for (int i = 0; i < 2; i++) {
            assertEquals(EContentType.ChatMsgCustomEmoji.value(), got[i + 1].contentType);
            assertEquals(1001, got[i + 1].sender);
            String content = new String(got[i + 1].content, StandardCharsets.UTF_8);
            assertTrue(content, content.contains("\"identify\":\"" + identifies[i] + "\""));
        }
    }
}
