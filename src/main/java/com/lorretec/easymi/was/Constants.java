/*
 * Holds the fixed file names and storage paths used by the web app runtime. Most paths are built
 * from the root directory in the other Constants class, while the temp path is absolute and the
 * DCIM path is built from the SD card root when the class loads.
 */
package com.lorretec.easymi.was;

import com.lorretec.common.util.AndroidUtil;

public class Constants{
	//应用默认首页
	public static final String DEFAULT_INDEX = "index.html";
	//应用存放目录
	public static final String APPDIR = com.lorretec.easymi.Constants.ROOTDIR+"apps/";
	public static final String APPTMPDIR = com.lorretec.easymi.Constants.ROOTDIR+"apps_tmp/";
	public static final String APPDATADIR = com.lorretec.easymi.Constants.ROOTDIR+"appdata/";
	public static final String APPTRANSFILE = com.lorretec.easymi.Constants.ROOTDIR+"appfile/";
	public static final String APPDATATMPDIR = "/sdcard/easymi/temp/";
	//js文件名
	public static final String WASJS_FILENAME = "easymicore.js";
	//APP应用私有数据暂存目录
	public static final String APPDATATEMPDIR = APPDATADIR+"tempfiles/";
	
	//相册下的KK目录
	public static final String KK_DCIM_PATH = AndroidUtil.getSdcardRootPath()+"/DCIM/KK/";
	
}
