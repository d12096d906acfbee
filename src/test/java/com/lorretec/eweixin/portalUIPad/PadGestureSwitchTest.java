/*
 * Checks the pad password-lock switch against the stored gesture. setUp repeats the start-up
 * initialisation the settings code needs and gives it a bare Activity to live in. openLockPage
 * builds a fresh SettingContainer and taps its pattern row. The helpers read check boxes and texts
 * out of the pushed page by walking its view tree. The test runs first with no gesture and then
 * with one stored.
 */
package com.lorretec.eweixin.portalUIPad;

import com.lorretec.eweixin.portalUI.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lorretec.common.config.Config;
import com.lorretec.common.db.AssetDBVersionManager;
import com.lorretec.common.db.DBHelper;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.DBManager;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine.SettingContainer;
import com.se.kkplus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The pad settings' password-lock page: its switch opens the gesture set-up, or asks for the current gesture before it turns off. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w1280dp-h800dp-xlarge-land-mdpi")
public class PadGestureSwitchTest {
    private Activity activity;

    @Before
    public void setUp() {
        // what start-up and sign-in set up: paths, config, language, databases and the user's settings
        Application app = RuntimeEnvironment.getApplication();
        Constants.init(app);
        Config.getInstance().init(app, "config/config.xml");
        LanguageManager.getInstance().init(app);
        // DBHelper is a singleton that keeps its context between tests in the same process, so it
        // is only set up the first time.
        if (DBHelper.getInstance().getContext() == null) {
            DBHelper.getInstance().init(app, new AssetDBVersionManager(app));
        }
        DBManager.getInstance().initUserDB(43, app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Pre-order and depth-first: v itself comes before its children, so results follow the order
     * the views appear in the tree.
     */
    private static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
    }

    private static List<String> texts(View v) {
        List<TextView> views = new ArrayList<TextView>();
        // CheckBox extends TextView, so the switch's own text is collected too.
        collect(v, TextView.class, views);
        List<String> out = new ArrayList<String>();
        for (TextView t : views) {
            out.add(t.getText().toString());
        }
        return out;
    }

    /** Opens "password lock" from the settings page; returns the page pushed on top. */
    private ViewGroup openLockPage() {
        // A new SettingContainer is built on each call, so the page reflects the gesture stored at
        // that moment.
        SettingContainer settings = new SettingContainer(activity);
        settings.onCreate();
        ViewGroup frame = (ViewGroup) settings.getView();
        activity.setContentView(frame);
        AppStart.tap(frame.findViewById(R.id.layout_pattern));
        // The page opened by the tap is the frame's last child, added after the settings list.
        return (ViewGroup) frame.getChildAt(frame.getChildCount() - 1);
    }

    private static CheckBox lockSwitch(ViewGroup page) {
        List<CheckBox> boxes = new ArrayList<CheckBox>();
        collect(page, CheckBox.class, boxes);
        // The first check box in tree order is taken as the switch. A page without one throws
        // IndexOutOfBoundsException.
        return boxes.get(0);
    }

    @Test
    public void switchSetsUpAGestureOrAsksForTheCurrentOne() {
        UserSettingModule.getInstance().setGesturePwd("");
        ViewGroup page = openLockPage();
        CheckBox lock = lockSwitch(page);
        assertFalse(lock.isChecked());
        AppStart.tap(lock);
        assertTrue(texts(page).contains(activity.getString(R.string.setup_gesture_code)));
        assertFalse(lock.isChecked()); // on only once a gesture is stored

        // With "0124" stored, the reopened page starts with the switch on, and a tap shows only
        // the check prompt.
        UserSettingModule.getInstance().setGesturePwd("0124");
        page = openLockPage();
        lock = lockSwitch(page);
        assertTrue(lock.isChecked());
        AppStart.tap(lock);
        List<String> shown = texts(page);
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.check_gesture_code)));
        assertFalse(shown.contains(activity.getString(R.string.setup_gesture_code)));
        assertTrue(lock.isChecked()); // tapping alone turns nothing off
        assertEquals("0124", UserSettingModule.getInstance().getGesturePwd());
    }
}
