/*
 * Robolectric tests for the mail assistant screens. Each test logs in through AppStart.login,
 * which returns the Application, and the first two tests also start EmailModule. The tests follow
 * navigation by building each next activity from the intent the previous screen started, read with
 * shadowOf(...).getNextStartedActivity(). Popup menus are reached through the application shadow's
 * latest popup window. The tests cover the plugin list and the compose screen's address lines and
 * attachment menu. They also check that a saved signature is kept and appended to a new mail, and
 * that a stored mail opens on its detail screen before the contact sync.
 */
package com.lorretec.eweixin.portalUI.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.eweixin.portal.email.Attachment;
import com.lorretec.eweixin.portal.email.Email;
import com.lorretec.eweixin.portal.email.EmailDAO;
import com.lorretec.eweixin.portal.email.EmailModule;
import com.lorretec.eweixin.portal.featurePlugin.FeaturePlugin;
import com.lorretec.eweixin.portal.featurePlugin.FeaturePluginManager;
import com.lorretec.eweixin.portalUI.AppStart;
import com.lorretec.eweixin.portalUI.featurePlugin.FeaturePluginListActivity;
import com.lorretec.eweixin.portalUI.file.FileBrowserActivity;
import com.se.kkplus.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/** The mail assistant as a feature plugin, the mail compose screen's address lines and attachment menu, the signature setting. */
@RunWith(RobolectricTestRunner.class)
public class MailScreensTest {

    @After
    public void logout() {
        AppStart.logout(RuntimeEnvironment.getApplication());
    }

