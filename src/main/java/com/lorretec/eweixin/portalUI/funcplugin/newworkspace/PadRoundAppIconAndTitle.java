/*
 * Shows one workspace app as a tappable tile, with a PadAppIcon above a one-line title, and acts
 * on taps according to the app's status. Depending on that status, a tap opens the app in the Was
 * runtime, launches or installs a native package, or starts a download, sometimes after a
 * confirmation dialog. After the three-argument constructor, setIconSize, setTitleSize and
 * setTitleTopPadding must be called before buildAPP, which reads them to build the icon and title;
 * the refresh, size and destroy calls need buildAPP to have run. The tile registers itself with
 * AppModule as the transfer callback for its app and turns each download event into a Handler
 * message, so setHandler must come before any download reports back. progressControlFlag is shared
 * between those callbacks and the tap logic so that a running progress bar is not reset to zero.
 */
package com.lorretec.eweixin.portalUI.funcplugin.newworkspace;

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
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface.NetType;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.engine.stats.ActionStats;
import com.lorretec.easymi.engine.stats.StatsManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.App.AppDownloadStatus;
import com.lorretec.easymi.portal.app.App.AppStatus;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.NativeApp;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.broadcast.BroadcastSender;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace.padAppView.PadAppIcon;
import com.se.kkplus.R;

import java.io.File;

/**
 * 应用图标+标题
 */
public class PadRoundAppIconAndTitle extends LinearLayout implements View.OnClickListener, TransferCallBack{
    
    private String TAG = "AppIconAndTitle";
    
    private App app;
    
    private Context context;
    
    /**
     * Static, so the 16dp pixel value written by any three-argument constructor replaces the
     * initial 35 and is shared by every instance.
     */
    private static int TextViewHeight = 35 ; 
    
    //删除图标
    private ImageView deleteIcon;
    
    private Handler handler;
    
    private PadAppIcon icon;
    //编辑模式
    private boolean isInEditMode = false;
    
    private TextView appTitle;
    //进度控制标志位
    private boolean progressControlFlag;
    
    /**
     * True when AppModule has no app registered under this app's id, and such tiles ignore taps
     * entirely. It is computed in the three-argument constructor and again in setApp, so it
     * follows whichever app was set last.
     */
    private boolean specialAppflag = false;
    
    /**
     * Width and height in pixels handed to PadAppIcon; it stays 0 unless setIconSize is called
     * before buildAPP.
     */
    private int iconSize;
    
    // 文字距离顶部距离
    private int                               titleTopPadding;
    
    // 文字字体大小
    private float                             titleSize;
    
    /** 
     * 封装APP操作
     * @param context
     */
    public PadRoundAppIconAndTitle(Context context) {
        // Sets neither context, app nor the click listener, unlike the three-argument constructor,
        // which is the one that prepares the tile for buildAPP and taps.
        super(context);
    }
    
