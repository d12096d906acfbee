/*
 * Feeds a meeting list that uses two row layouts, chosen by the meeting's state value 1 or 2.
 * setData replaces the rows and appendData adds to them, and both refresh the list. getView
 * inflates or reuses a row, binds the name, code and two click handlers, and then fills the fields
 * of that row's type. Section and date headers are shown or hidden by looking at the previous row,
 * so how they appear depends on the order of the data. Clicks are passed to listeners that are set
 * from outside, and fast repeated taps are dropped.
 */
package com.ali.meeting.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.meeting.module.entity.MeetingInfo;
import com.lorretec.common.util.UiUtil;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.util.TimeUtil;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

public class MeetingAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * The adapter keeps its own list; setData and appendData copy the given elements into it
     * instead of holding the caller's list.
     */
    private ArrayList<MeetingInfo> list = new ArrayList<>();

    public MeetingAdapter(Context context){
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

    private OnJoinMeetingClickListener listener;

    public void setOnJoinMeetingClickListener(OnJoinMeetingClickListener l){
        listener = l;
    }

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener l){
        itemClickListener = l;
    }

    @Override
    public int getItemViewType(int position) {
        // State 1 maps to view type 0 and state 2 to view type 1, which keeps them inside the two
        // types declared by getViewTypeCount.
        return getItem(position).getMeetingState() - 1;
    }
    @Override
    public int getViewTypeCount() {
        return 2;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        MeetingInfo meetingInfo = getItem(position);
        ViewHolder holder;
        // Adding 1 back turns the view type into the meeting state again, so type 2 and type 1
        // below match states 2 and 1.
        int type = getItemViewType(position) + 1;
        // The list recycles a view only into a row of the same view type, so a reused
        // convertView's holder always has the fields that this type's layout provides.
        if(convertView == null){
            holder = new ViewHolder();
            if(type == 2){
                convertView = View.inflate(mContext, R.layout.m_meeting_item_meeting_info,null);
                holder.item_content = (ViewGroup) convertView.findViewById(R.id.item_content);
                holder.meeting_catalog_layout = (LinearLayout)convertView.findViewById(R.id.meeting_catalog_processing);
                holder.meeting_name = (TextView) convertView.findViewById(R.id.meeting_name_tv);
                holder.create_name = (TextView) convertView.findViewById(R.id.create_name_tv);
                holder.head_pic = (ImageView) convertView.findViewById(R.id.meeting_head_pic);
                holder.meeting_join = (TextView) convertView.findViewById(R.id.meeting_join_btn);
                holder.meeting_code = (TextView)convertView.findViewById(R.id.meeting_code_tv);
            }else if(type == 1){
                convertView = View.inflate(mContext, R.layout.m_meeting_item_reserve_info,null);
                holder.meeting_catalog_layout = (LinearLayout)convertView.findViewById(R.id.meeting_catalog_reserve);
                holder.meeting_date_catalog = (RelativeLayout)convertView.findViewById(R.id.meeting_date_catalog);
                holder.meeting_month = (TextView)convertView.findViewById(R.id.meeting_month_tv);
                holder.meeting_day = (TextView)convertView.findViewById(R.id.meeting_day_tv);
                holder.item_content = (ViewGroup) convertView.findViewById(R.id.item_content);
                holder.meeting_name = (TextView) convertView.findViewById(R.id.meeting_name_tv);
                holder.meeting_join = (TextView)convertView.findViewById(R.id.meeting_start_btn);
                holder.meeting_period = (TextView)convertView.findViewById(R.id.meeting_period_tv);
                holder.meeting_next_day = (TextView)convertView.findViewById(R.id.meeting_next_day_tv);
                holder.meeting_code = (TextView)convertView.findViewById(R.id.meeting_code_tv);
            }else{
                convertView = new View(mContext);
            }
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        String createName = meetingInfo.getCreateUserName();
        String meetingName = meetingInfo.getMeetingName();
        Bitmap iconBmp = ContactModule.getInstance().getPersonIcon(meetingInfo.getCreateUserId(),meetingInfo.getCreateUserName());
        final String meetingCode = meetingInfo.getMeetingCode();
        holder.meeting_name.setText(meetingName);
        holder.meeting_code.setText(meetingCode);
        // Listeners are set again on every bind because a recycled row would otherwise still act
        // on the meeting and position it showed before.
        holder.meeting_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come too fast after an earlier one are ignored, so one meeting is not
                // joined twice.
                if (UiUtil.getInstance().isContinuousClick()) {
                    return;
                }
                if(listener != null){
                    listener.onClickJoin(meetingInfo);
                }
            }
        });

        holder.item_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UiUtil.getInstance().isContinuousClick()) {
                    return;
                }
                if(itemClickListener != null){
                    itemClickListener.onClickItem(MeetingAdapter.this,position);
                }
            }
        });
        if(type == 2){ //进行中
            // The header for this section is shown only on the first row of the list.
            holder.meeting_catalog_layout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            holder.create_name.setText(createName);
            holder.head_pic.setImageBitmap(iconBmp);
        }else if(type == 1){  //预定中
            // -1 marks "no previous row" at position 0; otherwise it is the previous row's meeting
            // state.
            int preItemType = position == 0 ? -1 : getItemViewType(position - 1) + 1;
            MeetingInfo preMeetingInfo = position == 0 ? null : getItem(position - 1);
            // The section header for state-1 rows opens the list or follows a state-2 row, so it
            // marks where the first state-1 row begins.
            boolean showMeetingCatalog = position == 0 || preItemType == 2;
            holder.meeting_catalog_layout.setVisibility(showMeetingCatalog ? View.VISIBLE :View.GONE);
            long startTime = meetingInfo.getScheduleStartTime();
            long endTime = meetingInfo.getScheduleEndTime();

            boolean showDateCatalog;
            // A date header goes with every section header, and otherwise appears when the
            // previous state-1 row starts on another day. Example: state-2, state-1 Mon 09:00,
            // state-1 Mon 14:00, state-1 Tue 10:00 shows both headers on the Mon 09:00 row, none
            // on Mon 14:00, and a date header on Tue 10:00.
            if(showMeetingCatalog){
                showDateCatalog = true;
            }else{
                if(preMeetingInfo == null || preItemType != 1){
                    showDateCatalog = false;
                }else{
                    long preMeetingStartTime = preMeetingInfo.getScheduleStartTime();
                    if(TimeUtil.sameDay(startTime,preMeetingStartTime)){
                        showDateCatalog = false;
                    }else{
                        showDateCatalog = true;
                    }
                }
            }
            holder.meeting_date_catalog.setVisibility(showDateCatalog ? View.VISIBLE : View.GONE);
            holder.meeting_day.setText(TimeUtil.getDay(startTime));
            holder.meeting_month.setText("/"+TimeUtil.getMonth(startTime) + "  " +TimeUtil.getTodayOrTomorrow(mContext,startTime));
            // The period shows only hours and minutes, e.g. "09:00-10:30"; the date comes from the
            // day and month fields above.
            String time = TimeUtil.getTimeStr("HH:mm",startTime) +"-"+TimeUtil.getTimeStr("HH:mm",endTime);
            holder.meeting_period.setText(time);
            // Marks meetings that end on a later day than they start, e.g. 23:00-01:00.
            holder.meeting_next_day.setVisibility(TimeUtil.sameDay(startTime,endTime) ? View.GONE : View.VISIBLE);
        }

        return convertView;
    }

    public interface OnJoinMeetingClickListener{
        public void onClickJoin(MeetingInfo meetingInfo);
    }

    public interface OnItemClickListener{
        public void onClickItem(Adapter adapter, int position);
    }

    /**
     * Which fields are set depends on the layout: create_name and head_pic come only from the
     * state-2 layout, and the month, day, period, next-day and date-header fields only from the
     * state-1 layout. meeting_join points to the join button in one layout and the start button in
     * the other.
     */
    class ViewHolder{
        TextView meeting_name;
        TextView meeting_code;
        TextView create_name;
        TextView meeting_join;
        TextView meeting_month;
        TextView meeting_day;
        TextView meeting_period;
        TextView meeting_next_day;
        ImageView head_pic;
        ViewGroup item_content;
        RelativeLayout meeting_date_catalog;
        LinearLayout meeting_catalog_layout;
    }
}
