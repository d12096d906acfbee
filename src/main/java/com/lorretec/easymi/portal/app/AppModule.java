/*
 * Keeps the logged-in user's app catalogue in memory and on disk, synchronizes it with the server,
 * drives package downloads and installs, and tells registered observers when one app or the whole
 * list changes. The three in-memory caches (by id, by code and as a list) are rebuilt from AppDAO
 * by initCache and serve most lookups. AppSyncThread, the download dispatcher and the
 * package-added receiver update cached App objects in place and persist the same changes through
 * AppDAO. The expected order is init(context) once, initAfterLogin after login, updateUserDesktop
 * to start a sync, then releaseAfterLogout and destory on the way out. Each download started here
 * reports to the single CallBackDispatcher, which updates app state and forwards every event to
 * the callbacks registered for that app id.
 */
package com.lorretec.easymi.portal.app;

import KK.AppInfo6e;
import KK.AppPackage;
import KK.AppVersion6;
import KK.EAppArea;
import KK.EAppType;
import KK.EAppUseType;
import KK.GetAppListResponse6;
import KK.QueryAppInfoResponse6e;
import KK.QueryAppPackageResponse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.lorretec.common.config.Config;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.DeviceUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.IOUtil;
import com.lorretec.easymi.engine.interfaceLayer.AppManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.DEngineInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface.NetType;
import com.lorretec.easymi.engine.interfaceLayer.bean.app.GetAllAppCategoryResp;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App.APP_PLACE;
import com.lorretec.easymi.portal.app.App.AppStatus;
import com.lorretec.easymi.portal.todo.ToDoModule;
import com.lorretec.easymi.was.Constants;
import com.lorretec.easymi.was.NativeApp;
import com.lorretec.easymi.was.app.AppManager;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.language.LanguageManager.Language;
import com.lorretec.eweixin.portal.language.String_i18n;
import com.lorretec.eweixin.portalUI.app.frequent.AppBean;
import com.lorretec.eweixin.portalUI.app.frequent.AppBeanDAO;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

/**
 * App模块入口
 */
public class AppModule {
    /**
     * Singleton, created by the first getInstance call.
     */
    private static AppModule instance;
    /**
     * Application context stored by init; receivers, icon decoding, cache-dir paths and activity
     * launches all use it, so init must run before any of them.
     */
    private Context context;
    /**
     * Created in initAfterLogin and set to null in releaseAfterLogout; the sync thread uses it to
     * download icons, so a sync needs a logged-in session.
     */
    public AppIconManager iconManager;

    /**
     * DAO singleton holding the persistent app tables; cached App objects mirror its rows, and
     * most state changes here are written to both.
     */
    private AppDAO appDAO = AppDAO.getInstance();

    /**
     * Returned by getDefaultAppID2 when no cached app has DEFAULT_INNER_APPCODE.
     */
    public static final String DEFAULT_INNER_APPID = "153";
    public static final String DEFAULT_INNER_APPCODE = "KK_InnerApp_Default";

    /**
     * Returns the bytes read from the asset in init, or null if that read failed or destory has
     * run; saveAppIcon writes these bytes as the placeholder icon.
     */
    public byte[] getDefaultAppIcon() {
        return defaultAppIcon;
    }

    private byte[] defaultAppIcon;

    /**
     * User apps keyed by app id; LinkedHashMap keeps the order AppDAO.getUserApps returned them
     * in, so lists built by iterating it (hybrid apps, apps by place) follow that order. It is
     * also the lock object for all three caches.
     */
    private LinkedHashMap<String, App> appInfoCacheMap = new LinkedHashMap<String, App>();
    /**
     * The same App objects as appInfoCacheMap, keyed by app code for getAppByCode; cleared and
     * refilled together with it under its lock.
     */
    private Map<String, App> appInfoCacheMap_appCode = new HashMap<String, App>();

    // 我的应用缓存
    private List<App> mUserAppList = new ArrayList<App>();

    /**
     * Observers receive notifyAppChange for one app or notifyAppsChange for the whole list; every
     * notifier here iterates this list directly.
     */
    private ArrayList<AppObserver> observerList = new ArrayList<AppObserver>();

    /**
     * Engine transfer manager; each download started here gets dispatcher as its callback, never
     * the caller's own callback.
     */
    private TransferManagerInterface tranferManager = DEngineInterface.getInstance().getTransferManager();
    /**
     * Caller callbacks per app id; the dispatcher finds the list through the id parsed from the
     * task id and forwards each event to every entry. Registration and removal lock on this map.
     */
    private Map<String, List<TransferCallBack>> callBackMap = new HashMap<String, List<TransferCallBack>>();
    /**
     * One callback object shared by every download request made by this module.
     */
    private CallBackDispatcher dispatcher;
    /**
     * Registered in init and unregistered in destory; keeps native app install state in step with
     * packages added on the device.
     */
    private BroadcastReceiver nativeAppStateReceiver;
    static final String TAG = "Portal.App";
    static final String TODO_TAG = "todoMoudle";
    // 同步完应用后置为true
    private volatile boolean appSyncFinish = false;
    /**
     * Thread started by the latest updateUserDesktop call.
     */
    private AppSyncThread appSyncThread;

    /**
     * dispatcher is always null at this point, so the check always creates it; one dispatcher then
     * serves the singleton for its whole life.
     */
    private AppModule() {
        if (dispatcher == null) {
            dispatcher = new CallBackDispatcher();
        }
    }

    /**
     * First call creates the instance; later calls return the same one.
     */
    public static AppModule getInstance() {
        if (instance == null) {
            instance = new AppModule();
        }
        return instance;
    }

    /**
     * No duplicate check: an observer added twice receives every notification twice.
     */
    public void addAppObserver(AppObserver observer) {
        observerList.add(observer);
    }

    /**
     * Removes one occurrence; an observer added twice stays registered once.
     */
    public void removeAppObserver(AppObserver observer) {
        observerList.remove(observer);
    }

    /**
     * 应用顺序变化后重新加载缓存并通知观察者
     */
    public void notifyAppOrderChange() {
        // The cache is rebuilt before observers run so lists they read back already have the new
        // order.
        initCache();
        for (AppObserver observer : observerList) {
            observer.notifyAppsChange();
        }
    }

    /**
     * 一次读取所有应用到内存
     * 这些应用包含用户拥有的应用
     */
    private void initCache() {
        // Reads all user apps from AppDAO outside the lock, then clears and refills the three
        // caches in one locked block, so code that locks on appInfoCacheMap sees either the old or
        // the new content of all of them.
        Log.info(TAG, "initCache()");
        ArrayList<App> apps = appDAO.getUserApps();
        Log.debug(TAG, "apps.size:" + apps.size());

        synchronized (appInfoCacheMap) {
            appInfoCacheMap.clear();
            appInfoCacheMap_appCode.clear();
            mUserAppList.clear();
            // If the DAO returns duplicate ids or codes, each map keeps the last App while
            // mUserAppList keeps every entry.
            for (App app : apps) {
                appInfoCacheMap.put(app.getAppId(), app);
                appInfoCacheMap_appCode.put(app.getAppCode(), app);
                mUserAppList.add(app);
            }

        }
    }

    /**
     * 提取用户自己配置的应用分类显示顺序
     *
     * @param categorys
     * @return 排序后的分类，出错时返回null
     */
    private ArrayList<AppCategory> getAppCategoryByUserConfigOrder(ArrayList<AppCategory> categorys) {
        // Order file is per user, under ROOTDIR/other_config/<userId>/category_order.txt.
        String configPath = getConfigPath("category_order");
        // 用户无排序，使用默认排序
        if (!(new File(configPath).exists())) {
            // No file means no custom order: the same list object comes back unchanged.
            return categorys;
        }
        // Lookup by category id; duplicate ids keep the last category.
        Map<String, AppCategory> categoryMap = new HashMap<String, AppCategory>();
        for (AppCategory category : categorys) {
            categoryMap.put(category.getId(), category);
        }
        try {
            byte[] json = FileUtil.readFileContent(configPath);
            Map<String, Object> configMap = (Map<String, Object>) JSONParser
                    .parse(new String(json, "UTF-8"));
            // The file must hold a JSON object whose "category_sort" value parses as an array; a
            // missing key or another type throws, is logged, and the method returns null.
            Object[] cateIds = (Object[]) configMap.get("category_sort");
            ArrayList<AppCategory> sortedCategorys = new ArrayList<AppCategory>();
            // Example: categories A(1), B(2), C(3) with category_sort ["3","1","9"] pick C then A,
            // ignore the unknown 9, and append the leftover B, giving [C, A, B].
            for (Object cateId : cateIds) {
                if (categoryMap.containsKey((String) cateId)) {
                    AppCategory category = categoryMap.get((String) cateId);
                    sortedCategorys.add(category);
                    // Matched categories are removed from the caller's list, so after the loop it
                    // holds only those absent from the file, still in their original order.
                    categorys.remove(category);
                }
            }
            sortedCategorys.addAll(categorys);
            categoryMap.clear();
            return sortedCategorys;
        } catch (Exception e) {
            Log.error(TAG, "计算用户应用顺序出错", e);
        }
        // null tells getAppCategorys to use its own copy instead.
        return null;
    }

