/*
 * Builds the tablet workspace page: a date header, an advertisement strip and a grid of the user's
 * favorite workspace apps grouped under category headers. getItemView inflates the layout,
 * registers the receivers and the app observer, sizes fonts from the font setting, lays out the ad
 * area and then builds the grid; onDestroy undoes the registrations. Whenever favorites change,
 * full-screen mode toggles, the text size refreshes or the app module reports changes, the grid is
 * rebuilt by calling clearCache and then initAppView. Download state for each icon arrives as
 * messages on mHandler, which finds the icon by app id in appViewCacheMap.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.config.Config;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppCategory;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.app.AppObserver;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.eweixin.commonUI.containerframework.Event;
import com.lorretec.eweixin.commonUI.containerframework.SwitchContainer;
import com.lorretec.eweixin.commonUI.refresher.RefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.adviertisement.AdModule;
import com.lorretec.eweixin.portalUI.ad.AdView;
import com.lorretec.eweixin.portalUI.ad.MyViewPager;
import com.lorretec.eweixin.portalUI.funcplugin.newworkspace.PadRoundAppIconAndTitle;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用页面对象(Pad版)
 */
public class AppSpaceContainer extends SwitchContainer implements AppObserver {

    private String TAG = "AppSpaceContainer";
    /**
     * Read by both the ad sizing and the grid width calculation; it changes only through the
     * full-screen broadcast.
     */
    private boolean isFullScreen = false;

    /**
     * Matches the literal app id that initAppView gives to header entries and checks for when it
     * picks a view type.
     */
    public static final String TYPE_CATEGORY = "@category";
    /**
     * Matches the literal app id of the filler entries that initAppView adds to pad a category's
     * last row.
     */
    public static final String TYPE_EMPTY = "empty";

    //图片相关标识符
    public static final int REQUEST_MASK = 12345;
    /**
     * The request codes follow REQUEST_MASK in sequence, so they run from 12346 to 12349.
     */
    public final static int REQUEST_SELECT_PICTURE = REQUEST_MASK+1; //选择照片
    public final static int REQUEST_TAKE_PHOTO     = REQUEST_MASK+2; //拍照
    public final static int REQUEST_CROP_PHOTO     = REQUEST_MASK+3; //剪切图片
    public final static int REQUEST_MODIFY_FAVOURITE_APP = REQUEST_MASK+4;

    private LinearLayout ad_viewGroup;
    private MyViewPager ad_viewPager;
    private AdView adView;

    //apps
    private LinearLayout app_containor;
    /**
     * Holds the favorite workspace apps in the order the app module returns them; within each
     * category the grid keeps this order.
     */
    private List<App> appList;
    /**
     * Keyed by app id so that handler messages can reach the matching icon; a later put with the
     * same id, such as another filler entry, replaces the earlier view.
     */
    Map<String,PadRoundAppIconAndTitle> appViewCacheMap;
    /**
     * Holds only icon views, in the order they were built.
     */
    ArrayList<PadRoundAppIconAndTitle> appViewList;
    /**
     * Holds header views and icon views in display order; initAppView walks it to place rows, so
     * it must be empty before each rebuild.
     */
    ArrayList<View> allAppViewList;


    InnerLocalReceiver localReceiver;
    InnerRecevier innerRecevier;
    protected LocalBroadcastManager localBroadcastManager;

    private LinearLayout no_app_containor;
    private LinearLayout scroll_containor;
    private LinearLayout pad_ad_layout;
    String wallPaperFile = "";

    /**
     * Recomputed on every initAppView and kept at least 1, so the modulo in the padding step and
     * the row-full check never divide by zero.
     */
    int COL_COUNT = 1;
    //Icon宽，高度值
    int APP_ICON_VIEW_SIZE = 60;

    //特殊字体参数(每一档应用文本字体大小不一样)
    private float appTitleSize;
    //特殊间距参数(标题的间距)
    private int titleTopPadding = 20;//画的是40,换算下,20pix
    //行间间距
    private float appVerticalSpace;
    //最小的间隔
    private int minHorizontalSpace;
    //分类标题字体大小
    private int categoryTextSize = 0;

    /**
     * The row being filled; it is added to the container and replaced once it is full or a header
     * follows.
     */
    private LinearLayout childLinearLayout;

