/*
 * Lists the members of one chat group and removes the ones the user selects. childOnCreate loads
 * the group named by the "group_id" extra through getSortedData and hands it to SelectedAdapter.
 * The adapter's selectedData list is the shared selection: row taps and row checkboxes both change
 * it, and each change calls checkButton to update the action controls. The title action and the
 * remove button both start the same removal on a worker thread. The worker posts REMOVE_MEMBER
 * with the return code to the handler, which runs on the main thread, closes the wait dialog and
 * reacts to the result.
 */
package com.lorretec.eweixin.portalUI.chat.group;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember.ChatGroupMemberType;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupPerson;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

public class DeleteGroupMemberActivity extends TitleManageActivity {
    
    public static final String TAG = "DeleteGroupMemberActivity";
    public static final int REMOVE_MEMBER = 1;

    private static final int UNBIND_REQUEST_NO_NET = 101;
    
    private ListView listView;
    
    private TextView remove;

    private SelectedAdapter adapter;

    /**
     * Stays 0 when the intent carries no "group_id".
     */
    private int groupId = 0;

    Handler hander;

    private TextView mPlusIcon;
    
    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        groupId = getIntent().getIntExtra("group_id", 0);
        setContentView(R.layout.m02_seleced_detail_activity);

        // Created without a Looper argument on the main thread, so messages sent from the worker
        // threads are handled on the main thread, where UI calls are allowed.
        hander = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == REMOVE_MEMBER) {
                    WaittingDialog.endWaittingDialog();
                    int retCode = msg.arg1;
                    String tips = "";
                    // 0 means the members were removed and the screen closes; -1 is logged and
                    // shown with one message, any other code with a generic error text.
                    if (retCode == 0) {
                        finish();
                    } else if(retCode == -1){
                        Log.error(TAG,"删除群组成员失败  retCode >> " + retCode);
                        tips = getResources().getString(R.string.m01_login_result_n1);

                    } else {
                        tips = getResources().getString(R.string.m01_str_system_scan_bind_error);
                    }
                    CenterWindowTips centerDialog = new CenterWindowTips(DeleteGroupMemberActivity.this);
                    centerDialog.setTitleStr(getResources().getString(R.string.m02_kk_file_prompt));
                    centerDialog.setContentStr(tips);
                    centerDialog.setsureButtonStr(getResources().getString(R.string.m02_chat_msg_btn_sure));
                    centerDialog.setType(1);
                    // Both dialog buttons take no extra action here.
                    centerDialog.setClickListener(new CenterWindowTips.OnClickListener() {
                        @Override
                        public void onCancelClick() {
                        }

                        @Override
                        public void onSureClick() {
                        }
                    });
                    centerDialog.show();
                }
            }
        };
        
        setTitleName(this.getResources().getString(R.string.m02_delete_group_title));
        mPlusIcon = findViewById(R.id.plus_icon);
        mPlusIcon.setTextColor(getResources().getColor(R.color.skin_titlebar_delete_btn_color));
        setPlusIconText(getResources().getString(R.string.m02_delete_group_action));
        // Hidden until checkButton sees a non-empty selection.
        mPlusIcon.setVisibility(View.GONE);
        listView = (ListView) this.findViewById(R.id.contactor_list);
        adapter = new SelectedAdapter();
        List<ChatGroupMember> memberList = getSortedData();
        adapter.setData(memberList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // A row tap toggles the same selection as the row's checkbox.
                ChatGroupMember data  = (ChatGroupMember) adapter.getItem(position);
                adapter.setSelectItem(data);
                checkButton();
            }
        });
        remove = (TextView) this.findViewById(R.id.remove);
        remove.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                WaittingDialog.initWaittingDialog(DeleteGroupMemberActivity.this, getResources().getString(R.string.m02_delete_group_removing_member));
                // The removal call runs off the main thread; its return code travels in msg.arg1
                // to the handler.
                new Thread() {
                    public void run() {
                        // This is the adapter's own selection list, not a snapshot, read from the
                        // worker thread.
                        List<ChatGroupMember> removeBean = adapter.getSelectedDatas();
                        int retCode = ChatGroupModule.getInstance().removeChatGroupMember(groupId, removeBean);
                        Message msg = hander.obtainMessage();
                        msg.what = REMOVE_MEMBER;
                        msg.arg1 = retCode;
                        msg.sendToTarget();
                    }

                }.start();
                
                
            }
        });

        remove.setText(this.getResources().getString(R.string.m02_delete_group_action));
        remove.setBackgroundResource(R.drawable.btn_gray);
        // checkButton changes only this button's enabled state and background, never its
        // visibility, so it stays GONE.
        remove.setVisibility(View.GONE);

        // Same removal flow as the remove button, started from the title bar action.
        mPlusIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WaittingDialog.initWaittingDialog(DeleteGroupMemberActivity.this, getResources().getString(R.string.m02_delete_group_removing_member));
                new Thread() {
                    public void run() {
                        List<ChatGroupMember> removeBean = adapter.getSelectedDatas();
                        int retCode = ChatGroupModule.getInstance().removeChatGroupMember(groupId, removeBean);
                        Message msg = hander.obtainMessage();
                        msg.what = REMOVE_MEMBER;
                        msg.arg1 = retCode;
                        msg.sendToTarget();
                    }

                }.start();
            }
        });
    }
    
     /**
      * An empty selection makes the title action INVISIBLE, keeping its space, and greys out and
      * disables the remove button; a non-empty one shows the action and turns the button red.
      */
     void checkButton () {
        if(adapter.getSelectedDatas().size() == 0 ) {
            mPlusIcon.setVisibility(View.INVISIBLE);
            remove.setEnabled(false);
            remove.setBackground(getResources().getDrawable(R.drawable.btn_gray));
        }else {
            mPlusIcon.setVisibility(View.VISIBLE);
            remove.setEnabled(true);
            remove.setBackground(getResources().getDrawable(R.drawable.red_button));
        }
    }
    
    /**
     * Puts departments first and persons after, each in source order, and drops the current user.
     * For example, [P1, D1, me, P2] becomes [D1, P1, P2].
     */
    private List<ChatGroupMember> getSortedData () {
        List<ChatGroupMember> data = ChatGroupModule.getInstance().getChatGroupMember(groupId);
        List<ChatGroupMember> sorted = new ArrayList<ChatGroupMember>();
        List<ChatGroupMember> temp = new ArrayList<ChatGroupMember>();
        List<ChatGroupMember> sortTemp = new ArrayList<ChatGroupMember>();
        for (ChatGroupMember mem : data) {
            if (mem.type == ChatGroupMemberType.DEPARTMENT) {
                sorted.add(mem);
            } else {
                if (mem.memberID == UserManager.getInstance().getCurrUserID()) {
                    continue;
                }
                sortTemp.add(mem);
            }
        }
        sorted.addAll(temp);
        sorted.addAll(sortTemp);
        return sorted;
    }
    
    @Override
    protected void onClickBack() {
        super.onClickBack();
        finish();
    }
    
    /**
     * Turns each person into a PERSON member of the same group, keeping name and first letter and
     * skipping the current user.
     */
    List<ChatGroupMember> convertPersonToMemberBean (List<ChatGroupPerson> data) {
        List<ChatGroupMember> memberList = new ArrayList<ChatGroupMember>();
        for (ChatGroupPerson d : data) {
            if (d.getPersonId() == UserManager.getInstance().getCurrUserID()) {
                continue;
            }
            ChatGroupMember mem = new ChatGroupMember();
            mem.groupID = d.getGroupId();
            mem.memberID = d.getPersonId();
            mem.type = ChatGroupMemberType.PERSON;
            mem.name = d.getName();
            mem.firstLetter = d.getFirstLetter();
            memberList.add(mem);
        }
        
        return memberList;
        
    }
    
    
    @Override
    protected void addRefreshStrategy() {
        super.addRefreshStrategy();
        TextSizeStrategy ts = new TextSizeStrategy(17);
        // Applies text size 17 to the remove button through the activity's view refresher.
        viewRefresher.addStrategy(R.id.remove, ts);
    }
    
    /**
     * Holds the displayed members in data and the user's choice in selectedData; the activity
     * reads selectedData when removing members.
     */
    class SelectedAdapter extends BaseAdapter {

        List<ChatGroupMember> data = new ArrayList<ChatGroupMember>();
        List<ChatGroupMember> selectedData = new ArrayList<ChatGroupMember>();

        void setData(List<ChatGroupMember> data) {
            this.data = data;
            this.notifyDataSetChanged();
        }

        public List<ChatGroupMember> getSelectedDatas() {
            return selectedData;
        }

        /**
         * Toggles by contains, so membership depends on ChatGroupMember.equals; a repeated call
         * undoes the previous one.
         */
        public void setSelectItem(ChatGroupMember item) {
            if (selectedData.contains(item)) {
                selectedData.remove(item);
            } else {
                selectedData.add(item);
            }
            notifyDataSetChanged();

        }

        @Override
        public int getCount() {
            return this.data.size();
        }

        @Override
        public Object getItem(int position) {
            return this.data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item ID.
            return position;
        }

        @Override
        public View getView(int position, View contentView, ViewGroup parent) {

            final ChatGroupMember info = this.data.get(position);

            // A new row is inflated on every call and the recycled contentView is ignored, so no
            // state carries over between rows.
            contentView = View.inflate(DeleteGroupMemberActivity.this, R.layout.contact_item_layout, null);
            ImageView icon = contentView.findViewById(R.id.icon);
            RelativeLayout rl = contentView.findViewById(R.id.content_icon);
            TextView displayName = contentView.findViewById(R.id.displayName);
            TextView title = (TextView) contentView.findViewById(R.id.title);
            ImageView arrow = contentView.findViewById(R.id.array);
            final LinearLayout content = contentView.findViewById(R.id.content);

            displayName.setText(info.name);
            title.setVisibility(View.GONE);

            displayName.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams iconLl  = (LinearLayout.LayoutParams) icon.getLayoutParams();
            // Persons get a 40dp avatar; other types get a zero-width icon and a hidden icon
            // container.
            if (info.type == ChatGroupMemberType.PERSON) {
                // 显示头像
                iconLl.width = AndroidUtil.dip2px(DeleteGroupMemberActivity.this,40);
                icon.setBackgroundDrawable(new BitmapDrawable(
                        ContactModule.getInstance().getPersonIcon(info.memberID,info.name)));

                arrow.setVisibility(View.INVISIBLE);
            } else {
                iconLl.width = 0;
                arrow.setVisibility(View.INVISIBLE);
                rl.setVisibility(View.GONE);
            }

            // Departments show their size after the name, e.g. "Sales" with 12 members shows
            // "Sales(12)"; an unknown department shows "(0)".
            if (info.type == ChatGroupMemberType.DEPARTMENT) {
                icon.setBackgroundDrawable(new BitmapDrawable(ContactModule.getInstance()
                        .getDeptIcon()));
                DeptInfo deptInfo = ContactModule.getInstance().getDepartment(info.memberID);

                int memberCount = 0;
                if (deptInfo != null) {
                    memberCount = deptInfo.memberCount;
                }
                String count = "(" + String.valueOf(memberCount) + ")";
                String deptName = count;
                displayName.setText(info.name + deptName);

            } else {
                icon.setBackgroundDrawable(new BitmapDrawable(ContactModule
                        .getInstance().getPersonIcon(info.memberID,info.name)));
                displayName.setText(info.name);
            }

            final CheckBox box = (CheckBox) contentView.findViewById(R.id.checkBox);
            box.setVisibility(View.VISIBLE);

            // The checked state is restored while the fresh row has no listener yet, so this does
            // not add the member a second time.
            box.setChecked(selectedData.contains(info));

            box.setOnCheckedChangeListener(null);
            box.setOnCheckedChangeListener(new OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton arg0, boolean value) {
                    // The listener fires only on a real change, so add and remove here match the
                    // box's new state.
                    if (value) {
                        selectedData.add(info);
                    } else {
                        selectedData.remove(info);
                    }
                    notifyDataSetChanged();
                    // Keeps the title action and remove button in step with the selection after
                    // each checkbox change.
                    checkButton();
                }
            });

            TextSizeStrategy ts = new TextSizeStrategy(17);
            ts.refreshSelf(displayName);
            ImageSizeStrategy ics = new ImageSizeStrategy(40);
            ics.refreshSelf(icon);

            LayoutSizeStrategy ls_cont = new LayoutSizeStrategy(0,65,67,69);
            
            ls_cont.refreshSelf(content);
            return contentView;
        }

        final public class ViewHolder {
            ImageView icon = null;
            TextView displayName = null;
            TextView title = null;
            ImageView arrow = null;
            LinearLayout content = null;
            CheckBox checkBox = null;
        }
    }
}
