/*
 * Lets the user tick persons of one chat group into a selection list shared through ChooseUtil,
 * with a main list and a search list that show the same ticks. On creation it reads the group id,
 * registers a receiver for icon-change broadcasts and starts a background thread that syncs the
 * group. When that thread's messages reach the handler on the main thread, the main list is
 * reloaded. Row clicks and checkbox changes edit the shared list, then push it back into both
 * adapters so each redraws its checkmarks. Members in ChooseUtil's sticky list are drawn checked
 * and greyed, and clicking them in the main list does nothing.
 */
package com.lorretec.eweixin.portalUI.contact;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupPerson;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.ContactUtil;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Fills the base class's list and search hooks. Both adapters and the click handlers read and
 * write the one selection list that ChooseUtil returns, so a change made in either list shows in
 * the other after a redraw.
 */
public class SelectGroupMemberActivity extends BaseSearchListActivity {

    public static final String TAG = "SelectGroupMemberActivity";

    /**
     * Base for this screen's handler message codes; the three codes below are this base plus 2, 3
     * and 4, so each has its own distinct what value.
     */
    public static final int HANDLE_MASK = 0x9c40;
    public static final int SYNC_GROUP_MEMBER_OVER = HANDLE_MASK + 2;
    public static final int REFRESH_CONTACTOR_ICON = HANDLE_MASK + 3;
    public static final int SYNC_GROUP_PERSON_OVER = HANDLE_MASK + 4;

    private int groupID;
    private ChatGroup.ChatGroupType type;
    private InnerReceiver receiver;
    /**
     * Built with the no-argument constructor while the activity is being constructed, so it binds
     * to the main thread's looper; messages sent from the sync thread are therefore handled on the
     * UI thread, where touching the adapters is allowed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SYNC_GROUP_MEMBER_OVER) {//群成员同步完成
                // The member-sync result causes no UI change here: group chats return early and
                // other types fall through to the end of the method.
                if (type == ChatGroup.ChatGroupType.GROUP) {
                    return;
                }
            } else if (msg.what == REFRESH_CONTACTOR_ICON) {
                if (contentAdapter != null) {
                    contentAdapter.notifyDataSetChanged();
                }
                if (searchAdapter != null) {
                    searchAdapter.notifyDataSetChanged();
                }

            } else if (msg.what == SYNC_GROUP_PERSON_OVER) {
                if (msg.arg1 == 0) {
                    // Reloads the persons from ChatGroupModule (without the current user) and
                    // replaces the main adapter's rows.
                    List<ChatGroupMember> gmlist = getChatGroupPersons(groupID);
                    contentAdapter.setData(gmlist);
                }
            }
        }
    };

    @Override
    protected void childOnCreate() {
        // Falls back to 0 when the starting intent carries no groupId extra.
        groupID = getIntent().getIntExtra("groupId", 0);
        // getChatGroupInfo's result is dereferenced straight away, so groupID must name a group
        // that ChatGroupModule knows, or this line throws.
        type = ChatGroupModule.getInstance().getChatGroupInfo(groupID).type;
        super.childOnCreate();

        receiver = new InnerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.se.kkplus.eweixin.contactorIconChange");
        // Only senders that hold the named permission can reach this receiver.
        registerReceiver(receiver, filter, "kk.permission.bc_secure", null);

        initContentView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the letter overlay view, which the base class adds to the window manager, so
        // the window does not outlive the activity.
        mWindowManager.removeView(mDialogText);

        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    private void initContentView() {
        // Both branches set the same title string.
        if (ChooseUtil.getInstance().getSelectOperatorSort() == ChooseUtil.SelectOperatorSort.ATME) {
            setTitleName(getResources().getString(R.string.m03_select_alert_person));
        } else {
            setTitleName(getResources().getString(R.string.m03_select_alert_person));
        }

        // The sync runs asynchronously; the list is reloaded later by the handler, not by this
        // call.
        syncChatGroupMember();

        changeNumber();

    }

    private void syncChatGroupMember() {
        // Syncs members first and persons second, one after the other on the same thread, posting
        // one handler message after each step. An exception from either call is swallowed, so any
        // message that has not been posted yet is never sent.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    int ret = ChatGroupModule.getInstance().syncChatGroupMember(groupID);

                    Message msg = handler.obtainMessage();
                    msg.what = SYNC_GROUP_MEMBER_OVER;
                    msg.obj = ret;
                    handler.sendMessage(msg);


                    ret = ChatGroupModule.getInstance().syncChatGroupPerson(groupID);
                    Message msg1 = handler.obtainMessage();
                    msg1.what = SYNC_GROUP_PERSON_OVER;
                    msg1.obj = ret;
                    handler.sendMessage(msg1);
                } catch (Exception e) {

                }

            }
        }).start();

    }

    public List<ChatGroupMember> getChatGroupMember(int groupID) {
        // In the ATME mode it removes the current user. The loop stops right after the single
        // removal, so the for-each iterator never runs on the modified list.
        List<ChatGroupMember> chatGroupMember = ChatGroupModule.getInstance().getChatGroupMember(groupID);
        if (ChooseUtil.getInstance().getSelectOperatorSort() == ChooseUtil.SelectOperatorSort.ATME) {
            for (ChatGroupMember member : chatGroupMember) {
                if (member.memberID == UserManager.getInstance().getCurrUserID()) {
                    chatGroupMember.remove(member);
                    break;
                }
            }
        }
        return chatGroupMember;
    }


    public List<ChatGroupMember> getChatGroupPersons(int groupID) {
        return convertPersonToMemberBean(ChatGroupModule.getInstance().getChatGroupAllPersons(groupID));
    }

    /**
     * Maps each ChatGroupPerson to a PERSON-type ChatGroupMember, copying group id, person id,
     * name, first letter and i18n name, and skips the current user. Example: persons with ids 5, 7
     * and 9 while the current user is 7 give members 5 and 9, in the same order.
     */
    List<ChatGroupMember> convertPersonToMemberBean(List<ChatGroupPerson> chatGPersons) {
        List<ChatGroupMember> list = new ArrayList<ChatGroupMember>();
        for (ChatGroupPerson person : chatGPersons) {
            if (person.getPersonId() == UserManager.getInstance().getCurrUserID()) {
                continue;
            }
            ChatGroupMember member = new ChatGroupMember();
            member.groupID = person.getGroupId();
            member.memberID = person.getPersonId();
            member.type = ChatGroupMember.ChatGroupMemberType.PERSON;
            member.name = person.getName();
            member.firstLetter = person.getFirstLetter();
            member.setName_i18n(person.getName_i18n());
            list.add(member);
        }
        return list;
    }


