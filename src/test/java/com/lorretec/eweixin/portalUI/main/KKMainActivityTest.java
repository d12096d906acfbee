package com.lorretec.eweixin.portalUI.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.common.util.UiUtil;
import com.lorretec.eweixin.commonUI.EntranceActivity;
import com.lorretec.eweixin.commonUI.NetStateTips;
import com.lorretec.eweixin.portal.adviertisement.AdInfo;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.notification.NotificationModule;
import com.lorretec.eweixin.portalUI.AppStart;
import com.lorretec.eweixin.portalUI.ad.AdView;
import com.lorretec.eweixin.portalUI.ad.MyViewPager;
import com.lorretec.eweixin.portalUI.funcplugin.contact.ContactFragment;
import com.lorretec.eweixin.portalUI.funcplugin.discover.DiscoverFragment;
import com.lorretec.eweixin.portalUI.funcplugin.h5page.H5PageFragment;
import com.lorretec.eweixin.portalUI.funcplugin.my.MineTabFragment;
import com.se.kkplus.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import KK.CorpConfig;
import KK.EState;

/** The home screen builds its bottom tabs from the server's function-plugin config; a tap on a tab shows its page. */
@RunWith(RobolectricTestRunner.class)
public class KKMainActivityTest {

    @After
    public void logout() {
        AppStart.logout(RuntimeEnvironment.getApplication());
    }

    @Test
    public void showsTheTabsTheFunctionPluginConfigGives() throws Exception {
        AppStart.login();
        // as the corp-config sync stores it; a native page the client does not know is left out
        String tabs = "{\"modules\":["
                + "{\"moduleCode\":\"tab_mobile_discover\",\"label\":{\"zh_CN\":\"发现\",\"en\":\"Discover\"}},"
                + "{\"moduleCode\":\"tab_mobile_unknown\",\"label\":{\"zh_CN\":\"未知\"}},"
                + "{\"moduleCode\":\"news\",\"type\":2,\"moduleUrl\":\"http://127.0.0.1/news\",\"label\":{\"zh_CN\":\"新闻\"}},"
                + "{\"moduleCode\":\"tab_mobile_my\",\"type\":1,\"label\":{\"zh_CN\":\"我的\"}}]}";
        ConfigManager.getInstance().saveCorpConfig(new CorpConfig[]{new CorpConfig("kk_tabs_4_mobile", tabs, EState.Valid, 0)});

        KKMainActivity main = Robolectric.buildActivity(KKMainActivity.class, new Intent().putExtra("shareUrl", (String) null)).setup().get();

        LinearLayout bar = (LinearLayout) main.findViewById(R.id.tab_container);
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            View tab = bar.getChildAt(i);
            TextView label = (TextView) tab.findViewById(UiUtil.getInstance().spliceViewId(R.id.tab_name, i));
            shown.add(tab.getTag() + ":" + label.getText());
            // no unread count or mark yet: the tab's badges are not shown
            assertTrue(!tab.findViewById(R.id.msg_icon).isShown() && !tab.findViewById(R.id.msg_redpoint_icon).isShown());
        }
        // labels in the current language (en here), the zh_CN label where that one is empty
        assertEquals("[tab_mobile_discover:Discover, tab_mobile_h5page_news:新闻, tab_mobile_my:我的]", shown.toString());
        assertEquals(View.VISIBLE, bar.getVisibility());
        // the first tab's page is the one shown
        assertTrue(main.getFragmentManager().findFragmentById(R.id.container) instanceof DiscoverFragment);

