/*
 * Callback through which a contact list row reports its checkbox changing for a member.
 */
package com.lorretec.eweixin.portalUI.contact;

import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;

/**
 * 联系人选择框 CheckBox的回调接口
 *
 */

public interface CheckBoxCallback{
	public void onCheckedChanged(ChatGroupMember member,boolean isChecked);
}
