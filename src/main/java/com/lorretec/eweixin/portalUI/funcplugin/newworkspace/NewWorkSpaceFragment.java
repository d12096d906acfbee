/*
 * Builds a workspace screen with a header and an app grid: the header shows an ad carousel when
 * stored ad info exists and a wallpaper image otherwise, and the grid groups app icons under
 * category titles. initCustomView inflates the layout, prepares the wallpaper action sheet and
 * calls initUI, which runs initWallPaper and initAppView. initAppView flattens frequent apps and
 * favourite apps per category into one list of App entries (title markers, apps, empty fillers),
 * turns them into views and packs those into rows of four. App notifications reach the UI through
 * uiHandler messages, while local broadcasts call the rebuild methods directly. Picking a
 * wallpaper spans several calls: camera or album, rotateBitmap, doCrop, then onActivityResult,
 * linked by the path fields wallPaperFile_temp, wallPaperFile_output and wallPaperFilePath.
 */
package com.lorretec.eweixin.portalUI.funcplugin.newworkspace;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorretec.common.config.Config;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppCategory;
import com.lorretec.easymi.portal.app.AppDAO;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.app.AppObserver;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.RefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.adviertisement.AdModule;
import com.lorretec.eweixin.portal.chat.ChatModule;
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
import com.lorretec.eweixin.portalUI.app.ShowUserFavAppNewActivity;
import com.lorretec.eweixin.portalUI.app.frequent.AppBean;
import com.lorretec.eweixin.portalUI.app.frequent.AppBeanDAO;
import com.lorretec.eweixin.portalUI.base.BaseFragment;
import com.lorretec.eweixin.portalUI.base.MainUIController;
import com.lorretec.eweixin.portalUI.chat.ShowAlbumDetailActivity;
import com.lorretec.eweixin.portalUI.chat.util.AlbumHelper;
import com.lorretec.eweixin.portalUI.chat.util.MediaItem;
import com.lorretec.eweixin.portalUI.chat.util.SendImageCache;
import com.lorretec.eweixin.portalUI.funcplugin.newworkspace.editworkspace.EditNewWorkSpaceActivity;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
import com.lorretec.eweixin.portalUI.setting.MySettingActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.msgMenu.MsgMenuNew;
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

/**
 * 工作台
 *
 */
public class NewWorkSpaceFragment extends BaseFragment implements AppObserver{
    /**
     * Also used as the request_code extra when launching the album screen; InnerLocalReceiver
     * accepts a kk.send_multi_pics broadcast only when its request code equals this value.
     */
    public static final String TAG = "NewWorkSpaceFragment";
    /**
     * Log tag for the ad-loading messages in checkisShowAd.
     */
    public static final String TAG_LOG = "AdModule";
    /*-----------消息定义开始--------------*/

    public final static int UPDATE_PROGRESS = 10001;
    /**
     * These what codes, together with UPDATE_PROGRESS, are dispatched by the callback from
     * getUIHandlerCallBack; REFRESH_DESK and REFRESH_APP are posted by notifyAppsChange and
     * notifyAppChange.
     */
    public final static int FINISH_DOWNLOAD = 10002;// appstatus
    public final static int ERROR_WHEN_DOWNLOAD = 10003;// appstatus
    public final static int STOP_DOWNLOAD = 10004;
    public final static int REFRESH_DESK = 10005;
    public final static int REFRESH_APP = 10006;

    /**
     * Receives the category titles, icon rows and transparent spacer lines built by initAppView;
     * it is emptied at the start of every rebuild.
     */
    private LinearLayout containor;// 主容器

    /*-----------引用资源--------------*/
    int COL_COUNT = 4;//列数
    public static final int ROW_COUNT = 2; //每页显示的行数
    /**
     * Sentinel appId for synthetic App entries that stand for a category title in initAppView's
     * show list.
     */
    public final static String TYPE_CATEGORY = "@category";
    /**
     * Sentinel appId for filler entries that pad a category's last row so the next category starts
     * on a fresh row.
     */
    public final static String TYPE_EMPTY = "empty";
    /**
     * Base for the request codes below: select picture is 12346, take photo 12347, crop 12348 and
     * modify favourite app 12349.
     */
    public final static int REQUEST_MASK = 12345;
    public final static int REQUEST_SELECT_PICTURE = REQUEST_MASK + 1; // 选择图片
    public final static int REQUEST_TAKE_PHOTO = REQUEST_MASK + 2; // 拍照
    public final static int REQUEST_CROP_PHOTO = REQUEST_MASK + 3; // 裁剪
    public final static int REQUEST_MODIFY_FAVOURITE_APP =REQUEST_MASK+4;//增编常用应用


    /*-----------资源--------------*/
    private String res_str_take_camera;
    /**
     * Filled by loadResStr and read by initCustomView as the action sheet's menu texts.
     */
    private String res_str_get_pic_from_ablum;
    private String res_str_cancel;
    private String res_str_choose_pic_hint;
    //布局 容器
    LinearLayout workSpaceMainLayout;
    /**
     * Wallpaper container; it is hidden by checkisShowAd when ads are shown, and its measured
     * height sets the crop ratio.
     */
    LinearLayout workspaceWallPaper; //工作台背景
    ImageView settingIcon ;
    ScrollView scrol;

    /**
     * Set on every action sheet tap to the screen width and the wallpaper's height, then passed to
     * the crop activity in doCrop as the aspect ratio.
     */
    int aspectX;//裁剪比例X
    int aspectY;//裁剪比例Y

    RoundActionSheet actionSheet ;

    //应用管理器
    ArrayList<RoundAppIconAndTitle> appViewList; //一级应用列表
    /**
     * Order matters: initAppView reads this list in sequence, and every TextView in it marks a
     * category break where the current row is closed.
     */
    ArrayList<View> allAppViewList; //app图标列表 + Emty占位view +分类名称textview
    /**
     * Keyed by appId so handler messages can find an icon; all filler entries share the key
     * TYPE_EMPTY, so only the last filler stays in the map.
     */
    Map<String,RoundAppIconAndTitle> appViewCacheMap;
    InnerLocalReceiver localReceiver;
    InnerRecevier innerRecevier;
    /**
     * Separate observer that only recomputes the badge state; it is registered in
     * onInstanceCreate, not in addNesseryEventListener.
     */
    AppObserver xObserver;
    /**
     * Handler created in onInstanceCreate; any message it gets just triggers
     * checkWorkSpaceNewsCount.
     */
    Handler xHander;

