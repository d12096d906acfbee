/*
 * Application class that installs EWeixinAdditionInitor into PortalInitor and keeps a helper that
 * applies a saved or system locale.
 */
package com.lorretec.eweixin;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.lorretec.common.util.PreferenceUtil;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.portal.PortalInitor;

import java.util.Locale;

public class EWeixinApplication extends EasyMIApplication {

	@Override
	public void onCreate() {
		// The initor is set before super.onCreate(), so it is already in place when the base
		// class's start-up code runs.
		PortalInitor.getInstance().setAdditionInitor(new EWeixinAdditionInitor());
		super.onCreate();
	}

	@Override
	public void onInitAppProcess(){
	}
	
	/**
	 * 初始化系统语言
	 */
	private void initLanguage(){
		PreferenceUtil.init(getApplicationContext());
		String lang = PreferenceUtil.getString("language", "");
		String country = PreferenceUtil.getString("country", "");
		Locale l = null;
		// If either saved value is empty, both come from the current configuration: saved "zh"
		// with an empty country gives the system's language and country.
		if(lang.equals("") || country.equals("")){
			l = getResources().getConfiguration().locale;
			lang = l.getLanguage();
			country = l.getCountry();
		}
		//强制设置默认语言
		Locale.setDefault(new Locale(lang, country));
		Resources resources = getResources();
		Configuration config = resources.getConfiguration();
		DisplayMetrics dm = resources.getDisplayMetrics();
		config.locale = l;
		resources.updateConfiguration(config, dm);
	}
}
