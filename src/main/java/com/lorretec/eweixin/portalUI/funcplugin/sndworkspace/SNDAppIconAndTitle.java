/*
 * Displays one workspace app as a tile of icon, two-line title and a checkbox, and carries out
 * what tapping or long-pressing that tile means. The owner first sets sizes, width and flags
 * through the setters, then calls buildAPP, which creates the SNDAppIcon and lays out the child
 * views. A normal tap plays a short shrink animation, and only when it ends does the code act on
 * the app's status: open it, launch it on the device, install a saved package, or start or resume
 * a download. As the registered TransferCallBack, the view turns download events into Messages for
 * the injected Handler, and progressControlFlag tracks whether a transfer is reporting progress.
 * In edit mode a tap toggles the favorite state; a long press offers move-to-top or delete on the
 * frequent-app list and then broadcasts the change.
 */
package com.lorretec.eweixin.portalUI.funcplugin.sndworkspace;

import android.app.Activity;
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
import android.util.DisplayMetrics;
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
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portalUI.app.frequent.AppBean;
import com.lorretec.eweixin.portalUI.app.frequent.AppBeanDAO;
import com.lorretec.eweixin.portalUI.app.frequent.AppBeanModule;
import com.lorretec.eweixin.portalUI.funcplugin.newworkspace.NewWorkSpaceFragment;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.msgMenu.MsgMenuFactory;
import com.lorretec.eweixin.portalUI.utils.msgMenu.MsgMenuNew;
import com.se.kkplus.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 工作台应用视图
 */
public class SNDAppIconAndTitle extends LinearLayout implements View.OnClickListener, TransferCallBack, View.OnLongClickListener {
    /**
     * Kept for building child views and dialogs; setAppTitle casts it to Activity, so the view
     * must be created with an Activity context.
     */
    private Context context;
    private SNDAppIcon icon;//图标view
    private TextView appTitle;//标题view
    private App app;
    /**
     * Fixed at construction; it decides whether a tap opens the app or toggles the favorite, and
     * whether the checkbox is shown.
     */
    private boolean isInEditMode = false;
    private ImageView deleteIcon;
    /**
     * Toggled by setFavorite; it must be set before buildAPP so the checkbox starts in the right
     * state.
     */
    private boolean isFavoriteApp = false;
    private static final String TAG = "SNDWorkSpaceFragment";
    /**
     * In dp: passed to SNDAppIcon as both width and height, and converted with dip2px when placing
     * the checkbox.
     */
    private float iconSize;
    /**
     * Static, so every constructor writes the same 16dp-in-pixels value for all instances.
     */
    private static int TextViewHeight = 35;
    /**
     * In pixels, unlike iconSize; only used to work out the checkbox's right margin.
     */
    private int appViewWidth;
    private float titleSize;
    private int titleTopPadding;
    private boolean isNewApp = false;
    /**
     * Set true by onProgress and false by onFinish, onFailed and onStop; while true, a tap does
     * not reset the progress bar to 0, so a running bar is not overwritten.
     */
    private boolean progressControlFlag;
    /**
     * Target of every download callback; it must be set through setHandler before any transfer
     * reports back, because the callbacks send to it without a check.
     */
    private Handler handler;

    /**
     * Told of each favorite toggle with the new state and the app id.
     */
    private OnAddClickListener l;

    /**
     * Last menu opened by a long press; it is also pushed to the front of the shared list in
     * NewWorkSpaceFragment.
     */
    MsgMenuNew msgMenu;

    /**
     * Only stores state and wires listeners; no child views exist until buildAPP runs. The tag
     * holds the constructor's app, which onLongClick reads back from the view.
     */
    public SNDAppIconAndTitle(Context context,AttributeSet attrs, App app,boolean isEdit) {
        super(context, attrs);
        TextViewHeight = AndroidUtil.dip2px(context,16);
        setGravity(Gravity.CENTER_HORIZONTAL);
        this.context = context;
        this.app = app;
        setPadding(0,0,0,0);
        setOrientation(LinearLayout.VERTICAL);
        isInEditMode = isEdit;
        setOnClickListener(this);
        setOnLongClickListener(this);

        setTag(app);
    }

