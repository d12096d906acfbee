package com.lorretec.common.cookie;

import java.util.ArrayList;
import java.util.List;

/**
 * Cookie串解析
 */
public class CookieUtil {

    /** 一个cookie的名称和值 */
    public static class HttpCookie {
        public String name;
        public String value;

        public HttpCookie(String name, String value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public String toString() {
            return name + "=" + value;
        }
    }

    /**
     * 按“;”拆分cookie串，得到各个“name=value”项（去掉首尾空白，丢弃空项）
     */
    public static String[] splitCookirStr(String cookieStr) {
        List<String> list = new ArrayList<String>();
        if (cookieStr != null) {
            for (String part : cookieStr.split(";")) {
                String t = part.trim();
                if (t.length() > 0) {
                    list.add(t);
                }
            }
        }
        return list.toArray(new String[list.size()]);
    }

    /**
     * 解析“a=1; b=2”形式的cookie串。没有“=”的项值为空串；null返回空列表。
     */
    public static List<HttpCookie> parseCookie(String cookieStr) {
        List<HttpCookie> list = new ArrayList<HttpCookie>();
        for (String item : splitCookirStr(cookieStr)) {
            int idx = item.indexOf('=');
            if (idx < 0) {
                list.add(new HttpCookie(item, ""));
            } else {
                list.add(new HttpCookie(item.substring(0, idx).trim(), item.substring(idx + 1).trim()));
            }
        }
        return list;
    }
}
