/*
 * Environment and install helpers, each called on its own: package lookup, root and emulator
 * heuristics from build properties and file presence, storage state, foreground-screen queries,
 * and launching the system package installer. checkHijack is the only delayed path. It schedules a
 * check on the caller's Handler that later uses isAppOnForeground and the power service to decide
 * whether to warn. getCurrClassName consults the app's own activity stack before the system task
 * list.
 */
package com.lorretec.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.lorretec.common.log.Log;
import com.se.kkplus.R;

import java.io.File;
import java.util.List;

/**
 * 设备状态检查与应用安装
 */
public class DeviceUtil {
    private static final String TAG = "DeviceUtil";
    /** 切到后台后多久检查是否被其他界面覆盖(ms) */
    private static final long HIJACK_CHECK_DELAY = 800;

    /** 指定包名的应用是否已安装 */
    public static boolean chechAppInstallState(Context context, String packageName) {
        // An empty name returns false without a lookup. A NameNotFoundException from
        // getPackageInfo is the "not installed" signal.
        if (packageName == null || packageName.length() == 0) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** 设备是否已root（存在su或为test-keys编译） */
    public static boolean checkDeviceIsRoot() {
        // Either signal alone marks the device as rooted: a build tagged with test-keys, or any of
        // the listed su or Superuser paths existing.
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/system/bin/.ext/.su",
                "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/su/bin/su", "/system/app/Superuser.apk"};
        for (String p : paths) {
            if (new File(p).exists()) {
                return true;
            }
        }
        return false;
    }

    /** 是否运行在模拟器上 */
    public static boolean checkDeviceIsSimulator(Context context) {
        String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        String product = Build.PRODUCT == null ? "" : Build.PRODUCT;
        String hardware = Build.HARDWARE == null ? "" : Build.HARDWARE;
        // Any one of these build-property patterns is enough. Null properties were turned into
        // empty strings above, so contains and startsWith cannot throw.
        if (fingerprint.startsWith("generic") || fingerprint.contains("vbox") || fingerprint.contains("test-keys")
                || model.contains("google_sdk") || model.contains("Emulator") || model.contains("Android SDK built for")
                || product.contains("sdk") || hardware.contains("goldfish") || hardware.contains("ranchu")
                || (Build.BRAND != null && Build.BRAND.startsWith("generic") && Build.DEVICE != null && Build.DEVICE.startsWith("generic"))) {
            return true;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A network operator named "android" (any case) also counts. Any exception from the
            // telephony lookup is swallowed and the result is then false.
            if (tm != null && "android".equalsIgnoreCase(tm.getNetworkOperatorName())) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /** SD卡是否已挂载可用 */
    public static boolean checkSDcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** 当前前台（栈顶）界面的类名，取不到时为空串 */
    public static String getCurrClassName(Context context) {
        Activity curr = com.lorretec.common.activity.ActivityManager.getInstance().getCurrActivity();
        // The app's own activity record is used only while the app reports itself in the
        // foreground; otherwise the system's top task is asked instead.
        if (curr != null && com.lorretec.common.activity.ActivityManager.getInstance().isForeGround()) {
            return curr.getClass().getName();
        }
        try {
            android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Asks for just the top task. Any exception is logged, and the method then falls back
            // to the app's own last activity name, or "" when none is recorded.
            List<android.app.ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null) {
                return tasks.get(0).topActivity.getClassName();
            }
        } catch (Exception e) {
            Log.error(TAG, "getCurrClassName failed", e);
        }
        return curr == null ? "" : curr.getClass().getName();
    }

    private static boolean isAppOnForeground(Context context) {
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<android.app.ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String pkg = context.getPackageName();
        for (android.app.ActivityManager.RunningAppProcessInfo p : processes) {
            // startsWith also matches this package's secondary processes such as "pkg:remote", so
            // any of them at foreground importance counts.
            if (p.processName != null && p.processName.startsWith(pkg)
                    && p.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 界面暂停后稍等检查：屏幕亮着而应用已不在前台（可能被其他应用界面覆盖），提示用户。
     */
    public static void checkHijack(final Activity activity, Handler handler) {
        if (activity == null || handler == null) {
            return;
        }
        // Only the application context is captured by the runnable, so the delayed check holds no
        // reference to the Activity.
        final Context appContext = activity.getApplicationContext();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    PowerManager pm = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
                    // With the screen off (for example after locking), no warning is shown. The
                    // toast appears only when the screen is on and no process of this app is at
                    // foreground importance 800 ms after the call.
                    boolean screenOn = pm != null && pm.isScreenOn();
                    if (screenOn && !isAppOnForeground(appContext)) {
                        Toast.makeText(appContext, R.string.m_common_background_input_hint, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Log.error(TAG, "checkHijack failed", e);
                }
            }
        }, HIJACK_CHECK_DELAY);
    }

    /** 调起系统安装界面安装APK */
    public static void installApp(Context context, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = FileUtil.getFileUri(context, apkPath);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        try {
            // A missing installer or an unreadable Uri is logged rather than thrown, so callers
            // get no signal of failure.
            context.startActivity(intent);
        } catch (Exception e) {
            Log.error(TAG, "installApp failed: " + apkPath, e);
        }
    }
}
