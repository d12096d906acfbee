/*
 * Exercises the gesture lock screens by feeding touch events to their drawing view. draw lays out
 * the pad, turns a list of nodes into a DOWN/MOVE/UP sequence through the node centres, and then
 * advances the main looper by 1.5 s. The tests use it to set a pattern on SettingGestureView and
 * to switch the lock off in GestureCheckView. They read the stored result back through
 * UserSettingModule. A login flag lets the one test that never signs in skip the logout.
 */
package com.lorretec.eweixin.portalUI.setting.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.AppStart;
import com.se.kkplus.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import KK.CorpConfig;
import KK.EState;

import java.util.ArrayList;
import java.util.List;

/** The gesture lock: set on SettingGestureView, then GestureCheckView accepts that pattern and refuses another. */
@RunWith(RobolectricTestRunner.class)
public class GestureLockTest {

    @After
    public void logout() {
        if (loggedIn) AppStart.logout(RuntimeEnvironment.getApplication());
    }

    private boolean loggedIn;

    /** Drags a finger over the given nodes (1..9, row by row) of the pad in a gesture_container. */
    private static void draw(FrameLayout container, int... nodes) {
        // The container must hold the line-drawing view first and the node pad second. Touches go
        // to the drawing view only.
        View drawline = container.getChildAt(0);
        ViewGroup pad = (ViewGroup) container.getChildAt(1);
        // Lays out the pad at 400x400 so its child nodes get real bounds whose centres can be
        // touched.
        pad.layout(0, 0, 400, 400);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < nodes.length; i++) {
            View node = pad.getChildAt(nodes[i] - 1);
            float x = (node.getLeft() + node.getRight()) / 2f, y = (node.getTop() + node.getBottom()) / 2f;
            // The first node gets ACTION_DOWN and each later one ACTION_MOVE. A one-node list
            // still ends with ACTION_UP on the same point.
            drawline.onTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == nodes.length - 1) drawline.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        }
        // Moves the main looper's clock on by 1.5 s, so tasks the drawing view posted with a delay
        // run before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
    }

    @Test
    public void checkAcceptsTheSetPatternAndRefusesAnother() throws Exception {
        AppStart.login();
        loggedIn = true;
        UserSettingModule settings = UserSettingModule.getInstance();

        // set: the same pattern twice
        Activity set = Robolectric.buildActivity(SettingGestureView.class, new Intent()).setup().get();
        draw((FrameLayout) set.findViewById(R.id.gesture_container), 1, 4, 7, 8, 9);
        // A second, different pattern does not confirm the first, so nothing is stored yet.
        draw((FrameLayout) set.findViewById(R.id.gesture_container), 3, 6, 9, 8, 7);
        assertTrue(TextUtils.isEmpty(settings.getGesturePwd()));
        // Repeating the first pattern confirms it, and "14789" is stored: the node numbers in
        // drawing order.
        draw((FrameLayout) set.findViewById(R.id.gesture_container), 1, 4, 7, 8, 9);
        assertEquals("14789", settings.getGesturePwd());

        // turning it off, as GestureEntryView does: the current pattern is checked first
        int attempts = settings.getGestureUnlockFailedCount();
        // CLOSEPASSWORD puts the check screen in turn-off mode, where a match finishes it and
        // clears the stored pattern.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GestureCheckView.class);
        intent.putExtra("CLOSEPASSWORD", true);
        Activity check = Robolectric.buildActivity(GestureCheckView.class, intent).setup().get();
        FrameLayout pad = (FrameLayout) check.findViewById(R.id.gesture_container);
        // 1,4,7,8 is one node short of 14789, so it is refused. The screen stays and the count
        // from getGestureUnlockFailedCount drops by one.
        draw(pad, 1, 4, 7, 8);
        assertFalse(check.isFinishing());
        assertEquals(attempts - 1, settings.getGestureUnlockFailedCount());
        assertEquals("14789", settings.getGesturePwd());
        draw(pad, 1, 4, 7, 8, 9);
        assertTrue(check.isFinishing());
        assertTrue(TextUtils.isEmpty(settings.getGesturePwd()));
    }


    @Test
    public void passwordTypedOnTheSafeKeyboardTurnsTheLockOff() throws Exception {
        AppStart.login();
        loggedIn = true;
        // the corp has passwords typed on the app's own keyboard
        ConfigManager.getInstance().saveCorpConfig(new CorpConfig[] {new CorpConfig("kk_mobile_custom_keyboard", "1", EState.Valid, 0)});
        UserSettingModule.getInstance().setGesturePwd("14789");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GestureCheckView.class);
        intent.putExtra("CLOSEPASSWORD", true);
        Activity check = Robolectric.buildActivity(GestureCheckView.class, intent).setup().get();
        // Switches to typing the account password, using the button found by the text of
        // ctl_use_password.
        AppStart.tap(AppStart.withText(check.getWindow().getDecorView(), check.getString(R.string.ctl_use_password)));
        // A touch on the input brings up the app's own keyboard. Its lower-case letter keys are
        // then tapped by their text.
        AppStart.touch(check.findViewById(R.id.input));
        View letters = check.findViewById(R.id.layer_char_low);
        // the password the user logged in with (AppStart's)
        for (char c : "secret".toCharArray()) AppStart.tap(AppStart.withText(letters, String.valueOf(c)));
        AppStart.tap(check.findViewById(R.id.sure));
        assertTrue(check.isFinishing());
        assertTrue(TextUtils.isEmpty(UserSettingModule.getInstance().getGesturePwd()));
    }

    @Test
    public void aWrongPasswordOnTheFingerprintCheckStillCountsAfterLeavingIt() throws Exception {
        AppStart.login();
        loggedIn = true;
        UserSettingModule settings = UserSettingModule.getInstance();
        int attempts = settings.getGestureUnlockFailedCount();
        // Kept as a controller so the screen can be taken through pause, stop and destroy at the
        // end.
        ActivityController<FingerCheckView> screen = Robolectric.buildActivity(FingerCheckView.class, new Intent()).setup();
        // the fingerprint dialog closed, then "use password" and a wrong one
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
        // The fingerprint prompt was the latest dialog after setup. Once it is cancelled, the
        // password link is tapped, and the latest dialog is then the password one.
        AppStart.tap(screen.get().findViewById(R.id.text_check_password));
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.input)).setText("wrong");
        AppStart.tap(password.findViewById(R.id.sure));
        assertEquals(attempts - 1, settings.getGestureUnlockFailedCount());
        // Leaving the screen does not restore the count: the failure recorded before destroy
        // stays.
        screen.pause().stop().destroy();
        assertEquals(attempts - 1, settings.getGestureUnlockFailedCount());
    }

    @Test
    public void aPatternHoldsEachNodeOnce() {
        final List<String> input = new ArrayList<String>();
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        // The callback records each code the view reports. setParentView places the view's drawing
        // line and pad in container in the order draw expects.
        new GestureContentView(RuntimeEnvironment.getApplication(), false, "", new GestureDrawline.GestureCallBack() {
            public void onGestureCodeInput(String inputCode) { input.add(inputCode); }
            public void checkedSuccess() {}
            public void checkedFail() {}
        }).setParentView(container);
        // A node already in the pattern is skipped when touched again, so 5,5,2,5,8 yields 528.
        draw(container, 5, 5, 2, 5, 8);
        assertEquals("[528]", input.toString());
    }
}
