package com.lorretec.easymi.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portalUI.AppStart;
import com.lorretec.eweixin.portalUI.chatGroup.message.GroupMsgMangerActvity;
import com.lorretec.eweixin.portalUI.todo.FragmentPageAdapter;
import com.lorretec.eweixin.portalUI.todo.ToDoMainActivity;
import com.se.kkplus.R;

import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import kkserver.Store;


/** Words the screens build from the server's numbers and states: to-do rows, handled join requests. */
@RunWith(RobolectricTestRunner.class)
public class WordsTest extends EngineCase {

    /** ToDoMainActivity: an urgent item's row reads its level, a separator, then its subject. */
    @Test
    public void todoRowSeparatesLevelFromSubject() throws Exception {
        rig.loginAliceSynced();
        // The screen needs app 3004 in AppModule before it opens. AppModule is queried by the
        // string id, while the intent below passes the int 3004 under "appId".
        EngineRig.idleUntil(200, () -> AppModule.getInstance().getApp("3004") != null);
        Intent open = new Intent(rig.app, ToDoMainActivity.class).putExtra("appId", 3004).putExtra("localSessionId", "");
        ActivityController<ToDoMainActivity> screen = Robolectric.buildActivity(ToDoMainActivity.class, open).setup();
        // Index 0 of the adapter's fragments list is taken as the pending page. The cast chain
        // assumes the container is a ViewPager whose adapter is a FragmentPageAdapter.
        android.app.Fragment pending = ((FragmentPageAdapter) ((ViewPager) screen.get().findViewById(R.id.fragment_container)).getAdapter()).fragments.get(0);
        // Rows fill in asynchronously, so the test polls until at least two children exist before
        // searching them.
        EngineRig.idleUntil(200, () -> ((ListView) pending.getView().findViewById(R.id.listview)).getChildCount() > 1);
        // The exact text checks three things together: the level word comes first, ": " joins it
        // to the subject, and the subject follows unchanged.
        assertNotNull("row reads level: subject", AppStart.rowWithText((ListView) pending.getView().findViewById(R.id.listview), "Urgent: Approve travel expenses"));
        // The controller is taken down in lifecycle order so the activity does not outlive the
        // test.
        screen.pause().stop().destroy();
    }

    /** GroupMsgMangerActvity: alice's request to join bob's group, denied by bob on his device, says it was denied and by whom. */
    @Test
    public void deniedJoinRequestSaysDeniedAndByWhom() throws Exception {
        rig.loginAliceSynced();
        bobIc = rig.client();
        // bob gets his own client and login, so his group calls below carry his userID and voucher
        // and not alice's.
        KK.LoginResponse bob = EngineRig.login(bobIc, "bob", "bob123");
        // bob's group "Board", which needs approval (no config), and alice's request (AddGroupVldReqActivity)
        KK.GroupInfo6 board = new KK.GroupInfo6();
        board.groupName = "Board";
        board.groupType = KK.EGroupType.UserGroup;
        KK.CreateGroupResponseHolder made = new KK.CreateGroupResponseHolder();
        KK.GroupMessagePrx bobGroups = KK.GroupMessagePrxHelper.uncheckedCast(bobIc.stringToProxy("KK.GroupMessage.ID"));
        // The group is created with no members and a null config. Store.fill is applied to the
        // request before it is sent, and the reply lands in made.value.
        bobGroups.createGroup6(Store.fill(new KK.CreateGroup6Request(0, bob.userID, bob.userVoucher, board, new KK.GroupMember[0], null)), made);
        // This call runs on alice's logged-in session, and a return of 0 is taken as a sent
        // request.
        assertEquals(0, ChatGroupModule.getInstance().applyJoinGroup(made.value.groupID, "hi", null));
        KK.GetSysNotifyResponseHolder asked = new KK.GetSysNotifyResponseHolder();
        // The first entry of the returned list is used as alice's request at the next step, since
        // this test creates no other GROUP notification.
        KK.SystemStatPrxHelper.uncheckedCast(bobIc.stringToProxy("KK.SystemStat.ID")).getSysNotify(
                new KK.GetSysNotifyRequest(0, bob.userID, bob.userVoucher, "GROUP", Integer.MAX_VALUE, Integer.MAX_VALUE, null), asked);
        KK.DenyApplyResponseHolder denied = new KK.DenyApplyResponseHolder();
        // The deny step goes through bob's proxy with the notification's id and an empty reason;
        // retCode 0 is checked next.
        bobGroups.denyApply(new KK.DenyApplyRequest(0, bob.userID, bob.userVoucher, asked.value.notifyList[0].id, "", null), denied);
        assertEquals(0, denied.value.retCode);

        Activity screen = Robolectric.buildActivity(GroupMsgMangerActvity.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.notify_list);
        // Alice's message list is expected to hold exactly one row, the handled request.
        EngineRig.idleUntil(200, () -> list.getChildCount() == 1);
        TextView state = (TextView) AppStart.shownRow(list, 0).findViewById(R.id.notify_state);
        // isShown and a positive width prove the label is laid out and visible, not merely holding
        // text.
        assertTrue(state.isShown() && state.getWidth() > 0);
        // The label joins the outcome with bob's display name, not his login name "bob".
        assertEquals("Denied by Bob Wang", state.getText().toString());
    }
}