    /**
     * 在获取应用时,根据用户配置APP排序后,返回已排序结果
     *
     * @param apps
     * @return 排序后的应用，出错时返回null
     */
    private ArrayList<App> getAppsByUserConfigOrder(ArrayList<App> apps) {
        // Same procedure as the category ordering, but with app_order.txt and an "app_sort" array
        // of app ids.
        String configPath = getConfigPath("app_order");
        // 用户无排序，使用默认排序
        if (!(new File(configPath).exists())) {
            return apps;
        }
        Map<String, App> appMap = new HashMap<String, App>();
        for (App app : apps) {
            appMap.put(app.getAppId(), app);
        }
        try {
            byte[] json = FileUtil.readFileContent(configPath);
            Map<String, Object> configMap = (Map<String, Object>) JSONParser
                    .parse(new String(json, "UTF-8"));
            Object[] appIds = (Object[]) configMap.get("app_sort");
            ArrayList<App> sortedApps = new ArrayList<App>();
            // Example: apps [A(1), B(2), C(3)] with app_sort ["2"] give [B] followed by the
            // leftovers [A, C], so [B, A, C].
            for (Object appId : appIds) {
                if (appMap.containsKey((String) appId)) {
                    App app = appMap.get((String) appId);
                    sortedApps.add(app);
                    // Removes from the passed list; getUserFavoriteAppsByPlace passes a copy for
                    // this reason.
                    apps.remove(app);
                }
            }
            sortedApps.addAll(apps);
            appMap.clear();
            return sortedApps;
        } catch (Exception e) {
            Log.error(TAG, "计算用户应用顺序出错", e);
        }
        // null only after a read, parse or cast failure; the caller then returns its unsorted
        // list.
        return null;
    }

    /**
     * 读取默认应用图标并注册原生应用安装广播
     */
    public void init(Context context) {
        // Stored first because everything after it, and most of the module, uses the context.
        this.context = context;
        InputStream ins = null;
        try {
            // A read failure is only logged, leaving defaultAppIcon null, so saveAppIcon then has
            // no placeholder bytes to write.
            ins = context.getAssets().open("icon/deafult_app_icon.png");
            defaultAppIcon = IOUtil.readStreamBytes(ins);
        } catch (IOException e) {
            Log.error(TAG, "read defaultAppIcon failed!", e);
        } finally {
            // Closes the asset stream on success and on failure; ins may still be null if open
            // threw.
            IOUtil.closeInputStream(ins);
        }
        // Listens for ACTION_PACKAGE_ADDED with the "package" data scheme; such intents carry data
        // strings of the form package:<name>, which the receiver strips.
        nativeAppStateReceiver = new NativeAppAddedReceiver();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addDataScheme("package");
        context.registerReceiver(nativeAppStateReceiver, intentFilter);

    }

    /**
     * Drops the placeholder icon, unregisters the receiver and forgets every transfer callback;
     * init must have registered the receiver, since Android's unregisterReceiver throws
     * IllegalArgumentException for an unknown receiver.
     */
    public void destory() {
        Log.info(TAG, "destory()");
        defaultAppIcon = null;
        context.unregisterReceiver(nativeAppStateReceiver);
        synchronized (callBackMap) {
            callBackMap.clear();
        }
    }


    /**
     * The icon manager must exist before a sync runs, because the sync hands icon downloads to it;
     * the cache is then filled from the logged-in user's tables.
     */
    public void initAfterLogin() {
        iconManager = new AppIconManager();
        iconManager.init(context);
        initCache();
    }

    /**
     * Requires a prior initAfterLogin, since iconManager is used before being cleared. Resetting
     * appSyncFinish makes refreshAllAppBadge skip work until the next sync finishes.
     */
    public void releaseAfterLogout() {
        iconManager.destroy(context);
        iconManager = null;
        synchronized (appInfoCacheMap) {
            appInfoCacheMap.clear();
            appInfoCacheMap_appCode.clear();
            mUserAppList.clear();
        }
        appSyncFinish = false;

    }

    /**
     * Single listener, called at the end of every sync run that gets past the logged-in-user
     * check.
     */
    private AppDeskObserver deskObserver;

    /**
     * Replaces any earlier listener; passing null stops the end-of-sync call.
     */
    public void setAppDeskObserver(AppDeskObserver deskObserver) {
        this.deskObserver = deskObserver;
    }

    /**
     * onRefreshEnd receives the context stored by init, not one supplied by the caller.
     */
    public interface AppDeskObserver {
        void onRefreshEnd(Context context);
    }

    /**
     * 根据appCode获取应用
     *
     * @param appCode
     * @return App
     */
    public App getAppByCode(String appCode) {
        // Returns null when no cached app has that code.
        synchronized (appInfoCacheMap) {
            return appInfoCacheMap_appCode.get(appCode);
        }
    }

    /**
     * Returns type 1 apps (Hybrid in convertAppType) in cache order, as a new list the caller may
     * change.
     */
    public ArrayList<App> getHybirdUserApps() {
        Log.info(TAG, "getUserApps()");
        ArrayList<App> apps = new ArrayList<App>();
        synchronized (appInfoCacheMap) {
            Set<String> ids = appInfoCacheMap.keySet();
            for (String appId : ids) {
                if (appInfoCacheMap.get(appId).getType() == 1) {
                    apps.add(appInfoCacheMap.get(appId));
                }

            }
        }
        return apps;
    }

    public App getApp(String appId) {
        synchronized (appInfoCacheMap) {
            // Returns null for ids not in the cache; callers such as getAppIcon rely on catching
            // the resulting exception.
            return appInfoCacheMap.get(appId);
        }
    }

    /***
     * 获取小图标要显示的数量
     *
     * @param place
     * @return
     */
    public int getAppNewsCountByPlace(APP_PLACE place) {
        // Sums getBadge over exactly the apps getUserFavoriteAppsByPlace returns for place, so the
        // workbench exclusion and favourite rules apply to the count too.
        int count = 0;
        List<App> apps = AppModule.getInstance().getUserFavoriteAppsByPlace(place);
        for (App app : apps) {
            count += app.getBadge();
        }
        return count;
    }

    /***
     * 获取小图标要显示的数量
     *
     * @return
     */
    public int getApplicationCountByPlace() {
        // Frequent apps are loaded from the database rather than the cache; ids without a row give
        // null, and those are skipped when summing.
        List<AppBean> appBeans = AppBeanDAO.getFrequentAppsList();
        List<App> apps = new ArrayList<App>();
        for (AppBean appBean : appBeans) {
            App app = AppDAO.getInstance().getApp(appBean.getAppId());
            apps.add(app);
        }
        int count = 0;
        for (App app : apps) {
            if (app != null) {
                count += app.getBadge();
            }
        }
        return count;
    }

    /**
     * 启动线程与服务器同步用户桌面应用列表
     */
    public void updateUserDesktop() {
        // Each call starts a new background thread; results reach callers only through observers
        // and deskObserver.
        Log.info(TAG, "updateUserDesktop()");
        appSyncThread = new AppSyncThread();
        appSyncThread.start();

    }

    /**
     * 找出有新版本或未安装的非原生应用
     * 如果开启了强制更新，会结束在后台运行的对应应用
     *
     * @return 需要下载的应用ID集合
     */
    private ArrayList<String> autoAddTask() {
        // The cache lock is held for the whole scan, including any app kills triggered by force
        // update.
        ArrayList<String> downloadTask = new ArrayList<String>();
        synchronized (appInfoCacheMap) {
            Set<String> ids = appInfoCacheMap.keySet();
            for (String appId : ids) {
                AppStatus state = appInfoCacheMap.get(appId).getAppStatus();
                // Only non-native apps (type 2 is Native) qualify, when the server has a newer
                // version or nothing is installed yet.
                if ((state == AppStatus.NEW_VERSION &&
                        appInfoCacheMap.get(appId).getType() != 2) ||

                        (state == AppStatus.NOT_INSTALL &&
                                appInfoCacheMap.get(appId).getType() != 2)) {
                    downloadTask.add(appId);
                    // With the Engine module's appForceUpdate item true, each qualifying app also
                    // goes to showAppForceUpdateDialog, which stops it if it runs in the
                    // background.
                    if (Config.getInstance().getMoudle("Engine").getBooleanItem("appForceUpdate", false)) {
                        showAppForceUpdateDialog(appId);
                    }
                }
            }
        }
        return downloadTask;
    }

    /**
     * Icon lives at APPDATADIR/<appId>.png; that path is returned whether or not the write
     * succeeded.
     */
    public String saveAppIcon(String appId, byte[] bs) {
        Log.debug(TAG, "saveAppIcon(" + appId + "," + bs + ")");
        String logoPath = Constants.APPDATADIR + appId + ".png";
        String logoTempPath = Constants.APPDATADIR + appId + "_tem.png";
        File appDir = new File(Constants.APPDATADIR);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        FileOutputStream outs = null;
        try {
            // With no bytes, the placeholder is written only if no icon file exists yet, so an
            // earlier downloaded icon survives; the sync uses this to give new records a path
            // before the real icon arrives.
            if (bs == null) {
                if (!(new File(logoPath).exists())) {
                    FileUtil.saveFileContent(logoPath, defaultAppIcon);
                }
                return logoPath;
            }
            // Bytes go to <appId>_tem.png first because BitmapUtil decodes from a file path.
            FileUtil.saveFileContent(logoTempPath, bs);
            // Decoded with a 120x120 target, then scaled to exactly 100x100 and re-encoded as PNG
            // over the final path.
            Bitmap bm = BitmapUtil.getScaledBitmap2(logoTempPath, 120, 120);
            bm = Bitmap.createScaledBitmap(bm, 100, 100, true);
            outs = new FileOutputStream(new File(logoPath));
            bm.compress(Bitmap.CompressFormat.PNG, 100, outs);
            // The temporary file is removed only after the PNG was written; an exception skips
            // this line.
            FileUtil.deleteFile(logoTempPath);
        } catch (Exception e) {
            Log.error(TAG, "saveAppIcon failed!", e);
        } finally {
            IOUtil.closeOutputStream(outs);
        }
        return logoPath;
    }

