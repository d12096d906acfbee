/*
 * Builds screens at phone size and checks that their rows, input hints and storage lines show
 * their words and icons with a positive width and height. setUp releases the user database and
 * deletes the user's directory before logging in, so each test starts from an empty local store.
 * tearDown destroys the second client's communicator, if a test made one, before it stops the rig.
 * tab saves a config with one bottom tab before it builds the main activity, so it must run after
 * login and before any view of that page is read.
 */
package com.lorretec.eweixin.portalUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.EngineRig;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.eweixin.portalUI.login.SmsCheckActivity;
import com.lorretec.eweixin.portalUI.main.KKMainActivity;
import com.lorretec.eweixin.portalUI.setting.MySettingCommon;
import com.lorretec.eweixin.portalUI.setting.StorageManageActivity;
import com.lorretec.eweixin.portalUI.setting.switchaccount.AddAccountActivity;
import com.se.kkplus.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import KK.CorpConfig;
import KK.EState;

/** Screens at phone size (360x640 dp) say what each row, field and size is, alice logged in to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ScreenWordsTest {
    /**
     * Made new in every setUp and stopped in tearDown; tests use it both for the logged-in session
     * and to make extra clients.
     */
    private EngineRig rig;
    /**
     * Set only by the test that needs a second client and null otherwise, which is why tearDown
     * checks it before destroying it.
     */
    private Ice.Communicator bob;

    @Before
    public void setUp() throws Exception {
        // assumeTrue marks every test as skipped, not failed, when the running application is not
        // an EasyMIApplication, and the rest of setUp is then not run.
        assumeTrue("application not named in the manifest", RuntimeEnvironment.getApplication() instanceof EasyMIApplication);
        // The database is released before the directory under DBDIR plus 1001 is deleted, so the
        // next login starts from an empty store and not from files an earlier test left.
        com.lorretec.easymi.DBManager.getInstance().releaseUserDB();   // as GroupServerTest: a new server, a new device
        deleteTree(new File(com.lorretec.easymi.portal.Constants.DBDIR + 1001));
        rig = new EngineRig();
        rig.loginAliceSynced();
    }

    @After
    public void tearDown() throws Exception {
        // The second communicator is destroyed before the rig stops.
        if (bob != null) bob.destroy();
        rig.stop();
    }

    /**
     * Removes a tree depth first, because File.delete fails on a directory that still has
     * children; listFiles gives null for a plain file or a missing path, which ends the recursion,
     * and delete's result is ignored, so a missing directory is no error.
     */
    private static void deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) deleteTree(c);
        f.delete();
    }

    /** The main screen with this one bottom tab; its page's view. */
    private static View tab(String moduleCode) {
        // The module code is pasted into the JSON unescaped, so it must not contain quotes; T is
        // the only label given.
        String tabs = "{\"modules\":[{\"moduleCode\":\"" + moduleCode + "\",\"label\":{\"zh_CN\":\"T\"}}]}";
        // Saved under kk_tabs_4_mobile with the Valid state before the activity is built, so the
        // main screen comes up with only this tab.
        ConfigManager.getInstance().saveCorpConfig(new CorpConfig[]{new CorpConfig("kk_tabs_4_mobile", tabs, EState.Valid, 0)});
        // setup runs create, start, resume and visible, so the fragment's views are attached and
        // laid out before the page is returned.
        KKMainActivity main = Robolectric.buildActivity(KKMainActivity.class, new Intent().putExtra("shareUrl", (String) null)).setup().get();
        // If no fragment is held in R.id.container, findFragmentById returns null and the getView
        // call throws.
        return main.getFragmentManager().findFragmentById(R.id.container).getView();
    }

    private static void shownWithWidth(String what, View v) {
        // isShown needs the view and every ancestor to be visible and attached; a null view fails
        // here with the label instead of throwing.
        assertTrue(what + " shown with a width", v != null && v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
    }

    @Test
    public void contactsTabKeepsTheGroupsWordWhileAJoinRequestWaits() throws Exception {
        // alice's own group, which needs approval (CreateGroupActivity); bob asks to join it
        int gid = EngineRig.aliceCreatesGatedGroup();
        // A second client logs in as user 1002; its join request must return retCode 0 before the
        // UI is checked, so a missing dot is not blamed on the screen.
        bob = rig.client();
        KK.LoginResponse login = EngineRig.login(bob, "bob", "bob123");
        KK.ApplyJoinGroupResponseHolder applied = new KK.ApplyJoinGroupResponseHolder();
        KK.GroupMessagePrxHelper.uncheckedCast(bob.stringToProxy("KK.GroupMessage.ID")).applyJoinGroup(
                new KK.ApplyJoinGroupRequest(0, 1002, login.userVoucher, gid, "hi", null), applied);
        assertEquals(0, applied.value.retCode);

        // The contacts page is built only after the request is in, so the page starts with one
        // request waiting.
        View page = tab("tab_mobile_ent_contacts");
        ListView list = (ListView) page.findViewById(R.id.contactor_list);
        TextView groups = AppStart.rowWithText(list, "Groups");
        // Climbs from the text view to the list's direct child, the whole row, because the dot and
        // the icon are looked up from the row and not from the text view.
        View row = groups;
        while (row.getParent() != list) row = (View) row.getParent();
        View dot = row.findViewById(R.id.red_point_icon);
        EngineRig.idleUntil(200, dot::isShown);
        // Repeats the condition that was waited for, so a dot that never shows fails with this
        // message.
        assertTrue("the request's dot on the Groups row", dot.isShown());
        assertFalse("no loading strip", page.findViewById(R.id.loading_frame).isShown());
        shownWithWidth("the Groups word", groups);
        shownWithWidth("the Groups icon", row.findViewById(R.id.icon));
    }

    @Test
    public void discoverRowsShowTheAppNames() throws Exception {
        // The tab is built only once the DISCOVER place holds two favourite apps, so the list is
        // built from both apps and not from an empty set.
        EngineRig.idleUntil(200, () -> com.lorretec.easymi.portal.app.AppModule.getInstance()
                .getUserFavoriteAppsByPlace(com.lorretec.easymi.portal.app.App.APP_PLACE.DISCOVER).size() == 2);
        ListView list = (ListView) tab("tab_mobile_discover").findViewById(R.id.app_list);
        for (String name : new String[]{"News", "Notes"}) {
            shownWithWidth(name, AppStart.rowWithText(list, name));
        }
    }

    @Test
    public void smsBindAddAccountAndStorageSayWhatEachFieldAndSizeIs() throws Exception {
        // MySettingDeviceInfo's unbind of another device, where the server asks for the SMS check
        Activity sms = Robolectric.buildActivity(SmsCheckActivity.class,
                new Intent().putExtra("unBing", 2).putExtra("unbindDeviceID", 7)).setup().get();
        // SwitchAccountActivity's "Add"
        Activity add = Robolectric.buildActivity(AddAccountActivity.class).setup().get();
        // Each entry holds an activity, a field id and the hint that field must show; the hint
        // also labels a failed size check.
        Object[][] fields = {{sms, R.id.mobile_num, "Mobile number"}, {sms, R.id.password, "Verification code"},
                {add, R.id.login_username, "User name"}, {add, R.id.login_userpass, "Password"}};
        for (Object[] f : fields) {
            EditText field = (EditText) ((Activity) f[0]).findViewById((Integer) f[1]);
            shownWithWidth((String) f[2], field);
            // String.valueOf turns a null hint into the text null, so a missing hint fails the
            // equality instead of throwing.
            assertEquals(f[2], String.valueOf(field.getHint()));
        }

        // General settings' "Clear space"
        Activity common = Robolectric.buildActivity(MySettingCommon.class).setup().get();
        // The tap only records the intent; getNextStartedActivity takes it, and
        // StorageManageActivity is built from it so the screen gets the extras the settings screen
        // set.
        AppStart.tap(AppStart.withText(common.getWindow().getDecorView(), "Clear space"));
        Activity storage = Robolectric.buildActivity(StorageManageActivity.class, shadowOf(common).getNextStartedActivity()).setup().get();
        // The wait is on line4, the last of the four lines.
        EngineRig.idleUntil(100, () -> storage.findViewById(R.id.line4).isShown());
        // Lines and words are paired by index: line1 with Pictures through line4 with Videos.
        int[] lines = {R.id.line1, R.id.line2, R.id.line3, R.id.line4};
        String[] words = {"Pictures", "Voice", "Files", "Videos"};
        for (int i = 0; i < lines.length; i++) {
            View line = storage.findViewById(lines[i]);
            shownWithWidth(words[i], AppStart.withText(line, words[i]));
            // The icon is taken as the line's first child, so each line must be a ViewGroup with
            // its icon first.
            shownWithWidth(words[i] + " icon", ((android.view.ViewGroup) line).getChildAt(0));
        }
    }
}
