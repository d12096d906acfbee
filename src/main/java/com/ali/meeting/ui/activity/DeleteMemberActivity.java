/*
 * Lets the user tick members in a meeting member list passed in through the intent, remove the
 * ticked ones, and hand the remaining list back to the caller. The untouched original list sits in
 * members, and showList is a working copy that the adapter draws and that shrinks on each delete.
 * selectedList holds the current picks. Every pick change goes through a shared path that
 * refreshes the adapter and then recomputes the select-all checkbox and label. The current user's
 * row can never be picked or removed. On back, the result is RESULT_OK with the remaining list if
 * anything was deleted, otherwise RESULT_CANCELED.
 */
package com.ali.meeting.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ali.meeting.module.di.IocContainer;
import com.ali.meeting.module.entity.MeetingMember;
import com.ali.meeting.ui.base.TitleManageActivity;
import com.ali.meeting.ui.widget.CustomCheckBox;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 删除会议成员界面
 */
public class DeleteMemberActivity extends TitleManageActivity implements View.OnClickListener{
    private CustomCheckBox selectAllBtn;
    private TextView selectAllText;
    private boolean selectedAll = false;
    private ListView listView;
    private DelMemberAdapter adapter;
    /**
     * members keeps the caller's list unchanged so onClickBack can tell whether anything was
     * removed from showList; selectedList holds picked entries that are still shown.
     */
    private ArrayList<MeetingMember> showList,selectedList,members;
    /**
     * Id of the signed-in user, excluded from selection and deletion everywhere below.
     */
    private int currUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_meeting_activity_delete_member);
        IocContainer.getInstance().inject(this);
        // Created before initData attaches the adapter, because getView reads the picks through
        // selectedContains.
        selectedList = new ArrayList<MeetingMember>();
        currUserId = UserManager.getInstance().getCurrUserID();
        initUI();
        initData();
    }

    private void initUI(){
        findViewById(R.id.select_all_line).setOnClickListener(this);
        selectAllBtn = (CustomCheckBox) findViewById(R.id.select_all_cb);
        selectAllBtn.setOnCheckedChangeListener(new CustomCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(View checkBox, boolean isChecked) {
                setSelectAll(isChecked);
            }
        });
        selectAllText = (TextView) findViewById(R.id.select_all_tv);

        listView = (ListView) findViewById(R.id.member_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
                // The current user's row has a disabled checkbox, so tapping it does nothing; any
                // other tap asks for the opposite of the row's current tick.
                CustomCheckBox nodeCheckBox = (CustomCheckBox) view.findViewById(R.id.select_checkBox);
                if(nodeCheckBox.isEnabled()){
                    MeetingMember member = adapter.getItem(position);
                    addOrRemoveSelected(!nodeCheckBox.isChecked(),member);
                }
            }
        });
    }

    private void initData(){
        String title_name = getIntent().getStringExtra("title_name");
        setTitleName(title_name==null?"":title_name);
        setPlusIconText(getString(R.string.m_meeting_reserve_del_member));
        // The caller must pass "member_list"; without it the addAll below has nothing to copy
        // from.
        members = (ArrayList<MeetingMember>) getIntent().getSerializableExtra("member_list");
        showList = new ArrayList<MeetingMember>();
        // A copy, so that deleting from showList leaves members intact for the size comparison on
        // back.
        showList.addAll(members);
        adapter = new DelMemberAdapter();
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.select_all_line:
                // The row toggle's flag follows the checkbox state (setSelectAllBtn keeps it in
                // step after single picks), so the tap always does what the row's text says.
                selectedAll = !selectedAll;
                setSelectAll(selectedAll);
                break;
        }
    }

    /**
     * Clears the picks, then for true picks every shown member except the current user; false
     * leaves nothing picked.
     */
    private void setSelectAll(boolean b) {
        selectedList.clear();
        if(b){
            for (MeetingMember member : showList) {
                if(member.getUserId()!=currUserId){
                    selectedList.add(member);
                }
            }
        }
        adapter.notifyDataSetChanged();
        setSelectAllBtn();
    }

    private void setSelectAllBtn(){
        // One shown row is the current user, who cannot be picked, so "all" means shown size minus
        // one. For example, 4 shown with 3 picked counts as all, and the label switches to
        // select-none. With only yourself shown, count is 0 and it never counts as all.
        int count = showList.size()-1;
        boolean allSelected = count!=0&&count==selectedList.size()?true:false;
        String strId = getString(allSelected?R.string.m03_select_none:R.string.m03_select_all);
        selectAllText.setText(strId);
        selectedAll = allSelected;
        selectAllBtn.setChecked(allSelected);
    }

    /** 点击执行删除 */
    @Override
    protected void onClickPlusIcon() {
        // Removal goes through the iterator so the list can shrink while it is being walked.
        Iterator<MeetingMember> e = showList.iterator();
        while(e.hasNext()) {
            MeetingMember item = e.next();
            if(selectedContains(item)){
                e.remove();
            }
        }
        // Deleted members are gone from showList, so their picks are dropped too.
        selectedList.clear();
        adapter.notifyDataSetChanged();
        setSelectAllBtn();
    }

    /**
     * The current user never counts as picked. Otherwise a member counts if selectedList holds it
     * by equals, or failing that, if any picked member has the same user id.
     */
    private boolean selectedContains(MeetingMember item){
        if(item.getUserId()==currUserId) {
            return false;
        }else if(selectedList.contains(item)){
            return true;
        }else{
            for (MeetingMember member : selectedList) {
                if(member.getUserId()==item.getUserId()){
                    return true;
                }
            }
        }
        return false;
    }


    /**
     *按条件添加或删除一个被选择项
     * @param select true：添加一个被选择项 false:删除一个被选择项
     * @param nodeInfo  要被选择的节点对象
     */
    private void addOrRemoveSelected(boolean select, MeetingMember nodeInfo){
        // select true appends; false removes by equals. Both paths then refresh the rows and the
        // select-all state.
        if(select)
            selectedList.add(nodeInfo);
        else
            selectedList.remove(nodeInfo);
        adapter.notifyDataSetChanged();
        setSelectAllBtn();
    }

    @Override
    public void onBackPressed() {
        // The back key returns the same result as the title back button.
        onClickBack();
    }

    @Override
    protected void onClickBack() {
        // A delete can only shrink showList, so a size difference means at least one member was
        // removed; the remaining list is sent as "del_result_list".
        if(showList.size()!=members.size()){
            Intent intent = new Intent();
            intent.putExtra("del_result_list",showList);
            setResult(RESULT_OK,intent);
        }else{
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    class DelMemberAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return showList.size();
        }

        @Override
        public MeetingMember getItem(int position) {
            return showList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses the recycled row's ViewHolder when one is given and rebinds every field, since a
         * recycled row may still show another member's state.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final MeetingMember member = getItem(position);
            ViewHolder vh;
            View view = null;
            if(convertView==null){
                vh = new ViewHolder();
                view = View.inflate(context,R.layout.m_meeting_item_meeting_member_layout,null);
                vh.contentLine = (LinearLayout) view.findViewById(R.id.content);
                vh.head_pic = (ImageView) view.findViewById(R.id.head_icon);
                vh.displayName = (TextView) view.findViewById(R.id.displayName);
                vh.item_divider = view.findViewById(R.id.item_divider);
                vh.checkBox = (CustomCheckBox) view.findViewById(R.id.select_checkBox);
                view.setTag(vh);
            }else{
                view = convertView;
                vh = (ViewHolder) view.getTag();
            }
            vh.head_pic.setVisibility(View.VISIBLE);
            Bitmap bitmap = ContactModule.getInstance().getPersonIcon(member.getUserId(), member.getUserName());
            vh.head_pic.setImageBitmap(bitmap);
            vh.displayName.setText(member.getUserName());
            vh.item_divider.setVisibility(View.VISIBLE);
            vh.checkBox.setVisibility(View.VISIBLE);

            if(member.getUserId()==currUserId){//本人不允许被删除
                // The self row loses its listener and is disabled, which is what onItemClick
                // checks before acting.
                vh.checkBox.setOnCheckedChangeListener(null);
                vh.checkBox.setEnabled(false);
                vh.checkBox.setBackgroundResource(R.drawable.m_common_icon_ruler);
            }else{
                vh.checkBox.setEnabled(true);
                // The old listener is dropped before setChecked below, so rebinding a recycled row
                // cannot fire addOrRemoveSelected for the wrong member or add a duplicate pick.
                vh.checkBox.setOnCheckedChangeListener(null);
                vh.checkBox.setOnCheckedChangeListener(new CustomCheckBox.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(View checkBox, boolean isChecked) {
                        addOrRemoveSelected(isChecked,member);
                    }
                });
                boolean isSelected = selectedContains(member);
                vh.checkBox.setChecked(isSelected);
            }
            return view;
        }

        class ViewHolder{
            LinearLayout contentLine;
            ImageView head_pic;
            TextView displayName;
            CustomCheckBox checkBox;
            View item_divider;
        }
    }
}
