/*
 * Callbacks for a text double-click with its string and a picture long-click.
 */
package com.lorretec.eweixin.portalUI.item;

public interface ReplyItemClickListener {
    void onTextDoubleClick(String s);
    void onPicLongClick();
}
