/*
 * Shows the pad workspace: a grid of the user's favourite workspace apps with a trailing "add app"
 * tile, plus the red badge on this fragment's sidebar entry. AppModule reports app changes to this
 * fragment and to a second observer. The fragment's own callbacks become REFRESH_DESK or
 * REFRESH_APP events. The second observer's signals go to xHander, which only recomputes the
 * badge. Download and refresh messages reach getUIHandlerCallBack and find the tile to update by
 * app id in appViewCacheMap. addNesseryEventListener registers one observer and two broadcast
 * receivers, and removeNesseryEventListener must later undo them.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.lorretec.common.config.Config;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.app.AppObserver;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.eweixin.portal.adviertisement.AdModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.language.String_i18n;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUIPad.base.BaseFragment;
import com.lorretec.eweixin.portalUIPad.base.MainUIController;
import com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace.padAppView.PadAppIconAndTitle;
import com.se.kkplus.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FileUtils;

/**
 * Implements AppObserver so that AppModule can notify it directly once addNesseryEventListener has
 * registered it.
 */
public class PadWorkSpaceFragment extends BaseFragment implements AppObserver {
    private String TAG = "PadWorkSpaceFragment";

    private PadAdView padview2;
    /**
     * Handler built in onInstanceCreate; each empty message it gets from xObserver makes it
     * recompute the workspace badge.
     */
    Handler xHander;
    /**
     * Second observer, registered in onInstanceCreate and removed in removeNesseryEventListener
     * along with this fragment.
     */
    AppObserver xObserver;

    LinearLayout wallpaper;
    LinearLayout workSpaceMainLayout, workSpaceContaintor, workspaceWallPaper;
    PadAdView padview;

    /**
     * Tiles in display order, with the "add app" tile last; initAppView iterates it to lay out
     * rows, and refreshDeskEditMode iterates it to switch modes.
     */
    ArrayList<PadAppIconAndTitle> appViewList;// 应用视图列表
    /**
     * Same tiles keyed by app id (the add tile under "special"), so handler messages that carry an
     * id can find their tile; clearCache empties it together with appViewList.
     */
    Map<String, PadAppIconAndTitle> appViewCacheMap;//应用缓存列表
    private ArrayList<App> appList;// 列表应用对象
    private LinearLayout containor;
    /**
     * Passed to the crop intent as its aspectX and aspectY extras.
     */
    int aspectX, aspectY;
    private WorkSpaceContainer container;

    private View pad_workspace_main_view;

    /**
     * Tile width in pixels, converted from 310dp in initCustomView; it also serves as the column
     * divisor in initAppView.
     */
    private int APP_ICON_VIEW_SIZE_WIGHT;// 应用View的宽度
    private int APP_ICON_VIEW_SIZE_HIGHT;// 应用View的高度
    /**
     * Tiles per row, recomputed by initAppView from the screen width left over beside the sidebar.
     */
    private int COLUMNS_COUNT;
    private LinearLayout childLinearLayout;
    private LinearLayout viewcircle;
    private MyGallery gallary;
    private ImageView one_imageView_layout;
    private ScrollView scrol;
    ImageView personIconView;
    ImageView settingIcon;

    String res_str_take_camera;
    String res_str_cancel;
    String res_str_get_pic_from_ablum;
    String res_str_choose_pic_hint;

    /**
     * Message codes for getUIHandlerCallBack. UPDATE_PROGRESS carries "appId" and "progress" in
     * its Bundle; the other download and refresh codes carry the app id in msg.obj.
     */
    public static final int UPDATE_PROGRESS = 10001;
    public static final int FINISH_DOWNLOAD = 10002;
    public static final int ERROR_WHEN_DOWNLOAD = 10003;
    public static final int STOP_DOWNLOAD = 10004;
    public static final int REFRESH_DESK = 10005;
    public static final int REFRESH_APP = 10006;
    public static final int REFRESH_CONTACTOR_ICON = 10007;

    private boolean photo_meeting_limit;// 是否允许拍照

    /**
     * Request codes; REQUEST_CROP_PHOTO tags the crop activity started from the multi-pick
     * broadcast.
     */
    public static final int REQUEST_MASK = 12345;
    public static final int REQUEST_SELECT_PICTURE = 12346;
    public static final int REQUEST_TAKE_PHOTO = 12347;
    public static final int REQUEST_CROP_PHOTO = 12348;
    public static final int REQUEST_MODIFY_FAVOURITE_APP = 12349;

