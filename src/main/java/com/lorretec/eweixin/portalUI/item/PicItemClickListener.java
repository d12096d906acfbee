/*
 * Callback through which a picture view reports a long press.
 */
package com.lorretec.eweixin.portalUI.item;

public interface PicItemClickListener {
    void onLongClick();
}