    /**
     * downloadAppPkg(下载应用安装包)
     *
     * @param appId   应用id
     * @param ver     版本号
     * @param netype  网络类型
     * @param appType 应用类型
     * @param cb      回调
     * @return int 0:成功
     */
    public int downloadAppPkg(String appId, String ver, NetType netype, int appType, TransferCallBack cb) {
        // A callback list is created for appId even when cb is null, so later registrations and
        // the dispatcher find one; returns the transfer manager's code, 0 on success.
        Log.info(TAG, "downloadAppPkg(" + appId + "," + ver + "," + netype + "," + cb + ")");
        synchronized (callBackMap) {
            if (callBackMap.get(appId) == null) {
                List<TransferCallBack> list = new ArrayList<TransferCallBack>();
                callBackMap.put(appId, list);
            }
            if (cb != null) {
                callBackMap.get(appId).add(cb);
            }
        }
        // dispatcher is passed, not cb; cb receives events only through callBackMap.
        return tranferManager.downloadAppPkg(appId, ver, netype, appType, dispatcher);
    }

    /**
     * addTransferCallBack(向TransferManager添加一个TransferCallBack)
     *
     * @param appId   APPID
     * @param ver     版本号
     * @param netype  网络类型
     * @param appType 应用类型
     * @param cb      回调对象
     * @return int 错误码,0为正确,
     */
    public int addTransferCallBack(String appId, String ver, NetType netype, int appType, TransferCallBack cb) {
        // Has the same effect as downloadAppPkg: registers cb for appId and issues a download
        // request with dispatcher as callback.
        Log.info(TAG, "addTransferCallBack appID>>" + appId + " TransferCallBack>>" + cb);
        synchronized (callBackMap) {
            if (callBackMap.get(appId) == null) {
                List<TransferCallBack> list = new ArrayList<TransferCallBack>();
                callBackMap.put(appId, list);
            }
            if (callBackMap.get(appId) != null) {
                if (cb != null) {
                    callBackMap.get(appId).add(cb);
                }
            }
        }

        return tranferManager.downloadAppPkg(appId, ver, netype, appType, dispatcher);
    }

    /**
     * 移除指定应用的下载回调
     *
     * @param appId
     * @param cb
     * @return boolean 是否移除成功
     */
    public boolean removeTransferCallBack(String appId, TransferCallBack cb) {
        // Returns false when appId has no list, cb is null or cb was not registered; an emptied
        // list stays in the map.
        Log.info(TAG, "removeTransferCallBack appID>>" + appId + " TransferCallBack>>" + cb);
        synchronized (callBackMap) {
            if (callBackMap.get(appId) != null) {
                if (cb != null) {
                    boolean retBoo = callBackMap.get(appId).remove(cb);
                    return retBoo;
                }
            }
        }
        return false;
    }

    /**
     * 安装应用
     *
     * @param appId   应用id
     * @param version 安装的应用包版本
     * @param path    安装的应用包文件绝对路径
     * @return boolean 是否安装成功
     */
    private boolean installApp(String appId, String version, String path) {
        // Called from the dispatcher's onFinish for hybrid apps that are not running; the app must
        // be cached and version must be a decimal integer.
        Log.debug("WebRuntime", "Module install app appId>" + appId + " version>" + version + " path>" + path);
        App app = appInfoCacheMap.get(appId);
        // Example: installed version 5 and downloaded "5" delete the package and return false
        // without changing state or notifying anyone.
        if (app.getInstall_version() >= Integer.parseInt(version)) {
            new File(path).delete();
            Log.debug("WebRuntime", "install version:" + app.getInstall_version() + " >= download version:" + Integer.parseInt(version));
            return false;

        }
        // The package file is deleted after the install attempt whatever its result.
        boolean retCode = AppManager.getInstance().install(app.getAppId(), app.getAppCode(), version, path);
        new File(path).delete();
        Log.debug("WebRuntime", "AppManager install result>" + retCode);
        if (retCode) {
            appDAO.updateAppInstallVersion(appId, Long.parseLong(version));
            app.setInstall_version(Integer.parseInt(version));
        } else {
            // On failure the download version is pulled back to the installed one, so the stored
            // state no longer refers to the deleted package.
            app.setDownload_version(app.getInstall_version());
            appDAO.updateAppDownloadVersion(appId, (long) app.getInstall_version());
        }
        Log.debug("WebRuntime", "Module after install appVersion>" + app.getVersion() + " downloadVerison>" + app.getDownload_version() + " installVersion>" + app.getInstall_version());
        // Status is recomputed from server, downloaded and installed versions before the download
        // flag is cleared and observers are told.
        AppStatus state = appDAO.computeAppState(app.getVersion(), app.getDownload_version(), app.getInstall_version());
        app.setAppStatus(state);
        getInstance().updateAppDownlaodFlag(appId, 0);
        for (AppObserver observer : observerList) {
            observer.notifyAppChange(appId);
        }
        return retCode;
    }


    /**
     * 安装应用
     *
     * @param appId 安装的应用id
     * @return boolean 是否安装成功
     */
    public boolean installAppForWas(String appId) {

        // Installs a package that onFinish parked while the app was running; returns false when no
        // pending package is recorded for appId.
        PreInstallApp preInstallApp = appDAO.getPreInstallApp(appId);
        if (preInstallApp == null) {
            return false;
        }
        boolean retBoo = false;

        // The app must still be cached.
        App app = appInfoCacheMap.get(appId);
        // Temporary App carrying only id, code and the pending version to AppManager; the cached
        // app is updated afterwards.
        App appVersion = new App();
        appVersion.setAppId(appId);
        appVersion.setAppCode(app.getAppCode());
        appVersion.setDownload_version(Integer.parseInt(preInstallApp.getVer()));


        retBoo = AppManager.getInstance().install(appVersion.getAppId(), appVersion.getAppCode(), String.valueOf(appVersion.getDownload_version()), preInstallApp.getPath());

        // Success records the new install version and deletes the pending record; failure rolls
        // the download version back to the installed one and deletes the package file. Both
        // branches recompute status and notify.
        if (retBoo) {
            appDAO.updateAppInstallVersion(appId, Long.parseLong(preInstallApp.getVer()));
            app.setInstall_version(Integer.parseInt(preInstallApp.getVer()));
            AppStatus state = appDAO.computeAppState(app.getVersion(), app.getDownload_version(), app.getInstall_version());
            app.setAppStatus(state);
            appDAO.deletePreInstallPkg(appId);
            for (AppObserver observer : observerList) {
                observer.notifyAppChange(appId);
            }
        } else {
            app.setDownload_version(app.getInstall_version());
            appDAO.updateAppDownloadVersion(appId, (long) app.getInstall_version());
            new File(preInstallApp.getPath()).delete();
            AppStatus state = appDAO.computeAppState(app.getVersion(), app.getDownload_version(), app.getInstall_version());
            app.setAppStatus(state);
            for (AppObserver observer : observerList) {
                observer.notifyAppChange(appId);
            }
        }
        // The download flag is cleared on both outcomes.
        getInstance().updateAppDownlaodFlag(appId, 0);
        return retBoo;
    }

    public boolean isAppDownloading(String appId) {
        // Reads the persisted download flag; the sync thread uses this to let an app already
        // downloading use any network.
        return appDAO.isAppLoad(appId);
    }

    public void updateAppBadge(String appId, int badgeValue) {
        Log.info(TAG, "updateAppBadge(" + appId + "," + badgeValue + ")");
        // Ids not in the cache are ignored.
        final App app = appInfoCacheMap.get(appId);
        if (app == null) {
            return;
        }
        // Badge value is persisted and set on the cached app before deciding how to notify.
        appDAO.updateAppNum(appId, badgeValue);
        app.setIconNum(badgeValue);
        // Apps with a server badge URL fetch fresh counts on a new thread, which notifies
        // observers only if the fetch succeeds; apps without one notify immediately.
        if (!TextUtils.isEmpty(app.getServerBadgeUrl())) {
            //从该外部的url获取待办事项个数
            new Thread(new Runnable() {
                @Override
                public void run() {
                    refreshAppBadge(app);
                }

            }).start();
        } else {
            for (AppObserver observer : observerList) {
                observer.notifyAppChange(appId);
            }
        }
    }

    public void updateAppIcon(String appId, byte[] bs, long serverVersion) {
        Log.info(TAG, "updateAppIcon(" + appId + ")");
        // Unknown ids are ignored, so no icon file is written for them.
        App app = getApp(appId);
        Log.debug(TAG, "APP:" + app);
        if (app == null) {
            return;
        }
        // Null bs keeps an existing icon or writes the placeholder; the logo version is stored in
        // memory and database so later syncs compare against it.
        saveAppIcon(appId, bs);
        app.setLogo_version(serverVersion);
        AppDAO.updateAppLogoVersion(appId, serverVersion);
        for (AppObserver observer : observerList) {
            observer.notifyAppChange(appId);
        }
    }

    public void updateAppDownlaodFlag(String appId, int downloadFlag) {
        // 0 clears the flag; the sync thread stores App.AppDownloadStatus ordinals here.
        appDAO.updateAppDownlaodFlag(appId, downloadFlag);
    }


    /**
     * 修复原生APP的状态,特殊处理,原生APP，Download_version代表远程下载版本，install_version代表已经下载版本
     *
     * @param appId
     */
    public void fixNativeAppState(String appId) {
        // The app must be cached; both versions go to 0 in memory and database, and status is
        // recomputed from those zeros before observers are told.
        App app = appInfoCacheMap.get(appId);
        app.setDownload_version(0);
        app.setInstall_version(0);
        AppStatus state = appDAO.computeAppState(app.getVersion(), app.getDownload_version(), app.getInstall_version());
        app.setAppStatus(state);
        appDAO.updateAppDownloadVersion(appId, 0L);
        appDAO.updateAppInstallVersion(appId, 0L);
        for (AppObserver observer : observerList) {
            observer.notifyAppChange(appId);
        }
    }

