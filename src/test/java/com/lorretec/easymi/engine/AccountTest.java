package com.lorretec.easymi.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.user.UserModule;
import com.lorretec.eweixin.portalUI.setting.MySettingDeviceInfo;
import com.lorretec.eweixin.portalUI.setting.MySettingNormal;
import com.se.kkplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Account jobs of the settings screen against the KK server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends EngineCase {
    boolean needsApplication() {
        return false;
    }

    @Test
    public void logOutFromTheSettingsScreenEndsTheSessionAndReturnsToLogin() throws Exception {
        rig.loginAlice();
        byte[] voucher = UserManager.getInstance().getUserVoucher();
        assertTrue(rig.server.store.caller(1001, voucher) != null);

        // as the "me" tab opens the settings; its log-out row, then the action sheet's first entry
        Intent intent = new Intent(rig.app, MySettingNormal.class).putExtra("HasIMModule", true);
        Activity settings = Robolectric.buildActivity(MySettingNormal.class, intent).setup().get();
        settings.findViewById(R.id.layout_exit).performClick();
        View sheet = shadowOf(rig.app).getLatestPopupWindow().getContentView();
        ArrayList<View> found = new ArrayList<View>();
        sheet.findViewsWithText(found, settings.getString(R.string.m05_str_mysettingnormal_logout), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();

        EngineRig.idleUntil(200, () -> settings.isFinishing() && rig.server.store.caller(1001, voucher) == null);
        assertTrue("settings screen closed", settings.isFinishing());
        assertNull("server still holds alice's session", rig.server.store.caller(1001, voucher));
        assertEquals(KK.EPresence.Offline, rig.server.store.users.get(1001).presence);
        assertNull(UserModule.getInstance().getCurrUser());
        assertEquals(User.UserState.NO_USER, UserModule.getInstance().getUserState());
        assertNull(UserManager.getInstance().getUserVoucher());

        // the login screen, at the root, shows its login view again on this broadcast
        Intent last = null;
        for (Intent bc : shadowOf(rig.app).getBroadcastIntents()) {
            if (BroadcastSender.ACTION_USERSTATE.equals(bc.getAction())) {
                last = bc;
            }
        }
        assertEquals(User.UserState.NO_USER, last.getSerializableExtra(BroadcastSender.EXTRA_USERSTATE));
        assertEquals(User.StateChangeReason.User, last.getSerializableExtra(BroadcastSender.EXTRA_USERREASON));
    }

    @Test
    public void boundDevicesShowWhenTheyWereBound() throws Exception {
        rig.loginAlice();
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        Activity devices = Robolectric.buildActivity(MySettingDeviceInfo.class).setup().get();
        ListView list = (ListView) devices.findViewById(R.id.device_list);
        EngineRig.idleUntil(200, () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(today, ((TextView) row.findViewById(R.id.bindtime)).getText().toString());
    }
}
