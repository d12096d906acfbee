/*
 * Maps a type string to a LogWriter: "console" returns ConsoleLogWriter.getInstance(), "file" a
 * new FileLogWriter each call; anything else, null included, throws RuntimeException.
 */
package com.lorretec.common.log;

import java.util.Map;

/***
 * 获取日志写入系统
 *
 */
public class LogWriterBuilder {
    public static LogWriter getLogWriter(String serviceName,String type,Map<String,String> config){
        if("console".equals(type)){
            return ConsoleLogWriter.getInstance();
        }else if("file".equals(type)){
            return new FileLogWriter(serviceName,config);
        }
        throw new RuntimeException("not supported log type:["+type+"]");
    }
}
