/*
 * Wraps a per-app file logger from LogManager: the constructor registers it under the app ID with
 * DEBUG level and the app ID as its only tag, and destroy removes it by the same ID. Log files are
 * written under "applog" in UTF-8, external storage when mounted, inner storage otherwise. Size is
 * 1024*1024 = 1048576 and count is 10.
 */
package com.lorretec.easymi.was.app;

import android.os.Environment;

import com.lorretec.common.log.Log;
import com.lorretec.common.log.LogManager;
import com.lorretec.common.log.Logger;

public class AppLogger {
    private String appID;
    private Logger logger;
    public AppLogger(String appID){
        this.appID = appID;
        String loggerId = appID;
        String[] logtags = new String[]{appID};

        //配置文件日志的初始化过程
        LogManager.FileLogParams params = new LogManager.FileLogParams();
        params.file = appID;
        params.path = "applog";
        params.encode = "utf-8";
        params.count = 10;
        params.size = 1024*1024;
        params.writetag = false;

        
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            params.logspace = "external";
        } else {
            params.logspace="inner";
        }

        
        try{
            // If registration throws, the failure is logged and logger stays null, so getLogger
            // returns null for this instance.
            logger = LogManager.getInstance().addFileLogger(loggerId, "DEBUG", logtags, params);
        }catch(Exception ex){
        	Log.error("WebRuntime", "logger.init failed!!!",ex);
        }
    }

    /**
     * 返回logger实例
     * @return
     */
    public Logger getLogger(){
        return logger;
    }

    /**
     * 释放资源
     */
    public void destroy(){
        // appID is the same string used as loggerId at registration, so this removes that logger.
        LogManager.getInstance().removeFileLogger(appID);
        logger = null;
    }
}
