/*
 * Callback with one onFling method that takes an int.
 */
package com.lorretec.eweixin.portalUI.funcplugin.workspace.appview;

public interface OnflingListenr {
    public void onFling(int i);
}
