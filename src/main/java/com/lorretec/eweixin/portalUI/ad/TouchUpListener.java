/*
 * Callback that MyViewPager fires when a touch on it ends.
 */
package com.lorretec.eweixin.portalUI.ad;

/**
 * 手指抬起事件监听接口
 */
public interface TouchUpListener {

	public void touchUpListener();
}
