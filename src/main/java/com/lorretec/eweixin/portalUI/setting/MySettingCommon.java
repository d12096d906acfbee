/*
 * Shows the general settings screen from the my_setting_universe layout, where each row opens a
 * sub-screen and one row toggles automatic screen locking. childOnCreate runs initInit, initData
 * and initListener in that order, since the later two use the view fields that initInit looks up.
 * Global configuration decides which rows appear: language and font rows are hidden by their
 * flags, the function row depends on EmailModule, and the auto-screen row appears only when its
 * support flag is "1". The auto-screen flag lives in UserConfigManager, and the switch image is
 * drawn from it. addRefreshStrategy registers text and layout size strategies so the shared
 * viewRefresher can resize these rows.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserConfigManager;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.email.EmailModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.featurePlugin.FeaturePluginListActivity;
import com.se.kkplus.R;

/**
 * Row labels come from string resources in initData, not from the layout, so they are set after
 * the views are found.
 */
public class MySettingCommon extends TitleManageActivity {
	private final String TAG = "MySettingCommon";
	/** 上下文 */
	private Context mContext = null;
	/** 标题布局 */
	private TextView back = null;
	private TextView title = null;
	/** 语言Layout */
	private LinearLayout languageLayout;
	/** 语言Name */
	private TextView languageName;
	/** 语言Img */
	private ImageView languageImg;
	/** 字体大小Layout */
	private LinearLayout textSizeLayout;
	/** 字体大小Name */
	private TextView textSizeName;
	/** 字体大小Img */
	private ImageView textSizeImg;
	/** 功能Layout */
	private LinearLayout functionLayout;
	/** 功能Name */
	private TextView functionName;
	/** 功能Img */
	private ImageView functionImg;
	private TextView functionSpace;
	/** 系统Layout */
	private LinearLayout systemLayout;
	/** 系统Name */
	private TextView systemName;
	/** 系统Img */
	private ImageView systemImg;
	/** 空间Layout */
	private LinearLayout clearLayout;
	/** 空间Name */
	private TextView clearName;
	/** 空间Img */
	private ImageView clearImg;
	/** 空间Tips */
	private TextView clearInfotips;
	/**自动锁屏开关**/
    private LinearLayout autoScreenLayout;
	private ImageView autoScreenSwitch;
	private TextView autoScreenHint;
	private TextView autoScreenName;

	@Override
	protected void childOnCreate() {
		// The base class runs first; the content view is set here, before any findViewById call
		// below.
		super.childOnCreate();

		setContentView(R.layout.my_setting_universe);
		// Kept as the Intent context for the click handlers, which run after this method returns.
		mContext = this;
		initInit();
		initData();
		initListener();
	}

