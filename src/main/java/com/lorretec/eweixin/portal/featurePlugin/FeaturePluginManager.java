/*
 * Singleton that exposes the plugin catalog with each plugin's on/off state, switches plugins on
 * and off, and opens their screens. init must run first: it keeps the Context used for icons and
 * message text and registers a receiver whose broadcast starts syncAllFeaturePlugin. That sync
 * runs on a background thread, seeds missing local states from catalog defaults, and then makes
 * the local state follow the user config held in ConfigManager. A user-driven switch goes the
 * other way, writing ConfigManager first and the local database only if that succeeds. Both paths
 * call afterTurnStatus, which adds or removes the plugin's chat session.
 */
package com.lorretec.eweixin.portal.featurePlugin;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lorretec.common.log.Log;
import com.lorretec.common.res.Res;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.eweixin.broadcast.BroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.email.EmailModule;
import com.se.kkplus.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 功能插件管理类
 */
public class FeaturePluginManager {
    /**
     * Intent extra keys: the plugin code goes to both screens, the record-list flag only to the
     * config screen.
     */
    public static final String EXTRA_PLUGIN_CODE = "plugin_code";
    public static final String EXTRA_COME_FROM_RECORD_LIST = "is_come_from_record_list";

    private static final String         TAG = "FeaturePlugin";
    private      Context            context;
    /**
     * Decoded, scaled and rounded icons keyed by plugin code; entries are never removed, and
     * release leaves them in place.
     */
    private      Map<String, Bitmap> iconCache;    //key=pluginCode

    private InnerBroadcastReceiver innerBroadcastReceiver;
    /**
     * The user config key is this prefix plus the plugin code, e.g. code emailAssit gives
     * kk_config_feature_emailAssit; stored values are "1" for on and "0" for off.
     */
    private static final String CONFIG_KEY_FEATUREPLUGIN_PREFIX = "kk_config_feature_";

    /**
     * Created when the class loads, before any Context exists; methods that use context need init
     * to have run first.
     */
    private static FeaturePluginManager instance = new FeaturePluginManager();

    private FeaturePluginManager() {
        innerBroadcastReceiver = new InnerBroadcastReceiver();
        iconCache = new HashMap<String, Bitmap>();
    }

