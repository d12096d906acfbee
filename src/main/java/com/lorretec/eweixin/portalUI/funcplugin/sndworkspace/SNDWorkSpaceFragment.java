/*
 * Builds the workspace tab: a header that shows either rotating ad images or a wallpaper scaled to
 * the screen width, a title bar with edit and popup-menu actions, and groups of app icons below.
 * initCustomView sets up views in a fixed order, then initAppView turns the group lists from
 * initAppData into one SNDAppCategoryLayout per group; the icon views are looked up later by app
 * id in appViewCacheMap. App-change callbacks, a local broadcast receiver and download progress
 * all end up as message codes handled by the callback from getUIHandlerCallBack. That callback
 * either updates one cached icon view or clears the cache and rebuilds every group, and badge
 * counts are recomputed in checkWorkSpaceNewsCount.
 */
package com.lorretec.eweixin.portalUI.funcplugin.sndworkspace;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppCategory;
import com.lorretec.easymi.portal.app.AppDAO;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.app.AppObserver;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.eweixin.commonUI.refresher.RefreshStrategy;
import com.lorretec.eweixin.portal.adviertisement.AdModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.language.String_i18n;
import com.lorretec.eweixin.portal.notification.DeskIconNumModule;
import com.lorretec.eweixin.portalUI.ad.AdView;
import com.lorretec.eweixin.portalUI.ad.MyViewPager;
import com.lorretec.eweixin.portalUI.app.SNDShowUserFavAppActivity;
import com.lorretec.eweixin.portalUI.app.frequent.AppBean;
import com.lorretec.eweixin.portalUI.app.frequent.AppBeanDAO;
import com.lorretec.eweixin.portalUI.base.BaseFragment;
import com.lorretec.eweixin.portalUI.base.MainUIController;
import com.lorretec.eweixin.portalUI.funcplugin.sndworkspace.sndeditworkspace.SNDEditNewWorkSpaceActivity;
import com.lorretec.eweixin.portalUI.other.ShareableWebContentActivity;
import com.lorretec.eweixin.portalUI.utils.topmenu.MenuBean;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as an AppObserver itself, turning app changes into desk rebuilds, and also holds a second
 * observer, xObserver, that only recounts badges.
 */
