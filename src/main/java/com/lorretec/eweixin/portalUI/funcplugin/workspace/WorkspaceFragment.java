/*
 * Builds the workspace tab. Its header shows either a rotating ad banner or a user-chosen
 * wallpaper, together with the current user's avatar, name and position. Below the header is a
 * grid of favourite app icons that ends in an add tile. initCustomView inflates the layout and
 * decides between ad and wallpaper mode, and initUI then wires the wallpaper picker, the person
 * info, the touch handling and the app grid. App and download events from AppModule observers and
 * from broadcasts become uiHandler messages, which either refresh one icon or rebuild the grid
 * through clearCache followed by initAppView. A wallpaper change runs from the camera or album,
 * through rotateBitmap and the system crop activity, to onActivityResult, which shows the cropped
 * file, while a red dot on the tab tracks new apps and workspace news counts.
 */
package com.lorretec.eweixin.portalUI.funcplugin.workspace;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorretec.common.config.Config;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.app.AppObserver;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.eweixin.commonUI.refresher.RefreshStrategy;
import com.lorretec.eweixin.portal.adviertisement.AdModule;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.PersonNameManager;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.funcplugin.FunctionPluginModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.language.String_i18n;
import com.lorretec.eweixin.portal.notification.DeskIconNumModule;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;
import com.lorretec.eweixin.portal.skin.SkinResManager;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.ad.AdView;
import com.lorretec.eweixin.portalUI.ad.MyViewPager;
import com.lorretec.eweixin.portalUI.base.BaseFragment;
import com.lorretec.eweixin.portalUI.base.MainUIController;
import com.lorretec.eweixin.portalUI.chat.ShowAlbumDetailActivity;
import com.lorretec.eweixin.portalUI.chat.util.AlbumHelper;
import com.lorretec.eweixin.portalUI.chat.util.MediaItem;
import com.lorretec.eweixin.portalUI.chat.util.SendImageCache;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.appview.AppIconAndTitle;
import com.lorretec.eweixin.portalUI.setting.MySettingActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.topmenu.TopFullMenuPopwindow;
import com.se.kkplus.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.io.FileUtils;

public class WorkspaceFragment extends BaseFragment implements AppObserver{
    public static final String TAG="WorkspaceFragment";
    /**
     * Log tag used only for the line that reports how many ad entries were read from storage in
     * checkisShowAd.
     */
    public static final String TAG_LOG = "AdModule";

    /**
     * Favourite workspace apps as last loaded by initAppView; the edit-mode broadcast handler
     * scans this list to decide whether every app is forced.
     */
    private List<App > appList;

    private AdView adView;

    /**
     * Camera / album / cancel menu shown when the wallpaper is tapped; it is built in
     * initCustomView from the strings cached by loadResStr.
     */
    RoundActionSheet actionSheet;

    LinearLayout workSpaceMainLayout;
    LinearLayout wallpaper;
    LinearLayout workspaceWallPaper;
    LinearLayout workSpaceContaintor;
    LinearLayout pageIndexLine;
    ScrollView scrol;
    private LinearLayout containor;
    private LinearLayout childLinearLayout;
    ImageView settingIcon;
    ImageView personIconView;
    private ImageView personIconView_ad;
    TextView displayNameTextView;
    TextView titleTextView;

    private TextView ad_kk_state;
    private ImageView ad_persion_icon;

    /**
     * Icon views in display order, including the trailing add tile; appViewCacheMap indexes the
     * same views by app id (the add tile under "special") so handler messages can reach a single
     * icon. clearCache empties both before every rebuild.
     */
    ArrayList<AppIconAndTitle> appViewList;
    Map<String,AppIconAndTitle> appViewCacheMap;

    /**
     * Message codes handled by getUIHandlerCallBack: the four download codes and REFRESH_APP
     * target one icon by app id, REFRESH_DESK rebuilds the whole grid, and REFRESH_CONTACTOR_ICON
     * reloads the user's own avatar.
     */
    public static final int UPDATE_PROGRESS=10001;
    public static final int FINISH_DOWNLOAD=UPDATE_PROGRESS+1;
    public static final int ERROR_WHEN_DOWNLOAD=UPDATE_PROGRESS+2;
    public static final int STOP_DOWNLOAD=UPDATE_PROGRESS+3;
    public static final int REFRESH_DESK=UPDATE_PROGRESS+4;
    public static final int REFRESH_APP = UPDATE_PROGRESS+5;
    public static final int REFRESH_CONTACTOR_ICON = UPDATE_PROGRESS+6;

    /**
     * Request codes for startActivityForResult; onActivityResult branches on SELECT_PICTURE,
     * TAKE_PHOTO and CROP_PHOTO.
     */
    public static final int REQUEST_MASK = 12345;
    public static final int REQUEST_SELECT_PICTURE = 12346;
    public static final int REQUEST_TAKE_PHOTO = 12347;
    public static final int REQUEST_CROP_PHOTO = 12348;
    public static final int REQUEST_MODIFY_FAVOURITE_APP = 12349;

    String res_str_take_camera;
    String res_str_cancel;
    String res_str_get_pic_from_ablum;
    String res_str_choose_pic_hint;

    /**
     * Crop aspect ratio handed to the crop activity: screen width by the measured height of the
     * wallpaper view, both captured when a menu entry is tapped.
     */
    int aspectY ;
    int aspectX ;

    /**
     * Number of icon columns; initAppView overwrites it from the screen width before any row is
     * built, so the initial 1 is never used for layout.
     */
    int COL_COUNT=1;
    public static final int ROW_COUNT=2;
    //放置app图标的高度
    int APP_ICON_VIEW_SIZE = 50;
    /**
     * appTitleSize, minHorizontalSpace and appVerticalSpace are set by initAppSize from the font
     * style; minHorizontalSpace is used as raw pixels, appVerticalSpace is converted from dp where
     * applied.
     */
    private float appTitleSize;
    private int titleTopPadding = 20;
    private float appVerticalSpace;
    private int minHorizontalSpace;
    /**
     * Bottom tab height in dp, subtracted from the content view height when initAppView computes
     * the container height.
     */
    private final int TAB_HIGHT=50;

    private boolean photo_meeting_limit;
    private int lastPadding;

    /**
     * Touch slop in pixels: a down/up pair that stays within 50 px on both axes counts as a tap on
     * the scroll area and leaves edit mode.
     */
    private final int MAX_DISTANCE_FOR_CLICK=50;
    private int downX;
    private int downY;

    /**
     * Reference wallpaper size; getWallPaperHight scales the height by the screen width so the
     * header keeps a 720:368 ratio.
     */
    final private int WALLPAGER_WIGHT=720;
    final private int WALLPAGER_HIGHT=368;

