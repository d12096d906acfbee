/*
 * Carries one kan's data between KanDao and its callers: the stored columns, the kan's attachment
 * list and a selfSend flag that is not stored. setCreater is the only setter with a side effect:
 * it compares the creator with the current user from UserManager and sets selfSend when they
 * match. Title, attachment and receiverSummary start as empty strings rather than null. resList
 * stays null until it is set, which KanDao.getKan does and KanDao.getKanList does not.
 */
package com.lorretec.eweixin.portal.kan.vo;

import com.lorretec.easymi.engine.modal.user.UserManager;

import java.util.List;

public class KanInfo {
	/**
	 * Row key in kan_info; KanDao matches on it for every update and lookup.
	 */
	private int kanId;
	/**
	 * User id of the creator, compared with the current user in setCreater.
	 */
	private int creater;
	/**
	 * KanDao.getKanList returns only kans whose state is 1.
	 */
	private int state;// 状态
	private long createTime;// 创建时间
	private String title = "";// 看标题
	private String attachment = "";// 看内容标题
	private int maxIndex;// 附件的当前最大序号
	private int availableCommentCount;// 能看到的评论个数
	private int receiverCount;// 接收人个数
	private String receiverSummary = "";// 接收人摘要
	private boolean isConfirmed;//是否已确认,true:已确认;false:没有确认
	private int relativeMessageSessionId;//关联消息会话ID
	private int relativeMessageId;//关联消息ID
	/**
	 * Set to true by setCreater as well as by setSelfSend; nothing here sets it back to false.
	 */
	private boolean selfSend=false;//是否我发出的表,不存入数据库的字段
	private boolean receiverIncludeCreater=false;//接收人中是否包含创建人
	
	
	/**
	 * Holds attachments in ascending index order when loaded by KanDao.getKan.
	 */
	private List<KanRes> resList;
	
	public KanInfo(){
		
	}
	
	

	public boolean isSelfSend() {
		return selfSend;
	}



	public void setSelfSend(boolean selfSend) {
		this.selfSend = selfSend;
	}



	public List<KanRes> getResList() {
		return resList;
	}

	public void setResList(List<KanRes> resList) {
		this.resList = resList;
	}

	public String getReceiverSummary() {
		return receiverSummary;
	}

	public void setReceiverSummary(String receiverSummary) {
		this.receiverSummary = receiverSummary;
	}

	public int getKanId() {
		return kanId;
	}

	public void setKanId(int kanId) {
		this.kanId = kanId;
	}

	public int getCreater() {
		return creater;
	}

	public void setCreater(int creater) {
		this.creater = creater;
		// Only ever turns selfSend on: a later call with another creator leaves it true, and a
		// later setSelfSend overrides it. The current user id is read from UserManager on every
		// call.
		if(UserManager.getInstance().getCurrUserID()==creater){
			selfSend=true;
		}
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAttachment() {
		return attachment;
	}

	public void setAttachment(String attachment) {
		this.attachment = attachment;
	}

	public int getMaxIndex() {
		return maxIndex;
	}

	public void setMaxIndex(int maxIndex) {
		this.maxIndex = maxIndex;
	}

	public int getAvailableCommentCount() {
		return availableCommentCount;
	}

	public void setAvailableCommentCount(int availableCommentCount) {
		this.availableCommentCount = availableCommentCount;
	}

	public int getReceiverCount() {
		return receiverCount;
	}

	public void setReceiverCount(int receiverCount) {
		this.receiverCount = receiverCount;
	}
	

	/**
	 * Stored as confirm_state, 1 for true and 0 for false.
	 */
	public boolean isConfirmed() {
		return isConfirmed;
	}



	public void setConfirmed(boolean isConfirmed) {
		this.isConfirmed = isConfirmed;
	}



	public int getRelativeMessageSessionId() {
		return relativeMessageSessionId;
	}

	public void setRelativeMessageSessionId(int relativeMessageSessionId) {
		this.relativeMessageSessionId = relativeMessageSessionId;
	}

	public int getRelativeMessageId() {
		return relativeMessageId;
	}

	public void setRelativeMessageId(int relativeMessageId) {
		this.relativeMessageId = relativeMessageId;
	}

	


	public boolean isReceiverIncludeCreater() {
		return receiverIncludeCreater;
	}



	/**
	 * Stored as receiver_include_creater, 1 or 0.
	 */
	public void setReceiverIncludeCreater(boolean receiverIncludeCreater) {
		this.receiverIncludeCreater = receiverIncludeCreater;
	}



	@Override
	public String toString() {
		// Includes resList, which prints as null when no attachments were loaded.
		return "KanInfo{" +
				"kanId=" + kanId +
				", creater=" + creater +
				", state=" + state +
				", createTime=" + createTime +
				", title='" + title + '\'' +
				", attachment='" + attachment + '\'' +
				", maxIndex=" + maxIndex +
				", availableCommentCount=" + availableCommentCount +
				", receiverCount=" + receiverCount +
				", receiverSummary='" + receiverSummary + '\'' +
				", isConfirmed=" + isConfirmed +
				", relativeMessageSessionId=" + relativeMessageSessionId +
				", relativeMessageId=" + relativeMessageId +
				", selfSend=" + selfSend +
				", receiverIncludeCreater=" + receiverIncludeCreater +
				", resList=" + resList +
				'}';
	}

}
