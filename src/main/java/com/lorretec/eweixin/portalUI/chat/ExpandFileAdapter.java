/*
 * Feeds an expandable list from a list of FileGroupInfo, where each group's itemList holds its
 * FileItemInfo children. Group rows show the name, the number of children and an arrow that turns
 * when expanded. Child rows show the item's name, time and size strings.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.se.kkplus.R;

import java.util.ArrayList;

/**
 * 选择本地文件页的分组列表：组行显示组名和文件数，子行显示文件名、修改时间和大小。
 */
public class ExpandFileAdapter extends BaseExpandableListAdapter {

    private final LayoutInflater inflater;
    /**
     * The caller's list is stored as is, not copied, and positions index straight into it. Changes
     * the caller makes show up after notifyDataSetChanged.
     */
    private final ArrayList<FileGroupInfo> groups;

    public ExpandFileAdapter(Context context, ArrayList<FileGroupInfo> groups) {
        this.inflater = LayoutInflater.from(context);
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).itemList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).itemList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so child ids repeat across groups; hasStableIds returns false
        // to match.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when there is no view to recycle. Passing parent with attachToRoot
            // false applies the layout params without adding the row.
            convertView = inflater.inflate(R.layout.choose_file_group, parent, false);
        }
        FileGroupInfo group = groups.get(groupPosition);
        TextView name = (TextView) convertView.findViewById(R.id.group_name);
        TextView count = (TextView) convertView.findViewById(R.id.group_count);
        ImageView arrow = (ImageView) convertView.findViewById(R.id.group_arrow);
        name.setText(group.groupName);
        count.setText(String.valueOf(group.itemList.size()));
        // Set on every bind because a recycled row can still carry the rotation of another group:
        // 90 when expanded, 0 when collapsed.
        arrow.setRotation(isExpanded ? 90 : 0);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.choose_file_item, parent, false);
        }
        FileItemInfo item = groups.get(groupPosition).itemList.get(childPosition);
        ((TextView) convertView.findViewById(R.id.file_name)).setText(item.fileName);
        ((TextView) convertView.findViewById(R.id.file_time)).setText(item.data);
        ((TextView) convertView.findViewById(R.id.file_size)).setText(item.size);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list deliver child click events.
        return true;
    }
}
