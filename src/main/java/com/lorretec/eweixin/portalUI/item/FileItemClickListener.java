/*
 * Callback for a long press inside a file message view.
 */
package com.lorretec.eweixin.portalUI.item;

public interface FileItemClickListener {
	void onLongClick();
}
