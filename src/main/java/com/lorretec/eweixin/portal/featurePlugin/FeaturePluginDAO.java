/*
 * Reads and writes feature plugin data across two SQLite databases obtained from DBHelper. The
 * "portalcommon" database holds the plugin catalog and each plugin's default state, and the
 * "portaluser" database holds the per-user on/off rows. Every method opens its own cursor, reads
 * columns by their position in the select list and closes the cursor before returning. Booleans
 * are stored as integers, and only 1 reads as on. The class is package-private, so only code in
 * this package can call it.
 */
package com.lorretec.eweixin.portal.featurePlugin;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能插件访问类
 */
class FeaturePluginDAO {

    /**
     * Returns one plugin per catalog row, in the order the query yields them; an empty table gives
     * an empty list. isTurnOn is left at its default false, so the caller must merge the state in.
     */
    public static List<FeaturePlugin> getAllFeaturePlugin() {
        SQLiteDatabase db     = DBHelper.getInstance().getDB("portalcommon");
        Cursor         cursor = db.rawQuery("select plugin_code,icon,display_name,config_view,main_view,plugin_class from function_plugin", null);
        List<FeaturePlugin> ls = new ArrayList<FeaturePlugin>();
        while (cursor.moveToNext()) {
            FeaturePlugin fp = new FeaturePlugin();
            fp.pluginCode = cursor.getString(0);
            fp.iconResName = cursor.getString(1);
            fp.displayName = cursor.getString(2);
            fp.configActivity = cursor.getString(3);
            fp.mainActivity = cursor.getString(4);
            fp.pluginClass = cursor.getString(5);
            ls.add(fp);
        }

        cursor.close();

        return ls;
    }


    /**
     * Builds a map from plugin code to on/off. Codes with no row are absent rather than false,
     * which lets callers tell an unset plugin from one turned off.
     */
    public static Map<String, Boolean> getAllFeaturePluginStatus() {
        SQLiteDatabase     db     = DBHelper.getInstance().getDB("portaluser");
        Cursor             cursor = db.rawQuery("select plugin_code,is_on from function_plugin_status", null);
        Map<String, Boolean> ret    = new HashMap<String, Boolean>();
        while (cursor.moveToNext()) {
            String pluginCode = cursor.getString(0);
            boolean isON = false;
            if (cursor.getInt(1) == 1) {
                isON = true;
            }
            // If a code appears in more than one row, the later row overwrites the earlier one.
            ret.put(pluginCode, isON);
        }

        cursor.close();

        return ret;
    }

    /**
     * True when at least one status row exists for the code, whatever its is_on value.
     */
    public static boolean isFeaturePluginStatusInited(String pluginCode) {
        SQLiteDatabase db     = DBHelper.getInstance().getDB("portaluser");
        Cursor         cursor = db.rawQuery("select 1 from function_plugin_status where plugin_code=?", new String[]{pluginCode});

        boolean ret = cursor.moveToNext();

        cursor.close();

        return ret;
    }


    /**
     * Returns false both for an is_on other than 1 and for a missing row, so use
     * isFeaturePluginStatusInited to tell those apart.
     */
    public static boolean getFeaturePluginStatus(String pluginCode) {
        SQLiteDatabase db     = DBHelper.getInstance().getDB("portaluser");
        Cursor         cursor = db.rawQuery("select is_on from function_plugin_status where plugin_code=?", new String[]{pluginCode});

        boolean ret = false;

        if (cursor.moveToNext()) {
            if (cursor.getInt(0) == 1) {
                ret = true;
            }

        }

        cursor.close();

        return ret;
    }

    /**
     * Reads the catalog default; an unknown code gives false.
     */
    public static boolean getDefaultPluginStatus(String pluginCode) {
        SQLiteDatabase db     = DBHelper.getInstance().getDB("portalcommon");
        Cursor         cursor = db.rawQuery("select default_is_on from function_plugin where plugin_code=?", new String[]{pluginCode});

        boolean ret = false;

        if (cursor.moveToNext()) {
            if (cursor.getInt(0) == 1) {
                ret = true;
            }

        }

        cursor.close();

        return ret;
    }


    /**
     * Returns null when the code is not in the catalog; if several rows match, only the first is
     * used. isTurnOn stays false here.
     */
    public static FeaturePlugin getFeaturePlugin(String pluginCode) {
        SQLiteDatabase db     = DBHelper.getInstance().getDB("portalcommon");
        Cursor         cursor = db.rawQuery("select plugin_code,icon,display_name,config_view,main_view,plugin_class from function_plugin where plugin_code=?", new String[]{pluginCode});

        FeaturePlugin ret = null;

        if (cursor.moveToNext()) {
            ret = new FeaturePlugin();
            ret.pluginCode = cursor.getString(0);
            ret.iconResName = cursor.getString(1);
            ret.displayName = cursor.getString(2);
            ret.configActivity = cursor.getString(3);
            ret.mainActivity = cursor.getString(4);
            ret.pluginClass = cursor.getString(5);

        }

        cursor.close();

        return ret;
    }

    /**
     * Writes the state as 1 or 0, updating the existing status row or inserting one when none
     * exists, so after each call a row exists for the code.
     */
    public static void turnFeaturePlugin(String pluginCode, boolean isOn) {
        SQLiteDatabase db     = DBHelper.getInstance().getDB("portaluser");
        Cursor         cursor = db.rawQuery("select 1 from function_plugin_status where plugin_code=?", new String[]{pluginCode});
        boolean        isHas  = false;
        if (cursor.moveToNext()) {
            isHas = true;
        }
        cursor.close();

        if (isHas) {
            db.execSQL("update function_plugin_status set is_on=? where plugin_code=?", new Object[]{isOn ? 1 : 0, pluginCode});
        } else {
            db.execSQL("insert into function_plugin_status(is_on,plugin_code) values(?,?)", new Object[]{isOn ? 1 : 0, pluginCode});
        }

    }


}
