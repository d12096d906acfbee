/*
 * Callback interface with one no-argument method for long presses on a location item.
 */
package com.lorretec.eweixin.portalUI.item;

/**
 * 位置点击事件接口
 */
public interface LocationItemClickListener {
	void onLongClick();
}