    /**
     * 恢复原生APP的状态
     *
     * @param appId
     */
    public void recoverNativeAppState(String appId) {
        // Only the download version is restored to the server version; the install version stays
        // as it was. startApp calls this after finding an APK in PKG_DIR.
        App app = appInfoCacheMap.get(appId);
        app.setDownload_version(app.getVersion());
        AppStatus state = appDAO.computeAppState(app.getVersion(), app.getDownload_version(), app.getInstall_version());
        app.setAppStatus(state);
        appDAO.updateAppDownloadVersion(appId, (long) app.getVersion());
        for (AppObserver observer : observerList) {
            observer.notifyAppChange(appId);
        }
    }

    /**
     * 恢复原生APP的状态
     *
     * @param appId
     */
    public void recoverNativeUpdateAppState(String appId) {
        // Sets both download and install versions to the server version, in memory and database,
        // so status is computed as fully current.
        App app = appInfoCacheMap.get(appId);
        app.setDownload_version(app.getVersion());
        app.setInstall_version(app.getVersion());
        AppStatus state = appDAO.computeAppState(app.getVersion(), app.getDownload_version(), app.getInstall_version());
        app.setAppStatus(state);
        appDAO.updateAppInstallVersion(appId, (long) app.getVersion());
        appDAO.updateAppDownloadVersion(appId, (long) app.getVersion());

        for (AppObserver observer : observerList) {
            observer.notifyAppChange(appId);
        }
    }

    /**
     * 强制更新时，结束在后台运行且不在前台的应用
     *
     * @param appId
     */
    private void showAppForceUpdateDialog(String appId) {
        // Cases: running and not in front is killed; running and in front is left alone without
        // logging; not running is only logged.
        boolean appRunning = Was.getInstance().isAppRunning(appId);
        boolean appIsFront = Was.getInstance().isCurrApp(appId);
        if (!appRunning || !appIsFront) {
            if (appRunning && !appIsFront) {
                Was.getInstance().killApp(appId);
            } else {
                Log.debug("ZHD_", "appRuning:" + appRunning + "appIsFront:" + appIsFront);
            }
        }
    }

    /**
     * 从远端服务器拉取待办数量，用于显示小红点个数
     *
     * @param app
     */
    private void refreshAppBadge(App app) {
        // Apps without a server badge URL are skipped; the network call runs on the caller's
        // thread.
        if (!TextUtils.isEmpty(app.getServerBadgeUrl())) {
            int[] count = new int[2];
            // count is an out-parameter: on return code 0, index 0 holds the unread and index 1
            // the read count.
            int retCode = ToDoModule.getInstance().getAppToDoCount(app.getServerBadgeUrl(),
                    app.getAppCode(), count);
            if (retCode == 0) {
                // Counts go to the database and the cached App, then observers are told about this
                // app.
                AppDAO.getInstance().updateToDoNum(app.getAppId(), count[0]);//未查看标记
                AppDAO.getInstance().updateToDoReadNum(app.getAppId(), count[1]);//已查看标记

                app.setPullBadge(count[0]);
                app.setPull2Badge(count[1]);

                for (AppObserver observer : observerList) {
                    observer.notifyAppChange(app.getAppId());
                }
            } else {
                Log.error(TAG, " refreshAppBadge error !");
                // On failure only the unread count is reset to 0; the read count keeps its old
                // value and observers are not told.
                AppDAO.getInstance().updateToDoNum(app.getAppId(), 0);
                app.setPullBadge(0);
                //不去通知
            }
        }
    }

    /**
     * 针对缓存中的应用，从指定的待办接口URL获取待办的事项个数
     */
    public synchronized void refreshAllAppBadge() {
        // Synchronized on the module so two refresh passes never overlap; nothing happens until a
        // sync run has set appSyncFinish.
        if (!appSyncFinish) {
            return;
        }
        try {
            // Snapshot of the cached apps, so a concurrent initCache clearing the map does not
            // change the list being walked.
            CopyOnWriteArrayList<App> appList = new CopyOnWriteArrayList<App>(appInfoCacheMap.values());
            synchronized (new Object()) {
                for (App app : appList) {
                    refreshAppBadge(app);
                }
            }
        } catch (Exception e) {
            // Any exception ends the pass, leaving later apps without a refreshed count.
            Log.error(TAG, "", e);
        }
    }

    /**
     * 根据receiver查找应用
     *
     * @param appReceiver
     */
    public App getAppByReciver(String appReceiver) {
        // Linear scan returning the first cached app whose receiver equals appReceiver, or null;
        // appReceiver must be non-null.
        Collection<App> listApp = appInfoCacheMap.values();
        for (App app : listApp) {
            if (appReceiver.equals(app.getReceiver())) {
                return app;
            }
        }
        return null;
    }

    /**
     * 查找以该应用appCode为receiver的应用
     *
     * @param id
     * @return
     */
    public App getRealApp(String id) {
        // Two steps: id to app, then the app whose receiver equals that app's code; null if either
        // step finds nothing.
        App appNormal = AppModule.getInstance().getApp(id);
        if (appNormal != null) {
            Log.error(TAG, "appCode = " + appNormal.getAppCode() + "appName = " + appNormal.getAppName() + "appID = " + appNormal.getAppId());
            return AppModule.getInstance().getAppByReciver(appNormal.getAppCode());
        }
        return null;

    }

    /**
     * 在我的APP里搜索APP
     *
     * @param input
     * @param maxCount
     * @return
     */
    public List<App> searchMyApp(String input, int maxCount) {
        // Works on a copy of mUserAppList; null or empty input returns an empty list.
        List<App> result = new ArrayList<App>();
        ArrayList<App> usApps = new ArrayList<App>();
        usApps.addAll(mUserAppList);
        if (TextUtils.isEmpty(input)) {
            return result;
        }
        for (App app : usApps) {
            // 类型为3的应用不予展示
            if (app.getType() == 3) {
                continue;
            }

            //判断是否包含关键字到APP名称中
            if (app.getAppName().indexOf(input) != -1) {
                result.add(app);
            }
            //判断是否已经满足数量
            if (result.size() >= maxCount) {
                break;
            }
        }
        return result;
    }

    /**
     * Returns the cached apps whose places include place, in cache order.
     */
    public ArrayList<App> getUserAppsByPlace(APP_PLACE place) {
        Log.info(TAG, "getUserAppsByPlace()");
        ArrayList<App> apps = new ArrayList<App>();
        synchronized (appInfoCacheMap) {
            Set<String> ids = appInfoCacheMap.keySet();
            for (String appId : ids) {
                App app = appInfoCacheMap.get(appId);
                if (app.hasPlace(place)) {
                    apps.add(app);
                }
            }
        }
        return apps;
    }

    /**
     * 根据用户的初始化应用和已有的应用，获得用户在对应的模块想要展现出来的应用
     *
     * @param place
     * @return
     */
    public ArrayList<App> getUserFavoriteAppsByPlace(APP_PLACE place) {
        // Builds the list from user apps at place: force favourites first, then apps the user
        // followed at place, then the user's app order file over that result.
        Log.debug(TAG, "getUserFavoriteApps >> place =" + place);
        Map<String, App> favoriteApp = AppDAO.getFavoriteAppsByPlace(place);
        List<App> userApps = getUserAppsByPlace(place);
        List<App> apps = new ArrayList<App>();
        List<App> forceFavoriteApps = new ArrayList<App>();
        List<App> normalFavoriteApps = new ArrayList<App>();
        for (App app : userApps) {
            //过滤掉工作台
            if (app.getAppCode().equals("kk_workbench")) {
                continue;
            }
            // 强制关注应用优先级最高
            if (app.isForceFavorite()) {
                forceFavoriteApps.add(app);
                continue;
            }
            // 用户已关注的应用
            if (favoriteApp.keySet().contains(app.getAppId())) {
                normalFavoriteApps.add(app);
            }
        }
        apps.addAll(forceFavoriteApps);
        apps.addAll(normalFavoriteApps);
        ArrayList<App> apps2 = new ArrayList<App>(apps);

        // null only when the order file exists but cannot be read or parsed; the unsorted list is
        // then returned.
        ArrayList<App> sortedApps = getAppsByUserConfigOrder(apps2);
        if (sortedApps == null) {
            return apps2;
        } else {
            return sortedApps;
        }
    }

    /**
     * 在指定位置关注应用
     *
     * @param appId
     * @param place
     */
    public void addFavoriteAppInPlace(String appId, APP_PLACE place) {
        Log.debug(TAG, "addFavoriteAppInPlace >> id = " + appId + " ,place =" + place);
        // When no favourite row exists an App holding only the id is built, so the places string
        // written contains just place.
        App favoriteApp = AppDAO.getFavoriteApp(appId);
        if (favoriteApp == null) { // 数据库中没有记录,新建一个
            favoriteApp = new App();
            favoriteApp.setAppId(appId);
        }
        favoriteApp.addAppPlace(place);
        // Writes the full places string produced by addAppPlace through AppDAO.
        updataFavoriteAppPlace(appId, favoriteApp.getAppPlacesStr());
    }

