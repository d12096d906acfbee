/*
 * Contract for log sinks: write one tagged message at a level, then release resources.
 */
package com.lorretec.common.log;

/***
 * 日志写入类
 */
public interface LogWriter {
    public void writeLog(Level level,String tag,String mess);

    /***
     * 关闭并释放内部资源
     */
    public void release();
}
