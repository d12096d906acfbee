package com.lorretec.easymi.engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageResFile;
import com.lorretec.eweixin.portal.file.DownloadRecord;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Random;

import kkserver.Store;

/**
 * A file sent from the chat screen (ChatModule: message and resource made, the engine's
 * TransferManager uploads it in packages through KK.ResourceTransfer, then the message is sent)
 * reaches the other user with the server's copy of the bytes; the file screen's download
 * (ChatMessageFileActivity.downloadFile) of a received file message brings the same bytes to the
 * save path and marks its download record done.
 */
@RunWith(RobolectricTestRunner.class)
public class FileTransferTest {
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
        assertEquals(0, chat.rig.setServer());
        assertEquals(0, LoginTest.login("alice", "alice123"));
        EngineRig.awaitOrgSynced(1001);
        List<String> pushed = chat.bobOnline();
        Store store = chat.rig.server.store;

        // more than two transfer packages (320000 or 640000 bytes), not a multiple of one
        byte[] bytes = new byte[1500001];
        new Random(7).nextBytes(bytes);
        ChatModule cm = ChatModule.getInstance();
        cm.startChatSession(EMessageSessionType.P2P, 1002, "Bob Wang", false);
        ChatSessionMessage created = cm.createMessage(EMessageSessionType.P2P, 1002, EContentType.File,
                cm.generateFileMsgJson("report.bin", "", bytes.length), 0);
        // the chosen file goes to the message resource's path, as the screens do for pictures and videos
        FileUtil.saveFileContent(((MessageResFile) created.contentObj).filepath, bytes);
        assertEquals(0, ChatSendTest.send(cm.getMessageByLocaMsgIDX(created.localSessionId, created.localMsgID)));

        // once uploaded, the message names the stored file: in alice-bob's session, pushed to bob
        String uri = null;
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
            assertArrayEquals(bytes, store.files.get(uri));
        }
        for (int i = 0; i < 50 && !pushed.contains("notifyUserMsg6e"); i++) {
            Thread.sleep(100);
        }
        assertTrue(pushed.contains("notifyUserMsg6e"));

        // bob sends the file back; alice's app receives it and the file screen's button downloads it
        KK.SessionMessage6e m = new KK.SessionMessage6e();
        m.receiver = 1001;
        m.contentType = EContentType.File.value();
        m.content = cm.generateFileMsgJson("back.bin", uri, bytes.length).getBytes(StandardCharsets.UTF_8);
        KK.SendUserMessage6eResponseHolder sent = new KK.SendUserMessage6eResponseHolder();
        KK.P2PMessagePrxHelper.uncheckedCast(chat.bobIc.stringToProxy("KK.P2PMessage.ID")).sendUserMessage6e(
                new KK.SendUserMessage6eRequest(0, 1002, chat.bobVoucher, m), sent);
        assertEquals(0, sent.value.retCode);
        MessageResFile received = null;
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
        DownloadRecordManager.getInstance().createDownloadRecord(record);
        DownloadRecordManager.getInstance().startDownload(AppModule.getInstance().getPlatformInnerAppID(), uri, received.filepath, null);
        for (int i = 0; i < 400 && DownloadRecordManager.getInstance().getDownloadRecord(rid).state
                != DownloadRecord.DOWNLOAD_RECORD_STATE.SUCCESS; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(DownloadRecord.DOWNLOAD_RECORD_STATE.SUCCESS, DownloadRecordManager.getInstance().getDownloadRecord(rid).state);
        assertArrayEquals(bytes, FileUtil.readFileContent(received.filepath));
    }
}
