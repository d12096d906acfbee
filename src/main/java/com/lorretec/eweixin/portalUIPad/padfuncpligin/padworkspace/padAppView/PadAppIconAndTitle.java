/*
 * Shows one workspace app as a horizontal tile on the pad: a PadAppIcon square followed by the app
 * name and a two-line description, with a delete badge overlaid top-right in edit mode. In normal
 * mode a tap plays a brief shrink animation, and only when that ends does the tile open, install
 * or start downloading the app, depending on its status. In edit mode a tap shrinks the tile to
 * nothing and then broadcasts a delete request; a long press outside edit mode broadcasts an
 * edit-mode change. Download progress reaches the tile through the TransferCallBack methods, which
 * forward it as messages 10001–10004 to the Handler given by setHandler. That handler must be set
 * before any download is registered through reCoverTransferCallBack, or the callbacks throw a
 * NullPointerException.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace.padAppView;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.config.Config;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.DeviceUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.Constants;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.engine.stats.ActionStats;
import com.lorretec.easymi.engine.stats.StatsManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.NativeApp;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.broadcast.BroadcastSender;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace.PadShowUserAppActivity;
import com.se.kkplus.R;

import java.io.File;

public class PadAppIconAndTitle extends LinearLayout implements View.OnClickListener, View.OnLongClickListener, TransferCallBack {
    private final String TAG = "PadAppIconAndTitle";

    private PadAppIcon icon;
    /**
     * Static, so it is shared by every tile; each constructor overwrites it with 16dp in pixels,
     * so the initial 40 only holds until the first tile is built. getViewHeight and the
     * description height both read it.
     */
    private static int TextViewHeight = 40;
    private App app;
    /**
     * Decides whether onClick launches the app or deletes the tile, and makes onLongClick do
     * nothing while set.
     */
    private boolean isInEditMode = false;
    private boolean specialAppflag = false;//特殊应用标志位，若为true则为发布应用或我的应用
    private ImageView deleteIcon;
    
    /**
     * Receives every transfer callback message; onProgress, onFinish, onFailed and onStop call it
     * without a null check.
     */
    private Handler handler;
    /**
     * Becomes true once onProgress fires and false again on finish, failure or stop; while true,
     * the click paths skip resetting the icon's progress bar to 0 so a running download's progress
     * is not wiped.
     */
    private boolean progressControlFlag;
    
    /**
     * Tile width as given to the constructor; the text columns are sized as this minus the icon
     * width.
     */
    private int w;
    /**
     * Used as both width and height of the icon, so the icon is always square.
     */
    private int h;
    
    private Context context;
    
    public Handler getHandler() {
        return handler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public App getApp() {
        return app;
    }

    public void setApp(App app) {
        this.app = app;
        // Recomputed because the app changed: the tile counts as special whenever AppModule has no
        // app registered under this id.
        specialAppflag = null == AppModule.getInstance().getApp(this.app.getAppId());
    }

    public void setEditMode(boolean isInEditMode) {
        this.isInEditMode = isInEditMode;
        // The badge visibility is set first and may be overridden below for forced-favorite apps,
        // so this order matters.
        deleteIcon.setVisibility(this.isInEditMode ? VISIBLE : GONE);
        icon.setEditMode(isInEditMode);
        // Special tiles vanish completely in edit mode, so they can never be deleted through the
        // badge.
        if (specialAppflag) {
            this.setVisibility(this.isInEditMode ? GONE : VISIBLE);
        }
        
        // Forced-favorite apps never show the delete badge, even in edit mode; onClick also
        // ignores taps on them in edit mode.
        if(app.isForceFavorite()){
            deleteIcon.setVisibility(GONE);
        }
        
    }

    /** 获取View的高度 */
    public int getViewHeight(){
        // Sum of icon height, one text-line height and a 5dp gap; for example an icon of 100 px,
        // TextViewHeight of 32 px and a gap of 10 px give 142 px.
        return icon.getViewHeight() + TextViewHeight + AndroidUtil.dip2px(context, 5.0f);
    }
    
    /** 获取View的宽度 */
    public int getViewWidth(){
        // Returns the width passed in at construction, not a measured width.
        return w;
    }
    
    public PadAppIconAndTitle(Context context, AttributeSet attrs, App app, int w, int h) {
        super(context, attrs);
        this.w = w;
        this.h = h;
        TextViewHeight = AndroidUtil.dip2px(context, 16);
        
        this.setGravity(Gravity.CENTER_VERTICAL);
        this.context = context;
        this.app = app;
        this.setPadding(0, AndroidUtil.dip2px(context, 2.0f), 0, 0);
        this.setOrientation(LinearLayout.HORIZONTAL);
        icon = new PadAppIcon(context, app, h, h);
        // Computed before combineIconAndTitle runs, because that method reads the flag to decide
        // whether to show the new-app marker.
        specialAppflag = null == AppModule.getInstance().getApp(this.app.getAppId());
        // Must come after the icon is created, since this adds the icon to the layout and sizes
        // the text by its width.
        combineIconAndTitle(app);
        this.setOnClickListener(this);
        this.setOnLongClickListener(this);
    }
    
    public void destroy(){
        icon.destroy();
    }
    
    /**
     * 将应用图标和应用名称组合起来
     */
    private void combineIconAndTitle(App appInfo) {
        RelativeLayout panel = new RelativeLayout(context);
        // A RelativeLayout lets the delete badge sit on top of the icon-and-text row instead of
        // taking its own space.
        this.addView(panel, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        
        LinearLayout leftContainer = new LinearLayout(context);
        leftContainer.setOrientation(LinearLayout.HORIZONTAL);
        leftContainer.addView(icon);
        
        // Logs name and description at error level on every tile creation.
        Log.error(TAG, "appInfo.getAppName() ="+appInfo.getAppName() + "appInfo.getAppDesc() = "+ appInfo.getAppDesc());
        leftContainer.addView(setAppTitle(appInfo.getAppName(), appInfo.getAppDesc()));
        panel.addView(leftContainer, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

        deleteIcon = new ImageView(context);
        deleteIcon.setBackgroundResource(R.drawable.workspace_appdelete_icon);
        // Tapping the badge runs the same shrink-and-delete as tapping the tile in edit mode; it
        // needs no forced-favorite check because setEditMode keeps the badge hidden for those
        // apps.
        deleteIcon.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                scaleDelete();
            }
        });
        
        RelativeLayout.LayoutParams deleteParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        deleteParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        deleteParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        deleteParams.topMargin = AndroidUtil.dip2px(context, 2.0f);
        deleteParams.leftMargin = AndroidUtil.dip2px(context, 2.0f);
        
        panel.addView(deleteIcon,deleteParams);
        // Stays hidden until setEditMode(true) is called.
        deleteIcon.setVisibility(GONE);

        if (this.specialAppflag && AppModule.getInstance().hasNewApp(App.APP_PLACE.WORKSPACE)) {
            // Special tiles get -1 as their message count when the workspace has new apps;
            // scaleView resets it to 0 when the tile is tapped.
            icon.setMessageNum(-1);
        }
    }

    /**
     * 设置应用名称和应用描述
     */
    private LinearLayout setAppTitle(String appName, String appDesc) {
        LinearLayout inLyt = new LinearLayout(context);
        inLyt.setGravity(Gravity.CENTER_VERTICAL);
        inLyt.setOrientation(LinearLayout.VERTICAL);
        // Padding is in raw pixels, not dp, unlike the other spacing in this class.
        inLyt.setPadding(20, 10, 0, 0);

        TextView appNameTV = new TextView(context);
        appNameTV.setWidth(w - icon.getWidth());
        appNameTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        appNameTV.setGravity(Gravity.CENTER_VERTICAL);
        appNameTV.setTextColor(Color.parseColor("#1a1a1a"));
        appNameTV.setText(appName);

        TextView appDescTV = new TextView(context);
        appDescTV.setWidth(w - icon.getWidth());
        // The description box is two text lines tall, limited to two lines, ellipsized at the end
        // and aligned to the bottom.
        appDescTV.setHeight(TextViewHeight*2);
        appDescTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        appDescTV.setGravity(Gravity.BOTTOM);
        appDescTV.setMaxLines(2);
        appDescTV.setEllipsize(TextUtils.TruncateAt.END);
        appDescTV.setTextColor(Color.parseColor("#999999"));
        appDescTV.setText(appDesc);
        
        inLyt.addView(appNameTV, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        inLyt.addView(appDescTV, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        return inLyt;
    }
    /**
     * 修改应用状态显示的图标
     */
    public void reFreshStatusIcon(App.AppStatus appStatus) {
       this.icon.reFreshStatusIcon(appStatus); 
    }
    
    /**
     * 修改进度条显示
     */
    public void reFreshProgressBar(int progress) {
        this.icon.reFreshProgressBar(progress); 
    }
    
    public void reFresh(App app) {
        this.icon.reFresh(app);
    }
    
    @Override
    public void onClick(final View v) {
        // Outside edit mode the tap only starts the press animation; all launch logic runs when
        // that animation ends.
        if (!isInEditMode) {// 普通模式
            scaleView(v);
        } else {// 编辑模式
            // In edit mode, taps on forced-favorite apps are ignored so they cannot be removed.
            if(app.isForceFavorite()){
                return;
            }
            scaleDelete();
        }
    }
    
    /**
     * Shrinks the whole tile to zero around its centre over 200 ms and keeps it at zero
     * (fillAfter). The delete broadcast is sent only when the animation ends. The view is not
     * removed here; whoever handles the broadcast does that.
     */
    private void scaleDelete(){
        // 添加一个动画
        ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setInterpolator(new LinearInterpolator());
        scaleAnim.setFillAfter(true);
        scaleAnim.setDuration(200);

        scaleAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 发送删除应用广播
                BroadcastSender.getInstance().sendDeleteUserFequentAppBC(app.getAppId());
            }
        });
        this.startAnimation(scaleAnim);
        
    }
    /**
     * 放大缩小动画
     */
    private void scaleView(final View v) {
        // 添加一个动画
        ScaleAnimation alphaAnim = new ScaleAnimation(1.0f, 0.95f, 1.0f, 0.95f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnim.setInterpolator(new LinearInterpolator());
        alphaAnim.setFillAfter(false);
        alphaAnim.setDuration(100);

        alphaAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            	// A special tile clears its marker and opens the user-app screen, returning before
            	// any status handling.
            	if (specialAppflag) {//发布应用或我的应用图标
                    icon.setMessageNum(0);//设置提醒图标为0，去掉提醒图标
                    Intent intent = new Intent(context,
                            PadShowUserAppActivity.class);
                    context.startActivity(intent);
                    return;
                }

                // Chooses the action from the app's current status; statuses without a case do
                // nothing.
                App.AppStatus appStatus = app.getAppStatus();
                switch (appStatus) {
                case NORMAL:
                {
                    // NORMAL: records a desk-enter statistic first. Type 2 apps go through the
                    // native-app path; every other type is opened through Was.
                    StatsManager.writeActionStats(new ActionStats(
                            ActionStats.SceneType.DESK, ActionStats.SceneAction.ENTER, app.getAppId(), ""));
                    if (app.getType() == 2) {
                        // 检查本机是否真实安装了该应用
                        boolean bInstalled = NativeApp.getInstance().chechAppInstallState(context, app);
                        if (bInstalled) {
                            // 该应用已经安装
                            NativeApp.getInstance().callNativeApp(context, app, null);
                        } else {
                              // A native app that is not installed but is configured for OTA
                              // download opens its OTA URL with an ACTION_VIEW intent.
                              if (NativeApp.getInstance().isDownloadByOTAPage(app)) {
                                // 通过OTA页面下载并安装
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                Log.info("TAG", "app.native_app_id():" + app.getOta_url());
                                intent.setData(Uri.parse(app.getOta_url()));
                                context.startActivity(intent);
                            } else {
                                // Marks the native state as fixed and refreshes the icon. If the
                                // package file still exists, the state is then restored to normal
                                // and the app is reinstalled from it; otherwise a dialog offers to
                                // download it again.
                                AppModule.getInstance().fixNativeAppState(app.getAppId());
                                reFresh(app);
                                // 判断是否存在安装包
                                String strFilePath = Constants.PKG_DIR + app.getAppId() + "_"
                                        + app.getVersion() + ".apk";
                                File pkgFile = new File(strFilePath);
                                // 创建安装包路径
                                String fileLocalPath = context.getCacheDir()
                                        .getAbsolutePath() + "/" + app.getAppId() + "_"
                                        + app.getVersion() + ".apk";
                                if (pkgFile.exists()) {
                                    // 恢复为NORMAL状态
                                    AppModule.getInstance().recoverNativeAppState(app.getAppId());
                                    reFresh(app);
                                    // 拷贝一份到应用私有缓存目录后安装
                                    try {
                                        // Any stale copy in the cache directory is deleted before
                                        // copying, and the install runs from the cache copy; any
                                        // exception during copy or install shows the save-failure
                                        // toast.
                                        File localFile = new File(fileLocalPath);
                                        if (localFile.exists()) {
                                            localFile.delete();
                                        }
                                        FileUtil.copyFile(strFilePath, fileLocalPath);
                                        DeviceUtil.installApp(context, fileLocalPath);
                                    } catch (Exception e) {
                                        CustemToast.showToast(context, getResources().getString(R.string.str_save_app_fail));
                                    }
                                } else {
                                    // apk安装包将不再存在时：
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                    builder.setTitle(getResources().getString(R.string.str_work_prompt));
                                    builder.setMessage(app.getAppName()
                                            + getResources().getString(R.string.str_app_already_uninsatall));
                                    builder.setPositiveButton(getResources().getString(R.string.str_work_confirm),
                                            new DialogInterface.OnClickListener() {
    
                                                @Override
                                                public void onClick(
                                                        DialogInterface dialog, int which) {
                                                    // Confirming registers this tile for a download on
                                                    // any network type, which starts fetching the
                                                    // package again.
                                                    reCoverTransferCallBack(TransferManagerInterface.NetType.ALL);
                                                }
                                            });
                                    builder.show();
                                }
                            }
                        }
                    } else {
                        Was.getInstance().loadApp(app.getAppId());
                    }
                    break;
                } 
                case NEW_VERSION:// 有新版本
                {
                    //判断该应用是否正在下载
                    boolean isDown = AppModule.getInstance().isAppDownloading(app.getAppId());
                    Log.debug("ZHD", "isDown>>"+isDown);
                    //是否强制更新
                    final boolean isForce = Config.getInstance().getMoudle("Engine").getBooleanItem("appForceUpdate", false);
                    // A download is already running: a non-forced web app opens at its old
                    // version, the download is marked as user-initiated, and this tile re-attaches
                    // as callback so it gets the progress.
                    if(isDown){
                        if(!isForce && app.getType()==1){
                            Was.getInstance().loadApp(app.getAppId());
                        }
                        AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(),
                                App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
                        TransferManagerInterface.NetType type = TransferManagerInterface.NetType.ALL;
                        reCoverTransferCallBack(type);
                    }else{
                        User.UserState userState = UserManager.getInstance().getUserState();
                        // For an online user, Wi-Fi downloads at once without asking; any other
                        // network asks first through createDialog.
                        if(userState==User.UserState.ONLINE_LOGIN){//用户在线
                            if(NetworkUtil.getCurrentNetType(context)==TransferManagerInterface.NetType.WIFI){
                                //wifi下，不弹dialog,直接下载
                                if(!isForce && app.getType()==1){
                                    Was.getInstance().loadApp(app.getAppId());
                                }
                                AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(),
                                        App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
                                TransferManagerInterface.NetType type = TransferManagerInterface.NetType.ALL;
                                reCoverTransferCallBack(type);
                                // The bar is only reset to 0 if no progress has arrived yet, so a
                                // download already reporting progress keeps its value.
                                if(!progressControlFlag){
                                    icon.reFreshProgressBar(0);
                                } 
                            }else{
                                createDialog(new SelectedInterface() {
                                    
                                    @Override
                                    public void onTrueSelected() {
                                        //原生应用提示更新
                                        if(app.getType()==2){
                                            //点击下载，无论app开启与否，均下载
                                            AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(),
                                                    App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
                                            TransferManagerInterface.NetType type = TransferManagerInterface.NetType.ALL;
                                            reCoverTransferCallBack(type);
                                            if(!progressControlFlag){
                                                icon.reFreshProgressBar(0);
                                            }
                                        }else{
                                            if(!isForce){
                                                Was.getInstance().loadApp(app.getAppId());
                                            }
                                            AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(),
                                                    App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
                                            TransferManagerInterface.NetType type = TransferManagerInterface.NetType.ALL;
                                            reCoverTransferCallBack(type);
                                            if(!progressControlFlag){
                                                icon.reFreshProgressBar(0);
                                            }
                                        }
                                    }
                                    
                                    @Override
                                    public void onFalseSelected() {
                                        //原生应用不更新
                                        if(app.getType()==2){
                                            return;
                                        }else{
                                            if(!isForce){
                                                Was.getInstance().loadApp(app.getAppId());
                                            }
                                        }
                                    }
                                });
                            }
                        }else{//用户离线
                            //离线时不能下载了，直接打开之前版本
                            if(app.getType()==2){
                                return;
                            }else{
                                if(!isForce){
                                    Was.getInstance().loadApp(app.getAppId());
                                }
                            }
                        }
                    }
                    break;
                }
                case NOT_INSTALL:// 没安装，执行下载操作
                    // The progress bar is reset to 0 only for an online user and only if no
                    // progress has arrived yet.
                    AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(),
                            App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
                    TransferManagerInterface.NetType type = TransferManagerInterface.NetType.ALL;
                    reCoverTransferCallBack(type);
                    if(!progressControlFlag){
                        if (UserManager.getInstance().getUserState() == User.UserState.ONLINE_LOGIN) {
                           icon.reFreshProgressBar(0);
                        } 
                    }
                    break;
                case DOWNLOADED_NOT_INSTALL:
                    // 已下载未安装，调用安装
                    if (app.getType() == 1) {
                        Was.getInstance().loadApp(app.getAppId());
                        return;
                    }

                    // 创建安装包路径
                    String strFilePath = Constants.PKG_DIR + app.getAppId() + "_"
                            + app.getVersion() + ".apk";
                    String fileLocalPath = context.getCacheDir()
                            .getAbsolutePath() + "/" + app.getAppId() + "_" + app.getVersion()
                            + ".apk";

                    // 拷贝一份到应用私有缓存目录后安装
                    try {
                        File file = new File(fileLocalPath);
                        if (file.exists()) {
                            file.delete();
                        }
                        FileUtil.copyFile(strFilePath, fileLocalPath);
                        DeviceUtil.installApp(context, fileLocalPath);
                    } catch (Exception e) {
                        CustemToast.showToast(context, getResources().getString(R.string.str_save_app_fail));
                    }
                    break;

                default:
                    break;
                }
            }

           
        });

        // For the tile's own click listener, v is the tile itself, so the tile is what pulses.
        v.startAnimation(alphaAnim);
    }
    
    /**
     * Registers this tile as the transfer callback for the app's id and version. On a return of 0,
     * the download flag is set to SYS_DOWNLOAD for a Wi-Fi-only transfer and to USER_DOWNLOAD
     * otherwise; every call in this class passes ALL, so here it always ends up USER_DOWNLOAD.
     */
    public void reCoverTransferCallBack(TransferManagerInterface.NetType netType) {
        int nRet = AppModule.getInstance().addTransferCallBack(app.getAppId(), "" + app.getVersion(),
                netType, app.getType(), this);
        if (nRet == 0) {
            int state = netType == TransferManagerInterface.NetType.WIFI ? App.AppDownloadStatus.SYS_DOWNLOAD
                    .ordinal() : App.AppDownloadStatus.USER_DOWNLOAD.ordinal();
            AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(),
                    state);
        }

    }

    @Override
    public void onProgress(String tag, int percent) {
        // Set before posting, so that later taps in this tile do not reset the bar while progress
        // is flowing.
        progressControlFlag = true;
        Message msg = Message.obtain();
        msg.what = 10001;
        Bundle b = new Bundle();
        // The app id is the part of the tag before its first underscore, for example "abc_3" gives
        // "abc"; a tag with no underscore makes substring throw StringIndexOutOfBoundsException.
        b.putString("appId", tag.substring(0, tag.indexOf("_")));
        b.putInt("progress", percent);
        msg.setData(b);
        // Message 10001 carries the app id and percentage in a Bundle; the finish, failure and
        // stop messages put only the app id in obj.
        handler.sendMessage(msg);
    }

    @Override
    public void onFinish(String tag, String filePath) {
        // Clearing the flag lets the next download start its bar from 0 again; message 10002
        // signals that the download finished.
        progressControlFlag = false;
        Message msg = Message.obtain();
        msg.what = 10002;
        msg.obj = tag.substring(0, tag.indexOf("_"));
        handler.sendMessage(msg);
    }

    @Override
    public void onFailed(String tag, int percent, String msg) {
        // Message 10003 signals a failure; the percentage and error text are not forwarded.
        progressControlFlag = false;
        Message mesg = Message.obtain();
        mesg.what = 10003;
        mesg.obj = tag.substring(0, tag.indexOf("_"));
        handler.sendMessage(mesg);
    }

    @Override
    public void onStop(String tag) {
        // Message 10004 signals a stop.
        progressControlFlag = false;
        Message mesg = Message.obtain();
        mesg.what = 10004;
        mesg.obj = tag.substring(0, tag.indexOf("_"));
        handler.sendMessage(mesg);
    }

    @Override
    public void onPause(String tag) {
        
    }
    
    /**
     * Builds the update prompt: the positive button runs onTrueSelected and the negative button
     * runs onFalseSelected, each dismissing the dialog after its callback returns.
     */
    private void createDialog(final SelectedInterface callBack) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getResources().getString(R.string.str_work_prompt));
        builder.setMessage(getResources().getString(R.string.str_app_new_version_please_install));
        builder.setPositiveButton(getResources().getString(R.string.str_now_to_download),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.onTrueSelected();
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton(getResources().getString(R.string.str_download_later),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.onFalseSelected();
                        dialog.dismiss();
                    }
                });
        builder.show();
    }
    
    /**
     * Lets the NEW_VERSION branch pass its two outcomes (download now or later) into createDialog.
     */
    interface SelectedInterface{
        public void onTrueSelected();
        public void onFalseSelected();
    }

    @Override
    public boolean onLongClick(View v) {
        // Outside edit mode, a long press asks the desk to switch into edit mode; inside edit mode
        // it does nothing. Returning true always consumes the press, so no click follows it.
        if(!isInEditMode) {
            BroadcastSender.getInstance().sendDeskEditmodeChangeBC();
        }
        return true;
    }
}
