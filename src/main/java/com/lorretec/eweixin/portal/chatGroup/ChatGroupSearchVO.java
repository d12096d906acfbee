/*
 * Carries one group search hit: the group's id and name, whether the group name itself matched,
 * and the member name that matched when the hit came from a member.
 */
package com.lorretec.eweixin.portal.chatGroup;

import java.io.Serializable;

/**
 * 群/讨论组搜索结果：群名匹配，或某成员名匹配（matchMemberName 为匹配到的成员名）
 */
public class ChatGroupSearchVO implements Serializable {
	private int groupID;// 群ID
	private String groupName;// 群名称
	private boolean matchGroupName;// 是否群名匹配
	private String matchMemberName;// 匹配到的成员名称

	public int getGroupID() {
		return groupID;
	}

	public void setGroupID(int groupID) {
		this.groupID = groupID;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	/**
	 * The match flag has a setter but no getter in this class, so it can only be written from
	 * outside.
	 */
	public void setMatchGroupName(boolean matchGroupName) {
		this.matchGroupName = matchGroupName;
	}

	public String getMatchMemberName() {
		return matchMemberName;
	}

	public void setMatchMemberName(String matchMemberName) {
		this.matchMemberName = matchMemberName;
	}
}
