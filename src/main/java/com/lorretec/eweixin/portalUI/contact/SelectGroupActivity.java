/*
 * Shows the user's chat groups or discussion groups, chosen by the group type in the launching
 * intent. It lets the user either pick one group as the whole selection or open a group to choose
 * its members. childOnCreate reads the intent extras, then initView loads the groups into
 * showList, wires the search box and builds GroupAdaptor over that same list. Search results are
 * shown by refilling showList in place. When the selectGroup extra is true, a tap makes the
 * ChooseUtil selection hold only that group and completes; otherwise it starts
 * SelectGroupPersonActivity for the group.
 */
package com.lorretec.eweixin.portalUI.contact;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupSearchVO;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

public class SelectGroupActivity  extends BaseSelectActivity {

	public static final String TAG = "SelectGroupActivity";
	
	/**
	 * Set from the intent. True makes a row tap pick the group itself, shows the search bar and
	 * hides the row arrows; false makes a tap open the group's member screen.
	 */
	private boolean selectGroup = false;
	
	private ChatGroup.ChatGroupType mGroupType;
	
	private ListView listView;
	private GroupAdaptor adaptor;
	
	public static final int REQUEST_CODE_MASK = 22000;
	
	public static final String EXTRA_GROUP_TYPE = "group_type";
	
	/**
	 * Full list from ChatGroupModule, copied back into showList whenever the search text becomes
	 * empty.
	 */
	List<ChatGroup> groupList;
	/**
	 * The list the adapter renders and item clicks index into; it is refilled in place with clear
	 * and addAll, so the adapter, which holds this same reference, sees every change.
	 */
	List<ChatGroup> showList = new ArrayList<ChatGroup>();
	
	String groupTypeStr;
	
	private LinearLayout titleBar;
	private LinearLayout shadowLayer;
	private EditText searchText;
	private Button cancelButton;
	private TextView noResultText;
	private TextView search_divider;
	
	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		// Read before initView, which branches on it; any value other than GROUP, including a
		// missing extra (null), loads discussion groups.
		mGroupType = (ChatGroup.ChatGroupType) getIntent().getSerializableExtra(  EXTRA_GROUP_TYPE );
		canSelectDept = getIntent().getBooleanExtra(  "canSelectDept", false );
		selectGroup = getIntent().getBooleanExtra(  "selectGroup", false );
		initView();
		setAllSelectText( true, false );
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void setActivityContentView() {
		setContentView( R.layout.select_group_layout);
	}
	
	@Override
	protected void setAdapterData() {
    	// Hands the ChooseUtil selection list to the adapter; the null check covers calls made
    	// before initContentView has created the adapter.
    	ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
		if( adaptor != null )
			adaptor.setSelected( selectList );
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Redraws the rows whenever the window regains focus, such as on return from the member
		// screen started by a row tap.
		if( hasFocus ){
			adaptor.notifyDataSetChanged();
		}
	}
	
	private void initView(  ){
		if( mGroupType == ChatGroup.ChatGroupType.GROUP)
		{
			groupList = ChatGroupModule.getInstance().getChatGroup();
			groupTypeStr = getResources().getString( R.string.m03_select_group);
		}
		else
		{
			groupList = ChatGroupModule.getInstance().getChatDiscussGroup();
			groupTypeStr = getResources().getString( R.string.m03_select_discuss_group);
		}
		
		// Copies rather than aliases groupList, so search can clear and refill showList without
		// emptying the full list.
		showList.clear();
		showList.addAll(groupList);
		
		setTitleName( groupTypeStr );
		titleBar = (LinearLayout) findViewById( R.id.title_layout );
		
		LinearLayout searchLayout = (LinearLayout) findViewById(R.id.search_layout);
		// Search is offered only in single-group selection mode.
		searchLayout.setVisibility( selectGroup?View.VISIBLE:View.GONE );
		
		FrameLayout frameLayout =(FrameLayout) findViewById(R.id.all_groups_framelayout);
		frameLayout.setVisibility(View.GONE);
		
		// The empty message is decided once, from the initial load; search results never toggle
		// this frame.
		if( showList.size() == 0 )
		{
			frameLayout.setVisibility(View.VISIBLE);
			TextView textView = (TextView) findViewById( R.id.all_groups_no_group_msg);
			if( mGroupType == ChatGroup.ChatGroupType.GROUP)
				textView.setText(  getResources().getString( R.string.m03_no_group));
			else
				textView.setText(  getResources().getString( R.string.m03_no_discuss));
		}
		
		listView = (ListView) findViewById( R.id.group_list );
		// A selector of colour 0 is fully transparent, so pressed rows get no highlight.
		listView.setSelector(new ColorDrawable( 0 ));
		initSearch();
		initContentView();
	}
	