        // a finger on each tab's word shows that tab's page in the screen above the bar
        String[] words = {"新闻", "我的", "Discover"};
        Class<?>[] pages = {H5PageFragment.class, MineTabFragment.class, DiscoverFragment.class};
        for (int i = 0; i < words.length; i++) {
            assertTrue(words[i], AppStart.tap(AppStart.withText(bar, words[i])));
            shadowOf(Looper.getMainLooper()).idle();
            Fragment page = null;
            for (Fragment f : main.getFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    assertEquals("one page at a time", null, page);
                    page = f;
                }
            }
            assertEquals(pages[i], page.getClass());
            assertTrue(words[i] + " page has no room", page.getView().isShown() && page.getView().getHeight() > 0);
        }
    }

    /** A tapped offline push whose params hold a number (the session to open) goes on to the launcher. */
    @Test
    public void aTappedPushWithANumberInItsParamsGoesOnToTheLauncher() throws Exception {
        AppStart.login();
        Intent tapped = new Intent().putExtra("data", "{\"action\":\"openSession\",\"params\":{\"sessionID\":7302}}");
        OfflinePushActionActivity push = Robolectric.buildActivity(OfflinePushActionActivity.class, tapped).setup().get();
        assertEquals(EntranceActivity.class.getName(), shadowOf(push).getNextStartedActivity().getComponent().getClassName());
        assertTrue(push.isFinishing());
    }

    /** A touch on the notification of a service's chat whose service this phone has not stored yet: the home screen stays, no chat opens. */
    @Test
    public void notificationOfAServiceNotStoredLeavesTheHomeScreen() throws Exception {
        AppStart.login();
        ChatSession session = ChatModule.getInstance().startChatSession(EMessageSessionType.Service, 3999, "Old News", false);
        KKMainActivity main = Robolectric.buildActivity(KKMainActivity.class, new Intent().putExtra("shareUrl", (String) null)).setup().get();

        NotificationModule.getInstance().notifyTouchByUser(session.localSessionId);
        shadowOf(Looper.getMainLooper()).idle();

        // the touch brings the app to the front; no chat opens over the home screen
        assertEquals(EntranceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The contact tab shown, the user's own icon changes before their own record is in the contacts: the tab stays. */
    @Test
    public void ownIconChangeBeforeOwnRecordKeepsTheContactTab() throws Exception {
        AppStart.login();
        String tabs = "{\"modules\":[{\"moduleCode\":\"tab_mobile_ent_contacts\",\"label\":{\"en\":\"Contacts\"}}]}";
        ConfigManager.getInstance().saveCorpConfig(new CorpConfig[]{new CorpConfig("kk_tabs_4_mobile", tabs, EState.Valid, 0)});
        KKMainActivity main = Robolectric.buildActivity(KKMainActivity.class, new Intent().putExtra("shareUrl", (String) null)).setup().get();
        BroadcastSender.getInstance().sendContactorIconChangeBC(AppStart.ME);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getFragmentManager().findFragmentById(R.id.container) instanceof ContactFragment);
    }

    /** The system refuses the no-network banner's window once (no overlay permission): no crash, and the next call shows it. */
    @Test
    public void aRefusedBannerWindowIsTriedAgain() throws Exception {
        AppStart.login();
        WindowManager real = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> added = new ArrayList<View>();
        WindowManager once = (WindowManager) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{WindowManager.class}, (p, m, a) -> {
            if (m.getName().equals("addView") && added.add((View) a[0]) && added.size() == 1) {
                throw new WindowManager.BadTokenException("permission denied for window type 2038");
            }
            return m.invoke(real, a);
        });
        NetStateTips tips = new NetStateTips(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            public Context getApplicationContext() { return this; }
            public Object getSystemService(String name) { return WINDOW_SERVICE.equals(name) ? once : super.getSystemService(name); }
        });
        tips.executeShowTask("No network");
        tips.executeShowTask("No network");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, added.size());
        assertTrue(added.get(1).isAttachedToWindow());
        tips.cancelPopupWindow();
    }

    /** The workspace's ads turn by themselves while their screen is shown, and stop when it closes. */
    @Test
    public void adsStopTurningWhenTheirScreenCloses() throws Exception {
        AppStart.login();
        ConfigManager.getInstance().saveCorpConfig(new CorpConfig[]{new CorpConfig("kk_config_workspace_ad_interval", "1", EState.Valid, 0)});
        ArrayList<AdInfo> ads = AppStart.twoAds();
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        FrameLayout root = new FrameLayout(screen.get());
        MyViewPager pager = new MyViewPager(screen.get());
        LinearLayout dots = new LinearLayout(screen.get());
        root.addView(pager);
        root.addView(dots);
        screen.get().setContentView(root);
        new AdView(screen.get(), dots, pager, false).runAd(ads);
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        int shown = pager.getCurrentItem();
        assertTrue("turned from the first ad", shown > 300);
        screen.pause().stop().destroy();
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no more turns", shown, pager.getCurrentItem());
    }
}