    private float appTitleSize;
    private float appVerticalSpace;


    LinearLayout addContainerEmpty;
    /**
     * Per-user file that keeps the chosen wallpaper; initWallPaper loads it and a successful crop
     * overwrites it.
     */
    private String wallPaperFilePath;
    private int minHorizontalSpace;
    /**
     * Default icon size; initAppSize replaces it for font styles 0, 1 and 2.
     */
    int APP_ICON_VIEW_SIZE = 50;
    private int downX;
    private int downY;
    private int titleTopPadding=2;
    private final int TAB_HIGHT =50;
    private final int MAX_DISTANCE_FOR_CLICK = 50;

    /**
     * Wallpaper and ad area keep a 750:270 ratio of screen width; with a 1080 px screen
     * getWallPaperHight gives 1080*270/750 = 388 after integer division.
     */
    private final int WALLPAGER_WIDTH = 750;//工作台背景
    private final int WALLPAGER_HEIGHT = 270;//尺寸
    /**
     * Empty until initWallPaper builds the per-user path; camera capture, album copy, rotation and
     * cropping all work on this file.
     */
    private String wallPaperFile_temp = "";
    private String wallPaperFile_output;
    private AdView adView;//广告
    private ImageView new_app_flag;

    /**
     * Reset to 0 before every full grid rebuild.
     */
    int lastPageIndex = 0;
    boolean isEidtMode = false;
    private List<App> appList;
    public static List<MsgMenuNew> msgMenuNewList = new ArrayList<>();
    /**
     * Maps a category key to its apps; addCateGoryAppList fills it and clearCache leaves it
     * untouched.
     */
    private HashMap<String, ArrayList<App>> categoryAppMap;
    /**
     * Set by initAppView when at least one frequent app resolves; REFRESH_APP rebuilds the whole
     * grid only while it is true.
     */
    private boolean frequentFlag  = false;//是否有常用应用
    private HashMap<String,List<View>> categoryMap;
    private int lastPadding;
    private boolean photo_meeting_limit;

    @Override
    protected void loadResStr() {
        // initCustomView reads these four fields to build the action sheet menu.
        this.res_str_take_camera = context.getResources().getString(R.string.m04_take_camera);
        this.res_str_cancel = context.getResources().getString(R.string.m04_cancel);
        this.res_str_get_pic_from_ablum = context.getResources().getString(R.string.m04_get_pic_from_ablum);
        this.res_str_choose_pic_hint = context.getResources().getString(R.string.m04_choose_pic_hint);

    }

