/*
 * Holds one person's membership row in a chat group, as loaded and saved by ChatGroupPersonDAO.
 * Names and first letters are kept per language in String_i18n, and the two spelling strings are
 * also used as search columns. getName and getFirstLetter turn a missing String_i18n into "" and
 * "#". The _i18n getters return the raw object, which can be null.
 */
package com.lorretec.eweixin.portal.chatGroup;

import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember.ChatGroupMemberRole;
import com.lorretec.eweixin.portal.language.String_i18n;

public class ChatGroupPerson {
	private int groupId;
	private int personId;
	private String_i18n name;
	//拼音首字母
	private String_i18n firstLetter;
	private int deptId;
	
	private String fullSpell;
	private String shortSpell;
	private ChatGroupMemberRole role;
	
	//根据该字段对成员进行排序
	private long lastUpdate;
	
	
	public long getLastUpdate() {
		return lastUpdate;
	}
	public void setLastUpdate(long lastUpdate) {
		this.lastUpdate = lastUpdate;
	}
	public ChatGroupMemberRole getRole() {
		return role;
	}
	public void setRole(ChatGroupMemberRole role) {
		this.role = role;
	}
	public String getFullSpell() {
		return fullSpell;
	}
	public void setFullSpell(String fullSpell) {
		this.fullSpell = fullSpell;
	}
	public String getShortSpell() {
		return shortSpell;
	}
	public void setShortSpell(String shortSpell) {
		this.shortSpell = shortSpell;
	}
	public int getGroupId() {
		return groupId;
	}
	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}
	public int getPersonId() {
		return personId;
	}
	public void setPersonId(int personId) {
		this.personId = personId;
	}
	public String getName() {
		if(name == null) return "";
		return name.value();
	}
	/**
	 * Returns null until setName is called. buildContentValues reads languages from this object
	 * without a null check, so it must be set before saving.
	 */
	public String_i18n getName_i18n() {
		return name;
	}
	public void setName(String_i18n name) {
		this.name = name;
	}
	
	public String_i18n getFirstLetter_i18n() {
		return firstLetter;
	}
	
	/**
	 * "#" is the placeholder letter when no first letter has been set.
	 */
	public String getFirstLetter() {
		if(firstLetter == null) return "#";
		return firstLetter.value();
	}

	public void setFirstLetter(String_i18n firstLetter) {
		this.firstLetter = firstLetter;
	}
	public int getDeptId() {
		return deptId;
	}
	public void setDeptId(int deptId) {
		this.deptId = deptId;
	}
}