    InnerLocalReceiver localReceiver;
    InnerRecevier innerRecevier;
    /**
     * Path the camera writes its photo to and the album pick is copied to; initWallPaper sets it
     * per user, so it stays empty until that runs.
     */
    String wallPaperFile="";
    /**
     * Reset to 0 before each full grid rebuild triggered by REFRESH_DESK or the favourite-change
     * broadcast.
     */
    int lastPageIndex=0;
    /**
     * Whether icons show their edit state; the desk_edit_mode_change broadcast sets it, and a
     * wallpaper tap or a tap on the scroll area clears it. refreshDeskEditMode pushes it to every
     * icon.
     */
    boolean isEidtMode=false;
    /**
     * xHander and xObserver form a second app observer whose only job is to recompute the tab's
     * red dot on the thread that owns xHander.
     */
    Handler xHander;
    AppObserver xObserver;
    /**
     * Per-user file that receives the crop result; initWallPaper decodes it at start-up when it
     * exists.
     */
    private String tempFile_output;

    @Override
    protected void loadResStr() {
        this.res_str_take_camera = this.context.getResources().getString(R.string.m04_take_camera);
        this.res_str_cancel = this.context.getResources().getString(R.string.m04_cancel);
        this.res_str_get_pic_from_ablum = this.context.getResources().getString(R.string.m04_get_pic_from_ablum);
        this.res_str_choose_pic_hint = this.context.getResources().getString(R.string.m04_choose_pic_hint);
    }