    public AppSpaceContainer(Activity context) {
        super(context);
    }

    /**
     * Unregisters the receivers and the app observer after the base class teardown so that no
     * broadcast or app change reaches a destroyed page.
     */
    public void onDestroy(){
        super.onDestroy();
        clearBroadcastReceiver();
    }

    @Override
    protected void handleEvent(Event event) {

        if(event.name.equals("fuck")){
            Toast.makeText(context,"fuck event",5000).show();
        }

    }


    @Override
    public View getItemView() {
        // These fields are created here and not in the constructor, so initBroadcastReceiver and
        // initAppView below depend on getItemView having run first.
        localBroadcastManager = LocalBroadcastManager.getInstance(context);

        appViewCacheMap = new HashMap<>();
        appViewList = new ArrayList<PadRoundAppIconAndTitle>();
        allAppViewList = new ArrayList<View>();

        //初始化应用模块数据
        View layoutRoot = View.inflate(context,R.layout.pad_m04_workspace_rightview_contain,null);
        TextView mWorksappceDataText = (TextView)layoutRoot.findViewById(R.id.worksapace_date);
        TextView mWorksappceWeekText = (TextView)layoutRoot.findViewById(R.id.worksapace_week);
        //获取系统当前日期、星期
        String currDateStr = DatakkUtils.getCurrDate(context);
        String currWeekStr = DatakkUtils.getCurrWeek(context);
        mWorksappceDataText.setText(currDateStr);
        mWorksappceWeekText.setText(currWeekStr);

        ad_viewPager = (MyViewPager)layoutRoot.findViewById(R.id.ad_viewPager);
        ad_viewGroup = (LinearLayout)layoutRoot.findViewById(R.id.ad_viewGroup);
        pad_ad_layout = (LinearLayout)layoutRoot.findViewById(R.id.ad_and_date_contain);
        
        app_containor = (LinearLayout)layoutRoot.findViewById(R.id.containor);
        no_app_containor = (LinearLayout)layoutRoot.findViewById(R.id.no_app_containor);
        scroll_containor = (LinearLayout)layoutRoot.findViewById(R.id.scroll_containor);

        


        // Receivers are registered before the grid is built, so a change that arrives during the
        // build triggers another rebuild rather than being lost.
        initBroadcastReceiver();

        //获取APP相关参数
        initAppSize();
        // initAppSize must come before initAppView because the icon and title sizes it sets are
        // read while the icons are built.
        checkHasAdPic();

        //初始化应用展示层
        initAppView();
        return layoutRoot;
    }