	/***
	 * 控件单击响应事件
	 */
	private void initListener() {
		// 语言单击响应监听
		languageLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Language, font, function, system and storage rows each start their screen with a
				// plain Intent carrying no extras.
				Intent intent = new Intent(mContext, MySettingLanguage.class);
				startActivity(intent);

			}
		});
		// 字体单击响应监听
		textSizeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(mContext, TextSizeActivity.class);
				startActivity(intent);
			}
		});
		// 功能单击响应监听
		functionLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				
				Intent intent = new Intent(mContext, FeaturePluginListActivity.class);
				startActivity(intent);

			}
		});
		// 系统单击响应监听
		systemLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(mContext, SystemActivity.class);
				startActivity(intent);

			}
		});
		// 空间管理单击响应监听
		clearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(mContext, StorageManageActivity.class);
				startActivity(intent);
			}
		});
		// 自动锁屏开关单击响应监听
		autoScreenSwitch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The new state is the stored value inverted, not read from the image, so the
				// image always follows UserConfigManager after a tap.
				boolean isOpen = !UserConfigManager.getInstance().getAutoScreen();
				UserConfigManager.getInstance().setAutoScreen(isOpen);
				// The image is the only on-screen sign of the state; the switch is an ImageView,
				// not a checkable control.
				autoScreenSwitch.setBackgroundResource(isOpen ? R.drawable.eweixin_switch_on:R.drawable.eweixin_switch_off);
			}
		});

	}
	
	private void initData() {
		// Names are set even for rows that initInit may already have hidden.
		languageName.setText(getResources().getString(R.string.m05_str_mysettingcommon_multilanguage));
		textSizeName.setText(getResources().getString(R.string.m05_str_mysettingcommon_textsize));
		functionName.setText(getResources().getString(R.string.m05_str_mysettingcommon_function));
		//如果邮箱模块未开启，则隐藏功能筛选
		if(!EmailModule.getInstance().isEmailEnableByAdmin()){
			// The function row and its spacer line are hidden together so no empty gap is left.
			functionLayout.setVisibility(View.GONE);
			functionSpace.setVisibility(View.GONE);
		}
		systemName.setText(getResources().getString(R.string.m05_str_mysettingcommon_system));
		clearName.setText(getResources().getString(R.string.m05_str_mysettingcommon_cleartitle));
		clearInfotips.setText(getResources().getString(R.string.m05_str_mysettingcommon_cleartips));
		autoScreenName.setText(getResources().getString(R.string.m05_str_mysettingcommon_autoScreen));
		autoScreenHint.setText(getResources().getString(R.string.m05_str_mysettingcommon_autoScreenTips));
		// Only the exact string "1" shows the auto-screen row; any other value, including the
		// default "0", leaves the layout's own visibility.
		String autoScreenGlobalConfig = ConfigManager.getInstance().getGlobalConfig("kk_config_mobile_app_auto_screen_support", "0");
		//判断全局开关，开启则显示锁屏功能，否则隐藏锁屏功能
		if(autoScreenGlobalConfig.equals("1")){
			autoScreenLayout.setVisibility(View.VISIBLE);
			autoScreenHint.setVisibility(View.VISIBLE);
			// The switch image is set from the saved value only inside this branch; otherwise it
			// keeps the layout's drawable.
			boolean savedIsOpen = UserConfigManager.getInstance().getAutoScreen();
			autoScreenSwitch.setBackgroundResource(savedIsOpen ? R.drawable.eweixin_switch_on:R.drawable.eweixin_switch_off);
		}
	}

	/***
	 * 初始化
	 */
	private void initInit() {
		// 标题文字
		back = (TextView) findViewById(R.id.back);
		// The title's back text closes this screen.
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		title = (TextView) findViewById(R.id.title);
		title.setText(getResources().getString(R.string.m05_str_mysettingcommon_title));
		// 语言
		languageLayout = (LinearLayout) findViewById(R.id.layout_language);
		languageName = (TextView) findViewById(R.id.language_name);
		languageImg = (ImageView) findViewById(R.id.language_more);
		// 字体
		textSizeLayout = (LinearLayout) findViewById(R.id.layout_text_size);
		textSizeName = (TextView) findViewById(R.id.text_size_name);
		textSizeImg = (ImageView) findViewById(R.id.text_size_more);
		// 功能
		functionLayout = (LinearLayout) findViewById(R.id.layout_function);
		functionName = (TextView) findViewById(R.id.function_name);
		functionImg = (ImageView) findViewById(R.id.function_more);
		functionSpace = (TextView) findViewById(R.id.function_space);
		// 系统
		systemLayout = (LinearLayout) findViewById(R.id.layout_system);
		systemName = (TextView) findViewById(R.id.system_name);
		systemImg = (ImageView) findViewById(R.id.system_more);
		// 空间
		clearLayout = (LinearLayout) findViewById(R.id.layout_clear);
		clearName = (TextView) findViewById(R.id.clear_name);
		clearImg = (ImageView) findViewById(R.id.clear_more);
		clearInfotips = (TextView) findViewById(R.id.clear_tips);
		//锁屏功能
		autoScreenLayout = (LinearLayout)findViewById(R.id.layout_auto_screen);
		autoScreenSwitch = (ImageView) findViewById(R.id.auto_screen_switch);
		autoScreenHint = (TextView)findViewById(R.id.auto_screen_hint);
		autoScreenName = (TextView)findViewById(R.id.auto_screen_name);
		//根据全局配置隐藏语言和字体设置
		String userLang = ConfigManager.getInstance().getGlobalConfig("kk_config_hide_lang_setting", "0");
		String userFont = ConfigManager.getInstance().getGlobalConfig("kk_config_hide_font_setting", "0");
		if ("1".equals(userLang)) {
			languageLayout.setVisibility(View.GONE);
			((View)findViewById(R.id.layout_language_line)).setVisibility(View.GONE);
		}
		if ("1".equals(userFont)) {
			textSizeLayout.setVisibility(View.GONE);
			((View)findViewById(R.id.layout_font_line)).setVisibility(View.GONE);
		}
	}

	/***
	 * onDestroy
	 */
	@Override
	protected void onDestroy() {
		// Only delegates to the base class; no extra cleanup.
		super.onDestroy();
	}

	/**
	 * 添加动态刷新支持的策略
	 */
	@Override
	protected void addRefreshStrategy(){
		super.addRefreshStrategy();
		// One strategy with a base size of 17 is shared by all six row names, so they always
		// resize together.
		TextSizeStrategy textSizeStrategy =  new TextSizeStrategy(17);
		viewRefresher.addStrategy(R.id.language_name,textSizeStrategy);
		viewRefresher.addStrategy(R.id.text_size_name,textSizeStrategy);
		viewRefresher.addStrategy(R.id.function_name,textSizeStrategy);
		viewRefresher.addStrategy(R.id.system_name,textSizeStrategy);
		viewRefresher.addStrategy(R.id.clear_name,textSizeStrategy);
		viewRefresher.addStrategy(R.id.auto_screen_name,textSizeStrategy);
		
		// One layout strategy instance is shared by all six rows, so they resize as a group.
		LayoutSizeStrategy itemSizeStrategy = new LayoutSizeStrategy(0,45,47,49);
		viewRefresher.addStrategy(R.id.layout_language,itemSizeStrategy);
		viewRefresher.addStrategy(R.id.layout_text_size,itemSizeStrategy);
		viewRefresher.addStrategy(R.id.layout_function,itemSizeStrategy);
		viewRefresher.addStrategy(R.id.layout_system,itemSizeStrategy);
		viewRefresher.addStrategy(R.id.layout_clear,itemSizeStrategy);
		viewRefresher.addStrategy(R.id.layout_auto_screen,itemSizeStrategy);
	}
}
