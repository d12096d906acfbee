/*
 * Defines the int codes 0, 1 and 2 used to mark a gesture point's state.
 */
package com.lorretec.eweixin.portalUI.setting.gesture;

public class Constants {
	/**
	 * 初始状态
	 * */
	public final static int POINT_STATE_NORMAL = 0;
	/**
	 * 触摸状态
	 * */
	public final static int POINT_STATE_SELECTED = 1;
	/**
	 * 错误状态
	 * */
	public final static int POINT_STATE_WRONG = 2;
}