    @Override
    protected void onClickBack() {
        super.onClickBack();
        finish();
    }

    @Override
    DataSourceAdapter getContentAdapter() {
        return new GroupMemberAdaptor(context);
    }

    @Override
    DataSourceAdapter getSearchAdapter() {
        return new SearchAdaptor();
    }

    @Override
    Object getContentData() {
        return getChatGroupPersons(groupID);
    }

    @Override
    Object getSearchData(String text) {
        // Search results pass through the same conversion, so they are person entries with the
        // current user already left out.
        List<ChatGroupMember> list = convertPersonToMemberBean(ChatGroupModule.getInstance().searchChatGroupMember(groupID, text));
        // Removes at most one entry and breaks at once, so the for-each iterator never advances
        // over the changed list.
        for (ChatGroupMember chatGroupMember : list) {
            if (chatGroupMember.memberID == UserManager.getInstance().getCurrUserID()) {
                list.remove(chatGroupMember);
                break;
            }
        }
        return list;
    }

    @Override
    void onContentItemClick(Object member) {
        ChatGroupMember gMember = (ChatGroupMember) member;
        if (gMember.type == ChatGroupMember.ChatGroupMemberType.DEPARTMENT) {
            return;
        }
        if (ContactUtil.isChatGroupMemberListContainsMember(ChooseUtil.getInstance().getStickyList(), gMember)) {//不能点击粘性节点
            return;
        }
        ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
        if (ContactUtil.isChatGroupMemberListContainsMember(selectList, gMember)) {//如果已经存在就执行去除操作
            for (ChatGroupMember m : selectList) {
                if (m.memberID == gMember.memberID) {
                    selectList.remove(m);
                    break;
                }
            }
        } else {//添加
            selectList.add(gMember);

        }
        setAdapterData();
    }

    @Override
    boolean onSearchItemClick(Object member) {
        ChatGroupMember gMember = (ChatGroupMember) member;
        ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
        ArrayList<ChatGroupMember> stickyList = ChooseUtil.getInstance().getStickyList();
        if (ContactUtil.isChatGroupMemberListContainsMember(selectList, gMember) || ContactUtil.isChatGroupMemberListContainsMember(stickyList, gMember)) {//如果已经存在就执行去除操作
            for (ChatGroupMember m : selectList) {
                if (m.memberID == gMember.memberID) {
                    selectList.remove(m);
                    break;
                }
            }
        } else {//添加

            selectList.add(gMember);

        }
        setAdapterData();
        return false;
    }

    @Override
    protected void setAdapterData() {
        ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
        if (contentAdapter != null) {
            ((GroupMemberAdaptor) contentAdapter).setSelected(selectList);
        }
        if (searchAdapter != null) {
            ((SearchAdaptor) searchAdapter).setSelected(selectList);
        }
    }

    @Override
    void onSearchAdapterShow() {
        ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
        ((SearchAdaptor) searchAdapter).setSelected(selectList);
    }

