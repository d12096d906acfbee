/*
 * Builds the app's storage base path, preferring its external files directory and falling back to
 * internal files so a path is always returned.
 */
package com.lorretec.eweixin;

import android.content.Context;

import java.io.File;

/**
 * 功能：  应用层常量与路径 <br/>
 */
public class Constants {

    /**
     * 应用在外部存储上的私有数据目录（以 "/" 结尾）；外部存储不可用时退回内部 files 目录。
     * @param context
     * @return
     */
    public static String getSystemExternalDataPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // The trailing slash lets callers append a file name directly.
        return dir.getAbsolutePath() + "/";
    }
}
