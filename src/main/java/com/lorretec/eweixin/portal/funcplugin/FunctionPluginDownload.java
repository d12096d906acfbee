/*
 * Downloads each module's normal and selected tab icons into per-module folders under the app
 * root, naming each file by the MD5 of its URL. initPluginModlue reads the stored tab JSON and,
 * for each module with both icon URLs, downloads both icons when either file is missing. After a
 * successful download it deletes every other file in the module's two folders and sends a
 * completion broadcast. The other public helpers build those paths or report whether icon files
 * exist.
 */
package com.lorretec.eweixin.portal.funcplugin;

import android.content.Context;
import android.text.TextUtils;

import com.lorretec.common.json.JSONParser;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portalUI.chat.util.UtilTool;

import java.io.File;
import java.util.Map;

/**
 *  平台中心标签页下载管理类
 */
public class FunctionPluginDownload {

    /**
     * Holder-class singleton: the instance is created when getInstance is first called, and class
     * initialization makes that creation thread-safe.
     */
    private static class InstanceModule {
        private static final FunctionPluginDownload instance = new FunctionPluginDownload();
    }

    public static FunctionPluginDownload getInstance() {
        return InstanceModule.instance;
    }

    //初始化下载  解析数据
    public void initPluginModlue(Context context) {

        String resultData = FunctionPluginModule.getInstance().getTabString();
        if (TextUtils.isEmpty(resultData)) {
            return;
        }
        //解析数据
        Map<String, Object> dic = null;
        Object[] modules = null;
        // Any parse or cast failure is swallowed, so it ends up in the same early return as a
        // missing "modules" array.
        try{
            dic = (Map)JSONParser.parse(resultData);
            modules = (Object[])dic.get("modules");
        }catch(Exception e){}
        if (modules == null) {
            return;
        }
        
        final int JSONCOUNT = modules.length;
        for (int i = 0; i < JSONCOUNT; i++)
        {
            //遍历 mudule 段
            Map map = (Map) modules[i];
            String moduleCode = (String) map.get("moduleCode");
            String iconUrl = (String) map.get("iconUrl"); // 普通显示图标
            String iconOnUrl = (String) map.get("iconOnUrl"); // 点击显示图标
            String[] createFilePath;//下载路径
            // A module lacking either icon URL is skipped entirely.
            if (iconUrl == null || iconOnUrl == null){
                continue;
            }else {
                createFilePath = createFilePath(context, moduleCode,
                        iconUrl, iconOnUrl);
            }
            //判断文件地址是否存在。如果不存在。进行下载操作
            if (!comparePath(createFilePath[0]) || !comparePath(createFilePath[1])) {

                int result = pageTagDownload(createFilePath[0], createFilePath[1],iconUrl, iconOnUrl);
                // Cleanup and the broadcast happen only when both downloads returned 0, so there
                // is one broadcast per updated module.
                if (result == 0) {
                    //清除文件夹内额外缓存文件
                    cleanDir(context, moduleCode + "/1/", createFilePath[0]);
                    cleanDir(context, moduleCode + "/2/", createFilePath[1]);
                    EWeixinBroadcastSender.getInstance().sendPageTagDownloadOvre();
                }
            }
        }



    }
    /**
     * 下载两个标签图标，失败时删除对应文件
     */
    private int pageTagDownload(String firstFilePath, String SecondFilePath,String iconUrl, String iconOnUrl){
        String senderID = AppModule.getInstance().getPlatformInnerAppID();  // 使用平台内部应用 id
        int result = -1;
        // The selected icon is fetched only if the normal one succeeded, and the first non-zero
        // result is returned. When the second download fails, only the second file is deleted, and
        // the next run downloads both again.
        result = TransferManager.getInstance().downloadAppRes(senderID, iconUrl, firstFilePath,false);
        if (result == 0) {
            result = TransferManager.getInstance().downloadAppRes(senderID, iconOnUrl, SecondFilePath,false);
            if (result != 0) {
                deleteDownloadFile(SecondFilePath);
            }
        }else{
            deleteDownloadFile(firstFilePath);
        }
        return result;
    }
    /**
     *  标签文件保存路径
     */
    public String[] createFilePath(Context context, String moduleCode, String normalIconUrl, String selectedIconUrl) {
        String[] filePathArray = new String[2];
        // Folder 1 holds the normal icon and folder 2 the selected one. A changed URL yields a new
        // file name, and cleanDir then removes the old file.
        String normalPath = Constants.ROOTDIR + "PageDownload/" + moduleCode + "/1/" +  UtilTool.getMD5(normalIconUrl) + ".png";
        String selectedPath = Constants.ROOTDIR + "PageDownload/" + moduleCode + "/2/" +  UtilTool.getMD5(selectedIconUrl) + ".png";
        filePathArray[0] = normalPath;
        filePathArray[1] = selectedPath;
        return filePathArray;
    }
    /**
     *  标签文件夹路径
     */
    public String[] fileDirectoryPath(String moduleCode){
        String[] pathString = new String[2];
        String normalPath = Constants.ROOTDIR + "PageDownload/" + moduleCode + "/1/";
        String selectedPath = Constants.ROOTDIR + "PageDownload/" + moduleCode + "/2/";

        //判断文件夹是否存在
        File norfile = new File(normalPath);
        File selectfile = new File(selectedPath);
        File[] fileC = norfile.listFiles();
        File[] fileS = selectfile.listFiles();
        // Returns the last entry that listFiles reports in each folder. Both slots stay null
        // unless both folders exist and contain files.
        if(fileC != null && fileS != null){

            if(fileC.length > 0 && fileS.length > 0) {
                for (File file : fileC) {
                    pathString[0] = file.toString();
                }
                for (File file : fileS) {
                    pathString[1] = file.toString();
                }
            }
        }
        return pathString;
    }

