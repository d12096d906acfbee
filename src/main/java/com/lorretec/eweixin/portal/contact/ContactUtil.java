/*
 * Static helpers for contact screens: one tests whether a group member list holds a given member,
 * and the other paints the children of a department index bar with alternating backgrounds and a
 * distinct ending.
 */
package com.lorretec.eweixin.portal.contact;

import android.content.Context;
import android.widget.LinearLayout;

import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.se.kkplus.R;

import java.util.List;

public class ContactUtil {

	/**
	 * Two members match when both memberID and type are equal by ==; a null list, a null member or
	 * an empty list gives false.
	 */
	public static boolean isChatGroupMemberListContainsMember(List<ChatGroupMember> memberList,ChatGroupMember member){
		if (memberList==null || member==null) {
			return false;
		}
		boolean result = false;
		for(ChatGroupMember gm:memberList){
			if(gm.memberID==member.memberID && gm.type==member.type){
				result =true;
			}
		}
		return result;
	}
	
	
	/**
	 * The last child gets dept_index and the one before it gets a to-black drawable chosen by
	 * parity. Earlier children alternate, with shallow_to_deep on even indexes and deep_to_shallow
	 * on odd ones. For 4 children: 0 shallow_to_deep, 1 deep_to_shallow, 2 shallow_to_black, 3
	 * dept_index; for 5, index 3 gets deep_to_black and index 4 gets dept_index. A single child
	 * gets only dept_index, and a null layout or no children changes nothing.
	 */
	public static void changeDeptIndexColor(Context context,LinearLayout deptIndexLayout){
		if(deptIndexLayout==null){
			return;
		}
		int childNum=deptIndexLayout.getChildCount();
		if(childNum==0){
			return;
		}
		if(childNum==1){
			deptIndexLayout.getChildAt(0).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dept_index));
		}else if(childNum%2==0){
			
			deptIndexLayout.getChildAt(childNum-1).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dept_index));
			deptIndexLayout.getChildAt(childNum-2).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dept_index_shallow_to_black));
			for(int i=0;i<childNum-2;i++){
				if(i%2==0){
					deptIndexLayout.getChildAt(i).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dept_index_shallow_to_deep));
				}else{
					deptIndexLayout.getChildAt(i).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dept_index_deep_to_shallow));
				}
			}
			
			
		}else{
			deptIndexLayout.getChildAt(childNum-1).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dept_index));
			deptIndexLayout.getChildAt(childNum-2).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dept_index_deep_to_black));
			for(int i=0;i<childNum-2;i++){
				if(i%2==0){
					deptIndexLayout.getChildAt(i).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dept_index_shallow_to_deep));
				}else{
					deptIndexLayout.getChildAt(i).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dept_index_deep_to_shallow));
				}
			}
		}
	}
	
	
}
