/*
 * Static wrapper over one private SharedPreferences file that init must set up. Until then every
 * getter returns its default and every commit is silently dropped.
 */
package com.lorretec.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用级SharedPreferences读写（文件名 easymi_pref），使用前先 init
 */
public class PreferenceUtil {
    private static final String PREF_NAME = "easymi_pref";
    private static SharedPreferences pref;

    public static void init(Context context) {
        // Only the first init takes effect, and it uses the application context so the static
        // field never holds an Activity.
        if (pref == null) {
            pref = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
    }

    public static String getString(String key, String defValue) {
        return pref == null ? defValue : pref.getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return pref == null ? defValue : pref.getInt(key, defValue);
    }

    public static void commitString(String key, String value) {
        if (pref != null) {
            // commit writes synchronously and blocks the caller until the file is saved; its
            // boolean result is ignored.
            pref.edit().putString(key, value).commit();
        }
    }

    public static void commitInt(String key, int value) {
        if (pref != null) {
            pref.edit().putInt(key, value).commit();
        }
    }
}
