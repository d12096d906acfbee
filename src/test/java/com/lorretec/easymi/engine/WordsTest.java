package com.lorretec.easymi.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portalUI.AppStart;
import com.lorretec.eweixin.portalUI.chatGroup.message.GroupMsgMangerActvity;
import com.lorretec.eweixin.portalUI.login.DeviceAuthorization;
import com.lorretec.eweixin.portalUI.todo.FragmentPageAdapter;
import com.lorretec.eweixin.portalUI.todo.ToDoMainActivity;
import com.se.kkplus.R;

import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


/** Words the screens build from the server's numbers and states: the authorisation tip, to-do rows, handled join requests. */
@RunWith(RobolectricTestRunner.class)
public class WordsTest extends EngineCase {

    /** DeviceAuthorization: the code's validity, given in seconds, is told in minutes. */
    @Test
    public void authorisationTipSaysMinutes() throws Exception {
        rig.server.store.corpConfig.put("kk_config_device_auth_style", "YH");
        assertEquals(0, CommunicatorManager.getInstance().setServerAddress("127.0.0.1", String.valueOf(rig.server.store.sslPort)));
        Activity screen = Robolectric.buildActivity(DeviceAuthorization.class).setup().get();
        ((EditText) screen.findViewById(R.id.authorization_account)).setText("alice");
        AppStart.tap(screen.findViewById(R.id.get_check_code));
        TextView tip = (TextView) shadowOf(rig.app).getLatestPopupWindow().getContentView().findViewById(R.id.content);
        assertTrue(tip.getText().toString(), tip.getText().toString().endsWith("valid for 10 minutes."));
    }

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
