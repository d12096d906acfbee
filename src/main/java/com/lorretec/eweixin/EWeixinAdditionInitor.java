/*
 * Lifecycle hooks that start and stop this app's singleton modules at portal and user boundaries.
 * Each hook calls getInstance() on a fixed list of modules in a fixed order, bracketed by log
 * lines. Portal-level services such as broadcasts, UI managers, plugins and the HTTP server start
 * around portal init. Per-user modules such as chat, contacts, skins and VPN start in
 * afterUserInit, and most of them are stopped or destroyed again in the two user-release hooks.
 * The same instance also receives app-desk refresh callbacks, which start email and message-stack
 * listening once a refresh finishes.
 */
package com.lorretec.eweixin;

import android.content.Context;

import com.ali.meeting.module.di.IocContainer;
import com.ali.meeting.module.manager.MeetingManager;
import com.selnotix.scanFace.ScanFaceController;
import com.lorretec.common.log.Log;
import com.lorretec.common.share.ShareManager;
import com.lorretec.easymi.engine.httpserver.HttpServer;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.portal.PortalInitor;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.easymi.was.plugin.device.IBeaconManager;
import com.lorretec.eweixin.broadcast.BroadcastSender;
import com.lorretec.eweixin.commonUI.was.App0Activity;
import com.lorretec.eweixin.commonUI.was.App1Activity;
import com.lorretec.eweixin.commonUI.was.App2Activity;
import com.lorretec.eweixin.portal.adviertisement.AdModule;
import com.lorretec.eweixin.portal.app.AppIconModule;
import com.lorretec.eweixin.portal.avchat.AVChatModule;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.emoticon.EmoticonModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.collect.CollectModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.email.EmailModule;
import com.lorretec.eweixin.portal.featurePlugin.FeaturePluginManager;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.funcplugin.FunctionPluginModule;
import com.lorretec.eweixin.portal.http.HttpDownloadModule;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.skin.SkinModule;
import com.lorretec.eweixin.portal.user.UserModule;
import com.lorretec.eweixin.portal.vpn.VPNModule;
import com.lorretec.eweixin.portal.watermark.WaterMarkManager;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.item.ItemFactory;
import com.lorretec.eweixin.portalUI.main.MainUIManager;
import com.lorretec.eweixin.portalUI.system.SystemBroadcastReceiver;
import com.lorretec.eweixin.portalUI.utils.CallAlert;
import com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace.padAppView.PadAppIconModule;

/**
 * Registered with PortalInitor by EWeixinApplication, and registers itself with AppModule in
 * beforePortalInit, so one instance serves both interfaces.
 */
public class EWeixinAdditionInitor implements PortalInitor.AdditionInitor, AppModule.AppDeskObserver {
    private static final String TAG = "System";
    /**
     * Every hook logs an entry line and a "-- END" line under this tag, so each phase's span can
     * be found in the log.
     */
    private static final String LOG_TAG = "EntranceActivity";

    @Override
    public void beforePortalInit(Context context) {
        Log.info(LOG_TAG, "EWeixinAdditionInitor.beforePortalInit");
        SystemBroadcastReceiver.getInstance().init(context);
        BroadcastSender.getInstance().init(context.getApplicationContext());
        // Hands this instance to AppModule as its desk observer; from this point the desk-refresh
        // callbacks in this class can be reached.
        AppModule.getInstance().setAppDeskObserver(this);
        ChooseUtil.getInstance().init(context);
        MainUIManager.getInstance().init(context);
        FeaturePluginManager.getInstance().init(context.getApplicationContext());
        FunctionPluginModule.getInstance().init(context);
        PermissonCheckModule.getInstance().init(context);
        SettingModule.getInstance().init(context);
        DownloadRecordManager.getInstance().init(context);
        // Only the scan-face configuration is set up here. ScanFaceController.init itself runs
        // later, in afterPortalInit and again in beforeUserInit.
        ScanFaceController.getInstance().initScanFaceConfig(context);
        ContactModule.getInstance().initDefaultIconColors(context);
        // The VPN config key is read at this point and read again in afterUserInit, so a value
        // changed in between is passed to VPNModule the second time.
        VPNModule.getInstance().init(context, ConfigManager.getInstance().getGlobalConfig("kk_config_client_vpn"));
        Log.info(LOG_TAG, "EWeixinAdditionInitor.beforePortalInit -- END");
    }

    @Override
    public void afterPortalInit(Context context) {
        Log.info(LOG_TAG, "EWeixinAdditionInitor.afterPortalInit");
        AppIconModule.getInstance().init(context);
        PadAppIconModule.getInstance().init(context);
        HttpServer.getInstance().init();
        MessageStack.getInstance().init(context);
        ItemFactory.getInstance().init(context);
        // The fully qualified name separates the pad ItemFactory from the imported phone
        // ItemFactory; both are initialised.
        com.lorretec.eweixin.portalUIPad.item.ItemFactory.getInstance().init(context);
        ScanFaceController.getInstance().init(context);
        ShareManager.getInstance().init(context);
        Log.info(LOG_TAG, "EWeixinAdditionInitor.afterPortalInit -- END");
    }

