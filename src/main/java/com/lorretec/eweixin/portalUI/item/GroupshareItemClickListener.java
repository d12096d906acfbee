/*
 * Callback through which GroupShareItemView hands a long press on its card to the owning chat row.
 */
package com.lorretec.eweixin.portalUI.item;

public interface GroupshareItemClickListener {
    void onLongClick();
}
