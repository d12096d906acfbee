/*
 * Packs files into a zip archive or expands one, for the "zip" and "unzip" methods. Zip either
 * compresses an existing folder given as FolderPath, or first copies a comma-separated list of app
 * files into a fresh temporary folder. App-relative paths are resolved with FilePathParser, and
 * the KK_BAD_PATH marker aborts the call with code 990. Validation runs on the calling thread,
 * while compression or extraction runs on a new thread that answers the same callbackID through
 * sendResult or sendError. Zip writes to a .tmp file first and then copies it to the requested
 * destination.
 */
package com.lorretec.easymi.was.plugin.zip;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.zip.ZipInterface;
import com.lorretec.common.zip.ZipUtil;
import com.lorretec.easymi.was.Constants;
import com.lorretec.easymi.was.plugin.FilePathParser;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.webruntime.WasWebview;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public class ZipPlugin extends Plugin {
    private static String TAG = "Plugin";

    public ZipPlugin() {
        name = "zip";
    }

    @Override
    public void doMethod(String appId, String method, Map<String, String> params, String callbackID,WasWebview webview) {
        Log.debug(TAG, "AppPlugin.doMethod(" + method + ")");
        if ("zip".equals(method)) {
            String toZipFolder = null;
            String toZipFiles = params.get("toZipFiles");
            String zipFilePath = params.get("zipFilePath");
            String zipOsPath = null;
            boolean deleteFolder = false;

            //未指定 FolderPath 时，先把 toZipFiles 中的文件复制到临时目录再压缩
            toZipFolder = params.get("FolderPath");
            // The file-list mode needs both toZipFiles and zipFilePath. A missing toZipFiles is
            // reported with code 9 and an empty message; a missing zipFilePath is reported with
            // code 8.
            if(toZipFolder == null){
                if(toZipFiles == null){
                    sendError(callbackID,9,"",webview);
                    return;
                }
                if(zipFilePath == null){
                    sendError(callbackID,8,"zipFilePath参数未指定",webview);
                    return;
                }
                zipOsPath = FilePathParser.createFullPath(appId, zipFilePath);
                if(zipOsPath.equals("KK_BAD_PATH")){
                    sendError(callbackID,990,"路径不合法 ,禁止使用 ../ 形式的路径",webview);
                    return;
                }
                // The folder name holds the current time in milliseconds, giving a path such as
                // APPTMPDIR + appId + "/z" + millis.
                toZipFolder = Constants.APPTMPDIR + appId + "/z" + System.currentTimeMillis();
                FileUtil.checkAndCreateDirs(toZipFolder);
                // Entries are split on commas only, and each one is passed to createFullPath as
                // written, including any surrounding spaces.
                String[] arr = toZipFiles.split(",");
                for(int i = 0 ; i < arr.length ; i++){
                    String osPath = FilePathParser.createFullPath(appId, arr[i]);

                    if(osPath.equals("KK_BAD_PATH")){
                        sendError(callbackID,990,"路径不合法  ../ 形式的路径 ",webview);
                        // Every early return in this loop deletes the temporary folder first, so
                        // files already copied are not left behind.
                        FileUtil.deleteDir(toZipFolder);
                        return;
                    }
                    File file = new File(osPath);
                    if(!file.exists()){
                        sendError(callbackID, 1, "需要压缩的文件["+arr[i]+"]不存在", webview);
                        FileUtil.deleteDir(toZipFolder);
                        return;
                    }
                    try {
                        // Only the last path segment is kept, so two sources with the same file
                        // name in different directories map to the same target path.
                        String targetPath = toZipFolder + "/" + osPath.substring(osPath.lastIndexOf("/") + 1);
                        FileUtil.copyFile(osPath,targetPath);
                    } catch (IOException e) {
                        Log.error( TAG, "", e);
                        sendError(callbackID, 9, e, webview);
                        FileUtil.deleteDir(toZipFolder);
                        return;
                    }
                }
                // This marks the copied temporary folder for deletion once the background zip
                // finishes.
                deleteFolder = true;
            }else{
                // In folder mode, zipFilePath is rebuilt from the given path, the folder and
                // "zip". That derived app path is what the caller receives, and the source folder
                // is never deleted.
                zipFilePath = FilePathParser.builderFullPath(appId, zipFilePath, toZipFolder, "zip");
                zipOsPath = FilePathParser.createFullPath(appId, zipFilePath);
                toZipFolder = FilePathParser.createFullPath(appId, toZipFolder);

                if(zipOsPath.equals("KK_BAD_PATH") || toZipFolder.equals("KK_BAD_PATH")){
                    sendError(callbackID,990,"路径不合法 ,禁止使用 ../ 形式的路径",webview);
                    return;
                }

                // This only checks that the path exists; it does not check that it is a directory.
                File toZipFolderFile = new File(toZipFolder);
                if(!toZipFolderFile.exists()){
                    sendError(callbackID, 1, "需要压缩的文件不存在", webview);
                    return;
                }
            }


            // These final copies let the anonymous Runnable capture values that were reassigned
            // above.
            final String zipFileOSPath = zipOsPath;//压缩文件的输出路径
            final String zipFileEasymiPath = zipFilePath;//返回给调用方的压缩文件路径

            final String zipFolderCopy = toZipFolder;
            final int removeToZipFolder = deleteFolder?1:0;
            final String tmpZipFile =  Constants.APPTMPDIR + appId + "/" + System.currentTimeMillis()+".tmp";
            FileUtil.checkAndCreateDirs(tmpZipFile);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Compressing into a .tmp file and then copying means the destination is
                        // only written after ZipUtil.zip returns.
                        ZipUtil.zip(zipFolderCopy, tmpZipFile, null);
                        FileUtil.copyFile(tmpZipFile,zipFileOSPath);
                        File tmp = new File(tmpZipFile);
                        if(tmp.exists()){
                            tmp.delete();
                        }
                        PluginResult pluginResult = new PluginResult();
                        pluginResult.addParam("zipFilePath", zipFileEasymiPath);
                        sendResult(callbackID, pluginResult, webview);
                        Log.debug( TAG, "==============");
                    } catch (Exception e) {
                        Log.error(TAG, "Zip Exception", e);
                        sendError(callbackID, 9, e, webview);
                    }finally {
                        ///删除临时目录
                        if(removeToZipFolder!=0){
                            // This runs whether the zip succeeded or failed, but only for the
                            // temporary folder made in file-list mode.
                            FileUtil.deleteDir(zipFolderCopy);
                        }
                    }
                }
            }).start();
        } else if ("unzip".equals(method)) {
            // 解压
            final String tempOutPath = FilePathParser.builderFullPath(appId, params.get("outPath"), params.get("zipFilePath"), "unzip");
            // tempOutPath stays in app-path form to be returned to the caller, while outPath is
            // the resolved OS path that ZipUtil writes to.
            final String outPath = FilePathParser.createFullPath(appId, tempOutPath);

            String zipFilePath = FilePathParser.createFullPath(appId, params.get("zipFilePath"));
            if(outPath.equals("KK_BAD_PATH") || zipFilePath.equals("KK_BAD_PATH")){
                sendError(callbackID,990,"路径不合法  不支持 ../ 形式的路径 ",webview);
                return;
            }
            File zipFile = new File(zipFilePath);
            if (!zipFile.exists()) {
                sendError(callbackID, 1, "需要解压的文件不存在", webview);
                return;
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // onFailed forwards ZipUtil's state as the error code. onEnd always
                        // reports success with tempOutPath and ignores its state, and the start
                        // and progress callbacks do nothing. Exceptions thrown by unzip itself are
                        // reported with code 9.
                        ZipUtil.unzip(zipFilePath, outPath, new ZipInterface() {
                            @Override
                            public void onStartTask() {

                            }

                            @Override
                            public void onProgress(int progressBar) {

                            }

                            @Override
                            public void onFailed(int state) {
                                sendError(callbackID, state, "", webview);
                            }

                            @Override
                            public void onEnd(int state) {
                                PluginResult pluginResult = new PluginResult();
                                pluginResult.addParam("outPath", tempOutPath);
                                sendResult(callbackID, pluginResult, webview);
                            }
                        });
                    } catch (Exception e) {
                        Log.error(TAG, "UnZip Exception", e);
                        sendError(callbackID, 9, e, webview);
                    }
                }
            }).start();
        }
    }

}
