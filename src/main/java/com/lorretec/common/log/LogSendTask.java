/*
 * Collects crash logs, zipped log files, database files and device details into a bug-report
 * email, all on a background thread. sendBugToEmail starts that thread, which stores the package
 * name, zips the log folder through compressLogFile, lists four attachment paths under external
 * storage, builds a text body of device and user details, and hands both to MailUtils.sendEmail.
 * The packageName field carries the package name from the worker thread into the crash-log path.
 */
package com.lorretec.common.log;

import android.content.Context;
import android.os.Environment;

import com.lorretec.common.mail.MailUtils;
import com.lorretec.common.zip.ZipUtil;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.DebugTool;

import java.util.ArrayList;
import java.util.List;

public class LogSendTask {
    public static final String TAG = "LogSendTask";
    private String packageName;

    /**
     * Any exception from zipping is dropped here, so the worker thread still goes on to build and
     * send the mail.
     */
    private void compressLogFile() {
        try {
            ZipUtil.zip(LogManager.EXTERNAL_FILEPATH + "/log", Environment.getExternalStorageDirectory().getAbsolutePath() + "/log.zip", null);
            return;
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Returns at once; all work stays on the new thread, where any exception is logged under TAG
     * instead of reaching the caller.
     */
    public void sendBugToEmail(final Context context, final String mailTitle) {
        new Thread() {
            public void run() {
                try {
                    LogSendTask.this.packageName = context.getPackageName();
                    LogSendTask.this.compressLogFile();
                    MailUtils mailUtils = new MailUtils();
                    List arrayList = new ArrayList();
                    // This path depends on packageName, which is set at the start of this thread.
                    arrayList.add(Environment.getExternalStorageDirectory().getAbsolutePath() + "/kk_crash/" + LogSendTask.this.packageName + "/ZhdUncaughtExceptionLog.txt");
                    arrayList.add(Environment.getExternalStorageDirectory().getAbsolutePath() + "/log.zip");
                    DebugTool.copyDBFile();
                    arrayList.add(Environment.getExternalStorageDirectory().getAbsolutePath() + "/common.db");
                    arrayList.add(Environment.getExternalStorageDirectory().getAbsolutePath() + "/user.db");
                    // The body lists the OS version, phone model, manufacturer and client version,
                    // then the current user ID and device ID, one per line.
                    String str = "操作系统版本号：Android " + DeviceInfo.getAndroidOsVersion() + "\n";
                    String str2 = str + "手机型号：" + DeviceInfo.getOsModel() + "\n";
                    String str3 = str2 + "生产商：" + DeviceInfo.getManufatory() + "\n";
                    String str4 = str3 + "客户端版本：" + DeviceInfo.getMosseVersion() + "\n";
                    String str5 = ((str4 + "当前用户userID ：" + UserManager.getInstance().getCurrUserID() + "\n") + "当前设备deviceId ：" + DeviceManager.getInstance().getDeviceID() + "\n");
                    mailUtils.sendEmail(mailTitle, str5, arrayList, context);
                } catch (Exception e) {
                    Log.error(LogSendTask.TAG, "", e);
                }
            }
        }.start();
    }
}