    @Test
    public void mailAssistantListedAndComposeScreenBuildsItsAddressLines() throws Exception {
        android.app.Application app = AppStart.login();
        // what the portal does once the login's refresh ends (EWeixinAdditionInitor.onRefreshEnd)
        EmailModule.getInstance().start(app);
        FeaturePlugin mail = FeaturePluginManager.getInstance().getFeaturePlugin("emailAssit");
        // A null result means no plugin is registered under the code "emailAssit". The signature
        // test passes the same code as the "plugin_code" extra.
        assertNotNull("the mail assistant plugin", mail);
        assertEquals(EmailListActivity.class.getName(), mail.mainActivity);
        assertEquals(ConfigActivity.class.getName(), mail.configActivity);

        FeaturePluginListActivity list = Robolectric.buildActivity(FeaturePluginListActivity.class).setup().get();
        ListView plugins = (ListView) list.findViewById(R.id.listview_feature_plugin);
        // Exactly one row is expected, so the mail assistant must be the only plugin listed after
        // this login.
        assertEquals(1, plugins.getAdapter().getCount());
        TextView name = (TextView) AppStart.shownRow(plugins, 0).findViewById(R.id.tv_plugin_name);
        // Checks that the name was laid out with a non-zero size and is shown, not just set on a
        // hidden view. The row itself comes from AppStart.shownRow for position 0.
        assertTrue("plugin name shown", name.isShown() && name.getWidth() > 0 && name.getHeight() > 0);
        assertEquals(mail.displayName, name.getText().toString());

        // the address areas are built once the recipient line is laid out; each input box goes on its own line
        EmailWriteActivity write = Robolectric.buildActivity(EmailWriteActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Compares the input's grandparent with the area: each input box sits in its own line
        // container, and that container sits inside ll_rec or ll_cc.
        assertSame(write.findViewById(R.id.ll_rec), write.findViewById(R.id.et_rec).getParent().getParent());
        assertSame(write.findViewById(R.id.ll_cc), write.findViewById(R.id.et_cc).getParent().getParent());

        // the attachment row opens its menu (RightTopPopwindow): tapping its entries opens the file browser and the gallery
        assertTrue(AppStart.tap(AppStart.withText(write.getWindow().getDecorView(), write.getString(R.string.ctl_attachments))));
        // Reads the latest popup window each time, so the menu searched is the one opened by the
        // tap just before. The entry is found by its label text.
        assertTrue(AppStart.tap(AppStart.withText(shadowOf(app).getLatestPopupWindow().getContentView(), "从文件中选择")));
        // getNextStartedActivity removes the intent it returns, so each later call yields the next
        // started activity. That is why each menu entry's check sees its own intent.
        Intent browse = shadowOf(write).getNextStartedActivity();
        assertEquals(FileBrowserActivity.class.getName(), browse.getComponent().getClassName());
        // the file the browser gives back is listed as an attachment once its size is confirmed
        java.io.File picked = new java.io.File(app.getFilesDir(), "notes.txt");
        // Writes 3000 zero bytes so the chosen file has a real, non-zero size for the confirmation
        // step.
        java.nio.file.Files.write(picked.toPath(), new byte[3000]);
        // Hands the browser's result back as RESULT_OK with the chosen path. The screen then asks
        // for confirmation in a popup, and the file name only appears in ll_attachment_list after
        // that popup's btn_sure is tapped.
        shadowOf(write).receiveResult(browse, android.app.Activity.RESULT_OK, new Intent().putExtra(FileBrowserActivity.EXTRA_CHOOSE_FILE_PATH, picked.getPath()));
        assertTrue(AppStart.tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_sure)));
        assertNotNull(AppStart.withText(write.findViewById(R.id.ll_attachment_list), "notes.txt"));
        assertTrue(AppStart.tap(AppStart.withText(write.getWindow().getDecorView(), write.getString(R.string.ctl_attachments))));
        assertTrue(AppStart.tap(AppStart.withText(shadowOf(app).getLatestPopupWindow().getContentView(), "从相册中选择")));
        // The gallery entry starts a content picker with ACTION_GET_CONTENT, not a specific
        // activity.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(write).getNextStartedActivity().getAction());
        // its camera entry starts the camera with the provider's content URI for the photo's file
        assertTrue(AppStart.tap(AppStart.withText(write.getWindow().getDecorView(), write.getString(R.string.ctl_attachments))));
        assertTrue(AppStart.tap(AppStart.withText(shadowOf(app).getLatestPopupWindow().getContentView(), "拍照")));
        Intent camera = shadowOf(write).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        android.net.Uri photo = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The photo's file name is made of digits plus ".jpg" and differs between runs, so that
        // tail is stripped. Only the provider authority and the directory path are compared.
        assertEquals("content://com.se.kkplus.fileProvider/sdcard/dcim/", photo.toString().replaceAll("[0-9]+\\.jpg$", ""));
    }

    @Test
    public void signatureSavedShownAgainAndUsedInANewMail() throws Exception {
        android.app.Application app = AppStart.login();
        EmailModule.getInstance().start(app);
        // the mail list's settings (ConfigActivity), its signature line; EmailSignatureConfigActivity keeps what is typed when it is left
        EmailListActivity list = Robolectric.buildActivity(EmailListActivity.class, new Intent().putExtra("plugin_code", "emailAssit")).setup().get();
        // The plus icon starts the settings screen. The intent it started is used to build
        // ConfigActivity on the next line.
        AppStart.tap(list.findViewById(R.id.plus_icon));
        ConfigActivity settings = Robolectric.buildActivity(ConfigActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertTrue(AppStart.tap(AppStart.withText(settings.getWindow().getDecorView(), settings.getString(R.string.ctl_mail_signature))));
        ActivityController<EmailSignatureConfigActivity> config = Robolectric.buildActivity(EmailSignatureConfigActivity.class, shadowOf(settings).getNextStartedActivity()).setup();
        ((EditText) config.get().findViewById(R.id.signature_text)).setText("Alice Liu, Sales");
        AppStart.tap(config.get().findViewById(R.id.back));
        // Tapping back only finishes the activity, and the controller still has to drive pause,
        // stop and destroy. This lets whatever the screen does on leaving run before the signature
        // is read back by a fresh instance.
        config.pause().stop().destroy();

        assertTrue(AppStart.tap(AppStart.withText(settings.getWindow().getDecorView(), settings.getString(R.string.ctl_mail_signature))));
        EmailSignatureConfigActivity again = Robolectric.buildActivity(EmailSignatureConfigActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // A second, new EmailSignatureConfigActivity shows the typed text, so the text was stored
        // and not only held in the first instance.
        assertEquals("Alice Liu, Sales", ((EditText) again.findViewById(R.id.signature_text)).getText().toString());
        // The new mail is started from the mail list screen, not from settings.
        assertTrue(AppStart.tap(AppStart.withText(list.getWindow().getDecorView(), list.getString(R.string.ctl_write_mail))));
        EmailWriteActivity write = Robolectric.buildActivity(EmailWriteActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        String body = ((EditText) write.findViewById(R.id.et_content)).getText().toString();
        // The body must end with a newline followed by the signature, so the signature is placed
        // on its own line after any text before it. On failure the whole body is shown.
        assertTrue(body, body.endsWith("\nAlice Liu, Sales"));
    }

    /** A mail fetched before the contact sync stored the user's own entry opens on its detail screen. */
    @Test
    public void mailOpensBeforeTheUsersOwnEntryIsSynced() throws Exception {
        AppStart.login();
        // as the mail module stores a fetched mail
        Email mail = new Email();
        mail.uid = "m1";
        mail.from = "bob@demo.example";
        mail.subject = "Plan";
        mail.sendTime = "2026-12-14 09:00";
        mail.status = Email.Status.UNREAD;
        // Recipient, CC and attachment lists are set to empty lists rather than left unset before
        // the mail is stored.
        mail.setRecList(new ArrayList<String>());
        mail.setCCList(new ArrayList<String>());
        mail.setAttachmentList(new ArrayList<Attachment>());
        // Stores the mail directly through EmailDAO. No contact sync has run, so the user's own
        // contact entry is absent.
        EmailDAO.addEmail(mail);

        // The detail screen is opened by uid alone and must look up the mail stored as "m1".
        EmailDetailActivity detail = Robolectric.buildActivity(EmailDetailActivity.class,
                new Intent().putExtra(EmailDetailActivity.EXTRA_MAIL_UID, "m1")).setup().get();
        // The subject appearing shows the mail was loaded and displayed even though the user's own
        // entry is missing.
        assertEquals("Plan", ((TextView) detail.findViewById(R.id.tv_subject)).getText().toString());
    }
}
