/*
 * Defines a fixed set of log levels, each with a numeric rank and a name. `parse` maps
 * configuration text to a level, and `isEnabled` compares a message level against a logger's
 * threshold.
 */
package com.lorretec.common.log;

/**
 * 日志级别。数值按位递增：debug=1, info=2, warn=4, error=8。
 */
public class Level {
    public static final Level DEBUG = new Level(1, "DEBUG");
    public static final Level INFO = new Level(2, "INFO");
    public static final Level WARN = new Level(4, "WARN");
    public static final Level ERROR = new Level(8, "ERROR");
    /** 关闭日志 */
    public static final Level OFF = new Level(16, "OFF");

    /**
     * Rank used for comparisons; higher means more severe.
     */
    public final int levelValue;
    public final String name;

    private Level(int levelValue, String name) {
        this.levelValue = levelValue;
        this.name = name;
    }

    /**
     * 按名称取级别（不区分大小写），未知名称返回缺省级别。
     */
    public static Level parse(String name, Level defaultLevel) {
        if (name == null) {
            return defaultLevel;
        }
        // Accepted aliases are ALL for DEBUG, WARNING for WARN and NONE for OFF; names are trimmed
        // and compared in upper case.
        String n = name.trim().toUpperCase();
        if ("DEBUG".equals(n) || "ALL".equals(n)) {
            return DEBUG;
        } else if ("INFO".equals(n)) {
            return INFO;
        } else if ("WARN".equals(n) || "WARNING".equals(n)) {
            return WARN;
        } else if ("ERROR".equals(n)) {
            return ERROR;
        } else if ("OFF".equals(n) || "NONE".equals(n)) {
            return OFF;
        }
        return defaultLevel;
    }

    /**
     * 本级别的消息在门限级别threshold下是否输出
     */
    public boolean isEnabled(Level threshold) {
        // A message passes when its rank is at least the threshold's and below OFF: WARN under
        // INFO gives 4 ≥ 2, true; with threshold OFF nothing passes; OFF itself never does.
        return threshold != null && levelValue >= threshold.levelValue && levelValue < OFF.levelValue;
    }

    @Override
    public String toString() {
        return name;
    }
}