    // 对比路径是否在tab的文件夹中存在
    public boolean comparePath(String path){
        File file = new File(path);
        if (file.exists()) {
            return true;
        }else{
            return false;
        }
    }
    /**
     * 删除文件夹中除指定文件以外的其他文件。
     */
    public static boolean cleanDir(Context context, String fullFileName, String comparePath) {
        // fullFileName is a folder path relative to PageDownload. Files are kept only when their
        // path string equals comparePath exactly. The method returns false if any deletion fails,
        // and true when the folder does not exist.
        String dirFilePath = Constants.ROOTDIR + "PageDownload/" + fullFileName;
        File file = new File(dirFilePath);
        boolean result = true;
        if (file.exists() == true) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File tempf : files) {
                    String filePath = tempf.toString();
                    if(!comparePath.equals(filePath)){
                        boolean del = tempf.delete();
                        if (!del) {
                            result = false;
                        }
                    }
                }
            }
        }
        return result;
    }

    private void deleteDownloadFile(String path)
    {
        //删除下载的文件 注意：只删除指定的文件名
        File file = new File(path);
        // The delete result is ignored here.
        if (file.exists())
        {
            file.delete();
        }
    }

    /**
     * 判断两个标签图标文件夹中是否都有文件
     */
    public boolean isFileDirectory(Context context,String moduleCode){
        String normalPath = Constants.ROOTDIR + "PageDownload/" + moduleCode + "/1/" ;
        String selectedPath = Constants.ROOTDIR + "PageDownload/" + moduleCode + "/2/" ;
        File norfile = new File(normalPath);
        File selectfile = new File(selectedPath);
        File[] fileS = selectfile.listFiles();
        File[] fileC = norfile.listFiles();
        // True only when both icon folders exist and each contains at least one entry.
        if(fileC != null && fileS != null){
            if(fileC.length > 0 && fileS.length > 0) {
                return true;
            }else {
                return false;
            }
        }
        return false;
    }

}
