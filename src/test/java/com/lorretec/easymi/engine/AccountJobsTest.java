/*
 * Runs account tasks through their Android screens under Robolectric, with the rig from EngineCase
 * supplying a KK server whose store holds corp settings, accounts, devices and issued codes. Each
 * test puts corp config into rig.server.store and points the client at the server with
 * setServerAddress or rig.setServer. It then builds an activity, taps its views through AppStart
 * and waits with EngineRig.idleUntil or the local settle until a toast appears, an activity starts
 * or the store changes. Assertions check both sides: toasts, intents and text on screen, and bound
 * devices, authorised codes, the saved profile and the language on the server. Singletons such as
 * DeviceManager, UserModule and LanguageManager outlive each test, which is why the language test
 * restores English.
 */
package com.lorretec.easymi.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.easymi.engine.interfaceLayer.DeviceManagerInterface.DeviceAuthedFlag;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.portal.user.UserModule;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.plugin.barcode.CaptureActivity;
import com.lorretec.easymi.was.plugin.kkcontactor.ContactorsPlugin;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portalUI.login.DeviceAuthorization;
import com.lorretec.eweixin.portalUI.login.IndexServerSettingActivity;
import com.lorretec.eweixin.portalUI.login.UserDomainSettingActivity;
import com.lorretec.eweixin.portalUI.login.LoginActivity;
import com.lorretec.eweixin.portalUI.login.ScanLoginPCActivity;
import com.lorretec.eweixin.portalUI.login.SmsCheckActivity;
import com.lorretec.eweixin.portalUI.main.KKMainActivity;
import com.lorretec.eweixin.portalUI.main.ScanLoginActivity;
import com.lorretec.eweixin.portalUI.search.SearchLocalFileActivity;
import com.lorretec.eweixin.portalUI.setting.MySettingActivity;
import com.lorretec.eweixin.portalUI.setting.MySettingLanguage;
import com.lorretec.eweixin.portalUI.setting.PersonDetailActivity;
import com.lorretec.eweixin.portalUI.setting.PersonEditActivity;
import com.lorretec.eweixin.portalUI.setting.ShowQRActivity;
import com.lorretec.eweixin.portalUI.AppStart;
import com.se.kkplus.R;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Account jobs through their screens against the KK server stand-in: device authorisation by
 * activation code (and its tip for an unknown account), QR-code login, SMS binding, PC and web QR
 * confirmation, profile edit from the card, language, my departments.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends EngineCase {
    boolean needsApplication() {
        return false;
    }

    /** The text of the last toast (the app's own toasts carry it in their view's text0). */
    private static String toast() {
        // getLatestToast is null until a toast has been shown, so null means none yet, and the
        // waits below rely on that.
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        // A toast whose view carries text0 gives that text; otherwise ShadowToast's stored text is
        // used, as for a plain makeText toast.
        TextView text = t.getView() == null ? null : (TextView) t.getView().findViewById(R.id.text0);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper, its clock going on, until done holds (at most 15 s). */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        // Each round moves the main looper's clock 100 ms and sleeps 50 ms so background threads
        // can answer. 300 rounds cap the wait at 15 s real time and 30 s looper time. A timeout
        // simply returns, and the caller's assert then fails.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    @Test
    public void activationCodeAuthorisesTheDeviceAndLoginFollows() throws Exception {
        // the corp authorises devices by activation code: the index-server setting leaves it to DeviceAuthorization
        rig.server.store.corpConfig.put("kk_config_device_auth_style", "YH");
        // setServerAddress returns 0 on success; the port is the server's SSL port from the store.
        assertEquals(0, CommunicatorManager.getInstance().setServerAddress("127.0.0.1", String.valueOf(rig.server.store.sslPort)));
        // The device starts unauthorised, so any authorisation seen later comes from this screen.
        assertEquals(DeviceAuthedFlag.DEVICE_NOT_AUTHED, DeviceManager.getInstance().isDeviceAuthed());

        Activity screen = Robolectric.buildActivity(DeviceAuthorization.class).setup().get();
        ((EditText) screen.findViewById(R.id.authorization_account)).setText("alice");
        AppStart.tap(screen.findViewById(R.id.get_check_code));
        // The server store records the code it hands out under the account name, which is how the
        // test learns the code a user would receive.
        EngineRig.idleUntil(200, () -> rig.server.store.activeCodes.get("alice") != null);
        String code = rig.server.store.activeCodes.get("alice");
        assertNotNull("code handed out", code);
        ((EditText) screen.findViewById(R.id.authorization_check_code)).setText(code);
        AppStart.tap(screen.findViewById(R.id.sure));

        // The success toast is the first toast shown, so waiting for any toast waits for the
        // server's reply.
        EngineRig.idleUntil(200, () -> toast() != null);
        assertEquals(screen.getString(R.string.m01_str_authorization_success), toast());
        // the screen shows the tip for 2 s, then closes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue("screen closed", screen.isFinishing());
        assertEquals(DeviceAuthedFlag.DEVICE_AUTHED, DeviceManager.getInstance().isDeviceAuthed());
        int device = DeviceManager.getInstance().getDeviceID();
        // 1001 is alice's user id, the same id checked as the logged-in user in the other tests.
        assertTrue("device bound to alice", rig.server.store.devices.get(device).users.contains(1001));

        // the login screen goes on: alice logs in on the authorised device
        EngineRig.idleUntil(200, () -> CommunicatorManager.getInstance().getCmdConnectState() == com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface.ConnState.CONNECT);
        assertEquals(0, LoginTest.login("alice", "alice123"));
    }

    @Test
    public void scannedLoginCodeLogsInToTheMainTabs() throws Exception {
        // the corp logs in by scanning a code that alice's other client shows
        rig.server.store.corpConfig.put("kk_config_client_login_mode", "1");
        assertEquals(0, rig.setServer());
        // The server issues the code for alice, as her other client would show it.
        String code = rig.server.store.account.issueLoginCode("alice");

        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Camera permission is granted beforehand so the scan button's permission check passes.
        shadowOf(rig.app).grantPermissions(Manifest.permission.CAMERA);
        // the screen checks the device's authorisation first, then shows its login view
        settle(() -> screen.findViewById(R.id.scan_code_login) != null);
        // the login screen's More sheet leads to the server settings
        AppStart.tap(AppStart.withText(screen.getWindow().getDecorView(), screen.getString(R.string.ctl_more)));
        // The More button opens a popup window whose content view holds the sheet's rows.
        View sheet = shadowOf(rig.app).getLatestPopupWindow().getContentView();
        AppStart.tap(AppStart.withText(sheet, screen.getString(R.string.ctl_server_settings)));
        // getNextStartedActivity also removes the intent, so the server-settings start does not
        // show up in the later waits.
        assertEquals(IndexServerSettingActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse("sheet closed", shadowOf(rig.app).getLatestPopupWindow().isShowing());
        AppStart.tap(AppStart.withText(screen.getWindow().getDecorView(), screen.getString(R.string.ctl_scan_code_login)));
        // The scanner is started for a result, so the for-result queue is polled, not the plain
        // start list.
        EngineRig.idleUntil(100, () -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // Clearing drops the scanner's intent from the plain start list too, so the wait below
        // sees only what the scan result starts.
        shadowOf(screen).clearNextStartedActivities();
        // The scanner's result carries the login code under code_info_key.
        shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("code_info_key", code));

        EngineRig.idleUntil(300, () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("nothing started after the scan", next);
        assertEquals(KKMainActivity.class.getName(), next.getComponent().getClassName());
        // The main tabs open with alice, id 1001, as the current user.
        assertEquals(1001, UserModule.getInstance().getCurrUser().getUserId());
    }


    @Test
    public void safeKeyboardTypesThePasswordAndLogsInToTheMainTabs() throws Exception {
        // the corp has passwords typed on the app's own keyboard
        rig.server.store.corpConfig.put("kk_mobile_custom_keyboard", "1");
        assertEquals(0, rig.setServer());
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle(() -> screen.findViewById(R.id.login_userpass) != null);
        View root = screen.getWindow().getDecorView();
        View keyboard = screen.findViewById(R.id.keyboardView);
        // isShown is false while the view or any of its parents is not visible.
        assertFalse("keyboard hidden until the password field is touched", keyboard.isShown());
        ((EditText) screen.findViewById(R.id.login_username)).setText("alice");
        EditText password = (EditText) screen.findViewById(R.id.login_userpass);
        // A touch, not a tap, on the password field brings the keyboard up.
        AppStart.touch(password);
        assertTrue("keyboard shown", keyboard.isShown());
        // alice123: the letters on the lower-case layer, then the digits on the digit layer
        View letters = screen.findViewById(R.id.layer_char_low), digits = screen.findViewById(R.id.layer_digit);
        for (char c : "alice".toCharArray()) AppStart.tap(AppStart.withText(letters, String.valueOf(c)));
        // The 123 key switches to the digit layer and types nothing itself, so five letters and
        // three digits give the eight stars checked below.
        AppStart.tap(AppStart.withText(letters, "123"));
        for (char c : "123".toCharArray()) AppStart.tap(AppStart.withText(digits, String.valueOf(c)));
        // the field shows a star for each key
        assertEquals("********", password.getText().toString());
        // The keyboard's OK key, found by its word, closes it and leaves the password in the
        // field.
        AppStart.tap(AppStart.withText(keyboard, screen.getString(R.string.ok)));
        assertFalse("keyboard closed", keyboard.isShown());

        // The login button is found by its word under the window's root view.
        AppStart.tap(AppStart.withText(root, screen.getString(R.string.ctl_login)));
        EngineRig.idleUntil(300, () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("nothing started after the login", next);
        assertEquals(KKMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1001, UserModule.getInstance().getCurrUser().getUserId());
    }

    @Test
    public void indexServerUserDomainAndSearchScreensShowWordsOnTheirControls() throws Exception {
        Activity index = Robolectric.buildActivity(IndexServerSettingActivity.class).setup().get();
        Activity domain = Robolectric.buildActivity(UserDomainSettingActivity.class).setup().get();
        // a search that finds nothing shows its "no results" line
        Activity search = Robolectric.buildActivity(SearchLocalFileActivity.class,
                new Intent().putExtra("keyWord", "nothing-like-this")).setup().get();
        View noResult = search.findViewById(R.id.no_result);
        // settle waits until the search has finished and its no-result line is visible.
        settle(() -> noResult.getVisibility() == View.VISIBLE);
        for (Activity screen : new Activity[] {index, domain, search}) {
            // By operator precedence the check below covers the no-result line, plus every
            // clickable control except title and plus_icon; each must show non-blank words.
            for (View v : controls(screen.getWindow().getDecorView())) {
                // the title bar's heading and its right-hand slot are filled by the screens that use them
                if (v == noResult || v.hasOnClickListeners() && v.getId() != R.id.title && v.getId() != R.id.plus_icon) {
                    // The resource entry name and screen name in the message point to the empty
                    // control; controls returns only TextViews, so the cast holds.
                    assertTrue(screen.getResources().getResourceEntryName(v.getId()) + " on " + screen.getClass().getSimpleName() + " shows no word",
                            ((TextView) v).getText().toString().trim().length() > 0);
                }
            }
        }
    }

    /** The visible text controls with an id (not fields) under root. */
    private static java.util.List<View> controls(View root) {
        java.util.List<View> out = new java.util.ArrayList<>();
        // An invisible or gone view hides its whole subtree, so nothing under it is collected.
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Only TextViews with an id count: EditTexts are fields, and a view without an id could
        // not be named in the failure message.
        if (root instanceof TextView && !(root instanceof EditText) && root.getId() != View.NO_ID) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Children are walked depth first and their results appended in layout order.
                out.addAll(controls(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void smsCodeBindsTheDeviceToThePhonesUserAndUnbindsIt() throws Exception {
        // rig.setServer returns 0 once the client points at the server.
        assertEquals(0, rig.setServer());
        int device = DeviceManager.getInstance().getDeviceID();
        Activity bind = Robolectric.buildActivity(SmsCheckActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.mobile_num)).setText("13800000001");
        // the get-code button, by the word it shows
        AppStart.tap(AppStart.withText(bind.getWindow().getDecorView(), bind.getString(R.string.m01_l_sms_verifcode_num_hint)));
        // The server records the SMS code before the client shows its toast, so both are waited
        // for; the toast text includes the phone number.
        settle(() -> rig.server.store.account.smsCode("13800000001") != null && toast() != null);
        assertEquals(bind.getString(R.string.m01_str_user_sms_get_check_num_succ, "13800000001"), toast());
        ((EditText) bind.findViewById(R.id.password)).setText(rig.server.store.account.smsCode("13800000001"));
        // The code typed in is the one the server store recorded for the number.
        AppStart.tap(bind.findViewById(R.id.bind));
        // On success, binding closes the screen, and the wait uses that as its end.
        settle(bind::isFinishing);
        assertEquals(bind.getString(R.string.m01_l_sms_check_binding_success), toast());
        assertTrue("device bound to alice", rig.server.store.devices.get(device).users.contains(1001));

        // alice, logged in, unbinds this device
        assertEquals(0, LoginTest.login("alice", "alice123"));
        // The extras unBing 2 and unbindDeviceID open the same screen in unbind mode for this
        // device.
        Intent intent = new Intent(rig.app, SmsCheckActivity.class).putExtra("unBing", 2).putExtra("unbindDeviceID", device);
        Activity unbind = Robolectric.buildActivity(SmsCheckActivity.class, intent).setup().get();
        ((EditText) unbind.findViewById(R.id.mobile_num)).setText("13800000001");
        // In unbind mode the get-code button is tapped by its id, get_num.
        AppStart.tap(unbind.findViewById(R.id.get_num));
        settle(() -> rig.server.store.account.smsCode("13800000001") != null);
        ((EditText) unbind.findViewById(R.id.password)).setText(rig.server.store.account.smsCode("13800000001"));
        AppStart.tap(unbind.findViewById(R.id.bind));
        // The wait ends when the server's device record no longer lists alice.
        settle(() -> !rig.server.store.devices.get(device).users.contains(1001));
        assertEquals(unbind.getString(R.string.m01_l_sms_check_unbinding_success), toast());
        assertTrue("device unbound", !rig.server.store.devices.get(device).users.contains(1001));
    }

    /** alice, logged in, scans code from the main screen (its scan entry, the scanner's result); the screen the result opens. */
    private Activity scanOnMainScreen(String code) throws Exception {
        rig.loginAliceSynced();
        KKMainActivity main = Robolectric.buildActivity(KKMainActivity.class, new Intent().putExtra("shareUrl", (String) null)).setup().get();
        shadowOf(rig.app).grantPermissions(Manifest.permission.CAMERA);
        // scanQR starts the scanner for a result, as the main screen's scan entry does.
        main.scanQR();
        EngineRig.idleUntil(100, () -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).clearNextStartedActivities();
        // The main screen reads the scanned text under code, not under code_info_key as the login
        // screen does.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("code", code));
        // There is no wait here: the result must have started the next screen by the time
        // receiveResult returns.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("the scan result opened nothing", next);
        // The screen class is taken from the intent's component, then built with that intent, set
        // up and returned for the caller's checks.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    @Test
    public void scannedPcCodeConfirmsThePcLogin() throws Exception {
        // The server issues a PC login code and later reports which user authorised it.
        String code = rig.server.store.account.issuePcCode();
        Activity confirm = scanOnMainScreen(code);
        assertTrue(confirm instanceof ScanLoginPCActivity);
        // The hint is the confirm string formatted with the app name.
        assertEquals(confirm.getString(R.string.r_m01_l_confirm, confirm.getString(R.string.m00_app_name)), ((TextView) confirm.findViewById(R.id.msgHint)).getText().toString());
        AppStart.tap(confirm.findViewById(R.id.scanLogin));
        settle(confirm::isFinishing);
        assertTrue("confirm screen closed", confirm.isFinishing());
        // authorisedBy gives the id of the user who confirmed the code, 1001 for alice.
        assertEquals("PC session authorised by alice", 1001, rig.server.store.account.authorisedBy(code));
    }

    @Test
    public void scannedWebCodeConfirmsTheWebLogin() throws Exception {
        String code = rig.server.store.account.issueWebCode();
        Activity confirm = scanOnMainScreen(code);
        // A web code opens ScanLoginActivity, not the PC confirmation screen.
        assertTrue(confirm instanceof ScanLoginActivity);
        AppStart.tap(confirm.findViewById(R.id.login_btn));
        settle(confirm::isFinishing);
        assertTrue("confirm screen closed", confirm.isFinishing());
        assertEquals("web session authorised by alice", 1001, rig.server.store.account.authorisedBy(code));
    }

    /** Bob logged in on his own client (a second Ice client, as in CollectionTest); his user manager and voucher. */
    private KK.LoginResponse bobLogsIn() throws Exception {
        // Bob's Ice client is kept in bobIc so the server's UserManager can be reached through it
        // afterwards.
        bobIc = rig.client();
        // The response carries bob's userID and userVoucher, which go with his query below.
        return EngineRig.login(bobIc, "bob", "bob123");
    }

    /** A row of alice's card clicked: the edit screen it opens, with text entered and saved. */
    private void editFromCard(Activity card, android.view.View row, String text) throws Exception {
        // getNextStartedActivity takes the intent the row started, so each call sees only that
        // row's screen.
        AppStart.tap(row);
        Intent next = shadowOf(card).getNextStartedActivity();
        assertNotNull("the row opened nothing", next);
        assertEquals(PersonEditActivity.class.getName(), next.getComponent().getClassName());
        // The screen is built from the row's own intent; the same person_signature input takes the
        // phone number and the signature.
        Activity screen = Robolectric.buildActivity(PersonEditActivity.class, next).setup().get();
        ((EditText) screen.findViewById(R.id.person_signature)).setText(text);
        // plus_icon in the title bar saves the entry.
        AppStart.tap(screen.findViewById(R.id.plus_icon));
        settle(screen::isFinishing);
        assertEquals(screen.getString(R.string.m05_str_personedit_save_succ), toast());
    }

    @Test
    public void phoneAndSignatureEditedFromTheCardReachBobAndSurviveTheSync() throws Exception {
        rig.loginAliceSynced();
        // The card is opened only after the local contact data version matches the server's
        // organisation version, so it shows synced rows.
        EngineRig.idleUntil(300, () -> com.lorretec.eweixin.portal.contact.ContactDAO.getContactDataVersion() == rig.server.store.orgVersion);
        // the me screen's "My profile" row opens her card
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Activity me = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        AppStart.tap(AppStart.withText(me.getWindow().getDecorView(), me.getString(R.string.ctl_my_profile)));
        // The card is started through the application, so the started intent is read from rig.app
        // and not from the me screen.
        Intent profile = shadowOf(rig.app).getNextStartedActivity();
        assertNotNull("my profile opened nothing", profile);
        assertEquals(PersonDetailActivity.class.getName(), profile.getComponent().getClassName());
        Activity card = Robolectric.buildActivity(PersonDetailActivity.class, profile).setup().get();
        ViewGroup phones = (ViewGroup) card.findViewById(R.id.phonell);
        // The first child of phonell is the first phone row.
        editFromCard(card, phones.getChildAt(0), "13900000009");
        View root = card.getWindow().getDecorView();
        editFromCard(card, AppStart.withText(root, "Signature"), "Ship it");
        // the card's other rows, tapped by their words as a finger does
        AppStart.tap(AppStart.withText(root, "QR code"));
        Intent next = shadowOf(card).getNextStartedActivity();
        assertNotNull("the QR code row opened nothing", next);
        assertEquals(ShowQRActivity.class.getName(), next.getComponent().getClassName());
        AppStart.tap(AppStart.withText(root, "Email"));
        next = shadowOf(card).getNextStartedActivity();
        assertNotNull("the email row opened nothing", next);
        // The Email row is checked by its str extra, EditEmail, not by a target class.
        assertEquals("EditEmail", next.getStringExtra("str"));

        KK.LoginResponse bob = bobLogsIn();
        KK.QueryUserInfoResponse6Holder info = new KK.QueryUserInfoResponse6Holder();
        // Bob asks the server for user 1001 with flag AllInfo; the answer's detail list holds the
        // phone and its summary list the signature.
        KK.UserManagerPrxHelper.uncheckedCast(bobIc.stringToProxy("KK.UserManager.ID")).queryUserInfo6(
                new KK.QueryUserInfoRequest(0, bob.userID, bob.userVoucher, new int[]{1001}, KK.EUserInfoFlag.AllInfo), info);
        assertEquals("13900000009", info.value.detailList[0].phone);
        assertEquals("Ship it", info.value.summaryList[0].signature);

        // the next organisation sync, then the card again
        EngineRig.offMain(() -> {
            // syncContactData runs off the main thread through offMain; the lambda returns null
            // only because it must return a value.
            com.lorretec.eweixin.portal.contact.ContactNetAccess.getInstance().syncContactData(rig.app);
            return null;
        });
        // Built without an intent, the card shows the current user, alice, from the synced data.
        card = Robolectric.buildActivity(PersonDetailActivity.class).setup().get();
        phones = (ViewGroup) card.findViewById(R.id.phonell);
        // Spaces are removed because the cell may group the digits of the number.
        assertEquals("13900000009", ((TextView) phones.getChildAt(0).findViewById(R.id.cell_phone)).getText().toString().replace(" ", ""));
        assertEquals("Ship it", ((TextView) card.findViewById(R.id.person_signature)).getText().toString());
    }

    /** DeviceAuthorization: the code's validity, given in seconds, is told in minutes. */
    @Test
    public void authorisationTipSaysMinutes() throws Exception {
        // Same setup as the activation-code test; the tip appears in a popup window once the code
        // is sent.
        rig.server.store.corpConfig.put("kk_config_device_auth_style", "YH");
        assertEquals(0, CommunicatorManager.getInstance().setServerAddress("127.0.0.1", String.valueOf(rig.server.store.sslPort)));
        Activity screen = Robolectric.buildActivity(DeviceAuthorization.class).setup().get();
        ((EditText) screen.findViewById(R.id.authorization_account)).setText("alice");
        AppStart.tap(screen.findViewById(R.id.get_check_code));
        EngineRig.idleUntil(200, () -> shadowOf(rig.app).getLatestPopupWindow() != null);
        TextView tip = (TextView) shadowOf(rig.app).getLatestPopupWindow().getContentView().findViewById(R.id.content);
        // The tip must end with the validity in minutes, e.g. 600 seconds of validity told as 10
        // minutes.
        assertTrue(tip.getText().toString(), tip.getText().toString().endsWith("valid for 10 minutes."));
    }

    @Test
    public void unknownAccountAtDeviceAuthorisationGetsItsTip() throws Exception {
        rig.server.store.corpConfig.put("kk_config_device_auth_style", "YH");
        assertEquals(0, CommunicatorManager.getInstance().setServerAddress("127.0.0.1", String.valueOf(rig.server.store.sslPort)));
        Activity screen = Robolectric.buildActivity(DeviceAuthorization.class).setup().get();
        ((EditText) screen.findViewById(R.id.authorization_account)).setText("nobody");
        // nobody has no account on the server, so the code request fails.
        AppStart.tap(screen.findViewById(R.id.get_check_code));
        EngineRig.idleUntil(100, () -> toast() != null);
        // The toast is the no-such-staff text followed by the server's error code in square
        // brackets.
        assertEquals(screen.getString(R.string.m01_str_authorization_error_staffno_noexist) + "[307]", toast());
        // After the failure the get-code button must be enabled again so the user can retry.
        assertTrue("get-code button free again", screen.findViewById(R.id.get_check_code).isEnabled());
    }

    @Test
    public void savedLanguageReachesTheServer() throws Exception {
        rig.loginAlice();
        Activity screen = Robolectric.buildActivity(MySettingLanguage.class).setup().get();
        // china_layout picks Chinese and plus_icon saves it, which brings up the restart prompt.
        AppStart.tap(screen.findViewById(R.id.china_layout));
        AppStart.tap(screen.findViewById(R.id.plus_icon));
        // the restart prompt's "sure"; on success the screen restarts the app (System.exit, caught here)
        System.setSecurityManager(new SecurityManager() {
            // The security manager allows every permission and turns only System.exit into a
            // SecurityException, so the restart ends the tap instead of the JVM.
            @Override public void checkPermission(java.security.Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        boolean exited = false;
        try {
            AppStart.tap(shadowOf(rig.app).getLatestPopupWindow().getContentView().findViewById(R.id.sure));
            // Idling the looper runs the save and the restart, which is where the exit is thrown.
            shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException e) {
            // The exception may arrive wrapped by the looper, so its cause is checked too.
            exited = e instanceof SecurityException || e.getCause() instanceof SecurityException;
        } finally {
            // Removed in finally so the exit check does not stay in force for later tests.
            System.setSecurityManager(null);
        }
        // The toast, the success text and the server language are read first. English is then
        // restored, and only after that do the asserts run, so a failure still leaves the language
        // later tests expect.
        String tip = toast(), succeeded = screen.getString(R.string.m05_str_mysettinglanguage_set_succ);
        int serverLang = rig.server.store.devices.get(DeviceManager.getInstance().getDeviceID()).lang;
        // back to English for the tests after this one (the manager outlives the test's application)
        LanguageManager.getInstance().setCurrLanguage(LanguageManager.Language.en);
        assertEquals(succeeded, tip);
        assertTrue("app restarted", exited);
        assertEquals("zh_cn on the server", 1, serverLang);
    }

    @Test
    public void myDepartmentsForAWebApp() throws Exception {
        rig.loginAliceSynced();
        // Waits until the department sync has finished, so the departments are known before the
        // plugin is asked.
        EngineRig.idleUntil(200, () -> ContactModule.getInstance().syncDeptFinish);
        // a web app asks contactor.getUserDepartments; the engine side answers it (ContactorsPlugin.doAIDLMethod)
        final AtomicReference<String> answer = new AtomicReference<String>();
        // The anonymous subclass captures both answer paths in answer instead of sending them over
        // AIDL.
        ContactorsPlugin plugin = new ContactorsPlugin() {
            @Override public void sendAIDLResult(String callbackID, PluginResult result) { answer.set(result.toString()); }
            @Override public void sendAIDLError(String callbackID, int code, String msg) { answer.set("error " + code + " " + msg); }
        };
        Map<String, String> params = new HashMap<String, String>();
        // queryKeys lists user ids separated by commas.
        params.put("queryKeys", "1001,1003");
        EngineRig.offMain(() -> {
            try {
                // Runs off the main thread; a RuntimeException is kept as text so the assert below
                // shows it.
                plugin.doAIDLMethod(rig.app, "app", "app_1", "getUserDepartments", params);
            } catch (RuntimeException e) {
                answer.set(e.toString());
            }
            return null;
        });
        // Backslashes are stripped because the nested JSON in the result text is escaped; the
        // expected fragments use unquoted keys, as the result prints them.
        String result = answer.get().replace("\\", "");
        // Each user appears with belong and a departments list, e.g. 1001 in Engineering,
        // department 11.
        assertTrue(result, result.contains("{id:1001,belong:11,departments:[{id:11,name:\"Engineering\"}]}"));
        assertTrue(result, result.contains("{id:1003,belong:12,departments:[{id:12,name:\"Sales\"}]}"));
    }

    @Test
    public void visitorLinkShowsItsText() throws Exception {
        // the corp offers a guest account with its page
        rig.server.store.corpConfig.put("kk_config_guest_account", "guest");
        rig.server.store.corpConfig.put("kk_config_guest_h5_page", "http://127.0.0.1/guest");
        assertEquals(0, rig.setServer());
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Waits until the visitor link exists and is shown, since the login view comes up only
        // after the device check.
        settle(() -> screen.findViewById(R.id.login_visitor) != null && screen.findViewById(R.id.login_visitor).isShown());
        TextView link = (TextView) screen.findViewById(R.id.login_visitor);
        assertTrue("link shown", link.isShown());
        assertEquals("Visitor login", link.getText().toString());
    }
}
