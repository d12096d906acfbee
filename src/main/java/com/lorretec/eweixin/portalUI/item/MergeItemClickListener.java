/*
 * Callback for a click on a merged message item, taking no arguments.
 */
package com.lorretec.eweixin.portalUI.item;

public interface MergeItemClickListener {
    public void onClick();
}
