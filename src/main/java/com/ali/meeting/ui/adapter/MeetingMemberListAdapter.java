/*
 * Shows a member list built from maps with two keys: "item_title" holds the row kind (-2 for a
 * title row, -3 for a member row), and "item_content" holds that row's payload. The constructor
 * copies the given list, and setSelected replaces it and refreshes the list. getView reads the row
 * kind first and then either inflates a title row showing the payload as text, or binds a
 * MeetingMember's icon and name into a member row. Member rows are reused only when the recycled
 * view already carries a ContentViewHolder.
 */
package com.ali.meeting.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.meeting.module.entity.MeetingMember;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MeetingMemberListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * These values are compared with the number stored under ITEM_TITLE in each map to pick how a
     * row is drawn.
     */
    private final int INT_ITEM_TITLE = -2;
    private final int INT_ITEM_CONTENT = -3;
    private final String ITEM_TITLE = "item_title";
    private final String ITEM_CONTENT = "item_content";
    /**
     * Owned by the adapter; callers' lists are copied in with addAll.
     */
    private final List<HashMap<String, Object>> infoList = new ArrayList<>();

    public MeetingMemberListAdapter(Context context, List<HashMap<String, Object>> list) {
        mContext = context;
        infoList.addAll(list);
    }

    public void setSelected(List<HashMap<String, Object>> list){
        infoList.clear();
        infoList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each map must hold an Integer under "item_title"; unboxing a missing value throws
        // NullPointerException, and any other type throws ClassCastException.
        int type = (Integer) infoList.get(position).get(ITEM_TITLE);
        return type;
    }

    @Override
    public int getCount() {
        return infoList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the payload: text for title rows, a MeetingMember for member rows.
        return infoList.get(position).get(ITEM_CONTENT);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int type = getItemViewType(position);
        ContentViewHolder contentHolder;

        switch (type) {
            case INT_ITEM_TITLE:
                final TitleViewHolder holderTitle;
                // Title rows are inflated again on every bind and never reuse convertView.
                holderTitle = new TitleViewHolder();
                convertView = View.inflate(mContext, R.layout.m_meeting_item_meeting_member_title,null);
                holderTitle.itemActualTitle = (TextView) convertView.findViewById(R.id.tv_actual_title);
                convertView.setTag(holderTitle);
                // String concatenation turns the payload into text, whatever its type.
                holderTitle.itemActualTitle.setText(getItem(position) + "");
                break;
            case INT_ITEM_CONTENT:
                // The tag check matters because the recycled view may be a title row, whose tag is
                // a TitleViewHolder.
                if (convertView != null && convertView.getTag() instanceof ContentViewHolder) {
                    contentHolder = (ContentViewHolder) convertView.getTag();
                } else {
                    convertView = View.inflate(mContext, R.layout.m_meeting_item_meeting_member_layout,null);
                    contentHolder = new ContentViewHolder();
                    contentHolder.contentLine = (LinearLayout) convertView.findViewById(R.id.content);
                    contentHolder.head_pic = (ImageView) convertView.findViewById(R.id.head_icon);
                    contentHolder.displayName = (TextView) convertView.findViewById(R.id.displayName);
                    contentHolder.delete_icon = (ImageView)convertView.findViewById(R.id.iv_delete);
                    contentHolder.item_divider = convertView.findViewById(R.id.item_divider);
                    contentHolder.catalog_name = (TextView)convertView.findViewById(R.id.catalog_name);
                    convertView.setTag(contentHolder);
                }
                // Member rows must hold a MeetingMember under "item_content", or this cast throws.
                MeetingMember ua = (MeetingMember) getItem(position);
                contentHolder.head_pic.setVisibility(View.VISIBLE);
                Bitmap uharedPic = ContactModule.getInstance().getPersonIcon(ua.getUserId(),ua.getUserName());
                contentHolder.head_pic.setImageBitmap(uharedPic);
                contentHolder.displayName.setText(ua.getUserName());
                contentHolder.item_divider.setVisibility(View.VISIBLE);
                break;
        }
        return convertView;
    }

    class ContentViewHolder {
        LinearLayout contentLine;
        ImageView head_pic;
        ImageView delete_icon;
        TextView displayName;
        TextView catalog_name;
        View item_divider;
    }

    class TitleViewHolder {
        TextView itemActualTitle;
    }
}
