/*
 * Provides the shared contact-picking screen: a select-all row, a summary of selected people and
 * departments, a completion button with a counter, and a horizontal strip of avatar TextViews for
 * the current picks. Selection state lives in the ChooseUtil singleton's select list and sticky
 * list, which other choose activities also read and change. Each add or remove edits the select
 * list first, then refreshes the summary, the subclass adapter and the completion button's enabled
 * state. During creation the subclass must set its layout before any view is looked up. Subclasses
 * supply the layout, select-all behaviour, adapter data and button text.
 */
package com.lorretec.eweixin.portalUI.contact;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup.ChatGroupType;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember.ChatGroupMemberType;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.ContactUtil;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 选择联系人页面基类
 */
public abstract class BaseSelectActivity extends ChooseBaseActivity {
	protected CheckBox allSelectCB;
	private Context mContext;
	protected LinearLayout allSelectLine;
	protected TextView allSelectText;
	private int iconSize;
	protected TextView personCount, deptCount;
	protected TextView forwardArrayIcon;
	protected TextView selectCompleteText;
	protected LinearLayout person_ScrollLine;
	protected LinearLayout scrollWrapper;
	protected LinearLayout selected_infos;
	protected HorizontalScrollView person_ScrollView;
	private LinearLayout selectd_count;
	private int textSize;
	/**
	 * Avatar views in the strip, keyed by getTextViewKey, which lets one be removed without
	 * searching the layout and stops duplicates being added.
	 */
	protected LinkedHashMap<Integer, TextView> imageMap = new LinkedHashMap<Integer, TextView>();
	protected boolean canSelectDept = false;
	/**
	 * Set by hideSelectLine and cleared by showSelectLine.
	 */
	protected boolean atSearch = false;
	public static final String TAG = "BaseSelectActivity";
	public static final int ALL_SELECT = 1;
	public static final int CANCEL_ALL_SELECT = 2;

	protected WindowManager mWindowManager;
	protected int screenWidth;

	/**
	 * Set when the whole select-all row is tapped, so the following programmatic setChecked still
	 * triggers selectAll even though the box itself was not pressed.
	 */
	private boolean isSeletctAll = false;

	@Override
	protected void childOnCreate() {
		mContext = this;
		super.childOnCreate();
		setActivityContentView();
		refreshSelectLine();
		initSelectView();
		mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Used as the scroll target that pushes the avatar strip to its right end.
		screenWidth = DeviceInfo.getScreenWidth();

	}

