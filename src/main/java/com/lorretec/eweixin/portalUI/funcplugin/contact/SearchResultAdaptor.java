/*
 * Binds contact search results, one PersonInfo per row, in one of two modes fixed at construction.
 * With isFromContactFragment_flag set, rows use the contact-search layout and may show a button
 * that opens a one-to-one chat. Otherwise rows use the plain layout, and when isShowCheckBox is
 * set they act as a member picker. In picker mode, stickFlagList holds members already added,
 * shown checked and locked, while checkFlagList holds the current selection. Taps are reported to
 * checkBoxCallback, and setSelected hands in a new selection and rebinds.
 */
package com.lorretec.eweixin.portalUI.funcplugin.contact;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.RefreshableAdapter;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.ContactUtil;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.contact.CheckBoxCallback;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人搜索结果的adapter
 */
public class SearchResultAdaptor extends RefreshableAdapter {
    /**
     * Kept by reference. setData clears and refills this same list, so the caller's list changes
     * too.
     */
    List<PersonInfo> infoList ;
    Context context ;
    CheckBoxCallback checkBoxCallback;
    boolean isShowCheckBox = false;
    boolean isFromContactFragment_flag = false ;


    /**
     * Empty unless the third constructor replaces it. While it is empty, no member is locked.
     */
    List<ChatGroupMember> stickFlagList = new ArrayList<ChatGroupMember>();

    /**
     * Empty until the third constructor or setSelected supplies a list. Membership in this list
     * sets each checkbox's checked state on every bind.
     */
    List<ChatGroupMember> checkFlagList = new ArrayList<ChatGroupMember>();

    public SearchResultAdaptor(Context context, List<PersonInfo> infoList,CheckBoxCallback checkBoxCallback,boolean isFromContactFragment_flag ){
        super();
        this.isFromContactFragment_flag = isFromContactFragment_flag;
        this.context = context;
        this.infoList = infoList;
        this.checkBoxCallback = checkBoxCallback;
    }

    /**
     * Leaves checkBoxCallback null. Row taps check for null, and isShowCheckBox stays false, so
     * the checkbox listener that calls the callback is never attached.
     */
    public SearchResultAdaptor(Context context, List<PersonInfo> infoList,boolean isFromContactFragment_flag ){
        super();
        this.isFromContactFragment_flag = isFromContactFragment_flag;
        this.context = context;
        this.infoList = infoList;

    }

    /**
     * The only constructor that can turn on checkboxes. isFromContactFragment_flag stays false, so
     * rows use the plain layout.
     */
    public SearchResultAdaptor(Context context,List<PersonInfo> infoList,boolean isShowCheckBox,List<ChatGroupMember> stickFlagList
    ,List<ChatGroupMember> checkFlagList ,CheckBoxCallback checkBoxCallback){
        super();
        this.context = context;
        this.infoList = infoList;
        this.isShowCheckBox = isShowCheckBox;
        this.stickFlagList = stickFlagList;
        this.checkFlagList = checkFlagList;
        this.checkBoxCallback = checkBoxCallback;
    }

    public void setData(List<PersonInfo> datas ){
        this.infoList.clear();
        this.infoList.addAll(datas);
        notifyDataSetChanged();
    }

