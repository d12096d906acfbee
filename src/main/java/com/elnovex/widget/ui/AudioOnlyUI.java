/*
 * Keeps a duplicate-free list of g nodes taken from an InkView and mirrors each change onto the
 * ConnectionOfNodeWithView handler that the view supplies. onLoad and loadEventCollection fetch
 * that handler. The handle* and remove methods then update the list and the handler together.
 * Selection redraws go through setToSelected, which reads and resets each node's c value. Touch
 * events are never consumed.
 */
package com.elnovex.widget.ui;

import android.view.MotionEvent;
import android.view.View;

import com.elnovex.eink.c.c;
import com.elnovex.eink.c.d;
import com.elnovex.eink.data.g;
import com.elnovex.eink.data.k;
import com.elnovex.eink.util.a_2;
import com.elnovex.widget.InkView;
import com.elnovex.widget.UI;

import java.util.ArrayList;
import java.util.List;

public class AudioOnlyUI extends UI.AbstractUI{
	/**
	 * This is null until a view is loaded and again after onUnload. Every use checks for null, so
	 * without a handler the list still changes but no view is updated.
	 */
	private ConnectionOfNodeWithView mAudioViewHandler;
	
	protected AudioViewCollection mEventCollection = new AudioViewCollection();
	/**
	 * Each add skips a node the list already contains, so a node is stored at most once, in
	 * insertion order.
	 */
	protected class AudioViewCollection{
		private List<g> mAudioNodeList = new ArrayList<g>();
		boolean isHasAudioNode(){
			if(mAudioNodeList.isEmpty()){
				return false;
			}
			else{
				return true;
			}
		}
		void addAudioNodes(List<g> nodeList){
			for(g node : nodeList){
				if(!mAudioNodeList.contains(node)){
					mAudioNodeList.add(node);
				}
			}
		}
		void addAudioNode(g node){
			if(!mAudioNodeList.contains(node))
				mAudioNodeList.add(node);
		}
		void clearAudioNodes(){
			mAudioNodeList.clear();
		}
		void removeAudioNode(g node){
			if(mAudioNodeList.contains(node)){
				mAudioNodeList.remove(node);
			}
		}
		
		/**
		 * 获得除了传入的节点外的一个正在播放或录制的音频节点
		 * @param exceptNode 需要过滤的音频节点
		 * @return 正在播放或录制的音频节点
		 */
		g getOtherRunStatusAudioNode(g exceptNode){
			d runStatus;
			for(g node : mAudioNodeList){
				if(node != exceptNode){
					runStatus = node.b(d.class);
					// This returns the first node other than exceptNode, in list order, whose d
					// value is 4 or 1. exceptNode is skipped by identity, not by equals.
					if(runStatus.a().intValue() == 4 ||
							runStatus.a().intValue() == 1){
						return node;
					}
				}
			}
			return null;
		}
		
		/**
		 * 获取除了传入节点外的所有选中视图对应的节点
		 * @param exceptNode 除过滤节点
		 * @return 所以选中视图对应的音频节点
		 */
		public g[] getSelectedAudioView(g exceptNode){
			List<g> selectedNodeViewList = new ArrayList<g>();
			c status;
			for(g node : mAudioNodeList){
				if(node != exceptNode){
					status = node.b(c.class);
					// The scan stops at the first node with no c value and returns null. Nodes
					// visited before it have already been reset to 0.
					if(status == null){
						return null;
					}
					else if(status.a().intValue() == 1){
						// The flag is cleared as the node is collected, so each selected node is
						// returned once. For example, [A=1, B=0, C=1] with exceptNode B gives [A,
						// C], and both are then 0.
						status.a(0);
						selectedNodeViewList.add(node);
					}
				}
			}
			return selectedNodeViewList.toArray(new g[0]);
		}
		
