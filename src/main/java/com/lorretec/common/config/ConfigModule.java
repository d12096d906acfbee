package com.lorretec.common.config;

import java.util.Hashtable;

/**
 * 一个配置模块的键值项。取值时项不存在或无法转换则返回缺省值。
 */
public class ConfigModule {
    private final String name;
    private final Hashtable<String, String> items = new Hashtable<String, String>();

    ConfigModule(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    void setItem(String key, String value) {
        if (key != null && value != null) {
            items.put(key, value);
        }
    }

    public String getStringItem(String key, String defaultValue) {
        String v = key == null ? null : items.get(key);
        return v == null ? defaultValue : v;
    }

    public int getIntItem(String key, int defaultValue) {
        String v = key == null ? null : items.get(key);
        if (v == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public long getLongItem(String key, long defaultValue) {
        String v = key == null ? null : items.get(key);
        if (v == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean getBooleanItem(String key, boolean defaultValue) {
        String v = key == null ? null : items.get(key);
        if (v == null) {
            return defaultValue;
        }
        String t = v.trim();
        if ("true".equalsIgnoreCase(t) || "1".equals(t) || "yes".equalsIgnoreCase(t)) {
            return true;
        }
        if ("false".equalsIgnoreCase(t) || "0".equals(t) || "no".equalsIgnoreCase(t)) {
            return false;
        }
        return defaultValue;
    }
}
