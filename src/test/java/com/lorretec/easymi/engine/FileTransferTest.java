/*
 * Drives file and picture messages between alice's app and bob's plain client on the local KK
 * server. Set-up, tear-down, bob's client and bob's sends come from a ChatSendTest instance held
 * as a field, so its rig and helpers run exactly as in the chat tests. Each test makes a message
 * through ChatModule, sends it, then polls the server store under its lock for what reached the
 * right user's sessions and compares stored bytes. The receiving halves have bob send the file or
 * picture back and poll alice's session until the app has it, then check the bytes on disk; the
 * forward tests open KKChatMessageActivity on bob's message and check what reached carol.
 */
package com.lorretec.easymi.engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.content.Intent;
import android.os.Looper;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.FileTaskInfo;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResFile;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.file.DownloadRecord;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Random;

import kkserver.Store;

/**
 * A file sent from the chat screen (ChatModule: message and resource made, the engine's
 * TransferManager uploads it in packages through KK.ResourceTransfer, then the message is sent)
 * reaches the other user with the server's copy of the bytes; the file screen's download
 * (ChatMessageFileActivity.downloadFile) of a received file message brings the same bytes to the
 * save path and marks its download record done. A picture (KKChatMessageActivity.sendImageMsg) goes
 * up and comes down in one piece (KK.ResourceTransfer directUpload/directDownload).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)  // real PNG/JPEG bytes; one sandbox for both tests (the app's native library loads once)
public class FileTransferTest {
    /**
     * Delegate for the rig and bob's side; setUp and tearDown pass straight through to it.
     */
    private final ChatSendTest chat = new ChatSendTest();

    @Before
    public void setUp() throws Exception {
        chat.setUp();
    }

    @After
    public void tearDown() throws Exception {
        chat.tearDown();
    }

    @Test
    public void sentFileReachesTheServerAndAReceivedOneDownloads() throws Exception {
        chat.rig.loginAliceSynced();
        // bobOnline returns the names of the pushes bob's client receives, filled in as they
        // arrive.
        List<String> pushed = chat.bobOnline();
        Store store = chat.rig.server.store;

        // more than two transfer packages (320000 or 640000 bytes), not a multiple of one
        byte[] bytes = new byte[1500001];
        // 1500001 bytes split as 640000 + 640000 + 220001, or four packages of 320000 and one of
        // 220001, so a short last package is always sent; the seed keeps the bytes the same each
        // run.
        new Random(7).nextBytes(bytes);
        ChatModule cm = ChatModule.getInstance();
        // The P2P session with bob is opened first; createMessage then adds the file message to
        // it.
        cm.startChatSession(EMessageSessionType.P2P, 1002, "Bob Wang", false);
        // The content names the file, an empty uri and the size; the returned message's contentObj
        // is its MessageResFile, whose filepath is where the upload reads.
        ChatSessionMessage created = cm.createMessage(EMessageSessionType.P2P, 1002, EContentType.File,
                cm.generateFileMsgJson("report.bin", "", bytes.length), 0);
        // the chosen file goes to the message resource's path, as the screens do for pictures and videos
        FileUtil.saveFileContent(((MessageResFile) created.contentObj).filepath, bytes);
        // The message is read back from the module by its local ids, so send gets the stored copy
        // rather than the object returned above.
        assertEquals(0, ChatSendTest.send(cm.getMessageByLocaMsgIDX(created.localSessionId, created.localMsgID)));

        // once uploaded, the message names the stored file: in alice-bob's session, pushed to bob
        String uri = null;
        // Up to 400 x 50 ms; the store is read under its own lock because server threads write it,
        // and a later matching message overwrites uri.
        for (int i = 0; i < 400 && uri == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            synchronized (store) {
                for (Store.Session s : store.sessionsOf(1002)) {
                    for (KK.SessionMessage6e m : s.messages) {
                        if (m.sender == 1001 && m.contentType == EContentType.File.value()) {
                            uri = (String) JSONParser.parse(new String(m.content, StandardCharsets.UTF_8)).get("uri");
                        }
                    }
                }
            }
        }
        assertNotNull("file message sent", uri);
        synchronized (store) {
            // The server's copy must match all 1500001 bytes.
            assertArrayEquals(bytes, store.files.get(uri));
        }
        // Up to 5 s for the push to reach bob's client.
        for (int i = 0; i < 50 && !pushed.contains("notifyUserMsg6e"); i++) {
            Thread.sleep(100);
        }
        assertTrue(pushed.contains("notifyUserMsg6e"));

        // bob sends the file back; alice's app receives it and the file screen's button downloads it
        Thread.sleep(1100);  // a later second: the chat shows its newest message by the server's seconds
        // Bob names the same uri, so alice's download fetches the very file she uploaded.
        chat.bobSends(EContentType.File, cm.generateFileMsgJson("back.bin", uri, bytes.length));
        MessageResFile received = null;
        // Up to 10 s; bob's message lands in the same local session as the sent one, since both
        // belong to the P2P chat with bob.
        for (int i = 0; i < 200 && received == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            for (ChatSessionMessage msg : cm.getSessionLastMessages(created.localSessionId)) {
                if (msg.senderId == 1002 && msg.contentType == EContentType.File) {
                    received = (MessageResFile) msg.contentObj;
                }
            }
        }
        assertNotNull("file message received", received);
        assertEquals(uri, received.uri);
        // ChatMessageFileActivity.downloadFile (its button): a download record, then the download
        String rid = AppModule.getInstance().getPlatformInnerAppID() + "_" + uri;
        DownloadRecord record = new DownloadRecord();
        record.rid = rid;
        record.savePath = received.filepath;
        record.name = received.filename;
        record.size = received.size;
        // Created before startDownload, so the record exists and its state can be polled.
        DownloadRecordManager.getInstance().createDownloadRecord(record);
        DownloadRecordManager.getInstance().startDownload(AppModule.getInstance().getPlatformInnerAppID(), uri, received.filepath, null);
        // Up to 400 x 50 ms, 20 s, for the record to reach SUCCESS.
        EngineRig.idleUntil(400, () -> DownloadRecordManager.getInstance().getDownloadRecord(rid).state
                == DownloadRecord.DOWNLOAD_RECORD_STATE.SUCCESS);
        assertEquals(DownloadRecord.DOWNLOAD_RECORD_STATE.SUCCESS, DownloadRecordManager.getInstance().getDownloadRecord(rid).state);
        // The downloaded file at the resource's path equals the original bytes.
        assertArrayEquals(bytes, FileUtil.readFileContent(received.filepath));
    }

    /** A file one byte short of whole packages (4 x 320000 - 1 = 2 x 640000 - 1 bytes) goes up whole. */
    @Test
    public void fileOneByteShortOfWholePackagesGoesUpWhole() throws Exception {
        chat.rig.loginAlice();
        // Traced: with 320000-byte packages that is three full ones and one of 319999; with
        // 640000-byte packages one full and one of 639999.
        byte[] bytes = new byte[1279999];
        new Random(3).nextBytes(bytes);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "short.bin");
        FileUtil.saveFileContent(file.getPath(), bytes);
        final String[] done = new String[1];
        // Goes straight to TransferManager with no chat message, so alice's login alone is enough.
        TransferManager.getInstance().uploadAppRes(AppModule.getInstance().getPlatformInnerAppID(), "short", file.getPath(),
                FileTaskInfo.ExecuteTaskType.IMPORTANT.ordinal() + 1, new TransferCallBack() {
            public void onProgress(String taskID, int progress) {
            }

            public void onFinish(String taskID, String uri) {
                done[0] = uri;
            }

            public void onFailed(String taskID, int errno, String errMsg) {
                // A failure also sets done[0], so the wait ends at once instead of running out.
                done[0] = "failed " + errno;
            }

            public void onPause(String taskID) {
            }

            public void onStop(String taskID) {
            }
        });
        // Up to 20 s for either callback.
        EngineRig.idleUntil(400, () -> done[0] != null);
        synchronized (chat.rig.server.store) {
            assertArrayEquals(bytes, chat.rig.server.store.files.get(done[0]));
        }
    }

    @Test
    public void sentPictureReachesTheServerAndAReceivedOneDownloads() throws Exception {
        chat.rig.loginAliceSynced();
        ChatModule.getInstance().clearSessionData();  // the server's erase: no sessions left from an earlier test
        List<String> pushed = chat.bobOnline();
        Store store = chat.rig.server.store;
        // a picture chosen from the album: a real PNG
        File pic = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        // A 40 x 30 red bitmap written out as a real PNG file; compress must report success.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        FileOutputStream out = new FileOutputStream(pic);
        assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        out.close();

        // KKChatMessageActivity.sendImageMsg: message, picture compressed to its resource's path, send
        ChatModule cm = ChatModule.getInstance();
        cm.startChatSession(EMessageSessionType.P2P, 1002, "Bob Wang", false);
        // The first content carries size 0; the real size is written after compression, as the
        // screen does.
        ChatSessionMessage created = cm.createMessage(EMessageSessionType.P2P, 1002, EContentType.PicText,
                cm.generatePicMsgJson(pic.getPath(), 0L), 0);
        MessageRes res = (MessageRes) created.contentObj;
        // compressImage writes the picture to the resource's savePath, the file the upload sends.
        assertTrue(cm.compressImage(created.localSessionId, created.localMsgID, pic.getPath(), res.savePath, 0));
        // Content and resource then both carry pic.length(), the PNG file's size.
        cm.updateMsgContent(created.localSessionId, created.localMsgID, cm.generatePicMsgJson(pic.getPath(), pic.length()));
        res.dataSize = pic.length();
        cm.updateMsgRes(res);
        assertEquals(0, ChatSendTest.send(cm.getMessageByLocaMsgIDX(created.localSessionId, created.localMsgID)));
        byte[] jpeg = FileUtil.readFileContent(res.savePath);
        // Decoding the compressed file gives width 40, so compression kept the picture whole.
        assertEquals(40, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());

        // the message sent names the server's copy of the compressed picture, and is pushed to bob
        String uri = null;
        // Read at once with no polling: send has already returned 0 by this point.
        synchronized (store) {
            for (Store.Session s : store.sessionsOf(1002)) {
                for (KK.SessionMessage6e m : s.messages) {
                    if (m.sender == 1001 && m.contentType == EContentType.PicText.value()) {
                        // A picture message's content is an array of items; the first item's uri
                        // names the stored file.
                        Object[] items = (Object[]) JSONParser.parse(new String(m.content, StandardCharsets.UTF_8)).get("content");
                        uri = (String) ((Map<?, ?>) items[0]).get("uri");
                    }
                }
            }
            assertNotNull("picture message sent", uri);
            // The server's copy equals the compressed file, not the PNG.
            assertArrayEquals(jpeg, store.files.get(uri));
        }
        for (int i = 0; i < 50 && !pushed.contains("notifyUserMsg6e"); i++) {
            Thread.sleep(100);
        }
        assertTrue(pushed.contains("notifyUserMsg6e"));

        // bob sends it back; alice's app downloads a received picture to its resource's save path
        Thread.sleep(1100);  // a later second: the chat shows its newest message by the server's seconds
        chat.bobSends(EContentType.PicText, cm.generatePicMsgJson(uri, jpeg.length));
        MessageRes received = null;
        // Keeps polling while the picture is still DOWNLOADING, up to 10 s, so the checks see its
        // end state.
        for (int i = 0; i < 200 && (received == null || received.resState == ResState.DOWNLOADING); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            for (ChatSessionMessage msg : cm.getSessionLastMessages(created.localSessionId)) {
                if (msg.senderId == 1002 && msg.contentType == EContentType.PicText) {
                    // Index 0 is the message's first resource.
                    received = cm.getMessageRes(msg.localSessionId, msg.localMsgID, 0);
                }
            }
        }
        assertNotNull("picture message received", received);
        assertEquals(uri, received.serverURL);
        assertEquals(ResState.SUCCESS, received.resState);
        // The saved file is byte for byte the compressed picture.
        assertArrayEquals(jpeg, FileUtil.readFileContent(received.savePath));
    }

    /**
     * The forward of a picture bob sent, from its menu through the forward chooser and the picker:
     * the server still holds it, so it goes to carol naming the same file.
     */
    @Test
    public void pictureBobSentIsForwarded() throws Exception {
        chat.rig.loginAliceSynced();
        ChatModule.getInstance().clearSessionData();
        chat.bobOnline();
        Store store = chat.rig.server.store;
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 40 x 30 bitmap gives valid PNG bytes for bob's upload.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        KK.DirectUploadResponseHolder up = new KK.DirectUploadResponseHolder();
        // Bob uploads with his own client and voucher, so the file is on the server before his
        // message names it.
        KK.ResourceTransferPrxHelper.uncheckedCast(chat.bobIc.stringToProxy("KK.ResourceTransfer.ID")).directUpload(
                new KK.DirectUploadRequest(0, 1002, 0, chat.bobVoucher, png.toByteArray(), "0", KK.EFileType.Forever), up);
        assertEquals(0, up.value.retCode);
        ChatModule cm = ChatModule.getInstance();
        chat.bobSends(EContentType.PicText, cm.generatePicMsgJson(up.value.uri, png.size()));
        // The last message from bob in alice's app; its local session opens the chat screen below.
        ChatSessionMessage bobs = ChatSendTest.lastFromBob();
        String local = bobs.localSessionId;

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KKChatMessageActivity.class).putExtra("sessionID", local);
        KKChatMessageActivity screen = Robolectric.buildActivity(KKChatMessageActivity.class, intent).setup().get();
        // The idle lets the screen load its messages before the forward starts.
        shadowOf(Looper.getMainLooper()).idle();
        // forward goes through the message's menu, the forward chooser and the picker, choosing
        // Carol Chen.
        ChatSendTest.forward(screen, bobs, "Carol Chen");

        String uri = null;
        // Up to 10 s, scanning carol's sessions for a picture alice sent.
        for (int i = 0; i < 200 && uri == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            synchronized (store) {
                for (Store.Session s : store.sessionsOf(1003)) {
                    for (KK.SessionMessage6e m : s.messages) {
                        if (m.sender == 1001 && m.contentType == EContentType.PicText.value()) {
                            Object[] items = (Object[]) JSONParser.parse(new String(m.content, StandardCharsets.UTF_8)).get("content");
                            uri = (String) ((Map<?, ?>) items[0]).get("uri");
                        }
                    }
                }
            }
        }
        // The forward names bob's uploaded file instead of uploading a new one.
        assertEquals(up.value.uri, uri);
    }

    /** A file without a dot in its name, forwarded to carol whose chat already has one by that name, goes as "notes(1)". */
    @Test
    public void fileWithoutDotIsForwardedUnderANewName() throws Exception {
        chat.rig.loginAliceSynced();
        ChatModule.getInstance().clearSessionData();
        chat.bobOnline();
        ChatModule cm = ChatModule.getInstance();
        cm.startChatSession(EMessageSessionType.P2P, 1003, "Carol Chen", false);
        // This message to carol is created locally and never sent; it only puts a file named
        // "notes" into her chat.
        cm.createMessage(EMessageSessionType.P2P, 1003, EContentType.File, cm.generateFileMsgJson("notes", "", 3), 0);
        // Bob stores three bytes so his message carries a real uri.
        KK.DirectUploadResponseHolder up = new KK.DirectUploadResponseHolder();
        KK.ResourceTransferPrxHelper.uncheckedCast(chat.bobIc.stringToProxy("KK.ResourceTransfer.ID")).directUpload(
                new KK.DirectUploadRequest(0, 1002, 0, chat.bobVoucher, new byte[] {1, 2, 3}, "0", KK.EFileType.Forever), up);
        chat.bobSends(EContentType.File, cm.generateFileMsgJson("notes", up.value.uri, 3));
        ChatSessionMessage bobs = ChatSendTest.lastFromBob();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KKChatMessageActivity.class).putExtra("sessionID", bobs.localSessionId);
        KKChatMessageActivity screen = Robolectric.buildActivity(KKChatMessageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ChatSendTest.forward(screen, bobs, "Carol Chen");

        String name = null;
        for (int i = 0; i < 200 && name == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            synchronized (chat.rig.server.store) {
                for (Store.Session s : chat.rig.server.store.sessionsOf(1003)) {
                    for (KK.SessionMessage6e m : s.messages) {
                        if (m.sender == 1001 && m.contentType == EContentType.File.value()) {
                            name = (String) JSONParser.parse(new String(m.content, StandardCharsets.UTF_8)).get("filename");
                        }
                    }
                }
            }
        }
        // With no dot in the name, the suffix "(1)" goes at its very end.
        assertEquals("notes(1)", name);
        cm.clearSessionData();  // the server's erase: the next test starts with no sessions
    }
}