	@Override
	protected void onResume() {
		super.onResume();
		setSceneDataAndDisplay();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void refreshSelectLine() {
	}

	// 围绕需求，初始化：需要的页面元素
	protected void initSelectView() {
		scrollWrapper = (LinearLayout) findViewById(R.id.scrollWrapper);
		person_ScrollView = (HorizontalScrollView) findViewById(R.id.person_scrollView);
		person_ScrollLine = (LinearLayout) findViewById(R.id.person_scrollLine);
		selectd_count = (LinearLayout) findViewById(R.id.selectd_count);
		allSelectLine = (LinearLayout) findViewById(R.id.select_all_line);

		allSelectCB = (CheckBox) findViewById(R.id.select_all_cb);
		allSelectText = (TextView) findViewById(R.id.select_all_tv);
		allSelectText.setText(getResources().getString(R.string.m03_select_all));
		allSelectLine.setVisibility(View.VISIBLE);
		
		selected_infos = (LinearLayout) findViewById(R.id.selectd_info);

		selectCompleteText = (TextView) findViewById(R.id.select_complete_text);
		personCount = (TextView) findViewById(R.id.person_count);
		deptCount = (TextView) findViewById(R.id.dept_count);
		// The counter shows selected entries out of the limit minus the sticky entries; for
		// example max 50, 3 sticky and 4 selected gives "(4/47)". With no positive max the counter
		// text is not set.
		int max = ChooseUtil.getInstance().getMaxAmount();
		if (max > 0) {
			ArrayList<ChatGroupMember> sList = ChooseUtil.getInstance().getStickyList();
			ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
			int value = max - sList.size();
			selectCompleteText.setText(context.getResources().getString(R.string.m03_l_selct_complete_0) + " ("
					+ selectList.size() + "/" + value + ")");
		}

		// Reacts only to a real press or to a pending row tap, so setChecked calls made while
		// syncing the box (as in setAllSelectText) do not fire selectAll again.
		allSelectCB.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton button, boolean isChecked) {
				if (button.isPressed() || isSeletctAll) {
					// Cleared before selectAll so that later programmatic checks are ignored
					// again.
					isSeletctAll = false;
					selectAll(button);
				}
			}
		});

		allSelectLine.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				isSeletctAll = true;
				allSelectCB.setChecked(!allSelectCB.isChecked());
			}
		});

		selectCompleteText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				selectComplete();
			}
		});

		selected_infos.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// With an empty selection the detail screen is not opened.
				if (ChooseUtil.getInstance().getSelectList().size() > 0) {
					goSelectedDetail();
				}
			}
		});
		refreshSelectedInfo();
		scrollWrapper.setVisibility(View.GONE);
		
		// Single-choice mode needs neither the summary nor select-all, so both are hidden.
		if(isSingleMode)
		{
			selected_infos.setVisibility(View.GONE);
			allSelectLine.setVisibility(View.GONE);
		}
	}

	void goSelectedDetail() {
		Intent i = new Intent(BaseSelectActivity.this, SelectedDetailActivity.class);
		startActivity(i);
	}

	// 设置父类所需运行场景，子类调用，父类监听
	protected void setSceneDataAndDisplay() {
		refreshSelectedInfo();
		setAdapterData();
		changeNumber();
		needShow = false;
		recoverShowFlag();
	}

	// 初始化topScrolView
	protected void setPersonScrollLine() {
		ArrayList<ChatGroupMember> l = ChooseUtil.getInstance().getSelectList();
		imageMap.clear();
		person_ScrollLine.removeAllViews();
		for (ChatGroupMember m : l) {
			this.addContactorImage(m, contactorImageCallback);
		}

	}

	// 改变预计选择人员数，如果为0，不能点击，反之可点击。改变已选人员数。
	protected void changeNumber() {
		int count = 0;
		
		ArrayList<ChatGroupMember> sList = ChooseUtil.getInstance().getStickyList();
		
		ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
		for (ChatGroupMember member : selectList) {
			if (member.type == ChatGroupMemberType.DEPARTMENT) {
				DeptInfo info = ContactModule.getInstance().getDepartment(member.memberID);
				if (info != null) {
					count += info.memberCount;
				}
			} else if (member.type == ChatGroupMemberType.PERSON)
				count++;
		}
	
		if(ChooseUtil.getInstance().getResultIncludeSticky())
		{
			for (ChatGroupMember member : sList) {
				if (member.type == ChatGroupMemberType.DEPARTMENT) {
					DeptInfo info = ContactModule.getInstance().getDepartment(member.memberID);
					if (info != null) {
						count += info.memberCount;
					}
				} else if (member.type == ChatGroupMemberType.PERSON)
					count++;
			}
		}
		// With nothing to submit the completion button is disabled and drawn at half opacity.
		if (count == 0) {
			selectCompleteText.setEnabled(false);
			selectCompleteText.setAlpha(.5f);
		} else {
			selectCompleteText.setEnabled(true);
			selectCompleteText.setAlpha(1f);
		}
		View v = findViewById(R.id.bt_line);
		Log.debug("BaseSelectActivity", "height 》》 " + v.getHeight());
	}

	// 预计算出各TextView的hash值以存进map
	protected int getTextViewKey(ChatGroupMember member) {
		return member.memberID * 10 + member.type.ordinal();
	}

	protected void addContactorImage(final ChatGroupMember member, final ContactorImageCallback callback) {
		int key = this.getTextViewKey(member);// 预计算key值，避免重复进行

		// Members with id 0 get no avatar.
		if (member.memberID == 0) {
			return;
		}

		if (imageMap.containsKey(key)) { // 联系人已经存在于头像栏 就不需要重复添加
			return;
		}
		// The icon drawable is chosen by member type; its 46 dp bounds must be set because
		// setCompoundDrawables draws with the drawable's existing bounds.
		int pxSize = AndroidUtil.dip2px(this, 46f);
		TextView imageView = new TextView(this);
		imageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		imageView.setText(member.name);
		imageView.setTextColor(Color.BLACK);
		Drawable photoPath = null;
		if (member.type == ChatGroupMemberType.GROUP) {
			photoPath = new BitmapDrawable(ChatGroupModule.getInstance().getChatGroupIcon(member.memberID,
					ChatGroupType.GROUP));
		} else if (member.type == ChatGroupMemberType.DISCUSS) {
			photoPath = new BitmapDrawable(ChatGroupModule.getInstance().getChatGroupIcon(member.memberID,
					ChatGroupType.DISCUSS));
		} else if (member.type == ChatGroupMemberType.DEPARTMENT) {
			photoPath = new BitmapDrawable(ContactModule.getInstance().getDeptIcon());
		} else {
			photoPath = new BitmapDrawable(ContactModule.getInstance().getPersonIcon(member.memberID, member.name));
		}

		photoPath.setBounds(0, 0, pxSize, pxSize);
		imageView.setCompoundDrawables(null, photoPath, null, null);
		imageView.setCompoundDrawablePadding(20);
		imageView.setGravity(Gravity.CENTER);
		imageView.setClickable(true);
		imageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				callback.onImageClick(member);
			}
		});

		LayoutParams lp = new LayoutParams(pxSize, LayoutParams.WRAP_CONTENT);
		lp.setMargins(15, 20, 15, 5);
		imageView.setLayoutParams(lp);
		person_ScrollLine.addView(imageView);
		// Posted so the scroll runs after the new child has been laid out and the strip has
		// widened.
		person_ScrollView.post(new Runnable() {
			@Override
			public void run() {
				person_ScrollView.scrollTo(screenWidth, 0); // 自动定位到头像栏最右侧
			}
		});
		imageMap.put(key, imageView);
	}

	// 头像栏去除一项
	protected void removeContactorImage(ChatGroupMember member) {
		int key = this.getTextViewKey(member);

		TextView img = imageMap.get(key);
		if (img != null){
			person_ScrollLine.removeView(img);
			imageMap.remove(key);
		}
	}

	// 将一项添加进selList中
	protected void addContactorMember(ChatGroupMember member, final ContactorImageCallback callback) {
		ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();

		// Duplicate members are ignored, and then the summary is not refreshed either.
		if (!ContactUtil.isChatGroupMemberListContainsMember(selectList, member)) {
			selectList.add(member);
			this.refreshSelectedInfo();
		}
	}

	// 将一项移除selList外
	protected void removeContactorMember(ChatGroupMember member) {
		ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
		for (ChatGroupMember _member : selectList) {
			if (_member.memberID == member.memberID && _member.type == member.type) {
				selectList.remove(_member);
				break;
			}
		}
		this.refreshSelectedInfo();
	}

	// 添加元素并且刷新页面
	public void addContactorMemberAndRefreshScreen(ChatGroupMember member, final ContactorImageCallback callback) {
		addContactorMember(member, callback);
		this.setAdapterData();
		this.changeNumber();
	}

	// 添加元素 但不刷新页面
	public void addContactorMemberAndRefreshScreenAll(ChatGroupMember member, final ContactorImageCallback callback) {
		ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();

		if (!ContactUtil.isChatGroupMemberListContainsMember(selectList, member)) {
			selectList.add(member);
		}

	}

	// 移除元素 并且刷新页面
	public void removeContactorMemberAndRefreshScreen(ChatGroupMember member) {
		removeContactorMember(member);
		this.setAdapterData();
		this.changeNumber();

	}

	// 移除元素 并不刷新页面
	public void removeContactorMemberAndRefreshScreenAll(ChatGroupMember member) {
		ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
		for (ChatGroupMember _member : selectList) {
			if (_member.memberID == member.memberID && _member.type == member.type) {
				selectList.remove(_member);
				break;
			}
		}

	}

	// 根据转发状态和全选状态设置全选栏的文本、勾选和可见性
	protected void setAllSelectText(boolean isForwardSelect, boolean isSelectedAll) {
		// In forward mode the select-all row is reset to unchecked and hidden regardless of
		// isSelectedAll.
		if (isForwardSelect) {
			allSelectText.setText(getResources().getString(R.string.m03_select_all));
			allSelectCB.setChecked(false);
			allSelectLine.setVisibility(View.GONE);
		} else {
			if (isSelectedAll) {
				allSelectText.setText(getResources().getString(R.string.m03_select_none));
				allSelectCB.setChecked(true);
				allSelectLine.setVisibility(View.VISIBLE);
			} else {
				allSelectText.setText(getResources().getString(R.string.m03_select_all));
				allSelectCB.setChecked(false);
				allSelectLine.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 点击checkbox 添加至选择列表 
	 * 
	 * @param member 被点击的成员
	 * @param isChecked 是否选中
	 */

	public void onCheckedChange(ChatGroupMember member, boolean isChecked) {
		// 计算预计列表的大小，如果超过最大值，则设置adapter数据，否则直接添加元素并刷新页面
		ArrayList<ChatGroupMember> sList = ChooseUtil.getInstance().getStickyList();

		ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();

		if (isChecked) {
			int backSize = sList.size() + selectList.size() + 1;
			if (isMoreThanMax(backSize)) {
				this.setAdapterData();
			} else {
				addContactorMemberAndRefreshScreen(member, contactorImageCallback);
			}

		} else {
			this.removeContactorMemberAndRefreshScreen(member);
		}

		this.setSelectButtonText();
	}

	/**
	 * 刷新已选人数、部门数以及完成按钮上的计数
	 */

	protected void refreshSelectedInfo() {

		ArrayList<ChatGroupMember> sList = ChooseUtil.getInstance().getSelectList();

		ArrayList<ChatGroupMember> fList = ChooseUtil.getInstance().getStickyList();

		int max = ChooseUtil.getInstance().getMaxAmount();
		if (sList.size() == 0) {
			// INVISIBLE rather than GONE keeps the summary's space in the layout.
			selectd_count.setVisibility(View.INVISIBLE);
			if (max > 0) {
				int value = max - fList.size();
				selectCompleteText.setText(context.getResources().getString(R.string.m03_l_selct_complete_0) + " ("
						+ 0 + "/" + value + ")");
			}

		} else {
			selectd_count.setVisibility(View.VISIBLE);
			int personCountt = 0;
			int deptCountt = 0;
			for (ChatGroupMember m : sList) {
				if (m.type == ChatGroupMemberType.PERSON) {
					personCountt++;

				} else if (m.type == ChatGroupMemberType.DEPARTMENT) {
					deptCountt++;
				}
			}

			personCount.setText(String.valueOf(personCountt)
					+ getResources().getString(R.string.m02_create_group_select_p_hint));
			personCount.setVisibility(personCountt == 0 ? View.GONE : View.VISIBLE);

			deptCount.setVisibility(deptCountt == 0 ? View.GONE : View.VISIBLE);
			deptCount.setText(String.valueOf(deptCountt)
					+ getResources().getString(R.string.m02_create_group_select_d_hint));

			if (max > 0) {
				int value = max - fList.size();
				selectCompleteText.setText(context.getResources().getString(R.string.m03_l_selct_complete_0)
						+ " (" + sList.size() + "/" + value + ")");
			}
		}
	}

	void hideSelectLine()
	{
		// Marks the screen as being in search mode.
		atSearch = true;
	}
	void showSelectLine()
	{
		atSearch = false;
		ArrayList<ChatGroupMember> sList = ChooseUtil.getInstance().getSelectList();
		if (canSelectDept) {
			sList.size();
		} else {
			sList.size();
		}
	}
	/**
	 * 界面元素初始化回调函数 ，加载自己布局，但其具体内容留给子类去初始化
	 */
	protected abstract void setActivityContentView();

	/**
	 * 全选功能实现
	 */
	protected abstract void selectAll(View v);

	/**
	 * 设置适配器数据
	 */
	protected abstract void setAdapterData();

	/**
	 * 设置底部确定按钮显示的文本
	 */
	protected abstract void setSelectButtonText();

	/**
	 * Receives taps on avatars in the selection strip.
	 */
	public interface ContactorImageCallback {
		void onImageClick(ChatGroupMember member);
	}

	/**
	 * Tapping an avatar removes that member from the selection and refreshes the screen.
	 */
	ContactorImageCallback contactorImageCallback = new ContactorImageCallback() {
		@Override
		public void onImageClick(ChatGroupMember member) {
			removeContactorMemberAndRefreshScreen(member);
		}
	};

	/**
	 * Routes list checkbox changes into onCheckedChange, which applies the limit check.
	 */
	CheckBoxCallback checkBoxCallback = new CheckBoxCallback() {
		@Override
		public void onCheckedChanged(ChatGroupMember member, boolean isChecked) {
			onCheckedChange(member, isChecked);
		}
	};

	@Override
	protected void addRefreshStrategy() {
		TextSizeStrategy strategy = new TextSizeStrategy(15);
		viewRefresher.addStrategy(R.id.all_select_text, strategy);
		viewRefresher.addStrategy(R.id.select_complete_text, strategy);
	}

}
