/*
 * Packs a feedback report into a zip. It writes a JSON file with the login name, device details,
 * current time and feedback text, copies the attached images and the app's log folder into a
 * staging folder on external storage, and zips that folder to <loginName>.zip at the storage root.
 * Returns the zip path, or null if any step outside the per-image copies throws.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.os.Environment;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.zip.ZipUtil;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 日志信息生成
 */
public class LogInfoCreator {
    public static final String TAG = "LogInfoCreator";

    /**
     * 生成信息
     * 
     * @param loginName 登录名
     * @param feedbackContent 反馈内容
     * @param imgPaths 图片路径列表
     * @return 压缩包路径，出错时为 null
     */
    public static String createInfo(String loginName, String feedbackContent, ArrayList<String> imgPaths) {
        FileOutputStream fos = null;
        // Staging folder: everything written beneath it goes into the zip, and finally removes it
        // afterwards.
        String root_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/logInfo";
        try {
            // 写参数
            String txt_path = root_path + "/param.txt";
            FileUtil.checkAndCreateDirs(txt_path);
            fos = new FileOutputStream(txt_path);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Map<String, String> param = new HashMap<String, String>();
            param.put("loginName", loginName);
            param.put("phoneModel", DeviceInfo.getOsModel());
            param.put("osVersion", DeviceInfo.getAndroidOsVersion());
            param.put("portal", DeviceInfo.getMosseVersion());
            param.put("currentTime", sdf.format(System.currentTimeMillis()));
            // A null feedback text is stored as an empty string, so the JSON always carries the
            // key.
            param.put("feedbackContent", (feedbackContent == null ? "" : feedbackContent));
            String info = JSONParser.toJSONString(param);
            Log.info(TAG, "jsonStr >> " + info);
            fos.write(info.getBytes("UTF-8"));
            fos.flush();
            fos.close();
            // 写图片
            String img_path = root_path + "/img";
            FileUtil.checkAndCreateDirs(img_path);
            if (imgPaths != null && imgPaths.size() != 0) {
                for (int i = 0; i < imgPaths.size(); i++) {
                    try {
                        // Each image is renamed by its list index, e.g. the second path becomes
                        // img/1.jpg; a failed copy is logged and skipped so the remaining images
                        // still go in.
                        FileUtil.copyFile(imgPaths.get(i), img_path + "/" + i + ".jpg");
                    } catch (Exception se) {
                        Log.error(TAG, "", se);
                    }
                }
            }
            // 写日志
            String log_path = root_path + "/log";
            FileUtil.copyFolder(Environment.getExternalStorageDirectory().getAbsolutePath() + "/easymi/log/log",
                    log_path);

            // 压缩信息
            String compressPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + loginName
                    + ".zip";
            ZipUtil.zip(root_path, compressPath, null);
            return compressPath;
        } catch (Exception e) {
            Log.error(TAG, "\u5904\u7406\u6587\u4ef6\u51fa\u9519 ", e);
        } finally {
            try {
                // Runs after both success and failure, so the staging folder does not persist
                // between reports.
                FileUtil.deleteDir(root_path);
                if (fos != null)
                    fos.close();
            } catch (Exception e) {

            }
        }
        return null;
    }
}