    public static FeaturePluginManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        IntentFilter intentFilter = new IntentFilter("com.se.kkplus.easyMI.refreshUserConfigFromServerSucc");
        // Registered with a broadcast permission, so only senders holding that permission can
        // trigger a sync.
        this.context.registerReceiver(innerBroadcastReceiver, intentFilter, "kk.permission.bc_secure", null);
    }

    public void release() {
        // The null check makes release do nothing before init or on a second call.
        if (this.context != null) {
            this.context.unregisterReceiver(innerBroadcastReceiver);
            this.context = null;
        }

    }

    /**
     * A cache hit returns at once. Otherwise the icon resource name is resolved to an id, decoded,
     * scaled to 263 by 263 pixels, given corners of radius 90 dp converted to pixels, then cached.
     * Unknown codes return null and are not cached, so each such call queries the database again.
     */
    public Bitmap getPluginIcon(String pluginCode) {
        if (iconCache.containsKey(pluginCode)) {
            return iconCache.get(pluginCode);
        }

        FeaturePlugin   fPlugin = getFeaturePlugin(pluginCode);
        if(fPlugin==null) return null;

        int resId = Res.getInstance().getDrawable(fPlugin.iconResName);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        Bitmap imgBitMap = Bitmap.createScaledBitmap(bitmap, 263, 263, true);
        Bitmap ret = BitmapUtil.toRoundCorner(imgBitMap, AndroidUtil.dip2px(context , 90));

        iconCache.put(pluginCode, ret);

        return ret;
    }

    /**
     * Merges the catalog with the status map; a plugin without a status row is reported as off.
     */
    public List<FeaturePlugin> getAllFeaturePlugin() {
        List<FeaturePlugin> plugins       = FeaturePluginDAO.getAllFeaturePlugin();
        Map<String, Boolean> pluginStatus = FeaturePluginDAO.getAllFeaturePluginStatus();

        Iterator<FeaturePlugin> it = plugins.iterator();
        while (it.hasNext()) {
            FeaturePlugin fp = it.next();
            if (pluginStatus.containsKey(fp.pluginCode)) {
                fp.isTurnOn = pluginStatus.get(fp.pluginCode);
            } else {
                fp.isTurnOn = false;
            }
        }


        return plugins;
    }

    /**
     * Two queries: the catalog row first, then the local state, which is false when no status row
     * exists.
     */
    public FeaturePlugin getFeaturePlugin(String pluginCode) {
        FeaturePlugin ret = FeaturePluginDAO.getFeaturePlugin(pluginCode);
        if (ret != null) {
            ret.isTurnOn = FeaturePluginDAO.getFeaturePluginStatus(pluginCode);
        }

        return ret;
    }


    /**
     * Turning on posts the plugin's intro text as a chat message stamped with the current time.
     * Turning off deletes the plugin's chat session, and for emailAssit clears all email data
     * first.
     */
    private void afterTurnStatus(FeaturePlugin featurePlugin, boolean isTurnToON) {


        if (isTurnToON) {
            String pluginStr = getPluginSessionMsg(featurePlugin.pluginCode);

            ChatModule.getInstance().sendFeaturePluginMsg(featurePlugin.pluginCode, featurePlugin.displayName, pluginStr, 0, System.currentTimeMillis());

        } else {
            //停用后清除插件数据
            if (featurePlugin.pluginCode.equals("emailAssit")) {
                EmailModule.getInstance().clearAllData();
            }

            // The session id is looked up from session type FeaturePlugin and the plugin code.
            String localSessionId = ChatModule.getInstance().getLocalSessionId(EMessageSessionType.FeaturePlugin, featurePlugin.pluginCode);
            ChatModule.getInstance().deleteChatSession(localSessionId, 0);

        }


    }



    /**
     * 同步所有的插件，同步完毕后，发布功能插件同步结束广播
     */
    public void syncAllFeaturePlugin() {
        Log.info(TAG, "syncAllFeaturePlugin()");
        // The work runs on a new thread, so the caller returns at once and afterTurnStatus runs
        // off the calling thread.
        new Thread() {
            @Override
            public void run() {

                List<FeaturePlugin> allPlugin = FeaturePluginDAO.getAllFeaturePlugin();
                for (FeaturePlugin tmp : allPlugin) {

                    // 在本地未初始化的默认处理
                    if (!FeaturePluginDAO.isFeaturePluginStatusInited(tmp.pluginCode)) {
                        //取初始化状态
                        boolean localTag = FeaturePluginDAO.getDefaultPluginStatus(tmp.pluginCode);
                        // A plugin with no local row gets its catalog default written and the
                        // matching session change before the server config is checked.
                        FeaturePluginDAO.turnFeaturePlugin(tmp.pluginCode, localTag);
                        afterTurnStatus(tmp, localTag);
                    }

                    // 取从服务器同步到的个人配置数据 用来决定启停
                    String userConfig = ConfigManager.getInstance().getUserConfig(CONFIG_KEY_FEATUREPLUGIN_PREFIX + tmp.pluginCode);

                    if (userConfig == null) {
                        continue;   //null说明从服务器没有取到，忽略
                    }
                    // Any value other than "1" counts as off.
                    boolean isTurnOn = userConfig.equals("1");

                    // 与本地库状态不匹配，则需要更新
                    tmp.isTurnOn = FeaturePluginDAO.getFeaturePluginStatus(tmp.pluginCode);
                    Log.error("===", "pluginCode:" + tmp.pluginCode + ",isTurnOn:" + tmp.isTurnOn);
                    if (tmp.isTurnOn != isTurnOn) {
                        // 以服务器数据为准
                        FeaturePluginDAO.turnFeaturePlugin(tmp.pluginCode, isTurnOn);
                        afterTurnStatus(tmp, isTurnOn);

                    }

                }

                //通知同步完成
                BroadcastSender.getInstance().sendSyncFeaturePluginEndBC();

                Log.info(TAG, "syncAllFeaturePlugin--->end...");



            }
        }.start();

    }

    /**
     * 功能的开关
     */
    public int turnFeaturePlugin(final String pluginCode, final boolean isON) {

        //保存到个人配置
        int banStatus = ConfigManager.getInstance().setUserConfig(CONFIG_KEY_FEATUREPLUGIN_PREFIX + pluginCode, (isON ? "1" : "0"), true);
        // Local state, session changes and the change broadcast happen only when ConfigManager
        // returns 0; any other code is returned unchanged and nothing local is touched.
        if (banStatus == 0) {
            FeaturePluginDAO.turnFeaturePlugin(pluginCode, isON);

            // Reloaded so afterTurnStatus gets the display name along with the plugin code.
            FeaturePlugin pluginTmp = FeaturePluginManager.getInstance().getFeaturePlugin(pluginCode);
            afterTurnStatus(pluginTmp, isON);

            //发布功能插件改变广播
            BroadcastSender.getInstance().sendFeaturePluginChangeBC(pluginCode);
        }

        return banStatus;
    }

    /**
     * 打开功能插件配置页面
     */
    public void startFeaturePluginConfigView(Activity context, FeaturePlugin featurePlugin) {
        // Same as the three-argument form with isComeFromRecordList false.
        startFeaturePluginConfigView(context, featurePlugin, false);
    }

    /**
     * 打开功能插件配置页面 (可标明是否从记录列表页面过来)
     */
    public void startFeaturePluginConfigView(Activity context, FeaturePlugin featurePlugin, boolean isComeFromRecordList) {
        // The activity class is loaded by its stored name. An unknown or null name, or a failed
        // start, is logged and swallowed, so the caller gets no signal.
        try {
            Class  c    = Class.forName(featurePlugin.configActivity);
            Intent intt = new Intent(context, c);
            intt.putExtra(EXTRA_PLUGIN_CODE, featurePlugin.pluginCode);
            intt.putExtra(EXTRA_COME_FROM_RECORD_LIST, isComeFromRecordList);
            context.startActivity(intt);
        } catch (Exception e) {
            Log.error("", "", e);
        }
    }

    /**
     * 打开功能插件主页面
     */
    public void startFeaturePluginMainView(Activity context, FeaturePlugin featurePlugin) {

        // Same loading and error handling as the config screen, but only the plugin code is
        // passed.
        try {
            Class  c    = Class.forName(featurePlugin.mainActivity);
            Intent intt = new Intent(context, c);
            intt.putExtra(EXTRA_PLUGIN_CODE, featurePlugin.pluginCode);
            context.startActivity(intt);
        } catch (Exception e) {
            Log.error("", "", e);
        }
    }

    /**
     * 插件消息文字
     */
    public String getPluginSessionMsg(String pluginCode) {

        String pluginStr = "";
        // Only emailAssit has text, built from the app name string resource; other codes get an
        // empty string. This needs the context from init.
        if (pluginCode.equals("emailAssit")) {

            pluginStr = context.getResources().getString(R.string.m00_app_name) + "为您提供邮件助手服务，您的邮箱一有来信，我就会立刻通知您。查看、回复、转发、新建，一站式搞定！";
        }

        return pluginStr;
    }

    public class InnerBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The intent's contents are ignored; any matching broadcast starts a full sync.
            FeaturePluginManager.getInstance().syncAllFeaturePlugin();

        }

    }


}