    @Override
    public void beforePortalRelease(Context context) {
        Log.info(LOG_TAG, "EWeixinAdditionInitor.beforePortalRelease");
        // MessageStack is released here at portal level, while beforeUserRelease only stops it per
        // user and onRefreshEnd starts it again.
        MessageStack.getInstance().release();
        AppIconModule.getInstance().destory();
        ChooseUtil.getInstance().destory();
        Log.info(LOG_TAG, "EWeixinAdditionInitor.beforePortalRelease -- END");
    }

    @Override
    public void afterPortalRelease(Context context) {
        Log.info(LOG_TAG, "EWeixinAdditionInitor.afterPortalRelease");
        FeaturePluginManager.getInstance().release();
        SystemBroadcastReceiver.getInstance().release();
        ScanFaceController.getInstance().release();
        Log.info(LOG_TAG, "EWeixinAdditionInitor.afterPortalRelease -- END");
    }

    @Override
    public void beforeUserInit(Context context) {
        Log.info(LOG_TAG, "EWeixinAdditionInitor.beforeUserInit");
        EWeixinBroadcastSender.getInstance().init(context);
        ScanFaceController.getInstance().init(context);
        Log.info(LOG_TAG, "EWeixinAdditionInitor.beforeUserInit -- END");
    }

    @Override
    public void afterUserInit(Context context) {
        Log.info(LOG_TAG, "EWeixinAdditionInitor.afterUserInit");
        // Unfinished downloads are paused before feature plugins sync and the per-user modules
        // start.
        DownloadRecordManager.getInstance().pauseAllDownloadingRecord();
        FeaturePluginManager.getInstance().syncAllFeaturePlugin();
        UserModule.getInstance().init(context);
        ChatModule.getInstance().init(context);
        ChatGroupModule.getInstance().init(context);
        HttpDownloadModule.getInstance().init(context);
        ContactModule.getInstance().doInit(context);
        PublicServiceModule.getInstance().init(context);
        SkinModule.getInstance().init(context);
        AdModule.getInstance().init(context);
        CollectModule.getInstance().init(context);
        String vpnSet = ConfigManager.getInstance().getGlobalConfig("kk_config_client_vpn");
        if (vpnSet != null && vpnSet.equals(String.valueOf(0))) {
        }
        // Passes the freshly read config value, which may be null because of the check above, on
        // to VPNModule.
        VPNModule.getInstance().init(context, vpnSet);
        EmoticonModule.getInstance().init(context);
        CallAlert.getInstance().init(context);
        IBeaconManager.getInstance().init(context);
        WaterMarkManager.getInstance().init(context);
        ((MeetingManager) IocContainer.getInstance().get("meeting_manager")).joinPendingMeeting();
        Log.info(LOG_TAG, "EWeixinAdditionInitor.afterUserInit -- END");
    }

    @Override
    public void beforeUserRelease(Context context) {
        Log.info(LOG_TAG, "EWeixinAdditionInitor.beforeUserRelease");
        // File tasks are paused first, before the download, skin, user and chat modules that may
        // own them are torn down.
        TransferManager.getInstance().pauseAllFileTask();
        HttpDownloadModule.getInstance().release();
        SkinModule.getInstance().release();
        UserModule.getInstance().destroy(context);
        ChatModule.getInstance().destory();
        CollectModule.getInstance().destroy();
        // MessageStack and EmailModule are only stopped, not released; onRefreshEnd starts both
        // again after the next desk refresh.
        MessageStack.getInstance().stop();
        EmailModule.getInstance().stop();
        Log.info(LOG_TAG, "EWeixinAdditionInitor.beforeUserRelease -- END");
    }

    @Override
    public void afterUserRelease(Context context) {
        Log.info(LOG_TAG, "EWeixinAdditionInitor.afterUserRelease");
        // Contact, public-service, VPN, emoticon, call-alert and watermark modules started in
        // afterUserInit are torn down here, after beforeUserRelease has run.
        ContactModule.getInstance().destory();
        PublicServiceModule.getInstance().destory();
        VPNModule.getInstance().release();
        EmoticonModule.getInstance().release();
        CallAlert.getInstance().release();
        WaterMarkManager.getInstance().destory();
        AVChatModule.getInstance().release();
        Log.info(LOG_TAG, "EWeixinAdditionInitor.afterUserRelease -- END");
    }

    @Override
    public int[] getDBVersion() {
        return new int[]{165, 166};
    }

    @Override
    public void onRefreshEnd(Context context) {
        // All three calls share one try, so an exception from EmailModule.start also skips the
        // MessageStack start and the badge refresh.
        try {
            // 监听邮件数量变化
            EmailModule.getInstance().start(context);
            //监听js应用徽章
            MessageStack.getInstance().start();
            // Badges are refreshed only after MessageStack has started.
            AppModule.getInstance().refreshAllAppBadge();
        } catch (Exception e) {
            //模块可能未初始化，忽略异常
        }
    }

    @Override
    public Class<?>[] getWASActivityClasses() {
        // A new array of the three WAS activity classes is built on each call.
        return new Class[]{App0Activity.class, App1Activity.class, App2Activity.class};
    }

    @Override
    public int getDynamicTableVer() {
        return 2;
    }
}