    public void setSelected(List<ChatGroupMember> selected){
        // Replaces the reference instead of copying it, so later changes the caller makes to the
        // list show on the next rebind.
        this.checkFlagList = selected;
        notifyDataSetChanged();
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

    /*
        * position:当前item的位置
        * convertView:存放当前item界面的容器,
  * 首次加载item是convertView为null，通过inflate方法生成item界面并返回当前item实例，
  * 非首次则直接返回的convertView。返回的convertView会再次传入getView用于优化列表加载。
        * */
    @Override
    public View childGetView(final int position, View convertView, ViewGroup parent) {

        // The layout depends only on the flag set at construction, so a recycled view always has
        // the expected children. No holder is kept, so child views are looked up on each bind.
        if(convertView == null){
            if( isFromContactFragment_flag) {
                convertView = View.inflate(context, R.layout.search_from_contact_item_layout, null);
            }else {
                convertView = View.inflate(context, R.layout.search_nomal_contact_item_layout,  null);
            }
        }

        final PersonInfo info = infoList.get(position);
        //设置不同条目的显示样式

        ImageView mIcon =(ImageView)convertView.findViewById(R.id.icon);
        TextView mDisplayName =(TextView)convertView.findViewById(R.id.displayName);
        TextView mDept =(TextView) convertView.findViewById(R.id.dept);

        TextView position_txt = (TextView)convertView.findViewById(R.id.position);
        LinearLayout mContentLine = (LinearLayout) convertView.findViewById(R.id.content);

        //动态刷新字体大小
        BaseRefreshStrategy titleStrategy = new TextSizeStrategy(17);
        BaseRefreshStrategy positionStrategy = new TextSizeStrategy(14);
        BaseRefreshStrategy iconStrategy = new ImageSizeStrategy(40);
        BaseRefreshStrategy contentStategy = new LayoutSizeStrategy(0,65,71,77);
        titleStrategy.refreshSelf(mDisplayName);
        positionStrategy.refreshSelf(mDept);
        // The same text strategy sizes both the department line and the position line. Sizing runs
        // on every bind.
        positionStrategy.refreshSelf(position_txt);
        iconStrategy.refreshSelf(mIcon);
        contentStategy.refreshSelf(mContentLine);






        if(isFromContactFragment_flag){
            // 联系人里面有快捷消息按钮
            ImageView goToMessage = (ImageView) convertView.findViewById(R.id.go_to_message);
            if (UserSettingModule.getInstance().getKKConfigShowIM()) {
                goToMessage.setVisibility(View.VISIBLE);
                //单聊分级管控
                if(UserSettingModule.getInstance().getKKConfigPersonLevelCheckPoint().isDisableIM()){
                    // When level control disables chat, the button is hidden if the contact's
                    // level exceeds the current user's level by more than the configured gap. With
                    // gap 2 and own level 3, level 6 (a difference of 3) hides it, while level 5
                    // (a difference of 2) keeps it.
                    int gap = UserSettingModule.getInstance().getKKConfigPersonLevelGap();
                    int curLevel = ContactModule.getInstance().getPerson( UserManager.getInstance().getCurrUserID()).userLevel;
                    if(info.userLevel-curLevel>gap){
                        goToMessage.setVisibility(View.GONE);
                    }
                }
                goToMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // First goes back through the activity stack. It then starts a P2P chat
                        // session with this contact and opens the chat screen with that session's
                        // local ID and the fromContact flag.
                        ActivityManager.getInstance().backToSecond();
                        ChatSession chatSession = ChatModule.getInstance().startChatSession(EMessageSessionType.P2P, info.userID, info.userName,false);
                        Intent intent = new Intent(context, KKChatMessageActivity.class);
                        intent.putExtra("sessionID",chatSession.localSessionId);
                        intent.putExtra("fromContact",true);
                        context.startActivity(intent);
                    }
                });
            } else{
                goToMessage.setVisibility(View.GONE);
            }
        }


            mIcon.setBackgroundDrawable( new BitmapDrawable(ContactModule.getInstance().getPersonIcon(info.userID, info.getNameN18i())));
            mDisplayName.setText(info.getNameN18i());
            // The department line is shown only when the department ID resolves to a DeptInfo.
            DeptInfo deptInfo = ContactModule.getInstance().getDepartment(info.departmentID);
            //如果能获取部门，则显示部门
            if(deptInfo != null){
                mDept.setText(deptInfo.departmentName);
                mDept.setVisibility(View.VISIBLE);
                position_txt.setText(info.getPositionN18i());
            } else {
                mDept.setVisibility(View.GONE);
            }
            // The position line is hidden when the position is empty or isContactFuncVisible(info,
            // 6) is false. Otherwise it is shown, which can show a position even when no
            // department was found.
            if(TextUtils.isEmpty(info.getPositionN18i())){
                position_txt.setVisibility(View.GONE);
            }else if(!ContactModule.getInstance().isContactFuncVisible(info,6)){
                position_txt.setVisibility(View.GONE);
            }else {
                position_txt.setVisibility(View.VISIBLE);
                position_txt.setText(info.getPositionN18i());
            }

            if(deptInfo == null && TextUtils.isEmpty(info.getPositionN18i())){
                position_txt.setVisibility(View.GONE);
                mDisplayName.setGravity(Gravity.CENTER_VERTICAL);
            }else
                mDisplayName.setGravity(Gravity.CENTER_VERTICAL);

        // A new member is built from the row on each bind. This member is what the list checks
        // compare and what the callback receives: a person with the user role.
        final ChatGroupMember member = new ChatGroupMember();

        member.memberID = info.userID;
        member.name = info.name_i18n.value();
        member.type = ChatGroupMember.ChatGroupMemberType.PERSON;
        member.role = ChatGroupMember.ChatGroupMemberRole.USER;

        // Picker behaviour applies only to the plain layout.
        if(!isFromContactFragment_flag){
            final CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
            if(isShowCheckBox){
                checkBox.setVisibility(View.VISIBLE);

                // A member already in stickFlagList is shown checked, disabled and faded to 40%,
                // with its change listener removed. setChecked therefore reports nothing, and the
                // member cannot be submitted again.
                if( ContactUtil.isChatGroupMemberListContainsMember(stickFlagList,member)){
                    // 如果已经存在，那么不允许重复提交
                    checkBox.setOnCheckedChangeListener(null);
                    checkBox.setEnabled(false);
                    checkBox.setChecked(true);
                    checkBox.setAlpha(0.4f);
                }else{
                    // Enabled state and alpha are reset because a recycled view may come from a
                    // locked row.
                    checkBox.setEnabled(true);
                    checkBox.setAlpha(1f);
                    // Drops the listener left from the view's previous binding, which was tied to
                    // another member, before attaching one for this member.
                    checkBox.setOnCheckedChangeListener(null);
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            checkBoxCallback.onCheckedChanged(member,isChecked);
                        }
                    });
                    final View rootView = convertView;
                    // Tapping the checkbox also hides the soft keyboard, using the row's window
                    // token.
                    checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputMethodManager imm=(InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(rootView.getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    });
                    // The checked state comes from checkFlagList on each bind, not from the
                    // recycled view's old state.
                    checkBox.setChecked(ContactUtil.isChatGroupMemberListContainsMember(checkFlagList,member));
                }

            }else{
                checkBox.setVisibility(View.GONE);
            }
            convertView.setOnClickListener(null);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Locked members ignore row taps. For other members, the callback gets the
                    // opposite of the current checkbox state. The box itself changes only when a
                    // later bind reads checkFlagList, for example after setSelected.
                    if( ContactUtil.isChatGroupMemberListContainsMember(stickFlagList,member)){
                        return;
                    }

                    if(checkBoxCallback != null ){
                        checkBoxCallback.onCheckedChanged(member,!checkBox.isChecked());
                    }
                }
            });
        }

          return convertView;
    }

    @Override
    public void refreshView(View convertView, int position) {

    }
}
