package com.elnovex.widget.ui;

import com.elnovex.eink.data.g;

/**
 * Callback from the audio UI to the views that draw audio nodes. Names of the form onSet... and
 * onDraw... act on every view except the given node.
 */
public interface ConnectionOfNodeWithView {
	/**
	 * 添加视图对象
	 */
	public void addNodeView(g node);
	
	/**
	 * 初始化或重置视图对象,并将该视图对象设置为mode_view状态
	 */
	public void initNodeView(g node);
	
	/**
	 * 绘制视图对象
	 * @param node
	 */
	public void onDrawViewByNode(g node);
	
	/**
	 * 设置视图对象的所有状态为选中状态
	 * 除出进行“录制”和“播放”状态
	 * @param exceptNode
	 */
	public void onDrawSelected(g exceptNode);
	
	/**
	 * 对除传入节点以外的所有视图对象设置停止播放状态
	 * @param exceptNode
	 */
	public void onSetNotPlaying(g exceptNode);
	
	/**
	 * 对除传入节点以外的所有视图对象设置停止录音状态
	 * @param exceptNode
	 */
	public void onSetNotRecording(g exceptNode);
	
	/**
	 * 移除所有视图对象
	 */
	public void removeAllView();
	
	/**
	 * 移除传入的视图对象
	 * @param node
	 */
	public void removeOneView(g node);
	
	/**
	 * 音频视图对象中进行播放和录制时,停止该动作
	 * 不论当前View对象状态为何
	 */
	public void stopPatternAction();
}