    @Override
    public void onInstanceCreate(MainUIController controller) {
        // Shows the tab's red dot at once when there is a new workspace app or a nonzero news
        // count, then registers xObserver so later app changes recompute the dot;
        // removeNesseryEventListener removes that observer again.
        super.onInstanceCreate(controller);
        // Example: no new app but a news count of 3 gives true, so the dot is shown.
        boolean aa =AppModule.getInstance().hasNewApp(App.APP_PLACE.WORKSPACE) || AppModule.getInstance().getAppNewsCountByPlace(App.APP_PLACE.WORKSPACE)!=0;
        controller.showRedIcon(this.id,aa);

        xObserver = new AppObserver() {
            @Override
            public void notifyAppsChange() {
                xHander.sendEmptyMessage(0);
            }

            @Override
            public void notifyAppChange(String appId) {
                xHander.sendEmptyMessage(0);
            }
        };
        AppModule.getInstance().addAppObserver(xObserver);

        // Created without an explicit Looper, so it runs on the Looper of the creating thread; the
        // message content is ignored, and any message recomputes the same flag as above.
        xHander = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                boolean aa =AppModule.getInstance().hasNewApp(App.APP_PLACE.WORKSPACE) || AppModule.getInstance().getAppNewsCountByPlace(App.APP_PLACE.WORKSPACE)!=0;
                WorkspaceFragment.this.controller.showRedIcon(WorkspaceFragment.this.id,aa);
            }
        };
    }

    @Override
    public View initCustomView() {
        // Reads the display limit setting and the font-dependent sizes, and creates empty caches
        // before initAppView fills them. It then builds the action sheet, inflates the layout,
        // runs checkisShowAd to choose ad or wallpaper mode, and runs initUI.
        this.photo_meeting_limit = UserSettingModule.getInstance().getPersonPhonteMeetingLimit();
        initAppSize();
        appViewCacheMap=new HashMap<String, AppIconAndTitle>();
        this.appViewList=new ArrayList<AppIconAndTitle>();
        this.actionSheet = new RoundActionSheet((Activity) this.context);
        String[] xitems = new String[]{res_str_take_camera,res_str_get_pic_from_ablum,res_str_cancel};
        // Passes xitems.length-1, which is 2 for the three entries and is the position of the
        // cancel label.
        this.actionSheet.addMenu(xitems, xitems.length-1);
        actionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {

                // The crop ratio is taken at tap time, so it reflects the current screen width and
                // the current height of the wallpaper view.
                aspectX= AndroidUtil.getScreenWidth(WorkspaceFragment.this.context);
                aspectY=workspaceWallPaper.getHeight();
                if(index==0) {
                    //take photo
                    UserSettingModule.getInstance().keepAppAlive();
                    PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA, new PermissionResultCallBack() {
                        @Override
                        public void onResult(boolean isAllow) {
                           if(isAllow){
                               Intent intentCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                               intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= 24 ?
                                       FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(wallPaperFile)) : Uri.fromFile(new File(wallPaperFile)));

                               startActivityForResult(intentCamera, com.lorretec.eweixin.portalUI.funcplugin.workspace.WorkspaceFragment.REQUEST_TAKE_PHOTO);
                           }
                        }
                    });

                }else if(index==1) {

                    // Album path: the shared send-image cache is cleared, and the paths of recent
                    // photos are collected and opened in single-select mode tagged
                    // "WorkspaceFragment". The chosen file comes back not as an activity result
                    // but as the kk.send_multi_pics local broadcast handled in InnerLocalReceiver.
                    SendImageCache.getInstance().clearAllSendImageRelevantCache();
                    List<MediaItem> img_list=AlbumHelper.getHelper().getOneHundredPhoto(context).albumList;
                    //转换List<MediaItem>为List<String>
                    ArrayList<String> xx=new ArrayList<String>();
                    for(MediaItem mItem : img_list) {
                        xx.add(mItem.mediaPath);
                    }
                    Log.error("ADC","iconPaths:"+xx.size());

                    Intent intent = new Intent(context,ShowAlbumDetailActivity.class);
                    intent.putStringArrayListExtra("icon_list", xx);
                    intent.putExtra("album_name", getString(R.string.m_02_str_recent_photo));
                    intent.putExtra("single_select", true);   //true 选择单张图片  false 多选
                    intent.putExtra("request_code", "WorkspaceFragment");  //向哪个模块返回选择的结果
                    startActivity(intent);
                }
            }
        });

        // Root of the inflated layout; every later findViewById searches inside it, so it must be
        // assigned before checkisShowAd and initUI run.
        workSpaceMainLayout=(LinearLayout)View.inflate(this.context, R.layout.workspace_fragment, null);
        wallpaper=(LinearLayout) workSpaceMainLayout.findViewById(R.id.wallpaper);
        workspaceWallPaper=(LinearLayout) workSpaceMainLayout.findViewById(R.id.workspace_wallpaper);
        personIconView=(ImageView) workSpaceMainLayout.findViewById(R.id.person_icon);
        displayNameTextView=(TextView)workSpaceMainLayout.findViewById(R.id.displayName);
        titleTextView=(TextView)workSpaceMainLayout.findViewById(R.id.title);
        scrol=(ScrollView) workSpaceMainLayout.findViewById(R.id.scroll_containor);
        containor=(LinearLayout) workSpaceMainLayout.findViewById(R.id.containor);
        TextView kk_state = (TextView) workSpaceMainLayout.findViewById(R.id.kk_state);

        //根据ad_view 是否显示，初始化底部的tab、状态栏等区域
        checkisShowAd();
        // The wallpaper-mode status label always shows the module title; the ad-mode label gets
        // the connection text from setADTitle.
        kk_state.setText(getModuleTitle());
        initUI();
        return workSpaceMainLayout;
    }

    private void setADTitle() {

        CommunicatorManagerInterface.ConnState statue = CommunicatorManager.getInstance().getCmdConnectState();
        String state_str="";
        switch(statue) {
            case CONNECT:
                state_str="";
                break;
            case CONNECTING:
                state_str=this.context.getResources().getString(R.string.m02_str_net_connecting);
                break;
            case UN_CONNECT:
                state_str=this.context.getResources().getString(R.string.m02_str_net_no_connection);
                break;
        }
        ad_kk_state.setText(state_str.equals("")?getModuleTitle():state_str);
    }

    private void checkisShowAd() {
        // Looks up the ad header views, sizes the ad area, and picks ad mode or wallpaper mode
        // from the stored ad entries. It then sets the update marker, the settings icon and the
        // plus icon. It runs again when an ad download finishes, so it has to cope with repeated
        // calls; the existing AdView is reused.
        LinearLayout ad_containor = (LinearLayout) workSpaceMainLayout.findViewById(R.id.ad_containor);
        FrameLayout ad_layout = (FrameLayout) workSpaceMainLayout.findViewById(R.id.ad_layout);
        RelativeLayout ad_main_title_bar = (RelativeLayout) workSpaceMainLayout.findViewById(R.id.ad_main_title_bar);
        LinearLayout ad_viewGroup = (LinearLayout) workSpaceMainLayout.findViewById(R.id.ad_viewGroup);
        MyViewPager ad_viewPager = (MyViewPager) workSpaceMainLayout.findViewById(R.id.ad_viewPager);
        // Kept as fields because setADTitle and the REFRESH_CONTACTOR_ICON message update them
        // after this method returns.
        ad_kk_state = (TextView) workSpaceMainLayout.findViewById(R.id.ad_kk_state);
        ImageView ad_plus_icon = (ImageView) workSpaceMainLayout.findViewById(R.id.ad_plus_icon);
        ImageView ad_setting_icon = (ImageView) workSpaceMainLayout.findViewById(R.id.ad_setting);
        ad_persion_icon = (ImageView) workSpaceMainLayout.findViewById(R.id.ad_person_icon);
        TextView ad_displayName = (TextView) workSpaceMainLayout.findViewById(R.id.ad_displayName);
        TextView ad_title = (TextView) workSpaceMainLayout.findViewById(R.id.ad_title);

        setADTitle();

        //显示广告时
        ArrayList adinfos = AdModule.getInstance().getAdinfoFromDao();
        Log.error(TAG_LOG,"从数据库获取图片的数据的长度 : = " + adinfos.size());
        int screenWidth = AndroidUtil.getScreenWidth(context);
        ViewGroup.LayoutParams layoutParams = ad_layout.getLayoutParams();
        // The ad area takes the same size as the wallpaper; example: a screen 1080 px wide gives
        // 1080 by 1080*368/720 = 552 px.
        layoutParams.width=screenWidth;
        layoutParams.height=getWallPaperHight();
        ad_layout.setLayoutParams(layoutParams);
        // One stored ad entry is enough to switch modes: the wallpaper header is hidden and the ad
        // container is shown instead.
        if (adinfos!=null && adinfos.size()>0) {
            workspaceWallPaper.setVisibility(View.GONE);
            ad_containor.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ad_main_title_bar.getLayoutParams();
            //设置顶部区域高度
            params.topMargin = AndroidUtil.getStatusBarHeight(context);
            ad_main_title_bar.setLayoutParams(params);

            // The AdView is created on the first call only; later calls feed the fresh list to the
            // same instance through runAd.
            if(adView==null) {
                adView = new AdView(context,ad_viewGroup,ad_viewPager,false);
                adView.runAd(adinfos);
            }else {
                adView.runAd(adinfos);
            }
            int currUserID = UserManager.getInstance().getCurrUserID();
            User currUser = UserManager.getInstance().getCurrUser();
            PersonInfo personInfo = ContactModule.getInstance().getPerson(currUserID);
            // The icon is looked up by user id, with the user's real name passed along, or an
            // empty string when there is no current user.
            Bitmap icon = ContactModule.getInstance().getPersonIcon(currUserID, currUser != null ? currUser.getUserRealName() : "");
            // Clears the foreground image so only the background drawable shows the avatar.
            ad_persion_icon.setImageBitmap(null);
            ad_persion_icon.setBackgroundDrawable(new BitmapDrawable(getResources(), icon));
            ad_persion_icon.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, MySettingActivity.class);
                            startActivity(intent);
                        }
                    }
            );
            ad_displayName.setText(currUser != null ? currUser.getUserRealName() : "");
            // Position comes from the contact record and is left empty when there is none.
            ad_title.setText(personInfo != null ? personInfo.getPositionN18i() : "");

        }else {
            //do not display ad
            workspaceWallPaper.setVisibility(View.VISIBLE);
            ad_containor.setVisibility(View.GONE);
            // With no ads, the wallpaper view is shown and reloaded from the per-user files.
            initWallPaper();
        }

        //判断更新小红点
        if(ClientUpdateModule.getInstance().checkNeedUpdateClient()) {
            // The selector with an unread marker is shown when a client update is needed;
            // otherwise the layout's default stays.
            ad_setting_icon.setBackgroundResource(R.drawable.more_unread_selector);
        }

        //判断加号 和 设置 图标显示
        if(FunctionPluginModule.getInstance().getFunctionPluginById("tab_mobile_my")!=null) {

            //起到了按钮居中显示效果
            ad_setting_icon.setVisibility(View.GONE);
            //设置+的位置 居于右边
            RelativeLayout.LayoutParams plusParams1 = (RelativeLayout.LayoutParams)ad_plus_icon.getLayoutParams();
            plusParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ad_plus_icon.setLayoutParams(plusParams1);
        }else {
            ad_setting_icon.setVisibility(View.VISIBLE);
        }
        ad_setting_icon.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context,MySettingActivity.class);
                        startActivity(intent);
                    }
                }
        );

        // 主页+
        if(FunctionPluginModule.getInstance().getFunctionPluginById("tab_mobile_message")==null) {
            ad_plus_icon.setVisibility(View.GONE);
        }
        else {
            ad_plus_icon.setVisibility(View.VISIBLE);

        }
        //目前加号去掉
        ad_plus_icon.setVisibility(View.GONE);
        ad_plus_icon.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new popup is built on every click, bound to the controller.
                        TopFullMenuPopwindow topFullMenuPopwindow = new TopFullMenuPopwindow(context, controller);
                        topFullMenuPopwindow.showPopupWindow(ad_plus_icon);
                    }
                }
        );
    }

    private void initUI() {
        // Sets up the settings icon with its update marker and the hidden plus icon, loads the
        // wallpaper, and installs the wallpaper tap handler. It then fills the person info, adds
        // the touch listeners and builds the app grid last, since that step needs the views found
        // above.
        this.settingIcon= (ImageView) workSpaceMainLayout.findViewById(R.id.setting);
        if(ClientUpdateModule.getInstance().checkNeedUpdateClient()) {
            this.settingIcon.setBackgroundResource(R.drawable.more_unread_selector);
        }
        this.settingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(WorkspaceFragment.this.context,MySettingActivity.class);
                WorkspaceFragment.this.startActivity(intent);
            }
        });


        //plugin tab_mobile_message
        final ImageView pulsImg = (ImageView) workSpaceMainLayout.findViewById(R.id.tab_plus_icon);
        if(FunctionPluginModule.getInstance().getFunctionPluginById("tab_mobile_message")==null) {
            pulsImg.setVisibility(View.GONE);
        }
        else {
            pulsImg.setVisibility(View.VISIBLE);

        }
        pulsImg.setVisibility(View.GONE);
        pulsImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                TopFullMenuPopwindow topFullMenuPopwindow = new TopFullMenuPopwindow(context, controller);
                topFullMenuPopwindow.showPopupWindow(pulsImg);
            }
        });

        initWallPaper();

        //通过点击设置壁纸
        //初始化壁纸点击，如果使用皮肤，则点击没有反应
        this.wallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When the skin supplies a workspace wallpaper, taps are ignored so the user
                // cannot replace it.
                if (SkinResManager.getInstance().getSkinResByType("skin_workspace_wall_pic") != null)
                {
                    return;
                }
                // 修改app的状态回到正常
                isEidtMode = false;
                refreshDeskEditMode();
                // Edit mode is cleared before the menu opens, so no icon stays in edit state while
                // the picture flow runs.
                WorkspaceFragment.this.actionSheet.show();
            }
        });
        initPersonInfo();
        // 通过监听ScrollView的触摸事件，取消appvew的编辑模式
        initListener();
        initAppView();
    }

    private void initWallPaper() {
        // Both paths depend on the current user id; example: for user id 42 the camera file is
        // wallpaper/42/tempUserWallPic.jpg and the crop output is wallpaper/output42.jpg under
        // external storage. checkAndCreateDirs prepares their parent folders.
        this.wallPaperFile= Environment.getExternalStorageDirectory().getAbsolutePath()+"/wallpaper/"+ UserManager.getInstance().getCurrUserID()+"/tempUserWallPic.jpg";
        FileUtil.checkAndCreateDirs(wallPaperFile);

        tempFile_output=Environment.getExternalStorageDirectory().getAbsolutePath()+"/wallpaper/output"+ UserManager.getInstance().getCurrUserID()+".jpg";
        FileUtil.checkAndCreateDirs(tempFile_output);

        Bitmap bitmap =null;
        // decodeFile returns null for an unreadable file, which falls through to the default
        // background.
        if (new File(tempFile_output).exists()) {
            bitmap=BitmapFactory.decodeFile(tempFile_output);
        }

        // Both branches size the view to screen width by getWallPaperHight; only the background
        // source differs.
        if(bitmap!=null){
            int wallpaperHight = getWallPaperHight();
            ViewGroup.LayoutParams lparams = workspaceWallPaper.getLayoutParams();
            lparams.width= AndroidUtil.getScreenWidth(context);
            lparams.height=wallpaperHight;
            workspaceWallPaper.setLayoutParams(lparams);
            workspaceWallPaper.setBackgroundDrawable(new BitmapDrawable(bitmap));
        }else{
            int wallpaperHight = getWallPaperHight();
            ViewGroup.LayoutParams lparams = workspaceWallPaper.getLayoutParams();
            lparams.width= AndroidUtil.getScreenWidth(context);
            lparams.height=wallpaperHight;
            workspaceWallPaper.setLayoutParams(lparams);
            workspaceWallPaper.setBackgroundResource(R.drawable.workspace_wallpaper_bg);
        }
    }

    private void initAppView() {
        // Refreshes the red dot, loads the favourites, marks the first app and builds one view per
        // app plus the add tile. It then computes the column count and lays the views out in rows.
        // Callers rebuild by calling clearCache first, because views are only ever appended to
        // appViewList and appViewCacheMap.
        checkWorkSpaceNewsCount();
        this.appList=AppModule.getInstance().getUserFavoriteAppsByPlace(App.APP_PLACE.WORKSPACE);

        //只有列表中的第一个应用可能被标记为首个应用
        boolean isNotFirstApp=false;
        for(int index=0;index<appList.size();index++) {
            App aapp = appList.get(index);
            // Only index 0 can become the first app, and only when it is installed and up to date;
            // every later app is cleared. Example: [A not installed, B normal] marks neither.
            if(!isNotFirstApp) {
                if(aapp.getAppStatus()!=App.AppStatus.NOT_INSTALL && aapp.getAppStatus()!=App.AppStatus.NEW_VERSION) {
                    aapp.setFirstApp(true);
                }
                isNotFirstApp=true;
            }
            else {
                aapp.setFirstApp(false);
            }
        }

        for(int index=0;index<appList.size();index++) {
            App aapp = appList.get(index);
            // Each view is registered in both the id map and the ordered list, and shares
            // uiHandler for progress and status messages.
            AppIconAndTitle appview = new AppIconAndTitle(context, null, aapp);
            appview.setIconSize(APP_ICON_VIEW_SIZE);
            appview.setTitleSize(appTitleSize);
            appview.setTitleTopPadding(titleTopPadding);
            appview.buildAPP(aapp);
            appview.setHandler(uiHandler);
            appViewCacheMap.put(aapp.getAppId(), appview);
            appViewList.add(appview);

            // For apps not installed or outdated, other than type 2, the Engine setting
            // appForceUpdate is read. When it is on and the device is on Wi-Fi, the icon is
            // disabled until FINISH_DOWNLOAD re-enables it; reCoverTransferCallBack is then called
            // with WIFI. The string round trip yields the same boolean.
            if(aapp.getAppStatus()==App.AppStatus.NOT_INSTALL || aapp.getAppStatus()==App.AppStatus.NEW_VERSION ) {
            	if(aapp.getType()!=2) {
	            	String strForceUpdate = Config.getInstance().getMoudle("Engine").getBooleanItem("appForceUpdate", false)?"true":"false";
	            	boolean isForceUpdate = Boolean.parseBoolean(strForceUpdate);
	            	if(isForceUpdate && NetworkUtil.getCurrentNetType(context)==TransferManagerInterface.NetType.WIFI) {
	            		appview.setEnabled(false);
	            	}
	
					TransferManagerInterface.NetType netType=TransferManagerInterface.NetType.WIFI;
					appViewCacheMap.get(aapp.getAppId()).reCoverTransferCallBack(netType);
            	}
            }
        }
        //末尾的添加按钮
        App addApp = new App();
        addApp.setAppId("special");
        String_i18n addTitle = new String_i18n();
        addTitle.setValue(LanguageManager.getInstance().getCurrLanguage(),this.context.getResources().getString(R.string.m04_btn_add_fav_app));
        addApp.setAppName(addTitle);
        addApp.setAppStatus(App.AppStatus.NORMAL);
        addApp.setType(1);
        AppIconAndTitle appview = new AppIconAndTitle(context, null, addApp);
        appview.setIconSize(APP_ICON_VIEW_SIZE);
        appview.setTitleSize(appTitleSize);
        appview.setTitleTopPadding(titleTopPadding);
        appview.buildAPP(addApp);
        appview.setHandler(uiHandler);
        appViewCacheMap.put(addApp.getAppId(), appview);
        appViewList.add(appview);

        // The count includes the add tile, so it is at least 1, and the first view's size is
        // always available below.
        int appViewCount=appList.size()+1; //+1是加号

        //去掉之前的组件
        containor.removeAllViews();

        int appWidth=0,appHeight=0;

        if(appViewCount>0){
            appWidth=appViewList.get(0).getViewWidth();
            appHeight=appViewList.get(0).getViewHeight();
        }
        Log.debug(TAG, "appWidth >> "+appWidth);

        int containerWidth = AndroidUtil.getScreenWidth(context);
        int containerHeight = AndroidUtil.getScreenHeight(context);

        containerHeight = getActivity().getWindow().findViewById(android.R.id.content).getHeight()-AndroidUtil.dip2px(context, TAB_HIGHT);
        containerHeight=(int) (containerHeight*3/5);
        containerHeight =(containerHeight-2*appHeight)/3;
        //计算可以容纳多少列
        COL_COUNT=(containerWidth-minHorizontalSpace)/(minHorizontalSpace+appWidth);
        //计算列间v需要的边距
        int separator= (containerWidth-COL_COUNT*appWidth)/(COL_COUNT+1);
        int margin= separator/2;

        LinearLayout.LayoutParams anotherLayoutparam=new LinearLayout.LayoutParams(appWidth, appHeight);
        anotherLayoutparam.leftMargin=margin;
        anotherLayoutparam.rightMargin=margin;
        anotherLayoutparam.topMargin= AndroidUtil.dip2px(this.context, appVerticalSpace);

        // Same as anotherLayoutparam plus a bottom margin; it is applied to the icons of the final
        // row.
        LinearLayout.LayoutParams oneLayoutparam=new LinearLayout.LayoutParams(appWidth, appHeight);
        oneLayoutparam.leftMargin=margin;
        oneLayoutparam.rightMargin=margin;
        oneLayoutparam.topMargin= AndroidUtil.dip2px(this.context, appVerticalSpace);
        oneLayoutparam.bottomMargin=AndroidUtil.dip2px(this.context, appVerticalSpace);

        LinearLayout.LayoutParams layoutparam=new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutparam.leftMargin=margin;
        layoutparam.rightMargin=margin;
        // The row being filled; once it holds COL_COUNT views it is added to containor and
        // replaced by a fresh row.
        this.childLinearLayout = new LinearLayout(this.context);
        this.childLinearLayout.setLayoutParams(layoutparam);
        boolean isFullPage = false;
        // rows is the ceiling of appViewCount / COL_COUNT. isFullPage marks an exact fit, where
        // the last row was already added inside the loop and the empty trailing row is dropped.
        // Example: 5 tiles in 4 columns give 2 rows, the second holding one tile added after the
        // loop; 8 tiles give 2 full rows.
        int rows = appViewCount/COL_COUNT;
        if(appViewCount%COL_COUNT!=0) {
            rows+=1;
        }
        else {
            isFullPage=true;
        }
        for(AppIconAndTitle v:appViewList) {
            // rows drops by one as each row fills, so it reaches 1 on the final row, and only that
            // row's icons get oneLayoutparam with its bottom margin.
            if(rows==1) {
                v.setLayoutParams(oneLayoutparam);
            }else {
                v.setLayoutParams(anotherLayoutparam);
            }
            this.childLinearLayout.addView(v);
            //if 模块够一行了， 则装载布局
            if(this.childLinearLayout.getChildCount()==COL_COUNT) {
                rows--;
                //把存放当前行的LinearLayout放到容器中。
                containor.addView(childLinearLayout);
                this.childLinearLayout=null;
                this.childLinearLayout = new LinearLayout(this.context);
                this.childLinearLayout.setLayoutParams(layoutparam);
            }
        }
        if(isFullPage) {
        	this.childLinearLayout=null;
        }
        else {
            containor.addView(this.childLinearLayout);
        }
        // New views start in the current edit state.
        refreshDeskEditMode();
    }

    @Override
    public Handler.Callback getUIHandlerCallBack() {
        return new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (!isAdded()) {
                    return true;
                }
                // Progress arrives in a Bundle under "appId" and "progress"; the other download
                // codes carry the app id in obj and pass -1 as progress once a download ends.
                if(msg.what==UPDATE_PROGRESS) {
                    Bundle bundle=msg.getData();
                    String appId =bundle.getString("appId");
                    int progress = bundle.getInt("progress");
                    AppIconAndTitle appview=WorkspaceFragment.this.appViewCacheMap.get(appId);
                    if(appview!=null) {
                        appview.reFreshProgressBar(progress);
                    }
                }else if(msg.what==FINISH_DOWNLOAD) {
                    String appId = (String) msg.obj;
                    AppIconAndTitle appview=WorkspaceFragment.this.appViewCacheMap.get(appId);
                    if(appview!=null) {
                        App app=AppModule.getInstance().getApp(appId);
                        appview.reFreshStatusIcon(app.getAppStatus());
                        appview.reFreshProgressBar(-1);
                        // Only a finished download re-enables the icon, reversing the
                        // setEnabled(false) from initAppView.
                        appview.setEnabled(true);
                    }
                }
                else if(msg.what==ERROR_WHEN_DOWNLOAD) {
                    String appId = (String) msg.obj;
                    AppIconAndTitle appview=WorkspaceFragment.this.appViewCacheMap.get(appId);
                    if(appview!=null) {
                        App app=AppModule.getInstance().getApp(appId);
                        appview.reFreshStatusIcon(app.getAppStatus());
                        appview.reFreshProgressBar(-1);
                    }
                }
                else if(msg.what==STOP_DOWNLOAD) {
                    String appId = (String) msg.obj;
                    AppIconAndTitle appview=WorkspaceFragment.this.appViewCacheMap.get(appId);
                    if(appview!=null) {
                        App app=AppModule.getInstance().getApp(appId);
                        appview.reFreshStatusIcon(app.getAppStatus());
                        appview.reFreshProgressBar(-1);
                    }
                }
                else if(msg.what==REFRESH_DESK) {
                    // Full rebuild with the page index reset.
                    lastPageIndex=0;
                    clearCache();
                    initAppView();
                }
                else if(msg.what==REFRESH_APP) {
                    String appId = (String) msg.obj;
                    AppIconAndTitle appview=WorkspaceFragment.this.appViewCacheMap.get(appId);
                    Log.error("WorkspaceFragment","appView = " + appview);
                    if(appview!=null) {
                        appview.reFresh(AppModule.getInstance().getApp(appId));
                    }
                    // After one icon refreshes, the red dot and launcher badge are recomputed,
                    // since news counts may have changed.
                    checkWorkSpaceNewsCount();
                }
                else if(msg.what == REFRESH_CONTACTOR_ICON) {
                    // The user id travels in arg1; both the wallpaper-mode and ad-mode avatars are
                    // updated, since either header may be visible.
                    int userId = msg.arg1;
                    //从新获取自己的头像
                    PersonInfo person = ContactModule.getInstance().getPerson(userId);
                    if (person!=null) {
                        Bitmap icon = ContactModule.getInstance().getPersonIcon(userId, person.userName);
                        personIconView.setImageBitmap(null);
                        personIconView.setBackgroundDrawable(new BitmapDrawable(context.getResources(), icon));

                        ad_persion_icon.setImageBitmap(null);
                        ad_persion_icon.setBackgroundDrawable(new BitmapDrawable(context.getResources(), icon));
                    }
                }
                return true;
            }
        };
    }

    @Override
    public void addNesseryEventListener() {
        // Registers this fragment as an app observer and registers a local receiver for in-app
        // broadcasts. It also registers a global receiver that only gets broadcasts from senders
        // holding kk.permission.bc_secure, delivered on the main thread since no Handler is given.
        // removeNesseryEventListener undoes all three.
        AppModule.getInstance().addAppObserver(this);
        //通知应用状态
        this.localReceiver=new InnerLocalReceiver();
        IntentFilter filter_loca = new IntentFilter();
        filter_loca.addAction("com.se.kkplus.desk_edit_mode_change");
        filter_loca.addAction("com.se.kkplus.delete_user_fequent_app");
        filter_loca.addAction("kk.favapp.change");
        filter_loca.addAction("kk.send_multi_pics");
        filter_loca.addAction("kk.send_market_download_over"); // 下载皮肤结束
        filter_loca.addAction("kk.send_workspace_ad_download_over");
        this.localBroadcastManager.registerReceiver(localReceiver,filter_loca);

        innerRecevier=new InnerRecevier();

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.se.kkplus.contactorSyncFinish");
        filter.addAction("com.se.kkplus.eweixin.contactorIconChange");
        filter.addAction("com.se.kkplus.easymi.clientNewVersion");
        context.registerReceiver(innerRecevier, filter, "kk.permission.bc_secure", null);
    }

    @Override
    public void removeNesseryEventListener() {
        // Also removes xObserver, which onInstanceCreate registered; the null checks skip
        // receivers that were never created.
        AppModule.getInstance().removeAppObserver(this);
        AppModule.getInstance().removeAppObserver(xObserver);
        if(this.localReceiver!=null)
            this.localBroadcastManager.unregisterReceiver(localReceiver);
        if(this.innerRecevier!=null){
            context.unregisterReceiver(innerRecevier);
        }
    }

    @Override
    protected void addRefreshStrategy() {
        // Registers per-view callbacks, keyed by view id, that viewRefresher runs when the font
        // style changes. Styles 0/1/2 give a square avatar of 46/56/66 dp, a name size of 17/19/23
        // dip and a title size of 14/16/19 dip. Any other style value leaves the size unchanged.
        this.viewRefresher.addStrategy(R.id.person_icon, new RefreshStrategy() {
            @Override
            public void onRefresh(View rview) {
                LinearLayout.LayoutParams params=(LinearLayout.LayoutParams) rview.getLayoutParams();
                switch(SettingModule.getInstance().getFontStyle()) {
                    case 0:
                        params.height=AndroidUtil.dip2px(WorkspaceFragment.this.context, 46);
                        params.width=params.height;
                        break;
                    case 1:
                        params.height=AndroidUtil.dip2px(WorkspaceFragment.this.context, 56);
                        params.width=params.height;
                        break;
                    case 2:
                        params.height=AndroidUtil.dip2px(WorkspaceFragment.this.context, 66);
                        params.width=params.height;
                        break;
                }
                ((ImageView)rview).setLayoutParams(params);
            }
        });

        this.viewRefresher.addStrategy(R.id.displayName, new RefreshStrategy() {
            @Override
            public void onRefresh(View rview) {
                switch(SettingModule.getInstance().getFontStyle()) {
                    case 0:
                        ((TextView)rview).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                        break;
                    case 1:
                        ((TextView)rview).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
                        break;
                    case 2:
                        ((TextView)rview).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
                        break;
                }
            }
        });

        this.viewRefresher.addStrategy(R.id.title, new RefreshStrategy() {
            @Override
            public void onRefresh(View rview) {
                switch(SettingModule.getInstance().getFontStyle()) {
                    case 0:
                        ((TextView)rview).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                        break;
                    case 1:
                        ((TextView)rview).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                        break;
                    case 2:
                        ((TextView)rview).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
                        break;
                }
            }
        });

        // A new font style changes icon and title sizes, so the sizes are recomputed, the cache is
        // cleared and the grid is rebuilt from scratch.
        this.viewRefresher.addStrategy(R.id.containor, new RefreshStrategy() {
            @Override
            public void onRefresh(View rview) {
                initAppSize();
                //清空缓存的应用视图
                clearCache();
                //重新初始化本页
                initAppView();
            }
        });
    }

    class InnerRecevier extends BroadcastReceiver {
        /**
         * Handles global broadcasts. A finished contact sync reloads the header, and an avatar
         * change for the current user goes through uiHandler as REFRESH_CONTACTOR_ICON. A new
         * client version puts the update marker on the settings icon. A missing user id extra
         * reads as 0.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if(!isAdded()) {
                return;
            }
            if("com.se.kkplus.contactorSyncFinish".equals(intent.getAction()))  {
                initPersonInfo();
            }
            //头像变化
            else if("com.se.kkplus.eweixin.contactorIconChange".equals(intent.getAction())) {
                int userID = intent.getIntExtra("eweixin.contactorIconChange.contactorID",0);  //userId
                if(userID == UserManager.getInstance().getCurrUserID()) {
                    Message m = uiHandler.obtainMessage();
                    m.what=REFRESH_CONTACTOR_ICON;
                    m.arg1 = userID;
                    uiHandler.sendMessage(m);
                }
            }else if(intent.getAction().equals("com.se.kkplus.easymi.clientNewVersion") && ClientUpdateModule.getInstance().checkNeedUpdateClient()) {
                settingIcon.setBackgroundResource(R.drawable.more_unread_selector);
            }
        }
    }

    class InnerLocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(!isAdded()) {
                return;
            }
            if("com.se.kkplus.desk_edit_mode_change".equals(intent.getAction())) {
                //全部是强制应用
                boolean isAllForce=true;
                // An empty app list leaves isAllForce true as well, so edit mode is never entered
                // with no removable app, and a toast explains why.
                for(App aaapp : WorkspaceFragment.this.appList) {
                    if(!aaapp.isForceFavorite()) {
                        isAllForce=false;
                        break;
                    }
                }
                if(isAllForce) {
                    //提示全是常用应用
                    CustemToast.showToast(context,context.getResources().getString(R.string.m04_hint_all_fix_app));
                    return;
                }
                WorkspaceFragment.this.isEidtMode = true;
                WorkspaceFragment.this.refreshDeskEditMode();
            }
            else if("com.se.kkplus.delete_user_fequent_app".equals(intent.getAction())) {
                //删除应用
                String appId =intent.getStringExtra("com.se.kkplus.delete_user_fequent_app_appid");
                // The app id comes from the broadcast extra; after removal the grid is rebuilt so
                // the icon disappears.
                AppModule.getInstance().removeFavoriteAppInPlace(appId,App.APP_PLACE.WORKSPACE);
                clearCache();
                initAppView();
            }
            else if("kk.favapp.change".equals(intent.getAction())) {
                Log.error(TAG, "发生了常用应用变化,重新加载界面 !~");
                //直接刷新
                lastPageIndex=0;
                clearCache();
                initAppView();
            }
            else if("kk.send_market_download_over".equals(intent.getAction())) {
                Log.error(TAG, "营销主题下载成功，更新页面");
                //直接刷新
                clearCache();
                // A finished theme download can change both the wallpaper and the icons, so both
                // are reloaded between clearing and rebuilding.
                initWallPaper();
                initAppView();
            }else if("kk.send_workspace_ad_download_over".equals(intent.getAction())) {
                Log.error(TAG, "工作台背景下载成功，更新页面");
                // A finished ad download re-runs the header choice, which switches to ad mode once
                // entries exist.
                checkisShowAd();
            }else if(intent.getAction().equals("kk.send_multi_pics")) {
                String requestCode = intent.getStringExtra("kk.send_multi_pics_requestcode");
                if(requestCode==null) {
                    return;
                }
                // Only album picks tagged with the same request code set when the album was opened
                // are handled. The first path is copied over wallPaperFile, keeping the file date,
                // then rotated and sent to the crop activity. The crop result arrives in
                // onActivityResult as REQUEST_CROP_PHOTO, and any exception ends the attempt
                // without a message.
                if(requestCode.equals("WorkspaceFragment")) {
                    ArrayList<String> imgPathList = intent.getStringArrayListExtra("kk.send_multi_pics_list");
                    if(imgPathList.size()==0){
                        return;
                    }
                    String copyFile =imgPathList.get(0);

                    try {
                        FileUtils.copyFile(new File(copyFile),new File(wallPaperFile),true);
                        rotateBitmap(wallPaperFile);
                        Uri imageUri = Uri.fromFile(new File(wallPaperFile));
                        Uri outputUri = Uri.fromFile(new File(tempFile_output));
                        Intent intent2 = new Intent("com.android.camera.action.CROP");
                        // The crop input is a media content URI for the rotated file, and its
                        // output goes to tempFile_output.
                        intent2.setDataAndType(FileUtil.getImageContentUri(context,new File(wallPaperFile)),"image/*");
                        intent2.putExtra("crop", "true");
                        intent2.putExtra("aspectX", aspectX);
                        intent2.putExtra("aspectY", aspectY);
                        intent2.putExtra("scale", true);
                        intent2.putExtra("return-data", false);
                        intent2.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
                        intent2.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                        startActivityForResult(intent2, REQUEST_CROP_PHOTO);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * 释放资源
     */
    private void clearCache() {
        // Only empties the collections; the old views stay in containor until initAppView calls
        // removeAllViews.
        this.appViewCacheMap.clear();
        this.appViewList.clear();
    }

    @Override
    public boolean handleKeyBackEvent() {
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    void refreshDeskEditMode() {
        // Applies the flag to every view in the list, the add tile included.
        for(AppIconAndTitle aIcon : appViewList) {
            aIcon.setEditMode(isEidtMode);
        }
    }

    void initListener() {
        // The avatar opens the settings screen. The scroll touch listener tells taps from drags.
        // Example: down at (100,200) and up at (130,240) is a tap and leaves edit mode, while up
        // at (100,400) is a drag and changes nothing.
        this.personIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(WorkspaceFragment.this.context,MySettingActivity.class);
                WorkspaceFragment.this.startActivity(intent);
            }
        });

        //监听workpage的触摸事件
        this.scrol.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX=(int) event.getX();
                        downY=(int) event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        int upX=(int) event.getX();
                        int upY=(int) event.getY();
                        if(Math.abs(upX-downX)<=MAX_DISTANCE_FOR_CLICK && Math.abs(upY-downY)<=MAX_DISTANCE_FOR_CLICK) {
                            if(isEidtMode) {
                                isEidtMode=false;
                                refreshDeskEditMode();
                            }
                            // downX is reset after every release; downY is overwritten on the next
                            // press.
                            downX=0;
                        } else {
                            downX=0;
                        }
                        break;
                    default:
                        break;
                }

                // Returning false leaves the event to the ScrollView, so scrolling keeps working.
                return false;
            }
        });
    }

    //init the size of font and icon on desktop
    void initAppSize() {
        // The icon size is given in dp and converted to pixels, while the title size and spacing
        // are stored as plain numbers. A style outside 0 to 2 keeps the previous values.
        switch (SettingModule.getInstance().getFontStyle()) {
            // 小字体
            case 0:
                APP_ICON_VIEW_SIZE=AndroidUtil.dip2px(this.context, 55);
                appTitleSize=15;
                minHorizontalSpace=40;
                appVerticalSpace=15;
                break;
            // 标准字体
            case 1:
                APP_ICON_VIEW_SIZE=AndroidUtil.dip2px(this.context, 60);
                appTitleSize=17;
                minHorizontalSpace=32;
                appVerticalSpace=15;
                break;
            // 大字体
            case 2:
                APP_ICON_VIEW_SIZE=AndroidUtil.dip2px(this.context, 65);
                appTitleSize=19;
                minHorizontalSpace=24;
                appVerticalSpace=20;
                break;
        }
    }

    @Override
    public void notifyAppsChange() {
        //直接刷新
        Log.info(TAG, "notifyAppsChange");
        sendUIEvent(REFRESH_DESK);
    }

    @Override
    public void notifyAppChange(String appId) {
        Log.info(TAG, "notifyAppChange appId : "+appId);
        sendUIEvent(REFRESH_APP, appId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.error(TAG,"requestCode : "+requestCode +" resultCode : "+resultCode);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SELECT_PICTURE) {
            boolean suc = rotateBitmap(wallPaperFile);
            // 如果处理失败
            if (!suc) {

                CustemToast.showToast(context,getResources().getString(R.string.m04_hint_deal_img_fail));
                return;
            }
            Bitmap bitmapd=BitmapFactory.decodeFile(wallPaperFile);
            this.workspaceWallPaper.setBackgroundDrawable(new BitmapDrawable(bitmapd));
        } else if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_TAKE_PHOTO) {
            Log.error(TAG, "requestCode:"+requestCode+","+wallPaperFile);
            rotateBitmap(wallPaperFile);
            Uri imageUri = Uri.fromFile(new File(wallPaperFile));
            Uri outputUri = Uri.fromFile(new File(tempFile_output));
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(FileUtil.getImageContentUri(context,new File(wallPaperFile)),"image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", aspectX);
            intent.putExtra("aspectY", aspectY);
            intent.putExtra("scale", true);
            intent.putExtra("return-data", false);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            startActivityForResult(intent, REQUEST_CROP_PHOTO);
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CROP_PHOTO) {

            UserSettingModule.getInstance().cancelAppAlive();

            Bitmap photo = BitmapFactory.decodeFile(tempFile_output);

            workspaceWallPaper.setBackgroundDrawable(new BitmapDrawable(photo));

            try {
                // Re-saved as PNG at quality 100 under the same path; BitmapFactory detects the
                // format from the content, so initWallPaper can still decode it despite the .jpg
                // name.
                BitmapUtil.saveBitmap2File(photo,tempFile_output,Bitmap.CompressFormat.PNG,100);
            } catch (Exception e) {
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the red dot and badge each time the fragment resumes.
        checkWorkSpaceNewsCount();
    }

    @Override
    public void onInteractActive(boolean active) {
        // When the tab becomes active, all app badges are refreshed on a new background thread to
        // keep that work off the main thread.
        super.onInteractActive(active);
        if(active) {
            new Thread() {
                @Override
                public void run() {
                    AppModule.getInstance().refreshAllAppBadge();
                }
            }.start();
        }
    }

    private void checkWorkSpaceNewsCount() {
        // The dot is shown for a new workspace app or a nonzero news count. The launcher icon
        // badge is set to the count only when the tab_mobile_message plugin is absent.
        int appCount = AppModule.getInstance().getAppNewsCountByPlace(App.APP_PLACE.WORKSPACE);
        boolean aa =AppModule.getInstance().hasNewApp(App.APP_PLACE.WORKSPACE) || appCount!=0;
        controller.showRedIcon(this.id,aa);

        // 没有消息插件时，设置桌面图标角标数
        if(FunctionPluginModule.getInstance().getFunctionPluginById("tab_mobile_message")==null){
            DeskIconNumModule.setDeskIconNum(context, appCount);
        }
    }

    private boolean rotateBitmap(String picFile) {
        // Reads the EXIF orientation, where a missing tag defaults to 1, meaning no rotation. It
        // gets a scaled copy of the image as bytes, rotates it, compresses it to PNG in memory and
        // writes it to a timestamped file under DCIM/temp, then copies that file over picFile. It
        // returns false when scaling returns null, on an IOException or on any other exception.
        try{
            ExifInterface exif = new ExifInterface(picFile);
            int result = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);

            int rotate = 0;
            // Only the three pure rotations are handled; example: ORIENTATION_ROTATE_90 gives a 90
            // degree turn, and any other value, flips included, leaves rotate at 0.
            switch (result) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
            }
            byte[] bitmapData = ChatModule.getInstance().getScaledBitmap(picFile,2000,0);

            if (bitmapData == null)
                return false;
            Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapData,0,bitmapData.length);

            Matrix matrix = new Matrix();
            matrix.postRotate(rotate);
            // createBitmap can return the source bitmap itself when nothing changes, which is why
            // the source is recycled only when it differs from the result.
            Bitmap rotateBitmap = Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);
            //bitmap recycle
            if(bitmap!=null && bitmap!=rotateBitmap && !bitmap.isRecycled())
                bitmap.recycle();

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            rotateBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            ByteArrayInputStream isBm = new ByteArrayInputStream(bos.toByteArray());

            String timeStampDir = Environment.getExternalStorageDirectory()+ "/" + "DCIM/temp/";

            File tempFile = new File(timeStampDir);
            if (!tempFile.exists()) {
                tempFile.mkdirs();
            }

            // The name uses the hh pattern, a 12-hour clock, taken from a calendar in the Chinese
            // locale.
            String fileName = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
            String pathName = Environment.getExternalStorageDirectory()+ "/DCIM/temp/" + fileName;
            try {
                FileUtil.saveStream2File(isBm, pathName);
                File file = new File(picFile);
                if (!file.exists()) {
                    file.delete();
                }
                FileUtil.copyFile(pathName,picFile);
            } catch (IOException e) {
                return false;
            }finally {
                // Both in-memory streams are closed on the success path and the failure path
                // alike.
                FileUtil.closeOutputStream(bos);
                FileUtil.closeInputStream(isBm);
            }

        }catch (Exception e) {
            Log.error(TAG,"",e);
            return false;
        }
        return true;
    }

    /**
     * 使用比例来衡量初始背景
     */
    private int getWallPaperHight() {
        // The multiplication comes before the division so integer math keeps precision; example:
        // 720 px gives 368, 1080 px gives 552, 1440 px gives 736.
        int w = AndroidUtil.getScreenWidth(context);
        int h = WALLPAGER_HIGHT*w/WALLPAGER_WIGHT;
        Log.error(TAG,"screenWidth = :" + w);
        Log.error(TAG,"wallpaperHight = :" + h);
        return h;
    }

    private void initPersonInfo() {
        // Sets the avatar from the contact module. Name and position come from PersonNameManager
        // when it has an entry, or else from the user's real name and the contact position.
        // Without a current user the name and title views keep their text. Tapping the avatar
        // opens the settings screen.
        int currUserID = UserManager.getInstance().getCurrUserID();
        User currUser = UserManager.getInstance().getCurrUser();
        PersonInfo person = ContactModule.getInstance().getPerson(currUserID);
        Bitmap icon = ContactModule.getInstance().getPersonIcon(currUserID, currUser != null ? currUser.getUserRealName() : "");
        personIconView.setImageBitmap(null);
        personIconView.setBackgroundDrawable(new BitmapDrawable(getResources(), icon));

        if(currUser!=null) {

            PersonNameManager.SimplePersonInfo spInfo = PersonNameManager.getInstance().asyncPersoninfo(currUser.getUserId());
            String name = "";
            String Position = "";
            if(spInfo!=null) {
                name = spInfo.getNameN18i();
                Position = spInfo.getPositionN18i();
            }
            else {
                name = currUser != null ? currUser.getUserRealName() : "";
                Position=person!=null?person.getPositionN18i():"";
            }


            this.displayNameTextView.setText(name);
            this.titleTextView.setText(Position);

        }

        personIconView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, MySettingActivity.class);
                        startActivity(intent);
                    }
                }
        );
    }

}
