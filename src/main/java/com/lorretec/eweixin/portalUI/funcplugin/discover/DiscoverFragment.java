/*
 * Builds the discover screen: three fixed shortcut rows (circle, collection, hodgepodge) and,
 * below them, a list of the user's favourite discover apps grouped under category header rows.
 * initCustomView looks up the shortcut apps by code, fills the views and wires clicks and the list
 * adapter; later refresh methods reuse the views assigned there. App changes arrive through
 * AppObserver callbacks, which post REFRESH_DESK or REFRESH_APP to handlerCallback, and through
 * the local broadcast "kk.favapp.change", which rebuilds the list. checkNewsAppCount keeps the
 * module's red dot in the controller in step with new apps and unread counts.
 */
package com.lorretec.eweixin.portalUI.funcplugin.discover;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.stats.ActionStats;
import com.lorretec.easymi.engine.stats.StatsManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppCategory;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.app.AppObserver;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.app.ShowUserFavAppNewActivity;
import com.lorretec.eweixin.portalUI.base.BaseFragment;
import com.lorretec.eweixin.portalUI.base.MainUIController;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作-发现
 *
 */
public class DiscoverFragment extends BaseFragment implements AppObserver {
    private static final String TAG = "DiscoverFragment";

    public static final int REQUEST_MASK = 12345;//注意:不要与其它的冲突
    /**
     * Message codes read by handlerCallback: REFRESH_DESK looks up the three shortcut apps again
     * and rebuilds the list, while REFRESH_APP only redraws shortcut icons and badges.
     */
    public static final int REFRESH_DESK = 10005;//刷新应用桌面
    public static final int REFRESH_APP = 10006;//刷新应用

    // 常用应用显示的是应用分类
    private static final String APPCODE_CIRCLE = "app_code_circle";// 圈子
    private static final String APPCODE_COLLECTION = "app_code_collection"; //收藏
    private static final String APPCODE_DZH = "app_code_hodgepodge"; //大杂烩

    /**
     * Sentinel appId that marks a category header row in the adapter's flat list; getItemViewType
     * compares against it.
     */
    public static final String TYPE_CATEGORY = "@category";

    // 应用列表
    private DiscoverAdapter discoveryAdapter;
    private LinearLayout discoveryLayout;

    private ImageView settingIcon = null;// 设置

    // 常用应用图标
    private ImageView circleAppIcon;
    private ImageView hodgepodgeAppIcon;
    private ImageView collectionAppIcon;

    // 常用应用的说明
    private TextView circleDesc;
    private TextView hodgepodgeDesc;
    private TextView collectionDesc;
    private TextView circleMsgIcon;
    private TextView hodgepodgeMsgIcon;
    private TextView collectionMsgIcon;

    private TextView circleTitle;
    private TextView hodgepodgeTitle;
    private TextView collectionTitle;

    /**
     * Null when getAppByCode finds no app with that code; every click handler and refresh step
     * checks for null before use.
     */
    private App circleApp;
    private App dzhApp;
    private App collectionApp;

    private boolean photo_meeting_limit;

    /**
     * Created and registered in addNesseryEventListener and unregistered in
     * removeNesseryEventListener.
     */
    private InnerLocalReceiver localReceiver;


