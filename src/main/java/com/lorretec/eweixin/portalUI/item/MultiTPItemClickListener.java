/*
 * Declares callbacks for a text double-click, which receives a string, and for a long press.
 */
package com.lorretec.eweixin.portalUI.item;

public interface MultiTPItemClickListener {
	//文字双击事件
	void onTextDoubleClick(String copied);
	//长按监听
	void onLongClick();
}