    /**
     * 在指定位置取消关注应用
     *
     * @param appId
     * @param place
     */
    public void removeFavoriteAppInPlace(String appId, APP_PLACE place) {
        String newStr = null;
        Log.debug(TAG, "removeFavoriteAppInPlace ");
        // No favourite row means nothing to remove.
        App favoriteApp = AppDAO.getFavoriteApp(appId);
        if (favoriteApp == null) { // 数据库中没有记录,直接返回
            return;
        }
        // removeAppPlace returns the remaining places string, which replaces the stored one.
        newStr = favoriteApp.removeAppPlace(place);
        Log.debug(TAG, "id = " + appId + " ,place =" + place + " ,newStr = " + newStr);
        updataFavoriteAppPlace(appId, newStr);

    }

    /***
     * 修改指定关注的id的StringsPlace
     *
     * @param appId
     * @param newStr
     */
    private void updataFavoriteAppPlace(String appId, String newStr) {
        AppDAO.updataUserFavoriteAppPlace(appId, newStr);
    }

    /**
     * 获取在某个模块下某个分类的应用，强制关注的应用排在前面
     *
     * @param categoryId
     * @param place
     * @return
     */
    public List<App> getAppsByCategoryInPlace(String categoryId,
                                              APP_PLACE place) {
        // Unlike getUserFavoriteAppsByPlace, every user app in the category is returned, force
        // favourites first, and the user order file is not applied.
        List<App> apps;
        apps = new ArrayList<App>();
        if (categoryId == null) {
            return apps;
        }
        List<App> forceFavoriteApps = new ArrayList<App>();
        List<App> normalFavoriteApps = new ArrayList<App>();
        List<App> tempApps = getUserAppsByPlace(place);
        for (App app : tempApps) {
            if (categoryId.equals(app.getCategoryID())) {
                if (app.isForceFavorite()) {
                    forceFavoriteApps.add(app);
                } else {
                    normalFavoriteApps.add(app);
                }
            }
        }
        apps.addAll(forceFavoriteApps);
        apps.addAll(normalFavoriteApps);
        return apps;
    }

