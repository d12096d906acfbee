package com.lorretec.easymi.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lorretec.easymi.portal.todo.ToDoListInfo;
import com.lorretec.easymi.portal.todo.ToDoModule;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.collect.CollectModule;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import com.lorretec.eweixin.portal.messageStack.Req;
import com.lorretec.eweixin.portal.messageStack.Rsp;
import com.lorretec.eweixin.portalUI.collection.AddCollectionReq;
import com.lorretec.eweixin.portalUI.collection.CollectionMsg;
import com.lorretec.eweixin.portalUI.setting.MyCollectionActivity;
import com.se.kkplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The app requests that go through the app-message relay (MessageStack, KK.AppMessageManager)
 * to the server stand-in's back-ends, each from its screen or module: "My collection" and its search,
 * the to-do list.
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

    /** The list's collected-message rows (the list adds a header and a footer). */
    private static int rows(ListView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }
}
