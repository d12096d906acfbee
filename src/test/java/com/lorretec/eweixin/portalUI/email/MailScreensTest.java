package com.lorretec.eweixin.portalUI.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.eweixin.portal.email.EmailModule;
import com.lorretec.eweixin.portal.featurePlugin.FeaturePlugin;
import com.lorretec.eweixin.portal.featurePlugin.FeaturePluginManager;
import com.lorretec.eweixin.portalUI.AppStart;
import com.lorretec.eweixin.portalUI.featurePlugin.FeaturePluginListActivity;
import com.se.kkplus.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mail assistant as a feature plugin, and the mail compose screen's address lines. */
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
        assertNotNull("the mail assistant plugin", mail);
        assertEquals(EmailListActivity.class.getName(), mail.mainActivity);
        assertEquals(ConfigActivity.class.getName(), mail.configActivity);

        FeaturePluginListActivity list = Robolectric.buildActivity(FeaturePluginListActivity.class).setup().get();
        ListView plugins = (ListView) list.findViewById(R.id.listview_feature_plugin);
        assertEquals(1, plugins.getAdapter().getCount());
        TextView name = (TextView) plugins.getAdapter().getView(0, null, plugins).findViewById(R.id.tv_plugin_name);
        assertEquals(mail.displayName, name.getText().toString());

        // the address areas are built once the recipient line is laid out; each input box goes on its own line
        EmailWriteActivity write = Robolectric.buildActivity(EmailWriteActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(write.findViewById(R.id.ll_rec), write.findViewById(R.id.et_rec).getParent().getParent());
        assertSame(write.findViewById(R.id.ll_cc), write.findViewById(R.id.et_cc).getParent().getParent());
    }
}
