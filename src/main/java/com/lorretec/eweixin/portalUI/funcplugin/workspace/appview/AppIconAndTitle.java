/*
 * A workspace tile that stacks an AppIcon over a one-line title, with a delete badge in the
 * top-right corner, and turns a tap into a launch, download, update or install step chosen by the
 * App's status and type. Set the icon size, title size and title padding before calling buildAPP,
 * because buildAPP reads them. Call setEditMode only after buildAPP, because it uses the views
 * buildAPP creates. reCoverTransferCallBack registers the tile as the TransferCallBack for its
 * app. Each download callback then posts a Message with the app id to the injected handler, and
 * progressControlFlag records whether real progress has started.
 */
package com.lorretec.eweixin.portalUI.funcplugin.workspace.appview;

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
import android.text.TextUtils.TruncateAt;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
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
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface.NetType;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User.UserState;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.engine.stats.ActionStats;
import com.lorretec.easymi.engine.stats.StatsManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.App.AppStatus;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.NativeApp;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.broadcast.BroadcastSender;
import com.lorretec.eweixin.portalUI.app.ShowUserFavAppActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;

import java.io.File;

/**
 * 应用图标与标题的组合视图
 *
 */
public class AppIconAndTitle extends LinearLayout implements OnClickListener,OnLongClickListener,TransferCallBack{
    /**
     * Tag passed to Log.error in onClick.
     */
    private String TAG                = "AppIconAndTitle";

    /**
     * Static, so each constructor call overwrites it with 16 dip in pixels for every instance.
     */
    private static int TextViewHeight       = 35;
    private AppIcon icon;
    private TextView appTitle;

    private float titleSize;
    private int iconSize;
    private Context context;

    private boolean isInEditMode = false;
    private ImageView deleteIcon;
    /**
     * True when AppModule has no app for this id; such a tile opens ShowUserFavAppActivity, hides
     * in edit mode and can show the new-app marker.
     */
    private boolean specialAppflag = false;
    private int titleTopPadding;
    private App app;
    private Handler handler;
    /**
     * Set by onProgress and cleared by onFinish, onFailed and onStop; while true, the click paths
     * do not reset the progress bar to 0 over live progress.
     */
    private boolean progressControlFlag;

    /**
     * app must be non-null because its id is read here; child views are not created until
     * buildAPP.
     */
    public AppIconAndTitle(Context context, AttributeSet attrs,App app) {
        super(context, attrs);
        TextViewHeight = AndroidUtil.dip2px(context, 16);
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        this.context = context;
        this.app = app;
        this.setPadding(0, AndroidUtil.dip2px(context, 2), 0, 0);
        this.setOrientation(VERTICAL);
        // Decides the special-tile behaviour once at construction; setApp recomputes it.
        this.specialAppflag = AppModule.getInstance().getApp(this.app.getAppId()) == null;

        this.setOnClickListener(this);
        this.setOnLongClickListener(this);
    }

