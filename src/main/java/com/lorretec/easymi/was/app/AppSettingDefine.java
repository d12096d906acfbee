/*
 * Holds one app setting item as read from a settings file: its key, owning app, display name,
 * input kind, value definition and position. The settings parser accepts only type 1 to 3,
 * requires a non-empty name and key, and requires a define for type 3.
 */
package com.lorretec.easymi.was.app;

/**应用设置项定义
 * 
 *
 */
public class AppSettingDefine {
	private String key;//key
	private String appID;//所属应用ID
	private String name;//设置项名称
	private int type;//设置类型 1：输入框，2：开关，3：列表
	private String define;//值定义,type=3时，用分号隔开的各个值
	/**
	 * 1-based position assigned in document order by the settings parser; 0 if never set.
	 */
	private int sortNum;

	/**获取排序号*/
	public int getSortNum() {
		return sortNum;
	}
	
	/**设置排序号*/
	public void setSortNum(int sortNum) {
		this.sortNum = sortNum;
	}
	
	/**获取键定义*/
	public String getKey() {
		return key;
	}
	
	/**所属应用ID*/
	public String getAppID() {
		return appID;
	}
	
	/**获取设置项名称*/
	public String getName() {
		return name;
	}
	
	/**设置类型 1：输入框，2：开关，3：列表*/
	public int getType() {
		return type;
	}
	
	/**获取值定义,type=3时，用分号隔开的各个值*/
	public String getDefine() {
		return define;
	}
	
	/**设置键定义*/
	public void setKey(String key) {
		this.key = key;
	}
	
	/**设置所属应用ID*/
	public void setAppID(String appID) {
		this.appID = appID;
	}
	
	/**设置设置项名称*/
	public void setName(String name) {
		this.name = name;
	}
	
	/**设置设置类型 1：输入框，2：开关，3：列表*/
	public void setType(int type) {
		this.type = type;
	}
	
	/**设置值定义*/
	public void setDefine(String define) {
		this.define = define;
	}
	
	@Override
	public String toString(){
		return new StringBuffer().append("AppSettingDefine[")
		.append(appID).append(',').append(key).append(',')
		.append(name).append(',').append(type).append(',')
		.append(define).append(',').append(sortNum).append(']')
		.toString();
	}
}
