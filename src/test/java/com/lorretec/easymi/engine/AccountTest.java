/*
 * Drives the account screens under Robolectric against the test server that rig holds: log-out
 * ends the session on the client and the server, each settings row opens its screen, the storage
 * and notification-bar controls react, and a bound device shows its bind date. Each test logs
 * alice in, builds a screen from an intent shaped as the app builds it, taps views found by their
 * shown words, then idles the main looper until the asynchronous result appears. tapRow is the
 * shared step: it idles a second, taps, then takes the next started activity from the
 * application's queue, so a start that an earlier tap left unread would be returned to the next
 * tapRow instead.
 */
package com.lorretec.easymi.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.user.UserModule;
import com.lorretec.eweixin.portalUI.AppStart;
import com.lorretec.eweixin.portalUI.setting.ClearSessionStorageActivity;
import com.lorretec.eweixin.portalUI.setting.MySettingCommon;
import com.lorretec.eweixin.portalUI.setting.StorageManageActivity;
import com.lorretec.eweixin.portalUI.setting.MySettingDeviceInfo;
import com.lorretec.eweixin.portalUI.setting.MySettingLanguage;
import com.lorretec.eweixin.portalUI.setting.MySettingActivity;
import com.lorretec.eweixin.portalUI.setting.MySettingNormal;
import com.lorretec.eweixin.portalUI.setting.NewMsgNotifyActivity;
import com.lorretec.eweixin.portalUI.setting.PersonDetailActivity;
import com.lorretec.eweixin.portalUI.setting.FeedBackActivity;
import com.lorretec.eweixin.portalUI.setting.SetSexActvity;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portalUI.setting.gesture.GestureCheckView;
import com.lorretec.eweixin.portalUI.setting.gesture.GestureEntryView;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import org.robolectric.shadows.ShadowToast;
import com.lorretec.eweixin.portalUI.file.FileManageEntryActivity;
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
        // The server must hold a session for user 1001 under this voucher before log-out, or the
        // null checks after it would prove nothing.
        assertTrue(rig.server.store.caller(1001, voucher) != null);

        // as the "me" tab opens the settings; its log-out row, then the action sheet's first entry
        Intent intent = new Intent(rig.app, MySettingNormal.class).putExtra("HasIMModule", true);
        Activity settings = Robolectric.buildActivity(MySettingNormal.class, intent).setup().get();
        AppStart.tap(AppStart.withText(settings.getWindow().getDecorView(), settings.getString(R.string.m05_str_mysettingnormal_logout)));
        // The log-out row opens an action sheet in a PopupWindow, so its entries are searched in
        // the latest popup's content view rather than in the activity's window.
        View sheet = shadowOf(rig.app).getLatestPopupWindow().getContentView();
        ArrayList<View> found = new ArrayList<View>();
        sheet.findViewsWithText(found, settings.getString(R.string.m05_str_mysettingnormal_logout), View.FIND_VIEWS_WITH_TEXT);
        AppStart.tap(found.get(0));

        // Log-out finishes the screen and ends the server session asynchronously, so the wait ends
        // only once both have happened.
        EngineRig.idleUntil(200, () -> settings.isFinishing() && rig.server.store.caller(1001, voucher) == null);
        assertTrue("settings screen closed", settings.isFinishing());
        assertNull("server still holds alice's session", rig.server.store.caller(1001, voucher));
        assertEquals(KK.EPresence.Offline, rig.server.store.users.get(1001).presence);
        assertNull(UserModule.getInstance().getCurrUser());
        assertEquals(User.UserState.NO_USER, UserModule.getInstance().getUserState());
        assertNull(UserManager.getInstance().getUserVoucher());

        // the login screen, at the root, shows its login view again on this broadcast
        Intent last = null;
        // Login also sends ACTION_USERSTATE broadcasts, so only the last one matches log-out; with
        // none sent, last stays null and the test fails at the next line.
        for (Intent bc : shadowOf(rig.app).getBroadcastIntents()) {
            if (BroadcastSender.ACTION_USERSTATE.equals(bc.getAction())) {
                last = bc;
            }
        }
        assertEquals(User.UserState.NO_USER, last.getSerializableExtra(BroadcastSender.EXTRA_USERSTATE));
        assertEquals(User.StateChangeReason.User, last.getSerializableExtra(BroadcastSender.EXTRA_USERREASON));
    }

    @Test
    public void theMeTabAndSettingsRowsShowTheirWordsAndOpenTheirScreens() throws Exception {
        rig.loginAliceSynced();
        // the "me" tab as the workspace's settings entry opens it; its rows, then the settings and general screens' rows, tapped by their words
        Activity me = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        assertEquals(FileManageEntryActivity.class.getName(), tapRow(me, me.getString(R.string.ctl_my_files)));
        assertEquals(PersonDetailActivity.class.getName(), tapRow(me, me.getString(R.string.ctl_my_profile)));
        assertEquals(MySettingNormal.class.getName(), tapRow(me, me.getString(R.string.m05_str_mysetting_navi_setting)));
        assertEquals(FeedBackActivity.class.getName(), tapRow(me, me.getString(R.string.ctl_feedback)));
        Activity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Counting toasts before and after the tap checks that the send button shows exactly one
        // toast, whatever toasts earlier screens left.
        int toasts = ShadowToast.shownToastCount();
        assertTrue(AppStart.tap(AppStart.withText(feedback.getWindow().getDecorView(), feedback.getString(R.string.ctl_send))));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // the profile's gender row opens the sex chooser with alice's sex; she picks female there
        Intent sex = new Intent(rig.app, SetSexActvity.class).putExtra("sex", ContactModule.getInstance().getPerson(1001).sex.ordinal()).putExtra("id", 1001);
        Activity chooser = Robolectric.buildActivity(SetSexActvity.class, sex).setup().get();
        assertTrue(AppStart.tap(AppStart.withText(chooser.getWindow().getDecorView(), chooser.getString(R.string.r_m05_l_str_sex_female))));
        // The chooser closes once the choice is handled, so its finishing marks the point after
        // which the server's record of alice's sex can be checked.
        EngineRig.idleUntil(200, chooser::isFinishing);
        assertEquals(KK.EUserSex.Female, rig.server.store.users.get(1001).sex);

        Intent intent = new Intent(rig.app, MySettingNormal.class).putExtra("HasIMModule", true);
        Activity settings = Robolectric.buildActivity(MySettingNormal.class, intent).setup().get();
        assertEquals(NewMsgNotifyActivity.class.getName(), tapRow(settings, settings.getString(R.string.m05_str_mysettingnormal_newmsg_notify)));
        assertEquals(MySettingCommon.class.getName(), tapRow(settings, settings.getString(R.string.m05_str_mysettingnormal_common_title)));
        assertEquals(GestureEntryView.class.getName(), tapRow(settings, settings.getString(R.string.m05_str_mysettingnormal_password_lock)));
        // The lock screen is built after this line so that it finds a stored gesture when it lays
        // out its rows.
        UserSettingModule.getInstance().setGesturePwd("14789");   // a gesture set, so the lock screen offers to modify it
        Activity lock = Robolectric.buildActivity(GestureEntryView.class).setup().get();
        assertEquals(GestureCheckView.class.getName(), tapRow(lock, lock.getString(R.string.ctl_modify_gesture)));

        Activity general = Robolectric.buildActivity(MySettingCommon.class).setup().get();
        assertEquals(MySettingLanguage.class.getName(), tapRow(general, general.getString(R.string.m05_str_mysettingcommon_multilanguage)));
    }

    @Test
    public void storageAndNotificationBarRowsTakeTheirTaps() throws Exception {
        rig.loginAlice();
        // general settings' storage row, then the storage screen's two buttons once it has counted the sizes
        Activity general = Robolectric.buildActivity(MySettingCommon.class).setup().get();
        assertEquals(StorageManageActivity.class.getName(), tapRow(general, general.getString(R.string.m05_str_mysettingcommon_cleartitle)));
        Activity storage = Robolectric.buildActivity(StorageManageActivity.class).setup().get();
        View chats = AppStart.withText(storage.getWindow().getDecorView(), storage.getString(R.string.ctl_chat_storage));
        // The storage row stays disabled until the screen has counted the sizes; tapping it
        // earlier would start nothing and tapRow would return null.
        EngineRig.idleUntil(200, chats::isEnabled);
        assertEquals(ClearSessionStorageActivity.class.getName(), tapRow(storage, storage.getString(R.string.ctl_chat_storage)));
        assertTrue(AppStart.tap(AppStart.withText(storage.getWindow().getDecorView(), storage.getString(R.string.ctl_clear_storage))));
        ArrayList<View> found = new ArrayList<View>();
        shadowOf(rig.app).getLatestPopupWindow().getContentView().findViewsWithText(found,
                storage.getString(R.string.m05_storage_manage_actionsheet_item_clear_file), View.FIND_VIEWS_WITH_TEXT);
        // The clear-storage button opens a popup sheet, and exactly one of its entries must carry
        // the clear-file words.
        assertEquals(1, found.size());

        // the new-message screen's notification-bar switch, beside its word
        Activity notify = Robolectric.buildActivity(NewMsgNotifyActivity.class).setup().get();
        // The switch has no words of its own, so it is found by id in the parent of the view that
        // shows the row's words.
        View row = (View) AppStart.withText(notify.getWindow().getDecorView(), notify.getString(R.string.m05_str_newmsgnotify_open_notification)).getParent();
        boolean before = UserSettingModule.getInstance().getStayAtSystemNotificationBar();
        assertTrue(AppStart.tap(row.findViewById(R.id.bar_notify_switch)));
        // The setting may change after the tap returns, so the wait compares it to the value read
        // before the tap instead of to a fixed value.
        EngineRig.idleUntil(200, () -> UserSettingModule.getInstance().getStayAtSystemNotificationBar() != before);
        assertEquals(!before, UserSettingModule.getInstance().getStayAtSystemNotificationBar());
    }

    /** A finger's tap on the row showing this word (a second after the last, past the rows' double-tap guard); the screen it starts. */
    private String tapRow(Activity screen, String word) {
        // Idling the main looper for a second also runs anything the previous tap posted, so each
        // row is tapped on a settled screen.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(word, AppStart.tap(AppStart.withText(screen.getWindow().getDecorView(), word)));
        Intent next = shadowOf(rig.app).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each call sees only starts made
        // since the last call; null means the tap started nothing, which fails the caller's
        // equality check.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void boundDevicesShowWhenTheyWereBound() throws Exception {
        rig.loginAlice();
        // The date is formatted with the JVM's default time zone, the same day the device list is
        // expected to show for a device bound during this test's login.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        Activity devices = Robolectric.buildActivity(MySettingDeviceInfo.class).setup().get();
        ListView list = (ListView) devices.findViewById(R.id.device_list);
        EngineRig.idleUntil(200, () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // the row's details open from its "View details" box
        AppStart.tap(AppStart.shownRow(list, 0).findViewById(R.id.device_check_info));
        // The tap on the details box only posts the change; idling lays out the expanded row
        // before the bind-time view is looked up again through shownRow.
        shadowOf(Looper.getMainLooper()).idle();
        TextView bound = (TextView) AppStart.shownRow(list, 0).findViewById(R.id.bindtime);
        // The bind time must actually be drawn, visible and with a non-zero size, not just hold
        // the right text in a hidden view.
        assertTrue("bind time shown", bound.isShown() && bound.getWidth() > 0 && bound.getHeight() > 0);
        assertEquals(today, bound.getText().toString());
    }
}
