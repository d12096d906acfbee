package com.lorretec.eweixin.portalUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.lorretec.common.db.DBHelper;
import com.lorretec.easymi.DBManager;
import com.lorretec.easymi.engine.EngineInitor;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.location.LocationManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.PortalInitor;
import com.lorretec.eweixin.portal.adviertisement.AdInfo;
import com.lorretec.eweixin.portal.notification.NotificationModule;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;

/**
 * The app as the screens find it: the application started, EngineService's EngineInitor and
 * EntranceActivity's PortalInitor run, and a user logged in (offline, with the account an earlier
 * online login saved), so PortalInitor opens the user's database and starts the modules.
 */
public final class AppStart {
    public static final int ME = 8101;
    public static final String NAME = "ui8101";

    private AppStart() {}

    public static Application login() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        deleteTree(new File(com.lorretec.easymi.portal.Constants.DBDIR + ME));
        forgetEarlierApplication(app);
        EngineInitor.getInstance().init(app);
        PortalInitor.getInstance().init(app);
        User saved = new User();
        saved.setUserId(ME);
        saved.setUserName(NAME);
        saved.setLoginNameForShow(NAME);
        saved.setUserRealName("UI Tester");
        saved.setPassWord("secret");
        UserManager.getInstance().saveUser(saved);
        User u = new User();
        u.setUserName(NAME);
        u.setLoginNameForShow(NAME);
        u.setPassWord("secret");
        final BlockingQueue<Integer> result = new ArrayBlockingQueue<Integer>(1);
        UserManager.getInstance().loginOffline(u, new DEngineCallBack() {
            public void callBack(int state, Object obj) { result.offer(state); }
        });
        assertEquals(Integer.valueOf(0), result.poll(20, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        return app;
    }

    /**
     * A finger's tap on a view: the touch goes to the nearest clickable view that holds it (the view
     * itself or a parent, or the list that holds it as a row), as Android dispatches it; whether a
     * click listener took it. A finger only reaches a view that is shown, has a width and a height
     * and lies in its window, or in a scroll view that brings it in; else the test fails, as the
     * user could not tap it. The test fails too when the view that would take the touch is disabled
     * (Android hands it the touch, and it takes it without a click), or the row is one its list's
     * adapter disables.
     */
    public static boolean tap(View v) {
        assertTrue("a view to tap", v != null);
        String name = describe(v);
        assertTrue(name + " is not shown", v.isShown());
        Rect seen = new Rect();
        if (!v.getGlobalVisibleRect(seen)) {
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(name + " has no size (" + v.getWidth() + "x" + v.getHeight() + ")",
                v.getWidth() > 0 && v.getHeight() > 0);
        assertTrue(name + " lies outside its window", v.getGlobalVisibleRect(seen));
        while (v != null && !v.isClickable()) {
            if (v.getParent() instanceof AbsListView) {
                // a list row: the list takes the touch and hands it on as an item click
                AbsListView list = (AbsListView) v.getParent();
                int position = list.getPositionForView(v);
                assertTrue(describe(list) + " is disabled", list.isEnabled());
                assertTrue(name + ", row " + position + ", is disabled", list.getAdapter().isEnabled(position));
                return list.performItemClick(v, position, list.getItemIdAtPosition(position));
            }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            return false;
        }
        assertTrue(describe(v) + " is disabled", v.isEnabled());
        v.setPressed(true);  // a touch presses the view while its click runs
        boolean took = v.performClick();
        v.setPressed(false);
        return took;
    }

    /**
     * A finger's touch (down and up) at the middle of v, dispatched to its window as the screen gets
     * it (for views that act on the touch itself, e.g. a field that opens the safe keyboard).
     */
    public static void touch(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String describe(View v) {
        String id = "";
        try {
            id = v.getResources().getResourceEntryName(v.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            // a view with no id, or one the code made
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        return v.getClass().getSimpleName() + " " + id + text;
    }

    /** The text view under root that shows text (e.g. a menu entry's label), or null. */
    public static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The row a list shows for this position, the list scrolled to it as a user scrolls it; the
     * test fails unless the row is shown and lies in its window.
     */
    public static View shownRow(AbsListView list, int position) {
        View row = scrollTo(list, position);
        assertTrue("row " + position + " shown", row != null && row.isShown() && row.getGlobalVisibleRect(new Rect()));
        return row;
    }

    /** The text view showing this word in a row the list shows, the list scrolled row by row as a user scrolls it; or null. */
    public static TextView rowWithText(AbsListView list, String word) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getCount(); i++) {
            View row = scrollTo(list, i);
            TextView found = row == null ? null : withText(row, word);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View scrollTo(AbsListView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Logs out as PortalInitor.release does and closes the databases, for the next test. */
    public static void logout(Application app) {
        PortalInitor.getInstance().release(app);
        DBManager.getInstance().releaseUserDB();
        DBManager.getInstance().releaseCommonDB();
        DBHelper.getInstance().closeDB("engine");
    }

    /**
     * The app's singletons outlive a test's application: a test before this one may have left the
     * portal started (its receiver registered, a user in) on an application that is gone. The app
     * has one application a process, so this is put right here, not in the app: the receiver is
     * dropped with its application and the portal released, and the location client (on that
     * application's location service) and the notices' context with it.
     */
    private static void forgetEarlierApplication(Application app) throws Exception {
        PortalInitor portal = PortalInitor.getInstance();
        Field context = PortalInitor.class.getDeclaredField("context");
        context.setAccessible(true);
        if (context.get(portal) != null && context.get(portal) != app) {
            Field receiver = PortalInitor.class.getDeclaredField("userStateBroadcastReceiver");
            receiver.setAccessible(true);
            receiver.set(portal, null);
            logout(app);
            Field client = LocationManager.class.getDeclaredField("client");
            client.setAccessible(true);
            client.set(LocationManager.getInstance(), null);
            Field notices = NotificationModule.class.getDeclaredField("context");
            notices.setAccessible(true);
            notices.set(NotificationModule.getInstance(), null);
        }
    }

    private static void deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) deleteTree(c);
        f.delete();
    }

    /** Two ads to show (state 1), both with one small picture saved to a temporary file. */
    public static ArrayList<AdInfo> twoAds() throws IOException {
        File pic = File.createTempFile("ads", ".png");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            Bitmap.createBitmap(75, 27, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<AdInfo> ads = new ArrayList<AdInfo>();
        for (int i = 0; i < 2; i++) {
            ads.add(new AdInfo());
            ads.get(i).setState(1);
            ads.get(i).setPicSavePath(pic.getPath());
        }
        return ads;
    }
}
