/*
 * Main screen for the style1 code, built from a fragment container, a loading overlay and a bottom
 * row with one tab per function plugin taken from the inherited moduleList. On create it builds
 * the tabs and selects the first plugin. Tapping a tab whose module has no fragment yet shows the
 * overlay and switches after 300 ms; otherwise the switch happens at once. After each switch
 * doAddtionalUITrans restyles the icon and text color of every tab. The tab row is hidden when
 * there is one plugin or fewer, and the badge methods find tabs by plugin id.
 */
package com.lorretec.eweixin.portalUI.main;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.eweixin.portal.funcplugin.FunctionPlugin;
import com.lorretec.eweixin.portalUI.base.BaseFragment;
import com.lorretec.eweixin.portalUI.base.MainUIController;
import com.se.kkplus.R;

import java.util.HashMap;
import java.util.Map;

public class OtherKKMainActivity extends IndexActivity implements MainUIController,View.OnClickListener{
	public final static String TAG = "OtherKKMainActivity";
	
	
	LinearLayout loadingFrame;
	LinearLayout container;
	LinearLayout tabContainter;
	
	Map<String,RelativeLayout> tabViewMap = new HashMap<String, RelativeLayout>();
	boolean firstLoad = true; //第一次加载的标识 首次隐藏加载界面时不做动画

	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		initUI();
		initData();
	}
	
	private void initUI(){
		this.setContentView(R.layout.kk_main_activity);
		container = (LinearLayout) findViewById(R.id.container);
		tabContainter = (LinearLayout) findViewById(R.id.tab_container);
		loadingFrame = (LinearLayout) findViewById(R.id.loading_frame);
		// The overlay starts visible and stays until hideLoadingView is called.
		loadingFrame.setVisibility(View.VISIBLE);
	}
	
	private void initData(){
		// Tabs must exist before the first selection, because selectCurrentTab ends in setTabIcon,
		// which looks up each tab view by id.
		buildTab();
		// 默认选中第一页
		selectCurrentTab(moduleList.get(0).id);
	}
	
	void setTabIcon(String id){
		// Mirrors the guard in buildTab: with one plugin or fewer no tab views exist, so there is
		// nothing to restyle.
		if(moduleList.size() <=1){
			return;
		}
		
		for(FunctionPlugin i:moduleList){
			boolean mark = id.equals(i.id);
			RelativeLayout tab = tabViewMap.get(i.id);
			ImageView img = (ImageView) tab.findViewById(R.id.tab_image);
			// The selected tab gets its plugin's selected icon and the app color; every other tab
			// gets the normal icon and a fixed text color constant.
			img.setBackgroundResource(mark?i.configObj.selected_icon_res:i.configObj.normal_icon_res);
			TextView txt = (TextView) tab.findViewById(R.id.tab_name);
			txt.setTextColor(mark?getResources().getColor(R.color.main_app_color):0xFF888888);
		}
	}
	void buildTab() {
		if(moduleList.size() <=1){
			tabContainter.setVisibility(View.GONE);
			return;
		}
		// Width 0 with weight 1 splits the row evenly, so four plugins each take a quarter of it.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT);
		params.weight = 1;
		for (int i = 0; i < moduleList.size(); i++) {
			FunctionPlugin module = moduleList.get(i);
			RelativeLayout item = (RelativeLayout) View.inflate(this, R.layout.kk_main_tab_item, null);
			item.setLayoutParams(params);
			// onClick reads this plugin id back from the tag to know which tab was tapped.
			item.setTag(module.id);
			TextView msg_title = (TextView) item.findViewById(R.id.tab_name);
			msg_title.setText(module.label_zh_CN);
			
			item.setOnClickListener(this);
			tabViewMap.put(module.id, item);
			tabContainter.addView(item);
		}
	}
	
	@Override
	public void beginSession() {
	}
	
	@Override
	public void multiVoiceChat() {
	}
	
	@Override
	public void scanQR() {
	}
	
	@Override
	public void addPublicService() {
	}
	@Override
	public void createGroup() {
	}
	
	@Override
	public void beginOwnSession() {
	}
	@Override
	public void browserFile() {
	}
	
	@Override
	public void sessionManage() {
	}
	@Override
	public void shareURL(String url) {
	}
	
	@Override
	public void showTitleBar() {
	}
	@Override
	public void hideTitleBar() {
	}
	public void backToItemTop(String id) {
	}
	@Override
	public void showTabBar() {
		tabContainter.setVisibility(View.VISIBLE);
	}
	@Override
	public void hideTabBar() {
		tabContainter.setVisibility(View.GONE);
	}
	@Override
	public void showNumberIcon(String id, int number) {
		// Unknown ids are ignored, and so is every id when the tab row was not built.
		RelativeLayout tab = tabViewMap.get(id);
		if(tab == null){
			return;
		}
		TextView red_number = (TextView) tab.findViewById(R.id.msg_icon);
		// Zero hides the badge, and counts above 99 show as 99+; for example 120 shows 99+ and 5
		// shows 5.
		red_number.setVisibility(number==0?View.GONE:View.VISIBLE);
		red_number.setText(number>99?"99+":""+number);
	}
	@Override
	public void showRedIcon(String id, boolean show) {
		RelativeLayout tab = tabViewMap.get(id);
		if(tab == null){
			return;
		}
		TextView red_redpoint = (TextView) tab.findViewById(R.id.msg_redpoint_icon);
		red_redpoint.setVisibility(show?View.VISIBLE:View.GONE);
	}
	@Override
	public void showShadowLayer() {
	}
	@Override
	public void hideShadowLayer() {
	}
	
	@Override
	public void hideLoadingView() {
		// The first hide is immediate; every later hide fades the overlay out over 200 ms.
		if(firstLoad){
			firstLoad = false;
			loadingFrame.setVisibility(View.GONE);
			
		}else{
			AlphaAnimation aa = new AlphaAnimation(1.0f, 0.0f);
			aa.setDuration(200);
			// Without fill-after the view returns to full alpha when the fade ends, so the GONE in
			// onAnimationEnd is what actually removes it.
			aa.setFillAfter(false);
			aa.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
					
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
					
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					loadingFrame.setVisibility(View.GONE);
				}
			});
			loadingFrame.startAnimation(aa);
		}
	}
	
	@Override
	public void moveMainUIToBack() {
	}
	
	@Override
	public int getContainerId() {
		return R.id.container;
	}
	
	@Override
	public BaseFragment getFunctionPlugin(String id) {

		return null;
	}

	@Override
	public void onClick(View v) {
		final String id = (String) v.getTag();
		// A missing entry means the fragment will be created during this switch, so the overlay is
		// shown first and the switch waits 300 ms on the inherited handler.
		boolean flag = moduleMap.containsKey(id);
		if(!flag){
			// 尚未加载的模块先显示加载界面，延迟切换
			loadingFrame.setVisibility(View.VISIBLE);
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					selectCurrentTab(id);
				}
			},300);
		}else{
			selectCurrentTab(id);		
		}
	}

	@Override
	public void doAddtionalUITrans(String id) {
		setTabIcon(id);		
	}

	
}
