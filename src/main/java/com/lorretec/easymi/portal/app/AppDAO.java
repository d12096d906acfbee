/*
 * Reads and writes the portal's app records in two SQLite databases obtained from DBHelper.
 * "portalcommon" holds the shared app_info, pre_install and app_logo_task tables. "portaluser"
 * holds the per-user user_apps, user_apps_version, user_app_often and app_new_add tables. Read
 * methods copy an app_info row, and usually its matching user_apps row, into an App, then derive
 * its status through computeAppState and its to-do mode through comparisonAppMode. Write methods
 * run parameterised insert, update and delete statements, several of them first checking whether a
 * row for the app_id exists to choose between insert and update.
 */
package com.lorretec.easymi.portal.app;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.language.String_i18n;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds no state apart from the singleton; instance and static methods alike look up their
 * database from DBHelper on every call, so both styles reach the same tables.
 */
public class AppDAO {

    /**
     * Created lazily; only getInstance assigns it, and the private constructor keeps callers from
     * making other instances.
     */
    private static AppDAO instance;

    private AppDAO() {
    }

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static AppDAO getInstance() {
        if (instance == null) {
            instance = new AppDAO();
        }
        return instance;
    }

    /**
     * Returns apps that have both an app_info row and a user_apps row, ordered by priority then by
     * localized name, and drops any whose status ends up NOTAVAILABLE. It fills the App inline
     * rather than through buildAppFromCursor, and unlike that helper it also sets priority, enter
     * URL, force-favorite and places, and applies the type-2 availability rule.
     */
    public ArrayList<App> getUserApps() {

        // Default sort column; it stays app_name for any language other than the three checked
        // below.
        String sortColumn = "app_name";

        SQLiteDatabase db_com = DBHelper.getInstance().getDB("portalcommon");
        SQLiteDatabase db_user = DBHelper.getInstance().getDB("portaluser");

        ArrayList<App> userApps = new ArrayList<App>();
        App app;

        LanguageManager.Language currLanguage = LanguageManager.getInstance().getCurrLanguage();
        if (currLanguage == LanguageManager.Language.en)
            sortColumn = "app_name_en";
        else if (currLanguage == LanguageManager.Language.zh_cn)
            sortColumn = "app_name";
        else if (currLanguage == LanguageManager.Language.zh_hk)
            sortColumn = "app_name_zh_hk";

        // A null column list selects all columns. Apps with the highest priority come first and
        // ties sort by the current language's name column; e.g. priority 9 apps precede priority 3
        // ones, and two priority 9 apps sort by app_name_en under English.
        Cursor cursor = db_com.query("app_info", null, null, null, null, null, "priority desc ," + sortColumn);

        while (cursor.moveToNext()) {
            String appId = cursor.getString(cursor.getColumnIndex("app_id"));
            // One user_apps lookup per app_info row; an app with no matching user_apps row is
            // skipped entirely.
            Cursor cursor_user = db_user.query("user_apps", null, "app_id=?", new String[]{appId},
                    null, null, null);

            if (cursor_user.moveToNext()) {
                int flag = cursor_user.getInt(cursor_user.getColumnIndex("dl_flag"));
                int iconNum = cursor_user.getInt(cursor_user.getColumnIndex("icon_num"));
                int pullBadge = cursor_user.getInt(cursor_user.getColumnIndex("pullBadge"));
                int pull2Badge = cursor_user.getInt(cursor_user.getColumnIndex("pull2Badge"));

                app = new App();
                app.setAppId(appId);
                // dl_flag is used as the ordinal of AppDownloadStatus, so a stored value outside
                // the enum's range throws ArrayIndexOutOfBoundsException.
                app.setAppDownloadStatus(App.AppDownloadStatus.values()[flag]);
                app.setIconNum(iconNum);
                app.setPullBadge(pullBadge);
                app.setPull2Badge(pull2Badge);

                //appName
                String_i18n app_name_i18n1 = new String_i18n();
                // The three name columns map to languages: app_name_en to en, app_name to zh_cn
                // and app_name_zh_hk to zh_hk.
                app_name_i18n1.setValue(LanguageManager.Language.en, cursor.getString(cursor.getColumnIndex("app_name_en")));
                app_name_i18n1.setValue(LanguageManager.Language.zh_cn, cursor.getString(cursor.getColumnIndex("app_name")));
                app_name_i18n1.setValue(LanguageManager.Language.zh_hk, cursor.getString(cursor.getColumnIndex("app_name_zh_hk")));
                app.setAppName(app_name_i18n1);

                app.setAppDesc(cursor.getString(cursor.getColumnIndex("app_desc")));
                app.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));
                app.setIconPath(cursor.getString(cursor.getColumnIndex("icon_path")));
                int appVersion = cursor.getInt(cursor.getColumnIndex("app_version"));
                int installVersion = cursor.getInt(cursor.getColumnIndex("install_version"));
                int downloadVersion = cursor.getInt(cursor.getColumnIndex("download_version"));
                app.setType(cursor.getInt(cursor.getColumnIndex("type")));
                app.setNative_app_id(cursor.getString(cursor.getColumnIndex("native_app_id")));
                app.setStart_command(cursor.getString(cursor.getColumnIndex("start_command")));
                app.setOta_url(cursor.getString(cursor.getColumnIndex("ota_url")));
                // setVersion receives the stored app_version before the subtype override below
                // changes the local variable, so getVersion still reports the database value.
                app.setVersion(appVersion);
                app.setInstall_version(installVersion);
                app.setDownload_version(downloadVersion);
                app.setSubType(cursor.getString(cursor.getColumnIndex("subType")));

                //3rd、bizsdk 类型的应用在计算状态时版本按 0 处理
                if ("3rd".equalsIgnoreCase(app.getSubType()) || "bizsdk".equalsIgnoreCase(app.getSubType())) {
                    appVersion = 0;
                }
                // For 3rd and bizsdk subtypes appVersion is 0 at this point, so computeAppState
                // returns NORMAL whatever the download and install versions are.
                app.setAppStatus(computeAppState(appVersion, downloadVersion, installVersion));
                // A type 2 app whose stored version is 0 becomes NOTAVAILABLE unless its subtype
                // is 3rd or bizsdk. For example, type 2, version 0 and subType null give
                // NOTAVAILABLE, and the app is then left out of the result below. Calling
                // equalsIgnoreCase on the literal keeps a null subType from throwing.
                if (app.getType() == 2 && app.getVersion() == 0 && !"3rd".equalsIgnoreCase(app.getSubType())
                        && !"bizsdk".equalsIgnoreCase(app.getSubType())) {
                    app.setAppStatus(App.AppStatus.NOTAVAILABLE);
                }
                app.setAppCode(cursor.getString(cursor.getColumnIndex("app_code")));

                app.setCategoryID(cursor.getString(cursor.getColumnIndex("category_id")));
                app.setEnterUrl(cursor.getString(cursor.getColumnIndex("online_url")));
                // force_often is stored as an integer, and only the value 1 reads as true.
                app.setForceFavorite(cursor.getInt(cursor.getColumnIndex("force_often")) == 1);

                app.setLogo_version(cursor.getLong(cursor.getColumnIndex("c_app_logo_version")));
                app.setInfo_version(cursor.getLong(cursor.getColumnIndex("c_app_info_version")));

                app.setMode(cursor.getInt(cursor.getColumnIndex("fetchMode")));
                app.setServerBadgeUrl(cursor.getString(cursor.getColumnIndex("badgeUrl")));
                app.setTodoListUrl(cursor.getString(cursor.getColumnIndex("fetchUrl")));
                app.setReceiver(cursor.getString(cursor.getColumnIndex("receiver")));

                // Derived from fetchMode, so it has to run after setMode.
                app.setAppMode(comparisonAppMode(app.getMode()));
                // places comes from the user_apps row, not from app_info.
                app.setAppPlaces(cursor_user.getString(cursor_user.getColumnIndex("places")));
                app.setAppConfig(cursor.getString(cursor.getColumnIndex("app_config")));

                //不可用的应用不显示
                if (app.getAppStatus() != App.AppStatus.NOTAVAILABLE) {
                    userApps.add(app);
                }


            }

