/*
 * Shows the details of a meeting taken from the "meetingInfo" intent extra: state 3 is shown as
 * finished, and any other state as cancelled. The header fields are filled right away on the UI
 * thread. The member list is then fetched through the meeting manager on AliMeetingThreadPool and
 * handed back to the UI thread. There dealMembers sorts members into the attended, company,
 * anonymous, not-joined and all lists and shows the counts plus up to five avatars per group. The
 * goto* handlers open MeetingMemberListActivity with these lists as they stand when tapped, so
 * before the fetch returns they pass empty lists.
 */
package com.ali.meeting.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.meeting.module.AliMeetingThreadPool;
import com.ali.meeting.module.di.Inject;
import com.ali.meeting.module.di.IocContainer;
import com.ali.meeting.module.entity.MeetingInfo;
import com.ali.meeting.module.entity.MeetingMember;
import com.ali.meeting.module.entity.ResultObj;
import com.ali.meeting.module.manager.IMeetingManager;
import com.ali.meeting.ui.base.TitleManageActivity;
import com.ali.meeting.ui.widget.CustomToast;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.se.kkplus.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 已结束或已取消的会议详情界面
 */
public class FinishedMeetingDetail extends TitleManageActivity{

    TextView meetingNameTextView;//会议名称
    TextView meetingStateTextView;//会议状态（已结束/已取消）
    ImageView createrIconImageView;//发起人头像
    TextView createrNameTextView;//发起人名字
    TextView meetingTimeSpanTextView;//会议时间
    TextView allMemberCountTextView;//所有会议成员人数
    LinearLayout membersContainerLayout;//会议成员列表容器
    TextView realMemberListCountTextView;//加入会议人员数
    TextView emplMemberListCountTextView;//企业成员数
    TextView anomynousMemberListCountTextView;//匿名成员数
    TextView unJoinMemberListCountTextView;//未进入成员数
    //不参与会议成员列表
    LinearLayout unJoinMemberLayout;  //不参与会议成员头像容器
    Button unJoinMemeberMore; //查看不参与人员总按钮
    //会议匿名成员列表
    LinearLayout anonymousMemberLayout; //匿名成员头像容器
    Button anonymousMemberMore; //查看匿名成员总按钮
    //会议企业成员列表
    LinearLayout employMemberLayout;  //企业成员头像容器
    Button employMemberMore; //查看企业成员总按钮
    LinearLayout cancelMembersLayout;//已取消会议成员列表容器
    TextView cancelMemberListCountTextView;//已取消会议成员数
    //会议取消时间（已取消会议）
    TextView cancelTimeTextView;//会议取消时间（已取消会议）
    LinearLayout cancelTimeLayout; //会议取消时间容器

