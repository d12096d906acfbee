/*
 * Feeds a list of past meetings that all use one row layout. setData replaces the rows and
 * appendData adds to them, and both refresh the list. Each bind shows the creator's name and icon,
 * the day, month and time of the meeting's end, and a label for the meeting state. The row spacing
 * is set again on every bind, because recycled rows keep their old layout params.
 */
package com.ali.meeting.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.meeting.module.entity.MeetingInfo;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.util.TimeUtil;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

public class MeetingHistoryAdapter extends BaseAdapter {
    private final Context mContext;
    private ArrayList<MeetingInfo> list = new ArrayList<>();

    public MeetingHistoryAdapter(Context context){
        mContext = context;
    }

    public void setData(List<MeetingInfo> appList){
        this.list.clear();
        this.list.addAll(appList);
        notifyDataSetChanged();
    }

    public void appendData(List<MeetingInfo> appList){
        this.list.addAll(appList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MeetingInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MeetingInfo meetingInfo = list.get(position);
        ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.m_meeting_item_history_info,null);
            holder.item_content = (ViewGroup) convertView.findViewById(R.id.item_content);
            holder.meeting_name = (TextView) convertView.findViewById(R.id.meeting_name_tv);
            holder.create_name = (TextView)convertView.findViewById(R.id.create_name_tv);
            holder.head_pic = (ImageView)convertView.findViewById(R.id.meeting_head_pic);
            holder.meeting_state = (TextView)convertView.findViewById(R.id.meeting_state_tv);
            holder.meeting_time = (TextView)convertView.findViewById(R.id.meeting_time_tv);
            holder.meeting_date = (TextView)convertView.findViewById(R.id.meeting_month_tv);
            holder.meeting_day = (TextView)convertView.findViewById(R.id.meeting_day_tv);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        // The cast needs item_content's parent in the row layout to be a FrameLayout.
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) holder.item_content.getLayoutParams();
        // The first row gets a 15dp top gap and all other rows 7dp. The margin is set every time
        // so a recycled first row does not keep 15dp at a later position.
        p.topMargin = position == 0 ? AndroidUtil.dip2px(mContext,15) : AndroidUtil.dip2px(mContext,7);
        holder.item_content.setLayoutParams(p);

        String meetingName = meetingInfo.getMeetingName();
        holder.meeting_name.setText(meetingName);
        holder.create_name.setText(meetingInfo.getCreateUserName());
        holder.head_pic.setImageBitmap(ContactModule.getInstance().getPersonIcon(meetingInfo.getCreateUserId(),meetingInfo.getCreateUserName()));
        // History rows use the recorded end time, not the scheduled start that the
        // upcoming-meeting list uses.
        long endTime = meetingInfo.getEndTime();
        holder.meeting_day.setText(TimeUtil.getDay(endTime));
        holder.meeting_date.setText("/"+TimeUtil.getMonth(endTime));
        holder.meeting_time.setText(TimeUtil.getTimeStr("HH:mm",endTime));
        // state 3: finished, state 4: canceled
        if(meetingInfo.getMeetingState() == 3){
            holder.meeting_state.setText(R.string.m_meeting_history_state_finished);
        }else if(meetingInfo.getMeetingState() == 4){
            holder.meeting_state.setText(R.string.m_meeting_history_state_canceled);
        }
        return convertView;
    }

    /**
     * Filled once when the row is inflated and stored as the view's tag, so reused rows skip the
     * findViewById lookups.
     */
    class ViewHolder{
        TextView meeting_name;
        TextView create_name;
        ImageView head_pic;
        TextView meeting_time;
        TextView meeting_date;
        TextView meeting_day;
        TextView meeting_state;
       ViewGroup item_content;
    }
}