            // Closed on each iteration so the nested cursor is released before the next row's
            // query opens another.
            cursor_user.close();

        }
        cursor.close();

        return userApps;
    }

    /**
     * Returns the app only when both its app_info row and its user_apps row exist, otherwise null.
     * Unlike getUserApps it does not set priority, enter URL, force-favorite or places, and it
     * does not apply the type-2 rule. As a result, NOTAVAILABLE comes back here only when the
     * stored app_version is negative and the subtype is neither 3rd nor bizsdk.
     */
    public App getApp(String appId) {

        SQLiteDatabase db_com = DBHelper.getInstance().getDB("portalcommon");
        SQLiteDatabase db_user = DBHelper.getInstance().getDB("portaluser");
        App app = null;
        Cursor cursor = db_com.query("app_info", null, "app_id=?", new String[]{appId},
                null, null, null);

        if (cursor.moveToNext()) {

            Cursor cursor_user = db_user.query("user_apps", null, "app_id=?", new String[]{appId},
                    null, null, null);

            if (cursor_user.moveToNext()) {

                app = buildAppFromCursor(cursor, cursor_user);

            }
            cursor_user.close();
        }
        cursor.close();

        return app;
    }


    /**
     * Lists the apps in one category in the same priority-then-localized-name order as
     * getUserApps. Each App is built from its app_info row alone, so download status, icon number
     * and badges keep App's defaults even though a user_apps row was found.
     */
    public List<App> getCategoryIdApp(String category_id, String appId) {
        List<App> appList = new ArrayList<>();
        String sortColumn = "app_name";
        LanguageManager.Language currLanguage = LanguageManager.getInstance().getCurrLanguage();
        if (currLanguage == LanguageManager.Language.en)
            sortColumn = "app_name_en";
        else if (currLanguage == LanguageManager.Language.zh_cn)
            sortColumn = "app_name";
        else if (currLanguage == LanguageManager.Language.zh_hk)
            sortColumn = "app_name_zh_hk";
        SQLiteDatabase db_com = DBHelper.getInstance().getDB("portalcommon");
        SQLiteDatabase db_user = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db_com.query("app_info", null, "category_id=?", new String[]{category_id},
                null, null, "priority desc ," + sortColumn);
        while (cursor.moveToNext()) {
            String appId_old = cursor.getString(cursor.getColumnIndex("app_id"));
            // The user_apps lookup uses the app_id of the current app_info row, so only the
            // category's apps that have a user_apps row are added.
            Cursor cursor_user = db_user.query("user_apps", null, "app_id=?", new String[]{appId_old},
                    null, null, null);
            if (cursor_user.moveToNext()) {
                App app = buildAppFromCursor(cursor);
                appList.add(app);
            }
            cursor_user.close();
        }
        cursor.close();
        return appList;

    }

    /**
     * Wraps getApp in a one-element list; when getApp returns null, the list holds a single null
     * element rather than being empty.
     */
    public List<App> getAppList(String appId) {
        List<App> appList = new ArrayList<>();
        App app = getApp(appId);
        appList.add(app);
        return appList;
    }


    /**
     * Builds from app_info columns only, leaving the user_apps fields at App's defaults.
     */
    private App buildAppFromCursor(Cursor cursor) {
        return buildAppFromCursor(cursor, null);
    }

    /**
     * Copies one app_info row, and the user_apps row when one is given, into a new App; each
     * cursor passed in must already be positioned on a row. Status uses the same 3rd/bizsdk
     * override as getUserApps, but priority, enter URL, force-favorite and places are never read
     * here.
     */
    private App buildAppFromCursor(Cursor cursor, Cursor cursor_user) {
        App app = new App();
        app.setAppId(cursor.getString(cursor.getColumnIndex("app_id")));

        Log.error("ADC", "--cursor_user : " + cursor_user);

        if (cursor_user != null) {
            int flag = cursor_user.getInt(cursor_user.getColumnIndex("dl_flag"));
            int iconNum = cursor_user.getInt(cursor_user.getColumnIndex("icon_num"));
            int pullBadge = cursor_user.getInt(cursor_user.getColumnIndex("pullBadge"));
            int pull2Badge = cursor_user.getInt(cursor_user.getColumnIndex("pull2Badge"));
            // Same ordinal mapping as getUserApps, so dl_flag must index a valid AppDownloadStatus
            // constant.
            app.setAppDownloadStatus(App.AppDownloadStatus.values()[flag]);
            app.setIconNum(iconNum);
            app.setPullBadge(pullBadge);
            app.setPull2Badge(pull2Badge);
        }

        //appName
        String_i18n app_name_i18n = new String_i18n();
        app_name_i18n.setValue(LanguageManager.Language.en, cursor.getString(cursor.getColumnIndex("app_name_en")));
        app_name_i18n.setValue(LanguageManager.Language.zh_cn, cursor.getString(cursor.getColumnIndex("app_name")));
        app_name_i18n.setValue(LanguageManager.Language.zh_hk, cursor.getString(cursor.getColumnIndex("app_name_zh_hk")));
        app.setAppName(app_name_i18n);

        app.setAppDesc(cursor.getString(cursor.getColumnIndex("app_desc")));

        app.setIconPath(cursor.getString(cursor.getColumnIndex("icon_path")));
        int appVersion = cursor.getInt(cursor.getColumnIndex("app_version"));
        int installVersion = cursor.getInt(cursor.getColumnIndex("install_version"));
        int downloadVersion = cursor.getInt(cursor.getColumnIndex("download_version"));

        app.setVersion(appVersion);
        app.setInstall_version(installVersion);
        app.setDownload_version(downloadVersion);
        app.setSubType(cursor.getString(cursor.getColumnIndex("subType")));
        app.setCategoryID(cursor.getString(cursor.getColumnIndex("category_id")));
        //3rd、bizsdk 类型的应用在计算状态时版本按 0 处理
        if ("3rd".equalsIgnoreCase(app.getSubType()) || "bizsdk".equalsIgnoreCase(app.getSubType())) {
            appVersion = 0;
        }
        // Example: app_version 5, download_version 5 and install_version 4 give
        // DOWNLOADED_NOT_INSTALL, while the same numbers with subType bizsdk give NORMAL.
        app.setAppStatus(computeAppState(appVersion, downloadVersion, installVersion));

        app.setAppCode(cursor.getString(cursor.getColumnIndex("app_code")));

        app.setType(cursor.getInt(cursor.getColumnIndex("type")));
        app.setNative_app_id(cursor.getString(cursor.getColumnIndex("native_app_id")));
        app.setStart_command(cursor.getString(cursor.getColumnIndex("start_command")));
        app.setOta_url(cursor.getString(cursor.getColumnIndex("ota_url")));

        app.setLogo_version(cursor.getLong(cursor.getColumnIndex("c_app_logo_version")));
        app.setInfo_version(cursor.getLong(cursor.getColumnIndex("c_app_info_version")));

        app.setMode(cursor.getInt(cursor.getColumnIndex("fetchMode")));
        app.setServerBadgeUrl(cursor.getString(cursor.getColumnIndex("badgeUrl")));
        app.setTodoListUrl(cursor.getString(cursor.getColumnIndex("fetchUrl")));
        app.setReceiver(cursor.getString(cursor.getColumnIndex("receiver")));

        // Relies on setMode having run just above.
        app.setAppMode(comparisonAppMode(app.getMode()));
        app.setAppConfig(cursor.getString(cursor.getColumnIndex("app_config")));

        return app;
    }

    /**
     * 获取app_info表中所有信息
     *
     * @return
     */
    public List<App> getAllAppInfo() {

        // With no where clause or ordering, every app_info row comes back in the database's order,
        // including apps without a user_apps row; their user_apps fields stay at App's defaults.
        List<App> appList = new ArrayList<>();

        SQLiteDatabase db_com = DBHelper.getInstance().getDB("portalcommon");
        Cursor cursor = db_com.query("app_info", null, null, null,
                null, null, null);


        while (cursor.moveToNext()) {

            App app = buildAppFromCursor(cursor);
            appList.add(app);

        }
        cursor.close();

        return appList;
    }

    /**
     * 通过code查询其详情，判断app_info表中是否存在该应用
     *
     * @param app_code
     * @return
     */
    public App getAppByCode(String app_code) {

        SQLiteDatabase db_com = DBHelper.getInstance().getDB("portalcommon");
        App app = null;
        // If several rows share the code, only the first one returned is used; null means no row
        // matched.
        Cursor cursor = db_com.query("app_info", null, "app_code=?", new String[]{app_code},
                null, null, null);

        if (cursor.moveToNext()) {
            app = buildAppFromCursor(cursor);
        }
        cursor.close();
        return app;
    }

    /**
     * 更新app本地版本install_version
     *
     * @param appId
     * @param version
     */
    public void updateAppInstallVersion(String appId, long version) {
        SQLiteDatabase db_com = DBHelper.getInstance().getDB("portalcommon");
        ContentValues contentValues = new ContentValues();
        // The update's changed-row count is discarded, so an unknown appId passes silently.
        contentValues.put("install_version", version);
        db_com.update("app_info", contentValues, "app_id=?", new String[]{appId});
    }

    /**
     * 更新app下载版本download_version
     *
     * @param appId
     * @param version
     */
    public void updateAppDownloadVersion(String appId, long version) {
        SQLiteDatabase db_com = DBHelper.getInstance().getDB("portalcommon");
        ContentValues contentValues = new ContentValues();
        // download_version feeds computeAppState: once it equals app_version and exceeds
        // install_version, the app reads as DOWNLOADED_NOT_INSTALL.
        contentValues.put("download_version", version);
        db_com.update("app_info", contentValues, "app_id=?", new String[]{appId});
    }

    /**
     * 添加用户应用
     *
     * @param appId
     * @param places
     */
    public static void addUserApps(String appId, String places) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query("user_apps", null, "app_id=?", new String[]{appId}, null, null, null);
        // An existing row keeps its icon_num and only has places replaced through updateUserApps.
        // A new row starts with icon_num 0, and its other columns take the table's defaults.
        if (cursor.moveToNext()) {
            updateUserApps(appId, places);
        } else {
            String sql = "insert into user_apps(app_id,icon_num,places)" +
                    " values(?,?,?)";
            Object[] params = {appId, 0, places};
            db.execSQL(sql, params);
        }
        cursor.close();
    }

    /***
     * 修改用户应用
     * @param appId
     * @param places
     */
    public static void updateUserApps(String appId, String places) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Changes nothing when the app was never added to user_apps.
        String sql = "update user_apps set places=? where app_id=?";
        Object[] params = {places, appId};
        db.execSQL(sql, params);
    }

    /**
     * 删除用户应用
     */

    public static void deleteUserApps(String appId) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Once the user_apps row is gone, getUserApps, getApp and getCategoryIdApp no longer
        // return this app.
        String sql = "delete from user_apps where app_id=?";
        Object[] params = {appId};
        db.execSQL(sql, params);
    }


    /***
     * 判断用户应用是否安装
     * @param appId
     */
    public boolean isAppLoad(String appId) {

        SQLiteDatabase db_user = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor_user = db_user.query("user_apps", null, "app_id=?", new String[]{appId}, null, null, null);

        // Only dl_flag 2 counts as installed; any other value, or a missing user_apps row, gives
        // false.
        if (cursor_user.moveToNext()) {
            int flag = cursor_user.getInt(cursor_user.getColumnIndex("dl_flag"));
            Log.debug("ZHD", "flag>" + flag);
            // Closed here because both branches below return before the close further down.
            cursor_user.close();
            if (flag == 2) {
                return true;
            } else {
                return false;
            }
        }
        cursor_user.close();


        return false;

    }

    /**
     * 添加程序应用
     *
     * @param app
     */
    public static void addAppInfo(App app) {
        SQLiteDatabase db_com = DBHelper.getInstance().getDB("portalcommon");
        Cursor cursor = db_com.query("app_info", null, "app_id=?", new String[]{app.getAppId()},
                null, null, null);

        // An existing app_id is routed to updateAppInfo, so the method works as insert-or-update.
        if (cursor.moveToNext()) {
            updateAppInfo(app);
        } else {
            String_i18n app_name = app.getAppName_i18n();
            // The insert fills descriptive columns only. native_app_id, start_command, ota_url and
            // app_version are written by updateAppPackageInfo, c_app_logo_version by
            // updateAppLogoVersion, and the install and download versions by their own updaters.
            String sql = "insert into app_info(app_id,app_name,app_name_en,app_name_zh_hk,app_code,icon_path,priority,type," +
                    "force_often,online_url,category_id,c_app_info_version,subType,fetchMode,badgeUrl,fetchUrl,receiver,app_desc,app_config)" +
                    " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // Parameter order must match the column list: the zh_cn name goes to app_name, en to
            // app_name_en and zh_hk to app_name_zh_hk. Force-favorite is stored as 1 or 0 to match
            // the == 1 check on read.
            Object[] params = {app.getAppId(), app_name.getValue(LanguageManager.Language.zh_cn), app_name.getValue(LanguageManager.Language.en), app_name.
                    getValue(LanguageManager.Language.zh_hk),
                    app.getAppCode(), app.getIconPath(), app.getPriority(), app.getType(), app.isForceFavorite() ? 1 : 0,
                    app.getEnterUrl(), app.getCategoryID(), app.getInfo_version(), app.getSubType(), app.getMode(), app.getServerBadgeUrl(),
                    app.getTodoListUrl(), app.getReceiver(), app.getAppDesc(), app.getAppConfig()};
            db_com.execSQL(sql, params);
        }
        cursor.close();
    }

    /**
     * 修改程序应用
     *
     * @param app
     */
    public static void updateAppInfo(App app) {
        SQLiteDatabase db_com = DBHelper.getInstance().getDB("portalcommon");
        String_i18n app_name = app.getAppName_i18n();
        // Rewrites the same columns as the insert except icon_path, which stays unchanged on
        // update; the package, version and logo columns are also untouched. app_id is bound last
        // because it fills the where clause.
        String sql = "update app_info set app_name=?,app_name_en=?,app_name_zh_hk=?,app_code=?,priority=?," +
                "type=?,force_often=?,online_url=?,category_id=?,c_app_info_version=?,subType=?," +
                "fetchMode=?,badgeUrl=?,fetchUrl=?,receiver=?,app_desc=?,app_config=? where app_id=?";
        Object[] params = {app_name.getValue(LanguageManager.Language.zh_cn), app_name.getValue(LanguageManager.Language.en), app_name.getValue(LanguageManager.Language.zh_hk),
                app.getAppCode(), app.getPriority(), app.getType(), app.isForceFavorite() ? 1 : 0, app.getEnterUrl()
                , app.getCategoryID(), app.getInfo_version(), app.getSubType(), app.getMode(),
                app.getServerBadgeUrl(), app.getTodoListUrl(), app.getReceiver(), app.getAppDesc(), app.getAppConfig(),
                app.getAppId()};
        db_com.execSQL(sql, params);
    }

    /***
     * 修改app详细信息
     * @param appId
     * @param native_app_id
     * @param start_command
     * @param ota_url
     * @param version
     */
    public static void updateAppPackageInfo(String appId, String native_app_id, String start_command, String ota_url, int version) {
        SQLiteDatabase db_com = DBHelper.getInstance().getDB("portalcommon");
        // The app_version written here is what computeAppState compares with download_version; 0
        // makes the app NORMAL and a negative value makes it NOTAVAILABLE.
        String sql = "update app_info set native_app_id=?,start_command=?,ota_url=?,app_version=? where app_id=?";
        Object[] params = {native_app_id, start_command, ota_url, version, appId};
        db_com.execSQL(sql, params);
    }

    /***
     * 修改app logo版本现在的版本号
     * @param appId
     * @param c_logo_version
     */
    public static void updateAppLogoVersion(String appId, long c_logo_version) {
        SQLiteDatabase db_com = DBHelper.getInstance().getDB("portalcommon");
        // Records the logo version the client holds, which reads back through setLogo_version.
        String sql = "update app_info set c_app_logo_version=? where app_id=?";
        Object[] params = {c_logo_version, appId};
        db_com.execSQL(sql, params);
    }

    /***
     * 修改角标数量
     * @param appId
     * @param appNum
     */
    public boolean updateAppNum(String appId, int appNum) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues contentValues = new ContentValues();
        contentValues.put("icon_num", appNum);
        // update returns the number of changed rows, and this check treats any result other than
        // -1 as success. An app with no user_apps row therefore still yields true, whereas the two
        // to-do updaters below require at least one changed row.
        long res = db.update("user_apps", contentValues, "app_id=?", new String[]{appId});
        if (res != -1) {
            return true;
        }
        return false;
    }

    /**
     * 更新待办角标数字
     *
     * @param appId
     * @param todoNum
     * @return
     */
    public boolean updateToDoNum(String appId, int todoNum) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues contentValues = new ContentValues();
        contentValues.put("pullBadge", todoNum);
        Log.error("todoMoudle", "db_user:" + db + " appId:" + appId);
        long res = db.update("user_apps", contentValues, "app_id=?", new String[]{appId});
        // True only when at least one user_apps row for the app was changed.
        if (res > 0) {
            return true;
        }
        return false;
    }
    /**
     * 更新已办角标数字
     *
     * @param appId
     * @param todoReadNum
     * @return
     */
    public boolean updateToDoReadNum(String appId, int todoReadNum){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues contentValues = new ContentValues();
        contentValues.put("pull2Badge", todoReadNum);
        long res = db.update("user_apps", contentValues, "app_id=?", new String[]{appId});
        if (res > 0) {
            return true;
        }
        return false;
    }

    public int getToDoNum(String appId) {
        int num = 0;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Returns 0 when the app has no user_apps row.
        Cursor query = db.query("user_apps", null, "app_id=?", new String[]{appId}, null, null, null);
        if (query.moveToNext()) {
            num = query.getInt(query.getColumnIndex("pullBadge"));
        }
        query.close();
        return num;
    }

    /**
     * 查询已办角标数量
     *
     * @param appId
     * @return
     */
    public int getToDoReadNum(String appId) {
        int num = 0;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Returns 0 when the app has no user_apps row.
        Cursor query = db.query("user_apps", null, "app_id=?", new String[]{appId}, null, null, null);
        if (query.moveToNext()) {
            num = query.getInt(query.getColumnIndex("pull2Badge"));
        }
        query.close();
        return num;
    }

    public static long getAppInfoVersion() {
        SQLiteDatabase db_user = DBHelper.getInstance().getDB("portaluser");
        // Only the first row of user_apps_version is read, and an empty table gives version 0.
        Cursor cursor = db_user.query("user_apps_version", null, null, null, null, null, null);
        long version = 0;
        if (cursor.moveToNext()) {
            version = cursor.getLong(cursor.getColumnIndex("timestamp"));
        }
        cursor.close();
        return version;
    }

    public static void updateAppInfoVersion(long version) {
        Log.error("===", "updateAppInfoVersion(" + version + ")");
        SQLiteDatabase db_user = DBHelper.getInstance().getDB("portaluser");
        // With no where clause, every row gets the timestamp. If the table has no rows, nothing is
        // stored and getAppInfoVersion keeps returning 0.
        String sql = "update user_apps_version set timestamp=?";
        Object[] params = {version};
        db_user.execSQL(sql, params);
    }


    /***
     * 修改用户下载应用状态
     * @param appId
     * @param flag
     */
    public void updateAppDownlaodFlag(String appId, int flag) {
        SQLiteDatabase db_user = DBHelper.getInstance().getDB("portaluser");
        // The flag is later read as an AppDownloadStatus ordinal and by isAppLoad, where 2 means
        // installed.
        String sql = "update user_apps set dl_flag=? where app_id=?";
        Object[] params = {flag, appId};
        db_user.execSQL(sql, params);

    }

    public PreInstallApp getPreInstallApp(String appId) {

        SQLiteDatabase db_com = DBHelper.getInstance().getDB("portalcommon");
        PreInstallApp preInstallApp = null;
        // A null id returns null before any query runs.
        if (appId == null) {
            return null;
        }
        // Descending down_version makes the first row the newest package; e.g. rows with versions
        // 3 and 7 yield 7, stored on the result as the string "7".
        Cursor cursor = db_com.query("pre_install", null, "app_id=?", new String[]{appId}, null, null, "down_version desc");
        if (cursor.moveToNext()) {
            preInstallApp = new PreInstallApp();
            preInstallApp.setAppId(cursor.getString(cursor.getColumnIndex("app_id")));
            preInstallApp.setVer(cursor.getInt(cursor.getColumnIndex("down_version")) + "");
            preInstallApp.setPath(cursor.getString(cursor.getColumnIndex("path")));
        }
        cursor.close();

        return preInstallApp;

    }

    public void insertPreInstallPkg(String appId, int downloadVer, String path) {

        SQLiteDatabase db_com = DBHelper.getInstance().getDB("portalcommon");
        // A plain insert, so repeated calls can leave several rows per app, and getPreInstallApp
        // then picks the highest down_version.
        String sql = "insert into pre_install(app_id,down_version,path)  values(?,?,?)";
        Object[] params = {appId, downloadVer, path};
        db_com.execSQL(sql, params);
    }

    public void deletePreInstallPkg(String appId) {

        SQLiteDatabase db_com = DBHelper.getInstance().getDB("portalcommon");
        // Deletes all package rows for the app, whatever their version.
        String sql = "delete from pre_install where app_id=?";
        Object[] params = {appId};
        db_com.execSQL(sql, params);
    }

    /***
     * 计算app状态
     * @param appVersion
     * @param downloadVersion
     * @param installVersion
     * @return
     */
    public App.AppStatus computeAppState(int appVersion, int downloadVersion, int installVersion) {

        // Checks run in order: a version of 0 means NORMAL, a negative version means NOTAVAILABLE,
        // and no download means NOT_INSTALL.
        if (appVersion == 0) {
            return App.AppStatus.NORMAL;
        }

        if (appVersion < 0) {
            return App.AppStatus.NOTAVAILABLE;
        }

        if (downloadVersion == 0) {
            return App.AppStatus.NOT_INSTALL;
        }

        // Any mismatch with app_version, older or newer, counts as NEW_VERSION; e.g. app 5 with
        // download 4 gives NEW_VERSION.
        if (downloadVersion != appVersion) {
            return App.AppStatus.NEW_VERSION;

        } else if (downloadVersion == appVersion && downloadVersion > installVersion) {
            // The download matches app_version but the installed copy is older: app 5, download 5,
            // install 4 gives DOWNLOADED_NOT_INSTALL.
            return App.AppStatus.DOWNLOADED_NOT_INSTALL;
        }

        // Reached when download and app versions match and the install is at least as new, e.g. 5,
        // 5, 5.
        return App.AppStatus.NORMAL;
    }

    /***
     * 增加app logo数据任务
     * @param task
     */
    public void addAppIconTask(AppIconDownloadTask task) {
        SQLiteDatabase db_com = DBHelper.getInstance().getDB("portalcommon");
        String sql = "insert into app_logo_task(app_id,s_app_logo_version) values(?,?)";
        // Each call inserts a new row, binding task.appID to app_id and task.logoServerVersion to
        // s_app_logo_version.
        Object[] params = {task.appID, task.logoServerVersion};
        db_com.execSQL(sql, params);

    }

    /***
     * 删除app logo数据任务
     * @param appId
     */
    public void deleteAppIconTask(String appId) {
        SQLiteDatabase db_com = DBHelper.getInstance().getDB("portalcommon");
        // Removes every pending logo task for the app.
        String sql = "delete from app_logo_task where app_id=?";
        Object[] params = {appId};
        db_com.execSQL(sql, params);

    }

    public List<AppIconDownloadTask> getAppIconTaskList() {

        List<AppIconDownloadTask> retList = new ArrayList<>();

        SQLiteDatabase db_com = DBHelper.getInstance().getDB("portalcommon");
        // The explicit column order lets the loop read app_id at index 0 and s_app_logo_version at
        // index 1.
        String sql = "select app_id,s_app_logo_version from app_logo_task";

        Cursor cursor = db_com.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            AppIconDownloadTask task = new AppIconDownloadTask();
            task.appID = cursor.getInt(0);
            task.logoServerVersion = cursor.getLong(1);

            retList.add(task);

        }
        cursor.close();
        return retList;
    }

    /***
     * 是否是收藏应用
     * @param appId
     * @param appPlace
     * @return
     */
    public static boolean isFavoriteApp(String appId, App.APP_PLACE appPlace) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // LIKE with the place value wrapped in % matches any row whose places text contains that
        // value anywhere, so one places string can hold several values.
        Cursor cursor = db.query("user_app_often", null, "app_id=? and places like ?", new String[]{appId, "%" + appPlace.value() + "%"}
                , null, null, null);
        boolean found = cursor.moveToNext();
        cursor.close();
        return found;
    }

    /**
     * 是否有新应用
     *
     * @param appPlace
     * @return
     */
    public static boolean hasNewAppFlag(App.APP_PLACE appPlace) {

        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // count(*) yields one row even when nothing matches, so the flag is set only when the
        // count is above zero.
        Cursor cursor = db.rawQuery("select count(*) from app_new_add where places like ?", new String[]{"%" + appPlace.value() + "%"});
        boolean flag = false;
        if (cursor.moveToNext()) {
            int num = cursor.getInt(0);
            if (num > 0) {
                flag = true;
            }
        }
        cursor.close();
        return flag;

    }

    /***
     * 更新新应用
     * @param newApps
     */
    public static void updateNewApp(Map<String, String> newApps) {

        SQLiteDatabase db_user = DBHelper.getInstance().getDB("portaluser");
        // Whether an existing app_id row is overwritten rather than duplicated depends on the
        // table's unique constraints, which insert or replace relies on.
        String sql = "insert or replace into app_new_add(app_id,places) values(?,?)";

        // Null or empty maps return without writing anything.
        if (newApps == null || newApps.size() <= 0) {
            return;
        }

        Iterator<String> iterator = newApps.keySet().iterator();
        while (iterator.hasNext()) {
            String appId = iterator.next();
            Object[] params = {appId, newApps.get(appId)};
            // Each entry runs as its own statement, with no surrounding transaction.
            db_user.execSQL(sql, params);
        }

    }

    /**
     * 获取新应用
     *
     * @param appPlace
     * @return
     */
    public static Map<String, App> getNewApps(App.APP_PLACE appPlace) {

        String whereStr = "%" + appPlace.value() + "%";
        Map<String, App> mapApp = new HashMap<>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Uses the same substring match on places as hasNewAppFlag. Each App carries only id and
        // places, and the map is keyed by app_id, so a repeated id keeps the last row.
        Cursor cursor = db.query("app_new_add", null, "places like ?", new String[]{whereStr}, null, null, null);
        while (cursor.moveToNext()) {

            String appId = cursor.getString(cursor.getColumnIndex("app_id"));
            App app = new App();
            app.setAppId(appId);

            app.setAppPlaces(cursor.getString(cursor.getColumnIndex("places")));

            mapApp.put(appId, app);
        }
        cursor.close();
        return mapApp;
    }


    public App.AppMode comparisonAppMode(int mode) {
        App.AppMode appMode;
        if (1 == mode || 0 == mode) {
            appMode = App.AppMode.TODO_MESSAGE;
        } else if (2 == mode) {
            appMode = App.AppMode.TODO_LIST;
        } else if (3 == mode) {
            appMode = App.AppMode.TODO_URL;
        } else {
            appMode = App.AppMode.NO_TODO;
        }

        return appMode;
    }

    /***
     * 获取收藏应用
     * @param appId
     * @return
     */
    public static App getFavoriteApp(String appId) {

        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Only the first matching row is used, and the App has just id and places set; null means
        // the app has no row in user_app_often.
        Cursor cursor = db.query("user_app_often", null, "app_id=?", new String[]{appId}, null, null, null);
        if (cursor.moveToNext()) {
            App app = new App();
            app.setAppId(cursor.getString(cursor.getColumnIndex("app_id")));
            app.setAppPlaces(cursor.getString(cursor.getColumnIndex("places")));
            cursor.close();
            return app;
        }
        cursor.close();
        return null;

    }


    /***
     * 获取某个位置收藏应用
     * @param appPlace
     * @return
     */
    public static Map<String, App> getFavoriteAppsByPlace(App.APP_PLACE appPlace) {

        String whereStr = "%" + appPlace.value() + "%";
        Map<String, App> mapApp = new HashMap<>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Uses the same substring match on places as isFavoriteApp, and each App carries only id
        // and places.
        Cursor cursor = db.query("user_app_often", null, "places like ?", new String[]{whereStr}, null, null, null);
        while (cursor.moveToNext()) {

            String appId = cursor.getString(cursor.getColumnIndex("app_id"));

            App app = new App();
            app.setAppId(appId);
            app.setAppPlaces(cursor.getString(cursor.getColumnIndex("places")));

            mapApp.put(appId, app);

        }
        cursor.close();
        return mapApp;
    }

    /***
     * 更新收藏应用
     *
     * @param appId
     * @param places
     */
    public static void updataUserFavoriteAppPlace(String appId, String places) {

        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");

        //只有一个记录或者0条记录，0条记录走insert
        Cursor cursor = db.query("user_app_often", null, "app_id=?", new String[]{appId},
                null, null, null);
        // The update path replaces the whole places string rather than appending to it.
        if (cursor.moveToNext()) { //update
            ContentValues contentValues = new ContentValues();
            contentValues.put("places", places);
            db.update("user_app_often", contentValues, "app_id=?", new String[]{appId});

        } else {  //insert
            db.execSQL("insert into user_app_often(app_id,places) values(?,?)", new String[]{appId, places});
        }
        cursor.close();
    }
}
