package com.lorretec.easymi.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.collect.CollectModule;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import com.lorretec.eweixin.portal.messageStack.Req;
import com.lorretec.eweixin.portal.messageStack.Rsp;
import com.lorretec.eweixin.portalUI.chat.util.CollectMessageUtil;
import com.lorretec.eweixin.portalUI.collection.AddCollectionReq;
import com.lorretec.eweixin.portalUI.collection.CollectionMsg;
import com.lorretec.eweixin.portalUI.collection.DeleteCollectionReq;
import com.lorretec.eweixin.portalUI.collection.GetCollectionReq;
import com.lorretec.eweixin.portalUI.collection.GetCollectionRsp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import KK.EState;

/**
 * "My collection": alice collects a chat message (the chat's collect action, CollectMessageUtil),
 * MyCollectionActivity's list (GetCollectionReq through MessageStack, stored by CollectModule)
 * holds it, its delete (DeleteCollectionReq) removes it; bob's collection stays as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest extends EngineCase {
    /** Bob on another device asks the collection back-end directly; its JSON answer. */
    private String bobAsks(String url, String json) throws Exception {
        if (bobIc == null) {
            bobIc = rig.client();
        }
        KK.LoginResponse login = EngineRig.login(bobIc, "bob", "bob123");
        KK.SendAppMessageResponseHolder h = new KK.SendAppMessageResponseHolder();
        KK.AppMessageManagerPrxHelper.uncheckedCast(bobIc.stringToProxy("KK.AppMessage.ID")).sendAppMessage(
                new KK.SendAppMessageRequest(0, login.userID, login.userVoucher, 153, url, new HashMap<String, String>(),
                        new KK.AppMessage(153, -1, "", json.getBytes(StandardCharsets.UTF_8), 0)), h);
        assertEquals(0, h.value.retCode);
        return new String(h.value.message.content, StandardCharsets.UTF_8);
    }

    /** MessageStack.send off the UI thread, as the screens' threads call it. */
    private static Rsp send(final Req req) throws Exception {
        Rsp rsp = EngineRig.offMain(() -> MessageStack.getInstance().send(req));
        assertNotNull("no answer", rsp);
        return rsp;
    }

    /** MyCollectionActivity's RefreshDataThread: page 1 from the server replaces the local list, which the screen shows. */
    private static List<CollectionMsg> refreshedList() throws Exception {
        GetCollectionReq req = new GetCollectionReq();
        req.setPageNoAndSizeParams(1, 20);
        GetCollectionRsp rsp = (GetCollectionRsp) send(req);
        assertEquals(0, rsp.errorCode);
        CollectModule.getInstance().deleteAllCollectionMsg();
        for (CollectionMsg m : rsp.mCollectionMsgList) {
            CollectModule.getInstance().updateCollectionMsg(m);
        }
        return CollectModule.getInstance().getCollectionMsgList();
    }

    @Test
    public void collectedMessageIsListedUntilDeleted() throws Exception {
        rig.loginAliceSynced();
        assertTrue(bobAsks("collection/save2.ajax", "{\"msgId\":\"b1\",\"contentType\":0,\"content\":\"bob's note\",\"sender\":1002,"
                + "\"senderName\":\"Bob Wang\",\"resources\":[],\"source\":\"\"}").contains("\"retCode\":0"));

        // alice's text to bob, sent from the chat screen
        ChatModule chat = ChatModule.getInstance();
        ChatSession session = chat.startChatSession(EMessageSessionType.P2P, 1002, "Bob Wang", false);
        ChatSessionMessage created = chat.createMessage(EMessageSessionType.P2P, 1002, EContentType.PicText, chat.generateTextMsgJson("keep this"), 0);
        final ChatSessionMessage message = chat.getMessageByLocaMsgIDX(created.localSessionId, created.localMsgID);
        message.atState = EState.InValid;
        assertEquals(0, ChatSendTest.send(message));

        // the message's collect action (MessageItem.doCollectMessage): success is reported to the chat's handler
        final AtomicInteger result = new AtomicInteger();
        Handler handler = new Handler(Looper.getMainLooper()) {
            public void handleMessage(Message msg) {
                result.compareAndSet(0, msg.what);
            }
        };
        CollectMessageUtil.doCollectMessage(message, session, RuntimeEnvironment.getApplication(), handler, 1, 2);
        EngineRig.idleUntil(300, () -> result.get() != 0);
        assertEquals("collected", 1, result.get());

        List<CollectionMsg> list = refreshedList();
        assertEquals("only alice's item", 1, list.size());
        CollectionMsg item = list.get(0);
        assertEquals(String.valueOf(message.msgID), item.getMsgId());
        assertEquals(EContentType.PicText, item.getContentType());
        assertTrue(item.getContent().contains("keep this"));
        assertEquals(1001, item.getSender());
        // the collection search (SearchCollectionActivity) with the words typed in quotes
        List<CollectionMsg> found = EngineRig.offMain(() -> CollectModule.getInstance().searchMyCollectServer("\"keep this\"", 20));
        assertNotNull("search answered", found);
        assertEquals(1, found.size());
        assertEquals(item.getMsgId(), found.get(0).getMsgId());

        // the list's delete (DeleteDataThread), then the local row as its handler removes it
        DeleteCollectionReq del = new DeleteCollectionReq();
        del.setIdsParams(new int[]{item.getId()});
        assertEquals(0, send(del).errorCode);
        CollectModule.getInstance().deleteCollectionMsgByMsgId(item.getMsgId());
        assertTrue(refreshedList().isEmpty());

        assertTrue("bob's item kept", bobAsks("collection/get.ajax", "{\"pageNo\":1,\"pageSize\":20}").contains("\"msgId\":\"b1\""));
    }

    /** A collected file is shown under its own name, underscores and all (MyCollectionActivity's file item). */
    @Test
    public void collectedFileKeepsItsName() throws Exception {
        rig.loginAliceSynced();
        CollectionMsg file = new CollectionMsg();
        file.setMsgId("f1");
        file.setContentType(EContentType.File);
        file.setContent("{\"uri\":\"res/q3\",\"size\":\"12\",\"filename\":\"q3_sales_report.pdf\"}");
        file.setSender(1002);
        file.setSenderName("Bob Wang");
        file.setSource("");
        file.setResources(new Object[]{"res/q3"});
        AddCollectionReq add = new AddCollectionReq();
        add.setCollectionParams(file);
        assertEquals(0, send(add).errorCode);

        refreshedList();
        MessageRes res = CollectModule.getInstance().getCollectionResByMsgID("f1", 0);
        assertEquals("q3_sales_report.pdf", CollectModule.getInstance().getFileNameWithPath(res.savePath));
    }
}
