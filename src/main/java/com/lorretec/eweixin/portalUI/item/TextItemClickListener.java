/*
 * Callback that TextItemView runs when its text is long-pressed.
 */
package com.lorretec.eweixin.portalUI.item;

public interface TextItemClickListener {
    void onLongClick();
}