    /**
     * Overrides View.getHandler and returns the injected field, not the view's own attached
     * handler; the TransferCallBack methods post to this field.
     */
    public Handler getHandler() {
        return handler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public App getApp() {
        return app;
    }
    /**
     * Only swaps the model and recomputes the special flag; the icon and title keep showing the
     * old app until reFresh or a rebuild.
     */
    public void setApp(App app) {
        this.app = app;
        this.specialAppflag = AppModule.getInstance().getApp(this.app.getAppId()) == null;
        
    }

    public AppIcon getIcon() {
        return icon;
    }

    public TextView getAppTitle() {
        return appTitle;
    }
    
    /**
     * The force-favorite check runs last so that it overrides the badge visibility chosen above;
     * force-favorite apps never show the badge.
     */
    public void setEditMode(boolean flag){
        this.isInEditMode = flag;
        this.deleteIcon.setVisibility(isInEditMode?View.VISIBLE:View.GONE); 
        this.icon.setEditMode(flag);
        if(this.specialAppflag){
            // Special tiles cannot be deleted, so they are hidden for the whole edit session and
            // shown again when edit mode ends.
            this.setVisibility(isInEditMode?View.GONE:View.VISIBLE);
        }
        if(this.app.isForceFavorite()){
            this.deleteIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Measures with UNSPECIFIED in both directions, so the result is the tile's natural height
     * whatever the parent allows; it replaces the measured size until the next layout pass.
     */
    public int getViewHeight(){
        int widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(widthMeasureSpec, heightMeasureSpec);
        return getMeasuredHeight();
    }

    public int getViewWidth(){
        return this.icon.getViewWidth();
    }

    //此处需要与IconView中的资源回收联动
    public void destroy(){
        this.icon.destroy();
    }

    /**
     * The icon is built square from iconSize, so setIconSize must run first; the icon must exist
     * before combineIconAndTitle, which sizes the title from its width.
     */
    public void buildAPP(App app){
        icon = new AppIcon(context, app,iconSize,iconSize);
        combineIconAndTitle(app);
    }

    /**
     * Builds a RelativeLayout holding a vertical icon-over-title column, with the delete badge
     * layered on top of it.
     */
    private void combineIconAndTitle(App app){
        RelativeLayout rl=new RelativeLayout(context);
        this.addView(rl,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.addView(this.icon);
        // setAppTitle reads icon.getViewWidth(), so this.icon must already be assigned.
        appTitle = setAppTitle(app.getAppName());
        ll.addView(appTitle);
        rl.addView(ll,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);

        deleteIcon = new ImageView(context);
        deleteIcon.setBackgroundResource(R.drawable.workspace_appdelete_icon);
        // Tapping the badge takes the same delete animation as tapping the tile in edit mode.
        deleteIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                scaleDelete();
            }
        });
        
        // WRAP_CONTENT with right and top alignment pins the badge to the top-right corner over
        // the icon.
        RelativeLayout.LayoutParams deleteParams = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        deleteParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        deleteParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        deleteParams.topMargin = AndroidUtil.dip2px(context, 2);
        deleteParams.leftMargin = AndroidUtil.dip2px(context, 2);
        rl.addView(deleteIcon,deleteParams);

        // The badge stays hidden until setEditMode(true).
        deleteIcon.setVisibility(View.GONE);

        //如果是特殊的app
        if(this.specialAppflag)
        	if(AppModule.getInstance().hasNewApp(App.APP_PLACE.WORKSPACE))
        		icon.setMessageNum(-1);
    }

    /**
     * 设置文字的标题
     */
    private TextView setAppTitle(String title) {
        // The homeStyleZhongJi flag from the Engine config, default false, picks a shadow offset
        // of 2 instead of 1 and text color #777777 instead of #3d3d3d.
        boolean isZhongJi = Config.getInstance().getMoudle("Engine").getBooleanItem("homeStyleZhongJi",false);
        TextView tx = new TextView(context);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The title is 20 px narrower than the icon, and the single line ellipsizes at the end;
        // for example, a 120 px icon gives a 100 px title, and longer names end in an ellipsis.
        tx.setWidth(icon.getViewWidth() - 20);
        tx.setEllipsize(TruncateAt.END);
        tx.setSingleLine(true);

        if(isZhongJi){
        	tx.setShadowLayer(1, 2, 2, 0x00FFFFFF);
        }else{
        	tx.setShadowLayer(1, 1, 1, 0x00FFFFFF);
        }
        // titleTopPadding and titleSize are read here, so their setters must run before buildAPP.
        tx.setPadding(0, this.titleTopPadding, 0, 0);
        tx.getPaint().setAntiAlias(true);
        tx.setTextColor(Color.parseColor("#3d3d3d"));
        if(isZhongJi){
        	tx.setTextColor(Color.parseColor("#777777"));
        }
        
        // titleSize is in dip, so the text scales with screen density.
        tx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize);
        tx.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        tx.setText(title);

        return tx;
    }

    /**
     * The three refresh methods forward to the icon, which owns the status badge and progress bar.
     */
    public void reFreshStatusIcon(AppStatus status){
        this.icon.reFreshStatusIcon(status);
    }

    public void reFreshProgressBar(int progress){
        this.icon.reFreshProgressBar(progress);
    }

    public void reFresh(App app){
        this.icon.reFresh(app);
    }

    @Override
    public void onClick(View v) {
        if(!isInEditMode) {
            scaleView(v);
            Log.error(TAG," isInEditMode = "+isInEditMode);
        }else{
            if(!app.isForceFavorite())
                scaleDelete();
        }
    }