public class SNDWorkSpaceFragment extends BaseFragment implements
		AppObserver {
	public static final String TAG = "SNDWorkSpaceFragment";
    /**
     * App id given to the synthetic App entries that serve as group titles; each group built in
     * initAppData starts with one such entry.
     */
    public static final String TYPE_CATEGORY = "@category";
	/**
	 * Default that matches font style 0; initAppSize overwrites it together with appTitleSize and
	 * minHorizontalSpace before each full rebuild from initCustomView or the refresh strategy.
	 */
	int APP_ICON_VIEW_SIZE = 44;

	/**
	 * Message codes handled by the UI handler callback. UPDATE_PROGRESS carries the app id and
	 * progress in its Bundle; the other download codes and REFRESH_APP carry the app id as
	 * msg.obj.
	 */
	public static final int UPDATE_PROGRESS = 10001;
	public static final int FINISH_DOWNLOAD = 10002;
	public static final int ERROR_WHEN_DOWNLOAD = 10003;
	public static final int STOP_DOWNLOAD = 10004;
	public static final int REFRESH_DESK = 10005;
	public static final int REFRESH_APP = 10006;
	private static final int REFRESH_NEW_FLAG = 10007;
	private int appTitleSize;//应用名称字号大小
	private int minHorizontalSpace;//应用图标水平方向最小间距
	private static final int MENU_APP_MANAGE = 2001;//应用管理菜单ID
	private static final int MENU_HELP_CENTER = 2002;//帮助中心
	private ImageView new_app_flag;//应用 new标识

	private App.APP_PLACE appPlace;//只显示工作台的应用

	private AdView adView;//工作台头顶广告显示视图

	private LinearLayout containor;//所有应用容器

	InnerLocalReceiver localReceiver;
	
	private int screenWidth;//屏幕宽度
	private float wallpaperRatio;//背景图高宽比例
	private LinearLayout rootView;
	private LinearLayout workspaceWallPaper;//工作台背景
	private LinearLayout addContainerEmpty;//当用户常用应用为空加上该提示
	private View addContainerEmptyView;//当用户常用应用为空加上该提示
	/**
	 * Icon views keyed by app id. It is passed to every buildCategoryLayout call and read by the
	 * UI handler, and it is cleared before each rebuild.
	 */
	Map<String, SNDAppIconAndTitle> appViewCacheMap;

	/**
	 * Recounts badges once, then registers xObserver. Any app change posts an empty message to
	 * xHander, which only recounts badges. xObserver is removed in removeNesseryEventListener but
	 * added here, not in addNesseryEventListener.
	 */
	@Override
	public void onInstanceCreate(MainUIController controller) {
		super.onInstanceCreate(controller);
		checkWorkSpaceNewsCount();
		
		xObserver=new AppObserver() {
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
		
		// A Handler made without a Looper is bound to the looper of the thread running this
		// method, so checkWorkSpaceNewsCount runs on that thread.
		xHander=new Handler(){
			public void handleMessage(android.os.Message msg) {
				super.handleMessage(msg);
				checkWorkSpaceNewsCount();	
			}
		};
		
	}
	AppObserver xObserver;
	Handler xHander;

	@Override
	public View initCustomView() {
		appViewCacheMap = new HashMap<>();
		rootView = (LinearLayout) View.inflate(context, R.layout.snd_workspace_fragment, null);
		appPlace= App.APP_PLACE.WORKSPACE;
		screenWidth = AndroidUtil.getScreenWidth(context);

		// Header height follows the wallpaper's aspect ratio. For example, a 720x360 drawable
		// gives a ratio of 0.5, so on a 1080-pixel-wide screen the header is 540 pixels tall.
		Drawable wallpaper = context.getResources().getDrawable(R.drawable.snd_workspace_wallpaper_bg);
		int w = wallpaper.getMinimumWidth();
		int h = wallpaper.getMinimumHeight();

		Log.debug(TAG, "w - " + w + " , h - " + h);
		wallpaperRatio = h * 1.0f/w;

		// The order matters: initTitleView needs screenWidth and wallpaperRatio, and it assigns
		// new_app_flag and workspaceWallPaper, which updataNewAppFlag and checkIsShowAd then use.
		// initAppSize must run before initAppView reads the sizes.
		initTitleView(rootView);
		updataNewAppFlag();
		checkIsShowAd();
		containor = (LinearLayout) rootView.findViewById(R.id.containor);
		initAppSize();
		initAppView();
		return rootView;
	}

	/**更新new标识*/
	private void updataNewAppFlag() {
		// Shows the red "new" marker next to the plus icon when the workspace has a new app; the
		// popup menu copies this state when it opens.
		if (AppModule.getInstance().hasNewApp(App.APP_PLACE.WORKSPACE)) {
			new_app_flag.setVisibility(View.VISIBLE);
		} else {
			new_app_flag.setVisibility(View.GONE);
		}
	}

	/**
	 * 初始化弹出菜单数据
	 */
	private ArrayList<MenuBean> initMenu(){
		// onItemClick looks up the clicked entry by its position in this list, so item order here
		// is the order shown in the popup.
		ArrayList<MenuBean> menuList = new ArrayList<>();
		//app管理
		MenuBean bean = new MenuBean();
		bean.menuId = MENU_APP_MANAGE;
		bean.normal_icon_res = R.drawable.snd_app_manager;
		bean.menuName = context.getResources().getString(R.string.snd_menu_app_manager);
		menuList.add(bean);
		// 帮助中心
		MenuBean helpBean = new MenuBean();
		helpBean.menuId = MENU_HELP_CENTER;
		helpBean.normal_icon_res = R.drawable.snd_help_center;
		helpBean.menuName = context.getResources().getString(R.string.snd_menu_help_center);
		menuList.add(helpBean);
		return menuList;
	}

	private void initTitleView(View view) {
		TextView tip = (TextView) view.findViewById(R.id.add_app_tip1);
		// The extra hint is hidden only for simplified Chinese and shown for every other language.
		if (LanguageManager.getInstance().getCurrLanguage() == LanguageManager.Language.zh_cn) {
			tip.setVisibility(View.GONE);
		}else{
			tip.setVisibility(View.VISIBLE);
		}
		TextView editWorkspace = (TextView) view.findViewById(R.id.edit_work);
		
		addContainerEmpty = (LinearLayout)view.findViewById(R.id.add_container_empty);
		addContainerEmptyView = (View)view.findViewById(R.id.add_container_empty_view);
		
		// The empty-state hint and the edit button both open the editor with the workspace place
		// value.
		addContainerEmpty.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mIntent = new Intent(context,SNDEditNewWorkSpaceActivity.class);
				mIntent.putExtra("place", App.APP_PLACE.WORKSPACE.value());
				startActivity(mIntent);
			}
		});
		
		editWorkspace.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mIntent = new Intent(context,SNDEditNewWorkSpaceActivity.class);
				mIntent.putExtra("place", App.APP_PLACE.WORKSPACE.value());
				startActivity(mIntent);
			}
		});
		//更多菜单弹出
        final ArrayList<MenuBean> menuList = initMenu();
        final SNDTopMenuPopwindow topMenuWindow = new SNDTopMenuPopwindow(context, menuList);
        topMenuWindow.setOnMenuItemClickListener(new SNDTopMenuPopwindow.OnMenuItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (menuList.get(position).menuId) {
                    case MENU_APP_MANAGE:
                        Intent intent = new Intent(context, SNDShowUserFavAppActivity.class);
                        context.startActivity(intent);
                        break;
                    case MENU_HELP_CENTER://帮助中心
                        Intent i = new Intent(context, ShareableWebContentActivity.class);
                        i.putExtra("indexUrl","https://handbook.example/Handbook.html");
                        startActivity(i);
                        break;
                }
            }
        });
		// On Android, setting even a null click listener marks the bar clickable, so taps on it
		// are consumed without action. The bar also anchors the popup.
		final LinearLayout titleLayout = (LinearLayout) view.findViewById(R.id.main_title_bar);
		titleLayout.setOnClickListener(null);
		ImageView addPlus = (ImageView)view.findViewById(R.id.tab_plus_icon);
		addPlus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                //如果有新应用新建按钮显示小红点
                if (new_app_flag.getVisibility() == View.VISIBLE) {
                    topMenuWindow.isShowNewFlag(true, MENU_APP_MANAGE);
                } else {
                    topMenuWindow.isShowNewFlag(false, MENU_APP_MANAGE);
                }
                topMenuWindow.showPopupWindow(titleLayout);
			}
		});
		
		//新应用标识
		new_app_flag = (ImageView)view.findViewById(R.id.new_app_flag);

		//背景图片设置
		workspaceWallPaper = (LinearLayout)view.findViewById(R.id.wallpaper);
		// Uses the same width and height formula as the ad container in checkIsShowAd, so
		// switching between wallpaper and ads keeps the header size.
		ViewGroup.LayoutParams layoutParams = workspaceWallPaper.getLayoutParams();
		layoutParams.width = screenWidth;
		layoutParams.height = (int)(screenWidth * wallpaperRatio);
		workspaceWallPaper.setLayoutParams(layoutParams);

	}

	/**
	 * AppCategory 用于分组!
	 */
	private ArrayList<ArrayList<App>> initAppData() {

		// Returns groups of Apps, each starting with a TYPE_CATEGORY title entry. Frequent apps
		// form the first group when any exist, followed by one group per category. Example: if
		// category A holds x and y, category B holds z, and the favorites are y, z and w, the
		// groups are [A-title, y] and [B-title, z]; w belongs to no category list and is dropped.
		List<App> userAppList = AppModule.getInstance().getUserFavoriteAppsByPlace(appPlace);
		List<AppCategory> appCategorys = AppModule.getInstance().getAppCategorys();
		
		List<AppBean> frequentApps =  AppBeanDAO.getFrequentAppsList();
		List<App> frequentAppList = new ArrayList<>();
		
		for (AppBean frequentBean : frequentApps){
			// Frequent-app ids with no App record are skipped. An all-missing list therefore
			// counts as empty and shows the add hint.
			App app = AppDAO.getInstance().getApp(frequentBean.getAppId());
			
			if (app!=null){
				frequentAppList.add(app);
			}
		}
		
		// 如果用户常用应用不为空，第一行放置常用应用
		boolean firstLineIsFrequentRow=true;
		if (frequentAppList.size() > 0) {
			addContainerEmpty.setVisibility(View.GONE);
			addContainerEmptyView.setVisibility(View.GONE);
			firstLineIsFrequentRow=true;
		} else {
			addContainerEmpty.setVisibility(View.VISIBLE);
			addContainerEmptyView.setVisibility(View.VISIBLE);
			firstLineIsFrequentRow=false;
		}
		
		ArrayList<ArrayList<App>> xAppDataList = new ArrayList<>();
		for (AppCategory cate : appCategorys) {
			ArrayList<App> categoryList = new ArrayList<>();

			List<App> xCatList = AppModule.getInstance().getAppsByCategoryInPlace(cate.getId(), appPlace);//只显示工作台的应用
			// Categories with no apps in this place are skipped before any favorites are scanned.
			if (xCatList.size() == 0) {//某个类别为空！不显示
				continue;
			}

			int categoryhasAppcount = 0;
			boolean isFirst=true;
			// The apps keep the order of the favorites list, not the category order; contains
			// relies on App.equals.
			for (App favorapp : userAppList) {
				if (!xCatList.contains(favorapp)) {//显示 用户选中的
					continue;
				}
				if (isFirst){
                    //类别标题
                    App title=new App();
                    title.setAppId(TYPE_CATEGORY);
                    title.setAppName(cate.getName_i18n());
                    categoryList.add(title);
                    isFirst=false;
                }
				categoryList.add(favorapp);
				categoryhasAppcount++;
			}
			// A category is added only if at least one favorite matched, so no group is ever just
			// a title.
			if (categoryList.size()>0 ) {
				App lastapp=categoryList.get(categoryList.size()-1);
				if (lastapp.getAppId().equals(TYPE_CATEGORY)){
					continue;
				}
				Log.error(TAG,
						"Fragment: appName " + lastapp.getAppName() + " categoryhasAppcount:" + categoryhasAppcount);
				xAppDataList.add(categoryList);
			}
		}
		
		
		//处理添加常用应用栏
		if (firstLineIsFrequentRow){
			boolean isFirst=true;
			ArrayList<App> frequentList=new ArrayList<>();
			for (App app:frequentAppList){
                if (isFirst){
                    App title=new App();
                    title.setAppId(TYPE_CATEGORY);
                    title.setAppName(String_i18n.newN18("常用应用", "Application", "常用應用"));
                    frequentList.add(title);
                    isFirst=false;
                }
				
				// Only the frequent entries are flagged with setAppEdit(true); category entries
				// are left as they are.
				app.setAppEdit(true);
				frequentList.add(app);
			}
			// Inserted at index 0 so the frequent group renders above every category.
			xAppDataList.add(0, frequentList);
		}
		
		//第一组的第一项状态正常时，设置 firstapp=true
		if (!xAppDataList.isEmpty() && !xAppDataList.get(0).isEmpty()) {
            App app = xAppDataList.get(0).get(0);
            if (app.getAppStatus() != App.AppStatus.NOT_INSTALL
                    && app.getAppStatus() != App.AppStatus.NEW_VERSION) {
                app.setFirstApp(true);
            }
		}
		
		return xAppDataList;
	}
	

	/**
	 * Rebuilds all icon rows from scratch. removeAllViews prevents duplicate rows, and callers
	 * other than initCustomView clear appViewCacheMap first so that no entries are left pointing
	 * at discarded views.
	 */
	private void initAppView() {
		checkWorkSpaceNewsCount();
		containor.removeAllViews();
		ArrayList<ArrayList<App>> xAppDataList = initAppData();
		
		for (ArrayList<App> xApplist : xAppDataList) {
            // Each layout receives uiHandler, the same handler whose callback below handles the
            // download and refresh codes.
            SNDAppCategoryLayout xCategoryLayout = new SNDAppCategoryLayout(context,xApplist, uiHandler);
			xCategoryLayout.setAppIconSize(APP_ICON_VIEW_SIZE);//设置图标大小
			xCategoryLayout.setAppTitleSize(appTitleSize);//设置名称大小
			xCategoryLayout.setMinHorizontalSpace(minHorizontalSpace);//设置水平方向最小间距
			xCategoryLayout.buildCategoryLayout(appViewCacheMap);
			containor.addView(xCategoryLayout);
		}
	}

	/**
	 * 判断是显示广告还是背景图
	 */
	private void checkIsShowAd() {
		// Reads the stored ad records. If there are any, the wallpaper is hidden and the ad pager
		// is shown; otherwise the reverse. The AdView is created once and reused when an
		// ad-download broadcast triggers this method again.
		LinearLayout adLayout = (LinearLayout) rootView.findViewById(R.id.ad_containor);
		FrameLayout containerLayout = (FrameLayout) rootView.findViewById(R.id.ad_layout);
		LinearLayout viewGroup = (LinearLayout) rootView.findViewById(R.id.ad_viewGroup);
		MyViewPager vp = (MyViewPager) rootView.findViewById(R.id.ad_viewPager);
		ArrayList imglist = AdModule.getInstance().getAdinfoFromDao();//从数据库取图片数据
		Log.error(TAG, "从数据库获取图片的数据的长度 : = " + imglist.size());

		//广告位置根据背景图片大小所显示
		ViewGroup.LayoutParams layoutParams = containerLayout.getLayoutParams();
		layoutParams.width = screenWidth;
		layoutParams.height = (int)(screenWidth * wallpaperRatio);
		containerLayout.setLayoutParams(layoutParams);

		if (imglist != null && imglist.size()>0) {//如果数据库有数据，显示广告页
			workspaceWallPaper.setVisibility(View.GONE);//先隐藏背景图
			adLayout.setVisibility(View.VISIBLE);//后显示广告
			if (adView == null) {
				adView = new AdView(context, viewGroup, vp, false);
				adView.runAd(imglist);
			} else {
				adView.runAd(imglist);
			}
		} else {//如果没有数据
			workspaceWallPaper.setVisibility(View.VISIBLE);//先显示背景图
			adLayout.setVisibility(View.GONE);//后隐藏广告
		}
	}


	@Override
	public void onResume() {
		super.onResume();
		//检测工作台应用是否有新消息，改变图标的红点
		checkWorkSpaceNewsCount();

		if (new_app_flag != null){
			updataNewAppFlag();
		}
	}

	/**
	 * 检测工作台应用是否有新消息，改变图标的红点
     */
	private void checkWorkSpaceNewsCount() {
		// The tab's red dot shows if there is a new workspace app or if either count is non-zero.
		// The launcher icon number uses only newsCount; for example, 0 news and 2 applications
		// still show the dot but set the number to 0.
		int newsCount = AppModule.getInstance().getAppNewsCountByPlace(App.APP_PLACE.WORKSPACE);
		int applicationCount = AppModule.getInstance().getApplicationCountByPlace();
		Log.error(TAG, " newsCount:" + newsCount + " applicationCount: " + applicationCount);

		boolean show=AppModule.getInstance().hasNewApp(App.APP_PLACE.WORKSPACE) ||
				(newsCount != 0 || applicationCount != 0);
		controller.showRedIcon(id, show);
		DeskIconNumModule.setDeskIconNum(context, newsCount);
	}
	

	@Override
	public Handler.Callback getUIHandlerCallBack() {
		return new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {

				// Messages that arrive while the fragment is not attached are swallowed; returning
				// true marks every message as handled.
				if (!isAdded()){//如果没有attach进 Activity
					return true;
				}
				/***************下载msg处理************************/
				if (msg.what == UPDATE_PROGRESS) {
					Bundle bundle = msg.getData();
					String appId = bundle.getString("appId");
					int total = bundle.getInt("progress");
					SNDAppIconAndTitle appView = appViewCacheMap.get(appId);
					if (appView != null) {
						appView.reFreshProgressBar(total);
					}
					//已下载完成
				} else if (msg.what == FINISH_DOWNLOAD) {
					String appId = (String) msg.obj;
					SNDAppIconAndTitle appView = appViewCacheMap.get(appId);
					if (appView != null) {
						App xApp = AppModule.getInstance().getApp(appId);
						appView.reFreshStatusIcon(xApp.getAppStatus());
                        // Switches the icon from its downloading state back to a tappable state
                        // showing the app's current status.
                        appView.reFreshProgressBar(-1);
                        appView.setEnabled(true);//从 下载中，转换为正常，跳转状态
					}
					//下载错误
				} else if (msg.what == ERROR_WHEN_DOWNLOAD) {
					String appId = (String) msg.obj;
					SNDAppIconAndTitle appView = appViewCacheMap.get(appId);
					if (appView != null) {
						App xApp = AppModule.getInstance().getApp(appId);
						appView.reFreshStatusIcon(xApp.getAppStatus());
						appView.reFreshProgressBar(-1);
					}
					//停止下载
				} else if (msg.what == STOP_DOWNLOAD) {
					String appId = (String) msg.obj;
					SNDAppIconAndTitle appView = appViewCacheMap.get(appId);
					if (appView != null) {
						App xApp = AppModule.getInstance().getApp(appId);
						appView.reFreshStatusIcon(xApp.getAppStatus());
						appView.reFreshProgressBar(-1);
					}
					//刷新桌面
				} else if (msg.what == REFRESH_DESK) {
					// A full rebuild needs a cleared cache so that later download messages go to
					// the new views.
					clearCache();
					initAppView();
					//刷新单个应用
				} else if (msg.what == REFRESH_APP) {
					String appId = (String) msg.obj;
					SNDAppIconAndTitle appView = appViewCacheMap.get(appId);
					Log.error(TAG,"appView = " + appView);
					if (appView != null) {
						appView.reFresh(AppModule.getInstance().getApp(appId));
					}
					clearCache();
					initAppView();
					checkWorkSpaceNewsCount();//重新计数
					//刷新为 新的标志
				} else if (msg.what == REFRESH_NEW_FLAG){
					if (new_app_flag != null){
						updataNewAppFlag();
					}
				}
				return true;

			}

		};
	}
	
	@Override
	public void addNesseryEventListener() {
		// Paired with removeAppObserver(this) below. The three actions are received through the
		// local broadcast manager only.
		AppModule.getInstance().addAppObserver(this);//如果有应用的改变该页面需要接收到通知
		localReceiver = new InnerLocalReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("kk.favapp.change");
		filter.addAction("kk.send_market_download_over");
		filter.addAction("kk.send_workspace_ad_download_over");
		localBroadcastManager.registerReceiver(localReceiver, filter);
	}

	@Override
	public void removeNesseryEventListener() {
		AppModule.getInstance().removeAppObserver(this);
		// Also removes xObserver, which was registered in onInstanceCreate.
		AppModule.getInstance().removeAppObserver(xObserver);
		if (localReceiver != null){
			localBroadcastManager.unregisterReceiver(localReceiver);
		}

	}

	@Override
	public void notifyAppsChange() {
		Log.info(TAG, "Fragment: notifyAppsChange");
		// Rebuilds the icon groups, then refreshes the "new" marker, as two separate messages in
		// that order.
		sendUIEvent(REFRESH_DESK);
		sendUIEvent(REFRESH_NEW_FLAG);

	}

	@Override
	public void notifyAppChange(String appId) {
		Log.info(TAG, "Fragment: notifyAppChange appId : " + appId);
		// Single-app changes go through REFRESH_APP, which also ends in a full rebuild.
		this.sendUIEvent(REFRESH_APP, appId);
	}
	

	@Override
	public void onInteractActive(boolean active) {
		super.onInteractActive(active);
		if (active){
			// Each time the tab becomes active, a new background thread refreshes all app badges.
			new Thread(){
				public void run() {
					AppModule.getInstance().refreshAllAppBadge();
				};
			}.start();
		}
	}
	
	/**
	 * Handles three local broadcasts. A favorite-app change triggers a rebuild only when its place
	 * is WORKSPACE. A finished marketing download is only logged. A finished ad download
	 * recomputes whether ads or the wallpaper are shown.
	 */
	class InnerLocalReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			if (!isAdded()){//如果没有attach进 Activity
				return;
			}
			if ("kk.favapp.change".equals(intent.getAction())) {// 收到常用应用变化
				App.APP_PLACE ap = (App.APP_PLACE) intent.getSerializableExtra("app_place");
				if (ap.equals(App.APP_PLACE.WORKSPACE)) {
					Log.error(TAG,"发生了常用应用变化,重新加载界面 !~");
					sendUIEvent(REFRESH_DESK);//刷新界面
				}

			} else if ("kk.send_market_download_over".equals(intent.getAction())){
				Log.error(TAG , "营销主题下载成功，更新页面");
			} else if ("kk.send_workspace_ad_download_over".equals(intent.getAction())){
				Log.error(TAG , "工作台背景下载成功，更新页面");
				checkIsShowAd();
			}
		}
		
	}

	/**
	 * 清除应用视图缓存Map
	 */
	private void clearCache() {
		appViewCacheMap.clear();
	}

	/**
	 * 初始化图标大小
	 */
	void initAppSize(){
		// Font styles 0, 1 and 2 map to growing icon and title sizes with the same spacing. Any
		// other value keeps the previous sizes; on the first call that means an icon size of 44
		// and title size and spacing of 0.
		switch (SettingModule.getInstance().getFontStyle()){
			case 0:
				APP_ICON_VIEW_SIZE = 44;
				appTitleSize = 13;
				minHorizontalSpace = 40;
				break;
			case 1:
				APP_ICON_VIEW_SIZE = 49;
				appTitleSize = 15;
				minHorizontalSpace = 40;
				break;
			case 2:
				APP_ICON_VIEW_SIZE = 54;
				appTitleSize = 17;
				minHorizontalSpace = 40;
				break;
		}

	}

	@Override
	protected void addRefreshStrategy() {
		// On a refresh of the container, sizes are re-read from settings before the cache is
		// cleared and the groups are rebuilt.
		viewRefresher.addStrategy(R.id.containor, new RefreshStrategy() {
			@Override
			public void onRefresh(View view) {
				initAppSize();
				clearCache();
				initAppView();
			}
		});

	}

	@Override
	public boolean handleKeyBackEvent() {
		// Always returns false, so this fragment never claims the back key.
		return false;
	}

}
