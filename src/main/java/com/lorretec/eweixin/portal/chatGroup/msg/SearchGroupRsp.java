/*
 * Turns the group search reply into a list of ChatGroupSearchVO, one for each map in the returned
 * array.
 */
package com.lorretec.eweixin.portal.chatGroup.msg;

import com.lorretec.eweixin.portal.chatGroup.ChatGroupSearchVO;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchGroupRsp extends Rsp {

	public List<ChatGroupSearchVO> groupList;
	@Override
	public void parseData(Object data) {
		List<ChatGroupSearchVO> groupList = new ArrayList<ChatGroupSearchVO>();
		// data must be an Object[] whose elements are Maps, or the casts throw ClassCastException.
		for(Object obj:(Object[])data){
			Map map = (Map) obj;
			ChatGroupSearchVO vo = new ChatGroupSearchVO();
			vo.setGroupID((Integer)map.get("groupId"));
			vo.setGroupName((String)map.get("groupName"));
			vo.setMatchMemberName((String)map.get("userName"));
			// A type of 1 marks a match on the group name, and any other number marks a match on a
			// member name. A missing type throws NullPointerException when it is unboxed.
			vo.setMatchGroupName(((Integer)map.get("type"))==1?true:false);
			groupList.add(vo);
		}
		// The field is assigned only after every entry is parsed, so an exception partway leaves
		// the previous groupList in place.
		this.groupList = groupList;
	}

}
