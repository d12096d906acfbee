/*
 * Shows the members of one chat group as a checkable list so the user can pick people, with picks
 * kept in the shared selection from ChooseUtil. On create it reads the group id and type from the
 * intent and registers a receiver for icon changes. It builds the list from the locally stored
 * group persons, then syncs the group on a background thread and reloads the rows when the sync
 * returns code 0. Typing in the search box swaps in a new adaptor built from search results, and
 * cancel rebuilds the full list. Row taps and checkbox presses go to checkBoxCallback; members in
 * the sticky list show checked and disabled.
 */
package com.lorretec.eweixin.portalUI.contact;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup.ChatGroupType;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember.ChatGroupMemberRole;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember.ChatGroupMemberType;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupPerson;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.ContactUtil;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectGroupPersonActivity extends BaseSelectActivity {
	/**
	 * Message code posted to innerHandler when the background group sync finishes; msg.obj carries
	 * the boxed result code.
	 */
	public static final int SYNC_GROUP_PERSON_OVER = 12345;
	public static final int HANDLE_MASK = 20000;

	/**
	 * Equals 20003; sent to innerHandler by InnerReceiver so the rows are redrawn with new contact
	 * icons.
	 */
	public static final int REFRESH_CONTACTOR_ICON = HANDLE_MASK + 3;
	

	/**
	 * Read from the "groupId" extra, defaulting to 0; every ChatGroupModule query in this class
	 * uses it.
	 */
	int groupID = 0;
	
	private ChatGroupType mGroupType;

	private ListView listView;
	private FequentContactorAdaptor contactorAdaptor;

	private AdapterView.OnItemClickListener itemClickListener;

	private InnerReceiver receiver;

	private SideBar sideBar;
	private TextView mDialogText;
	
	private TextView noResultText;
	private EditText searchText;
	private LinearLayout titleBar;
	private LinearLayout contentLayout;
	private LinearLayout shadowLayer;
	private FrameLayout search_layout;
	private TextView search_divider;

	private boolean isSearch;
	private boolean notNeedRefresh;

	/**
	 * Copy of ChooseUtil's sticky list taken in initView. getRealCount and getView read this copy,
	 * while getUnCheckedData and setSingleSelected read ChooseUtil's list directly.
	 */
	ArrayList<ChatGroupMember> stickyList;

	private Button cancelButton;

	
	@Override
	protected void childOnCreate() {
		canSelectDept = getIntent().getBooleanExtra("canSelectDept", false);
		groupID = getIntent().getIntExtra("groupId", 0);
		mGroupType = (ChatGroupType) getIntent().getSerializableExtra("group_type");
		super.childOnCreate();
		receiver = new InnerReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.se.kkplus.eweixin.contactorIconChange");
		// Passing a permission string means only senders holding "kk.permission.bc_secure" can
		// deliver the icon-change broadcast.
		SelectGroupPersonActivity.this.registerReceiver(receiver, filter,"kk.permission.bc_secure",null);
		initView();
		// Must come after initView, because setSelectButtonText reads contactorAdaptor, which
		// initContentList creates.
		setSelectButtonText();
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (receiver != null)
			SelectGroupPersonActivity.this.unregisterReceiver(receiver);
		// The floating letter view was added straight to the window manager, so it is removed
		// here; the parent check skips a view that is not attached.
		if (mDialogText != null && mDialogText.getParent() != null)
			mWindowManager.removeViewImmediate(mDialogText);
	}


	@Override
	protected void setActivityContentView() {
		setContentView(R.layout.select_group_member_layout);
	}
	
	@Override
	protected void setAdapterData() {
		// The adaptor stores this list object itself rather than a copy, so it reflects the shared
		// selection on each notifyDataSetChanged.
		ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
		if (contactorAdaptor != null)
			contactorAdaptor.setSelected(selectList);
	}

	@Override
	protected void selectAll(View v) {
		// The box's state has already flipped when this runs, so true means the user is asking to
		// select every row.
		boolean isChecked = ((CompoundButton) v).isChecked();
		ArrayList<ChatGroupMember> stickyList = ChooseUtil.getInstance().getStickyList();
		ArrayList<ChatGroupMember> list = ChooseUtil.getInstance().getSelectList();
		if (isChecked) {
			ArrayList<ChatGroupMember> unSelect = contactorAdaptor.getUnCheckedData();
			// The limit is checked against everything that would be chosen: for example 2 sticky,
			// 3 already selected and 10 unchecked rows give 15.
			int count = stickyList.size() + list.size() + unSelect.size();
			if (isMoreThanMax(count)) {
				// Over the limit nothing is added, and the all-select box is unchecked again 500
				// ms later.
				handler.postDelayed(new Runnable() {
					public void run() {
						allSelectCB.setChecked(false);
					};
				}, 500);
				return;
			} else {
				for (ChatGroupMember groupMember : unSelect) {
					addContactorMemberAndRefreshScreen(groupMember, contactorImageCallback);
				}
			}
		} else {
			// Unselecting walks every row of the current adaptor, which is either the full list or
			// the search results, and removes each as a PERSON member.
			List<ChatGroupPerson> selected = contactorAdaptor.infoList;
			for (ChatGroupPerson info : selected) {
				ChatGroupMember mt = new ChatGroupMember();
				mt.memberID = info.getPersonId();
				mt.name = info.getName();
				mt.type = ChatGroupMemberType.PERSON;
				removeContactorMemberAndRefreshScreen(mt);
			}
		}
		contactorAdaptor.notifyDataSetChanged();
		setSelectButtonText();
	}

	@Override
	protected void setSelectButtonText() {
		// The box shows as all-selected when the number of non-sticky rows equals the number of
		// rows found in checkFlagList. For example, 10 rows with 2 sticky give 8, so it is
		// all-selected once 8 rows are checked.
		setAllSelectText(contactorAdaptor.getCount() == 0, contactorAdaptor.getRealCount() == contactorAdaptor.getCheckedData().size());
	}



	void initView() {
		// Snapshot of the sticky members at start-up; later changes to ChooseUtil's sticky list do
		// not reach this copy.
		stickyList = new ArrayList<ChatGroupMember>();
		stickyList.addAll(ChooseUtil.getInstance().getStickyList());

		if(mGroupType == ChatGroupType.DISCUSS){
			setTitleName(getResources().getString(R.string.m02_show_discuss_group_mebs));
		}else {
			setTitleName(getResources().getString(R.string.m02_show_group_mebs));
		}

		listView = (ListView) this.findViewById(R.id.contactor_list);

		sideBar = (SideBar) findViewById(R.id.sideBar);
		// The letter popup for SideBar lives in its own window layer: not focusable and not
		// touchable, so it never takes input from the list.
		mDialogText = (TextView) View.inflate(this, R.layout.list_position, null);
		mDialogText.setVisibility(View.INVISIBLE);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);

		// Detaches the view first if it already has a parent, so addView never gets a view that is
		// still attached.
		if (mDialogText.getParent() != null) {
			mWindowManager.removeViewImmediate(mDialogText);
		}
		mWindowManager.addView(mDialogText, lp);
		sideBar.setTextView(mDialogText);
		sideBar.setListView(listView);

		// The content list is built first so contactorAdaptor exists before any search listener
		// can run.
		initContentList();
		initSearch();
	}

	private void initSearch(){
		cancelButton = (Button) findViewById(R.id.button_cancel);
		shadowLayer = (LinearLayout) findViewById(R.id.shadowLayer);
		noResultText = (TextView) findViewById(R.id.no_result);
		titleBar = (LinearLayout) findViewById(R.id.title_layout);
		searchText = (EditText) findViewById(R.id.edit_text);
		search_divider = (TextView) findViewById(R.id.search_divider);
		// The divider is sized to the status bar height and is shown only while searching, when
		// the title bar is hidden.
		LinearLayout.LayoutParams dividerParams = (LinearLayout.LayoutParams) search_divider
				.getLayoutParams();
		dividerParams.height = AndroidUtil.getStatusBarHeight(context);
		search_divider.setLayoutParams(dividerParams);

		search_layout = (FrameLayout) findViewById(R.id.member_list_layout);

		searchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Gaining focus enters search mode and losing it leaves it; endSearch runs before
				// the title bar comes back.
				if (hasFocus) {
					titleBar.setVisibility(View.GONE);
					shadowLayer.setVisibility(View.VISIBLE);
					search_divider.setVisibility(View.VISIBLE);
					cancelButton.setVisibility(View.VISIBLE);
					startSearch();
				} else {
					endSearch();
					titleBar.setVisibility(View.VISIBLE);
					shadowLayer.setVisibility(View.GONE);
					search_divider.setVisibility(View.GONE);
					cancelButton.setVisibility(View.GONE);
				}
			}
		});

		searchText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String filterStr = s.toString();
				// Empty text only shows the shadow overlay and hides the no-result text; the
				// adaptor last set on the list is left in place under the overlay.
				if ("".equals(filterStr)) {
					shadowLayer.setVisibility(View.VISIBLE);
					search_divider.setVisibility(View.VISIBLE);
					sideBar.setVisibility(View.GONE);
					noResultText.setVisibility(View.GONE);
				} else {

					// Non-empty text queries the module on every change and replaces the list's
					// adaptor with a fresh one. setAdapterData then reapplies the shared selection
					// to it.
					List<ChatGroupPerson> list = ChatGroupModule.getInstance().searchChatGroupMember(groupID,filterStr);

					contactorAdaptor = new FequentContactorAdaptor(list, checkBoxCallback);
					listView.setAdapter(contactorAdaptor);
					setAdapterData();
					shadowLayer.setVisibility(View.GONE);
					sideBar.setVisibility(View.GONE);
					if (list.size() == 0) {
						noResultText.setVisibility(View.VISIBLE);
						noResultText.setText(getResources().getString(
								R.string.m03_search_server_result_nothing));
					} else {
						noResultText.setVisibility(View.GONE);
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);

					// The Thread object is only used as a Runnable: listView.post runs it on the
					// UI thread after the current event, and it is never started.
					listView.post(new Thread() {
						public void run() {
							contactorAdaptor.notifyDataSetInvalidated();
						}
						;
					});
					// Returning true consumes the search action so the editor does no default
					// handling.
					return true;
				}
				return false;
			}
		});

		cancelButton.setVisibility(View.GONE);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancelBtnAction();
			}
		});

		shadowLayer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				search_divider.setVisibility(View.GONE);
				shadowLayer.setVisibility(View.GONE);
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
				// Clearing focus fires the focus listener's lost-focus branch, which calls
				// endSearch and restores the title bar.
				searchText.clearFocus();
			}
		});
	}

	void initContentList() {
		List<ChatGroupPerson> dataList;
		// Shows the locally stored persons at once; syncChatGroupPerson then refreshes them in the
		// background.
		dataList = ChatGroupModule.getInstance().getChatGroupAllPersons(groupID);

		contactorAdaptor = new FequentContactorAdaptor(dataList, checkBoxCallback);
		listView.setAdapter(contactorAdaptor);

		itemClickListener = new ContactorItemClickListener();
		listView.setOnItemClickListener(itemClickListener);

		syncChatGroupPerson();
	}

	class InnerReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only forwards to innerHandler, so the redraw happens on the thread that owns
			// innerHandler rather than in the receiver.
			if (intent.getAction().equals("com.se.kkplus.eweixin.contactorIconChange")) {
				innerHandler.sendEmptyMessage(REFRESH_CONTACTOR_ICON);
			}
		}
	}

	void syncChatGroupPerson() {
		// The sync runs off the UI thread. Its result is passed back through innerHandler because
		// the adaptor must be touched only from there.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					int code = ChatGroupModule.getInstance().syncChatGroupPerson(groupID);
					Message msg = handler.obtainMessage();
					msg.what = SYNC_GROUP_PERSON_OVER;
					msg.obj = code;
					// Sent through innerHandler, which handles SYNC_GROUP_PERSON_OVER.
					innerHandler.sendMessage(msg);
				} catch (Exception e) {
					// On an exception no message is sent, so the list keeps the locally loaded
					// rows.
					Log.error("BaseSelectActivity", "", e);
				}
			}
		}).start();
	}

	/**
	 * Created during field initialisation with the no-argument constructor, so it handles messages
	 * on the thread that built the activity.
	 */
	Handler innerHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == SYNC_GROUP_PERSON_OVER) {
				int code = (Integer) msg.obj;
				// Only code 0 reloads the rows. If a search adaptor is current at that moment,
				// setDatas replaces its rows with the full member list.
				if (code == 0) {
					List<ChatGroupPerson> list = ChatGroupModule.getInstance()
							.getChatGroupAllPersons(groupID);
					contactorAdaptor.setDatas(list);
					setAdapterData();
					setSelectButtonText();
				}
			} else if(msg.what == REFRESH_CONTACTOR_ICON){
				if(contactorAdaptor != null)contactorAdaptor.notifyDataSetChanged();
			}
		}
	};
	
	class ContactorItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Positions index the current adaptor's infoList, so a tap maps to a search result
			// while searching.
			ChatGroupPerson info = (ChatGroupPerson) contactorAdaptor.getItem(position);

			ChatGroupMember mt = new ChatGroupMember();
			mt.memberID = info.getPersonId();
			mt.name = info.getName();
			mt.type = ChatGroupMemberType.PERSON;
			mt.role = ChatGroupMemberRole.USER;
			// Toggles the member: setSingleSelected checks it if absent from checkFlagList and
			// unchecks it otherwise.
			contactorAdaptor.setSingleSelected(mt);
		}
	}

	
	@Override
	protected void onClickBack() {
		super.onClickBack();
		finish();
	}
	
	void startSearch(){
		// isSearch hides the catalog header and index letters in getView and keeps the all-select
		// line hidden in setAllSelectText.
		isSearch = true;
		search_layout.setBackgroundColor(getResources().getColor(R.color.black_30));

        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        listView.setLayoutParams(layoutParams);
		
		this.allSelectLine.setVisibility(View.GONE);
	}
	
	void endSearch(){
		isSearch = false;
		search_layout.setBackgroundColor(getResources().getColor(R.color.bg_write_color));

        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        listView.setLayoutParams(layoutParams);
        // With isSearch now false, setSelectButtonText goes through setAllSelectText and lets the
        // base class show the all-select line again.
        setSelectButtonText();
	}


	private void cancelBtnAction() {
		// Clearing the text fires onTextChanged with an empty string, which shows the shadow
		// overlay; the steps below hide it again.
		searchText.setText("");
		List<ChatGroupPerson> dataList;
		dataList = ChatGroupModule.getInstance().getChatGroupAllPersons(groupID);

		// Rebuilds the full member list from local storage, because the search adaptor replaced
		// the original one.
		contactorAdaptor = new FequentContactorAdaptor(dataList, checkBoxCallback);
		listView.setAdapter(contactorAdaptor);
		setAdapterData();
		listView.setOnItemClickListener(null);
		listView.setOnItemClickListener(itemClickListener);

		sideBar.setVisibility(View.GONE);
		noResultText.setVisibility(View.GONE);
		shadowLayer.setVisibility(View.GONE);
		search_divider.setVisibility(View.GONE);

		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
		searchText.clearFocus();
		titleBar.setVisibility(View.VISIBLE);
		// Called directly, because clearFocus only fires the focus listener if the search field
		// still had focus.
		endSearch();
	}


	@Override
	protected void setAllSelectText(boolean emptyList,boolean isAllSelect) {
		super.setAllSelectText(emptyList,isAllSelect);
		// While searching, the all-select line stays hidden whatever the base class decided.
		if(isSearch){
			allSelectLine.setVisibility(View.GONE);
		}
	}


	/**
	 * Binds ChatGroupPerson rows to checkable items. Check state comes from checkFlagList and
	 * changes go out through checkBoxCallback. As a SectionIndexer it lets SideBar jump to a
	 * letter.
	 */
	class FequentContactorAdaptor extends BaseAdapter implements SectionIndexer {
		List<ChatGroupMember> checkFlagList = new ArrayList<ChatGroupMember>();
		List<ChatGroupPerson> infoList;
		CheckBoxCallback checkBoxCallback;

		public FequentContactorAdaptor(List<ChatGroupPerson> list, CheckBoxCallback checkBoxCallback) {
			this.infoList = list;
			this.checkBoxCallback = checkBoxCallback;
		}

		/**
		 * Clears and refills the same list object the adaptor was built with, so that list must be
		 * mutable.
		 */
		public void setDatas(List<ChatGroupPerson> list) {
			infoList.clear();
			infoList.addAll(list);
			notifyDataSetChanged();
		}

		public void setSelected(List<ChatGroupMember> selected) {
			checkFlagList = selected;
			notifyDataSetChanged();
		}

		public void setSingleSelected(ChatGroupMember selected) {
			// Sticky members can never be toggled, so a tap on one does nothing.
			if (ContactUtil.isChatGroupMemberListContainsMember(ChooseUtil.getInstance()
					.getStickyList(), selected)) {
				return;
			}
			int selectedPosition = -1;
			boolean shouldCheck = false;
			// Matches by memberID only, not by type. The loop runs to the end, but only found
			// versus not found matters.
			for(int i =  0 ;i< checkFlagList.size();i++){
				if(checkFlagList.get(i).memberID == selected.memberID){
					selectedPosition = i;
				}
			}
			
			if (selectedPosition == -1)
				shouldCheck = true;
			checkBoxCallback.onCheckedChanged(selected, shouldCheck);
		}

		/**
		 * Counts rows not in the sticky copy; this is the total that setSelectButtonText compares
		 * with the checked count.
		 */
		public int getRealCount() {
			int count = 0;
			for (ChatGroupPerson info : infoList) {
				ChatGroupMember mt = new ChatGroupMember();
				mt.memberID = info.getPersonId();
				mt.type = ChatGroupMemberType.PERSON;
				if (!ContactUtil.isChatGroupMemberListContainsMember(stickyList, mt)) {
					count++;
				}
			}
			return count;
		}
		
		/**
		 * Rows from infoList that are also in checkFlagList, built with USER role; sticky rows
		 * that are selected are counted too.
		 */
		public ArrayList<ChatGroupMember> getCheckedData() {
			ArrayList<ChatGroupMember> list = new ArrayList<ChatGroupMember>();
			for (ChatGroupPerson info : infoList) {
				ChatGroupMember mt = new ChatGroupMember();
				mt.memberID = info.getPersonId();
				mt.name = info.getName();
				mt.type = ChatGroupMemberType.PERSON;
				mt.role = ChatGroupMemberRole.USER;
				if (ContactUtil.isChatGroupMemberListContainsMember(checkFlagList, mt)) {
					list.add(mt);
				}
			}
			return list;
		}
		
		/**
		 * Rows neither sticky in ChooseUtil's live list nor in checkFlagList; selectAll adds
		 * exactly these and counts them against the limit.
		 */
		public ArrayList<ChatGroupMember> getUnCheckedData() {
			ArrayList<ChatGroupMember> list = new ArrayList<ChatGroupMember>();
			ArrayList<ChatGroupMember> stickyList = ChooseUtil.getInstance().getStickyList();
			for (ChatGroupPerson info : infoList) {
				ChatGroupMember mt = new ChatGroupMember();
				mt.memberID = info.getPersonId();
				mt.name = info.getName();
				mt.type = ChatGroupMemberType.PERSON;
				mt.role = ChatGroupMemberRole.USER;
				if (ContactUtil.isChatGroupMemberListContainsMember(stickyList, mt)) {
					continue;
				} else if (ContactUtil.isChatGroupMemberListContainsMember(checkFlagList, mt)) {
					continue;
				} else {
					list.add(mt);
				}
			}
			return list;
		}
		
		
		@Override
		public int getCount() {
			return infoList.size();
		}

		@Override
		public Object getItem(int position) {
			return infoList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final ChatGroupPerson info = infoList.get(position);
			ViewHolder holder = null;
			// A recycled view without a tag is treated as new and inflated again, since its holder
			// cannot be trusted.
			if (convertView == null || convertView.getTag() == null) {
				convertView = View.inflate(SelectGroupPersonActivity.this,
						R.layout.contact_item_layout_groupperson, null);
				holder = new ViewHolder();
				holder.mIcon = (ImageView) convertView.findViewById(R.id.icon);
				holder.mDisplayName = (TextView) convertView.findViewById(R.id.displayName);
				holder.mPersonRole = (ImageView) convertView.findViewById(R.id.person_role);
				holder.mCheckBox = (CheckBox) convertView.findViewById(R.id.checkBox);
				holder.mContentLine = (LinearLayout) convertView.findViewById(R.id.content);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// The icon is fetched on every bind, which is how a redraw after
			// REFRESH_CONTACTOR_ICON picks up new images.
			Bitmap bitmap = ContactModule.getInstance().getPersonIcon(info.getPersonId(),
					info.getName());
			holder.mIcon.setBackgroundDrawable(new BitmapDrawable(bitmap));
			holder.mDisplayName.setText(info.getName());
			holder.mDisplayName.setGravity(Gravity.CENTER_VERTICAL);

			// The size strategies are created and applied on every bind, so recycled rows always
			// get the same sizes again.
			BaseRefreshStrategy imageSizeStrategy = new ImageSizeStrategy(40);
			BaseRefreshStrategy textSizeStrategy = new TextSizeStrategy(17);
			BaseRefreshStrategy layoutSizeStrategy = new LayoutSizeStrategy(0, 65, 67, 69);

			imageSizeStrategy.refreshSelf(holder.mIcon);
			textSizeStrategy.refreshSelf(holder.mDisplayName);
			layoutSizeStrategy.refreshSelf(holder.mContentLine);

			LinearLayout indexContainer = (LinearLayout) convertView
					.findViewById(R.id.index_line);
			
			TextView indexLetter = (TextView) convertView.findViewById(R.id.index_name);
			indexLetter.setText(info.getFirstLetter());

			LinearLayout catalog = (LinearLayout) convertView.findViewById(R.id.catalog_line);
			TextView catalogName = (TextView) convertView.findViewById(R.id.catalog_name);
			final ChatGroupMember mt = new ChatGroupMember();
			mt.memberID = info.getPersonId();
			mt.name = info.getName();
			mt.type = ChatGroupMemberType.PERSON;
			mt.role = ChatGroupMemberRole.USER;
			
			if (!ContactUtil.isChatGroupMemberListContainsMember(stickyList, mt)) {
				holder.mCheckBox.setEnabled(true);
				holder.mCheckBox.setAlpha(1.0f);
				
				// The old listener is detached before a new one is attached, so a recycled row
				// never reports to the member it showed before.
				holder.mCheckBox.setOnCheckedChangeListener(null);
				holder.mCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton button, boolean checked) {
						// The isPressed guard ignores changes not made by the user's touch, so
						// setChecked below does not reach the callback.
						if (!button.isPressed())
							return;
						checkBoxCallback.onCheckedChanged(mt, checked);
					}
				});
				
				boolean isChecked = false;
				// A row is checked if checkFlagList holds a PERSON with the same id.
				for (ChatGroupMember mg : checkFlagList) {
					if (mg.memberID == info.getPersonId() && mg.type == ChatGroupMemberType.PERSON) {
						isChecked = true;
						break;
					}
				}
				 holder.mCheckBox.setChecked(isChecked);
				
			} else {
				// Sticky members are shown checked, disabled and faded to 0.4 alpha, with no
				// listener.
				holder.mCheckBox.setOnCheckedChangeListener(null);
				holder.mCheckBox.setEnabled(false);
				holder.mCheckBox.setChecked(true);
				holder.mCheckBox.setAlpha(0.4f);
			}

			// Members in the shared select list are forced checked with the listener detached.
			// They then get a listener without the isPressed guard, so any later change to the box
			// reaches the callback.
			if(ContactUtil.isChatGroupMemberListContainsMember(ChooseUtil.getInstance().getSelectList(), mt)){
				holder.mCheckBox.setOnCheckedChangeListener(null);
				holder.mCheckBox.setChecked(true);



				holder.mCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton button, boolean checked) {
						checkBoxCallback.onCheckedChanged(mt, checked);
					}
				});
			}

			
			// The catalog header appears only above the first row and only outside search mode.
			if (position == 0 && !isSearch) {
				catalog.setVisibility(View.VISIBLE);
				catalogName.setText(context.getResources().getString(R.string.m02_group_detail_catelog_title2));
			} else {
				catalog.setVisibility(View.GONE);
				catalogName.setText("");
			}

			holder.mCheckBox.setVisibility(View.VISIBLE);

			if (position > 0 && info.getRole()== ChatGroupMemberRole.USER) {
				ChatGroupPerson person = infoList.get(position -1);
				String lastCatalog = person.getFirstLetter();
				if(person.getRole()== ChatGroupMemberRole.USER){
					if ((info.getFirstLetter()).equals(lastCatalog)) {
						indexContainer.setVisibility(View.VISIBLE);
					} else {
						indexContainer.setVisibility(View.VISIBLE);
					}
				}else {
					indexContainer.setVisibility(View.VISIBLE);
				}

			}
			// Whatever the branch above set, the index line ends hidden during search and shown
			// otherwise.
			if(isSearch){
				indexContainer.setVisibility(View.GONE);
			}else{
				indexContainer.setVisibility(View.VISIBLE);
			}

			// Owner and admin rows get a role badge; every other role hides it, so a recycled row
			// drops an old badge.
			if (info.getRole() == ChatGroupMemberRole.OWNER) {
				holder.mPersonRole.setImageResource(R.drawable.icon_role_owner);
				holder.mPersonRole.setVisibility(View.VISIBLE);
			} else if (info.getRole() == ChatGroupMemberRole.ADMIN) {
				holder.mPersonRole.setImageResource(R.drawable.icon_role_admin);
				holder.mPersonRole.setVisibility(View.VISIBLE);
			} else {
				holder.mPersonRole.setVisibility(View.GONE);
			}

			return convertView;
		}

		/**
		 * Compares the uppercased first letter's char code with sectionIndex: index 'B' (66)
		 * returns the first row whose letter starts with B. Empty letters are skipped, and -1
		 * means no row matches.
		 */
		public int getPositionForSection(int sectionIndex) {
			for (int i = 0; i < infoList.size(); i++) {
				String l = infoList.get(i).getFirstLetter();
				if (TextUtils.isEmpty(l)) {
					continue;
				} else {
					char firstChar = l.toUpperCase(Locale.getDefault()).charAt(0);
					if (firstChar == sectionIndex) {
						return i;
					}
				}
			}
			return -1;
		}

		@Override
		public Object[] getSections() {
			return null;
		}

		public int getSectionForPosition(int position) {
			return 1;
		}

		/**
		 * Caches the row's child views and is stored as the row's tag, so recycled rows skip
		 * findViewById for these fields.
		 */
		public final class ViewHolder {
			ImageView mIcon;
			TextView mDisplayName;
			ImageView mPersonRole;
			CheckBox mCheckBox;
			LinearLayout mContentLine;
		}
	}

}
