/*
 * Parses a group-share message's JSON into a card with the group name, group number, owner name
 * with department, and an icon, then wires up click and long click. A click opens the join-group
 * flow, and a long click is passed to the listener from the owning row. Each setContent call
 * overwrites the texts and listeners on the same child views, so one instance can be reused across
 * messages.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactDAO;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.chatGroup.AddGroupEntryUtil;
import com.se.kkplus.R;

import java.util.Map;

import org.json.JSONException;

/**
 * 分享群内容
 */
public class GroupShareItemView extends LinearLayout {
    private static final String TAG = GroupShareItemView.class.getSimpleName();
    TextView mGroupName;
    ImageView mGroupIcon;
    TextView mGroupid;
    TextView mGroupowner;
    RelativeLayout msgcontent_rl;
    View convertView;
    Context mContext;
    private boolean isFromMoreMode;

    /**
     * Must run only after convertView is inflated, which init ensures.
     */
    private void initView(){
        mGroupIcon = (ImageView) convertView.findViewById(R.id.group_icon);
        mGroupid = (TextView) convertView.findViewById(R.id.group_id);
        mGroupowner = (TextView) convertView.findViewById(R.id.group_owner);
        mGroupName = (TextView) convertView.findViewById(R.id.group_name);
        msgcontent_rl = (RelativeLayout)convertView.findViewById(R.id.msgcontent_linearlayout);
    }
    public GroupShareItemView(Context context) {
        super(context);
        init(context);
    }
    public GroupShareItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public GroupShareItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    /**
     * All three constructors end here, so the card layout is always inflated and attached once per
     * instance.
     */
    void init(Context context) {
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        convertView = View.inflate(mContext, R.layout.item_groupshare_cotent_view,null);
        initView();
        this.addView(convertView);
    }

    public void setContent(ChatSessionMessage msg,
                           final GroupshareItemClickListener listener,
                           boolean isFormMoreMode){
        isFromMoreMode = isFormMoreMode;
        try {
            // Content must be a JSON object with groupId, ownerId, ownerName and groupName. A
            // missing or non-integer id makes the int cast throw, and the catch below leaves the
            // views showing their earlier values.
            Map<String,Object>map = (Map<String, Object>) JSONParser.parse(msg.content);
            final int groupId = (int) map.get("groupId");
            final int ownerId = (int) map.get("ownerId");
            String ownerName = (String) map.get("ownerName");
            String groupName = (String) map.get("groupName");
            // Department stays empty when the owner is not in local contacts or has no known
            // department, so the owner line reads like "name()".
            String deptName="";
            PersonInfo pi = ContactModule.getInstance().getPerson(ownerId);
            if(pi != null){
                DeptInfo dept = ContactDAO.getDeptInfoById(pi.departmentID);
                if(dept!=null){
                    deptName = dept.getDepartmentName();
                }
            }
            mGroupName.setText(groupName);
            // The number is appended to the localized label, e.g. label plus 1234 for groupId
            // 1234.
            mGroupid.setText(mContext.getString(R.string.m03_add_group_number) +groupId);
            mGroupowner.setText(mContext.getString(R.string.str_search_group_owner) + ownerName + "(" + deptName + ")");
            // The icon is looked up with ownerId and the GROUP type.
            mGroupIcon.setImageBitmap(ChatGroupModule.getInstance().getChatGroupIcon(ownerId, ChatGroup.ChatGroupType.GROUP));

            // In multi-select mode this call attaches no click or long-click listener.
            if(!isFormMoreMode) {
                msgcontent_rl.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ids are passed as strings. A false result disables the container, and a
                        // disabled view fires no further clicks; nothing in this class re-enables
                        // it.
                        boolean isDeal = AddGroupEntryUtil.entryAddGroupActiviy(mContext, groupId + "", msg.localSessionId, ownerId + "");
                        if (!isDeal) {
                            msgcontent_rl.setEnabled(isDeal);
                        }
                    }
                });
                msgcontent_rl.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Returning true consumes the long press, so no click follows it.
                        listener.onLongClick();
                        return true;
                    }
                });
            }
        } catch (JSONException e) {
            // Parse and other errors are only logged, and the card keeps whatever it showed
            // before.
            Log.error(TAG,"drawContentView parse error :" + e);
        } catch (Exception e) {
            Log.error(TAG,"drawContentView Exception error :" + e);
        }
    }

}