    /**
     * Sizes the ad area once its width is known and then starts or restarts the ad carousel with
     * the stored ad entries.
     */
    private void checkHasAdPic(){


        int displayWidth = AndroidUtil.dip2px(context, 180);
        int displayHeight = AndroidUtil.dip2px(context, 415);


        int imageViewHeight = AndroidUtil.dip2px(context, 150);

        // The width is only known after layout, so the height is set in a posted runnable. It is a
        // quarter of the width with 60 dp added in full-screen mode or subtracted otherwise: at
        // 1000 px wide and density 2 that gives 280 px in full screen and 220 px windowed.
        pad_ad_layout.post(new Runnable() {
            @Override
            public void run() {
                int widthCtn = pad_ad_layout.getWidth();

                if(isFullScreen){
                    int adHeight = (widthCtn + AndroidUtil.dip2px(context, 60))/4;

                    LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,adHeight);
                    pp.leftMargin = AndroidUtil.dip2px(context, 15);
                    pp.rightMargin = AndroidUtil.dip2px(context, 15);
                    pp.topMargin = AndroidUtil.dip2px(context, 15);
                    pad_ad_layout.setLayoutParams(pp);
                }else{
                    int adHeight = (widthCtn - AndroidUtil.dip2px(context, 60))/4;

                    LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,adHeight);
                    pp.leftMargin = AndroidUtil.dip2px(context, 15);
                    pp.rightMargin = AndroidUtil.dip2px(context, 15);
                    pp.topMargin = AndroidUtil.dip2px(context, 15);
                    pad_ad_layout.setLayoutParams(pp);
                }



            }
        });




        //2.从数据库中读出广告信息
        ArrayList adinfoFromDao = AdModule.getInstance().getAdinfoFromDao();
        Log.error("aaa","adinfoFromDao.size()"+adinfoFromDao.size());
        //3.取出来的数据做展示
        if(adinfoFromDao!=null && adinfoFromDao.size()>0){
            // One AdView is created per container and reused, so a later ad download only feeds it
            // the new list.
            if(adView == null){
                adView = new AdView(context, ad_viewGroup, ad_viewPager, false);
                adView.runAd(adinfoFromDao);
            }else{
                adView.runAd(adinfoFromDao);
            }

        }

    }


    /**
     * Rebuilds the whole app grid: it works out the columns, merges the favorites into category
     * groups padded to full rows, creates one view per entry and packs them into horizontal rows
     * inside app_containor.
     */
    private void initAppView(){

        //添加ContentView动态显示的模式，首先获取当前页面上展示GridView行数,动态计算
        int allWidth = AndroidUtil.getScreenWidth(context);
        // The side panel (340 dp) and the padding (30 dp) are always removed from the screen
        // width; windowed mode removes another 60 dp.
        if(isFullScreen){
            allWidth = allWidth - AndroidUtil.dip2px(context, 340);
            allWidth = allWidth - AndroidUtil.dip2px(context, 30);
        }else{
            allWidth = allWidth - AndroidUtil.dip2px(context, 60);
            allWidth = allWidth - AndroidUtil.dip2px(context, 340);
            allWidth = allWidth - AndroidUtil.dip2px(context,30);
        }




        int CELL_WITH = AndroidUtil.dip2px(context, 130);

        // Column count is the usable width divided by the 130 dp cell width, with at least one
        // column. For example, on a 2048 px wide screen at density 2 in windowed mode,
        // 2048 - 120 - 680 - 60 = 1188, and 1188 / 260 = 4 columns.
        COL_COUNT = Math.max(1, allWidth / CELL_WITH);

        // Spreads the width left over after whole cells evenly as left and right margins on every
        // cell; in the example above, (1188 - 4 * 260) / (4 * 2) = 18 px on each side.
        int sub = (allWidth - COL_COUNT*CELL_WITH)/(COL_COUNT * 2);


        // Runs before the favorites are read, so the new-app state used for the first header's
        // flag below is requested first.
        checkWorkSpaceNewsCount();
        //显示GridView中对应的dapp
        appList = AppModule.getInstance().getUserFavoriteAppsByPlace(App.APP_PLACE.WORKSPACE);

        //获取系统中所有的应用分类
        List<AppCategory> categoryList = AppModule.getInstance().getAppCategorys();
        // Filled with a header entry for each category that holds a favorite, then that category's
        // favorites, then filler entries up to a full row.
        List<App> sortedAppList = new ArrayList<App>();
        // Categories with no workspace apps are skipped, and a favorite that belongs to none of
        // the categories never appears in the grid.
        for(AppCategory category : categoryList){
            int appCount = 0;
            boolean firstCategory = true;
            //获取每个分类下的应用
            List<App> categoryApps = AppModule.getInstance().getAppsByCategoryInPlace(category.getId(), App.APP_PLACE.WORKSPACE);
            //没有应用则不显示该应用分类
            if(categoryApps.size() == 0)    continue;

            // Membership is tested with contains, so whether a favorite counts as part of a
            // category depends on how App compares for equality.
            for(App favApp : appList){
                if(categoryApps.contains(favApp)) {
                    // The header is added lazily, at the first matching favorite, so a category
                    // without favorites produces no header.
                    if(firstCategory){
                        App categoryApp = new App();
                        categoryApp.setAppId("@category");
                        categoryApp.setAppName(category.getName_i18n());
                        sortedAppList.add(categoryApp);
                        firstCategory = false;
                    }
                    appCount++;
                    sortedAppList.add(favApp);
                }
            }
            //每个应用列表最后需要填充空白的应用赋值列表，保证每个应用分类的应用显示成功，不出现空白
            if(sortedAppList.size() > 0) {
                //判断一种情况，上一分类没有有效的应用，则直接丢弃该应用分类
                String appId = sortedAppList.get(sortedAppList.size()-1).getAppId();
                if(appId.equals("@category"))   return;
                // Fills the category's last row so the next header starts on a new row: with 4
                // columns and 6 apps, 6 % 4 = 2, so 4 - 2 = 2 filler entries are added; with 8
                // apps nothing is added.
                int rightCount = appCount%COL_COUNT;
                int leftCount = COL_COUNT-rightCount;
                if(rightCount != 0){
                    for(int j = 0;j < leftCount;j ++){
                        App blankApp = new App();
                        blankApp.setAppId("empty");
                        sortedAppList.add(blankApp);
                    }
                }
            }
        }

        //开始进行Cell视图的初始化该标签是判断第一个应用可用的信号
        boolean firstAppSign = false;

        // Each entry turns into a header view or an icon view; filler entries also go through the
        // icon path, as icons built from an otherwise empty App.
        for(int i = 0;i < sortedAppList.size();i ++){
            App app = sortedAppList.get(i);
            if(app.getAppId().equals("@category")){
                allAppViewList.add(CreateCategroyView(app, false, categoryTextSize));
            }else {

                // Only the first non-header entry can be marked as the first app, and only when it
                // is installed and up to date; the flag is used up even when the mark is not set,
                // and every later entry is set to false.
                if(firstAppSign == false) {
                    if(!((app.getAppStatus()==App.AppStatus.NOT_INSTALL)||(app.getAppStatus()==App.AppStatus.NEW_VERSION))) {
                        app.setFirstApp(true);
                    }
                    firstAppSign = true;
                }else{
                    app.setFirstApp(false);
                }


                //显示修复的图片
                final PadRoundAppIconAndTitle iconview =  new PadRoundAppIconAndTitle(context, null, app);
                iconview.setIconSize(APP_ICON_VIEW_SIZE);
                iconview.setTitleSize(appTitleSize);
                iconview.setTitleTopPadding(titleTopPadding);
                iconview.buildAPP(app);

                //设置Handler
                iconview.setHandler(mHandler);
                appViewCacheMap.put(app.getAppId(),iconview);
                appViewList.add(iconview);
                allAppViewList.add(iconview);
                //如果该应用没有安装或有新版本，恢复下载回调
                if((app.getAppStatus()==App.AppStatus.NOT_INSTALL)||
                        (app.getAppStatus()==App.AppStatus.NEW_VERSION)){
                    //强制更新且为wifi时禁用
                    if(Config.getInstance().getMoudle("Engine").getBooleanItem("appForceUpdate", false)
                            && NetworkUtil.getCurrentNetType(context) == TransferManagerInterface.NetType.WIFI){
                        iconview.setEnabled(false);
                    }

                    //按WIFI类型恢复下载回调
                    TransferManagerInterface.NetType netType = TransferManagerInterface.NetType.WIFI;
                    // The transfer callback is always reattached as WIFI, whatever network the
                    // device is using at the moment.
                    appViewCacheMap.get(app.getAppId()).reCoverTransferCallBack(netType);
                }

            }


        }

        final int appCount = sortedAppList.size();

        //调整container_linear_layout
        app_containor.removeAllViews();

        // From here the built views are placed into the container, which has just been emptied so
        // that a rebuild does not add a second copy of the grid.
        int realWidth = AndroidUtil.getScreenWidth(context);
        int realHeight = AndroidUtil.getScreenHeight(context);

        int appViewHeight = (realWidth-AndroidUtil.dip2px(context,209))/4;

        final int cellWith = AndroidUtil.dip2px(context,130);

        LinearLayout.LayoutParams cellViewParams = new LinearLayout.LayoutParams(
                cellWith,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // The same params object is shared by every cell, so all cells get the same fixed 130 dp
        // width and the same margins.
        cellViewParams.gravity = Gravity.CENTER;
        cellViewParams.leftMargin = sub;
        cellViewParams.rightMargin = sub;

        int itemHeight = realWidth / 4;
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        childLinearLayout = new LinearLayout(context);
        childLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        childLinearLayout.setLayoutParams(containerParams);
        int linearLayoutCount = appCount / COL_COUNT;
        int leftLinearLayoutCount = appCount % COL_COUNT;


        // Header views are RelativeLayout roots and take a full-width line; any other view is a
        // cell added to the current row.
        for(int i=0;i<allAppViewList.size();i++){
            final View myItemView = allAppViewList.get(i);

            if(myItemView instanceof RelativeLayout){
                // Only the very first header, which is always the first entry when the list is not
                // empty, shows the admin link and the new-app flag, and it is shortened to 38 dp
                // instead of the 50 dp set in CreateCategroyView.
                if(i==0){
                    RelativeLayout.LayoutParams set_admin_Params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            AndroidUtil.dip2px(context,38));

                    final TextView admin = (TextView)myItemView.findViewById(R.id.admin_setting);
                    final ImageView newFlag = (ImageView)myItemView.findViewById(R.id.new_app_flag);

                    admin.setVisibility(View.VISIBLE);
                    if( AppModule.getInstance().hasNewApp(App.APP_PLACE.WORKSPACE) ){
                        newFlag.setVisibility(View.VISIBLE);
                    }else{
                        newFlag.setVisibility(View.GONE);
                    }

                    myItemView.setLayoutParams(set_admin_Params);
                    app_containor.addView(myItemView);

                    // The admin link opens the favorite-app editor; the edits come back as
                    // favorite-change broadcasts that rebuild this grid.
                    admin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent adminAppIntent = new Intent(context, PadShowUserFavAppNewActivity.class);
                            context.startActivity(adminAppIntent);
                        }
                    });
                }else{
                    final TextView admin = (TextView)myItemView.findViewById(R.id.admin_setting);
                    admin.setVisibility(View.GONE);
                    app_containor.addView(myItemView);
                }

                // Each header gets a 0.5 dp grey divider with 15 dp of space below it.
                LinearLayout.LayoutParams linePP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,AndroidUtil.dip2px(context,0.5f));
                linePP.bottomMargin = AndroidUtil.dip2px(context, 15);

                View lineTemp = new View(context);
                lineTemp.setLayoutParams(linePP);
                lineTemp.setBackgroundColor(Color.parseColor("#e5e5e5"));
                app_containor.addView(lineTemp);
            }else{
                myItemView.setLayoutParams(cellViewParams);
                childLinearLayout.addView(myItemView);
                // When the next view is a TextView, the row is closed early and a divider is
                // added, even if the row still has room.
                if((allAppViewList.size() > i+1) && (allAppViewList.get(i+1) instanceof TextView)){
                    app_containor.addView(childLinearLayout);

                    LinearLayout.LayoutParams tempLineLayPP = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            AndroidUtil.dip2px(context,0.5f));

                    View linex = new View(context);
                    linex.setLayoutParams(tempLineLayPP);
                    linex.setBackgroundColor(Color.parseColor("#e5e5e5"));
                    app_containor.addView(linex);


                    childLinearLayout = null;
                    childLinearLayout = new LinearLayout(context);
                    childLinearLayout.setLayoutParams(containerParams);
                }else{
                    // A row is added to the container once it holds COL_COUNT cells; thanks to the
                    // filler entries, each category fills its rows completely.
                    if(childLinearLayout.getChildCount() == COL_COUNT){
                        app_containor.addView(childLinearLayout);
                        childLinearLayout = null;
                        childLinearLayout = new LinearLayout(context);
                        childLinearLayout.setLayoutParams(containerParams);

                    }
                }
            }
        }

        // A partly filled last row is added together with a 10 dp light band below it; if the last
        // row is empty, it is dropped.
        if(childLinearLayout.getChildCount() == 0){
            childLinearLayout = null;
        }else{
            app_containor.addView(childLinearLayout);
            LinearLayout.LayoutParams sssvvLP = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    AndroidUtil.dip2px(context,10)
            );

            View sssv = new View(context);
            sssv.setLayoutParams(sssvvLP);
            sssv.setBackgroundColor(Color.parseColor("#f5f5f5"));

            app_containor.addView(sssv);
        }
    }




    /**
     * Maps the font setting 0, 1 or 2 to the title and header text sizes and the spacing fields;
     * any other value leaves the fields at their previous values.
     */
    void initAppSize(){
        int fontStyle = SettingModule.getInstance().getFontStyle();
        switch(fontStyle){
            case 0:
                APP_ICON_VIEW_SIZE = 60;
                appTitleSize = 16;
                minHorizontalSpace = 36;
                //行间距
                appVerticalSpace = 15f;
                titleTopPadding = 7;
                categoryTextSize = 16;
                break;
            case 1:
                APP_ICON_VIEW_SIZE = 60;
                appTitleSize = 18;
                minHorizontalSpace = 32;
                //行间距
                appVerticalSpace = 15f;
                titleTopPadding = 7;
                categoryTextSize = 18;
                break;
            case 2:
                APP_ICON_VIEW_SIZE = 60;
                appTitleSize = 22;
                minHorizontalSpace = 24;
                //行间距
                appVerticalSpace = 20f;
                titleTopPadding = 7;
                categoryTextSize = 22;
                break;
        }
    }

    @Override
    protected void addRefreshStrategy() {
        super.addRefreshStrategy();
        new TextSizeStrategy(16,18,22);
        // When the text size changes, the sizes are read again and the grid is rebuilt, cache
        // first, for the same reason as in the broadcast handlers.
        viewRefresher.addStrategy(R.id.containor, new RefreshStrategy() {
            @Override
            public void onRefresh(View wrapperView1) {
                initAppSize();
                clearCache();
                initAppView();
            }
        });

    }

    @Override
    protected void handleCurrentItemViewRemoved(View oldView) {

    }

    @Override
    public void swtichView(View oldView, View newView) {

    }

    @Override
    public void notifyAppChange(String appId) {

    }

    /**
     * Inflates one category header and applies the font-dependent size to both the category name
     * and the admin link text; the caller decides whether the admin link is shown.
     */
    private View CreateCategroyView(App categoryApp,boolean needTopSpace,int categroyTextSize){
        View viewRoot = View.inflate(context,R.layout.pad_m04_firstcategory_view,null);
        TextView CategroyName = (TextView)viewRoot.findViewById(R.id.categroy_name);
        TextView TextViewAdminSetting = (TextView) viewRoot.findViewById(R.id.admin_setting);
        TextViewAdminSetting.setTextSize(TypedValue.COMPLEX_UNIT_DIP,categroyTextSize);
        RelativeLayout.LayoutParams viewParves = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,AndroidUtil.dip2px(context,50));
        CategroyName.setText(categoryApp.getAppName());
        CategroyName.setTextColor(Color.parseColor("#999999"));
        CategroyName.setGravity(Gravity.CENTER_VERTICAL);
        CategroyName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, categroyTextSize);
        viewRoot.setLayoutParams(viewParves);
        return viewRoot;
    }

    /**
     * 判断当前的工作台是否存在新的应用
     */
    private void checkWorkSpaceNewsCount() {
        boolean hasNewApp = AppModule.getInstance().hasNewApp(App.APP_PLACE.WORKSPACE);
        if (!hasNewApp) {
            AppModule.getInstance().getAppNewsCountByPlace(App.APP_PLACE.WORKSPACE);
        }
    }

    /** 初始化广播处理器 */
    private void initBroadcastReceiver(){
        // The observer is registered here and removed in clearBroadcastReceiver, so each
        // getItemView needs a matching onDestroy.
        AppModule.getInstance().addAppObserver(this);
        localReceiver = new InnerLocalReceiver();
        IntentFilter localFilters = new IntentFilter();
        localFilters.addAction("com.se.kkplus.desk_edit_mode_change");
        localFilters.addAction("com.se.kkplus.delete_user_fequent_app");
        //常用应用发生了变化，然后更新布局
        localFilters.addAction("kk.favapp.change");    //更新工作桌面
        localFilters.addAction("kk.send_multi_pics");  //成功拿到图片
        localFilters.addAction("kk.send_market_download_over");  //营销主题下载完成
        localFilters.addAction("kk.send_workspace_ad_download_over");
        localFilters.addAction("kk.padfullscreenchange");

        //注册本地监听
        localBroadcastManager.registerReceiver(localReceiver, localFilters);
        //注册全局监听
        innerRecevier = new InnerRecevier();
        IntentFilter eweixinFilters = new IntentFilter();
        eweixinFilters.addAction("com.se.kkplus.eweixin.contactorIconChange");
        eweixinFilters.addAction("com.se.kkplus.easymi.clientNewVersion");
        eweixinFilters.addAction("com.se.kkplus.contactorSyncFinish");

        // Senders of these global broadcasts must hold the "kk.permission.bc_secure" permission
        // before this receiver is called.
        context.registerReceiver(innerRecevier, eweixinFilters, "kk.permission.bc_secure", null);

    }

    /**
     * The null checks cover the case where getItemView never ran; the observer removal runs in
     * every case.
     */
    private void clearBroadcastReceiver(){
        AppModule.getInstance().removeAppObserver(this);
        if(localReceiver != null){
            localBroadcastManager.unregisterReceiver(localReceiver);
        }

        if(innerRecevier != null){
            context.unregisterReceiver(innerRecevier);
        }
    }

    /**
     * 本地广播接收器
     */
    class InnerLocalReceiver extends BroadcastReceiver{
        /**
         * Local broadcasts that change the favorites, the marketing theme or the full-screen mode
         * rebuild the grid; an ad download only refreshes the ad area.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if("com.se.kkplus.desk_edit_mode_change".equals(intent.getAction())){
                //编辑模式切换，无需处理
            }else if("com.se.kkplus.delete_user_fequent_app".equals(intent.getAction())){
                //删除常用应用
                String appId = intent.getStringExtra("com.se.kkplus.delete_user_fequent_app_appid");
                // The favorite is removed from the module before the rebuild, so initAppView reads
                // the list without it.
                AppModule.getInstance().removeFavoriteAppInPlace(appId, App.APP_PLACE.WORKSPACE);
                clearCache();
                initAppView();
            }else if("kk.favapp.change".equals(intent.getAction())){
                //常用应用发生了变化,就需要更新界面
                Log.error(TAG,"\u53d1\u751f\u4e86\u5e38\u7528\u5e94\u7528\u53d8\u5316,\u91cd\u65b0\u52a0\u8f7d\u754c\u9762 !~");
                clearCache();
                initAppView();
            }else if("kk.send_market_download_over".equals(intent.getAction())){
                //收到营销主题下载完成的消息，重新打开界面.
                Log.error(TAG,"\u8425\u9500\u4e3b\u9898\u4e0b\u8f7d\u6210\u529f\uff0c\u66f4\u65b0\u9875\u9762");
                clearCache();
                initAppView();
            }else if("kk.send_workspace_ad_download_over".equals(intent.getAction())){
                //收到工作台广告下载完成的消息，刷新广告.
                Log.error(TAG,"\u5de5\u4f5c\u53f0\u80cc\u666f\u4e0b\u8f7d\u6210\u529f\uff0c\u66f4\u65b0\u9875\u9762");

                checkHasAdPic();
            }else if(intent.getAction().equals("kk.send_multi_pics")){
                //图片选择结果，无需处理
            }else if(intent.getAction().equals("kk.padfullscreenchange")){
                //全屏 or 非全屏切换
                clearCache();
                // The flag is stored before initAppView and checkHasAdPic run, because both read
                // it to size the grid and the ad area.
                isFullScreen = intent.getBooleanExtra("kk.padfullscreenchange_flag",false);
                initAppView();
                checkHasAdPic();
            }
        }
    }


    /**
     * Returns a freshly inflated empty-state view; nothing in this class attaches it.
     */
    public View createNoappView(){
        View viewRoot = View.inflate(context,R.layout.pad_m04_no_app_containor,null);
        return viewRoot;
    }



    /**
     * 清空应用缓存
     */
    private void clearCache() {
        // Only the view lists are emptied; the views themselves leave the screen when initAppView
        // empties the container. Without this call allAppViewList would keep the old views and the
        // rebuilt grid would show them twice.
        if(appViewCacheMap != null)  appViewCacheMap.clear();
        if(appViewList != null)  appViewList.clear();
        if(allAppViewList != null)  allAppViewList.clear();

    }

    /**
     * 接收应用更新回调
     */
    @Override
    public void notifyAppsChange() {
        Message fMsg = new Message();
        mHandler.sendEmptyMessage(REFRESH_DESK);
    }

    //----------------------------------------------------------------------------------------------
    //	消息处理函数，负责的是应用下载的状态刷新
    //----------------------------------------------------------------------------------------------
    protected static final int HANDLE_MASK      = 10000;
    /**
     * The message codes follow HANDLE_MASK in sequence, from 10001 to 10007.
     */
    public static final int UPDATE_PROGRESS     = HANDLE_MASK + 1; //正在下载的进度
    public static final int FINISH_DOWNLOAD     = HANDLE_MASK + 2; //下载完成
    public static final int ERROR_WHEN_DOWNLOAD = HANDLE_MASK + 3; //下载时出错
    public static final int STOP_DOWNLOAD       = HANDLE_MASK + 4; //下载已被停止:用户主动要求停止
    public static final int REFRESH_DESK        = HANDLE_MASK + 5; //刷新桌面 ~! ~! ~!
    public static final int REFRESH_APP         = HANDLE_MASK + 6; //刷新单个应用
    public static final int REFRESH_CONTACTOR_ICON = HANDLE_MASK + 7; //刷新用户的头像
    /**
     * Progress arrives with the app id and the value in the message bundle; all other per-app
     * messages carry the app id in msg.obj. A message for an app with no cached icon is ignored.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == UPDATE_PROGRESS){
                Bundle data = msg.getData();
                String appId = data.getString("appId");
                int progress = data.getInt("progress");
                PadRoundAppIconAndTitle tempView = appViewCacheMap.get(appId);
                if(tempView!=null){
                    tempView.reFreshProgressBar(progress);
                }
            }else if(msg.what == FINISH_DOWNLOAD) {
                String appId = (String) msg.obj;
                PadRoundAppIconAndTitle tempView = appViewCacheMap.get(appId);
                if(tempView!=null){
                    // The status icon is taken from the module's current app status; a progress of
                    // -1 is passed after finish, error or stop.
                    tempView.reFreshStatusIcon(AppModule.getInstance().getApp(appId).getAppStatus());
                    tempView.reFreshProgressBar(-1);
                    tempView.setEnabled(true);
                }
            }else if(msg.what == ERROR_WHEN_DOWNLOAD) {
                String appId = (String) msg.obj;
                PadRoundAppIconAndTitle tempView = appViewCacheMap.get(appId);
                if(tempView!=null){
                    tempView.reFreshStatusIcon(AppModule.getInstance().getApp(appId).getAppStatus());
                    tempView.reFreshProgressBar(-1);
                }
            }else if(msg.what == STOP_DOWNLOAD) {
                String appId = (String) msg.obj;
                PadRoundAppIconAndTitle tempView = appViewCacheMap.get(appId);
                if(tempView!=null){
                    tempView.reFreshStatusIcon(AppModule.getInstance().getApp(appId).getAppStatus());
                    tempView.reFreshProgressBar(-1);
                }
            }else if(msg.what == REFRESH_DESK) {
                //刷新桌面 ~! ~! ~!--->移除所有 ~!
                clearCache();
                // Same order as the broadcast handlers: clear the cache, then rebuild.
                initAppView();
            }else if(msg.what == REFRESH_APP){
                String appId = (String) msg.obj;
                PadRoundAppIconAndTitle tempView = appViewCacheMap.get(appId);
                if(tempView!=null){
                    // A single app refresh updates only its icon in place, then checks the
                    // workspace new-app state again.
                    tempView.reFresh(AppModule.getInstance().getApp(appId));
                }
                //刷新用户 ~!~！ ~!
                checkWorkSpaceNewsCount();
            }else if(msg.what == REFRESH_CONTACTOR_ICON){
                //暂不处理
            }
        }
    };



    /**
     * 接收广播处理器
     */
    class InnerRecevier extends BroadcastReceiver{

        /**
         * Handles global broadcasts: a client new-version notice starts the client update check,
         * while a contact icon change only reads the extras and the current user id.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if("com.se.kkplus.eweixin.contactorIconChange".equals(intent.getAction())){
                //收到通知，有某个用户的头像发生了变化
                int contactorId = intent.getIntExtra("eweixin.contactorIconChange.contactorID",0);
                UserManager.getInstance().getCurrUserID();
            }else if(intent.getAction().equals("com.se.kkplus.easymi.clientNewVersion")){
                ClientUpdateModule.getInstance().checkNeedUpdateClient();
            }else if("com.se.kkplus.contactorSyncFinish".equals(intent.getAction())){
                //联系人同步完成，暂不处理
            }
        }
    }
}
