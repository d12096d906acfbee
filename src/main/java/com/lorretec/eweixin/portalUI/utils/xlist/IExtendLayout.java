package com.lorretec.eweixin.portalUI.utils.xlist;

/**
 * A pullable layout reports its shown height and state, and the owner feeds it pull distances.
 */
public interface IExtendLayout {
    public static enum State {
        NONE, // 未知状态 - 初始状态，控件构造完成时的状态
        RESET, // 列表回弹复原（回弹到 0 高度）
        beyondListHeight, // 超出 List 的高度（不包括）
        startShowList, // 刚开始显示 List 列表的一行时的状态
        arrivedListHeight // 达到或者超出 List 的高度
    }
    /**
     * 该 PullLayout 展示出来的高度
     *
     * @return
     */
    public int getContentSize();

    /**
     * 当前的 状态
     *
     * @return
     */
    public State getState();

    public void setState(State state);

    /**
     * 拉动 Header 的
     *
     * @param distance
     */
    public void onPull(int distance);

}
