/*
 * Lets a chat row react when EmoticonItemView's image is held down.
 */
package com.lorretec.eweixin.portalUI.item;

//表情长按的回调
public interface EmoticonItemClickListener {
    void onLongClick();
}
