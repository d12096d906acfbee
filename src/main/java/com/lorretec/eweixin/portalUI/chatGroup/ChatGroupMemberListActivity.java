/*
 * Shows a group's members, departments first and then persons, and lets the user view a person or
 * pick members. Two background loads each post a complete list to the main-thread handler: the
 * first reads local data, and the second reads after a server sync. The handler replaces
 * allMembers and re-runs the search filter into shownMembers, the list that both the adapter and
 * the click listener index. Clicks pass through isSelectable. In single mode a click goes straight
 * to deliverResult; in multi mode it toggles the selected list until the title's confirm icon
 * delivers it. selected starts with the stick members, and deliverResult splits it into
 * departments and persons for the callback registered under callbackID.
 */
package com.lorretec.eweixin.portalUI.chatGroup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.eweixin.commonUI.callback.CallbackCenter;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember.ChatGroupMemberRole;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember.ChatGroupMemberType;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupPerson;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 群/讨论组成员列表，可搜索。
 * <p>
 * extras：groupID；title；chooseMode（0 只看，点成员看详情；1 单选，点中即回调；2 多选，点右上角确定回调）；
 * callbackID（CallbackCenter 中登记的 {@link SelectCallback}）；canChooseOwner / canChooseAdmin
 * （为 false 时群主/管理员不可选）；excludeDepartment（不列出部门成员，默认列出）；
 * expandDepartment（列出部门时是否展开为部门下的人员，默认不展开）；maxPersonCount（多选上限，0 不限）；
 * stickList（预先选中且不能取消的成员）。
 * 选择结果回调后页面不自动关闭，由回调方调用 {@link #notifyClose()}。
 */
public class ChatGroupMemberListActivity extends TitleManageActivity {

    public static final String TAG = "ChatGroupMemberListActivity";

    public static final int CHOOSE_MODE_VIEW = 0;
    public static final int CHOOSE_MODE_SINGLE = 1;
    public static final int CHOOSE_MODE_MULTI = 2;

    /**
     * Message code for a finished load; the message's obj is the newly built member list.
     */
    private static final int LOAD_OVER = 1;

    /**
     * 选择结果回调：deptList 为选中的部门成员，personList 为选中的人员
     */
    public interface SelectCallback {
        void onChooseResult(ChatGroupMemberListActivity activity, String callbackID,
                            List<ChatGroupMember> deptList, List<ChatGroupMember> personList);
    }

    private int groupID;
    private int chooseMode;
    private String callbackID;
    private boolean canChooseOwner;
    private boolean canChooseAdmin;
    private boolean excludeDepartment;
    private int maxPersonCount;
    /**
     * Replaced by the intent's list when one is given. isSelectable blocks every member that
     * matches an entry here by memberID and type, so multi mode can never untick these members.
     */
    private List<ChatGroupMember> stickList = new ArrayList<ChatGroupMember>();

    /**
     * Full result of the latest load, written only on the main thread by the handler.
     */
    private final List<ChatGroupMember> allMembers = new ArrayList<ChatGroupMember>();
    /**
     * The members of allMembers that match the search text, kept in the same order. The adapter
     * and the item click listener both read positions from this list, so the two always agree on
     * which member a row is.
     */
    private final List<ChatGroupMember> shownMembers = new ArrayList<ChatGroupMember>();
    /**
     * Current choice. Members are compared by memberID and type rather than by reference, because
     * each load builds new member objects.
     */
    private final List<ChatGroupMember> selected = new ArrayList<ChatGroupMember>();

    private MemberAdapter adapter;
    private EditText searchEdit;
    private TextView emptyView;

    /**
     * Created on the main thread, so load results posted from worker threads are applied on the
     * thread where the lists and adapter may be touched.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == LOAD_OVER) {
                @SuppressWarnings("unchecked")
                List<ChatGroupMember> list = (List<ChatGroupMember>) msg.obj;
                allMembers.clear();
                allMembers.addAll(list);
                // Re-running the current search keeps the user's filter in place when a reload
                // arrives, instead of showing the full list again.
                filter(searchEdit.getText().toString());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_groupmemberdetail_activity);

        Intent intent = getIntent();
        groupID = intent.getIntExtra("groupID", 0);
        chooseMode = intent.getIntExtra("chooseMode", CHOOSE_MODE_VIEW);
        callbackID = intent.getStringExtra("callbackID");
        canChooseOwner = intent.getBooleanExtra("canChooseOwner", true);
        canChooseAdmin = intent.getBooleanExtra("canChooseAdmin", true);
        excludeDepartment = intent.getBooleanExtra("excludeDepartment", false);
        // 0 means no limit; onMemberClick checks the limit only when it is above zero.
        maxPersonCount = intent.getIntExtra("maxPersonCount", 0);
        ArrayList<ChatGroupMember> sticks = intent.getParcelableArrayListExtra("stickList");
        if (sticks != null) {
            stickList = sticks;
            // Stick members are in selected from the start. They are therefore delivered in multi
            // mode and count against maxPersonCount.
            selected.addAll(sticks);
        }
        String title = intent.getStringExtra("title");
        setTitleName(title == null ? "" : title);
        // Only multi mode gets a confirm label on the plus icon, which matches onClickPlusIcon
        // delivering only in that mode.
        if (chooseMode == CHOOSE_MODE_MULTI) {
            setPlusIconText(getResources().getString(R.string.m07_record_action_dialog_button_sure));
        }

        searchEdit = (EditText) findViewById(R.id.search_edit);
        emptyView = (TextView) findViewById(R.id.empty_view);
        ListView listView = (ListView) findViewById(R.id.member_list);
        adapter = new MemberAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes shownMembers, the same list getView draws from, so the clicked
                // row maps to the member shown on it.
                onMemberClick(shownMembers.get(position));
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit refilters the loaded list in memory; no new load is started.
                filter(s.toString());
            }
        });

        // 先显示本地数据，再从服务器同步后刷新
        loadMembers(false);
        // Each call runs on its own thread and posts its own full list, and each arrival replaces
        // the previous list wholesale.
        loadMembers(true);
    }

    /**
     * Builds the member list off the main thread. Department entries come from the group's member
     * records, and persons are rebuilt from the group's person records; the result goes back
     * through handler. With syncFirst the two sync calls run before the reads, so the reads see
     * whatever the sync stored.
     */
    private void loadMembers(final boolean syncFirst) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (syncFirst) {
                    try {
                        ChatGroupModule.getInstance().syncChatGroupMember(groupID);
                        ChatGroupModule.getInstance().syncChatGroupPerson(groupID);
                    } catch (Exception e) {
                        // 同步失败时仍显示本地数据
                    }
                }
                List<ChatGroupMember> list = new ArrayList<ChatGroupMember>();
                // Departments are added before persons, which is the display order when no search
                // is active.
                if (!excludeDepartment) {
                    for (ChatGroupMember m : ChatGroupModule.getInstance().getChatGroupMember(groupID)) {
                        if (m.type == ChatGroupMemberType.DEPARTMENT) {
                            list.add(m);
                        }
                    }
                }
                for (ChatGroupPerson p : ChatGroupModule.getInstance().getChatGroupAllPersons(groupID)) {
                    // Each person becomes a new PERSON member carrying role, names and first
                    // letter. Because these objects are new on every load, selection compares by
                    // id and type and not by identity.
                    ChatGroupMember member = new ChatGroupMember();
                    member.groupID = p.getGroupId();
                    member.memberID = p.getPersonId();
                    member.type = ChatGroupMemberType.PERSON;
                    member.role = p.getRole();
                    member.name = p.getName();
                    member.firstLetter = p.getFirstLetter();
                    member.setName_i18n(p.getName_i18n());
                    list.add(member);
                }
                // The list is handed over whole, and this thread does not touch it again.
                Message msg = handler.obtainMessage(LOAD_OVER, list);
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Keeps members whose display name or firstLetter contains the key, ignoring case. A null key,
     * or one of only spaces, shows everyone. For example, the key " W " becomes "w", which keeps a
     * member named "Wang" and any member whose firstLetter is "W".
     */
    private void filter(String key) {
        shownMembers.clear();
        String k = key == null ? "" : key.trim().toLowerCase();
        for (ChatGroupMember m : allMembers) {
            String name = m.getNameN18i();
            String letter = m.firstLetter;
            if (k.length() == 0 || (name != null && name.toLowerCase().contains(k))
                    || (letter != null && letter.toLowerCase().contains(k))) {
                shownMembers.add(m);
            }
        }
        adapter.notifyDataSetChanged();
        // The empty view appears whenever no member passes the filter, including when the group
        // has no members at all.
        if (emptyView != null) {
            emptyView.setVisibility(shownMembers.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Decides whether a click may change the selection. It returns false in view mode, for stick
     * members, and for owners or admins when the matching extra is false; otherwise it returns
     * true. getView also uses it to enable or disable the check box.
     */
    private boolean isSelectable(ChatGroupMember m) {
        if (chooseMode == CHOOSE_MODE_VIEW) {
            return false;
        }
        if (contains(stickList, m)) {
            return false;
        }
        if (!canChooseOwner && m.role == ChatGroupMemberRole.OWNER) {
            return false;
        }
        if (!canChooseAdmin && m.role == ChatGroupMemberRole.ADMIN) {
            return false;
        }
        return true;
    }

    /**
     * Equality used for every selection check: same memberID and same type. A department and a
     * person that share an id therefore stay distinct.
     */
    private static boolean contains(List<ChatGroupMember> list, ChatGroupMember m) {
        for (ChatGroupMember x : list) {
            if (x.memberID == m.memberID && x.type == m.type) {
                return true;
            }
        }
        return false;
    }

    /**
     * Drops only the first match. The multi-mode toggle adds a member only when contains is false,
     * so one match is expected.
     */
    private static void remove(List<ChatGroupMember> list, ChatGroupMember m) {
        for (int i = 0; i < list.size(); i++) {
            ChatGroupMember x = list.get(i);
            if (x.memberID == m.memberID && x.type == m.type) {
                list.remove(i);
                return;
            }
        }
    }

    /**
     * In view mode only persons react, opening their detail page with memberID passed as "userID";
     * departments do nothing. In the other modes, unselectable members are ignored.
     */
    private void onMemberClick(ChatGroupMember m) {
        if (chooseMode == CHOOSE_MODE_VIEW) {
            if (m.type == ChatGroupMemberType.PERSON) {
                Intent intent = new Intent(this, ShowPersonDetailActivity.class);
                intent.putExtra("userID", m.memberID);
                startActivity(intent);
            }
            return;
        }
        if (!isSelectable(m)) {
            return;
        }
        // Single mode replaces the whole selection with the clicked member, dropping any stick
        // members, and delivers at once. The page stays open unless the callback closes it.
        if (chooseMode == CHOOSE_MODE_SINGLE) {
            selected.clear();
            selected.add(m);
            deliverResult();
            return;
        }
        // Multi mode toggles. Removal is always allowed, but adding is refused with a toast once
        // the count reaches the limit. For example, with maxPersonCount 3, one stick member plus
        // two picks make 3, so a fourth pick only shows the toast.
        if (contains(selected, m)) {
            remove(selected, m);
        } else {
            if (maxPersonCount > 0 && selected.size() >= maxPersonCount) {
                CustemToast.showToast(this, String.format(getResources().getString(R.string.m03_chat_select_member_over), maxPersonCount));
                return;
            }
            selected.add(m);
        }
        // Redraws so the check boxes reflect the new selection.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onClickPlusIcon() {
        super.onClickPlusIcon();
        if (chooseMode == CHOOSE_MODE_MULTI) {
            deliverResult();
        }
    }

    @Override
    protected void onClickBack() {
        super.onClickBack();
        // Closes the page without delivering anything; the callback is not called.
        finish();
    }

    /**
     * 把选择结果交给登记的回调；回调不存在时直接关闭
     */
    private void deliverResult() {
        // Anything that is not a department goes into the person list.
        List<ChatGroupMember> depts = new ArrayList<ChatGroupMember>();
        List<ChatGroupMember> persons = new ArrayList<ChatGroupMember>();
        for (ChatGroupMember m : selected) {
            if (m.type == ChatGroupMemberType.DEPARTMENT) {
                depts.add(m);
            } else {
                persons.add(m);
            }
        }
        // With no callbackID, or no SelectCallback registered under it, the page just closes. When
        // a callback exists, closing is left to it through notifyClose, so the page stays open
        // meanwhile.
        Object cb = callbackID == null ? null : CallbackCenter.getInstance().getCallback(callbackID);
        if (cb instanceof SelectCallback) {
            ((SelectCallback) cb).onChooseResult(this, callbackID, depts, persons);
        } else {
            finish();
        }
    }

    /**
     * 选择处理完成后由回调方调用，关闭本页面
     */
    public void notifyClose() {
        finish();
    }

    /**
     * Draws shownMembers and reads the activity's lists directly. Whoever changes those lists must
     * call notifyDataSetChanged, as filter and onMemberClick do.
     */
    private class MemberAdapter extends BaseAdapter {
        private final LayoutInflater inflater;

        MemberAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return shownMembers.size();
        }

        @Override
        public Object getItem(int position) {
            return shownMembers.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, which change whenever the filter changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, and every field below is set on each bind, so nothing from
            // the previous member remains.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.im_groupmemberdetail_listitem, parent, false);
            }
            ChatGroupMember m = shownMembers.get(position);
            ImageView icon = (ImageView) convertView.findViewById(R.id.member_icon);
            TextView name = (TextView) convertView.findViewById(R.id.member_name);
            TextView role = (TextView) convertView.findViewById(R.id.member_role);
            CheckBox check = (CheckBox) convertView.findViewById(R.id.member_check);

            String memberName = m.getNameN18i();
            name.setText(memberName);
            // Departments share one icon; persons get an icon looked up by id and display name.
            Bitmap bm = m.type == ChatGroupMemberType.DEPARTMENT ? ContactModule.getInstance().getDeptIcon()
                    : ContactModule.getInstance().getPersonIcon(m.memberID, memberName);
            icon.setImageBitmap(bm);
            if (m.role == ChatGroupMemberRole.OWNER) {
                role.setVisibility(View.VISIBLE);
                role.setText(R.string.m02_group_owner);
            } else if (m.role == ChatGroupMemberRole.ADMIN) {
                role.setVisibility(View.VISIBLE);
                role.setText(R.string.m02_group_admin);
            } else {
                role.setVisibility(View.GONE);
            }
            // Check boxes appear only in multi mode. They are checked from selected and enabled
            // from isSelectable, so stick members show as checked and disabled.
            if (chooseMode == CHOOSE_MODE_MULTI) {
                check.setVisibility(View.VISIBLE);
                check.setChecked(contains(selected, m));
                check.setEnabled(isSelectable(m));
            } else {
                check.setVisibility(View.GONE);
            }
            return convertView;
        }
    }
}
