/*
 * Backs a department contact list: it reorders DepartmentMember6 entries so users come first, then
 * departments, then entries with negative group IDs, and inflates one row per entry. In selection
 * mode it also draws checkboxes that read their state from checkFlagList, locks members found in
 * stickFlagList, and reports user taps through CheckBoxCallback. Callers pass new data with
 * setData and a new selection with setSelected, and each of these redraws the list.
 * getCheckedData, getUncheckedData and getRealCount walk the same ordered list and skip the marker
 * rows with IDs -9999, -1 and -2.
 */
package com.lorretec.eweixin.portalUI.contact;

import KK.DepartmentMember6;
import KK.EDeparmentMemberType;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.util.StringUtil;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.ContactUtil;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.language.String_i18n;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DeptListAdaptor extends BaseAdapter {
	Context context;
	/**
	 * Shared with the caller: createInfoList clears and refills this very list, so the list passed
	 * to the constructor is reordered in place.
	 */
	List<DepartmentMember6> infoList;
	boolean isShowCheckBox = false;
	/**
	 * Members that can't be toggled: their checkboxes are drawn checked and disabled, and they are
	 * left out of getRealCount and getUncheckedData. The constructor copies the caller's entries
	 * into this list.
	 */
	List<ChatGroupMember> stickFlagList = new ArrayList<ChatGroupMember>();
	/**
	 * Currently selected members, held by reference, so edits the caller makes to this list show
	 * on the next redraw; setSelected swaps it.
	 */
	List<ChatGroupMember> checkFlagList = new ArrayList<ChatGroupMember>();
	/**
	 * When false, department rows get no checkbox and only people are counted or returned by
	 * getRealCount, getCheckedData and getUncheckedData.
	 */
	boolean canSelectDept = false;
	CheckBoxCallback checkBoxCallback;

	private EDeparmentMemberType lastType;

	public DeptListAdaptor(Context context, List<DepartmentMember6> infoList) {
		super();
		this.context = context;
		this.infoList = infoList;
		createInfoList(infoList);
	}

	public DeptListAdaptor(Context context, List<DepartmentMember6> infoList,
						   boolean isShowCheckBox, List<ChatGroupMember> stickFlagList,
						   List<ChatGroupMember> checkFlagList, CheckBoxCallback checkBoxCallback) {
		super();
		this.context = context;
		this.infoList = infoList;
		this.isShowCheckBox = isShowCheckBox;
		this.stickFlagList.addAll(stickFlagList);
		this.checkFlagList = checkFlagList;
		this.checkBoxCallback = checkBoxCallback;
		createInfoList(infoList);
	}

	/**
	 * Splits the input into users, groups with non-negative IDs and groups with negative IDs, then
	 * clears infoList and refills it in that order; other member types are dropped. The split
	 * finishes before the clear, so passing infoList itself works. Example: [user A, group 5,
	 * group -2, user B] becomes [A, B, 5, -2].
	 */
	private void createInfoList(List<DepartmentMember6> infoList2) {
		List<DepartmentMember6> list1 = new ArrayList<DepartmentMember6>();
		List<DepartmentMember6> list2 = new ArrayList<DepartmentMember6>();
		List<DepartmentMember6> list3 = new ArrayList<DepartmentMember6>();
		for (DepartmentMember6 member : infoList2) {
			if (member.memberType == EDeparmentMemberType.MemberGroup) {

				if (member.memberID < 0) {
					list3.add(member);
				} else {
					list1.add(member);
				}

			} else if (member.memberType == EDeparmentMemberType.MemberUser) {
				list2.add(member);
			}
		}

		DepartmentMember6 dptM = new DepartmentMember6();

		dptM.memberID = -9999;

		infoList.clear();
		infoList.addAll(list2);

		if (list2.size() > 0) {
			if (list1.size() > 0) {
			}
		}

		infoList.addAll(list1);
		infoList.addAll(list3);
	}

	public void setData(List<DepartmentMember6> params) {
		createInfoList(params);
		// Redraws after the reorder so the ListView picks up the new count and rows.
		notifyDataSetChanged();
	}

	public void setCanSelectDept(boolean canSeleteDept) {
		this.canSelectDept = canSeleteDept;
	}

	@Override
	public int getCount() {
		return infoList.size();
	}
	/**
	 * Counts rows a user could still pick: it skips the three marker IDs, skips department rows
	 * unless canSelectDept is set, and skips anything in stickFlagList. Example: users 7 and 8
	 * plus department 3, with 8 stuck and canSelectDept false, gives 1.
	 */
	public int getRealCount() {
		int count=0;
		for (DepartmentMember6 member : infoList) {//不展示打的"用户--- ", "部门---"和"其他---"
			if(member.memberID==-9999||member.memberID==-1||member.memberID==-2)
				continue;
			boolean toDo=(member.memberType==EDeparmentMemberType.MemberUser  || canSelectDept);
			if(!toDo)
				continue;
			ChatGroupMember chatGroupMember1 = new ChatGroupMember();
			chatGroupMember1.memberID = member.memberID;
			chatGroupMember1.type = member.memberType == EDeparmentMemberType.MemberUser ? ChatGroupMember.ChatGroupMemberType.PERSON : ChatGroupMember.ChatGroupMemberType.DEPARTMENT;
			if(!ContactUtil.isChatGroupMemberListContainsMember(stickFlagList,chatGroupMember1))
				count++;
		}
		return count;
	}

	@Override
	public Object getItem(int i) {
		return infoList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		final DepartmentMember6 member = infoList.get(i);

		// A fresh row is inflated on every call and the recycled view is ignored, so no visibility
		// or listener state from another row carries over.
		view = View.inflate(context, R.layout.contact_item_layout, null);
		TextView title;
		TextView deptCount;
		boolean isPerson = false;
		LinearLayout mContentLine = (LinearLayout) view
				.findViewById(R.id.content);
		ImageView mIcon = (ImageView) view.findViewById(R.id.icon);
		RelativeLayout iconRe = (RelativeLayout) view
				.findViewById(R.id.content_icon);
		TextView mDisplayName = (TextView) view
				.findViewById(R.id.displayName);
		title = (TextView) view.findViewById(R.id.title);
		ImageView mArray = (ImageView) view.findViewById(R.id.array);
		deptCount = (TextView) view.findViewById(R.id.deptCount);
		view.findViewById(R.id.item_divider);
		final LinearLayout mBottomLine = (LinearLayout) view
				.findViewById(R.id.bottom_line);
		// Marker rows return before any binding: -9999 becomes an empty View and -1 the category
		// title layout.
		if(member.memberID==-9999)
		{
			view = new View(context);
			return view;
		}
		else if(member.memberID==-1)
		{
			view = View.inflate(context, R.layout.m03_dept_category_title, null);
			return view;
		}
		mContentLine.setVisibility(View.VISIBLE);
		mBottomLine.setVisibility(View.GONE);

		BaseRefreshStrategy contentS = new ImageSizeStrategy(40);
		BaseRefreshStrategy nameS = new TextSizeStrategy(16);
		BaseRefreshStrategy titleS = new TextSizeStrategy(13);

		contentS.refreshSelf(mIcon);
		nameS.refreshSelf(mDisplayName);
		titleS.refreshSelf(title);

		String_i18n name_i18n = String_i18n.newN18(
				member.memberName, member.memberNameEN,
				member.memberNameTC);
		// The traditional-Chinese position comes from ext under positionTC, falling back to the
		// plain position when ext is null.
		String_i18n position = String_i18n
				.newN18(
						member.position,
						member.positionEn,
						member.ext == null ? member.position : member.ext
								.get("positionTC"));

		// If the localized name is empty, the plain memberName is shown instead.
		mDisplayName.setText(StringUtil.isEmpty(name_i18n.value()) ? member.memberName : name_i18n.value());
		String title_i18n =  StringUtil.isEmpty(position.value()) ? member.position : (position.value());

		// An empty PersonInfo is used when getPerson returns null, so isContactFuncVisible never
		// receives null.
		PersonInfo p = ContactModule.getInstance().getPerson(member.memberID);
		if(p == null) {
			p = new PersonInfo();
		}

		// The title shows only when there is a position and isContactFuncVisible passes for
		// function 6; otherwise the name is centred vertically instead of sitting at the bottom
		// above the title.
		if (title_i18n == null || title_i18n == "" || title_i18n.length() == 0) {
			title.setVisibility(View.GONE);
			mDisplayName.setGravity(Gravity.CENTER_VERTICAL);
		} else {
			if(!ContactModule.getInstance().isContactFuncVisible(p, 6)){
				title.setVisibility(View.GONE);
				mDisplayName.setGravity(Gravity.CENTER_VERTICAL);
			}else {
				title.setVisibility(View.VISIBLE);
				title.setText(title_i18n);
				mDisplayName.setGravity(Gravity.BOTTOM);
			}
		}

		BaseRefreshStrategy params;
		if (member.memberType == EDeparmentMemberType.MemberUser) {
			isPerson = true;
			iconRe.setVisibility(View.VISIBLE);
			params = new LayoutSizeStrategy(0, 56, 60, 64);
			mIcon.setBackgroundDrawable(new BitmapDrawable(ContactModule.getInstance().getPersonIcon(member.memberID, member.memberName)));
			mArray.setVisibility(View.INVISIBLE);
			deptCount.setVisibility(View.GONE);
			// The divider under a user row shows only when the next row is of another type, that
			// is, under the last user before the departments; the last row overall keeps the GONE
			// set above. Example: users at 0-2 and departments from 3 give a line only under row
			// 2.
			if(i < getCount()-1)
			{
				DepartmentMember6 nextMember = (DepartmentMember6)getItem(i+1);
				if(member.memberType == nextMember.memberType)
				{
					mBottomLine.setVisibility(View.GONE);
				}
				else
				{
					mBottomLine.setVisibility(View.VISIBLE);
				}
			}
		} else {
			iconRe.setVisibility(View.GONE);
			mArray.setVisibility(View.VISIBLE);
			params = new LayoutSizeStrategy(0, 45, 49, 53);

			deptCount.setVisibility(View.VISIBLE);
			// For -2 rows the count is looked up by category name, which the code reads from
			// memberNameTC; other departments use DeptInfo.memberCount and leave the text unset if
			// the department isn't found.
			if(member.memberID == -2)
			{
				String categoryName = member.memberNameTC;
				deptCount.setText(""+ContactModule.getInstance().getCategoryMemberCount(categoryName));
			}
			else
			{
				DeptInfo deptInfo = ContactModule.getInstance().getDepartment(member.memberID);
				if (deptInfo != null)
				{
					deptCount.setText(""+deptInfo.memberCount);
				}
			}
		}
		params.refreshSelf(mContentLine);

		// Rows with ID -2 get no checkbox binding at all.
		if (isShowCheckBox == true && member.memberID != -2) {
			final CheckBox checkBox = (CheckBox) view
					.findViewById(R.id.checkBox);

			final ChatGroupMember chatGroupMember = new ChatGroupMember();
			if (member.memberID == -9999)//分隔符
			{
				return view;
			}
			else {
				chatGroupMember.memberID = member.memberID;
				chatGroupMember.name = name_i18n.value();
				chatGroupMember.setName_i18n(name_i18n);
				// Maps the member type to the chat member type by ordinal, so the two enums must
				// keep their constants in the same order.
				chatGroupMember.type = ChatGroupMember.ChatGroupMemberType
						.values()[member.memberType.ordinal()];
				chatGroupMember.role = ChatGroupMember.ChatGroupMemberRole.USER;

				//如果群已经存在该chatmember,则禁用check，只显示check状态
				if (ContactUtil.isChatGroupMemberListContainsMember(stickFlagList,
						chatGroupMember)) {
					// The listener is dropped before setChecked, so forcing the box on does not
					// fire a callback.
					checkBox.setOnCheckedChangeListener(null);
					checkBox.setEnabled(false);
					checkBox.setChecked(true);
					checkBox.setAlpha(0.4f);
				} else {
					checkBox.setEnabled(true);
					checkBox.setAlpha(1f);
					checkBox.setOnCheckedChangeListener(null);
					checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(CompoundButton buttonView,
																  boolean isChecked) {
							// Only real taps reach the callback: the setChecked call made while
							// binding has isPressed false and is ignored here.
							if (!buttonView.isPressed()) {
								return;
							}
							checkBoxCallback.onCheckedChanged(chatGroupMember,
									isChecked);
						}
					});
					final boolean checked = ContactUtil.isChatGroupMemberListContainsMember(checkFlagList, chatGroupMember);
					checkBox.setChecked(checked);
					// A tap anywhere on a person row toggles as well; checked is the state at bind
					// time, so a second toggle is right only after the row is rebound, for example
					// through setSelected.
					if(isPerson)
					{
						mContentLine.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								checkBoxCallback.onCheckedChanged(chatGroupMember, !checked);
							}
						});
					}
				}
			}

			if(member.memberType == EDeparmentMemberType.MemberUser)
			{
				checkBox.setVisibility(View.VISIBLE);
			}
			else
			{
				// 多选时 显示复选框
				checkBox.setVisibility(canSelectDept ? View.VISIBLE : View.GONE);
			}
		}
		return view;
	}





	public final class ViewHolder {
		// 部门或者用户姓名
		TextView displayName;
		TextView title;
		// 如果是部门  显示部门人数
		TextView deptCount;
		// 用户前的头像
		ImageView icon;
		// 是否选中
		CheckBox checkBox;

		ImageView arrow;

		LinearLayout contentLine;

		// 顶部横线
		LinearLayout topLine;
		//显示的内容
		LinearLayout mContentLine;

	}

	/**
	 * Builds ChatGroupMember entries for rows that are neither in checkFlagList nor in
	 * stickFlagList, skipping the markers, and keeps departments only when canSelectDept is set.
	 * The name is the raw memberName, with all three languages kept in name_i18n.
	 */
	public ArrayList<ChatGroupMember> getUncheckedData() {
		ArrayList<ChatGroupMember> list = new ArrayList<ChatGroupMember>();
		Iterator<DepartmentMember6> iter = infoList.iterator();
		while (iter.hasNext()) {
            DepartmentMember6 member = (DepartmentMember6) iter.next();
			if (member.memberID == -9999 || member.memberID==-1 || member.memberID==-2)
				continue;
			ChatGroupMember chatGroupMember = new ChatGroupMember();
			chatGroupMember.memberID = member.memberID;
			chatGroupMember.name = member.memberName;
			chatGroupMember.setName_i18n(String_i18n.newN18(member.memberName,
					member.memberNameEN, member.memberNameTC));
			chatGroupMember.type = ChatGroupMember.ChatGroupMemberType
					.values()[member.memberType.ordinal()];
			chatGroupMember.role = ChatGroupMember.ChatGroupMemberRole.USER;
			if (ContactUtil.isChatGroupMemberListContainsMember(stickFlagList,
					chatGroupMember)) {
				continue;
			}
			if (!ContactUtil.isChatGroupMemberListContainsMember(checkFlagList,
					chatGroupMember)) {
				if(canSelectDept){
					list.add(chatGroupMember);
				} else {
					if(chatGroupMember.type == ChatGroupMember.ChatGroupMemberType.PERSON){
						list.add(chatGroupMember);
					}
				}
			}
		}
		return list;
	}

	/**
	 * Same walk as getUncheckedData, but keeps members found in checkFlagList; stickFlagList is
	 * not consulted here.
	 */
	public ArrayList<ChatGroupMember> getCheckedData() {
		ArrayList<ChatGroupMember> list = new ArrayList<ChatGroupMember>();
		Iterator<DepartmentMember6> iter = infoList.iterator();
		while (iter.hasNext()) {
			DepartmentMember6 member = (DepartmentMember6) iter.next();
			if (member.memberID == -9999 || member.memberID==-1 || member.memberID==-2)
				continue;
			ChatGroupMember chatGroupMember = new ChatGroupMember();
			chatGroupMember.memberID = member.memberID;
			chatGroupMember.name = member.memberName;
			chatGroupMember.setName_i18n(String_i18n.newN18(member.memberName,
					member.memberNameEN, member.memberNameTC));
			chatGroupMember.type = ChatGroupMember.ChatGroupMemberType
					.values()[member.memberType.ordinal()];
			chatGroupMember.role = ChatGroupMember.ChatGroupMemberRole.USER;
			if (ContactUtil.isChatGroupMemberListContainsMember(checkFlagList, chatGroupMember))
			{
				if(canSelectDept){
					list.add(chatGroupMember);
				} else {
					if(chatGroupMember.type == ChatGroupMember.ChatGroupMemberType.PERSON){
						list.add(chatGroupMember);
					}
				}
			}
		}
		return list;
	}

	/**
	 * Replaces the selection list by reference and redraws, so every checkbox re-reads its state.
	 */
	public void setSelected(List<ChatGroupMember> checkFlagList) {
		this.checkFlagList = checkFlagList;
		notifyDataSetChanged();
	}

}
