/*
 * Builds a tablet workspace screen with an advertisement gallery above a grid of the user's
 * favourite workspace apps, followed by an extra "add" tile, and keeps the grid and the sidebar
 * red badge in step with AppModule. initCustomView inflates the layout, starts the ad view and
 * calls initAppView, which fills the icon cache map and ordered list and lays the icons out in
 * rows. App observer callbacks and broadcasts lead either to a full rebuild (clearCache then
 * initAppView) or to per-icon refreshes through the UI handler callback. The edit-mode flag is
 * shared by the scroll touch listener, the edit-mode broadcast and refreshDeskEditMode.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class PadWorkSpaceFragment_old extends BaseFragment implements AppObserver {

	/**
	 * Message codes read by getUIHandlerCallBack; UPDATE_PROGRESS carries "appId" and "progress"
	 * in its Bundle, while the other download codes and REFRESH_APP carry the app id in msg.obj.
	 */
	public static final int UPDATE_PROGRESS = 10001;
	public static final int FINISH_DOWNLOAD = 10002;
	public static final int ERROR_WHEN_DOWNLOAD = 10003;
	public static final int STOP_DOWNLOAD = 10004;
	public static final int REFRESH_DESK = 10005;
	public static final int REFRESH_APP = 10006;
	public static final int REFRESH_CONTACTOR_ICON = 10007;
	/**
	 * Activity request codes; REQUEST_CROP_PHOTO is the one passed to startActivityForResult by
	 * the wallpaper crop flow in InnerLocalReceiver.
	 */
	public static final int REQUEST_MASK = 12345;
	public static final int REQUEST_SELECT_PICTURE = 12346;
	public static final int REQUEST_TAKE_PHOTO = 12347;
	public static final int REQUEST_CROP_PHOTO = 12348;
	public static final int REQUEST_MODIFY_FAVOURITE_APP = 12349;

	/**
	 * Also compared against the "kk.send_multi_pics_requestcode" extra, so only picture results
	 * addressed with this exact string start the crop flow.
	 */
	private String TAG = "PadWorkSpaceFragment";


	
	LinearLayout workSpaceMainLayout ;
	ImageView personIconView;
	ImageView settingIcon;
	PadAdView padview;
	LinearLayout wallpaper;
	LinearLayout pageIndexLine;
	
	LinearLayout workSpaceContaintor;
	LinearLayout workspaceWallPaper;
	private LinearLayout containor;
	private LinearLayout childLinearLayout;
	private MyGallery gallary;
	private ScrollView scrol;
	private LinearLayout viewcircle;
	private ImageView one_imageView_layout;
	private View pad_workspace_main_view;
	private PadAdView padview2;
	
	private int[] imageResIDs;
	private boolean photo_meeting_limit;
	/**桌面长按滑动，认作移动处理 **/
	private final int MAX_DISTANCE_FOR_CLICK = 50;
	/**
	 * Touch-down position recorded by the scroll view listener and compared on ACTION_UP; downX is
	 * reset to 0 after every up event.
	 */
	private int downX,downY;
	
	/**每一行的 图标数**/
	private int COLUMNS_COUNT;
	/**
	 * Icon view size in pixels, set to 310dp and 54dp in initCustomView; the width also decides
	 * how many columns fit in a row.
	 */
	private int APP_ICON_VIEW_SIZE_WIGHT;
	private int APP_ICON_VIEW_SIZE_HIGHT;
	
	/*i18N String Res*/
	String res_str_take_camera;
	String res_str_cancel;
	String res_str_get_pic_from_ablum;
	String res_str_choose_pic_hint;
	
	/** Application Observr**/
	AppObserver xObserver;
	/** Handler,处理通知, **/
	Handler xHander;
	
	/**程序 id application_id  程序的icon **/
	Map<String,PadAppIconAndTitle> appViewCacheMap;
	/**程序的icon， 点击事件  或者点击下载事件处理等等 **/
	ArrayList<PadAppIconAndTitle> appViewList;
	
	/**桌面配置 **/
	private ArrayList<App> appList;
	
	/**自定义背景 **/
	String wallPaperFile = "";
	/**
	 * Crop aspect ratio passed as the "aspectX" and "aspectY" extras of the crop intent.
	 */
	int aspectX;
	int aspectY;
	
	/**
	 * Receives in-app broadcasts through localBroadcastManager; created and registered in
	 * addNesseryEventListener.
	 */
	InnerLocalReceiver localReceiver ;
	
	
	/**
	 * Receives system broadcasts that are accepted only from senders holding the
	 * "kk.permission.bc_secure" permission.
	 */
	InnerRecevier innerRecevier;
	private String TAG_LOG = "AdModule";

	@Override
	protected void loadResStr() {
		// initCustomView copies these strings into its bottom_item array, so they need to be
		// loaded before that method runs.
		res_str_take_camera = context.getResources().getString(R.string.m04_take_camera);
		res_str_cancel = context.getResources().getString(R.string.m04_cancel);
		res_str_get_pic_from_ablum = context.getResources().getString(R.string.m04_get_pic_from_ablum);
		res_str_choose_pic_hint = context.getResources().getString(R.string.m04_choose_pic_hint);
	}

	@Override
	public void onInstanceCreate(MainUIController controller) {
		super.onInstanceCreate(controller);
		// The badge is shown when the workspace has a new app or a nonzero news count; the same
		// test is repeated in the handler below and in checkWorkSpaceNewsCount.
		boolean showFlag = AppModule.getInstance().hasNewApp(App.APP_PLACE.WORKSPACE) || AppModule.getInstance().getAppNewsCountByPlace(App.APP_PLACE.WORKSPACE) != 0;
		
		controller.showRedIcon(id, showFlag);
		
		// A second observer, separate from the fragment itself, that only refreshes the badge:
		// both callbacks post an empty message 0 to xHander instead of touching views directly.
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
		// Created after the observer is registered; handleMessage ignores msg.what and only
		// recomputes and shows the badge on the thread that created the handler.
		xHander=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				boolean showFlag = AppModule.getInstance().hasNewApp(App.APP_PLACE.WORKSPACE) || AppModule.getInstance().getAppNewsCountByPlace(App.APP_PLACE.WORKSPACE) != 0;
				
				Log.error( TAG, "onInstanceCreate 走了 = "+"收到通知后,,showFlag = " + showFlag);
				PadWorkSpaceFragment_old.this.controller.showRedIcon(id, showFlag);
				
			}
		};
	}
	
	@Override
	public View initCustomView() {
		APP_ICON_VIEW_SIZE_HIGHT = AndroidUtil.dip2px(context, 54);
		appViewCacheMap = new HashMap<String, PadAppIconAndTitle>();
		appViewList =  new ArrayList<PadAppIconAndTitle>();
		
		APP_ICON_VIEW_SIZE_WIGHT = AndroidUtil.dip2px(context, 310);
		String[] bottom_item =  {res_str_take_camera ,res_str_get_pic_from_ablum ,res_str_cancel};
		// The lookups must run first: checkisShowAd needs gallary, one_imageView_layout and
		// viewcircle, and initUI needs scrol and containor.
		pad_workspace_main_view  = View.inflate(context, R.layout.pad_m04_workspace_fragment_old, null);
		gallary = (MyGallery) pad_workspace_main_view.findViewById(R.id.pad_ad_gallery);
		containor = (LinearLayout) pad_workspace_main_view.findViewById(R.id.pad_containor);
		scrol = (ScrollView) pad_workspace_main_view.findViewById(R.id.pad_scroll_containor);
		one_imageView_layout = (ImageView) pad_workspace_main_view.findViewById(R.id.one_image_layout);
		viewcircle = (LinearLayout) pad_workspace_main_view.findViewById(R.id.pad_view_ciecle);
		checkisShowAd();
		initUI();
		return pad_workspace_main_view;
	}
	
	
	/**
	 * Reads stored ad entries and, when the list is non-null, creates PadAdView once and reuses it
	 * on later calls such as the ad-download broadcast; a null list leaves the ad area unchanged.
	 */
	private void checkisShowAd() {
		ArrayList adinfoFromDao = AdModule.getInstance().getAdinfoFromDao();
		Log.error(TAG_LOG, "从数据库获取图片的数据的长度 : = "+(adinfoFromDao == null ? 0 : adinfoFromDao.size()));
		if(adinfoFromDao!=null){
			if(padview2==null){
				padview2 = new PadAdView(context, viewcircle, gallary, one_imageView_layout);
			}
			padview2.runAd(adinfoFromDao);
		}
	}

	private void initUI() {
		// Tells a tap from a drag: an up event within 50 px of the down point on both axes is a
		// tap, which leaves edit mode. Example: down (100,200), up (130,240) gives 30 and 40, a
		// tap; up at (160,200) gives 60, a drag. Returning false lets the scroll view keep
		// scrolling.
		scrol.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					downX = (int) event.getX();
					downY = (int) event.getY();
					break;
				case MotionEvent.ACTION_MOVE:
				
					break;
				case MotionEvent.ACTION_UP:
				
					int uoX = (int) event.getX();
					int upY = (int) event.getY();
					
					if(Math.abs(uoX-downX) > MAX_DISTANCE_FOR_CLICK 
							|| Math.abs(upY-downY)> MAX_DISTANCE_FOR_CLICK)
					{
						downX = 0;
						break;
					}
					downX = 0;
					//单击事件
					if(isEidtMode)
					{
						isEidtMode = false;
						refreshDeskEditMode();
					}
				// The tap branch has no break and falls through to default, which only breaks.
				default:
					break;
				}
				return false;
			}
		});
		
		initAppView();
		
		
	}

	
	/**
	 * 从AppModule中取出当前工作台上放置的常用App
	 * 为每个App创建图标控件并放入 appViewCacheMap 与 appViewList
	 * 然后通过LinearLayout.addView依次按行把App图标放到桌面上
	 * 由于桌面最后一个是“+”号，不是App，所以需要单独处理
	 */
	int lastPageIndex = 0;
	private void initAppView() {
		 // The badge is refreshed on every rebuild, before the favourites are read.
		 checkWorkSpaceNewsCount();
		// appList is also read by the edit-mode broadcast to check whether every favourite is
		// forced.
		appList = AppModule.getInstance().getUserFavoriteAppsByPlace(App.APP_PLACE.WORKSPACE);
	
		// appCount includes the add tile, so it is at least 1 and the first view's size can always
		// be measured below.
		int appCount = appList.size()+1;//多一个添加按钮的位置
		boolean index = false;
		//常用应用，加载的变量
        for(App app:appList){
        	// Only the first app in the list may get the first-app flag: it is set true when that
        	// app is neither uninstalled nor outdated and otherwise left unchanged, while every
        	// later app is set false.
        	if(!index)
        	{
        		if(app.getAppStatus()!= App.AppStatus.NOT_INSTALL && app.getAppStatus() != App.AppStatus.NEW_VERSION)
        		{
        			//第一个必须可用
                    app.setFirstApp(true);
        		}
        		index = true;
        	}
        	else
        		app.setFirstApp(false);
        	// Each icon gets uiHandler so its download events reach getUIHandlerCallBack; the map
        	// is keyed by app id, so a repeated id replaces the earlier map entry while the list
        	// keeps both views.
        	PadAppIconAndTitle padAppIconAndTitle = new PadAppIconAndTitle(context, null, app, APP_ICON_VIEW_SIZE_WIGHT, APP_ICON_VIEW_SIZE_HIGHT);
            padAppIconAndTitle.setHandler(uiHandler);
        	appViewCacheMap.put(app.getAppId(), padAppIconAndTitle);
        	appViewList.add(padAppIconAndTitle);
        	
        	
        	// Uninstalled or outdated apps are disabled when forced update is configured and the
        	// device is on Wi-Fi, and their transfer callback is reattached with the Wi-Fi type
        	// whatever the current network is.
        	if((app.getAppStatus() == App.AppStatus.NOT_INSTALL || app.getAppStatus() == App.AppStatus.NEW_VERSION) )
        	{
        		if(Config.getInstance().getMoudle("Engine").getBooleanItem("appForceUpdate",false) 
        				&& (NetworkUtil.getCurrentNetType(context) == TransferManagerInterface.NetType.WIFI))
        		{
        			padAppIconAndTitle.setEnabled(false);
        		}
        		
        		TransferManagerInterface.NetType type = TransferManagerInterface.NetType.WIFI; //默认是wifi下载
        		appViewCacheMap.get(app.getAppId()).reCoverTransferCallBack(type);
        	}
        	
        }
        
        //加入 加号Button
        App add = new App();
        // The add tile uses id "special", type 1 and NORMAL status; it is always the last entry in
        // appViewList and is also cached in the map under that id.
        add.setAppId("special");
        String_i18n i18n = new String_i18n();
        i18n.setValue(LanguageManager.getInstance().getCurrLanguage(), context.getResources().getString(R.string.m04_btn_add_fav_app));
        add.setAppName(i18n);
        add.setAppStatus(App.AppStatus.NORMAL);
        add.setType(1);
        PadAppIconAndTitle padAppIconAndTitle = new PadAppIconAndTitle(context, null, add, APP_ICON_VIEW_SIZE_WIGHT, APP_ICON_VIEW_SIZE_HIGHT);
        padAppIconAndTitle.setHandler(uiHandler);
        appViewCacheMap.put(add.getAppId(), padAppIconAndTitle);
        appViewList.add(padAppIconAndTitle);
        
        int appSize = appCount;
        containor.removeAllViews();
	    int appWidth=0;
	    int appHeight=0;
	    if(appSize>0){
	    	PadAppIconAndTitle iconAndTitle = appViewList.get(0);
	    	appWidth = iconAndTitle.getViewWidth();
	    	appHeight = iconAndTitle.getViewHeight();
	    }
    	
    	int screenwidth = AndroidUtil.getScreenWidth(context);
    	// Integer division keeps only whole columns. Example: screen 2048 px, sidebar 200 px, icon
    	// width 620 px gives 1848 / 620 = 2 columns.
    	COLUMNS_COUNT = (AndroidUtil.getScreenWidth(context) - controller.getSideBarWidth()) / APP_ICON_VIEW_SIZE_WIGHT;//一行可以放置几个App
    	Log.error(TAG, "COLUMNS_COUNT = "+COLUMNS_COUNT);
    	Activity ac = getActivity();
    	View decor = ac.getWindow().findViewById(android.R.id.content);
    	Log.error(TAG, "screenwidth ="+screenwidth+",appWidth "+appWidth+"controller.getSideBarWidth() = "+controller.getSideBarWidth());
    	
    	// The leftover width is split across COLUMNS_COUNT + 1 gaps: one becomes each row's left
    	// margin and the others the right margin after each icon. With the example above, (1848 -
    	// 2 * 620) / 3 = 202 px.
    	int  weightpadding = (screenwidth - controller.getSideBarWidth() - COLUMNS_COUNT * appWidth) / (COLUMNS_COUNT+1);
    	Log.error(TAG, "weightpadding ="+weightpadding);
    	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(appWidth,appHeight);
    	params.rightMargin = weightpadding;
    	params.topMargin = AndroidUtil.dip2px(context, 30);
    	
    	// Same as params plus a bottom margin; used only for icons placed while the last row is
    	// being filled.
    	LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(appWidth,appHeight);
        params2.rightMargin = weightpadding;
        params2.topMargin = AndroidUtil.dip2px(context, 30);
        params2.bottomMargin = AndroidUtil.dip2px(context, 30);
        
        LinearLayout.LayoutParams parentlaParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
        		LinearLayout.LayoutParams.WRAP_CONTENT);
        
        childLinearLayout = new LinearLayout(context);
        parentlaParams.leftMargin = weightpadding;
        childLinearLayout.setLayoutParams(parentlaParams);
	    
	    
	    // elements is the number of rows still to be added, rounded up. Example: 7 tiles and 3
	    // columns give 3 rows and a partial last row; 6 tiles give 2 full rows.
	    int elements = appSize/COLUMNS_COUNT;
	    boolean isLastElement = true;
	    if(appSize%COLUMNS_COUNT!=0){
	    	elements++;
	    	isLastElement = false;
	    }

        for(PadAppIconAndTitle appIconTitle : appViewList){
        	// elements drops by one each time a row fills, so it is 1 exactly while the last row
        	// is being built. With 7 tiles in 3 columns, only the 7th tile gets params2.
        	if(elements==1){
        		appIconTitle.setLayoutParams(params2);
        	}else{
        		appIconTitle.setLayoutParams(params);
        	}
        	
        	childLinearLayout.addView(appIconTitle);
	        // A full row is added to the container and a fresh row is started with the same
	        // left-margin params.
	        if(childLinearLayout.getChildCount() == COLUMNS_COUNT){
	        	elements--;
	        	containor.addView(childLinearLayout);
	        	childLinearLayout = null;
	        	childLinearLayout = new LinearLayout(context);
	        	childLinearLayout.setLayoutParams(parentlaParams);
	        }
        }
        // When the last row was full it has already been added, so the empty fresh row is dropped;
        // otherwise the partial last row still needs adding.
        if(isLastElement){
        	childLinearLayout = null;
        }else{
        	containor.addView(childLinearLayout);
        }
        
        // Reapplies the current edit-mode flag so icons rebuilt while editing keep that state.
        refreshDeskEditMode();
        
	}
	
	
	/**桌面 删除与编辑模式下图标手抖动 **/
	boolean isEidtMode = false;
	/**
	 * Pushes the shared flag into every icon view, the add tile included.
	 */
	void refreshDeskEditMode()
	{
		
		for(PadAppIconAndTitle appIconTitle : appViewList)
		{
			appIconTitle.setEditMode(isEidtMode);
		}
	}

	@Override
	public Handler.Callback getUIHandlerCallBack() {
		// Runs on the UI thread for messages sent to uiHandler by icons and by sendUIEvent;
		// messages for an app id no longer in the cache are skipped.
		return new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) 
			{
				if(msg.what == UPDATE_PROGRESS)
				{
					Bundle data = msg.getData();
					String appID = data.getString("appId");
					int progress = data.getInt("progress");
					PadAppIconAndTitle appIconTitle = appViewCacheMap.get(appID);
					if(appIconTitle != null)
					{
						appIconTitle.reFreshProgressBar(progress);
					}
				}
				else if(msg.what == FINISH_DOWNLOAD)
				{
					// After a finished download, the icon's status is re-read from AppModule, -1
					// hides the progress bar, and the icon is enabled again in case forced update
					// had disabled it.
					String appID = (String) msg.obj;
					PadAppIconAndTitle appIconTitle = appViewCacheMap.get(appID);
					if(appIconTitle != null)
					{
						App app = AppModule.getInstance().getApp(appID);
						appIconTitle.reFreshStatusIcon(app.getAppStatus());
						appIconTitle.reFreshProgressBar(-1);
						appIconTitle.setEnabled(true);
					}	
				}
				else if(msg.what == ERROR_WHEN_DOWNLOAD)
				{
					// Error and stop reset the status icon and progress bar like a finished
					// download but leave the enabled state unchanged.
					String appID = (String) msg.obj;
					PadAppIconAndTitle appIconTitle = appViewCacheMap.get(appID);
					if(appIconTitle != null)
					{
						App app = AppModule.getInstance().getApp(appID);
						appIconTitle.reFreshStatusIcon(app.getAppStatus());
						appIconTitle.reFreshProgressBar(-1);
					}	
				}
				else if(msg.what == STOP_DOWNLOAD)
				{
					String appID = (String) msg.obj;
					PadAppIconAndTitle appIconTitle = appViewCacheMap.get(appID);
					if(appIconTitle != null)
					{
						App app = AppModule.getInstance().getApp(appID);
						appIconTitle.reFreshStatusIcon(app.getAppStatus());
						appIconTitle.reFreshProgressBar(-1);
					}	
				}
				else if(msg.what == REFRESH_DESK)
				{
					// Full rebuild: the cache is cleared first because initAppView adds to the
					// existing map and list.
					lastPageIndex = 0;
					clearCache();
					initAppView();
				}
				else if(msg.what == REFRESH_APP)
				{
					// Only the one cached icon is refreshed with fresh app data, then the badge is
					// recomputed.
					String appId = (String) msg.obj;
					
					PadAppIconAndTitle pag = appViewCacheMap.get(appId);
					if(pag != null)
					{
						pag.reFresh( AppModule.getInstance().getApp(appId));
					}
					
					checkWorkSpaceNewsCount();
				} 
				// Every message is reported as handled, including codes that have no branch here.
				return true;
			}
		};
	}

	

	@Override
	public void addNesseryEventListener() {
		// Registers this fragment for full-desk and single-app change callbacks, which
		// removeNesseryEventListener undoes.
		AppModule.getInstance().addAppObserver(this);
		localReceiver = new InnerLocalReceiver();
        IntentFilter lintentFilter=new IntentFilter();
        lintentFilter.addAction("com.se.kkplus.desk_edit_mode_change");
        lintentFilter.addAction("com.se.kkplus.delete_user_fequent_app");
        lintentFilter.addAction("kk.favapp.change");
        lintentFilter.addAction("kk.send_multi_pics");
        lintentFilter.addAction("kk.send_market_download_over");
    	lintentFilter.addAction("kk.send_workspace_ad_download_over");
        localBroadcastManager.registerReceiver(localReceiver, lintentFilter);
        
        innerRecevier=new InnerRecevier();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("com.se.kkplus.eweixin.contactorIconChange");
        intentFilter.addAction("com.se.kkplus.easymi.clientNewVersion");
        // Senders must hold the named permission; no handler thread is given, so onReceive runs on
        // the main thread.
        context.registerReceiver(innerRecevier, intentFilter, "kk.permission.bc_secure",
                null);
        
		
	}

	@Override
	public void removeNesseryEventListener() {
		// Both observers are removed; receivers are unregistered only if addNesseryEventListener
		// created them.
		AppModule.getInstance().removeAppObserver(this);
		AppModule.getInstance().removeAppObserver(xObserver);
		if(localReceiver!=null){
			localBroadcastManager.unregisterReceiver(localReceiver);
		}
		if(innerRecevier!=null){
			context.unregisterReceiver(innerRecevier);
		}
	}

	/**
	 * App变化的回调
	 * 发送Message到handler，由handler执行：initAppView
	 */
	@Override
	public void notifyAppsChange() {
		Log.info(TAG, "notifyAppsChange");
		// Posts REFRESH_DESK so the rebuild happens on the UI thread through getUIHandlerCallBack.
		this.sendUIEvent(REFRESH_DESK);
	}

	@Override
	public void notifyAppChange(String appId) {
		Log.info(TAG, "notifyAppChange appId : " + appId);
		// Posts REFRESH_APP with the app id so only that icon is refreshed on the UI thread.
		this.sendUIEvent(REFRESH_APP, appId);
	}
	
	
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
		// Any exception from the badge check is swallowed so resuming the fragment goes on.
		try {
			checkWorkSpaceNewsCount();
		} catch ( Exception ex) {
			
		}
		
	}
	
	@Override
	public void onInteractActive(final boolean active) {
		super.onInteractActive(active);
		
		if(active)
		{
			  // Runs the badge refresh for all apps on a new background thread each time
			  // interaction becomes active.
			  Thread thread = new Thread()
	          {
	              @Override
	              public void run()
	              {
	                  AppModule.getInstance().refreshAllAppBadge();
	               
	              }
	          };
	          thread.start();
		}
		
	}
	

	
	private void checkWorkSpaceNewsCount(){
		 boolean showFlag = AppModule.getInstance().hasNewApp(App.APP_PLACE.WORKSPACE) || AppModule.getInstance().getAppNewsCountByPlace(App.APP_PLACE.WORKSPACE) != 0;
		 Log.error(TAG, " showFlag = "+showFlag);
		 controller.showRedIcon(id, showFlag);
	}
	
	class InnerLocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        	// Edit mode is refused with a toast when every favourite is forced; an empty appList
        	// also shows the toast because the loop never clears isNum.
        	if("com.se.kkplus.desk_edit_mode_change".equals(intent.getAction())){
        		boolean isNum = true;
        		for(App app : appList){
        			if(!app.isForceFavorite()){
        				isNum = false;
        				break;
        			}
        		}
        		if(isNum){
        			CustemToast.showToast(context, context.getResources().getString(R.string.m04_hint_all_fix_app));
        			return;
        		}
	             
        		isEidtMode = true;
        		refreshDeskEditMode();
        	}else if("com.se.kkplus.delete_user_fequent_app".equals(intent.getAction())){
        		// Removes the app from the workspace favourites, then rebuilds the whole grid from
        		// AppModule.
        		String appId = intent.getStringExtra("com.se.kkplus.delete_user_fequent_app_appid");
        		AppModule.getInstance().removeFavoriteAppInPlace(appId, App.APP_PLACE.WORKSPACE);
        		
        		clearCache();
        		initAppView();
        	}else if("kk.favapp.change".equals(intent.getAction())){
        		Log.error(TAG, "发生了常用应用变化,重新加载界面 !~");
        		lastPageIndex = 0;
        		clearCache();
        		initAppView();
        	}else if("kk.send_market_download_over".equals(intent.getAction())){
        		Log.error(TAG, "营销主题下载成功，更新页面");
        		clearCache();
        		initAppView();
        	}
        		
        	else if("kk.send_workspace_ad_download_over".equals(intent.getAction())){
        		Log.error(TAG, "工作台背景下载成功，更新页面");
        		checkisShowAd();
        	}
        	else if(intent.getAction().equals("kk.send_multi_pics")) {
        		String requestCode = intent.getStringExtra("kk.send_multi_pics_requestcode");
            	if(requestCode == null || !requestCode.equals(TAG))
            		return;
            	
            	ArrayList<String> list = intent.getStringArrayListExtra("kk.send_multi_pics_list");
            	if(list.size() == 0)
            		return;
            	
            	String path = list.get(0);
            	
            	try {
					FileUtils.copyFile(new File(path), new File(wallPaperFile), true);
            		Uri outputUri = Uri.fromFile(new File(wallPaperFile));
            		android.content.Intent intent1 = new android.content.Intent("com.android.camera.action.CROP");
            		intent1.setDataAndType(outputUri, "image/*");
            		intent1.putExtra("crop", "true");
            		intent1.putExtra("aspectX", aspectX);
                	intent1.putExtra("aspectY", aspectY);
                    intent1.putExtra("scale", true);
            		intent1.putExtra("return-data", false);
            		intent1.putExtra("output", outputUri);
            		intent1.putExtra("outputFormat", "JPEG");
            		startActivityForResult(intent1, REQUEST_CROP_PHOTO);
				} catch (Exception e) {
				}
        		
        	}
        }

    }
	
	/**
	 * 
	 * 释放内存     
	 */
	private void clearCache() {
		// Only empties the collections; the old views leave the screen when initAppView calls
		// containor.removeAllViews.
		appViewCacheMap.clear();
		appViewList.clear();
	}
	
	
	/* *
	*功能描述:处理 更新 联系人头像广播
	*/
	class InnerRecevier extends BroadcastReceiver{
	    @Override
	    public void onReceive(Context context, Intent intent) {
	        // The id defaults to 0 when the extra is missing; only a change to the current user's
	        // icon is forwarded to uiHandler as REFRESH_CONTACTOR_ICON.
	        if ("com.se.kkplus.eweixin.contactorIconChange".equals(intent.getAction())) {
	            // 更新联系人头像
	        	int imageID = intent.getIntExtra("eweixin.contactorIconChange.contactorID", 0);
				if(imageID == UserManager.getInstance().getCurrUserID()) {
					// 将该事件发给UI线程处理
					Message m = uiHandler.obtainMessage();
					m.what = REFRESH_CONTACTOR_ICON;
					m.arg1 = imageID;
					uiHandler.sendMessage(m);
				}
	        }else if(intent.getAction().equals("com.se.kkplus.easymi.clientNewVersion")){
	        	// The setting icon switches to the unread background only when an update is needed
	        	// and settingIcon has been set.
	        	boolean isNewVersion  = ClientUpdateModule.getInstance().checkNeedUpdateClient();
	        
	        	if(isNewVersion && settingIcon != null){
                    settingIcon.setBackgroundResource(R.drawable.more_unread_selector);
	        	}
	        
	        	
	        }
	    }
	}
}
