/*
 * Shows the members held in the shared ChooseUtil selection list and lets the user tick rows and
 * remove the ticked ones from that list. childOnCreate loads a sorted copy into SelectedAdapter,
 * with departments first and then persons. Row clicks and checkbox changes both toggle the
 * adapter's selectedData, then call checkButton, which shows the remove button only while at least
 * one row is ticked. The remove handler deletes ticked entries from the ChooseUtil list by
 * memberID, rebinds the adapter to that list and closes the screen once it is empty.
 */
package com.lorretec.eweixin.portalUI.contact;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 已选联系人
 */
public class SelectedDetailActivity extends TitleManageActivity {
	private ListView listView;
	private SelectedAdapter adapter;

	private TextView remove;

	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.m02_seleced_detail_activity);
		setTitleName(getResources().getString(
				R.string.m02_create_group_selected_members));
		listView = (ListView) findViewById(R.id.contactor_list);
		adapter = new SelectedAdapter();
		ArrayList<ChatGroupMember> data = getSortedData();
		adapter.setData(data);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				ChatGroupMember m = (ChatGroupMember) adapter.getItem(position);
				adapter.setSelectItem(m);
				checkButton();
			}
		});

		// The remove button starts GONE and is switched to INVISIBLE or VISIBLE by the checkButton
		// call at the end of setup.
		remove = (TextView) findViewById(R.id.plus_icon);
		remove.setText(getResources().getString(
				R.string.m02_delete_group_action));
		remove.setVisibility(View.GONE);
		remove.setTextColor(getResources().getColor(
				R.color.skin_titlebar_delete_btn_color));

		remove.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				ArrayList<ChatGroupMember> exlist = ChooseUtil.getInstance()
						.getSelectList();
				List<ChatGroupMember> tmp = new ArrayList<ChatGroupMember>();
				tmp.clear();
				// The ticked entries are copied because setSelectItem below changes selectedData,
				// and looping over that list directly while it changes would throw
				// ConcurrentModificationException.
				tmp.addAll(adapter.getSelectedDatas());
				for (ChatGroupMember m : tmp) {
					for (ChatGroupMember m1 : exlist) {
						// Each ticked entry is matched to a shared-list entry by memberID, not by
						// object identity.
						if (m1.memberID == m.memberID) {
							exlist.remove(m1);
							// Toggling the matched entry removes it from selectedData when
							// selectedData contains it, so a removed member is no longer counted
							// as ticked.
							adapter.setSelectItem(m1);
							// exlist was just modified, so its loop must stop here; iterating it
							// further would throw ConcurrentModificationException.
							break;
						}
					}
				}
				// The adapter now shows the shared list in its own order, not the department-first
				// order built by getSortedData.
				adapter.setData(exlist);
				checkButton();
				if (exlist.size() <= 0) {
					SelectedDetailActivity.this.finish();
				}
			}
		});

		checkButton();
	}

	/**
	 * An empty selectedData hides the button with INVISIBLE, so it keeps its space in the title
	 * bar.
	 */
	void checkButton() {
		if (adapter.getSelectedDatas().size() == 0) {
			remove.setVisibility(View.INVISIBLE);
		} else {
			remove.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Splits the shared list so that every non-PERSON entry comes first in its original order,
	 * followed by persons.
	 */
	private ArrayList<ChatGroupMember> getSortedData() {
		ArrayList<ChatGroupMember> data = ChooseUtil.getInstance()
				.getSelectList();
		ArrayList<ChatGroupMember> sortData = new ArrayList<ChatGroupMember>();
		ArrayList<ChatGroupMember> departList = new ArrayList<ChatGroupMember>();
		ArrayList<ChatGroupMember> personList = new ArrayList<ChatGroupMember>();
		for (ChatGroupMember m : data) {
			if (m.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
				personList.add(m);
			} else {
				departList.add(m);
			}
		}

		// Sorts persons by firstLetter, case-insensitive and descending, because rhs is compared
		// to lhs. For example, "z" sorts before "a". A pair where either letter is null compares
		// as equal.
		Collections.sort(personList, new Comparator<ChatGroupMember>() {
			@Override
			public int compare(ChatGroupMember lhs, ChatGroupMember rhs) {
				if (lhs.firstLetter != null && rhs.firstLetter != null) {
					return rhs.firstLetter
							.compareToIgnoreCase(lhs.firstLetter);
				}
				return 0;
			}
		});
		sortData.addAll(departList);
		sortData.addAll(personList);
		return sortData;
	}

	@Override
	protected void onClickBack() {
		super.onClickBack();
		finish();
	}

	@Override
	protected void addRefreshStrategy() {
		super.addRefreshStrategy();
		// Registers a 17 text size with viewRefresher for the view whose id is R.id.remove.
		TextSizeStrategy strategy = new TextSizeStrategy(17);
		viewRefresher.addStrategy(R.id.remove, strategy);
	}

	class SelectedAdapter extends BaseAdapter {

		List<ChatGroupMember> data = new ArrayList<ChatGroupMember>();
		List<ChatGroupMember> selectedData = new ArrayList<ChatGroupMember>();

		/**
		 * Keeps the given list reference rather than a copy, and leaves selectedData as it is.
		 */
		void setData(List<ChatGroupMember> data) {
			this.data = data;
			this.notifyDataSetChanged();
		}

		public List<ChatGroupMember> getSelectedDatas() {
			return selectedData;
		}

		/**
		 * Toggles membership using the list's contains and remove, so the result depends on
		 * ChatGroupMember's equals.
		 */
		public void setSelectItem(ChatGroupMember info) {
			if (selectedData.contains(info)) {
				selectedData.remove(info);
			} else {
				selectedData.add(info);
			}
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int pos) {
			return data.get(pos);
		}

		@Override
		public long getItemId(int pos) {
			return pos;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			final ChatGroupMember info = data.get(position);
			// convertView is not used, so a new row and a new holder are built on every call.
			View v = View.inflate(SelectedDetailActivity.this,
					R.layout.contact_item_layout, null);
			ViewHolder holder = new ViewHolder();
			holder.icon = (ImageView) v.findViewById(R.id.icon);
			RelativeLayout contentIcon = (RelativeLayout) v
					.findViewById(R.id.content_icon);
			holder.displayName = (TextView) v.findViewById(R.id.displayName);
			holder.title = (TextView) v.findViewById(R.id.title);
			holder.arrow = (ImageView) v.findViewById(R.id.array);
			holder.content = (LinearLayout) v.findViewById(R.id.content);
			holder.title.setVisibility(View.GONE);
			holder.displayName.setGravity(Gravity.CENTER_VERTICAL);

			BaseRefreshStrategy strategy = new LayoutSizeStrategy(0, 65, 67, 69);
			BaseRefreshStrategy strategy1 = new ImageSizeStrategy(40);
			BaseRefreshStrategy strategy2 = new TextSizeStrategy(17);
			strategy.refreshSelf(holder.content);
			strategy1.refreshSelf(holder.icon);
			strategy2.refreshSelf(holder.displayName);

			// Non-PERSON rows hide the content_icon container. Both branches leave the arrow
			// invisible.
			if (info.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
				holder.icon
						.setBackgroundDrawable(new BitmapDrawable(
								ContactModule.getInstance().getPersonIcon(
										info.memberID, info.name)));
				holder.arrow.setVisibility(View.INVISIBLE);
			} else {
				holder.arrow.setVisibility(View.INVISIBLE);
				contentIcon.setVisibility(View.GONE);
			}
			// Any type other than DEPARTMENT falls into the else branch and gets the person icon
			// and plain name.
			if (info.type == ChatGroupMember.ChatGroupMemberType.DEPARTMENT) {
				holder.icon
						.setBackgroundDrawable(new BitmapDrawable(
								ContactModule.getInstance().getDeptIcon()));
				DeptInfo deptInfo = ContactModule.getInstance().getDepartment(
						info.memberID);

				int personCount = 0;
				if (deptInfo != null) {
					personCount = deptInfo.memberCount;
				}
				String postfix = "";
				if (personCount != 0) {
					postfix = "(" + personCount + ")";
				}

				postfix = "(" + personCount + ")";
				holder.displayName.setText(info.name + postfix);
			} else {
				holder.icon
						.setBackgroundDrawable(new BitmapDrawable(
								ContactModule.getInstance().getPersonIcon(
										info.memberID, info.name)));
				holder.displayName.setText(info.name);
			}
			holder.checkBox = (CheckBox) v.findViewById(R.id.checkBox);
			holder.checkBox.setVisibility(View.VISIBLE);
			// The tick state is set before the listener is attached, so restoring the state does
			// not add or remove anything.
			holder.checkBox.setChecked(selectedData.contains(info));

			holder.checkBox.setOnCheckedChangeListener(null);
			// Ticking a box changes selectedData directly and updates the list and the remove
			// button in the same way as a row click.
			holder.checkBox
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton button,
								boolean isChecked) {
							if (isChecked) {
								selectedData.add(info);
							} else {
								selectedData.remove(info);
							}
							notifyDataSetChanged();
							checkButton();
						}
					});

			return v;
		}

		/**
		 * Groups the row's view references inside a single getView call.
		 */
		public final class ViewHolder {
			ImageView icon = null;
			TextView displayName = null;
			TextView title = null;
			ImageView arrow = null;
			LinearLayout content = null;
			CheckBox checkBox = null;
		}
	}

}
