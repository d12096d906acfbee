/*
 * Static helpers for unit conversion, screen and status bar sizes, the external storage root,
 * simple string and file-type checks, and opening a file in another app. Every conversion reads
 * the current DisplayMetrics from the given Context, so results follow the density of that
 * Context's resources.
 */
package com.lorretec.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;

import com.lorretec.common.log.Log;

import java.io.File;

/**
 * Android 屏幕、尺寸与系统相关的工具方法。
 */
public class AndroidUtil {
    private static final String TAG = "AndroidUtil";

    /** dp 转 px（四舍五入） */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to nearest. For example, 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /** px 转 dp */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /** sp 转 px */
    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font size setting, so sp results change with that
        // setting while dp results do not.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /** px 转 sp */
    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** 屏幕密度（density） */
    public static float getScreenDensityt(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * 屏幕真实尺寸（包含导航栏等系统装饰）
     */
    public static Point getScreenRealSize(Context context) {
        Point point = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Without a window manager, the resource display metrics are used instead.
        if (wm == null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            point.set(dm.widthPixels, dm.heightPixels);
            return point;
        }
        Display display = wm.getDefaultDisplay();
        // getRealSize needs API 17; older versions report the size available to the app instead.
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealSize(point);
        } else {
            display.getSize(point);
        }
        return point;
    }

    /** 屏幕真实高度（包含导航栏） */
    public static int getRealScreenHeight(Context context) {
        return getScreenRealSize(context).y;
    }

    /** 状态栏高度，取不到时按25dp计算 */
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status bar dimension by name; an id of 0 means it was not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return dip2px(context, 25);
    }

    /** SD卡根目录，以“/”结尾 */
    public static String getSdcardRootPath() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The trailing slash lets callers append a file name directly.
        if (!path.endsWith("/")) {
            path += "/";
        }
        return path;
    }

    /** 系统默认的User-Agent（http.agent） */
    public static String getSystemUA() {
        String ua = System.getProperty("http.agent");
        // A missing property yields an empty string, so callers need no null check.
        return ua == null ? "" : ua;
    }

    /** 字符串是否为非负整数 */
    public static boolean isNumeric(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit also accepts non-ASCII digits. Signs, spaces and decimal points
            // make the result false, and leading zeros such as "007" pass.
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static String getMimeType(String path) {
        String ext = FileUtil.getFileExtFromFilename(path);
        if (ext == null || ext.length() == 0) {
            return null;
        }
        // The extension is lower-cased before the MimeTypeMap lookup, so upper-case extensions
        // such as JPG still map.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
    }

    /** 按扩展名判断是否为系统可识别的图片 */
    public static boolean isAndroidImageMimeType(String path) {
        String mime = getMimeType(path);
        // Only the extension is checked; file contents are never read.
        return mime != null && mime.startsWith("image/");
    }

    /** 按扩展名判断是否为系统可识别的视频 */
    public static boolean isAndroidVideoMimeType(String path) {
        String mime = getMimeType(path);
        return mime != null && mime.startsWith("video/");
    }

    /**
     * 用系统中能处理该类型的应用打开文件
     */
    public static void openFile(Activity activity, String filePath) {
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is set and read permission on the URI is granted, so the receiving app can open
        // a content URI from this app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String mime = FileUtil.getMimeTypeByFilename(file.getName());
        Uri uri = FileUtil.getFileUri(activity, filePath);
        intent.setDataAndType(uri, mime);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app handles the type, the error is only logged and the call returns
            // normally.
            Log.error(TAG, "no activity to open " + filePath, e);
        }
    }
}