    /**
     * Rows are drawn from gList. checkFlagList, once setSelected has run, is the same object as
     * ChooseUtil's selection, so ticks follow any change to that list at the next redraw.
     */
    class GroupMemberAdaptor extends DataSourceAdapter implements SectionIndexer {

        List<ChatGroupMember> gList = new ArrayList<ChatGroupMember>();
        List<ChatGroupMember> checkFlagList = new ArrayList<ChatGroupMember>();
        Context context;

        public GroupMemberAdaptor(Context context) {
            this.context = context;
        }

        public GroupMemberAdaptor(Context context, List<ChatGroupMember> list) {
            this.context = context;
            gList = list;
        }

        public void setSelected(ArrayList<ChatGroupMember> selectList) {
            checkFlagList = selectList;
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
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Row views are reused, so every visible property (listener, enabled state, alpha,
            // icon width, header line) is set again for each row rather than left from the
            // previous member.
            if (convertView == null) {
                convertView = View.inflate(SelectGroupMemberActivity.this, R.layout.contact_item_layout, null);
            }
            final ChatGroupMember info = gList.get(position);

            LinearLayout line = (LinearLayout) convertView.findViewById(R.id.index_line);
            line.setVisibility(View.VISIBLE);

            ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
            TextView name = (TextView) convertView.findViewById(R.id.displayName);
            TextView title = (TextView) convertView.findViewById(R.id.title);
            TextView itemTips = (TextView) convertView.findViewById(R.id.item_tips);

            final CheckBox checkbox = (CheckBox) convertView.findViewById(R.id.checkBox);
            title.setVisibility(View.GONE);
            checkbox.setVisibility(View.VISIBLE);
            if (ContactUtil.isChatGroupMemberListContainsMember(ChooseUtil.getInstance().getStickyList(), info)) {//设置标志以及CheckBox状态
                // Clears the listener before forcing the checked state, so a reused view's
                // listener, which holds another member, cannot edit the selection.
                checkbox.setOnCheckedChangeListener(null);
                checkbox.setEnabled(false);
                checkbox.setChecked(true);
                checkbox.setAlpha(0.4f);
            } else {
                checkbox.setEnabled(true);
                checkbox.setAlpha(1f);
                // Dropped before the new listener is attached, so the old row's listener cannot
                // fire against this member.
                checkbox.setOnCheckedChangeListener(null);
                checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        ArrayList<ChatGroupMember> list = ChooseUtil.getInstance().getSelectList();
                        if (!isChecked) {
                            for (ChatGroupMember m : list) {
                                // Removal matches both memberID and type, while adding checks for
                                // presence first, so ticking an entry that is already selected
                                // adds no duplicate.
                                if ((m.memberID == info.memberID) && (m.type == info.type)) {
                                    list.remove(m);
                                    break;
                                }
                            }
                        } else {
                            if (!ContactUtil.isChatGroupMemberListContainsMember(list, info)) {
                                list.add(info);
                            }
                        }
                        // Rebinds this adapter to the shared list and redraws it, then calls the
                        // base class's changeNumber.
                        setSelected(list);
                        changeNumber();
                    }
                });

                // The new listener is already attached, so any change of state fires it. Because
                // it adds only when the member is absent and removes only a matching entry,
                // restoring an existing tick here does not change the selection.
                checkbox.setChecked(ContactUtil.isChatGroupMemberListContainsMember(checkFlagList, info));
            }
            name.setText(info.name);
            name.setGravity(Gravity.CENTER_VERTICAL);

            LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) icon.getLayoutParams();
            // Persons get a 40dp icon and a checkbox. Any other type gets a zero-width icon, no
            // checkbox and a visible tips label.
            if (info.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                iconParams.width = AndroidUtil.dip2px(SelectGroupMemberActivity.this, 40.0f);
                icon.setBackgroundDrawable(new BitmapDrawable(ContactModule.getInstance().getPersonIcon(info.memberID, info.name)));

                checkbox.setVisibility(View.VISIBLE);
                itemTips.setVisibility(View.GONE);
            } else {
                iconParams.width = 0;
                checkbox.setVisibility(View.GONE);
                itemTips.setVisibility(View.VISIBLE);
                icon.setBackgroundDrawable(new BitmapDrawable(ContactModule.getInstance().getDeptIcon()));
            }
            icon.setLayoutParams(iconParams);


            TextView indexName = (TextView) convertView.findViewById(R.id.index_name);
            indexName.setText(info.firstLetter);
            // A letter header appears on row 0 and wherever firstLetter differs from the previous
            // row's, ignoring case. Example: letters A, a, B show headers on rows 0 and 2 only.
            if (position >= 1) {
                String lastName = gList.get(position - 1).firstLetter;
                if (info.firstLetter.equalsIgnoreCase(lastName)) {
                    line.setVisibility(View.GONE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }
            }

            return convertView;
        }


        @Override
        public Object[] getSections() {
            // No section array is supplied, and getSectionForPosition returns a constant, so
            // getPositionForSection is the only lookup from a section to a row.
            return null;
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
            for (int i = 0; i < gList.size(); i++) {
                ChatGroupMember contactGroup = gList.get(i);
                String firstName = contactGroup.firstLetter;
                if (!TextUtils.isEmpty(firstName)
                        && firstName.toUpperCase(Locale.getDefault()).charAt(0) == sectionIndex) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public int getSectionForPosition(int position) {
            return 1;
        }

        @Override
        public void setData(Object object) {
            // Copies the elements into this adapter's own list, so later changes to the caller's
            // list do not reach the adapter.
            List<ChatGroupMember> list = (List<ChatGroupMember>) object;
            gList.clear();
            gList.addAll(list);
            notifyDataSetChanged();
        }

    }

    /**
     * Search rows are drawn the same way as main-list rows, except that the letter header is
     * always hidden and only person rows set the icon and tips label.
     */
    class SearchAdaptor extends DataSourceAdapter {
        List<ChatGroupMember> gList = new ArrayList<ChatGroupMember>();
        List<ChatGroupMember> checkFlagList = new ArrayList<ChatGroupMember>();

        public SearchAdaptor() {

        }

        public void setSelected(ArrayList<ChatGroupMember> selectList) {
            checkFlagList = selectList;
            notifyDataSetChanged();
        }

        @Override
        public void setData(Object object) {
            List<ChatGroupMember> list = (List<ChatGroupMember>) object;
            gList.clear();
            gList.addAll(list);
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
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(SelectGroupMemberActivity.this, R.layout.contact_item_layout, null);
            }

            final ChatGroupMember info = gList.get(position);
            LinearLayout line = (LinearLayout) convertView.findViewById(R.id.index_line);
            // Search results are not grouped by letter, so the header line is hidden on every row.
            line.setVisibility(View.GONE);

            ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
            TextView name = (TextView) convertView.findViewById(R.id.displayName);
            TextView title = (TextView) convertView.findViewById(R.id.title);
            TextView itemTips = (TextView) convertView.findViewById(R.id.item_tips);

            final CheckBox checkbox = (CheckBox) convertView.findViewById(R.id.checkBox);
            title.setVisibility(View.GONE);
            checkbox.setVisibility(View.VISIBLE);
            // Sticky members are shown checked and disabled here as well, with the listener
            // cleared first so a reused view cannot edit the selection.
            if (ContactUtil.isChatGroupMemberListContainsMember(ChooseUtil.getInstance().getStickyList(), info)) {//设置标志以及CheckBox状态
                checkbox.setOnCheckedChangeListener(null);
                checkbox.setEnabled(false);
                checkbox.setChecked(true);
                checkbox.setAlpha(0.4f);
            } else {
                checkbox.setEnabled(true);
                checkbox.setAlpha(1f);
                checkbox.setOnCheckedChangeListener(null);
                checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        ArrayList<ChatGroupMember> list = ChooseUtil.getInstance().getSelectList();
                        if (!isChecked) {
                            for (ChatGroupMember m : list) {
                                if ((m.memberID == info.memberID) && (m.type == info.type)) {
                                    list.remove(m);
                                    break;
                                }
                            }
                        } else {
                            if (!ContactUtil.isChatGroupMemberListContainsMember(list, info)) {
                                list.add(info);
                            }
                        }
                        setSelected(list);
                        changeNumber();
                    }
                });
                // The listener is already attached, so a change of state fires it. It adds only
                // absent entries and removes only matching ones, so this sync leaves the selection
                // unchanged.
                checkbox.setChecked(ContactUtil.isChatGroupMemberListContainsMember(checkFlagList, info));
            }
            name.setText(info.name);
            name.setGravity(Gravity.CENTER_VERTICAL);

            LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) icon.getLayoutParams();
            if (info.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                iconParams.width = AndroidUtil.dip2px(SelectGroupMemberActivity.this, 40.0f);
                icon.setBackgroundDrawable(new BitmapDrawable(ContactModule.getInstance().getPersonIcon(info.memberID, info.name)));

                itemTips.setVisibility(View.GONE);
            }

            icon.setLayoutParams(iconParams);

            return convertView;
        }
    }

    class InnerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the icon-change action is handled. It is forwarded to the main thread, where
            // both adapters redraw and fetch icons from ContactModule again.
            if (intent.getAction().equals("com.se.kkplus.eweixin.contactorIconChange")) {
                handler.sendEmptyMessage(REFRESH_CONTACTOR_ICON);
            }
        }
    }

}