    /**
     * 根据app打开页面
     *
     * @param app app的vo
     * @return 执行结果 0 执行成功
     */
    public int startApp(App app) {
        // Returns -1 only for null; every other path returns 0, including a native app that could
        // be neither launched nor installed.
        if (app == null) {
            return -1;
        } else {
            // Type 2 is Native in convertAppType; every other type opens in the web runtime.
            if (app.getType() == 2) {
                // 原生应用
                if (NativeApp.getInstance().chechAppInstallState(context, app)) {
                    NativeApp.getInstance().callNativeApp(context, app, null);
                } else {
                    // OTA-page apps open their download URL through ACTION_VIEW; if no activity
                    // handles it, the exception is only logged.
                    if (NativeApp.getInstance().isDownloadByOTAPage(app)) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Log.info("TAG", "app.native_app_id():"
                                    + app.getOta_url());
                            intent.setData(Uri.parse(app.getOta_url()));
                            context.startActivity(intent);
                        } catch (Exception e) {
                            Log.error(TAG, "第三方应用不存在", e);
                        }
                    } else {
                        // 这里做一个处理，兼容下旧的本地化处理的方式
                        AppModule.getInstance()
                                .fixNativeAppState(app.getAppId());
                        // Versions are zeroed first; a package named <appId>_<version>.apk in
                        // PKG_DIR (app 42 at version 7 gives 42_7.apk) restores the download
                        // version, is copied to the cache dir and handed to the system installer.
                        String appFullPath = com.lorretec.easymi.engine.Constants.PKG_DIR
                                + app.getAppId() + "_" + app.getVersion()
                                + ".apk";
                        File appFile = new File(appFullPath);
                        // 应用私有缓存目录中的路径
                        String sdPath = context
                                .getCacheDir().getAbsolutePath()
                                + "/"
                                + app.getAppId()
                                + "_"
                                + app.getVersion() + ".apk";
                        if (appFile.exists()) {
                            AppModule.getInstance().recoverNativeAppState(
                                    app.getAppId());
                            try {
                                FileUtil.copyFile(appFullPath, sdPath);
                            } catch (Exception e) {
                                e.printStackTrace();
                                CustemToast.showToast(
                                        this.context,
                                        this.context.getResources().getString(
                                                R.string.str_save_app_fail));
                            }
                            // The installer is started even when the copy failed.
                            DeviceUtil.installApp(context, sdPath);
                        }

                    }
                }
            } else {
                // 直接打开app
                Was.getInstance().loadApp(app.getAppId());
            }
            return 0;
        }

    }

    /**
     * 安装本地应用
     *
     * @param app
     */
    public void installNativeApp(App app) {
        // Same copy-and-install as startApp's fallback, without checking the source file or
        // changing app state; NativeAppAddedReceiver later records the install and deletes the
        // cache copy.
        String appFullPath = com.lorretec.easymi.engine.Constants.PKG_DIR
                + app.getAppId() + "_" + app.getVersion() + ".apk";
        String sdPath = context.getCacheDir()
                .getAbsolutePath() + "/"
                + app.getAppId() + "_" + app.getVersion()
                + ".apk";
        try {
            FileUtil.copyFile(appFullPath, sdPath);
        } catch (Exception e) {
            e.printStackTrace();
            CustemToast.showToast(
                    this.context,
                    this.context.getResources().getString(
                            R.string.str_save_app_fail));
        }
        DeviceUtil.installApp(context, sdPath);
    }

    /**
     * 应用细信息版本比对数据
     */
    private static class AppInfoBean {
        /**
         * 应用id
         */
        public int appID;

        /**
         * 缓存库中的应用细信息版本
         */
        public long infoClientVersion;
        /**
         * 远端服务器的应用细信息版本
         */
        public long infoServerVersion;
    }

    /**
     * 平台内置应用ID
     *
     * @return
     */
    public String getPlatformInnerAppID() {
        // Constant "0"; getDefaultAppID falls back to it when no app has the code "default".
        return "0";
    }


    /**
     * 此处是创建一个线程与服务器同步应用信息并刷新桌面
     */
    class AppSyncThread extends Thread {
        /**
         * Set false after a fully successful pass; every failure leaves through break, so the loop
         * body runs at most once.
         */
        private boolean loopFlag = true;

        @Override
        public void run() {
            // True only when all four server calls and the saves succeeded; decides whether
            // notifyAppsChange is sent.
            boolean syncSuccess = false;
            int errCode;
            while (loopFlag) {
                // No logged-in user ends the thread with no downloads, no notifications and
                // appSyncFinish left unchanged.
                if (UserManager.getInstance().getCurrUser() == null) {
                    return;
                }

                AppManagerInterface appManager = DEngineInterface.getInstance().getAppManager();
                AppModule appModule = AppModule.getInstance();

                //同步分类信息
                GetAllAppCategoryResp categoryResp = appManager.getAllAppCategory();
                // A nonzero retCode from any of the four server calls breaks the loop; the code
                // after it still starts downloads from the existing cache and marks the sync
                // finished.
                errCode = categoryResp.retCode;
                if (errCode != 0) {
                    Log.error(TAG, "同步应用分类失败 errorCode:" + errCode);
                    break;
                }
                List<AppCategory> categoryList = new ArrayList<AppCategory>();
                // Categories get names in three languages and are saved before the app list is
                // fetched, so a later failure keeps them.
                for (KK.AppCategory appCategory : categoryResp.categoryInfo) {
                    AppCategory category = new AppCategory();
                    category.setId(String.valueOf(appCategory.categoryID));
                    String_i18n nameI18n = new String_i18n();
                    nameI18n.setValue(Language.en, appCategory.categoryNameEN);
                    nameI18n.setValue(Language.zh_cn, appCategory.categoryName);
                    nameI18n.setValue(Language.zh_hk, appCategory.categoryNameTC);
                    category.setName(nameI18n);
                    category.setPriority(appCategory.poritity);
                    categoryList.add(category);
                }
                AppCategoryDAO.saveAppCategorys(categoryList);

                //同步用户应用
                GetAppListResponse6 queryUserAppsResp = appManager.queryUserApps();
                errCode = queryUserAppsResp.retCode;
                if (errCode != 0) {
                    Log.error(TAG, "同步用户可用应用失败 errorCode:" + errCode);
                    break;
                }

                // Per-pass work lists: ids the user owns, ids needing info, version data per id,
                // icon tasks and ids needing package info.
                List<String> userAppIdList = new ArrayList<>();
                List<Integer> needUpdateAppInfoIdList = new ArrayList<>();
                Map<Integer, AppInfoBean> appInfoMap = new HashMap<>();
                List<AppIconDownloadTask> needUpdateIconlist = new ArrayList<>();
                List<Integer> needUpdatePkgIdList = new ArrayList<>();
                // Largest lastUpdate over the user's apps; saved through updateAppInfoVersion once
                // everything else succeeds.
                long latestTimeStamp = 0;

                for (AppVersion6 appVersion : queryUserAppsResp.appList) {
                    Log.debug(TAG, "appVersion:" + appVersion.appID + "," + appVersion.lastUpdate + "," + appVersion.logoVersion + "," + appVersion.packageVersion);
                    if (appVersion.lastUpdate > latestTimeStamp) {
                        latestTimeStamp = appVersion.lastUpdate;
                    }
                    userAppIdList.add(String.valueOf(appVersion.appID));

                    // Cache first, then database; only an id neither knows is treated as a new
                    // app.
                    App app = getApp(String.valueOf(appVersion.appID));    //appInfoCacheMap
                    if (app == null) {
                        app = appDAO.getApp(String.valueOf(appVersion.appID));  //缓存库
                    }

                    // New app: info requested with client version 0 (the marker checked when
                    // saving), an icon task only when the server has a logo (logoVersion > 0),
                    // package info always.
                    if (app == null) { //新增应用
                        needUpdateAppInfoIdList.add(appVersion.appID);

                        AppInfoBean appInfoBean = new AppInfoBean();
                        appInfoBean.appID = appVersion.appID;
                        appInfoBean.infoClientVersion = 0;
                        appInfoBean.infoServerVersion = appVersion.lastUpdate;
                        appInfoMap.put(appVersion.appID, appInfoBean);

                        //有新应用就下载icon
                        if (appVersion.logoVersion > 0) {
                            AppIconDownloadTask iconTask = new AppIconDownloadTask();
                            iconTask.appID = appVersion.appID;
                            iconTask.logoServerVersion = appVersion.logoVersion;
                            needUpdateIconlist.add(iconTask);
                        }
                        needUpdatePkgIdList.add(appVersion.appID);

                    } else {
                        //判断是否需要更新应用细信息
                        if (appVersion.lastUpdate > app.getInfo_version()) {
                            Log.error(TAG, "find a info_updated app:" + app.getAppId() + ","
                                    + app.getAppName() + "," + app.getInfo_version());
                            needUpdateAppInfoIdList.add(appVersion.appID);

                            AppInfoBean appInfoBean = new AppInfoBean();
                            appInfoBean.appID = appVersion.appID;
                            appInfoBean.infoClientVersion = app.getInfo_version();
                            appInfoBean.infoServerVersion = appVersion.lastUpdate;
                            appInfoMap.put(appVersion.appID, appInfoBean);
                        }

                        //判断是否需要更新icon
                        if (appVersion.logoVersion > app.getLogo_version()) {
                            //需要重新下载icon
                            Log.error(TAG, "find a logo_updated app:" + app.getAppId() + ","
                                    + app.getAppName() + "," + app.getLogo_version());
                            // Icon re-downloaded only when the server logo version exceeds the
                            // stored one.
                            AppIconDownloadTask iconTask = new AppIconDownloadTask();
                            iconTask.appID = appVersion.appID;
                            iconTask.logoServerVersion = appVersion.logoVersion;
                            needUpdateIconlist.add(iconTask);
                        }

                        //应用安装包信息
                        needUpdatePkgIdList.add(appVersion.appID);
                    }
                }

                //同步应用信息
                QueryAppInfoResponse6e queryAppInfoResp = appManager.queryAppInfo(needUpdateAppInfoIdList);
                errCode = queryAppInfoResp.retCode;
                if (errCode != 0) {
                    Log.error(TAG, "同步应用信息失败 errorCode:" + errCode);
                    break;
                }

                //同步应用安装包
                QueryAppPackageResponse queryAppPackageResp = appManager.queryAppPackage(needUpdatePkgIdList);
                errCode = queryAppPackageResp.retCode;
                if (errCode != 0) {
                    Log.error(TAG, "同步应用安装包信息失败 errorCode:" + errCode);
                    break;
                }

                // App id to places string to flag as new; applied in one updateNewApp call after
                // the loop.
                Map<String, String> newAppPlacesMap = new HashMap<String, String>();
                //保存应用信息
                for (AppInfo6e appInfo : queryAppInfoResp.userAppInfo) {
                    Log.error("todoMoudle", "找到了一个要更新的应用  appCode >> " + appInfo.appCode + " appName >> " + appInfo.appName);
                    String appId = String.valueOf(appInfo.appID);
                    // Read from the cache before it is rebuilt, so the old places can be compared
                    // with the new ones.
                    App oldApp = getApp(appId);
                    // A fresh App built from the server record; its icon path is the placeholder
                    // path (an existing icon is kept), and the real icon is written later by the
                    // icon tasks.
                    App app = new App();
                    app.setAppId(appId);
                    //缓存icon
                    app.setIconPath(appModule.saveAppIcon(appId, null));

                    String_i18n nameI18n = new String_i18n();
                    nameI18n.setValue(Language.en, appInfo.appNameEN);
                    nameI18n.setValue(Language.zh_cn, appInfo.appName);
                    // The traditional Chinese name comes from the ext map under "nameTC".
                    nameI18n.setValue(Language.zh_hk, appInfo.ext.get("nameTC"));
                    app.setAppName(nameI18n);

                    app.setAppDesc(appInfo.appNameTC); //繁体

                    app.setAppCode(appInfo.appCode);
                    app.setType(convertAppType(appInfo.appType));
                    app.setPriority(appInfo.priority);
                    app.setCategoryID(String.valueOf(appInfo.appCategory));
                    // ForceUse apps become force favourites, which places them first in favourite
                    // and category lists.
                    app.setForceFavorite(appInfo.appUseType == EAppUseType.ForceUse);
                    app.setEnterUrl(appInfo.enterURL);
                    app.setInfo_version(appInfo.lastUpdate);
                    app.setSubType(appInfo.subType);
                    // Areas become a string such as "1;3;".
                    app.setAppPlaces(convertAppAreas(appInfo.appAreas)); //设置应用可用区域
                    //record app config map
                    app.setAppConfig(appInfo.appConfig);

                    //解析根据约定的DESc字段并且设置对应的参数
                    String jsonString = appInfo.appDesc;
                    // appDesc carries a JSON object; it is parsed only when non-empty and not
                    // reported as a JSON error.
                    JSONParser.JSON_TYPE TYPE = JSONParser.getJSONType(jsonString);
                    Log.error(TODO_TAG, "app(" + app.getAppId() + ")同步回来的json" + jsonString);
                    if (!TextUtils.isEmpty(jsonString)
                            && !TYPE.equals(JSONParser.JSON_TYPE.JSON_TYPE_ERROR)) {
                        try {
                            Map<String, Object> rs = JSONParser.parse(jsonString);
                            Object mode = rs.get("fetchMode");
                            // A missing fetchMode counts as 0.
                            if (mode == null) {
                                mode = 0;
                            }

                            if (((Integer) mode).intValue() == 0) {
                                app.setAppMode(App.AppMode.TODO_MESSAGE);
                                app.setMode(1);
                            }

                            if (1 == ((Integer) mode).intValue()) {
                                app.setAppMode(App.AppMode.TODO_LIST);
                                app.setMode(2);
                            }

                            if (2 == ((Integer) mode).intValue()) {
                                app.setAppMode(App.AppMode.TODO_URL);
                                app.setMode(3);
                            }

                            String badgeUrl = (String) rs.get("badgetUrl"); //后台提供小红点URL地址
                            // A non-empty badge URL makes updateAppBadge and refreshAllAppBadge
                            // fetch counts from it.
                            app.setServerBadgeUrl(badgeUrl);
                            String fetchUrl = (String) rs.get("fetchUrl"); //待办列表URL
                            app.setTodoListUrl(fetchUrl);
                            String receiver = (String) rs.get("receiver");
                            // Looked up by getAppByReciver and getRealApp.
                            app.setReceiver(receiver);
                        } catch (Exception e) {
                            Log.error(TODO_TAG, "sync app badgetUrl error !", e);
                        }

                    }
                    //隐式启动应用默认不是"我的APP"
                    if (appInfo.appType == EAppType.Implicit) {
                        // Implicit apps are not force favourites and have no category, so category
                        // lookups by id do not match them.
                        app.setForceFavorite(false);
                        app.setCategoryID(null);
                    }
                    // Client version 0 marks apps that were new in this pass: they are inserted,
                    // others updated.
                    if (appInfoMap.get(appInfo.appID).infoClientVersion == 0) {    //客户端版本为0说明是新应用
                        appDAO.addAppInfo(app);

                        // 新增的 enable != implicit && appuseType != forceuse时，
                        if (appInfo.appType != EAppType.Implicit && appInfo.appUseType != EAppUseType.ForceUse) {
                            // A new app that is neither implicit nor force-use has all of its
                            // places flagged as new.
                            newAppPlacesMap.put(appId, app.getAppPlacesStr());
                        }
                    } else {
                        appDAO.updateAppInfo(app);
                        //记录新增加的APP位置
                        if (oldApp != null && !oldApp.getAppPlacesStr().equals(app.getAppPlacesStr())) {
                            // A known app whose places changed has only the added places flagged.
                            // Example: old "1;" and new "1;3;" flag "3;".
                            newAppPlacesMap.put(appId, getNewAppPlacesStr(oldApp, app));
                        }
                    }
                    //更新为我的应用
                    AppDAO.addUserApps(appId, app.getAppPlacesStr());
                }
                // Skipped when nothing was flagged.
                if (newAppPlacesMap.size() > 0) {
                    // 仅新增的app 更新
                    appDAO.updateNewApp(newAppPlacesMap);
                }

                // update app package_version
                //保存应用安装包的信息
                for (AppPackage appPackage : queryAppPackageResp.appPackageInfo) {
                    // Package info is stored for every app in the list: pkgSchema as the native
                    // app id the package receiver matches, runUrl as the start command, pkgUrl as
                    // the OTA URL, pkgID as the package version.
                    String appId = String.valueOf(appPackage.appID);

                    String native_app_id = appPackage.pkgSchema;
                    String ota_start_command = appPackage.runUrl;
                    String ota_url = appPackage.pkgUrl;
                    int package_version = appPackage.pkgID;
                    Log.error(TAG, "ota_url:" + appPackage.pkgUrl);
                    Log.error(TAG, "ota_url start_command:" + ota_start_command);
                    Log.error(TAG, "ota_url native_app_id:" + native_app_id);

                    appDAO.updateAppPackageInfo(appId, native_app_id, ota_start_command, ota_url, package_version);
                }

                //移除不属于本用户的应用
                for (App app : appDAO.getInstance().getUserApps()) {
                    String appId = app.getAppId();
                    if (!userAppIdList.contains(appId)) {
                        appDAO.deleteUserApps(appId);
                        Was.getInstance().stopAppServices(appId);    //停止应用的后台服务
                    }
                }

                // Timestamp saved, then the cache reloaded so icon downloads and the install check
                // below see the newly saved rows.
                appDAO.updateAppInfoVersion(latestTimeStamp);
                initCache();

                //执行icon下载任务
                for (AppIconDownloadTask task : needUpdateIconlist) {
                    // iconManager must be non-null here; each task carries the server logo
                    // version.
                    appModule.iconManager.downloadAppIcon(task);
                }

                //同步应用安装状态
                for (String appId : appInfoCacheMap.keySet()) {
                    // Apps showing NOT_INSTALL whose .ver file matches the server version and
                    // whose app XML parses are recorded as downloaded and installed at that
                    // version, so they are not downloaded again.
                    App app = appInfoCacheMap.get(appId);
                    if (app.getAppStatus() == AppStatus.NOT_INSTALL) {
                        // appCode holds the app id; it is used for the .ver lookup and the DAO
                        // calls.
                        String appCode = app.getAppId();
                        long ver = app.getVersion();
                        if (checkAppIsInstalled(appCode, ver)) {
                            String path = com.lorretec.easymi.was.Constants.APPDIR + app.getAppId();
                            if (AppManager.getInstance().parserAllAppXml(app.getAppId(), app.getAppCode(), app.getVersion() + "", path)) {
                                // 修复应用下载状态
                                updateAppDownlaodFlag(appCode, 0);
                                appDAO.updateAppDownloadVersion(appCode, ver);
                                appDAO.updateAppInstallVersion(appCode, ver);
                                app.setDownload_version((int) ver);
                                app.setInstall_version((int) ver);
                                app.setAppStatus(appDAO.computeAppState(app.getVersion(), app.getDownload_version(), app.getInstall_version()));
                            }
                        }
                    }
                }

                // Reached only after every server call and save succeeded.
                syncSuccess = true;
                loopFlag = false;
            }

            // Runs after failures too, working from whatever the cache holds.
            ArrayList<String> appIds = autoAddTask();
            for (String appId : appIds) {
                NetType netType;
                // Apps already flagged as downloading may use any network; others are limited to
                // WIFI.
                if (isAppDownloading(appId)) {
                    netType = NetType.ALL;
                } else {
                    netType = NetType.WIFI;
                }
                App app = getApp(appId);
                int ret = downloadAppPkg(appId, app.getVersion() + "", netType, app.getType(), null);
                if (ret == 0) {
                    // Stored as an ordinal: SYS_DOWNLOAD for WIFI, USER_DOWNLOAD for ALL.
                    updateAppDownlaodFlag(app.getAppId(),
                            netType == NetType.WIFI ? App.AppDownloadStatus.SYS_DOWNLOAD.ordinal()
                                    : App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
                }
            }

            //通知UI层APP数据已更新
            if (syncSuccess) {
                // Only a successful sync notifies observers; a failed one still reaches
                // deskObserver.
                for (AppObserver observer : observerList) {
                    observer.notifyAppsChange();
                }
            }

            // Set after success and failure alike, enabling refreshAllAppBadge from here on.
            appSyncFinish = true;
            if (deskObserver != null) {
                deskObserver.onRefreshEnd(context);
            }
        }


        /**
         * 将服务端应用类型转换为本地类型值
         *
         * @param appType
         * @return
         */
        private int convertAppType(EAppType appType) {
            // Hybrid gives 1, Native 2, WebOnline 4 and every other type 3; type 3 apps are
            // excluded from searchMyApp.
            if (appType == EAppType.Hybrid) {
                return 1;
            } else if (appType == EAppType.Native) {
                return 2;
            } else if (appType == EAppType.WebOnline) {
                return 4;
            } else {
                return 3;
            }
        }

        /**
         * Removes each old place followed by ';' from the new places string. Example: old ["1"]
         * and new "1;3;" return "3;".
         */
        private String getNewAppPlacesStr(App oldApp, App newApp) {
            String oldStr[] = oldApp.getAppPlacesArray();
            int len = oldStr.length;
            String newStr = newApp.getAppPlacesStr();
            for (int i = 0; i < len; i++) {
                Pattern pattern = Pattern.compile(oldStr[i] + ";");
                newStr = pattern.matcher(newStr).replaceAll("");
                newStr = newStr.trim();
            }
            return newStr;
        }

        /**
         * 将应用可用区域转换为以分号分隔的字符串
         */
        private String convertAppAreas(EAppArea[] appAreas) {
            // Each area's numeric value followed by ';', so areas 1 and 3 give "1;3;" and no areas
            // give "".
            StringBuilder appPlaces = new StringBuilder();
            for (EAppArea appArea : appAreas) {
                appPlaces.append(String.valueOf(appArea.value()));
                appPlaces.append(";");
            }
            return appPlaces.toString();
        }

    }

    /**
     * 下载任务回调分发
     */
    class CallBackDispatcher implements TransferCallBack {

        /**
         * Task ids have the form <appId>_<version>; "42_7" yields app id "42".
         */
        @Override
        public void onStop(String taskID) {
            String appId = taskID.substring(0, taskID.indexOf("_"));
            // The download flag is cleared before the cache check, so it is cleared even for an
            // app no longer cached.
            updateAppDownlaodFlag(appId, 0);

            App app = appInfoCacheMap.get(appId);
            // 应用可能已被删除
            if (app == null) {
                return;
            }

            int downloadVer = app.getDownload_version();
            int version = app.getVersion();
            int installVer = app.getInstall_version();

            // Versions are unchanged; only the status is recomputed before callbacks run.
            AppStatus state = appDAO.computeAppState(version, downloadVer, installVer);
            app.setAppStatus(state);

            if (callBackMap.get(appId) != null) {
                for (TransferCallBack cb : callBackMap.get(appId)) {
                    cb.onStop(taskID);
                }
            }
        }

        @Override
        public void onProgress(String taskID, int progress) {
            Log.debug(TAG, "onProgress(" + taskID + "," + progress + ")");
            // Progress is only forwarded; no state changes.
            String appId = taskID.substring(0, taskID.indexOf("_"));

            if (callBackMap.get(appId) != null) {
                for (TransferCallBack cb : callBackMap.get(appId)) {
                    cb.onProgress(taskID, progress);
                }
            }
        }

        @Override
        public void onPause(String taskID) {
            // Pause changes no state and leaves the download flag set.
            String appId = taskID.substring(0, taskID.indexOf("_"));
            if (callBackMap.get(appId) != null) {
                for (TransferCallBack cb : callBackMap.get(appId)) {
                    cb.onPause(taskID);
                }
            }
        }

        @Override
        public void onFinish(String taskID, String filePath) {
            Log.debug(TAG, "onFinish(" + taskID + "," + filePath + ")");
            String appId = taskID.substring(0, taskID.indexOf("_"));
            // Version is the text after the first underscore: "42_7" gives "7", which must be a
            // decimal integer.
            String ver = taskID.substring(taskID.indexOf("_") + 1);
            updateAppDownlaodFlag(appId, 0);
            App app = appInfoCacheMap.get(appId);
            // 应用可能已被删除
            if (app == null) {
                return;
            }
            // The download version is stored in memory before callbacks run, so they see the
            // updated status; the database follows.
            app.setDownload_version(Integer.parseInt(ver));

            AppStatus state = appDAO.computeAppState(app.getVersion(), app.getDownload_version(), app.getInstall_version());
            app.setAppStatus(state);


            appDAO.updateAppDownloadVersion(appId, Long.parseLong(ver));

            if (callBackMap.get(appId) != null) {
                for (TransferCallBack cb : callBackMap.get(appId)) {
                    cb.onFinish(taskID, filePath);
                }
            }

            // Hybrid apps that are running get their package parked for installAppForWas;
            // otherwise installApp runs now. Other types only notify observers.
            if (app.getType() == 1) {
                Log.debug(TAG, "appId>" + appId);
                Log.debug(TAG, "ver>" + ver);
                if (Was.getInstance().isAppRunning(appId)) {
                    appDAO.insertPreInstallPkg(appId, Integer.parseInt(ver), filePath);
                } else {
                    installApp(appId, ver, filePath);
                }
            } else {
                for (AppObserver observer : observerList) {
                    observer.notifyAppChange(appId);
                }
            }


        }

        @Override
        public void onFailed(String taskID, int errno, String errMsg) {
            Log.debug(TAG, "onFailed(" + taskID + "," + errno + ")");
            // Failure is handled like a stop: flag cleared, status recomputed, callbacks told.
            String appId = taskID.substring(0, taskID.indexOf("_"));
            updateAppDownlaodFlag(appId, 0);

            App app = appInfoCacheMap.get(appId);
            // 应用可能已被删除
            if (app == null) {
                return;
            }

            int downloadVer = app.getDownload_version();
            int version = app.getVersion();
            int installVer = app.getInstall_version();

            AppStatus state = appDAO.computeAppState(version, downloadVer, installVer);
            app.setAppStatus(state);

            if (callBackMap.get(appId) != null) {
                for (TransferCallBack cb : callBackMap.get(appId)) {
                    cb.onFailed(taskID, errno, errMsg);
                }
            }
        }

    }

    class NativeAppAddedReceiver extends BroadcastReceiver {

        /**
         * Length of the "package:" prefix on package-added data strings.
         */
        private static final int PACKAGE_NAME_START_INDEX = 8;

        @Override
        public void onReceive(Context context, Intent intent) {
            String myDataString = intent.getDataString();
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_PACKAGE_ADDED)) {
                // Example: "package:com.example.x" yields "com.example.x".
                if (myDataString != null && myDataString.length() > PACKAGE_NAME_START_INDEX) {
                    String aPackage = myDataString.substring(PACKAGE_NAME_START_INDEX);
                    Set<String> set = appInfoCacheMap.keySet();
                    for (String appId : set) {
                        // 混合应用跳过，其余按包名匹配刚安装的应用
                        if (appInfoCacheMap.get(appId).getType() == 1)
                            continue;
                        // Matched against the native app id stored from pkgSchema during sync.
                        if (aPackage.equals(appInfoCacheMap.get(appId).getNative_app_id())) {
                            App app = appInfoCacheMap.get(appId);
                            // Install version set to the server version before status is decided.
                            app.setInstall_version(app.getVersion());
                            //第三方的应用不存在下载的问题，所以状态直接为正常
                            if ("3rd".equalsIgnoreCase(appInfoCacheMap.get(appId).getSubType())) {
                                // Apps with subType "3rd" are set to NORMAL directly; others get a
                                // computed status.
                                app.setAppStatus(AppStatus.NORMAL);
                            } else {
                                AppStatus state = appDAO.computeAppState(app.getVersion(), app.getDownload_version(), app.getInstall_version());
                                app.setAppStatus(state);
                            }
                            // Persists the same install version.
                            appDAO.updateAppInstallVersion(appId, appInfoCacheMap.get(appId).getVersion());
                            // 删除应用缓存目录中的安装包副本
                            String sdPath = context.getCacheDir().getAbsolutePath() + "/"
                                    + app.getAppId() + "_" + app.getVersion() + ".apk";
                            // Deletes the cache-dir copy made by startApp or installNativeApp for
                            // this version.
                            File sdFile = new File(sdPath);
                            sdFile.delete();
                            // The .ver file is what checkAppIsInstalled reads during later syncs.
                            recordAppInstallVersion(app.getAppId(), app.getVersion() + "");
                            if (observerList != null) {
                                for (AppObserver observer : observerList) {
                                    observer.notifyAppChange(appId);
                                }
                            }
                            // Stops at the first app matching the package.
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 记录应用已安装版本号到.ver文件
     *
     * @param appId
     * @param verCode
     */
    public void recordAppInstallVersion(String appId, String verCode) {
        // File is APPDIR<appId>.ver; mkdirs on the APPDIR<appId> folder also creates APPDIR, its
        // parent. The content is replaced with verCode each time.
        String verPath = Constants.APPDIR + appId + ".ver";
        File verFile = new File(Constants.APPDIR + appId);
        if (!verFile.exists()) {
            verFile.mkdirs();
        }
        verFile = new File(verPath);
        boolean exist;
        exist = verFile.exists();
        try {
            if (!exist) {
                Log.info(TAG, appId + ".ver file doesn't exist! so we make a new file");
                verFile.createNewFile();
            }
        } catch (IOException e) {
            Log.error(TAG, "", e);
        }

        try {
            FileUtil.saveFileContent(verPath, String.valueOf(verCode).getBytes());//重写文件的版本号
        } catch (IOException e) {
            Log.error(TAG, "", e);
        }
    }


    /**
     * 判断.ver文件中记录的版本是否与指定版本一致
     *
     * @param appId
     * @param ver
     * @return
     */
    private boolean checkAppIsInstalled(String appId, long ver) {
        // Reads ROOTDIR/apps/<appId>.ver and compares its text exactly: content "12" matches ver
        // 12, while "12\n" or a missing file give false.
        String verPath = com.lorretec.easymi.Constants.ROOTDIR + "apps/" + appId + ".ver";
        boolean exist = true;
        File verFile = new File(verPath);
        exist = verFile.exists();
        if (exist) {
            try {
                byte[] _ver = FileUtil.readFileContent(verPath);
                boolean versionFlag = new String(_ver).equals(String.valueOf(ver));
                if (versionFlag) {
                    return true;
                }
            } catch (IOException e) {
                Log.error(TAG, "读取文件内容失败。", e);
            }
        }
        return false;
    }

    /**
     * @param fileName
     * @return 当前用户配置文件路径
     */
    private String getConfigPath(String fileName) {
        // Per-user folder created if absent; "app_order" gives
        // ROOTDIR/other_config/<userId>/app_order.txt.
        String rs = com.lorretec.easymi.Constants.ROOTDIR + "other_config/" + UserManager.getInstance().getCurrUserID() + "/";
        FileUtil.checkAndCreateDirs(rs);
        rs += fileName + ".txt";
        return rs;
    }

    public List<AppCategory> getAppCategorys() {
        // Works on a copy so the user order step can remove entries without touching the DAO's
        // list; that copy is returned if ordering fails.
        List<AppCategory> categorys = AppCategoryDAO.getAppCategorys();
        ArrayList<AppCategory> categorys2 = new ArrayList<>(categorys);
        ArrayList<AppCategory> sortedCategorys = getAppCategoryByUserConfigOrder(categorys2);

        if (sortedCategorys == null) {
            return categorys2;
        } else {
            return sortedCategorys;
        }
    }

    public boolean hasNewApp(APP_PLACE place) {
        // Answers from the new-app flags written by the sync's updateNewApp.
        return AppDAO.hasNewAppFlag(place);
    }

    /**
     * 根据key清除新增APP数据
     *
     * @param place
     */
    public void clearNewAppByPlace(APP_PLACE place) {
        // Example: two apps flagged new at places "1;3;", cleared for place 1, store their
        // remaining strings in one updateNewApp call.
        Map<String, App> newApps = getNewAppsByPlace(place);
        Set<String> apps = newApps.keySet();
        String newStr;
        Map<String, String> newAppsValue = new HashMap<String, String>();
        for (Iterator<String> it = apps.iterator(); it.hasNext(); ) {
            String appId = it.next();
            App app = newApps.get(appId);
            newStr = app.removeAppPlace(place);
            newAppsValue.put(appId, newStr);
        }
        AppDAO.updateNewApp(newAppsValue);
    }

    public Map<String, App> getNewAppsByPlace(APP_PLACE place) {
        // Straight pass-through to AppDAO.
        Map<String, App> newApps = AppDAO.getNewApps(place);
        return newApps;

    }

    /**
     * 判断APP是否已经关注
     *
     * @param appID
     * @return 已关注
     */
    public boolean isFavoriteApp(String appID, APP_PLACE place) {
        // Answers from the favourite table, not from force-favourite flags.
        return AppDAO.isFavoriteApp(appID, place);
    }


    public String getDefaultAppID2() {
        // Looks up the app with code DEFAULT_INNER_APPCODE in the cache, otherwise returns
        // DEFAULT_INNER_APPID.
        App app = AppModule.getInstance().getAppByCode(AppModule.DEFAULT_INNER_APPCODE);
        if (app == null) {
            return DEFAULT_INNER_APPID;
        }
        return app.getAppId();
    }

    public String getDefaultAppID() {
        // Looks up the app with code "default" in the cache, otherwise returns the platform id
        // "0".
        App app = AppModule.getInstance().getAppByCode("default");
        if (app == null) {
            return getPlatformInnerAppID();
        }
        return app.getAppId();
    }


    public Bitmap getAppIcon(String appId) {
        // -1 width means no scaling; rounding follows the global config.
        return getAppIcon(appId, -1, -1, false);
    }

    public Bitmap getAppIcon(String appId, boolean keepOrigin) {
        // Unscaled and not gray; keepOrigin true skips rounding.
        return getAppIcon(appId, -1, -1, false, keepOrigin);
    }

    public Bitmap getAppIcon(String appId, int width, int height, boolean isGray) {
        // width -1 skips scaling; height is only used when width is not -1.
        return getAppIcon(appId, width, height, isGray, false);
    }

    /**
     * 从应用缓存中读取应用图标
     *
     * @param appId
     * @param width      -1表示不缩放
     * @param height
     * @param isGray     是否转为灰度图
     * @param keepOrigin 为true时不做圆角处理
     */
    public Bitmap getAppIcon(String appId, int width, int height, boolean isGray, boolean keepOrigin) {
        // Falls back to the bundled drawable when the app is unknown (the exception is caught),
        // the file is missing or the file fails to decode.
        Bitmap bm = null;
        try {
            String path = getApp(appId).getIconPath();
            if (!(new File(path).exists())) {
                bm = BitmapFactory.decodeResource(context.getResources()
                        , R.drawable.workspace_deafult_app_icon);
            } else {
                bm = BitmapFactory.decodeFile(path);
            }
        } catch (Exception e) {
            bm = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.workspace_deafult_app_icon);
        }
        if (bm == null) {
            bm = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.workspace_deafult_app_icon);
        }
        // Scaling to width x height happens before graying and rounding.
        if (width != -1) {
            bm = Bitmap.createScaledBitmap(bm, width, height, true);
        }
        if (isGray) {
            bm = BitmapUtil.toGrayscale(bm);
        }
        boolean imageRound = true;
        // Global config value "1" turns off rounding for every icon, whatever keepOrigin says.
        String keepOriginIcon = ConfigManager.getInstance().getGlobalConfig("kk_config_app_icon_keep_origin");
        if (keepOriginIcon != null) {
            if (keepOriginIcon.equals("1")) {
                imageRound = false;
            }
        }
        if (!keepOrigin && imageRound) {
            // Corner radius is 90 dp converted to pixels.
            bm = BitmapUtil.toRoundCorner(bm, AndroidUtil.dip2px(context, 90)); //圆角处理
        }
        return bm;
    }

    public String getAppName(String appId) {
        String appName = "";
        try {
            // Name in the current language; an unknown app or any exception returns "".
            appName = AppModule.getInstance().getApp(appId).getAppName_i18n().getValue(LanguageManager.getInstance().getCurrLanguage());
        } catch (Exception e) {

        }
        return appName;
    }
}