    @Override
    public View initCustomView() {

        discoveryLayout = (LinearLayout) LinearLayout.inflate(context, R.layout.discovery_fragment, null);

        TextView kk_state = (TextView) discoveryLayout.findViewById(R.id.kk_state);
        kk_state.setText(getModuleTitle());

        photo_meeting_limit = UserSettingModule.getInstance().getPersonPhonteMeetingLimit();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        discoveryLayout.setLayoutParams(layoutParams);


        circleAppIcon = (ImageView) discoveryLayout.findViewById(R.id.circle_app_icon);
        collectionAppIcon = (ImageView) discoveryLayout.findViewById(R.id.collection_app_icon);
        hodgepodgeAppIcon = (ImageView) discoveryLayout.findViewById(R.id.hodgepodge_app_icon);

        circleDesc = (TextView) discoveryLayout.findViewById(R.id.circle_desc);
        collectionDesc = (TextView) discoveryLayout.findViewById(R.id.collection_desc);
        hodgepodgeDesc = (TextView) discoveryLayout.findViewById(R.id.hodgepodge_desc);


        circleMsgIcon = (TextView) discoveryLayout.findViewById(R.id.circle_num);
        hodgepodgeMsgIcon = (TextView) discoveryLayout.findViewById(R.id.hodgepodge_num);
        collectionMsgIcon = (TextView) discoveryLayout.findViewById(R.id.collection_num);


        circleTitle = (TextView) discoveryLayout.findViewById(R.id.circleTitle);
        hodgepodgeTitle = (TextView) discoveryLayout.findViewById(R.id.hodgepodgeTitle);
        collectionTitle = (TextView) discoveryLayout.findViewById(R.id.collectionTitle);


        LinearLayout circle_line = (LinearLayout) discoveryLayout.findViewById(R.id.circle_line);
        LinearLayout collection_line = (LinearLayout) discoveryLayout.findViewById(R.id.collection_line);
        LinearLayout hodgepodge_line = (LinearLayout) discoveryLayout.findViewById(R.id.hodgepodge_line);

        ConfigManager configManager = ConfigManager.getInstance();
        // These URLs are captured by the click listeners below and passed to loadApp together with
        // the app id.
        final String circleUrl = configManager.getGlobalConfig("kk_config_app_circle_url", "");
        final String collectionUrl = configManager.getGlobalConfig("kk_config_app_collection_url", "");
        final String hodgepodgeUrl = configManager.getGlobalConfig("kk_config_app_hodgepodge_url", "");

        // Descriptions come from global config, with the built-in Chinese text used when no value
        // is configured.
        final String circleDescription = configManager.getGlobalConfig("kk_config_app_circle_desc", "玩转蓝湾小团体");
        final String collectionDescription = configManager.getGlobalConfig("kk_config_app_collection_desc", "收藏");
        final String diZhaHuDescription = configManager.getGlobalConfig("kk_config_app_hodgepodge_desc", "匿名发帖,畅所欲言");

        circleDesc.setText(circleDescription);
        collectionDesc.setText(collectionDescription);
        hodgepodgeDesc.setText(diZhaHuDescription);


        // Resolved once here and again on each REFRESH_DESK message, so a shortcut can appear
        // after its app is installed.
        circleApp = AppModule.getInstance().getAppByCode(APPCODE_CIRCLE);
        collectionApp = AppModule.getInstance().getAppByCode(APPCODE_COLLECTION);
        dzhApp = AppModule.getInstance().getAppByCode(APPCODE_DZH);
        // If any lookup returned null, the exception skips the remaining titles;
        // refreshInvisibleApp below sets titles for whichever apps were found.
        try {
            circleTitle.setText(circleApp.getAppName());
            hodgepodgeTitle.setText(dzhApp.getAppName());
            collectionTitle.setText(collectionApp.getAppName());
        } catch (Exception e) {
        }

        // Runs after the lookups, because both methods read the three App fields.
        refreshInvisibleApp();
        checkDiscovryNewsCount();


        // Each shortcut row records a DESK/ENTER action stat before loading the app; when the app
        // was not found it only shows a toast.
        circle_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (circleApp != null) {
                    ActionStats.SceneType type = ActionStats.SceneType.DESK;
                    ActionStats.SceneAction action = ActionStats.SceneAction.ENTER;
                    ActionStats mActionStats = new ActionStats(type, action, circleApp.getAppId(), "");
                    StatsManager.writeActionStats(mActionStats);
                    Was.getInstance().loadApp(circleApp.getAppId(), circleUrl);
                } else {
                    CustemToast.showToast(context, "未发现应用<圈子>");
                }
            }
        });

        collection_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (collectionApp != null) {
                    ActionStats.SceneType type = ActionStats.SceneType.DESK;
                    ActionStats.SceneAction action = ActionStats.SceneAction.ENTER;
                    ActionStats mActionStats = new ActionStats(type, action, collectionApp.getAppId(), "");
                    StatsManager.writeActionStats(mActionStats);
                    Was.getInstance().loadApp(collectionApp.getAppId(), collectionUrl);
                } else {
                    CustemToast.showToast(context, "未发现应用<收藏>");
                }
            }
        });

        hodgepodge_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dzhApp != null) {
                    ActionStats.SceneType type = ActionStats.SceneType.DESK;
                    ActionStats.SceneAction action = ActionStats.SceneAction.ENTER;
                    ActionStats mActionStats = new ActionStats(type, action, dzhApp.getAppId(), "");
                    StatsManager.writeActionStats(mActionStats);
                    Was.getInstance().loadApp(dzhApp.getAppId(), hodgepodgeUrl);
                } else {
                    CustemToast.showToast(context, "未发现应用<大杂烩>");
                }
            }
        });

        // Assigned here rather than earlier, so onResume checks it for null before calling
        // updataNewAppFlag.
        new_app_flag = (ImageView) discoveryLayout.findViewById(R.id.new_app_flag);
        updataNewAppFlag();

        ListView lv_app_list = (ListView) discoveryLayout.findViewById(R.id.app_list);

        // The adapter copies the list it is given, so the ArrayList built here is not shared with
        // it.
        discoveryAdapter = new DiscoverAdapter(getDiscoverApps());

        lv_app_list.setAdapter(discoveryAdapter);

        // position indexes the same flattened list that getView draws, header rows included.
        lv_app_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                App app = discoveryAdapter.getItem(position);
                Was.getInstance().loadApp(app.getAppId());
            }
        });


        initToolBar();


        return discoveryLayout;
    }

    /**
     * Builds the flat list: for each category with apps in DISCOVER, the favourites found in it,
     * each group led by one header row. Example: categories A {x,y}, B {} and C {z} with
     * favourites [y,z,w] give [header A, y, header C, z]; B is skipped and w is dropped because no
     * category holds it. Within a group, apps keep the order of the favourites list.
     */
    private ArrayList<App> getDiscoverApps() {
        // Updates the module red dot on every rebuild, so each list refresh also refreshes that
        // flag.
        checkNewsAppCount();

        ArrayList<App> installApps = AppModule.getInstance().getUserFavoriteAppsByPlace(App.APP_PLACE.DISCOVER);
        List<AppCategory> categorys = AppModule.getInstance().getAppCategorys();
        ArrayList<App> showApps = new ArrayList<App>();
        for (AppCategory category : categorys) {
            List<App> catApps = AppModule.getInstance().getAppsByCategoryInPlace(category.getId(), App.APP_PLACE.DISCOVER);
            // An empty category is skipped before any header is built.
            if (catApps.size() == 0) {
                // 分类下没有应用, 就不显示这个版块
                continue;
            }

            // addCat makes sure a category gets exactly one header, added only when its first
            // matching favourite is found; a category with no favourites gets no header.
            boolean addCat = true;
            for (App app : installApps) {
                // Matching relies on List.contains, that is on App.equals.
                if (catApps.contains(app)) {
                    if (addCat) {
                        App appCat = new App();
                        appCat.setAppId(DiscoverFragment.TYPE_CATEGORY);
                        appCat.setAppName(category.getName_i18n());
                        showApps.add(appCat);
                        addCat = false;
                    }
                    showApps.add(app);
                }
            }

        }
        return showApps;
    }

    /**
     * The "more" button opens the favourite-app settings screen for the DISCOVER place, passing
     * the place's value as the "place" extra.
     */
    private void initToolBar() {
        TextView more_setting = (TextView) discoveryLayout.findViewById(R.id.more_setting);
        more_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // 发现应用设置
                Intent intent = new Intent(context, ShowUserFavAppNewActivity.class);
                intent.putExtra("place", App.APP_PLACE.DISCOVER.value());
                startActivity(intent);
            }
        });
    }

    /**
     * 【刷新常用应用界面】
     */
    private void refreshInvisibleApp() {
        if (circleApp != null) {
            circleTitle.setText(circleApp.getAppName());
            Bitmap circleIcon = AppModule.getInstance().getAppIcon(circleApp.getAppId());
            circleAppIcon.setImageBitmap(circleIcon);
        }
        if (collectionApp != null) {
            collectionTitle.setText(collectionApp.getAppName());
            Bitmap massIcon = AppModule.getInstance().getAppIcon(collectionApp.getAppId());
            collectionAppIcon.setImageBitmap(massIcon);
        }
        if (dzhApp != null) {
            hodgepodgeTitle.setText(dzhApp.getAppName());
            Bitmap hodgepodgeIcon = AppModule.getInstance().getAppIcon(dzhApp.getAppId());
            hodgepodgeAppIcon.setImageBitmap(hodgepodgeIcon);
        }
    }

    /**
     * 【检查发现新闻数目】
     */
    private void checkDiscovryNewsCount() {
        Log.error(TAG, "checkDiscovryNewsCount()");
        int num_circle = 0;
        int num_hodgepodge = 0;
        int num_collection = 0;
        if (circleApp != null) {
            num_circle = circleApp.getBadge();
        }
        if (dzhApp != null) {
            num_hodgepodge = dzhApp.getBadge();
        }
        if (collectionApp != null) {
            num_collection = collectionApp.getBadge();
        }
        Log.error(TAG, "num_circle:" + num_circle + ",num_hodgepodge:" + num_hodgepodge + ",num_collection:" + num_collection);

        if (num_circle == 0) {
            circleMsgIcon.setVisibility(View.GONE);
        } else {
            circleMsgIcon.setVisibility(View.VISIBLE);
            circleMsgIcon.setText(num_circle + "");

        }

        if (num_hodgepodge == 0) {
            hodgepodgeMsgIcon.setVisibility(View.GONE);
        } else {
            hodgepodgeMsgIcon.setVisibility(View.VISIBLE);
            hodgepodgeMsgIcon.setText(num_hodgepodge + "");

        }

        if (num_collection == 0) {
            collectionMsgIcon.setVisibility(View.GONE);
        } else {
            collectionMsgIcon.setVisibility(View.VISIBLE);
            collectionMsgIcon.setText(num_collection + "");
        }
    }


    @Override
    public Handler.Callback getUIHandlerCallBack() {

        return handlerCallback;
    }

    private Handler.Callback handlerCallback = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Messages can arrive after the fragment is detached; returning early keeps views from
            // being touched then, and true marks the message handled.
            if (!isAdded()) {
                return true;
            }

            if (msg.what == REFRESH_DESK) {
                circleApp = AppModule.getInstance().getAppByCode(APPCODE_CIRCLE);
                collectionApp = AppModule.getInstance().getAppByCode(APPCODE_COLLECTION);
                dzhApp = AppModule.getInstance().getAppByCode(APPCODE_DZH);
                refreshInvisibleApp();
                refreshAppList();
            } else if (msg.what == REFRESH_APP) {
                refreshInvisibleApp();
                checkDiscovryNewsCount();
            }
            return true;
        }
    };

    private ImageView new_app_flag;
    private Handler xHander;

    AppObserver xObserver;

    @Override
    public void onInstanceCreate(MainUIController controller) {
        super.onInstanceCreate(controller);


        checkNewsAppCount();

        Log.debug("===", "onInstanceCreate");
        xObserver = new AppObserver() {
            @Override
            public void notifyAppsChange() {
                // Both callbacks send an empty message, so any app change ends in
                // checkNewsAppCount on the handler's thread.
                xHander.sendEmptyMessage(0);
            }

            @Override
            public void notifyAppChange(String appId) {
                xHander.sendEmptyMessage(0);
            }
        };

        AppModule.getInstance().addAppObserver(xObserver);


        // The no-argument Handler binds to the looper of the thread running onInstanceCreate.
        xHander = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Log.debug("===", "checkNewsAppCount");
                checkNewsAppCount();
            }
        };


    }

    /**
     * 激活状态切换到active为true，反之为false
     *
     * @param active
     */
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
            refreshAppList();
        }


    }


    /**
     * 更新新应用标识显示
     */
    private void updataNewAppFlag() {
        if (AppModule.getInstance().hasNewApp(App.APP_PLACE.DISCOVER)) {
            new_app_flag.setVisibility(View.VISIBLE);
        } else {
            new_app_flag.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkNewsAppCount();
        if (new_app_flag != null)
            updataNewAppFlag();
    }

    @Override
    public void addNesseryEventListener() {
        // 应用变化通知
        AppModule.getInstance().addAppObserver(this);
        localReceiver = new InnerLocalReceiver();
        IntentFilter appFilter = new IntentFilter();
        appFilter.addAction("kk.favapp.change");
        localBroadcastManager.registerReceiver(localReceiver, appFilter);
    }

    /**
     * The red dot is on when DISCOVER has a new app or its news count is non-zero, so a negative
     * count also turns it on. controller and id come from the base class.
     */
    private void checkNewsAppCount() {
        //检测新应用出现，在模块上显示红点标识
        boolean showFlag = (AppModule.getInstance().hasNewApp(App.APP_PLACE.DISCOVER) || (AppModule.getInstance().getAppNewsCountByPlace(App.APP_PLACE.DISCOVER) != 0)) ? true : false;
        Log.debug(TAG,"showFlag >> "+showFlag);
        controller.showRedIcon(id, showFlag);
    }

    /**
     * Before initCustomView the adapter is null and only the red dot is updated, as a side effect
     * of getDiscoverApps.
     */
    private void refreshAppList() {
        ArrayList<App> showApps = getDiscoverApps();
        if(discoveryAdapter!=null) {
            discoveryAdapter.setData(showApps);
        }

    }


    @Override
    public void removeNesseryEventListener() {
        AppModule.getInstance().removeAppObserver(this);
        if (localReceiver != null) {
            localBroadcastManager.unregisterReceiver(localReceiver);
        }
    }

    @Override
    public void notifyAppsChange() {
        Log.info(TAG, "notifyAppsChange");
        sendUIEvent(DiscoverFragment.REFRESH_DESK);
    }

    @Override
    public void notifyAppChange(String appId) {
        Log.info(TAG, "notifyAppChange appId : " + appId);
        sendUIEvent(REFRESH_APP, appId);
    }

    @Override
    public boolean handleKeyBackEvent() {
        return false;
    }

    /**
     * Rebuilds the list only for favourite changes whose "app_place" extra is DISCOVER; other
     * places are ignored.
     */
    class InnerLocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isAdded()) {
                return;
            }

            if ("kk.favapp.change".equals(intent.getAction()) && ((App.APP_PLACE) intent.getSerializableExtra("app_place")).equals(App.APP_PLACE.DISCOVER)) {
                Log.error(TAG, "发生了常用应用变化,重新加载界面 !~");
                refreshAppList();
            }

        }

    }

    /**
     * Holds its own list: the constructor and setData copy the given elements, and setData clears
     * first, so callers may reuse their list.
     */
    class DiscoverAdapter extends BaseAdapter {
        ArrayList<App> appList = new ArrayList<App>();

        public DiscoverAdapter(ArrayList<App> list) {
            this.appList.addAll(list);
        }

        public void setData(ArrayList<App> list) {
            this.appList.clear();
            this.appList.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return appList.size();
        }

        @Override
        public App getItem(int i) {
            return appList.get(i);
        }

        /**
         * Type 0 is a category header, identified by the TYPE_CATEGORY sentinel id; type 1 is a
         * normal app row.
         */
        @Override
        public int getItemViewType(int position) {
            int type = 0;
            App app = getItem(position);
            if (app.getAppId().equals(TYPE_CATEGORY)) {
                type = 0;
            } else {
                type = 1;
            }

            return type;
        }

        @Override
        public int getViewTypeCount() {
            // Must match the two values returned by getItemViewType, so ListView recycles header
            // and app views separately.
            return 2;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            App app = appList.get(position);
            if (getItemViewType(position) == 0) {
                convertView = RelativeLayout.inflate(context, R.layout.fequent_new_app_list_item2, null);
                TextView name = (TextView) convertView.findViewById(R.id.name);
                name.setText(app.getAppName() == null ? "" : app.getAppName());
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) name.getLayoutParams();
                params.height = AndroidUtil.dip2px(context, 26);
            } else {
                if (convertView == null) {
                    convertView = RelativeLayout.inflate(context, R.layout.fequent_new_app_list_item, null);
                }

                RelativeLayout contentLayout = (RelativeLayout) convertView.findViewById(R.id.content);
                ImageView appIcon = (ImageView) convertView.findViewById(R.id.app_icon);
                TextView appName = (TextView) convertView.findViewById(R.id.app_name);
                TextView appNews = (TextView) convertView.findViewById(R.id.new_num);
                TextView redpointView = (TextView) convertView.findViewById(R.id.redpoint_icon);

                final LinearLayout app_num_more = (LinearLayout) convertView.findViewById(R.id.app_num_more);
                app_num_more.setVisibility(View.VISIBLE);

                // Each bind applies fixed sizes: a 40 icon, 16 text and the content layout's size
                // values.
                new ImageSizeStrategy(40).refreshSelf(appIcon);
                new TextSizeStrategy(16).refreshSelf(appName);

                new LayoutSizeStrategy(0, 60, 62, 64).refreshSelf(contentLayout);

                TextView btnControl = (TextView) convertView.findViewById(R.id.control_button);
                btnControl.setVisibility(View.GONE);

                ImageView new_flag = (ImageView) convertView.findViewById(R.id.app_new_icon);
                new_flag.setVisibility(View.GONE);

                // The icon is set as the view's background through a BitmapDrawable, not with
                // setImageBitmap.
                Bitmap bitmap = AppModule.getInstance().getAppIcon(app.getAppId());
                BitmapDrawable bp = new BitmapDrawable(bitmap);
                appIcon.setBackgroundDrawable(bp);
                appName.setText(app.getAppName());

                // A negative badge shows only the red point, zero shows nothing, and a positive
                // badge shows the number. Example: 7 shows "7", 150 shows "99+". The text is set
                // even when the count view is hidden.
                int count = app.getBadge();
                if (count < 0) {
                    appNews.setVisibility(View.GONE);
                    redpointView.setVisibility(View.VISIBLE);
                } else if (count == 0) {
                    appNews.setVisibility(View.GONE);
                    redpointView.setVisibility(View.GONE);
                } else {
                    appNews.setVisibility(View.VISIBLE);
                    redpointView.setVisibility(View.GONE);
                }
                String strNum = count + "";
                if (count > 99) {
                    strNum = "99+";
                }
                appNews.setText(strNum);

            }


            return convertView;
        }
    }


}