    @Override
    public void onInstanceCreate(MainUIController controller) {
        super.onInstanceCreate(controller);
        // Sets the tab red dot and desk icon count before any view is built; it needs controller
        // and id from the base class.
        checkWorkSpaceNewsCount();
        // Single-app and all-app notifications both post the same empty message, so this observer
        // only recounts badges; grid rebuilds come from the fragment's own AppObserver methods.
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
        // This registration is undone in removeNesseryEventListener but not redone in
        // addNesseryEventListener.
        AppModule.getInstance().addAppObserver(xObserver);

        // The message content is ignored; any message just reruns the badge count.
        xHander = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                checkWorkSpaceNewsCount();
            }
        };
    }
    public NewWorkSpaceFragment() {
        super();
    }

    @Override
    public View initCustomView() {
        photo_meeting_limit = UserSettingModule.getInstance().getPersonPhonteMeetingLimit();
        //初始化应用图标尺寸
        initAppSize();
        this.appViewCacheMap = new HashMap<>();
        this.appViewList = new ArrayList<>();
        this.allAppViewList = new ArrayList<>();
        categoryAppMap = new HashMap<>();

        // ////////////////////////////////// 背景图选择初始化 /////////////////////////////////////
        // /
        String[] itemStrings = { res_str_take_camera,
                res_str_get_pic_from_ablum, // 从相册选择
                res_str_cancel
        };
        actionSheet = new RoundActionSheet((Activity)context);
        // Menu indexes are 0 camera, 1 album and 2 cancel; the listener below handles 0 and 1, so
        // cancel matches neither branch.
        actionSheet.addMenu(itemStrings, itemStrings.length - 1);
        actionSheet .setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {

            @Override
            public void onItemClick(int index) {
                 // Taken at tap time so the height is the laid-out wallpaper height; for example
                 // 1080 by 388 on a 1080 px screen.
                 aspectX = AndroidUtil.getScreenWidth(context);
                 aspectY =workspaceWallPaper.getHeight();

                // keepAppAlive is paired with cancelAppAlive, which onActivityResult calls only
                // when a crop succeeds.
                if (index == 0) { // 拍照
                    //拍照期间保持应用存活
                    UserSettingModule.getInstance().keepAppAlive();
                    //检查权限
                    PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA, new PermissionResultCallBack() {
                        @Override
                        public void onResult(boolean hasPermission) {
                            if(hasPermission){
                                // The camera writes into wallPaperFile_temp; onActivityResult with
                                // REQUEST_TAKE_PHOTO then rotates and crops that same file.
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // 指定调用相机拍照后照片的储存路径
                                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                        FileUtil.getFileUri(context, wallPaperFile_temp));
                                startActivityForResult(intent, REQUEST_TAKE_PHOTO);
                            }
                        }
                    });

                }
                else if (index == 1) { // 从相册选择
                    // Collects the mediaPath of each item from getOneHundredPhoto and opens the
                    // album screen in single-select mode; the chosen picture returns as a
                    // kk.send_multi_pics broadcast, not as an activity result.
                    SendImageCache.getInstance().clearAllSendImageRelevantCache();
                    List<MediaItem> mediaList = AlbumHelper.getHelper()
                            .getOneHundredPhoto(context).albumList;

                    ArrayList<String> iconList = new ArrayList<String>();
                    for (MediaItem mediaItem : mediaList) {
                        iconList.add(mediaItem.mediaPath);
                    }

                    Log.error("ADC", "iconPaths:" + iconList.size());
                    Intent detailIntent = new Intent(context,
                            ShowAlbumDetailActivity.class);
                    detailIntent.putStringArrayListExtra(
                            "icon_list", iconList);
                    detailIntent.putExtra("album_name",
                            getString(R.string.m_02_str_recent_photo));
                    detailIntent.putExtra(
                            "single_select", true);
                    detailIntent.putExtra("request_code",
                            TAG);
                    startActivity(detailIntent);
                }
            }
        });

        // The inflated root is kept in workSpaceMainLayout, which later lookups in checkisShowAd
        // and initUI depend on.
        workSpaceMainLayout = (LinearLayout) View.inflate(context, R.layout.new_workspace_fragment, null);


        LinearLayout wallPager = (LinearLayout) workSpaceMainLayout.findViewById(R.id.wallpaper);

        ViewGroup.LayoutParams  params = wallPager.getLayoutParams();
        params.width = AndroidUtil.getScreenWidth(context);
        // Despite the name this is the wallpaper height in pixels from getWallPaperHight, cast
        // back to int.
        float density = getWallPaperHight();
        params.height = (int) density;
        wallPager.setLayoutParams(params);
        workspaceWallPaper = (LinearLayout) workSpaceMainLayout.findViewById(R.id.workspace_wallpaper);
        containor = (LinearLayout)  workSpaceMainLayout.findViewById(R.id.containor);

        TextView titleTv = (TextView)  workSpaceMainLayout.findViewById(R.id.kk_state);
        TextView edit_work = (TextView)  workSpaceMainLayout.findViewById(R.id.edit_work);

        // Shown only when no frequent app resolves (set in initAppView); tapping it opens the
        // workspace editor.
        addContainerEmpty  = (LinearLayout)workSpaceMainLayout.findViewById(R.id.add_container_empty);

        addContainerEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, EditNewWorkSpaceActivity.class);
                intent.putExtra("place", App.APP_PLACE.WORKSPACE.value());
                startActivity(intent);
            }
        });


        TextView add_app_tip1= (TextView) workSpaceMainLayout.findViewById(R.id.add_app_tip1);
        // The extra add-app tip is visible only when the current language is English.
        if(LanguageManager.getInstance().getCurrLanguage()== LanguageManager.Language.en){
            add_app_tip1.setVisibility(View.VISIBLE);
        }else {
            add_app_tip1.setVisibility(View.GONE);
        }

        edit_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, EditNewWorkSpaceActivity.class);
                intent.putExtra("place", App.APP_PLACE.WORKSPACE.value());
                startActivity(intent);
            }
        });

        // The view with id admin_setting opens the favourite-app screen for the workspace place.
        ImageView addApp = (ImageView) workSpaceMainLayout.findViewById(R.id.admin_setting);
        addApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 Intent intent = new Intent(context,
                            ShowUserFavAppNewActivity.class);
                    intent.putExtra("place", App.APP_PLACE.WORKSPACE.value());
                    startActivity(intent);
            }
        });
        // Must be assigned before updataNewAppFlag, which reads it without a null check; onResume
        // guards against it being null.
        new_app_flag = (ImageView) workSpaceMainLayout.findViewById(R.id.new_app_flag);
        updataNewAppFlag(); //更新按钮右侧角标加载


        // When no ads are stored this also runs initWallPaper, which initUI then runs a second
        // time.
        checkisShowAd();
        titleTv.setText(getModuleTitle());
        initUI();
        return workSpaceMainLayout;
    }


    private void checkisShowAd(){
        LinearLayout adContainer = (LinearLayout) workSpaceMainLayout.findViewById(R.id.ad_containor);
        FrameLayout adLayout = (FrameLayout) workSpaceMainLayout.findViewById(R.id.ad_layout);
        LinearLayout adViewGroup = (LinearLayout) workSpaceMainLayout.findViewById(R.id.ad_viewGroup);
        MyViewPager adViewPager = (MyViewPager) workSpaceMainLayout.findViewById(R.id.ad_viewPager);

        // Each call re-reads ad info from the store, so the ad-download broadcast can switch the
        // header from wallpaper to ads.
        ArrayList adinfoFromDao = AdModule.getInstance().getAdinfoFromDao();
        Log.error(TAG_LOG, "从数据库获取图片的数据的长度 : = " + adinfoFromDao.size());
        int screenWidth = AndroidUtil.getScreenWidth(context);
        // The ad frame gets the same width and height as the wallpaper, so switching between them
        // keeps the layout steady.
        ViewGroup.LayoutParams params = adLayout.getLayoutParams();
        params.width = screenWidth;
        float radio = getWallPaperHight();
        params.height = (int) radio;
        adLayout.setLayoutParams(params);
        if (adinfoFromDao != null && adinfoFromDao.size() > 0){
            workspaceWallPaper.setVisibility(View.GONE);

            adContainer.setVisibility(View.VISIBLE);
            // The AdView is created once and later calls only rerun it with the fresh list.
            if (adView == null){
                adView = new AdView(context,adViewGroup,adViewPager,  false);
                adView.runAd(adinfoFromDao);
            }else {
                adView.runAd(adinfoFromDao);
            }
        }else {

            workspaceWallPaper.setVisibility(View.VISIBLE);
            adContainer.setVisibility(View.GONE);
            //初始化工作台背景
            initWallPaper();
        }
    }




    /**
     * 初始化页面
     */
    private void initUI() {
        //更多
         settingIcon = (ImageView)  this.workSpaceMainLayout.findViewById(R.id.setting);
        //有新版本时显示未读标记
        if(ClientUpdateModule.getInstance().checkNeedUpdateClient()) {
            // Switches to the unread variant when an update is needed; nothing in this class
            // switches it back.
            settingIcon.setBackgroundResource(R.drawable.more_unread_selector);
        }

        settingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MySettingActivity.class);
                startActivity(intent);
            }
        });
        ImageView plusIcon = (ImageView) this.workSpaceMainLayout.findViewById(R.id.tab_plus_icon);
        plusIcon.setVisibility(View.GONE);

        //初始化工作台背景
        initWallPaper();

        // 背景添加点击事件
        workspaceWallPaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A skin-supplied wallpaper disables picking a custom one, so the tap does
                // nothing.
                if(SkinResManager.getInstance().getSkinResByType("skin_workspace_wall_pic")!=null){
                    return;
                }
                actionSheet.show();
            }
        });

        //初始化应用列表
        initAppView();
        
        // On API 23 and up the divider shows only once the view is scrolled;
        // setOnScrollChangeListener needs API 23, so older versions always show it.
        final View titleDivider = workSpaceMainLayout.findViewById(R.id.title_divider);
        ScrollView workspace_scroll_view = (ScrollView) workSpaceMainLayout.findViewById(R.id.workspace_scroll_view);
        if(Build.VERSION.SDK_INT>=23){
            workspace_scroll_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if(scrollY==0){
                        titleDivider.setVisibility(View.INVISIBLE);
                    }else{
                        titleDivider.setVisibility(View.VISIBLE);
                    }
                }
            });
        }else{
            titleDivider.setVisibility(View.VISIBLE);
        }
      
    }

    /**
     * Builds both per-user paths and shows the saved wallpaper or the default resource.
     */
    private void initWallPaper(){
        Bitmap srcBitmap = null;
        int padding = AndroidUtil.dip2px(context, 16);
        int userID = UserManager.getInstance().getCurrUserID();

        String basePath = context.getExternalCacheDir().getAbsolutePath();
        // For user 7 this is .../wallpaper/7/new_tempUserWallPic.jpg, and the kept file below is
        // .../wallpaper/7/new_output7.jpg.
        wallPaperFile_temp = basePath + "/wallpaper/" + userID + "/new_tempUserWallPic.jpg";
        FileUtil.checkAndCreateDirs(wallPaperFile_temp);

        wallPaperFilePath = basePath + "/wallpaper/" + userID + "/new_output" + userID + ".jpg";
        FileUtil.checkAndCreateDirs(wallPaperFilePath);
        File file = new File(wallPaperFilePath);
        // decodeFile returns null for an unreadable file, which leads to the default image below.
        if (file.exists())
            srcBitmap = BitmapFactory.decodeFile(wallPaperFilePath);

        if (srcBitmap == null) //没有已保存的背景时使用默认背景
            srcBitmap = BitmapFactory.decodeResource(this.getResources(),
                    R.drawable.new_workspace_wallpaper_bg);

        //屏幕宽度
        ViewGroup.LayoutParams params = workspaceWallPaper.getLayoutParams();
        // Same screen-width and 750:270 sizing as in initCustomView and checkisShowAd.
        params.width = AndroidUtil.getScreenWidth(context);
        float radio = getWallPaperHight();
        params.height = (int) radio;
        workspaceWallPaper.setLayoutParams(params);
        workspaceWallPaper.setBackground(new BitmapDrawable(getResources(), srcBitmap));
    }

    // init the parameters of application
    private void initAppView() {
        // Rebuilds badge state each time the grid is rebuilt.
        checkWorkSpaceNewsCount();

        // The favourite apps for the workspace; their order sets the order of apps inside each
        // category.
        appList = AppModule.getInstance().getUserFavoriteAppsByPlace(App.APP_PLACE.WORKSPACE);

        List<AppCategory> allCategorys = AppModule.getInstance().getAppCategorys();

        // Frequent entries whose id does not resolve through AppDAO are dropped.
        List<AppBean> frequentAppsList = AppBeanDAO.getFrequentAppsList();
        List<App> frequentAppList = new ArrayList<>();

        for(AppBean appBean:frequentAppsList){
            App app = AppDAO.getInstance().getApp(appBean.getAppId());
            if(app!=null){
                frequentAppList.add(app);
            }
        }

        if(frequentAppList.size()>0 ){
            frequentFlag=true;
            addContainerEmpty.setVisibility(View.GONE);
        }else{
            frequentFlag=false;
            addContainerEmpty.setVisibility(View.VISIBLE);
        }

        List<App> show = new ArrayList<>();

        // The frequent section gets one title entry, and each of its apps is flagged editable;
        // unlike categories it is not padded with fillers.
        if(frequentFlag){
            boolean flag=true;
            for(App app:frequentAppList){
                if(flag){
                    App newApp = new App();
                    newApp.setAppId(TYPE_CATEGORY);
                    newApp.setAppName(String_i18n.newN18("常用应用","Application","常用應用"));
                    show.add(newApp);
                    flag=false;
                }
                app.setAppEdit(true);
                show.add(app);
            }
        }

        //按分类添加应用
        for (AppCategory category : allCategorys) {
            //获取有应用的分类
            List<App> appsByCategoryInPlace = AppModule.getInstance().getAppsByCategoryInPlace(category.getId(), App.APP_PLACE.WORKSPACE);
            // Categories with no apps in the workspace place get neither a title nor fillers.
            if(appsByCategoryInPlace.size()==0){
                continue;
            }

            int categoryhasAppcount=0;
            //添加标题

            boolean categoryFlag=true;

            // A category's title is added only together with its first matching favourite app, so
            // a category with no favourites adds nothing.
            for(App app:appList){
                if(appsByCategoryInPlace.contains(app)){
                    if(categoryFlag){
                        App newApp = new App();
                        newApp.setAppId(TYPE_CATEGORY);
                        newApp.setAppName(category.getName_i18n());
                        show.add(newApp);
                        categoryFlag=false;
                    }

                    show.add(app);

                    categoryhasAppcount++;
                }
            }

            // This runs after each category, including ones that added nothing, in which case
            // categoryhasAppcount is 0 and no fillers are added.
            if(show.size()>0) {
                App appCheck = show.get(show.size() - 1);
                if(appCheck.getAppId().equals(TYPE_CATEGORY)) { //分类下未绑定APP时不再继续
                    return;
                }
                Log.error("dsw","appName "+appCheck.getAppName()+" categoryhasAppcount:"+categoryhasAppcount);
                // Pads the category to full rows: with 6 apps, 6 % 4 = 2, so 4 - 2 = 2 fillers
                // make 8 cells, two rows of four.
                if(categoryhasAppcount%COL_COUNT!=0){
                    int fillcount  = COL_COUNT-categoryhasAppcount%COL_COUNT;
                    for(int i = 0;i<fillcount;i++){
                        App emptyApp = new App();
                        emptyApp.setAppId(TYPE_EMPTY);
                        show.add(emptyApp);
                    }
                }

            }

        }

        // Only the first non-title entry can get the first-app flag, and only when it is installed
        // and current; every later entry is set false.
        boolean flagFirst = false;
        //标记第一个应用
        for(int i = 0;i<show.size();i++){
            App app = show.get(i);
            //添加分类标题
            if(app.getAppId().equals(TYPE_CATEGORY)){
                String appName = app.getAppName();
                // A title whose name equals the frequent_app resource string gets no TextView, so
                // its apps continue the row of whatever came before.
                if(!appName.equals(context.getString(R.string.frequent_app))){ //不需要 频繁使用  work_tab_app_frequent
                    TextView tv = new TextView(context);
                    tv.setText(app.getAppName());
                    tv.setTextColor(Color.parseColor("#191F25"));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                    tv.setGravity(Gravity.CENTER_VERTICAL);
                    this.allAppViewList.add(tv);
                }
            }
            else {
                if(flagFirst==false){
                    if (app.getAppStatus() != App.AppStatus.NOT_INSTALL && app.getAppStatus() != App.AppStatus.NEW_VERSION) {
                        app.setFirstApp(true);
                    }
                    flagFirst = true;
                }else{
                    app.setFirstApp(false);
                }

                // Every non-title entry, fillers included, becomes an icon view and enters the
                // cache, appViewList and allAppViewList.
                RoundAppIconAndTitle appIconAndTitle = new RoundAppIconAndTitle(this.context,null ,app);//icon &标题
                appIconAndTitle.setIconSize(APP_ICON_VIEW_SIZE);
                // set the size of app title
                appIconAndTitle.setTitleSize(appTitleSize);
                appIconAndTitle.setTitleTopPadding(titleTopPadding);
                appIconAndTitle.buildAPP(app);
                // Gives the icon the fragment's uiHandler, whose messages are handled by the
                // callback from getUIHandlerCallBack.
                appIconAndTitle.setHandler(this.uiHandler);
                appViewCacheMap.put(app.getAppId(), appIconAndTitle);
                appViewList.add(appIconAndTitle);
                allAppViewList.add(appIconAndTitle);
                //如果是未安装的
                if(app.getAppStatus() == App.AppStatus.NOT_INSTALL || app.getAppStatus() == App.AppStatus.NEW_VERSION){
                    if(app.getType()!=2){
                        // With forced update configured and Wi-Fi active, the icon is disabled
                        // until a FINISH_DOWNLOAD message re-enables it.
                        if(Config.getInstance().getMoudle("Engine").getBooleanItem("appForceUpdate", false)){
                            TransferManagerInterface.NetType netType = NetworkUtil.getCurrentNetType(context);
                            if(netType==TransferManagerInterface.NetType.WIFI){
                                appIconAndTitle.setEnabled(false);
                            }
                        }

                        // reCoverTransferCallBack always gets WIFI here, whatever the actual
                        // network type.
                        TransferManagerInterface.NetType netType = TransferManagerInterface.NetType.WIFI;
                        this.appViewCacheMap.get(app.getAppId()).reCoverTransferCallBack(netType);
                    }
                }
            }
        }

        int totalSize = show.size();

        //按行展示
        this.containor.removeAllViews();
        //初始化配置
        int screenWidth = AndroidUtil.getScreenWidth(NewWorkSpaceFragment.this.context);
        // Reset to 4 before laying out; cells are square, so a 1080 px screen gives 270 by 270
        // cells.
        COL_COUNT = 4;
        int iconWidth = screenWidth / COL_COUNT;
        int iconHeight = screenWidth / COL_COUNT;
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconWidth, iconHeight);//
        iconParams.gravity = Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL;



        // One params object is shared by every row created below.
        LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout rowLayout = new LinearLayout(context);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);

        rowLayout.setLayoutParams(rowLayoutParams);

        for (int idx = 0; idx < allAppViewList.size(); idx++) {
            // Layout pass: titles go straight into containor between 1 px transparent lines, and
            // icons collect in rowLayout until the row is flushed.
            View temp_view = allAppViewList.get(idx);
            //分类名
            if (temp_view instanceof TextView) {
                LinearLayout.LayoutParams appItemParams1 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 1);
                View view = new View(context);
                view.setLayoutParams(appItemParams1);
                view.setBackgroundColor(Color.parseColor("#00000000"));
                containor.addView(view);
                LinearLayout.LayoutParams appItemParams11 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                appItemParams11.leftMargin = AndroidUtil.dip2px(context, 8);
                // The first view gets a 25 dp top margin and later titles 15 dp.
                appItemParams11.topMargin = idx==0?AndroidUtil.dip2px(context, 25):AndroidUtil.dip2px(context, 15);
                appItemParams11.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                temp_view.setLayoutParams(appItemParams11);
                containor.addView(temp_view);
                LinearLayout.LayoutParams appItemParams12 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 1);
                View view1 = new View(context);
                view1.setLayoutParams(appItemParams12);
                view1.setBackgroundColor(Color.parseColor("#00000000"));
                containor.addView(view1);

            } //具体应用模块
            else {

                // Each icon is followed by a 1 px transparent spacer, so a row of four icons has
                // eight children.
                temp_view.setLayoutParams(iconParams);
                rowLayout.addView(temp_view);
                final LinearLayout.LayoutParams appItemParams = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT);
                View view = new View(context);
                view.setLayoutParams(appItemParams);
                view.setBackgroundColor(Color.parseColor("#00000000"));
                rowLayout.addView(view);

                // A row is closed early when the next view is a category title, so each category
                // starts on a new row.
                if (allAppViewList.size() > idx + 1 && allAppViewList.get(idx + 1) instanceof TextView) {
                    containor.addView(rowLayout);
                    LinearLayout.LayoutParams appItemParams1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    View view1 = new View(context);
                    view1.setLayoutParams(appItemParams1);
                    view1.setBackgroundColor(Color.parseColor("#00000000"));
                    containor.addView(view1);
                    //重新创建流式布局
                    rowLayout = new LinearLayout(context);
                    rowLayout.setLayoutParams(rowLayoutParams);
                }
                else if (rowLayout.getChildCount() == (COL_COUNT * 2)) {
                    containor.addView(rowLayout);
                    LinearLayout.LayoutParams appItemParams1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    View view1 = new View(context);
                    view1.setLayoutParams(appItemParams1);
                    view1.setBackgroundColor(Color.parseColor("#00000000"));
                    containor.addView(view1);
                    //重新创建流式布局
                    rowLayout = new LinearLayout(context);
                    rowLayout.setLayoutParams(rowLayoutParams);
                }

            }
        }

        // Flushes a trailing partial row followed by a 10 dp gray strip; when the last row was
        // flushed as full, no strip is added.
        if (rowLayout.getChildCount() != 0) {
            containor.addView(rowLayout);
            LinearLayout.LayoutParams appItemParams1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(context, 10));
            View view1 = new View(context);
            view1.setLayoutParams(appItemParams1);
            view1.setBackgroundColor(Color.parseColor("#f5f5f5"));
            containor.addView(view1);
        }
    }

    @Override
    public Handler.Callback getUIHandlerCallBack() {

        // Callback for uiHandler; every branch returns true, so every message counts as handled.
        return new Handler.Callback() {

            @SuppressWarnings("unchecked")
            @Override
            public boolean handleMessage(Message msg) {
                // Messages that arrive while the fragment is detached are dropped.
                if(!isAdded())
                    return true;

                // Progress comes from the message bundle under the keys appId and progress;
                // unknown ids are ignored.
                if (msg.what == UPDATE_PROGRESS) { // 更新进度条
                    Bundle data = msg.getData();
                    String appId = data.getString("appId");
                    int progress = data.getInt("progress");
                    RoundAppIconAndTitle  appView = appViewCacheMap.get(appId);
                    if (appView != null)
                        appView.reFreshProgressBar(progress);// 更新进度
                } else if (msg.what == FINISH_DOWNLOAD) { // 下载完成 progress==-1
                    String appId = (String) msg.obj;
                    // check appView is exist
                    RoundAppIconAndTitle  appView = appViewCacheMap.get(appId);
                    if (appView != null) {
                        App app = AppModule.getInstance().getApp(appId);
                        appView.reFreshStatusIcon(app.getAppStatus());// 更新图标
                        appView.reFreshProgressBar(-1);// 更新进度
                        appView.setEnabled(true);
                    }
                } else if (msg.what == ERROR_WHEN_DOWNLOAD) { // 下载出错
                    String appId = (String) msg.obj;
                    // check appView is exist
                    RoundAppIconAndTitle  appView = appViewCacheMap.get(appId);
                    if (appView != null) {
                        App app = AppModule.getInstance().getApp(appId);
                        appView.reFreshStatusIcon(app.getAppStatus());// 更新图标
                        appView.reFreshProgressBar(-1);// 更新进度
                    }
                } else if (msg.what == STOP_DOWNLOAD) {// download stop
                    String appId = (String) msg.obj;
                    // check appView is exist
                    RoundAppIconAndTitle appView = appViewCacheMap.get(appId);
                    if (appView != null) {
                        App app = AppModule.getInstance().getApp(appId);
                        appView.reFreshStatusIcon(app.getAppStatus());// 更新图标
                        appView.reFreshProgressBar(-1);// 更新进度
                    }
                }else if(msg.what == REFRESH_DESK){
                    // clearCache must come before initAppView, because initAppView only appends to
                    // the view lists and map.
                    lastPageIndex = 0;
                    clearCache();
                    initAppView();

                }else if(msg.what == REFRESH_APP){
                    String appId = (String) msg.obj;
                    RoundAppIconAndTitle appView = appViewCacheMap.get(appId);
                    Log.error("NewWorkSpaceFragment", "appView = " + appView);
                    if (appView != null)
                        appView.reFresh(AppModule.getInstance().getApp(appId));
                    if (frequentFlag) {
                        clearCache();
                        initAppView();
                    }
                    checkWorkSpaceNewsCount();
                }

                return true;
            }
        };
    }

    /**
     * Starts the system crop activity on path and records the output file that onActivityResult
     * later reads.
     */
    private void doCrop(String path) {

        int userID = UserManager.getInstance().getCurrUserID();
        // A timestamp keeps each crop output distinct, for example
        // .../wallpaper/7/new_output_<millis>.jpg.
        wallPaperFile_output = context.getExternalCacheDir().getAbsolutePath() + "/wallpaper/" + userID + "/new_output_" + System.currentTimeMillis() + ".jpg";
        FileUtil.checkAndCreateDirs(wallPaperFile_output);
        Uri imageUri = FileUtil.getFileUri(context, wallPaperFile_output);
        final Intent intent = new Intent("com.android.camera.action.CROP");
        // From API 24 on, read and write grants are set and the output URI is attached as
        // ClipData, so the grants cover the file the crop app writes.
        if(Build.VERSION.SDK_INT>=24){
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setClipData(ClipData.newRawUri("", imageUri));
        }
        File tempFile = new File(path);
        // The source is passed as a content URI. The output URI comes from FileUtil.getFileUri.
        Uri fileUri = FileUtil.getImageContentUri(context, tempFile);
        // The source goes in as a content URI; return-data false below means the result is read
        // from the output file, not from the Intent.
        intent.setDataAndType(fileUri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.putExtra("outputFormat",
                Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

    @Override
    public void addNesseryEventListener() {
        AppModule.getInstance().addAppObserver(this);
        localReceiver = new NewWorkSpaceFragment.InnerLocalReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("kk.favapp.change");
        filter.addAction("kk.send_multi_pics");
        filter.addAction("kk.send_market_download_over"); //营销主题下载完成后发广播通知刷新
        filter.addAction("kk.send_workspace_ad_download_over"); //广告资源下载成功
        localBroadcastManager.registerReceiver(localReceiver, filter);
        //注册全局更新广播
        innerRecevier = new InnerRecevier();
        IntentFilter globalFilter = new IntentFilter();
        globalFilter.addAction("com.se.kkplus.easymi.clientNewVersion");
        // The permission argument means only senders holding kk.permission.bc_secure can reach
        // innerRecevier.
        this.context.registerReceiver(innerRecevier, globalFilter, "kk.permission.bc_secure", null);
    }

    @Override
    public void removeNesseryEventListener() {
        // Also removes xObserver, which addNesseryEventListener never re-adds, so a later
        // re-registration leaves badges to other paths.
        AppModule.getInstance().removeAppObserver(this);
        AppModule.getInstance().removeAppObserver(xObserver);
        // Null checks cover the case where addNesseryEventListener never ran.
        if(this.localReceiver!=null){
            localBroadcastManager.unregisterReceiver(localReceiver);
        }
        if(this.innerRecevier!=null){
            this.context.unregisterReceiver(innerRecevier);
        }
    }

    /**
     * 应用通知的回调
     */
    @Override
    public void notifyAppsChange() {
        //重新加载界面
        Log.info(TAG, "notifyAppsChange");
        // Posts through sendUIEvent so the rebuild happens in the uiHandler callback.
        sendUIEvent(REFRESH_DESK);

    }

    @Override
    public void notifyAppChange(String appId) {

        Log.info(TAG, "notifyAppChange appId : " + appId);
        // The appId travels as the message object, which the REFRESH_APP branch reads.
        sendUIEvent(REFRESH_APP,appId);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        Log.error(TAG, "requestCode : " + reqCode + " resultCode : " + resultCode);
        // 从相册选择
        if (resultCode == Activity.RESULT_OK && reqCode == REQUEST_SELECT_PICTURE) {
            // The select-picture result is shown straight from the temp file after rotation,
            // without cropping and without saving to wallPaperFilePath.
            boolean result = rotateBitmap(wallPaperFile_temp);
            if (!result) {
                CustemToast.showToast(context, getResources().getString(R.string.m04_hint_deal_img_fail));
                return;
            }

            Bitmap srcBitmap= BitmapFactory.decodeFile(wallPaperFile_temp);
            workspaceWallPaper.setBackground(new BitmapDrawable(getResources(), srcBitmap));
        } else if (resultCode == Activity.RESULT_OK && reqCode == REQUEST_TAKE_PHOTO) {
            // 拍照
            Log.error(TAG, "REQUEST_TAKE_PHOTO >> " + wallPaperFile_temp);

            //旋转保存文件
            rotateBitmap(wallPaperFile_temp);
            // The rotateBitmap result is ignored here, so cropping starts even if rotation failed.
            doCrop(wallPaperFile_temp);

        } else if (resultCode == Activity.RESULT_CANCELED && reqCode ==REQUEST_CROP_PHOTO) {
            Log.info(TAG, "REQUEST_CROP_PHOTO canceled !");
            // A cancelled crop deletes the temp file and rescans it so the media index drops it;
            // cancelAppAlive is not called on this path.
            FileUtil.deleteFile(wallPaperFile_temp);
            FileUtil.scanMediaFile(this.context, wallPaperFile_temp);
        } else if (resultCode == Activity.RESULT_OK && reqCode == REQUEST_CROP_PHOTO) { // 裁剪
            Log.error(TAG, "REQUEST_CROP_PHOTO >> " + wallPaperFile_output);

            // The crop succeeded, so the keep-alive started for the camera ends here.
            UserSettingModule.getInstance().cancelAppAlive();
            FileUtil.deleteFile(wallPaperFile_temp);
            FileUtil.scanMediaFile(this.context, wallPaperFile_temp);
            workspaceWallPaper.setBackground(null);

            // Reads the file doCrop named in wallPaperFile_output; the timestamped output file is
            // left on disk.
            Bitmap avatarBitmap = BitmapFactory.decodeFile(wallPaperFile_output);
            workspaceWallPaper.setBackground(new BitmapDrawable(getResources(), avatarBitmap));

            // 保存背景图到缓存
            try {
                // Saving to wallPaperFilePath at quality 100 lets initWallPaper load this image on
                // later runs; a failure is only logged.
                BitmapUtil.saveBitmap2File(avatarBitmap, wallPaperFilePath, Bitmap.CompressFormat.JPEG, 100);
            } catch (Exception e) {
                Log.error(TAG, "", e);
            }

        }

        super.onActivityResult(reqCode, resultCode, data);
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Badges and the new-app marker are refreshed every time the fragment resumes.
        checkWorkSpaceNewsCount();
        if (new_app_flag != null){
            updataNewAppFlag();
        }
    }

    private void updataNewAppFlag(){
        // Visibility follows hasNewApp for the workspace place.
        if (AppModule.getInstance().hasNewApp(App.APP_PLACE.WORKSPACE)){
            new_app_flag.setVisibility(View.VISIBLE);
        }else {
            new_app_flag.setVisibility(View.GONE);
        }
    }

    @Override
    public void onInteractActive(boolean loseScreen) {
        super.onInteractActive(loseScreen);
        // Badge refresh runs on a new background thread only when loseScreen is true.
        if(loseScreen){
            new Thread() {
                @Override
                public void run() {
                    AppModule.getInstance().refreshAllAppBadge();
                }
            }.start();
        }
    }

    /**
     * 更新工作台红点及桌面图标角标
     */
    private void checkWorkSpaceNewsCount() {
        // The red dot shows if there is a new app, news or a new-application count; only newsCount
        // goes to the desk icon, so 0 news and 3 new apps shows the dot but sets the desk number
        // to 0.
        int newsCount = AppModule.getInstance().getAppNewsCountByPlace(App.APP_PLACE.WORKSPACE);
        int newAppCount = AppModule.getInstance().getApplicationCountByPlace();//新应用
        Log.error(TAG, " newsCount:" + newsCount+" applicationCount: "+newAppCount);
        boolean isSign = false;
        if (AppModule.getInstance().hasNewApp(App.APP_PLACE.WORKSPACE) || newsCount != 0 || newAppCount != 0){
            isSign = true;
        }
        controller.showRedIcon(id, isSign);
        //更新桌面图标角标
        if (FunctionPluginModule.getInstance().getFunctionPluginById("tab_mobile_message") == null){
            DeskIconNumModule.setDeskIconNum(context, newsCount);
        }
    }

    private void clearCache(){
        // Clears only the three grid view collections; containor is emptied separately inside
        // initAppView.
        this.appViewCacheMap.clear();
        this.appViewList.clear();
        this.allAppViewList.clear();
    }


    /**
     * 旋转图片角度
     *
     * @param srcImagePath
     */
    private boolean rotateBitmap(String srcImagePath) {
        // Reads EXIF orientation, scales the image with width 400, rotates it, and writes the
        // result back over srcImagePath through a DCIM/temp copy. Returns false on null scaled
        // bytes, an IOException while saving, or any other exception.
        try {
            ExifInterface exif = new ExifInterface(srcImagePath);
            // 读取图片中相机方向信息
            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            int degree = 0;
            // Maps EXIF orientation to degrees, for example ORIENTATION_ROTATE_90 gives 90; any
            // other value gives 0.
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    degree = 0;
                    break;
            }


            byte[] scaledBytes = ChatModule.getInstance().getScaledBitmap(srcImagePath, 400, 0);
            if (scaledBytes == null) {
                return false;
            }
            Bitmap bitmapTemp = BitmapFactory.decodeByteArray(scaledBytes, 0, scaledBytes.length);

            Matrix m = new Matrix();
            m.postRotate(degree);
            // With degree 0 createBitmap may return the same bitmap, so the check below recycles
            // the source only when a new bitmap was made.
            Bitmap bitmap = Bitmap.createBitmap(bitmapTemp, 0, 0, bitmapTemp.getWidth(),
                    bitmapTemp.getHeight(), m, true);

            if (bitmapTemp != null
                    && bitmapTemp != bitmap
                    && !bitmapTemp.isRecycled()) {
                bitmapTemp.recycle();
            }

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // The bytes are PNG-encoded even though the temp and target names end in .jpg.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            ByteArrayInputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());
            // hh is the 12-hour clock, so names from the same minute and second of morning and
            // evening are equal.
            CharSequence charSquence = "yyyyMMdd_hhmmss";
            String tempName = DateFormat.format(charSquence, Calendar.getInstance(Locale.CHINA)).toString() + ".jpg";
            String externalTemp = Environment.getExternalStorageDirectory() + "/DCIM/temp/" + tempName;
            File file = new File(Environment.getExternalStorageDirectory() + "/DCIM/temp/");
            if (!file.exists()) {
                file.mkdirs();
            }
            try {
                FileUtil.saveStream2File(inputStream, externalTemp);
                File file1 = new File(srcImagePath);
                if (!file1.exists()) {
                    file1.delete();
                }
                // The rotated copy in DCIM/temp replaces the contents at srcImagePath, which later
                // decode and crop steps read.
                FileUtil.copyFile(externalTemp, srcImagePath);
            } catch (IOException e) {
                return false;
            } finally {
                FileUtil.closeOutputStream(outputStream);
                FileUtil.closeInputStream(inputStream);
            }
            return true;
        } catch (Exception e1) {
            Log.error(TAG, "", e1);
            return false;
        }
    }

    /**
     * 获取背景的高度
     */
    private int getWallPaperHight() {
        //按屏宽以750*270比例缩放
        return AndroidUtil.getScreenWidth(context) * WALLPAGER_HEIGHT / WALLPAGER_WIDTH;
    }

    /**
     * 内部广播类
     */
    class InnerLocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive while the fragment is detached are ignored.
            if(!isAdded()){
                return;
            }
            // 用户扩展应用变更
            if ("kk.favapp.change".equals(intent.getAction())) {
                // Only changes for the workspace place rebuild this grid; other places return
                // early.
                App.APP_PLACE place = (App.APP_PLACE) intent.getSerializableExtra("app_place");
                //不在工作台模块变更的话，就不刷新了
                if (!place.equals(App.APP_PLACE.WORKSPACE)) {
                    return;
                }
                Log.error(TAG, "发生了常用应用变化,重新加载界面 !~");
                lastPageIndex = 0;
                clearCache();
                initAppView();

            }else if("kk.send_market_download_over".equals(intent.getAction())){ //营销主题下载成功
                Log.error(TAG,"营销主题下载成功，更新页面");
                // A theme download refreshes both the wallpaper and the grid.
                clearCache();
                initWallPaper();
                initAppView();
            }else if("kk.send_workspace_ad_download_over".equals(intent.getAction())){ //广告主题下载成功
                Log.error(TAG,"工作台背景下载成功，更新页面");
                // An ad download re-runs the header choice, which can switch from wallpaper to
                // ads.
                checkisShowAd();
            }

            else
            // 相册选择背景图
            if (intent.getAction().equals(
                    "kk.send_multi_pics")) {
                // Only the first picked path is used; the copy keeps the file date, and the copy
                // is then rotated and cropped, finishing in onActivityResult with
                // REQUEST_CROP_PHOTO.
                String requestCode = intent.getStringExtra("kk.send_multi_pics_requestcode");
                if (requestCode == null
                        || !requestCode.equals(TAG)) {
                    return;
                }
                ArrayList<String> filePath = intent
                        .getStringArrayListExtra("kk.send_multi_pics_list");

                if (filePath.size() == 0) {
                    return;
                }
                String picFile = filePath.get(0);
                try {
                    FileUtils.copyFile(new File(picFile), new File(
                            wallPaperFile_temp), true);
                    rotateBitmap(wallPaperFile_temp);
                    doCrop(wallPaperFile_temp);
                } catch (Exception e) {
                    Log.error(TAG, "", e);
                }

            }
        }
    }







    /**
     * Handles the global new-version broadcast by switching the settings icon to its unread
     * variant when an update is needed.
     */
    class InnerRecevier extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if(!isAdded()){
                return;
            }
            if (intent.getAction().equals("com.se.kkplus.easymi.clientNewVersion")) {
                if(ClientUpdateModule.getInstance().checkNeedUpdateClient()) {
                    settingIcon.setBackgroundResource(R.drawable.more_unread_selector);
                }
            }
        }
    }
    /**
     * Appends app to the list for category, creating the list on first use.
     */
    private void addCateGoryAppList(String category,App app) {
        ArrayList<App> appList = categoryAppMap.get(category);
        if(appList==null){
            ArrayList<App> appList1 = new ArrayList<>();
            appList1.add(app);
            categoryAppMap.put(category,appList1);
        }else{
            appList.add(app);
            categoryAppMap.put(category,appList);
        }
    }

    void initAppSize() {
        // Icon size is about 0.51 of a cell; a 1080 px screen gives 270 px cells and an icon size
        // of 137, plus 3 for font style 1 and plus 6 for style 2.
        float cellwidth = 1f * AndroidUtil.getScreenWidth(context) / COL_COUNT;
        int appHeightReal = (int) (cellwidth * 0.5106382978723404f);

        int fontType = SettingModule.getInstance().getFontStyle();
        // Font styles other than 0, 1 and 2 keep whatever values were set before.
        switch (fontType) {
            case 0:
                APP_ICON_VIEW_SIZE = appHeightReal;
                this.appTitleSize = 12f;
                minHorizontalSpace = 36;
                appVerticalSpace = 15;
                titleTopPadding = 2;
                break;
            case 1:
                appHeightReal += 3;
                APP_ICON_VIEW_SIZE = appHeightReal;
                this.appTitleSize = 14f;
                minHorizontalSpace = 32;
                appVerticalSpace = 15;
                titleTopPadding = 2;
                break;
            case 2:
                appHeightReal += 6;
                APP_ICON_VIEW_SIZE = appHeightReal;
                this.appTitleSize = 16f;
                minHorizontalSpace = 24;
                appVerticalSpace = 20;
                titleTopPadding = 2;
                break;

        }

    }


    @Override
    protected void addRefreshStrategy() {
        // The person icon, display name and title get fixed sizes from the refresher.
        ImageSizeStrategy iiss = new ImageSizeStrategy((int) (46));
        this.viewRefresher.addStrategy(R.id.person_icon, iiss);
        TextSizeStrategy tss = new TextSizeStrategy(17);
        this.viewRefresher.addStrategy(R.id.displayName, tss);

        TextSizeStrategy tss1 = new TextSizeStrategy(14);
        this.viewRefresher.addStrategy(R.id.title, tss1);

        //刷新字体
        RefreshStrategy rss = new RefreshStrategy() {

            // A refresh of containor resizes the icons first and then rebuilds the grid, so a font
            // change reaches the icons.
            @Override
            public void onRefresh(View v) {
                initAppSize();//工作台图标初始化
                clearCache();
                initAppView();

            }

        };
        this.viewRefresher.addStrategy(R.id.containor, rss);

    }


    @Override
    public boolean handleKeyBackEvent() {
        // Always returns false, so this fragment never claims the back key.
        return false;
    }

}