    public PadRoundAppIconAndTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    } 
    
    public PadRoundAppIconAndTitle(Context context, AttributeSet attrs,App app) {
        super(context, attrs);
        TextViewHeight = AndroidUtil.dip2px(context, 16) ;
        setGravity(Gravity.CENTER_HORIZONTAL) ; 
        this.context = context;
        this.app = app;
        this.setPadding(0, AndroidUtil.dip2px(context, 2), 0, 0) ; 
        this.setOrientation(VERTICAL) ; 
        this.specialAppflag = (AppModule.getInstance().getApp(this.app.getAppId()) == null) ; 
        // The whole tile is the click target, and its taps go through onClick to scaleView.
        this.setOnClickListener(this) ; 
    }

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
        this.specialAppflag = (AppModule.getInstance().getApp(this.app.getAppId()) == null) ; 
    }
    
    public PadAppIcon getIcon() {
        return icon;
    }
    
    public TextView getAppTitle() {
        return appTitle;
    }
    
    public int getViewHeight() {
        // Measuring with UNSPECIFIED specs makes the tile report its natural height, free of any
        // parent limits, and replaces the measured size from the last layout pass.
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return getMeasuredHeight();
    }
    
    public int getViewWidth() {
        // The width comes from the icon, so buildAPP must have run first; the title is laid out at
        // this width minus 20 pixels.
        return icon.getViewWidth();
    }
    
    /** 
     * 资源回收
     */
    public void destroy(){
       // Releases only the icon's resources and needs buildAPP to have run.
       icon.destroy();
       
    }
    
    /** 
     * 创建具体的app
     * @param app
     */
    public void buildAPP(App app){
        //生成图标
        icon = new PadAppIcon(context, app, iconSize, iconSize);
        //生成标题和合并icon
        combineIconAndTitle(app);
    }
    
    /** 
     * 合并APP图标和标题
     * @param app
     */
    private void combineIconAndTitle(final App app){
        
        // Builds the nesting: this LinearLayout holds a full-size RelativeLayout, which holds a
        // centred vertical LinearLayout for the icon and title, with the delete button pinned
        // above them in the top-right corner.
        RelativeLayout baseRelativeLayout = new RelativeLayout(context) ; 
        addView(baseRelativeLayout, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT) ;
        // Replaces the horizontal-only gravity from the constructor with full centring.
        this.setGravity(Gravity.CENTER) ;
        this.setBackgroundResource(R.drawable.app_press_bg) ; 
        LinearLayout centerLinearLayout  = new LinearLayout(context) ; 
        centerLinearLayout.setOrientation(LinearLayout.VERTICAL) ;
        centerLinearLayout.addView(icon) ;
        // The title must be built after the icon exists, because setAppTitle sizes the text from
        // the icon's width.
        appTitle = setAppTitle(app.getAppName()) ; 
        centerLinearLayout.addView(appTitle) ; 
        centerLinearLayout.setGravity(Gravity.CENTER) ; 
        baseRelativeLayout.addView(centerLinearLayout, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT) ;
        
        // The delete button starts hidden (GONE), and a tap on it runs the shrink animation that
        // ends in the delete broadcast rather than deleting at once.
        deleteIcon = new ImageView(context);
        deleteIcon.setBackgroundResource(R.drawable.workspace_appdelete_icon);
        deleteIcon.setOnClickListener(new OnClickListener() {
            
            public void onClick(View v) {
               scaleDelete() ; 
            }
        });
        RelativeLayout.LayoutParams deleteParams = new  RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        deleteParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        deleteParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        deleteParams.topMargin = AndroidUtil.dip2px(context, 2);
        deleteParams.leftMargin = AndroidUtil.dip2px(context, 2);
        baseRelativeLayout.addView(deleteIcon,deleteParams);
        this.deleteIcon.setVisibility(GONE);
        // endsWith is called on the literal, so this is true when the app id is "empty" or a
        // trailing part of that word; those tiles get a flat white background in place of the
        // pressed-state drawable.
        if("empty".endsWith(app.getAppId())){
            this.setBackgroundColor(Color.parseColor("#ffffff")) ; 
        }
    }
    
    /** 
     * 设置标题属性
     * @param textStr
     * @return
     */
    private TextView setAppTitle(String textStr){
        // This Engine-module config flag picks the alternative title look, with a larger shadow
        // offset and lighter grey text.
        boolean  isHomeStyleZhongJi = Config.getInstance().getMoudle("Engine").getBooleanItem("homeStyleZhongJi", false);
        TextView text = new TextView(context);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width in pixels is the icon width minus 20, so a 120-pixel icon gives a 100-pixel
        // title, and longer names are cut to one line with an ellipsis at the end.
        text.setWidth(icon.getViewWidth()-20);
        text.setEllipsize(TextUtils.TruncateAt.END);
        text.setSingleLine(true);
        // The shadow offset is 2 pixels in the alternative style and 1 otherwise.
        int disLine = isHomeStyleZhongJi ? 2 : 1 ;
        text.setShadowLayer(1, disLine, disLine, 0xffffff);
        // titleTopPadding is taken as dp and converted to pixels here, with a fixed 15dp below the
        // text.
        text.setPadding(0, AndroidUtil.dip2px(context, titleTopPadding), 0, AndroidUtil.dip2px(context, 15));
        text.getPaint().setAntiAlias(true);
        text.setTextColor(Color.parseColor("#333333"));
        if(isHomeStyleZhongJi){
            text.setTextColor(Color.parseColor("#777777"));
        }
        // titleSize is in dp units, so setTitleSize must be called before buildAPP or the size
        // stays 0.
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize);
        text.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL) ;
        text.setText(textStr);
        return text;
    }
    
    
    
    /**
     * 刷新app状态
     * @param status
     */
    public void reFreshStatusIcon(AppStatus status){
        // All three refresh methods hand the work to the icon and need buildAPP to have run.
        icon.reFreshStatusIcon(status);
    }
    
    /** 
     * 刷新进度条
     */
    public void reFreshProgressBar(int progress){
        icon.reFreshProgressBar(progress);
    }
    
    
    /** 
     * 刷新app
     * @param app
     */
    public void reFresh(App app){
        icon.reFresh(app);
    }

    
    /**
     * Handles taps on the tile only, since the delete button has its own listener.
     */
    public void onClick(View v) {
        scaleView(v);
    }
    
    private void scaleDelete(){
        // Shrinks the whole tile from full size to zero about its centre over 200 ms, and
        // setFillAfter keeps it at zero scale once the animation ends.
        ScaleAnimation anim = new ScaleAnimation(1, 0,1, 0,Animation.RELATIVE_TO_SELF,0.5f,
                Animation.RELATIVE_TO_SELF,0.5f) ;
        anim.setInterpolator(new LinearInterpolator()) ; 
        anim.setFillAfter(true) ; 
        anim.setDuration(200) ; 
        anim.setAnimationListener(new Animation.AnimationListener() {
            
            public void onAnimationStart(Animation animation) {
               
            }
            
            public void onAnimationRepeat(Animation animation) {
               
            }
            
            public void onAnimationEnd(Animation animation) {
                // Deletion is announced by broadcast only once the animation finishes; this view
                // does not remove itself.
                BroadcastSender.getInstance().sendDeleteUserFequentAppBC(app.getAppId()) ;
            }
        });
        startAnimation(anim) ; 
    }
    /** 
     * 按应用状态处理点击
     * @param v
     */
    private void scaleView(View v) {
        // Tiles whose app AppModule does not know react to no taps.
        if(specialAppflag){
            return ; 
        }
        // Branches on the app's status; any status not listed below does nothing.
        AppStatus status = app.getAppStatus();
        switch (status) {
            case NORMAL:
                // Every NORMAL tap is recorded as a desk ENTER action before the app is opened.
                StatsManager.writeActionStats(new ActionStats(ActionStats.SceneType.DESK,
                        ActionStats.SceneAction.ENTER, this.app.getAppId(), ""));
                // Type 2 apps are native packages handled through NativeApp, and every other type
                // is loaded in the Was runtime.
                if (app.getType() == 2) {
                    if(NativeApp.getInstance().chechAppInstallState(context, this.app)){
                        NativeApp.getInstance().callNativeApp(context, this.app, null) ;
                    }else{
                        // When the native app is not installed and is meant to come from an OTA
                        // page, the OTA URL is opened with ACTION_VIEW instead of installing
                        // locally.
                        if(NativeApp.getInstance().isDownloadByOTAPage(this.app)){
                            Intent intent = new Intent() ; 
                            intent.setAction(Intent.ACTION_VIEW) ;
                            Log.info("TAG", "app.native_app_id():" + this.app.getOta_url()) ; 
                            intent.setData(Uri.parse(this.app.getOta_url())) ; 
                            context.startActivity(intent) ; 
                        }else{
                            // Otherwise the app state is marked and the tile redrawn, and the
                            // downloaded package is looked for under Constants.PKG_DIR as
                            // id_version.apk; for example, app "abc" at version 3 gives abc_3.apk.
                            AppModule.getInstance().fixNativeAppState(app.getAppId());
                            reFresh(app);
                            final String filePath = Constants.PKG_DIR+ app.getAppId()+"_"+app.getVersion()+".apk";
                            File apkFile = new File(filePath);
                            final String dstPath  = context.getCacheDir().getAbsolutePath()+"/"+ app.getAppId()+"_"+app.getVersion()+".apk";
                            // With the package present, the state is restored and a copy in the
                            // cache directory is handed to the installer. A failed copy shows a
                            // toast, but installation is still tried on the cache path.
                            if(apkFile.exists()){
                                AppModule.getInstance().recoverNativeAppState(app.getAppId());
                                reFresh(app);
                                try {
                                    FileUtil.copyFile(filePath,dstPath);
                                } catch (Exception e) {
                                    CustemToast.showToast(context, this.getResources().getString(R.string.str_save_app_fail));
                                }
                                DeviceUtil.installApp(context, dstPath);
                            }else{
                                // With no package on disk, the user is told the app is
                                // uninstalled, and confirming registers this tile for a fresh
                                // download.
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setTitle(this.getResources().getString(R.string.str_work_prompt));
                                builder.setMessage(app.getAppName() + this.getResources().getString(R.string.str_app_already_uninsatall));
                                builder.setPositiveButton(this.getResources().getString(R.string.str_work_confirm), new DialogInterface.OnClickListener() {
                                    
                                    public void onClick(DialogInterface dialog, int which) {
                                        reCoverTransferCallBack(NetType.ALL);
                                    }
                                });
                                builder.show();
                            }
                            
                        }
                    }
                
               
                } else {
                    Was.getInstance().loadApp(this.app.getAppId());
                }
                break;
            case NEW_VERSION:
                // An update that is already downloading is not restarted; the tap marks it as
                // user-requested and registers this tile again for progress events.
                boolean isDown = AppModule.getInstance().isAppDownloading(this.app.getAppId());
                Log.debug("ZHD", "isDown>>"+isDown);
                // With forced update off, type 1 apps open their current version while the new one
                // downloads; with it on, the tap only deals with the download.
                boolean appForceUpdate = Config.getInstance().getMoudle("Engine").getBooleanItem("appForceUpdate",false);
                if(isDown){
                    if(!appForceUpdate && app.getType()==1){
                        Was.getInstance().loadApp(this.app.getAppId());
                    }
                    AppModule.getInstance().updateAppDownlaodFlag(this.app.getAppId(), AppDownloadStatus.USER_DOWNLOAD.ordinal());
                    reCoverTransferCallBack(NetType.ALL);
                    
                }else{
                    // New downloads start only for ONLINE_LOGIN users; otherwise the tap just
                    // opens non-native apps when updates are not forced.
                    if(User.UserState.ONLINE_LOGIN == UserManager.getInstance().getUserState()){
                        
                        // On Wi-Fi the download starts without asking; on any other network a
                        // dialog lets the user download now or later.
                        if(NetworkUtil.getCurrentNetType(context) == NetType.WIFI){
                            if(!appForceUpdate && app.getType() == 1){
                                Was.getInstance().loadApp(this.app.getAppId());
                            }
                            AppModule.getInstance().updateAppDownlaodFlag(this.app.getAppId(), AppDownloadStatus.USER_DOWNLOAD.ordinal());
                            reCoverTransferCallBack(NetType.ALL);
                            // The bar is reset to 0 only when no progress events are arriving, so
                            // the bar of an active download is not pushed back.
                            if(!progressControlFlag){
                                icon.reFreshProgressBar(0);
                            }
                        }else{
                            createDialog(new SelectedInterface() {
                                
                                public void onTrueSelected() {
                                    // Confirming starts the download for every type, and
                                    // non-native apps also open their current version when updates
                                    // are not forced; unlike the Wi-Fi path, this opens any type
                                    // other than 2, not only type 1.
                                    if(app.getType() == 2){
                                        AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(), AppDownloadStatus.USER_DOWNLOAD.ordinal());
                                        reCoverTransferCallBack(NetType.ALL);
                                        if(!progressControlFlag){
                                            icon.reFreshProgressBar(0);
                                        }
                                    }else{
                                        if(!appForceUpdate){
                                            Was.getInstance().loadApp(app.getAppId());
                                        }
                                        AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(), AppDownloadStatus.USER_DOWNLOAD.ordinal());
                                        reCoverTransferCallBack(NetType.ALL);
                                        if(!progressControlFlag){
                                            icon.reFreshProgressBar(0);
                                        }
                                    }
                                }
                                
                                // Choosing later never downloads: native apps do nothing, and
                                // others open when updates are not forced.
                                public void onFalseSelected() {
                                    if(app.getType()==2){
                                        return;
                                    }
                                    if(!appForceUpdate){
                                        Was.getInstance().loadApp(app.getAppId());
                                    }
                                }
                            });
                        }
                    }else{
                        if(app.getType()==2){
                            return;
                        }
                        if(!appForceUpdate){
                            Was.getInstance().loadApp(this.app.getAppId());
                        }
                        
                    }
                }
                
                break;
            case DOWNLOADED_NOT_INSTALL:
                // Type 1 apps are opened in Was even in this status, while other types install the
                // package from disk.
                if(this.app.getType() == 1){
                    Was.getInstance().loadApp(this.app.getAppId());
                    break;
                }
                final String filePath = Constants.PKG_DIR
                        + this.app.getAppId() + "_"
                        + this.app.getVersion() + ".apk";
                final String dstPath  = context.getCacheDir().getAbsolutePath()+"/"+ this.app.getAppId()
                +"_"+this.app.getVersion()+".apk";
                // Any earlier cache copy is deleted before copying again. If the copy fails, a
                // toast is shown and installation is skipped.
                try {
                    File dstFile = new File(dstPath) ; 
                    if(dstFile.exists()){
                        dstFile.delete() ;
                    }
                    FileUtil.copyFile(filePath, dstPath) ;
                } catch (Exception e) {
                    CustemToast.showToast(context, this.getResources().getString(R.string.str_save_app_fail));
                    break;
                }
                DeviceUtil.installApp(context, dstPath);
                break;
                
            case NOT_INSTALL:
                // Marks the download as user-requested and registers this tile so that its
                // progress events reach the handler.
                AppModule.getInstance().updateAppDownlaodFlag(this.app.getAppId(), AppDownloadStatus.USER_DOWNLOAD.ordinal());
                reCoverTransferCallBack(NetType.ALL);
                
                // The bar is reset only when no progress is arriving and the user is ONLINE_LOGIN.
                if (!progressControlFlag)
                {
                    if (UserManager.getInstance().getUserState() == User.UserState.ONLINE_LOGIN)
                    {
                        icon.reFreshProgressBar(0);
                    }
                }
                break;
            default:
                break;
        }
    }
    
    
    public void reCoverTransferCallBack(NetType type){
        // Registers this view with AppModule as the callback for the app id and the version, which
        // is turned into text by concatenation.
        int result = AppModule.getInstance().addTransferCallBack(this.app.getAppId(), app.getVersion()+ "", type , this.app.getType(), this);
        // The download flag is set only when registration returns 0: SYS_DOWNLOAD for WIFI and
        // USER_DOWNLOAD for any other type. Every call in this class passes ALL, so each sets
        // USER_DOWNLOAD.
        if(result == 0){
            AppModule.getInstance().updateAppDownlaodFlag(this.app.getAppId(), type==NetType.WIFI ?
                    AppDownloadStatus.SYS_DOWNLOAD.ordinal():AppDownloadStatus.USER_DOWNLOAD.ordinal());
        }
    }
    /**
     * Pauses send no message, so the handler is not told and progressControlFlag keeps its last
     * value.
     */
    public void onPause(String path) {
        
    }
    
    
    public void onProgress(String path, int percent) {
        // Marks that progress is arriving, which stops the tap handling from resetting the bar to
        // 0.
        progressControlFlag = true;
        Message msg =  Message.obtain();
        msg.what = 10001;
        
        Bundle bundle = new Bundle();
        
        // The app id is the path up to the first underscore, so "abc_3.apk" gives "abc", and a
        // path without an underscore makes substring throw. Message 10001 carries the id and
        // percent in a Bundle.
        bundle.putString("appId", path.substring(0, path.indexOf("_")));
        bundle.putInt("progress", percent);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }
    
    
    /**
     * Finish (10002), failure (10003) and stop (10004) each clear progressControlFlag and send the
     * app id as msg.obj, parsed from the path as in onProgress.
     */
    public void onFinish(String path, String fileName) {
        progressControlFlag = false;
        Message msg =  Message.obtain();
        msg.what = 10002;
        msg.obj = path.substring(0, path.indexOf("_"));
        handler.sendMessage(msg);
    }
    
    
    public void onFailed(String path, int errorCode, String errorMessage) {
        progressControlFlag = false;
        Message msg =  Message.obtain();
        msg.what = 10003;
        msg.obj = path.substring(0, path.indexOf("_"));
        handler.sendMessage(msg);
        
    }
    
    
    public void onStop(String path) {
        progressControlFlag = false;
        Message msg =  Message.obtain();
        msg.what = 10004;
        msg.obj = path.substring(0, path.indexOf("_"));
        handler.sendMessage(msg);
        
    }
   
    /**
     * Callbacks for the two buttons of the download prompt built by createDialog.
     */
    interface SelectedInterface{
        void onTrueSelected();
        void onFalseSelected();
    }
    
    /**
     * Shows the new-version prompt; the positive button calls onTrueSelected and the negative one
     * onFalseSelected, and each then dismisses the dialog.
     */
    private void createDialog(final SelectedInterface callBack){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(this.getResources().getString(R.string.str_work_prompt));
        builder.setMessage(this.getResources().getString(R.string.str_app_new_version_please_install));
        builder.setPositiveButton(this.getResources().getString(R.string.str_now_to_download),
                new DialogInterface.OnClickListener() {
                    
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.onTrueSelected();
                        dialog.dismiss();
                    }
                });
        
        builder.setNegativeButton(this.getResources().getString(R.string.str_download_later),
                new DialogInterface.OnClickListener() {
                    
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.onFalseSelected();
                        dialog.dismiss();
                    }
                });
        
        builder.show();
    }
    
    
    /**
     * 设置标题字体大小
     * @param titleSize
     */
    public void setTitleSize(float titleSize){
        // Read only when buildAPP creates the title, so later calls do not change an existing
        // title.
        this.titleSize = titleSize;
    }
    
    /**
     * image size
     * @param size
     */
    public void setIconSize(int size){
        // Read only when buildAPP creates the icon, so it must be set before that call.
        this.iconSize = size;
    }
    
    public void setEditMode(boolean isEdit) {
        
    }
    
    /**
     * title top padding
     * @param above
     */
    public void setTitleTopPadding(int above){
        // A value in dp, read only when buildAPP builds the title.
        this.titleTopPadding = above;
    }
    
    
    }
