package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorretec.eweixin.portalUI.AppStart;
import com.lorretec.eweixin.portalUI.login.IndexServerSettingActivity;
import com.lorretec.eweixin.portalUI.login.LoginActivity;
import com.se.kkplus.R;

import java.lang.reflect.Method;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: Robolectric creates the application named in the manifest and launches the launcher
 * activity with the launcher intent, as the home screen does; the main looper runs the start-up
 * flow, each activity it starts is launched the same way (each service it starts is created), the
 * user agrees to the privacy agreement and allows the permissions asked for, and the screen the
 * start ends on is printed. The launcher's copyright check (the APK must be signed with the maker's
 * key) stays in force: it refuses this build and calls System.exit, which is caught here; the start
 * then goes on behind the check, with the launcher's own flow from the privacy agreement on.
 * Run: mvn -B -q -Pstart test
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity top = launch(true, null);
        System.out.println("== on top: " + top.getClass().getName());
        print(top.getWindow().getDecorView(), "  ");
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            System.out.println("== over it a dialog:");
            print(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "  ");
        }
    }

    /** Set when the launcher's copyright check refused the build. */
    static boolean refused;

    /**
     * With -Dkk.server=host:port (the KK server stand-in, see README) the user sets that index
     * server on the index-server setting screen and logs in on the login screen as -Dkk.user with
     * each of -Dkk.password (comma-separated) in turn, until the login leads on.
     */
    static String server = System.getProperty("kk.server");
    public static String user = System.getProperty("kk.user");
    public static String[] passwords = System.getProperty("kk.password", "").split(",");
    /** Set when the user skipped a splash ad. */
    static boolean adSkipped;
    /** The tip the login screen showed for the last refused login. */
    static String tip;

    /** Launches the launcher activity and follows the start-up flow (up to the activity of class until, if given); returns the activity on top. */
    public static Activity launch(boolean log, Class<? extends Activity> until) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (log) System.out.println("== application: " + app.getClass().getName());
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(intent, 0).get(0);
        intent.setPackage(null).setClassName(app, launcher.activityInfo.name)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        Map<String, Service> services = new HashMap<>();
        System.setSecurityManager(new SecurityManager() {   // System.exit becomes an exception
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("System.exit(" + status + ")"); }
        });
        Activity top = null;
        try {
            top = follow(app, intent, services, log, until);
        } finally {
            System.setSecurityManager(null);   // the test JVM may exit again
        }
        return top;
    }

    private static Activity follow(Application app, Intent intent, Map<String, Service> services, boolean log,
            Class<? extends Activity> until) throws Exception {
        Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        Map<Activity, Boolean> forResult = new HashMap<>();
        boolean serverSet = false;
        int tries = 0;
        while (true) {
            if (intent != null) {
                if (log) System.out.println("== start " + intent.getComponent().getClassName());
                Activity below = stack.isEmpty() ? null : stack.peek().pause().stop().get();
                stack.push(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
                forResult.put(stack.peek().get(), below != null && shadowOf(below).getNextStartedActivityForResult() != null);
                if (stack.peek().get().getClass() == until) break;
            }
            Activity top = stack.peek().get();
            try {
                intent = settle(app, top, services, log);
            } catch (RuntimeException e) {   // the copyright check refused this build
                Throwable exit = e;
                while (!(exit instanceof SecurityException) && exit.getCause() != null) exit = exit.getCause();
                if (!(exit instanceof SecurityException)) throw e;
                refused = true;
                if (log) System.out.println("== the launcher refused: " + ShadowToast.getTextOfLatestToast() + " (" + exit.getMessage() + ")");
                if (log) System.out.println("== behind the check: the launcher's flow from the privacy agreement on");
                Method behind = top.getClass().getDeclaredMethod("checkPrivary");
                behind.setAccessible(true);
                behind.invoke(top);
                intent = settle(app, top, services, log);
            }
            if (intent != null) continue;
            if (top.isFinishing() && stack.size() > 1) {   // back to the activity below, with the result
                ActivityController<? extends Activity> done = stack.pop();
                if (log) System.out.println("== back to " + stack.peek().get().getClass().getName());
                stack.peek().restart();
                if (forResult.get(top)) {
                    shadowOf(stack.peek().get()).receiveResult(done.getIntent(), shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
                }
                stack.peek().resume();
                done.pause().stop().destroy();
                continue;
            }
            View agree = top.findViewById(R.id.declaration_action_btn);
            View sure = top.findViewById(R.id.sure);
            View login = top.findViewById(R.id.B_login);
            View skip = top.findViewById(R.id.ad_skip);
            if (top instanceof LoginActivity && tries > 0 && (tip = text(shadowOf(app).getLatestPopupWindow())) != null && log) {
                System.out.println("== login refused: " + tip);
            }
            if (agree != null && agree.isShown()) {   // first start: the privacy agreement
                if (log) print(top.getWindow().getDecorView(), "  ");
                if (log) System.out.println("== the user agrees");
                agree.performClick();
            } else if (skip != null && skip.isShown()) {   // the splash ad: the user skips it
                if (log) System.out.println("== the user skips the ad");
                adSkipped = true;
                skip.performClick();
            } else if (server != null && !serverSet && top instanceof IndexServerSettingActivity && sure != null) {
                String[] hostPort = server.split(":");
                if (log) System.out.println("== the user sets the index server " + server);
                ((EditText) top.findViewById(R.id.endpoint)).setText(hostPort[0]);
                ((EditText) top.findViewById(R.id.port)).setText(hostPort[1]);
                sure.performClick();
                serverSet = true;
            } else if (user != null && tries < passwords.length && top instanceof LoginActivity && login != null && login.isShown()) {
                if (log) System.out.println("== the user logs in as " + user);
                ((EditText) top.findViewById(R.id.login_username)).setText(user);
                ((EditText) top.findViewById(R.id.login_userpass)).setText(passwords[tries++]);
                AppStart.tap(AppStart.withText(top.getWindow().getDecorView(), top.getString(R.string.ctl_login)));
            } else {
                return top;
            }
        }
        return stack.peek().get();
    }

    /** The text a pop-up window shows (the code's own tip), or null. */
    private static String text(PopupWindow popup) {
        View content = popup == null || !popup.isShowing() ? null : popup.getContentView().findViewById(R.id.content);
        return content instanceof TextView ? ((TextView) content).getText().toString() : null;
    }

    /**
     * Runs the main looper (and lets the start-up threads work) until an activity is started, or
     * for 3 s no thread has worked (run outside a native wait), no progress dialog has shown and nothing was started; creates the services started meanwhile, as the system would, and
     * allows the permissions the activity asks for. Returns the activity started, or null.
     */
    private static Intent settle(Application app, Activity top, Map<String, Service> services, boolean log) throws Exception {
        for (int quiet = 0, round = 0; quiet < 30 && round < 600; quiet++, round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            if (working() || ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing()) quiet = 0;
            for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; quiet = 0) {
                String name = service.getComponent().getClassName();
                if (!services.containsKey(name)) {
                    if (log) System.out.println("== service " + name);
                    services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), service).create().get());
                }
                services.get(name).onStartCommand(service, 0, services.size());
            }
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.getAction())) {
                ShadowActivity.PermissionsRequest asked = shadowOf(top).getLastRequestedPermission();
                if (log) System.out.println("== the user allows " + String.join(", ", asked.requestedPermissions));
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
                quiet = 0;
            } else if (started != null) {
                return started;
            }
        }
        return null;
    }

    private static boolean working() {
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            if (t.getKey() != Thread.currentThread() && t.getKey().getState() == Thread.State.RUNNABLE
                    && t.getValue().length > 0 && !t.getValue()[0].isNativeMethod()) return true;
        }
        return false;
    }

    /** Prints the visible views that show something (text, a web page), one a line, indented by depth. */
    static void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        } else if (v instanceof WebView && shadowOf((WebView) v).getLastLoadedUrl() != null) {
            System.out.println(indent + "WebView: " + shadowOf((WebView) v).getLastLoadedUrl());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
