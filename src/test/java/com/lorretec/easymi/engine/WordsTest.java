package com.lorretec.easymi.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.easymi.portal.app.AppModule;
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


/** Words the screens build from the server's numbers and states: to-do rows, handled join requests. */
@RunWith(RobolectricTestRunner.class)
public class WordsTest extends EngineCase {

    /** ToDoMainActivity: an urgent item's row reads its level, a separator, then its subject. */
    @Test
    public void todoRowSeparatesLevelFromSubject() throws Exception {
        rig.loginAliceSynced();
        EngineRig.idleUntil(200, () -> AppModule.getInstance().getApp("3004") != null);
        Intent open = new Intent(rig.app, ToDoMainActivity.class).putExtra("appId", 3004).putExtra("localSessionId", "");
        ActivityController<ToDoMainActivity> screen = Robolectric.buildActivity(ToDoMainActivity.class, open).setup();
        android.app.Fragment pending = ((FragmentPageAdapter) ((ViewPager) screen.get().findViewById(R.id.fragment_container)).getAdapter()).fragments.get(0);
        EngineRig.idleUntil(200, () -> ((ListView) pending.getView().findViewById(R.id.listview)).getChildCount() > 1);
        assertNotNull("row reads level: subject", AppStart.rowWithText((ListView) pending.getView().findViewById(R.id.listview), "Urgent: Approve travel expenses"));
        screen.pause().stop().destroy();
    }

    /** GroupMsgMangerActvity: bob's request to join alice's group, denied there, says it was denied and by whom. */
    @Test
    public void deniedJoinRequestSaysDeniedAndByWhom() throws Exception {
        rig.loginAliceSynced();
        int gid = EngineRig.aliceCreatesGatedGroup();
        bobIc = rig.client();
        KK.LoginResponse bob = EngineRig.login(bobIc, "bob", "bob123");
        KK.ApplyJoinGroupResponseHolder applied = new KK.ApplyJoinGroupResponseHolder();
        KK.GroupMessagePrxHelper.uncheckedCast(bobIc.stringToProxy("KK.GroupMessage.ID")).applyJoinGroup(
                new KK.ApplyJoinGroupRequest(0, bob.userID, bob.userVoucher, gid, "hi", null), applied);
        assertEquals(0, applied.value.retCode);

        Activity screen = Robolectric.buildActivity(GroupMsgMangerActvity.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.notify_list);
        EngineRig.idleUntil(200, () -> list.getChildCount() == 1);
        assertTrue(AppStart.tap(AppStart.withText(list.getChildAt(0), screen.getString(R.string.ctl_deny))));
        EngineRig.idleUntil(200, () -> list.getChildCount() == 1
                && list.getChildAt(0).findViewById(R.id.notify_deny).getVisibility() == View.GONE);
        TextView state = (TextView) AppStart.shownRow(list, 0).findViewById(R.id.notify_state);
        assertTrue(state.isShown() && state.getWidth() > 0);
        assertEquals("Denied by Alice Liu", state.getText().toString());
    }
}
