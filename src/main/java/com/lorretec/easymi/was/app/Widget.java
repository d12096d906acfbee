/*
 * Plain bean describing one widget of an app: its ID, owning app, name, refresh interval and URL,
 * with toString listing all five fields. AppXMLParser fills appID, name, URL and interval from a
 * widget file and accepts it only with a non-empty name and URL and an interval above zero; that
 * parser does not set widgetID.
 */
package com.lorretec.easymi.was.app;

/**应用包含的widget信息
 * 
 *
 */
public class Widget {
	private int widgetID;
	private String appID;
	private String name;
	private int refreshInterval;//刷新间隔
	private String widgetURL;//Widget URL
	
	/**获取Widget ID*/
	public int getWidgetID() {
		return widgetID;
	}
	/**获取Widget名称*/
	public String getName() {
		return name;
	}
	/**获取Widget所属的应用ID*/
	public String getAppID() {
		return appID;
	}
	/**获取Widget刷新间隔*/
	public int getRefreshInterval() {
		return refreshInterval;
	}
	/**获取Widget的URL*/
	public String getWidgetURL() {
		return widgetURL;
	}
	/**设置Widget ID*/
	public void setWidgetID(int widgetID) {
		this.widgetID = widgetID;
	}
	/**设置Widget名称*/
	public void setName(String name) {
		this.name = name;
	}
	/**设置Widget所属应用ID*/
	public void setAppID(String appID) {
		this.appID = appID;
	}
	/**设置Widget刷新间隔*/
	public void setRefreshInterval(int refreshInterval) {
		this.refreshInterval = refreshInterval;
	}
	/**设置Widget访问URL*/
	public void setWidgetURL(String widgetURL) {
		this.widgetURL = widgetURL;
	}
	
	@Override
	public String toString(){
		return new StringBuffer().append("Widget[")
				.append(widgetID).append(',')
				.append(appID).append(',')
				.append(name).append(',')
				.append(refreshInterval).append(',')
				.append(widgetURL).append(']').toString();
	}
	
}