    private int[] imageResIDs;

    @Override
    protected void loadResStr() {
        res_str_take_camera = context.getResources().getString(R.string.m04_take_camera);// 拍照
        res_str_cancel = context.getResources()
                .getString(R.string.m04_cancel);// 取消
        res_str_get_pic_from_ablum = context.getResources()
                .getString(R.string.m04_get_pic_from_ablum);// 从相册获取图片
        res_str_choose_pic_hint = context.getResources().getString(
                R.string.m04_choose_pic_hint);// 选择图片操作提示

    }

    @Override
    public void onInstanceCreate(MainUIController controller) {
        super.onInstanceCreate(controller);
        // 设置工作台通知角标
        boolean showFlag = AppModule.getInstance().hasNewApp(App.APP_PLACE.WORKSPACE)
                || AppModule.getInstance().getAppNewsCountByPlace(App.APP_PLACE.WORKSPACE) != 0;
        controller.showRedIcon(id, showFlag);

        //应用增删改的observer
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

        //增删改应用的observer的消息处理
        xHander = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                boolean showFlag = AppModule.getInstance().hasNewApp(App.APP_PLACE.WORKSPACE)
                        || AppModule.getInstance().getAppNewsCountByPlace(App.APP_PLACE.WORKSPACE) != 0;
                Log.error(TAG, "onInstanceCreate 走了 = " + "收到通知后,,showFlag = " + showFlag);
                // The outer instance is named because this code runs inside the anonymous Handler.
                PadWorkSpaceFragment.this.controller.showRedIcon(id, showFlag);
            }
        };

    }

    @Override
    public View initCustomView() {
        APP_ICON_VIEW_SIZE_HIGHT = AndroidUtil.dip2px(context, 54);
        appViewCacheMap = new HashMap<String, PadAppIconAndTitle>();
        appViewList = new ArrayList<PadAppIconAndTitle>();
        APP_ICON_VIEW_SIZE_WIGHT = AndroidUtil.dip2px(context, 310);

        String[] wsChoicePhotoString = new String[]{res_str_take_camera, res_str_get_pic_from_ablum, res_str_cancel};

        container = new WorkSpaceContainer((Activity) context);
        container.onCreate();
        return container.getView();
    }

    //检查是否显示广告
    private void checkisShowAd() {
        ArrayList imageList = AdModule.getInstance().getAdinfoFromDao();
        Log.error(TAG_LOG, "从数据库获取图片的数据的长度 : = " + imageList.size());
        if (imageList != null) {
            if (padview2 == null) {
                padview2 = new PadAdView(context, viewcircle, gallary, one_imageView_layout);
            }
            padview2.runAd(imageList);
        }
    }


    private void initUI() {
        ListView listView = (ListView) pad_workspace_main_view.findViewById(R.id.app_msg_listview);
        final LinearLayout containerLayout = (LinearLayout) pad_workspace_main_view
                .findViewById(R.id.pad_app_containor);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long itemId) {

            }
        });

    }

    /**
     * 初始化工作台的应用
     */
    private void initAppView() {//初始化应用
        checkWorkSpaceNewsCount();
        appList = AppModule.getInstance().getUserFavoriteAppsByPlace(App.APP_PLACE.WORKSPACE);
        // The flag is checked only on the first app in the list. If that app is installed and
        // current it becomes the first app; if it is NOT_INSTALL or NEW_VERSION, no app gets the
        // flag, because the flag is set to true either way.
        boolean hasSetFirstApp = false;//是否是添加第一个应用的图标
        for (App app : appList) {
            if (!hasSetFirstApp) {
                if (app.getAppStatus() != App.AppStatus.NOT_INSTALL && app.getAppStatus() != App.AppStatus.NEW_VERSION) {
                    app.setFirstApp(true);
                }
                hasSetFirstApp = true;
            } else {
                app.setFirstApp(false);
            }
            PadAppIconAndTitle app_view = new PadAppIconAndTitle(context, null, app, APP_ICON_VIEW_SIZE_WIGHT, APP_ICON_VIEW_SIZE_HIGHT);
            app_view.setHandler(uiHandler);
            // A duplicate app id replaces the earlier map entry, but the list keeps both tiles.
            appViewCacheMap.put(app.getAppId(), app_view);
            appViewList.add(app_view);

            // For apps that are missing or awaiting an update, the tile is disabled only when the
            // Engine config's appForceUpdate is true and the device is on WiFi. The transfer
            // callback is then reattached with NetType WIFI whatever the real network is.
            if (app.getAppStatus() == App.AppStatus.NOT_INSTALL
                    || app.getAppStatus() == App.AppStatus.NEW_VERSION) {// 如果应用未安装或将要更新
                if (Config.getInstance().getMoudle("Engine").getBooleanItem("appForceUpdate", false)) {// 如果限制WIFI下自动更新
                    if (NetworkUtil.getCurrentNetType(context) == TransferManagerInterface.NetType.WIFI) {// 是否处于wifi网络下
                        app_view.setEnabled(false);
                    }
                }
                TransferManagerInterface.NetType netType = TransferManagerInterface.NetType.WIFI;
                appViewCacheMap.get(app.getAppId()).reCoverTransferCallBack(netType);
            }
        }

        //添加应用的item显示
        App xApp = new App();
        xApp.setAppId("special");
        String_i18n appName = new String_i18n();
        appName.setValue(LanguageManager.getInstance().getCurrLanguage(), context.getResources().getString(R.string.m04_btn_add_fav_app));
        xApp.setAppName(appName);
        xApp.setAppStatus(App.AppStatus.NORMAL);
        xApp.setType(1);
        PadAppIconAndTitle addApp_view = new PadAppIconAndTitle(context, null, xApp, APP_ICON_VIEW_SIZE_WIGHT, APP_ICON_VIEW_SIZE_HIGHT);
        addApp_view.setHandler(uiHandler);
        appViewCacheMap.put(xApp.getAppId(), addApp_view);
        appViewList.add(addApp_view);

        // Counts the add tile as well, so appCount is at least 1, and the first tile's measured
        // size is used for every cell.
        int appCount = appList.size() + 1;//应用个数
        containor.removeAllViews();

        // 设置每个应用Item显示的宽高
        int appWidth = 0;//显示的宽度
        int appHeight = 0;//显示的高度
        int screenwidth = 0;
        if (appCount > 0) {
            appWidth = appViewList.get(0).getViewWidth();
            appHeight = appViewList.get(0).getViewHeight();
        }
        screenwidth = AndroidUtil.getScreenWidth(context);
        // Integer division of the free width by the tile width. For example, a 2048px screen with
        // a 200px sidebar and 620px tiles (310dp at density 2) gives 1848 / 620 = 2 columns.
        COLUMNS_COUNT = (AndroidUtil.getScreenWidth(context) - controller.getSideBarWidth()) / APP_ICON_VIEW_SIZE_WIGHT;// 每行个数
        Log.error(TAG, "COLUMNS_COUNT = " + COLUMNS_COUNT);

        Window window = getActivity().getWindow();
        View assumeView = window.findViewById(Window.ID_ANDROID_CONTENT);

        Log.error(TAG, "screenwidth =" + screenwidth + ",appWidth " + appWidth + "controller.getSideBarWidth() = " + controller.getSideBarWidth());
        // Splits the leftover width into COLUMNS_COUNT + 1 equal gaps: one becomes the row's left
        // margin and one the right margin after each tile. Continuing the example, (1848 - 2*620)
        // / 3 = 202px.
        int weightPadding = (screenwidth - controller.getSideBarWidth() - COLUMNS_COUNT * appWidth) / (COLUMNS_COUNT + 1);
        Log.error(TAG, "weightpadding =" + weightPadding);

        // Ordinary tiles get a 30dp top margin; tiles in the last row also get a 30dp bottom
        // margin.
        LinearLayout.LayoutParams params_item = new LinearLayout.LayoutParams(
                appWidth, appHeight);
        params_item.rightMargin = weightPadding;
        params_item.topMargin = AndroidUtil.dip2px(context, 30);


        LinearLayout.LayoutParams params_last_row = new LinearLayout.LayoutParams(
                appWidth, appHeight);
        params_last_row.rightMargin = weightPadding;
        params_last_row.topMargin = AndroidUtil.dip2px(context, 30);
        params_last_row.bottomMargin = AndroidUtil.dip2px(context, 30);

        LinearLayout.LayoutParams params_linearlayout = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        childLinearLayout = new LinearLayout(context);
        params_linearlayout.leftMargin = weightPadding;
        childLinearLayout.setLayoutParams(params_linearlayout);

        //计算应用显示的行数，显示标志
        int row = appCount / COLUMNS_COUNT;
        boolean modEquals = false;
        if (appCount % COLUMNS_COUNT != 0) {
            row++;
        } else {
            modEquals = true;
        }

        // 添加应用视图
        for (PadAppIconAndTitle index : appViewList) {
            if (row == 1) {
                index.setLayoutParams(params_last_row);
            } else {
                index.setLayoutParams(params_item);
            }
            childLinearLayout.addView(index);

            // 判断一行是否已填充COLUMNS_COUNT个
            if (childLinearLayout.getChildCount() == COLUMNS_COUNT) {
                row--;
                containor.addView(childLinearLayout);
                childLinearLayout = null;
                childLinearLayout = new LinearLayout(context);
                childLinearLayout.setLayoutParams(params_linearlayout);
            }
        }

        // When the count divides evenly, the fresh row left over is empty and is dropped;
        // otherwise the partial last row is attached.
        if (modEquals) {
            childLinearLayout = null;
        } else {
            containor.addView(childLinearLayout);
        }

        refreshDeskEditMode();
    }


    /**
     * Set to true by the edit-mode broadcast and pushed to the tiles by refreshDeskEditMode.
     */
    boolean isEidtMode = false;//编辑状态，默认不处于
    /**
     * Reset to 0 when the desk is refreshed or the favourites change.
     */
    int lastPageIndex = 0;

    void refreshDeskEditMode() {
        for (PadAppIconAndTitle aavT : appViewList) {
            aavT.setEditMode(isEidtMode);
        }
    }


    @Override
    public Handler.Callback getUIHandlerCallBack() {
        Handler.Callback callback = new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == UPDATE_PROGRESS) {
                    Bundle bundle = msg.getData();
                    String appId = bundle.getString("appId");
                    int progress = bundle.getInt("progress");
                    PadAppIconAndTitle appIconAndTitle = appViewCacheMap.get(appId);
                    // Messages for apps that have no tile on the desk are ignored.
                    if (appIconAndTitle != null) {
                        appIconAndTitle.reFreshProgressBar(progress);
                    }
                } else if (msg.what == FINISH_DOWNLOAD) {// 下载成功
                    String appId = (String) msg.obj;
                    PadAppIconAndTitle appIconAndTitle = appViewCacheMap.get(appId);
                    if (appIconAndTitle != null) {
                        // Takes the status from AppModule's current record and passes -1 to end
                        // the progress display. Only a finished download re-enables the tile;
                        // after an error or a stop, a tile disabled by the force-update rule stays
                        // disabled.
                        appIconAndTitle.reFreshStatusIcon(AppModule.getInstance().getApp(appId).getAppStatus());
                        appIconAndTitle.reFreshProgressBar(-1);
                        appIconAndTitle.setEnabled(true);
                    }
                } else if (msg.what == ERROR_WHEN_DOWNLOAD) {// 下载失败
                    String appId = (String) msg.obj;
                    PadAppIconAndTitle appIconAndTitle = appViewCacheMap.get(appId);
                    if (appIconAndTitle != null) {
                        appIconAndTitle.reFreshStatusIcon(AppModule.getInstance().getApp(appId).getAppStatus());
                        appIconAndTitle.reFreshProgressBar(-1);
                    }
                } else if (msg.what == STOP_DOWNLOAD) {
                    String appId = (String) msg.obj;
                    PadAppIconAndTitle appIconAndTitle = appViewCacheMap.get(appId);
                    if (appIconAndTitle != null) {
                        appIconAndTitle.reFreshStatusIcon(AppModule.getInstance().getApp(appId).getAppStatus());
                        appIconAndTitle.reFreshProgressBar(-1);
                    }
                } else if (msg.what == REFRESH_DESK) {
                    // Drops every cached tile; this handler does not rebuild or remove the views.
                    lastPageIndex = 0;
                    clearCache();
                } else if (msg.what == REFRESH_APP) {// 应用更新通知
                    String appId = (String) msg.obj;
                    PadAppIconAndTitle appIconAndTitle = appViewCacheMap.get(appId);
                    if (appIconAndTitle != null) {
                        appIconAndTitle.reFresh(AppModule.getInstance().getApp(appId));
                    }
                    // A single app's change can alter the badge, so it is recomputed here too.
                    checkWorkSpaceNewsCount();

                } else if (msg.what == REFRESH_CONTACTOR_ICON) {// 更改头像
                    int currUserID = msg.arg1;
                }
                return true;
            }
        };
        return callback;
    }

    InnerLocalReceiver localReceiver;

    @Override
    public void addNesseryEventListener() {
        AppModule.getInstance().addAppObserver(this);

        localReceiver = new InnerLocalReceiver();
        IntentFilter localFilter = new IntentFilter();
        localFilter.addAction("com.se.kkplus.desk_edit_mode_change");
        localFilter.addAction("com.se.kkplus.delete_user_fequent_app");
        localFilter.addAction("kk.favapp.change");
        localFilter.addAction("kk.send_multi_pics");
        localFilter.addAction("kk.send_market_download_over");
        localFilter.addAction("kk.send_workspace_ad_download_over");
        localBroadcastManager.registerReceiver(localReceiver, localFilter);

        innerRecevier = new InnerRecevier();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.se.kkplus.eweixin.contactorIconChange");
        filter.addAction("com.se.kkplus.easymi.clientNewVersion");
        context.registerReceiver(innerRecevier, filter, "kk.permission.bc_secure", null);
    }


    InnerRecevier innerRecevier;

    @Override
    public void removeNesseryEventListener() {
        AppModule.getInstance().removeAppObserver(this);
        AppModule.getInstance().removeAppObserver(xObserver);

        if (localReceiver != null) {
            localBroadcastManager.unregisterReceiver(localReceiver);
        }
        if (innerRecevier != null) {
            context.unregisterReceiver(innerRecevier);
        }
    }

    @Override
    public void notifyAppsChange() {
        Log.info(TAG, "notifyAppsChange");
        // 应用增删改，重新构造桌面
        sendUIEvent(REFRESH_DESK);// 监听事件进行处理
    }

    @Override
    public void notifyAppChange(String appId) {
        Log.info(TAG, "notifyAppChange appId : " + appId);
        // 应用信息变更
        sendUIEvent(REFRESH_APP, appId);// 监听事件进行处理
    }

    /**
     * Destination of the picked image, which the crop intent also overwrites as its output.
     */
    String wallPaperFile = "";
    final private int MAX_DISTANCE_FOR_CLICK = 50;
    private int downX;
    private int downY;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            checkWorkSpaceNewsCount();
        } catch (Exception e) {
        }
    }

    @Override
    public void onInteractActive(boolean active) {
        super.onInteractActive(active);
        if (active) {
            new Thread() {
                @Override
                public void run() {
                    AppModule.getInstance().refreshAllAppBadge();
                }

            }.start();
            if (container != null) {
                container.onResume();
            }
        }
    }

    /**
     * 检查工作台的通知角标
     */
    private void checkWorkSpaceNewsCount() {
        // 设置工作台通知角标
        boolean showFlag = AppModule.getInstance().hasNewApp(App.APP_PLACE.WORKSPACE)
                || AppModule.getInstance().getAppNewsCountByPlace(App.APP_PLACE.WORKSPACE) != 0;
        Log.error(TAG, " showFlag = " + showFlag);
        controller.showRedIcon(id, showFlag);

    }

    /**
     * Drops the tile references only; views already in containor are not removed.
     */
    private void clearCache() {
        appViewCacheMap.clear();
        appViewList.clear();
    }

    /**
     * Handles in-app broadcasts for edit mode, favourite removal and changes, download completion,
     * and the multi-picture result.
     */
    class InnerLocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.se.kkplus.desk_edit_mode_change"
                    .equals(intent.getAction())) {// 工作桌收到进入编辑模式的广播
                // Edit mode starts only if at least one app is not force-favorite. A null appList
                // is treated as empty, so it counts as all fixed, and only the hint toast is
                // shown.
                boolean isAllFixed = true;//判断应用是否都是不可卸载的，如果都是只提示
                for (App app : appList != null ? appList : new ArrayList<App>()) {
                    if (!app.isForceFavorite()) {
                        isAllFixed = false;
                        break;
                    }
                }
                if (isAllFixed) {
                    CustemToast.showToast(context, context.getResources().getString(R.string.m04_hint_all_fix_app));
                    return;
                }

                isEidtMode = true;

                refreshDeskEditMode();
            } else if ("com.se.kkplus.delete_user_fequent_app"
                    .equals(intent.getAction())) {// 删除常用应用
                // Removes the app from the workspace favourites, then clears the tile caches.
                String appId = intent
                        .getStringExtra("com.se.kkplus.delete_user_fequent_app_appid");
                AppModule.getInstance().removeFavoriteAppInPlace(appId, App.APP_PLACE.WORKSPACE);
                clearCache();
            } else if ("kk.favapp.change".equals(intent.getAction())) {// 收藏的应用有变化
                Log.error(TAG, "发生了常用应用变化,重新加载界面 !~");
                lastPageIndex = 0;
                clearCache();
            } else if ("kk.send_market_download_over".equals(intent
                    .getAction())) {
                Log.error(TAG, "营销主题下载成功，更新页面");
                clearCache();
            } else if ("kk.send_workspace_ad_download_over".equals(intent
                    .getAction())) {
                Log.error(TAG, "工作台背景下载成功，更新页面");
            } else if (intent.getAction().equals("kk.send_multi_pics")) {//多选图片后广播通知
                String requestCode = intent.getStringExtra("kk.send_multi_pics_requestcode");
                // Only picks requested with this fragment's TAG as the request code are handled;
                // other pickers' results are ignored.
                if (requestCode == null || !requestCode.equals(TAG)) {
                    return;
                }
                ArrayList<String> picsPathList = intent.getStringArrayListExtra("kk.send_multi_pics_list");
                // An empty selection returns; otherwise only the first picked path is used.
                if (picsPathList.size() == 0) {//如果没有选择到照片就return
                    return;
                }

                String filePath = picsPathList.get(0);//获取选取到的照片的路径

                try {
                    // Copies the image to wallPaperFile, keeping its file date (the third argument
                    // to FileUtils.copyFile), then asks a crop activity to write JPEG output back
                    // to that same file without returning data. Any exception is swallowed, so the
                    // crop simply never starts.
                    FileUtils.copyFile(new File(filePath), new File(wallPaperFile), true);//将图片复制到存储卡
                    Uri tempFileUri = Uri.fromFile(new File(wallPaperFile));//路径转化成Uri


                    Intent intentCut = new Intent("com.android.camera.action.CROP");//裁剪
                    // crop为true是设置在开启的intent中设置显示的view可以剪裁
                    intentCut.setDataAndType(tempFileUri, "image/*");//intent前面的参数是filUri  后面参数是image
                    intentCut.putExtra("crop", "true");
                    // aspectX aspectY 是宽高的比例
                    intentCut.putExtra("aspectX", aspectX);
                    intentCut.putExtra("aspectY", aspectY);
                    intentCut.putExtra("scale", true);
                    intentCut.putExtra("return-data", false);
                    intentCut.putExtra(MediaStore.EXTRA_OUTPUT, tempFileUri);
                    intentCut.putExtra("outputFormat",
                            Bitmap.CompressFormat.JPEG.toString());
                    startActivityForResult(intentCut, REQUEST_CROP_PHOTO);
                } catch (Exception e) {
                }
            }
        }
    }

    private String TAG_LOG = "AdModule";

    /**
     * Handles the permission-protected broadcasts: a contact-icon change and a new client version.
     */
    class InnerRecevier extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.se.kkplus.eweixin.contactorIconChange".equals(action)) {// 联系人信息发生变化
                // Defaults to 0 when the extra is absent; only a change to the current user's own
                // icon is forwarded, as REFRESH_CONTACTOR_ICON with the id in arg1.
                int userId = intent.getIntExtra(
                        "eweixin.contactorIconChange.contactorID", 0);
                // 自己信息发生变化
                if (userId == UserManager.getInstance().getCurrUserID()) {
                    Message cmsg = uiHandler.obtainMessage();
                    cmsg.what = REFRESH_CONTACTOR_ICON;
                    cmsg.arg1 = userId;
                    uiHandler.sendMessage(cmsg);
                }
            } else if (intent.getAction().equals("com.se.kkplus.easymi.clientNewVersion")) {
                // Switches the settings icon to its unread background only when an update is
                // needed and the icon view exists.
                if (ClientUpdateModule.getInstance().checkNeedUpdateClient() && settingIcon != null) {
                    settingIcon.setBackgroundResource(R.drawable.more_unread_selector);
                }
            }
        }
    }
}