	private void initSearch(  ){
		search_divider = (TextView) findViewById( R.id.search_divider );
		LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) search_divider.getLayoutParams();
		// The divider takes the status bar's height; it is shown only while the search box has
		// focus and the title bar is hidden.
		lParams.height=  AndroidUtil.getStatusBarHeight( context );
		search_divider.setLayoutParams( lParams );
		
		noResultText = (TextView) findViewById( R.id.no_result );
		shadowLayer = (LinearLayout) findViewById( R.id.shadowLayer );
		searchText = (EditText) findViewById( R.id.edit_text );
		cancelButton = (Button) findViewById( R.id.button_cancel );
		
		searchText.setOnFocusChangeListener( new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Gaining focus enters search mode: the title bar goes away and the shadow layer
				// covers the list until text is typed.
				if( hasFocus )
				{
					titleBar.setVisibility( View.GONE );
					shadowLayer.setVisibility(View.VISIBLE);
					search_divider.setVisibility(View.VISIBLE);
					cancelButton.setVisibility(View.VISIBLE);
					hideSelectLine();
				}
				else
				{
					showSelectLine();
					// Clearing the text fires onTextChanged with an empty string, which restores
					// the full list but also makes the shadow layer and divider visible; the lines
					// below must run after it to hide them again.
					searchText.setText("");
					titleBar.setVisibility( View.VISIBLE );
					shadowLayer.setVisibility(View.GONE);
					search_divider.setVisibility(View.GONE);
					cancelButton.setVisibility( View.GONE );
					noResultText.setVisibility( View.GONE );
				}
			}
		});
		
		searchText.addTextChangedListener( new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String keyword = s.toString();
				// Empty text means no filter, so the whole groupList is shown again beneath the
				// shadow layer.
				if( "".equals( keyword )){
					showList.clear();
					showList.addAll( groupList );
					adaptor.setData(showList);
					shadowLayer.setVisibility(View.VISIBLE);
					search_divider.setVisibility(View.VISIBLE);
					noResultText.setVisibility( View.GONE );
				}else{
					// Searches with the current group type and 100 as the last argument. For
					// example, a match-less keyword leaves showList empty and shows the no-result
					// text.
					List<ChatGroupSearchVO> searchResult = ChatGroupModule.getInstance().searchGroupByName( keyword, mGroupType, 100 );
					List<ChatGroup> showData = convert2ChatGroup( searchResult  );
					showList.clear();
					showList.addAll( showData );
					adaptor.setData(showList);
					shadowLayer.setVisibility(View.GONE);
					if( showData.size() == 0 )
					{
						noResultText.setVisibility( View.VISIBLE );
						noResultText.setText( getResources().getString(R.string.m03_search_result_nothing) );
					}
					else
						noResultText.setVisibility( View.GONE );
				}	
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {}
		});
		
		searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the search key is consumed, and it just hides the keyboard, since results
				// already update on each keystroke; other actions return false for default
				// handling.
				if(actionId == EditorInfo.IME_ACTION_SEARCH){
					hideSoftInputKeyboard();
					return true;
				}
				return false;
			}
		} ); 
		
		cancelButton.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Clearing focus runs the focus listener above, which empties the text and brings
				// back the title bar.
				hideSoftInputKeyboard();
				searchText.clearFocus();
			}
		});
		
		shadowLayer.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Tapping the dimmed area leaves search the same way the cancel button does.
				hideSoftInputKeyboard();
				searchText.clearFocus();
			}
		});

	}
	
	/**
	 * Builds ChatGroup objects holding only id, name and this screen's group type; the type is
	 * needed because getView loads each icon by id and type. An empty result gives an empty list.
	 */
	private List<ChatGroup> convert2ChatGroup( List<ChatGroupSearchVO> searchResult  ){
		List<ChatGroup> list = new ArrayList<>();
		for( ChatGroupSearchVO vo  :searchResult ){
			ChatGroup group = new ChatGroup();
			group.id = vo.getGroupID();
			group.name = vo.getGroupName();
			group.type = mGroupType;
			list.add( group );
		}
		return list;
	}
	
	private void initContentView(  )
	{
		 // The adapter receives showList itself, so refilling showList and calling setData keeps
		 // the rows and item clicks in step.
		 adaptor = new GroupAdaptor(curContext,showList,checkBoxCallback);
		 listView.setAdapter(adaptor);
		 listView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				if( selectGroup )
				{
			    	ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
			    	// Reads from showList, the list the adapter is showing, so the position
			    	// matches the tapped row even while filtered.
			    	ChatGroup g = showList.get( position );
			    	ChatGroupMember m = new ChatGroupMember();
			    	m.memberID = g.id;
			    	m.name = g.name;
			    	// Maps the group type to the matching member type; any other group type leaves
			    	// m.type as the ChatGroupMember constructor set it.
			    	if( mGroupType == ChatGroup.ChatGroupType.GROUP )
			    		m.type = ChatGroupMember.ChatGroupMemberType.GROUP;
			    	else if( mGroupType == ChatGroup.ChatGroupType.DISCUSS )
			    		m.type = ChatGroupMember.ChatGroupMemberType.DISCUSS;
			    	// Clearing first makes the chosen group the only entry in the selection before
			    	// selectComplete runs.
			    	selectList.clear();
			    	selectList.add(m);
			    	selectComplete();
				}
				else
				{
					// Forwards the group id, the group type and the canSelectDept flag read from
					// this screen's own intent.
					Intent i = new Intent( SelectGroupActivity.this,SelectGroupPersonActivity.class );
					i.putExtra( "groupId", ((ChatGroup)adaptor.getItem(position)).id);
					i.putExtra(  EXTRA_GROUP_TYPE,  mGroupType);
					i.putExtra(  "canSelectDept",  canSelectDept);
					startActivity(i);
				}
			}
		});
	}

	@Override
	protected void selectAll(View view) {
		
	}

	@Override
	protected void setSelectButtonText() {
		
	}

	@Override
	protected void onClickBack() {
		// Closes this screen after the base class's back handling has run.
		super.onClickBack();
		finish();
	}
	
	 /**
	  * Row adapter over a list of ChatGroup. It keeps the lists it is given by reference; setData
	  * and setSelected swap in a new list and redraw.
	  */
	 class GroupAdaptor extends BaseAdapter{
		 
		List<ChatGroup> gList;
        CheckBoxCallback checkBoxCallback;
        List<ChatGroupMember> checkFlagList = new ArrayList<ChatGroupMember>();
        Context context;

        public GroupAdaptor(Context context,List<ChatGroup> list){
            gList = list;
            this.context = context;
        }

        public GroupAdaptor(Context context,List<ChatGroup> list,CheckBoxCallback checkBoxCallback) {
            super();
            gList = list;
            this.context = context;
            this.checkBoxCallback = checkBoxCallback;
        }
        public void setSelected( ArrayList<ChatGroupMember> list  ){
        	checkFlagList = list;
        	notifyDataSetChanged();
        }
        
        public void setData( List<ChatGroup> list ){
        	this.gList = list;
        	notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return gList.size();
        }

        @Override
        public Object getItem(int position) {
            return gList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the id, so the same group can get a different id after a search
            // reorders the rows.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
        	View view = convertView;
            // Reuses the recycled row when one is given and inflates contact_item_layout only
            // otherwise.
            if( view == null )
            	 view = View.inflate(context, R.layout.contact_item_layout, null);
            ChatGroup cp = gList.get( position ); 
            
            ImageView imageView = (ImageView)view.findViewById(R.id.icon);
            TextView mTextView = (TextView)view.findViewById(R.id.displayName);
            TextView bmTextView = (TextView)view.findViewById(R.id.title);
            ImageView array = (ImageView)view.findViewById(R.id.array);
            LinearLayout contentLayout =  (LinearLayout) view.findViewById(R.id.content);
            
            
            // The icon is fetched by group id and type on every bind.
            Bitmap bitMap  = ChatGroupModule.getInstance().getChatGroupIcon( cp.id,cp.type );
            imageView.setImageBitmap( bitMap );
            
			// The size strategies are created and applied on every bind, recycled rows included,
			// so each row is sized the same.
			BaseRefreshStrategy bs = new ImageSizeStrategy( 40 );
	         BaseRefreshStrategy bs1 = new TextSizeStrategy( 17 );
	         BaseRefreshStrategy bs3 = new LayoutSizeStrategy( 0, 65,67,69 );

			bs.refreshSelf( imageView );
	         bs1.refreshSelf( mTextView );
	         bs3.refreshSelf( contentLayout );
	         mTextView.setText( cp.name);
	         mTextView.setGravity( Gravity.CENTER_VERTICAL );
	         
	         bmTextView.setVisibility( View.GONE );
	         // The arrow appears only when a tap opens the member screen, not when the tap picks
	         // the group.
	         array.setVisibility( selectGroup?View.GONE:View.VISIBLE );
         
	         for( ChatGroupMember pm : checkFlagList ){
	        	 if( pm.memberID == cp.id && ( pm.type == ChatGroupMember.ChatGroupMemberType.GROUP || pm.type == ChatGroupMember.ChatGroupMemberType.DISCUSS ))
	        	 {
	        		 break;
	        	 }
	         }
            return view;
        }
        
    }
}