    /**
     * Overrides View.getHandler to return the injected handler, which is null until setHandler is
     * called.
     */
    @Override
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
    }

    public SNDAppIcon getIcon() {
        return icon;
    }

    public TextView getAppTitle() {
        return appTitle;
    }

    private void setEditMode(boolean b){
        isInEditMode = b;
    }

    public void setNewApp(boolean isNew){
        isNewApp = isNew;
    }

    public void setIsFavoriteApp(boolean b){
        isFavoriteApp = b;
    }

    /**
     * Measures with UNSPECIFIED on both axes, so the result is the natural content height whatever
     * the parent allows; it also overwrites any earlier measured size.
     */
    public int getViewHeight(){
//        AppIcon、TextView
        this.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return this.getMeasuredHeight();
    }

    public int getViewWidth(){
        // icon is null until buildAPP runs, so this method and all others that delegate to icon
        // need buildAPP first.
        return icon.getViewWidth();
    }

    public void destroy(){
        icon.destroy();
    }

    /**
     * Reads iconSize, isInEditMode and isNewApp here, and titleSize, titleTopPadding and
     * appViewWidth in the helpers, so every setter must be called before this. The app passed here
     * supplies the icon and title, while the click logic uses the field set in the constructor.
     */
    public void buildAPP(App app) {
        icon = new SNDAppIcon(context, app,iconSize,iconSize);
        icon.setEditMode(isInEditMode);
        icon.setNewApp(isNewApp);
        combineIconAndTitle(app);
    }

    /**
     * Builds a RelativeLayout that fills this view; inside it sit a centered vertical stack of
     * icon and title and, pinned to the top right, the checkbox.
     */
    private void combineIconAndTitle(App app){
        RelativeLayout layout = new RelativeLayout(context);
        //create layout params
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(layout,lp);
        setGravity(Gravity.CENTER);

        LinearLayout temLinearLayout = new LinearLayout(context);
        temLinearLayout.setOrientation(VERTICAL);
        temLinearLayout.addView(icon);
        appTitle = setAppTitle(app.getAppName());
        temLinearLayout.addView(appTitle);
        temLinearLayout.setGravity(Gravity.CENTER);
        // -2 is the WRAP_CONTENT value, so the stack takes only the space it needs and is centered
        // by the gravity set above.
        layout.addView(temLinearLayout, -2, -2);
        deleteIcon = new ImageView(context);
        deleteIcon.setBackgroundResource(R.drawable.snd_checkbox_normal);
        // A tap on the checkbox goes through the same toggle as a tap on the tile in edit mode.
        deleteIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setFavorite();
            }
        });
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rl.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        rl.topMargin = AndroidUtil.dip2px(context, 2);
        rl.leftMargin = AndroidUtil.dip2px(context,2);
        // Puts the checkbox just inside the icon's right edge: with appViewWidth 300px, iconSize
        // 50dp and density 2, (300 - 100) / 2 = 100, minus 5dp (10px) gives 90px, so the checkbox
        // ends 10px inside the icon's edge.
        rl.rightMargin = (appViewWidth - AndroidUtil.dip2px(context, iconSize))/2 - AndroidUtil.dip2px(context, 5);
        layout.addView(deleteIcon, rl);
        // Hidden by default; it is shown only in edit mode for apps that are not force favorites,
        // and only then is its initial state applied.
        deleteIcon.setVisibility(GONE);
        if (isInEditMode && !this.app.isForceFavorite()) {
            deleteIcon.setVisibility(VISIBLE);
            setFavoriteIcon(isFavoriteApp);
        }
    }

    /**
     * 设置应用名称
     * @param appName
     * @return
     */
    private TextView setAppTitle(String appName) {
        // Config flag read on every title build; when true the shadow offset becomes 2 and the
        // text colour a lighter grey.
        boolean bool = Config.getInstance().getMoudle("Engine").getBooleanItem("homeStyleZhongJi", false);
        TextView appTitle = new TextView(context);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        appTitle.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        // A fixed two lines with an ellipsis at the end keeps every tile's title block the same
        // height, however long the name is.
        appTitle.setLines(2);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        lp.leftMargin = AndroidUtil.dip2px(context,4);
        lp.rightMargin = AndroidUtil.dip2px(context,4);
        appTitle.setLayoutParams(lp);
        int sd=1;
        if(bool){
            sd=2;
        }
        appTitle.setShadowLayer(1, sd, sd, 16777215);
        // titleTopPadding is taken as dp and converted here.
        appTitle.setPadding(0, AndroidUtil.dip2px(context, titleTopPadding), 0, 0);
        appTitle.getPaint().setAntiAlias(true);
        appTitle.setTextColor(Color.parseColor("#3d3d3d"));
        if(bool){
            appTitle.setTextColor(Color.parseColor("#777777"));
        }
        // titleSize is applied in dip units, so it scales with screen density like the icon size.
        appTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,titleSize);
        appTitle.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        appTitle.setText(appName);
        return appTitle;
    }

    /**
     * 刷新按钮的显示区域
     */
    public void reFreshStatusIcon(App.AppStatus appStatus){
        icon.reFreshStatusIcon(appStatus);
    }

    /**
     * 刷新进度条
     * @param progress
     */
    public void reFreshProgressBar(int progress){
        icon.reFreshProgressBar(progress);
    }

    /**
     * 刷新当前应用视图
     * @param app
     */
    public void reFresh(App app){
        // Redraws the icon from the app's current state; the status branches call it after
        // changing that state through AppModule.
        icon.reFresh(app);
    }

    /**
     * 执行打开或者删除（固定一些不能删除的应用）操作
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Outside edit mode the real action waits for the animation's end, about 100ms later. In
        // edit mode a tap on a force-favorite app does nothing.
        if (!isInEditMode) {
            scaleView(v);
            Log.error(TAG, " isInEditMode = " + isInEditMode);
        } else if (!app.isForceFavorite()) {
            setFavorite();
        }
    }

    /**
     * Flips the flag, updates the icon and checkbox together, then reports the new state; without
     * a listener the change stays local to this view.
     */
    private void setFavorite() {
        isFavoriteApp = !isFavoriteApp;
        setFavoriteIcon(isFavoriteApp);
        if(l!=null){
            l.onAddClick(isFavoriteApp, app.getAppId());
        }
    }

    /**
     * 设置为常用应用的图标会发生变化
     * @param isFav
     */
    private void setFavoriteIcon(boolean isFav){
        icon.setFavorite(isFav);
        if(isFav){
            deleteIcon.setBackgroundResource(R.drawable.snd_checkbox_checked);
        }else{
            deleteIcon.setBackgroundResource(R.drawable.snd_checkbox_normal);
        }
    }

    /**
     * 动画效果
     * @param aView
     */
    private void scaleView(View aView) {
        // 渐变增强动画效果,由大-->小-->大
        ScaleAnimation animation = new ScaleAnimation(1.0f, 0.95f, 1.0f, 0.95f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setFillAfter(false);
        animation.setDuration(100);
        animation.setAnimationListener(new ScaleAnimation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                System.out.println("AppView OnClick ");
                final App.AppStatus status = app.getAppStatus();
                switch (status) {
                    // A type-2 app that chechAppInstallState reports as installed is launched and
                    // its state restored. Otherwise a user download is flagged and this view is
                    // registered for callbacks. The bar resets to 0 only if no progress is running
                    // and the user is logged in online.
                    case NOT_INSTALL:
                        if(app.getType() == 2){
                            if(NativeApp.getInstance().chechAppInstallState(context,app)){
                                NativeApp.getInstance().callNativeApp(context, app,null);
                                AppModule.getInstance().recoverNativeUpdateAppState(app.getAppId());
                                reFresh(app);
                            }else{
                                AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(), App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
                                reCoverTransferCallBack(TransferManagerInterface.NetType.ALL);
                                if(!progressControlFlag && UserManager.getInstance().getUserState() == User.UserState.ONLINE_LOGIN){
                                    icon.reFreshProgressBar(0);
                                }
                            }
                        }else {
                            AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(), App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
                            reCoverTransferCallBack(TransferManagerInterface.NetType.ALL);

                            if(!progressControlFlag && UserManager.getInstance().getUserState() == User.UserState.ONLINE_LOGIN){
                                icon.reFreshProgressBar(0);
                            }
                        }
                           break;
                    case NORMAL:
                        // Records an ENTER stat on the desk before opening, whichever path
                        // follows.
                        StatsManager.writeActionStats(new ActionStats(ActionStats.SceneType.DESK, ActionStats.SceneAction.ENTER, app.getAppId(),""));

                        if (app.getType() == 2) {
                            if (NativeApp.getInstance().chechAppInstallState(context, app)) {
                                NativeApp.getInstance().callNativeApp(context, app,null);
                            }else{
                                // Type 2 not found on the device: either open the OTA URL in a
                                // VIEW intent, or install from a saved package, or, if none
                                // exists, offer a re-download in a dialog.
                                if(NativeApp.getInstance().isDownloadByOTAPage(app)){
                                    //通过OTA下载
                                    Intent getAppIntent = new Intent();
                                    getAppIntent.setAction(Intent.ACTION_VIEW);
                                    Log.info("TAG", "app.native_app_id():" + app.getOta_url());
                                    getAppIntent.setData(Uri.parse(app.getOta_url()));
                                    context.startActivity(getAppIntent);
                                }else {
                                    AppModule.getInstance().fixNativeAppState(app.getAppId());
                                    reFresh(app);

                                    // Source and copy share the name appId_version.apk: appId
                                    // "abc" with version 3 gives PKG_DIR + "abc_3.apk", copied to
                                    // the cache directory as abc_3.apk before installing.
                                    String pkgFile = Constants.PKG_DIR + app.getAppId() + "_" + app.getVersion() + ".apk";
                                    File file = new File(pkgFile);
                                    String desAddr = context.getCacheDir().getAbsolutePath() + "/" + app.getAppId() + "_" + app.getVersion() + ".apk";
                                    if (file.exists()) {
                                        AppModule.getInstance().recoverNativeAppState(app.getAppId());
                                        reFresh(app);
                                        try {
                                            FileUtil.copyFile(pkgFile, desAddr);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            CustemToast.showToast(context, getResources().getString(R.string.str_save_app_fail));
                                        }

                                        DeviceUtil.installApp(context, desAddr);
                                    } else {
                                        AlertDialog.Builder customBuilder = new AlertDialog.Builder(context);


                                        customBuilder.setTitle(getResources().getString(R.string.str_work_prompt)).setMessage(app.getAppName() + getResources().getString(R.string.str_app_already_uninsatall)).setPositiveButton(getResources().getString(R.string.str_work_confirm),
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        reCoverTransferCallBack(TransferManagerInterface.NetType.ALL);
                                                    }
                                                });

                                        customBuilder.show();
                                    }
                                }
                            }
                        } else {

                            // Apps of any type other than 2 are opened through Was.
                            Was.getInstance().loadApp(app.getAppId());
                        }

                        break;
                    case NEW_VERSION:
                        // When a download is already running, the update prompt is skipped and
                        // this view only reattaches to it.
                        boolean isDown = AppModule.getInstance().isAppDownloading(app.getAppId());
                        Log.debug("ZHD", "isDown>>" + isDown);
                        final boolean appForceUpdate = Config.getInstance().getMoudle("Engine").getBooleanItem("appForceUpdate",false);
                        if(!isDown){
                            // Offline or not logged in online: type 2 does nothing, and the others
                            // open their current version unless appForceUpdate is set.
                            if(UserManager.getInstance().getUserState() != User.UserState.ONLINE_LOGIN){
                                if(app.getType() == 2){
                                    return;
                                }
                                if(!appForceUpdate){
                                    Was.getInstance().loadApp(app.getAppId());
                                }
                                return;
                            }

                            // On WiFi the update downloads without asking; only type 1 also opens
                            // the current version first, unless a forced update is configured.
                            if (NetworkUtil.getCurrentNetType(context) == TransferManagerInterface.NetType.WIFI) {
                                if(app.getType() == 1 && !appForceUpdate){
                                    Was.getInstance().loadApp(app.getAppId());
                                }
                                //wifi环境下下载更新包
                                AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(), App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
                                reCoverTransferCallBack(TransferManagerInterface.NetType.ALL);
                                if(!progressControlFlag){
                                    icon.reFreshProgressBar(0);
                                }
                            } else {
                                // On other networks the user chooses. Download now: type 2 only
                                // downloads, while the others open unless forced and download.
                                // Later: type 2 does nothing, and the others open unless forced.
                                createDialog(new SelectedInterface() {
                                    @Override
                                    public void onTrueSelected() {
                                        if (app.getType() == 2) {
                                            AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(), App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
                                            reCoverTransferCallBack(TransferManagerInterface.NetType.ALL);
                                            if(!progressControlFlag){
                                                icon.reFreshProgressBar(0);
                                            }
                                            return;
                                        } else {
                                            if(!appForceUpdate){
                                                Was.getInstance().loadApp(app.getAppId());
                                            }
                                            AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(), App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
                                            reCoverTransferCallBack(TransferManagerInterface.NetType.ALL);
                                            if(!progressControlFlag){
                                                icon.reFreshProgressBar(0);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFalseSelected() {
                                        if (app.getType() == 2) {
                                            return;
                                        } else {
                                            if(!appForceUpdate){
                                                Was.getInstance().loadApp(app.getAppId());
                                            }
                                        }
                                    }
                                });
                            }
                        }else{
                            // Already downloading: type 1 opens unless forced, then the flag and
                            // callback are set again so this view receives the running transfer's
                            // progress.
                            if(app.getType() == 1){
                                if(!appForceUpdate){
                                    Was.getInstance().loadApp(app.getAppId());
                                }
                            }
                            AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(), App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
                            reCoverTransferCallBack(TransferManagerInterface.NetType.ALL);
                        }
                        break;
                    // Type 1 is opened through Was; any other type removes an old cache copy,
                    // copies the saved package and starts the install. A failed copy shows a
                    // toast.
                    case DOWNLOADED_NOT_INSTALL:
                        if (app.getType() == 1) {
                            Was.getInstance().loadApp(app.getAppId());
                        } else {
                            String pkgFile = Constants.PKG_DIR + app.getAppId() + "_" + app.getVersion() + ".apk";
                            String desAddr = context.getCacheDir().getAbsolutePath() + "/" + app.getAppId() + "_" + app.getVersion() + ".apk";
                            try {
                                File f = new File(desAddr);
                                if (f.exists()) {
                                    f.delete();
                                }
                                FileUtil.copyFile(pkgFile, desAddr);
                            } catch (Exception e) {
                                e.printStackTrace();
                                CustemToast.showToast(context, getResources().getString(R.string.str_save_app_fail));
                            }

                            DeviceUtil.installApp(context, desAddr);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        aView.startAnimation(animation);

    }

    /**
     * Registers this view as the callback for the app id and version, the version turned into a
     * string. Only when that call returns 0 is the download flag set, to SYS for WIFI and USER
     * otherwise; every caller here passes ALL, so USER is set.
     */
    public void reCoverTransferCallBack(TransferManagerInterface.NetType netType){

        //下载应用代码
        if (AppModule.getInstance().addTransferCallBack(app.getAppId(), app.getVersion() + "", netType,
                app.getType(), this) == 0) {
            AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(),
                    netType == TransferManagerInterface.NetType.WIFI ? App.AppDownloadStatus.SYS_DOWNLOAD.ordinal() : 
                        App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
        }
        
    }

    @Override
    public void onProgress(String transferId, int percent) {
        System.out.println("AppView progress");
        progressControlFlag = true;
        Message msg = Message.obtain();
        msg.what = 10001;
        Bundle bundle = new Bundle();
        bundle.putString("appId", transferId.substring(0, transferId.indexOf("_")));
        bundle.putInt("progress", percent);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    @Override
    public void onFinish(String transferId, String desFile) {
        System.out.println("AppView Finish");
        progressControlFlag = false;
        Message msg = Message.obtain();
        msg.what = 10002;
        msg.obj = transferId.substring(0, transferId.indexOf("_"));
        handler.sendMessage(msg);
    }
    @Override
    public void onPause(String transferId) {
    }
    @Override
    public void onFailed(String transferId, int errorCode, String reason) {
        System.out.println("AppView Failed");
        progressControlFlag = false;
        Message msg = Message.obtain();
        msg.what = 10003;
        msg.obj = transferId.substring(0, transferId.indexOf("_"));
        handler.sendMessage(msg);
    }
    @Override
    public void onStop(String transferId) {
        System.out.println("AppView onStop");
        progressControlFlag = false;
        Message msg = Message.obtain();
        msg.what = 10004;
        msg.obj = transferId.substring(0, transferId.indexOf("_"));
        handler.sendMessage(msg);
    }

    /**
     * Both buttons run their callback first and then dismiss; closing the dialog any other way
     * runs neither.
     */
    private void createDialog(final SelectedInterface aCallBack){
        AlertDialog.Builder customBuilder = new AlertDialog.Builder(context);

        customBuilder
                .setTitle(getResources().getString(R.string.str_work_prompt))
                .setMessage(getResources().getString(R.string.str_app_new_version_please_install))
                .setPositiveButton(getResources().getString(R.string.str_now_to_download),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                aCallBack.onTrueSelected();
                                dialog.dismiss();
                            }
                        });
        customBuilder
                .setNegativeButton(getResources().getString(R.string.str_download_later),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                aCallBack.onFalseSelected();
                                dialog.dismiss();
                            }
                        });
        customBuilder.show();
    }

    /**
     * Like the size setters below, this must be called before buildAPP for its value to take
     * effect.
     */
    public void setOnAddClickListener(OnAddClickListener l){
        this.l = l;
    }
    public void setTitleSize(float textSize){
        titleSize = textSize;
    }
    public void setIconSize(float iconSize){
        this.iconSize = iconSize;
    }
    public void setViewWidth(int viewWidth){
        appViewWidth = viewWidth;
    }
    public void setTitleTopPadding(int padding){
        titleTopPadding = padding;
    }

    /**
     * isAdd is the favorite state after the toggle, not before it.
     */
    public interface OnAddClickListener {
        public void onAddClick(boolean isAdd,String appId);
    }

    interface SelectedInterface {
        public void onTrueSelected();
        public void onFalseSelected();
    }

    @Override
    public boolean onLongClick(View v) {

        if (NewWorkSpaceFragment.msgMenuNewList.size() > 0) {
            final MsgMenuNew mmn = NewWorkSpaceFragment.msgMenuNewList.get(0);
            if (mmn != null) {
                mmn.removeView();
            }
        }

        App tagApp = (App) v.getTag();

        // Apps not marked editable get no menu.
        if (!tagApp.isAppEdit()) {
            return true;
        }

        String strDelete = context.getResources().getString(R.string.m07_record_action_sheet_menu_delete);
        String strCommand = context.getResources().getString(R.string.m02_collection_face_manager_move);
        //如果是第一个常用应用，只显示删除
        //不是就显示置顶和删除
        final List<AppBean> frequentAppsList = AppBeanDAO.getFrequentAppsList();
        AppBean appBean = AppBeanDAO.getFrequentApp(tagApp.getAppId());
        // An app whose position equals the first list entry's gets only Delete; any other app gets
        // move-to-top and Delete.
        if (appBean.getPosition() == frequentAppsList.get(0).getPosition()) {
            String [] strings = {strDelete};
            msgMenu = MsgMenuFactory.create(context, v, strings);
            msgMenu.setOnItemClickListener(new MsgMenuNew.OnItemClickListener() {
                @Override
                public void onItemClick(String str, int index) {
                    // Removes the field app; both broadcasts follow every change so the workspace
                    // and the frequent list refresh.
                    AppBeanModule.getInstance().removeFrequentApp(app,0);
                    EWeixinBroadcastSender.getInstance().sendFavAppChangeBC(App.APP_PLACE.WORKSPACE);
                    EWeixinBroadcastSender.getInstance().sendFrequentvAppChangeBC();
                }

                @Override
                public void dismiss() {

                }
            });
            msgMenu.show();
        }else{
            String [] strings = {strCommand,strDelete};
            msgMenu = MsgMenuFactory.create(context, v, strings);
            msgMenu.setOnItemClickListener(new MsgMenuNew.OnItemClickListener() {
                @Override
                public void onItemClick(String str, int index) {
                    switch (index){
                        case 0://置顶
                            // Gives the chosen app a position equal to the list size, then gives
                            // the rest descending values in list order. For [A, B, C] with C
                            // chosen: C becomes 3, A becomes 2 and B becomes 1.
                            final AppBean appBean = AppBeanDAO.getFrequentApp(app.getAppId());
                            //将当前操作的AppBean的Position改为已有的个数
                            appBean.setPosition(frequentAppsList.size());
                            AppBeanModule.getInstance().updateFrequentAppPosition(appBean);

                            List<AppBean> updateList = new ArrayList<AppBean>();
                            // 将除去置顶应用的应用列表
                            for (AppBean b : frequentAppsList) {
                                if (!b.getAppId().equals(appBean.getAppId())) {
                                    updateList.add(b);
                                }
                            }

                            // 其余应用按顺序重新设置position
                            for (int i = 0; i < updateList.size(); i++) {
                                updateList.get(i).setPosition(updateList.size() - i);
                                AppBeanModule.getInstance().updateFrequentAppPosition(updateList.get(i));
                            }
                            EWeixinBroadcastSender.getInstance().sendFavAppChangeBC(App.APP_PLACE.WORKSPACE);
                            EWeixinBroadcastSender.getInstance().sendFrequentvAppChangeBC();


                            break;
                        default://删除
                            AppBeanModule.getInstance().removeFrequentApp(app,0);
                            EWeixinBroadcastSender.getInstance().sendFavAppChangeBC(App.APP_PLACE.WORKSPACE);
                            EWeixinBroadcastSender.getInstance().sendFrequentvAppChangeBC();
                            break;
                    }
                }

                @Override
                public void dismiss() {

                }
            });
            msgMenu.show();
        }

        // Inserted at index 0 so the next long press on any tile removes this menu first.
        NewWorkSpaceFragment.msgMenuNewList.add(0, msgMenu);
        return true;
    }
}
