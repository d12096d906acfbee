/*
 * Shows a list of ChatGroupMember rows, each with the contact's icon, the member's name and a
 * checkbox. Tapping anywhere on a row toggles its box, and every change of a box is reported
 * through OnItemClickListener.isChecked. Rows are recycled, so each bind restores the box from
 * checkedMembers and links the member to its current checkbox in hashMap. Callers read that map
 * through getHashMap to check or uncheck visible rows. setCheckedMembers does not redraw the list,
 * so a new selection only shows on the next bind.
 */
package com.lorretec.easymi.was.plugin.im;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/***
 * Description: 可选成员列表适配器，每行一个勾选框
 */
public class GroupBizVerticalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    /**
     * Starts empty. setData may replace it with null, and then getItemCount returns 0 and
     * onBindViewHolder returns early.
     */
    private List<ChatGroupMember> chatGroupMemberList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * 成员与其勾选框的对应(绑定行时填入)，调用方可据此勾选或取消勾选
     */
    private HashMap<ChatGroupMember, CompoundButton> hashMap = new HashMap<>();
    /**
     * 调用方的已选成员，行复用后据此恢复勾选状态
     */
    private List<ChatGroupMember> checkedMembers = new ArrayList<>();

    public GroupBizVerticalAdapter(Context context) {
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the list object it is given rather than a copy, then rebinds every row.
     */
    public void setData(List<ChatGroupMember> chatGroupMemberList) {
        this.chatGroupMemberList = chatGroupMemberList;
        notifyDataSetChanged();
    }

    /**
     * Returns the live map. It holds entries only for members whose rows have been bound, and an
     * entry stays until that checkbox is reused for another member.
     */
    public HashMap<ChatGroupMember, CompoundButton> getHashMap() {
        return hashMap;
    }

    public void setCheckedMembers(List<ChatGroupMember> checkedMembers) {
        this.checkedMembers = checkedMembers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_group_cooperation_horizontal, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ViewHolder) || chatGroupMemberList == null) {
            return;
        }
        ViewHolder myViewHolder = (ViewHolder) holder;
        final ChatGroupMember member = chatGroupMemberList.get(position);
        PersonInfo person = ContactModule.getInstance().getPerson(member.memberID);
        // When no contact is found the image is cleared, so a recycled row does not keep the
        // previous member's icon.
        if (person != null) {
            Bitmap icon = ContactModule.getInstance().getPersonIcon(person.userID, person.name_i18n.value());
            myViewHolder.mPersonIcon.setImageBitmap(icon);
        } else {
            myViewHolder.mPersonIcon.setImageBitmap(null);
        }
        myViewHolder.mName.setText(member.name);
        // 复用的行先去掉旧的对应关系
        Object oldMember = myViewHolder.mCheckBox.getTag();
        // The old entry is removed only if it still points at this box. Example: member A is bound
        // to box 1 and later rebound to box 2. When box 1 is reused for member B, hashMap[A] is
        // already box 2, so it is kept.
        if (oldMember != null && hashMap.get(oldMember) == myViewHolder.mCheckBox) {
            hashMap.remove(oldMember);
        }
        // The listener is detached first so that restoring the saved state below does not fire
        // isChecked for a change the user never made.
        myViewHolder.mCheckBox.setOnCheckedChangeListener(null);
        // List.contains matches through ChatGroupMember.equals.
        myViewHolder.mCheckBox.setChecked(checkedMembers.contains(member));
        myViewHolder.mCheckBox.setTag(member);
        hashMap.put(member, myViewHolder.mCheckBox);
        myViewHolder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onItemClickListener != null) {
                    onItemClickListener.isChecked(buttonView, member, isChecked);
                }
            }
        });
        final CheckBox checkBox = myViewHolder.mCheckBox;
        // Toggling fires the check listener set above, so a row tap and a tap on the box both
        // report through the same callback.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.toggle();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give 0 rows.
        if (chatGroupMemberList != null && chatGroupMemberList.size() > 0) {
            return chatGroupMemberList.size();
        }
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mPersonIcon;
        public TextView mName;
        public CheckBox mCheckBox;

        public ViewHolder(View itemView) {
            super(itemView);
            mName = (TextView) itemView.findViewById(R.id.name);
            mPersonIcon = (ImageView) itemView.findViewById(R.id.icon);
            mCheckBox = (CheckBox) itemView.findViewById(R.id.checkBox);
        }
    }

    public interface OnItemClickListener {

        /**
         * Also fires when a caller changes a box taken from getHashMap, because the listener stays
         * attached after binding.
         */
        void isChecked(CompoundButton buttonView, ChatGroupMember mChatGroupMember, boolean isChecked);
    }

}
