/*
 * CardItemReceive and CardItemSend implement it to route long presses to checkLongClickEvent.
 */
package com.lorretec.eweixin.portalUI.item;

/**
 * Callback through which CardItemView reports a long press to its owning row.
 */
public interface CardItemClickListener {
    void onLongClick();
}