    /**
     * Shrinks the tile to nothing about its centre over 200 ms. fillAfter keeps it invisible after
     * the animation, and the delete broadcast goes out only at the end, so the workspace receiver
     * removes the tile after the animation.
     */
    private void scaleDelete(){
        ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        scaleAnim.setInterpolator(new LinearInterpolator());
        scaleAnim.setFillAfter(true);
        scaleAnim.setDuration(200);
        scaleAnim.setAnimationListener(new AnimationListener(){

            @Override
            public void onAnimationEnd(Animation animation) {
                //通知工作台删除该常用应用
                BroadcastSender bc = BroadcastSender.getInstance();
                // Only the app id is broadcast; the tile itself does not remove any view or data.
                bc.sendDeleteUserFequentAppBC(AppIconAndTitle.this.app.getAppId());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });

        this.startAnimation(scaleAnim);
    }

    /**
     * A 100 ms press to 95% that snaps back (fillAfter false); all launch and download logic runs
     * in onAnimationEnd, so the action waits for the animation to finish.
     */
    private void scaleView(final View v){
        ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 0.95f, 1.0f, 0.95f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        scaleAnim.setInterpolator(new LinearInterpolator());
        scaleAnim.setFillAfter(false);
        scaleAnim.setDuration(100);
        scaleAnim.setAnimationListener(new AnimationListener(){

            @Override
            public void onAnimationEnd(Animation animation) {
                // A special tile clears its marker and opens the favourite-app list instead of any
                // app.
                if(AppIconAndTitle.this.specialAppflag){//如果	为特殊应用
                	icon.setMessageNum(0);//清除红点
                	Intent intent=new Intent(context,ShowUserFavAppActivity.class);
                	context.startActivity(intent);
                }else{
                    // The switch covers NORMAL, NOT_INSTALL, NEW_VERSION and
                    // DOWNLOADED_NOT_INSTALL; any other status does nothing.
                    AppStatus appStatus = AppIconAndTitle.this.app.getAppStatus();
                    switch (appStatus) {
                        case NORMAL:
                            // Only the NORMAL path records a desk-enter action in the stats.
                            StatsManager.writeActionStats(new ActionStats(ActionStats.SceneType.DESK, ActionStats.SceneAction.ENTER, app.getAppId(),""));
                            //判断是否为原生应用
                            if(AppIconAndTitle.this.app.getType()==2){//原生应用
                                // An installed native app is launched directly; otherwise, if its
                                // download goes through the OTA page, the ota url opens in a
                                // viewer via ACTION_VIEW.
                                if(NativeApp.getInstance().chechAppInstallState(context, app)){
                                    NativeApp.getInstance().callNativeApp(context, app, null);
                                }else if(NativeApp.getInstance().isDownloadByOTAPage(app)){//本应用使用外网下载的，跳转到外网页下载
                                    Intent download = new Intent();
                                    download.setAction(Intent.ACTION_VIEW);
                                    Log.info("TAG","app.native_app_id():"+app.getOta_url());
                                    download.setData(Uri.parse(app.getOta_url()));
                                    context.startActivity(download);
                                }else{
                                    // The native app is not installed and has no OTA page, so its
                                    // state is fixed in AppModule and the tile redrawn before
                                    // looking for a local package.
                                    AppModule.getInstance().fixNativeAppState(AppIconAndTitle.this.app.getAppId());
                                    AppIconAndTitle.this.reFresh(AppIconAndTitle.this.app);
                                    //如果本地已下载，进行监测安装
                                    String appLocalPath = Constants.PKG_DIR
                                    + AppIconAndTitle.this.app.getAppId()
                                    + "_"
                                    + AppIconAndTitle.this.app.getVersion()
                                    + ".apk";
                                    // The package path is PKG_DIR plus id, underscore, version and
                                    // .apk; for example, app id a1 at version 3 gives PKG_DIR +
                                    // "a1_3.apk". The same file name is used in the cache dir.
                                    File appFile=new File(appLocalPath);
                                    String downloadapp = context.getCacheDir().getAbsolutePath()
                                    + "/"
                                    + AppIconAndTitle.this.app.getAppId()
                                    + "_"
                                    + AppIconAndTitle.this.app.getVersion()
                                    + ".apk";
                                    // The package is copied into the cache dir and installed from
                                    // there; installApp runs after the try whether or not the copy
                                    // threw, and a failed copy only shows a toast.
                                    if(appFile.exists()){
                                        AppModule.getInstance().recoverNativeAppState(AppIconAndTitle.this.app.getAppId());
                                        AppIconAndTitle.this.reFresh(AppIconAndTitle.this.app);
                                        try {
                                            FileUtil.copyFile(appLocalPath, downloadapp);
                                        } catch (Exception e) {
                                            CustemToast.showToast(context, getResources().getString(R.string.str_save_app_fail));
                                        }
                                        DeviceUtil.installApp(context, downloadapp);
                                    }else{
                                        // 弹出提示用户样式框
                                        AlertDialog.Builder build = new AlertDialog.Builder(context);
                                        build.setTitle(getResources().getString(R.string.str_work_prompt));
                                        build.setMessage(""+app.getAppName()+getResources().getString(R.string.str_app_already_uninsatall));
                                        build.setPositiveButton(getResources().getString(R.string.str_work_confirm), new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                AppIconAndTitle.this.reCoverTransferCallBack(TransferManagerInterface.NetType.ALL);
                                            }
                                        });
                                        build.show();
                                    }

                                }
                            }else{//正常webview
                                Was.getInstance().loadApp(AppIconAndTitle.this.app.getAppId());
                            }
                            break;
                        case NOT_INSTALL:
                            //如果该应用为原生应用
                            if(AppIconAndTitle.this.app.getType()==2){
                                // An app that turns out to be installed is launched, and its
                                // update state is recovered so that the tile stops showing it as
                                // not installed.
                                if(NativeApp.getInstance().chechAppInstallState(context, app)){//如果安装了，直接跳转
                                    NativeApp.getInstance().callNativeApp(context, app, null);
                                    //完成跳转之后就要刷新本应用
                                    AppModule.getInstance().recoverNativeUpdateAppState(AppIconAndTitle.this.app.getAppId());
                                    AppIconAndTitle.this.reFresh(AppIconAndTitle.this.app);
                                }else{//提示进行网络下载，将app状态标识置为下载的状态,使得app可以走下载的流程，而不用显示下载
                                    // The USER_DOWNLOAD flag is set before registering the
                                    // callback. The progress bar is shown at 0 only when the user
                                    // is logged in online and onProgress has not yet reported.
                                    AppModule.getInstance().updateAppDownlaodFlag(AppIconAndTitle.this.app.getAppId(), App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
                                    AppIconAndTitle.this.reCoverTransferCallBack(TransferManagerInterface.NetType.ALL);
                                    if(!progressControlFlag && UserManager.getInstance().getUserState() == UserState.ONLINE_LOGIN)
                                        AppIconAndTitle.this.icon.reFreshProgressBar(0);
                                }

                            }else{//如果为正常应用，直接进行下载
                                // Non-native apps skip the install check and go straight to the
                                // download path.
                                AppModule.getInstance().updateAppDownlaodFlag(AppIconAndTitle.this.app.getAppId(), App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
                                AppIconAndTitle.this.reCoverTransferCallBack(TransferManagerInterface.NetType.ALL);
                                if(!progressControlFlag && UserManager.getInstance().getUserState() == UserState.ONLINE_LOGIN)
                                    AppIconAndTitle.this.icon.reFreshProgressBar(0);
                            }
                            break;
                        case NEW_VERSION:
                            // Whether a download is already running decides between re-attaching
                            // to it and starting a new one.
                            boolean isDown=AppModule.getInstance().isAppDownloading(AppIconAndTitle.this.app.getAppId());
                            Log.debug("ZHD", "isDown>>"+isDown);
                            // appForceUpdate from the Engine config, default false; when it is
                            // true, an outdated web app is not opened while the update is pending.
                            boolean isForceUpdate = Config.getInstance().getMoudle("Engine").getBooleanItem("appForceUpdate", false); //是否强制更新

                            if(isDown){//判断app是否正在下载
                                // Type 1 apps open at once unless the update is forced, and the
                                // running download is then re-attached to this tile.
                                if(!isForceUpdate && AppIconAndTitle.this.app.getType() == 1){
                                    Was.getInstance().loadApp(AppIconAndTitle.this.app.getAppId());
                                }
                                AppModule.getInstance().updateAppDownlaodFlag(AppIconAndTitle.this.app.getAppId(), App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
                                AppIconAndTitle.this.reCoverTransferCallBack(TransferManagerInterface.NetType.ALL);
                            }else{
                            	//判断用户是否登录
                            	if(UserManager.getInstance().getUserState() == UserState.ONLINE_LOGIN){
                            		//用户已登录，才进行判断是否下载
                            		 if(NetworkUtil.getCurrentNetType(context) == TransferManagerInterface.NetType.WIFI){
                                     	if(!isForceUpdate && AppIconAndTitle.this.app.getType() == 1){
                                     		Was.getInstance().loadApp(AppIconAndTitle.this.app.getAppId());
                                     	}
                                         AppModule.getInstance().updateAppDownlaodFlag(AppIconAndTitle.this.app.getAppId(), App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
                                         AppIconAndTitle.this.reCoverTransferCallBack(TransferManagerInterface.NetType.ALL);
                                         if(!progressControlFlag)
                                             AppIconAndTitle.this.icon.reFreshProgressBar(0);
                                         return;
                                     }
                                     // On any other network the user is asked first, and the two
                                     // answers arrive in the callbacks below.
                                     createDialog(new SelectedInterface(){

                                         @Override
                                         public void onTrueSelected() {
                                             if(AppIconAndTitle.this.app.getType() == 2){
                                                 AppModule.getInstance().updateAppDownlaodFlag(AppIconAndTitle.this.app.getAppId(), App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
                                                 AppIconAndTitle.this.reCoverTransferCallBack(TransferManagerInterface.NetType.ALL);
                                                 if(!progressControlFlag)
                                                     AppIconAndTitle.this.icon.reFreshProgressBar(0);
                                             }else{
                                             	if(!isForceUpdate){
                                             		//非强制更新时，不阻止app进入
                                             		Was.getInstance().loadApp(AppIconAndTitle.this.app.getAppId());
                                             	}
                                                 
                                                 AppModule.getInstance().updateAppDownlaodFlag(AppIconAndTitle.this.app.getAppId(), App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
                                                 AppIconAndTitle.this.reCoverTransferCallBack(TransferManagerInterface.NetType.ALL);
                                                 if(!progressControlFlag)
                                                     AppIconAndTitle.this.icon.reFreshProgressBar(0);
                                             }
                                         }

                                         @Override
                                         public void onFalseSelected() {
                                             if(AppIconAndTitle.this.app.getType() == 2){
                                             }else{
                                             	if(!isForceUpdate){
                                             		Was.getInstance().loadApp(AppIconAndTitle.this.app.getAppId());
                                             	}   
                                             }
                                         }

                                     });
                            	}else{
                            		//用户未登录的话，有新版本,除了原生应用外对应可以直接打开
                            		if(AppIconAndTitle.this.app.getType() == 2){
                                    }else{
                                    	if(!isForceUpdate){
                                    		Was.getInstance().loadApp(AppIconAndTitle.this.app.getAppId());
                                    	}   
                                    }
                            	}
                            }

                            break;
                        case DOWNLOADED_NOT_INSTALL:
                            // Type 1 apps are simply loaded; other types are reinstalled from the
                            // stored package without an update check.
                            if(AppIconAndTitle.this.app.getType() == 1){
                            	Was.getInstance().loadApp(AppIconAndTitle.this.app.getAppId());
                            }else{
                                //不需要进行更新，直接进行安装
                                String appLocalPath1 = Constants.PKG_DIR
                                + AppIconAndTitle.this.app.getAppId()
                                + "_"
                                + AppIconAndTitle.this.app.getVersion()
                                + ".apk";
                                String downloadapp1 = context.getCacheDir().getAbsolutePath()
                                + "/"
                                + AppIconAndTitle.this.app.getAppId()
                                + "_"
                                + AppIconAndTitle.this.app.getVersion()
                                + ".apk";
                                try {
                                    // Any stale cache copy is deleted before copying, and an
                                    // exception in the delete, copy or install shows the
                                    // save-failed toast.
                                    File downfile=new File(downloadapp1);
                                    if(downfile.exists())
                                        downfile.delete();
                                    FileUtil.copyFile(appLocalPath1, downloadapp1);
                                    DeviceUtil.installApp(context, downloadapp1);

                                } catch (Exception e) {
                                    CustemToast.showToast(context, getResources().getString(R.string.str_save_app_fail));
                                }
                            }

                        default:
                            break;
                    }
                }
            }



            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });

        v.startAnimation(scaleAnim);
    }

    /**
     * Registers this tile as the progress callback for the app id and version. Only when AppModule
     * returns 0 is the download flag set: SYS_DOWNLOAD for WIFI, USER_DOWNLOAD for any other type.
     * Every caller here passes ALL, so the flag is USER_DOWNLOAD.
     */
    public void reCoverTransferCallBack(NetType netType){
        int ret = AppModule.getInstance().addTransferCallBack(app.getAppId(), "" + app.getVersion(), netType, app.getType(), this);
        if (ret == 0){//如果进度通知回调监听正常
            AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(), ( netType== NetType.WIFI?App.AppDownloadStatus.SYS_DOWNLOAD : App.AppDownloadStatus.USER_DOWNLOAD).ordinal());
        }
    }

    @Override
    public void onPause(String arg0) {
    }
    
    /**
     * The transfer key is cut at its first underscore to get the app id; for example, "a1_3"
     * becomes "a1". The id and percent go to the handler under a code separate from the other
     * three callbacks, and the handler must be set before any download reports.
     */
    @Override
    public void onProgress(String arg0, int arg1) {
        this.progressControlFlag = true;
        Message msg = Message.obtain();
        msg.what = 10001;
        Bundle data = new Bundle();
        data.putString("appId", arg0.substring(0, arg0.indexOf("_")));
        data.putInt("progress", arg1);
        msg.setData(data);
        this.handler.sendMessage(msg);
    }

    @Override
    public void onFinish(String arg0, String arg1) {
        this.progressControlFlag = false;
        Message msg = Message.obtain();
        msg.what = 10002;
        msg.obj=arg0.substring(0,arg0.indexOf("_"));
        this.handler.sendMessage(msg);
    }

    @Override
    public void onFailed(String arg0, int arg1, String arg2) {
        this.progressControlFlag = false;
        Message msg = Message.obtain();
        msg.what = 10003;
        msg.obj=arg0.substring(0,arg0.indexOf("_"));
        this.handler.sendMessage(msg);
    }

    @Override
    public void onStop(String arg0) {
    	this.progressControlFlag = false;
    	Message msg = Message.obtain();
    	msg.what = 10004;
    	msg.obj=arg0.substring(0,arg0.indexOf("_"));
    	this.handler.sendMessage(msg);
    }

    /**
     * Carries the two answers of the update dialog from createDialog back into the NEW_VERSION
     * branch.
     */
    interface SelectedInterface{
        public void  onTrueSelected();
        public void  onFalseSelected();
    }
    /**
     * The positive button calls onTrueSelected and the negative button calls onFalseSelected, and
     * each then dismisses the dialog; cancelling with back calls neither.
     */
    private void createDialog(final SelectedInterface callBack){
        // 弹出提示用户样式框
        AlertDialog.Builder build = new AlertDialog.Builder(context);
        build.setTitle(getResources().getString(R.string.str_work_prompt));
        build.setMessage(getResources().getString(R.string.str_app_new_version_please_install));

        build.setPositiveButton(getResources().getString(R.string.str_now_to_download), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                callBack.onTrueSelected();
                dialog.dismiss();
            }
        });

        build.setNegativeButton(getResources().getString(R.string.str_download_later), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                callBack.onFalseSelected();
                dialog.dismiss();
            }
        });
        build.show();
    }

    @Override //当长按的时候，激活整个工作台的编辑状态
    public boolean onLongClick(View v) {
        if(!isInEditMode){
            BroadcastSender bc = BroadcastSender.getInstance();
            bc.sendDeskEditmodeChangeBC();
        }
        return true;
    }

    /**
     * The three setters only store values that buildAPP reads, so changes made after building have
     * no effect on the existing views.
     */
    public void setTitleSize(float titleSize) {
        this.titleSize = titleSize;
    }

    public void setIconSize(int iconSize) {
        this.iconSize = iconSize;
    }

    public void setTitleTopPadding(int titleTopPadding) {
        this.titleTopPadding = titleTopPadding;
    }

}