		/**
		 * 获取处于选中状态的音频节点
		 * @return 处于选中状态的音频节点
		 */
		public g getSelectedStatusNode(){
			c status;
			// This returns the first node whose value is 1. It returns null if a node without a c
			// value comes first.
			for(g mNode : mAudioNodeList){
				status = mNode.b(c.class);
				if(status == null){
					return null;
				}
				else if(status.a().intValue() == 1){
					return mNode;
				}
			}
			return null;
		}
	}
	public AudioOnlyUI(){
	}

	@Override
	public void endEdit() {
	}

	public g getSelectAudioNode(){
		return mEventCollection.getSelectedStatusNode();
	}
	
	public void handleAddAudioNode(g node,InkView view){
		if(mAudioViewHandler != null)
			mAudioViewHandler.addNodeView(node);
		mEventCollection.addAudioNode(node);
		// Passing false resets and redraws every other selected node, so adding a node leaves only
		// the new node unselected alongside unchanged others.
		setToSelected(node,false);
	}
	
	public void handleAddAudioNodes(k container){
		List<g> nodeList = a_2.a(container);
		int size = nodeList.size();
		if(size < 1)
			return;
		
		for(int i = 0; i < size; i++){
			// Every incoming node ends up with a c value of 0, created when missing. Later
			// selection scans therefore never stop early on these nodes.
			c status = nodeList.get(i).b(c.class);
			if(status != null){
				status.a(0);
			}
			else{
				status = new c(Integer.valueOf(0));
				nodeList.get(i).a(status);
			}
			if( mAudioViewHandler != null){
				mAudioViewHandler.initNodeView(nodeList.get(i));
			}
		}
		
		mEventCollection.addAudioNodes(nodeList);
	}
	
	
	public void handleRemoveAudioNode(g node){
		mEventCollection.removeAudioNode(node);
		
		if(mAudioViewHandler != null){
			mAudioViewHandler.removeOneView(node);
		}
	}
	
	/**
	 * inview中音频节点的初始化
	 * @param inView
	 */
	public void loadEventCollection(InkView inView){
		
     	// The handler comes from getInkView(), while the nodes come from inView. Clearing first
     	// keeps nodes from an earlier load out of the list.
     	resetAudioViewListener(getInkView());

		removeAudioNodes(inView);

		k container = inView.getAllAudioNode();

		if (container.b() >= 1) {
			handleAddAudioNodes(container);
		}
	}
	
	@Override
	public void onLoad(InkView view) {
		super.onLoad(view);
		
		resetAudioViewListener(view);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	@Override
	public void onUnload() {
		// The handler is dropped before super.onUnload, so later handle* calls only touch the
		// list.
		mAudioViewHandler = null;
		super.onUnload();
	}

	public void removeAudioNodes(InkView view){
		mEventCollection.clearAudioNodes();
		if(mAudioViewHandler != null){
			mAudioViewHandler.removeAllView();
		}
	}
	
	/**
	 * 重新设置AudioView的事件监听对象
	 * @param view
	 */
	public void resetAudioViewListener(InkView view){
		mAudioViewHandler = view.getNodeViewListener();
	}
	
	/**
	 * When selected is true, only the given node is redrawn. When it is false, every other node
	 * with value 1 is reset to 0 and redrawn, and node itself is left untouched.
	 */
	public void setToSelected(g node,boolean selected){
		if( selected ){
			if(mAudioViewHandler != null && node != null){
				mAudioViewHandler.onDrawSelected(node);
			}
		}
		else{
			// May return null when a node lacks a c attribute, in which case nothing is redrawn.
			g[] nodeArray = mEventCollection.getSelectedAudioView(node);
			if(mAudioViewHandler != null && nodeArray != null && nodeArray.length >= 1){
				for(g selectedNode : nodeArray){
					mAudioViewHandler.onDrawSelected(selectedNode);
				}
			}
		}
	}
	
	public void stopPatternAction(){
		if(mAudioViewHandler != null){
			mAudioViewHandler.stopPatternAction();
		}
	}
}
