/*
 * Describes one background service declared in an app package, tied to its app by appId. toString
 * prints all three fields for logs.
 */
package com.lorretec.easymi.was.app;

/**
 * 应用包中声明的后台服务(app.xml中的service节点：name、path)
 */
public class AppService {
	private String appId;
	/** 服务名称 */
	private String name;
	/** 服务页面在应用包中的相对路径 */
	private String path;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	@Override
	public String toString() {
		return "AppService[appId=" + appId + ",name=" + name + ",path=" + path + "]";
	}
}