    @Inject("meeting_manager")
    IMeetingManager meetingManager;
    /**
     * Pattern is month-day, a space, then hour:minute; setTimeSpan relies on that single space to
     * split the date from the time.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
    //会议所有成员
    List<MeetingMember> allMemberList = new ArrayList<>();
    //参加会议成员
    List<MeetingMember> realMemberList = new ArrayList<>();
    //企业成员
    List<MeetingMember> employMemberList = new ArrayList<>();
    //匿名成员
    List<MeetingMember> anonymousMemberList = new ArrayList<>();
    //不参加会议成员
    List<MeetingMember> unJoinList = new ArrayList<>();

    /**
     * Injection must come before initData, whose background task calls meetingManager.
     */
    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        IocContainer.getInstance().inject(this);
        initView();
        initData();
    }



    private void initView(){
        // The layout is set here, before any findViewById below.
        setContentView(R.layout.m_meeting_activity_finished_detail);
        employMemberLayout = (LinearLayout) findViewById(R.id.ll_employee_member_list);
        employMemberMore = (Button) findViewById(R.id.iv_emp_list_more);
        anonymousMemberLayout = (LinearLayout) findViewById(R.id.ll_anonymous_member_list);
        anonymousMemberMore = (Button) findViewById(R.id.iv_anomy_list_more);
        unJoinMemberLayout  = (LinearLayout) findViewById(R.id.ll_unjoin_member_list);
        unJoinMemeberMore = (Button) findViewById(R.id.iv_unjoin_list_more);
        meetingNameTextView = (TextView) findViewById(R.id.tv_meeting_name);//会议名称
        meetingStateTextView = (TextView)findViewById(R.id.tv_meeting_state);//会议状态（已结束/已取消）
        createrIconImageView = (ImageView) findViewById(R.id.iv_creater_icon);//发起人头像
        createrNameTextView = (TextView)findViewById(R.id.tv_creater_name);//发起人名字
        meetingTimeSpanTextView = (TextView)findViewById(R.id.tv_meeting_time_span);//会议时间
        allMemberCountTextView = (TextView)findViewById(R.id.tv_members_count);//所有会议成员人数
        cancelTimeTextView = (TextView)findViewById(R.id.tv_cancel_time);//会议取消时间（已取消会议）
        cancelTimeLayout = (LinearLayout)findViewById(R.id.ll_cancel_time); //会议取消时间容器
        membersContainerLayout = (LinearLayout)findViewById(R.id.ll_member_container);//会议成员列表
        cancelMembersLayout =(LinearLayout)findViewById(R.id.ll_cancel_members);//已取消会议成员列表容器
        realMemberListCountTextView = (TextView) findViewById(R.id.tv_real_member_list_count);
        emplMemberListCountTextView = (TextView) findViewById(R.id.tv_empl_member_list_count);
        anomynousMemberListCountTextView = (TextView) findViewById(R.id.tv_anonymous_member_list_count);
        unJoinMemberListCountTextView = (TextView)findViewById(R.id.tv_unjoin_member_list_count);
        cancelMemberListCountTextView = (TextView)findViewById(R.id.tv_cancel_member_list_count);
    }

    private void initData(){
        // With no meeting info only the title is set; the views stay empty and no member fetch
        // starts.
        final MeetingInfo info = (MeetingInfo) getIntent().getSerializableExtra("meetingInfo");
        setTitleName(getString(R.string.m_meeting_finish_detail_title));
        if(info == null){
            return;
        }

        meetingNameTextView.setText(info.getMeetingName());
        createrNameTextView.setText(info.getCreateUserName());
        createrIconImageView.setImageBitmap(ContactModule.getInstance().getPersonIcon(info.getCreateUserId(),info.getCreateUserName()));
        meetingStateTextView.setText(getString(info.getMeetingState()==3?R.string.m_meeting_finish_detail_meeting_state_finish:R.string.m_meeting_finish_detail_meeting_state_cancel));
        setTimeSpan(info);
        cancelTimeLayout.setVisibility(info.getMeetingState()==4?View.VISIBLE:View.GONE);//会议取消时间容器
        // For a cancelled meeting the end time serves as the cancel time; the text is formatted
        // even when its row is hidden.
        cancelTimeTextView.setText(sdf.format(info.getEndTime()));
        // State 3 shows the attendance breakdown, and state 4 shows the single cancelled-member
        // list; any other state hides both.
        membersContainerLayout.setVisibility(info.getMeetingState()==3?View.VISIBLE:View.GONE);
        cancelMembersLayout.setVisibility(info.getMeetingState()==4?View.VISIBLE:View.GONE);

        //获取会议成员
        AliMeetingThreadPool.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                // The manager call runs off the UI thread; its result is posted back with
                // runOnUiThread because dealMembers changes views.
                final ResultObj resultObj = meetingManager.getMeetingMembers(info.getMeetingId());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The payload is read only when retCode is 0; any other code shows a
                        // failure toast and leaves the lists empty.
                        ArrayList<MeetingMember> memberList = (ArrayList<MeetingMember>) resultObj.object;
                        if(resultObj.retCode == 0){
                            dealMembers(memberList);
                        }else {
                            CustomToast.showToast(context,"获取会议成员失败");
                        }
                    }
                });
            }
        });

    }
    /**
     * 初始化界面会议时间段
     * @param info 会议信息
     */
    void setTimeSpan(MeetingInfo info){
        // Meeting type 1 uses the actual start and end times, and other types use the scheduled
        // ones. When both fall on the same MM-dd, the end's date is dropped: e.g. "03-05
        // 09:00-10:30"; otherwise both are shown in full: "03-05 23:00 -- 03-06 01:00". Any
        // formatting exception is logged and the text is left unchanged.
        long start;
        long end;
        if(info.getMeetingType()== 1)
        {
            start = info.getStartTime();
            end = info.getEndTime();
        }else
        {
            start = info.getScheduleStartTime();
            end = info.getScheduleEndTime();
        }

        String timeSpan = "";
        try
        {
            String startStr = sdf.format(start);
            String endStr = sdf.format(end);
            if (startStr.split(" ")[0].equals(endStr.split(" ")[0]))
            {
                timeSpan = startStr + "-" + endStr.split(" ")[1];
            } else
            {
                timeSpan = startStr + " -- " + endStr;
            }
            meetingTimeSpanTextView.setText(timeSpan);
        }
        catch(Exception e)
        {
            Log.error("AppCompat.BaseActivity", "", e);
        }
    }

    private void dealMembers(ArrayList<MeetingMember> memberList){
        // The total shown is every returned member, before any sorting.
        allMemberCountTextView.setText(String.valueOf(memberList.size())+"人");
        for(MeetingMember member:memberList){
            int inviteState = member.getInvited();
            int joinState = member.getJoinState();
            // Join state 2 or 3 counts as attended, whether or not the member was invited.
            if(joinState == 2 || joinState == 3){
                realMemberList.add(member);
            }
            // Invited members go to not-joined when joinState is 1 and to company members
            // otherwise. Uninvited members who attended are anonymous, and uninvited members who
            // never attended appear only in the all list. For example, invited 1 with join 2 lands
            // in attended and company; invited 0 with join 3 lands in attended and anonymous;
            // invited 0 with join 1 lands only in all.
            if(inviteState == 1){
                if(joinState == 1){
                    unJoinList.add(member);
                }else{
                    employMemberList.add(member);
                }
            }else if (joinState == 2 || joinState == 3){
                anonymousMemberList.add(member);
            }
            // The lists are appended to and never cleared, so each holds one fetch's worth of
            // members.
            allMemberList.add(member);
        }
        realMemberListCountTextView.setText(getString(R.string.m_meeting_finish_detail_meeting_member_real_list_hint)+"("+realMemberList.size()+")");
        emplMemberListCountTextView.setText(getString(R.string.m_meeting_finish_detail_meeting_member_emp_list_hint)+"("+employMemberList.size()+")");
        anomynousMemberListCountTextView.setText(getString(R.string.m_meeting_finish_detail_meeting_member_anomy_list_hint)+"("+anonymousMemberList.size()+")");
        unJoinMemberListCountTextView.setText(getString(R.string.m_meeting_finish_detail_meeting_member_unjoin_list_hint)+"("+unJoinList.size()+")");
        // A cancelled meeting lists every returned member, so its count is the all-members size.
        cancelMemberListCountTextView.setText(getString(R.string.m_meeting_finish_detail_meeting_member_cancel_list_hint)+"("+allMemberList.size()+")");
        showMembers(unJoinMemberLayout,unJoinMemeberMore,unJoinList);
        showMembers(employMemberLayout,employMemberMore,employMemberList);
        showMembers(anonymousMemberLayout,anonymousMemberMore,anonymousMemberList);
    }

    /**
     * 加载指定类型的会议成员布局
     * @param ll 要加载的布局
     * @param viewMore 更多按钮
     * @param members 会议成员
     */
    void showMembers(LinearLayout ll, Button viewMore, List<MeetingMember> members) {
        // An empty group hides its whole container. fetchViews first gathers the avatar and name
        // slots and makes them all invisible. Then the first min(size, 5) slots are filled: with 3
        // members, slots 0 to 2 show and the rest stay blank; with 7, five show and the more
        // button appears.
        ll.setVisibility(members.size() == 0 ? View.GONE : View.VISIBLE);
        List<ImageView> imageViews = new ArrayList<>();
        List<TextView> textViews = new ArrayList<>();
        fetchViews(ll, imageViews, textViews);
        int max = 5;
        int iv;

        iv=members.size() >= max ? max : members.size();

        for (int i = 0; i < iv; i++) {
            MeetingMember member = members.get(i);
            ImageView imgView = imageViews.get(i);
            imgView.setVisibility(View.VISIBLE);
            TextView tvView = textViews.get(i);
            tvView.setVisibility(View.VISIBLE);
            imgView.setImageBitmap(ContactModule.getInstance().getPersonIcon(member.getUserId(), member.getUserName()));
            tvView.setText(member.getUserName());
        }

        // The more button shows from exactly five members upward, including when all five already
        // fit.
        viewMore.setVisibility(members.size() >= max ? View.VISIBLE : View.GONE);
    }

    /**
     * 收集一个布局中的所有的子图片布局和单行文本布局项
     */
    private void fetchViews(ViewGroup ll, List<ImageView> imageViews, List<TextView> textViews) {
        // Walks the children depth first and collects image and text views in layout order, so
        // slot i in both lists is the i-th one in the layout. Each collected view is made
        // INVISIBLE rather than GONE, so empty slots keep their space.
        int n = ll.getChildCount();
        for (int i = 0; i < n; i++) {
            View v = ll.getChildAt(i);
            if (v instanceof ImageView) {
                imageViews.add((ImageView) v);
                v.setVisibility(View.INVISIBLE);
            } else if (v instanceof TextView) {
                textViews.add((TextView) v);
                v.setVisibility(View.INVISIBLE);
            } else if (v instanceof Button) {

            } else if (v instanceof ViewGroup) {
                // Nested groups are searched too, so slots may sit at any depth inside the
                // container.
                fetchViews((ViewGroup) v, imageViews, textViews);
            }
        }
    }

    /**
     * 进入已经参加的成员列表界面
     */
    public void gotoDetailMemberList(View v){
        // Passes the company and anonymous lists separately with "actual" set, rather than the
        // combined attended list.
        Intent intent = new Intent();
        intent.setClassName(context,"com.ali.meeting.ui.activity.MeetingMemberListActivity");
        intent.putExtra("actual",true);
        intent.putExtra("title",getString(R.string.m_meeting_finish_detail_meeting_member_real_list_hint));
        intent.putExtra("companyMember",(Serializable) employMemberList);
        intent.putExtra("anonymousMember",(Serializable) anonymousMemberList);
        startActivity(intent);
    }

    /**
     * 进入已经参加的成员列表界面-匿名
     */
    public void gotoAnomyDetailMemberList(View v){
        // Only the anonymous list is passed, under the generic "memberList" key.
        Intent intent = new Intent();
        intent.setClassName(context,"com.ali.meeting.ui.activity.MeetingMemberListActivity");
        intent.putExtra("title",getString(R.string.m_meeting_finish_detail_meeting_member_anomy_list_hint));
        intent.putExtra("memberList",(Serializable) anonymousMemberList);
        startActivity(intent);
    }

    /**
     * 进入已经参加的成员列表界面-企业
     * */
    public void gotoEmpDetailMemberList(View v){
        // Company members here include invited members with any join state other than 1.
        Intent intent = new Intent();
        intent.setClassName(context,"com.ali.meeting.ui.activity.MeetingMemberListActivity");
        intent.putExtra("title",getString(R.string.m_meeting_finish_detail_meeting_member_emp_list_hint));
        intent.putExtra("memberList",(Serializable) employMemberList);
        startActivity(intent);
    }

    /**
     * 进入被邀请且未参加成员列表界面
     */
    public void gotoUnjoinDetailMemberList(View v){
        // Members invited but still in join state 1.
        Intent intent = new Intent();
        intent.setClassName(context,"com.ali.meeting.ui.activity.MeetingMemberListActivity");
        intent.putExtra("memberList",(Serializable) unJoinList);
        intent.putExtra("title",getString(R.string.m_meeting_finish_detail_meeting_member_unjoin_list_hint));
        startActivity(intent);
    }

    /**
     * 进入已取消会议成员列表界面
     */
    public void gotoCancelMemberList(View v){
        // Used for cancelled meetings, where every returned member is listed.
        Intent intent = new Intent();
        intent.setClassName(context,"com.ali.meeting.ui.activity.MeetingMemberListActivity");
        intent.putExtra("memberList",(Serializable) allMemberList);
        intent.putExtra("title",getString(R.string.m_meeting_finish_detail_meeting_member_cancel_list_hint));
        startActivity(intent);
    }
}
