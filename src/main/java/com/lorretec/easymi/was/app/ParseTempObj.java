/*
 * Mutable holder passed into AppXMLParser: the caller sets appID, and the parse methods fill the
 * remaining public fields.
 */
package com.lorretec.easymi.was.app;

import java.util.List;

/**app.xml解析临时结构
 * 
 *
 */
class ParseTempObj {
	public String index;
	public String appID;
	public List<String> commandList;
	public List<AppSettingDefine>  appSettingDefineList;
	public Widget widget;
	public List<AppService> serviceList;
	public int hardwareAccelerated;
	public int fullScreen;
}
