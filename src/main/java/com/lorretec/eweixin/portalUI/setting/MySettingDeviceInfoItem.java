/*
 * Plain holder pairing a device ID with an account and user ID.
 */
package com.lorretec.eweixin.portalUI.setting;

/**
 * 我的--设置--本机登录信息/其他设备登录信息
 */
public class MySettingDeviceInfoItem {
	int deviceID;
	String account;
	int userID;


}
