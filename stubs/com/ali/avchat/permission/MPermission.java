// Stand-in for com.ali.avchat.permission.MPermission (the NIM UIKit runtime-permission helper,
// vendor demo code under the app's com.ali package, not in the tree).
// request() asks Android for the permissions still missing; when none is missing it calls the
// host's method annotated @OnMPermissionGranted(requestCode) at once. onRequestPermissionsResult
// calls the method annotated @OnMPermissionGranted, @OnMPermissionDenied or
// @OnMPermissionNeverAskAgain for that request code. Annotations are matched by simple name and
// value, so the annotation types in com.ali.avchat.permission.annotation and their NIM-named twins
// both work.
package com.ali.avchat.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class MPermission {
    private static final String GRANTED = "OnMPermissionGranted";
    private static final String DENIED = "OnMPermissionDenied";
    private static final String NEVER_ASK_AGAIN = "OnMPermissionNeverAskAgain";

    private final Activity mActivity;
    private int mRequestCode;
    private String[] mPermissions = new String[0];

    private MPermission(Activity activity) {
        mActivity = activity;
    }

    public static MPermission with(Activity activity) {
        return new MPermission(activity);
    }

    public MPermission setRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public MPermission permissions(String... permissions) {
        mPermissions = permissions != null ? permissions : new String[0];
        return this;
    }

    public void request() {
        List<String> missing = new ArrayList<String>();
        for (String p : mPermissions) {
            if (Build.VERSION.SDK_INT >= 23 && mActivity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            invoke(mActivity, GRANTED, mRequestCode);
        } else {
            mActivity.requestPermissions(missing.toArray(new String[missing.size()]), mRequestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<String>();
        for (int i = 0; i < grantResults.length && i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            invoke(activity, GRANTED, requestCode);
            return;
        }
        boolean neverAskAgain = false;
        if (Build.VERSION.SDK_INT >= 23) {
            for (String p : denied) {
                if (!activity.shouldShowRequestPermissionRationale(p)) {
                    neverAskAgain = true;
                    break;
                }
            }
        }
        if (!neverAskAgain || !invoke(activity, NEVER_ASK_AGAIN, requestCode)) {
            invoke(activity, DENIED, requestCode);
        }
    }

    /** Calls every method of the host annotated with the given annotation for requestCode. */
    private static boolean invoke(Object host, String annotationName, int requestCode) {
        boolean called = false;
        for (Class<?> c = host.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                for (Annotation a : m.getAnnotations()) {
                    if (!a.annotationType().getSimpleName().equals(annotationName)) {
                        continue;
                    }
                    try {
                        Object value = a.annotationType().getMethod("value").invoke(a);
                        if (value instanceof Integer && (Integer) value == requestCode) {
                            m.setAccessible(true);
                            m.invoke(host);
                            called = true;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException("cannot call " + m.getName() + " for permission result", e);
                    }
                }
            }
        }
        return called;
    }
}
