package com.lorretec.eweixin.portalUI.collection;

/**
 * 收藏列表项删除按钮的监听者类型（收藏列表适配器和收藏页持有它）。
 */
public interface onClickDelListener {
}
