/*
 * RecyclerView adapter for the grid of members already chosen; each cell shows an icon, a name and
 * a delete control. setData keeps the caller's list by reference and redraws, so the activity's
 * own selection list is what is displayed. A tap on delete passes the bound position back through
 * OnItemClickListener, and the activity removes the member and refreshes.
 */
package com.lorretec.easymi.was.plugin.im;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

/***
 * Description: 选择的成员适配器
 */
public class GroupBizHorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private List<ChatGroupMember> chatGroupMemberList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public GroupBizHorizontalAdapter(Context context) {
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Stores the reference rather than a copy, so changes the caller makes become visible after
     * any notify call.
     */
    public void setData(List<ChatGroupMember> chatGroupMemberList) {
        this.chatGroupMemberList = chatGroupMemberList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_group_cooperation_vertical, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder myViewHolder = (ViewHolder) holder;
            if (chatGroupMemberList == null) {
                return;
            }
            // The icon is set only when a contact record exists. Otherwise the image is cleared.
            PersonInfo person = ContactModule.getInstance().getPerson(chatGroupMemberList.get(position).memberID);
            if (person != null) {
                // The icon is fetched by contact user id and that contact's localized name value.
                Bitmap icon = ContactModule.getInstance().getPersonIcon(person.userID, person.name_i18n.value());
                myViewHolder.mPersonIcon.setImageBitmap(icon);
            } else {
                myViewHolder.mPersonIcon.setImageBitmap(null);
            }
            myViewHolder.mName.setText(chatGroupMemberList.get(position).name);
            myViewHolder.mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener must be set before any row is bound and clicked, as it is
                    // called without a null check.
                    onItemClickListener.delete(position);

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (chatGroupMemberList != null && chatGroupMemberList.size() > 0) {
            return chatGroupMemberList.size();
        }
        return 0;
    }

    /**
     * Caches the icon, name and delete views of one item_group_cooperation_vertical cell.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mPersonIcon;
        public TextView mName;
        public FrameLayout mDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            mDelete = (FrameLayout) itemView.findViewById(R.id.delete);
            mName = (TextView) itemView.findViewById(R.id.name);
            mPersonIcon = (ImageView) itemView.findViewById(R.id.icon);
        }
    }

    public interface OnItemClickListener {

        /**
         * Receives the adapter position of the tapped cell at its last bind.
         */
        void delete(int position);
    }

}
