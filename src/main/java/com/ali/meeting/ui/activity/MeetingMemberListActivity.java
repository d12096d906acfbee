/*
 * Lists meeting members passed in through the launching intent. When "actual" is true, company and
 * anonymous members are shown in two groups, each after a title row with its count; otherwise
 * "memberList" is shown flat. Each row is a map whose ITEM_TITLE value marks it as a title or a
 * member, with its text or MeetingMember under ITEM_CONTENT, and MeetingMemberListAdapter renders
 * the rows.
 */
package com.ali.meeting.ui.activity;

import android.content.Intent;
import android.widget.ListView;

import com.ali.meeting.module.entity.MeetingMember;
import com.ali.meeting.ui.adapter.MeetingMemberListAdapter;
import com.ali.meeting.ui.base.TitleManageActivity;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MeetingMemberListActivity extends TitleManageActivity {

    private List<MeetingMember> companyMemberList; // 公司成员
    private List<MeetingMember> anonymousMemberList; // 匿名成员
    private List<MeetingMember> meetingMemberList; // 全部成员列表

    private MeetingMemberListAdapter memberListAdapter;


    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.m_meeting_memberlist_activity);

        ListView list = (ListView) findViewById(R.id.member_list);
        // When the extra is absent this defaults to false, which gives the flat list.
        boolean actual = getIntent().getBooleanExtra("actual", false);
        String title = getIntent().getStringExtra("title");
        title = title == null ? "" : title;
        setTitleName(title);

        List<HashMap<String, Object>> data = new ArrayList<>();

        if (actual) { // 按公司成员和匿名成员分组展示
            // When actual is true, both extras must be present, because their size() is called
            // without a null check.
            companyMemberList = (List<MeetingMember>) getIntent().getSerializableExtra("companyMember");
            anonymousMemberList = (List<MeetingMember>) getIntent().getSerializableExtra("anonymousMember");

            // Each count is formatted as a string into its template, so 3 company members put "3"
            // into the company title.
            String[] mTitle = {
                    String.format(getResources().getString(R.string.m_meeting_member_company_title), companyMemberList.size() + ""),
                    String.format(getResources().getString(R.string.m_meeting_member_anonymous_title), anonymousMemberList.size() + "")};

            // An empty group gets no title row and no member rows.
            if (companyMemberList.size() > 0) {
                HashMap<String, Object> companyItemOne = new HashMap<>();
                companyItemOne.put(ITEM_TITLE, INT_ITEM_TITLE);
                companyItemOne.put(ITEM_CONTENT, mTitle[0]);
                data.add(companyItemOne);
            }
            for (int i = 0; i < companyMemberList.size(); i++) {
                HashMap<String, Object> item = new HashMap<>();
                item.put(ITEM_TITLE, INT_ITEM_CONTENT);
                item.put(ITEM_CONTENT, companyMemberList.get(i));

                data.add(item);
            }

            if (anonymousMemberList.size() > 0) {
                HashMap<String, Object> anonymousItemOne = new HashMap<>();
                anonymousItemOne.put(ITEM_TITLE, INT_ITEM_TITLE);
                anonymousItemOne.put(ITEM_CONTENT, mTitle[1]);
                data.add(anonymousItemOne);
            }

            for (int i = 0; i < anonymousMemberList.size(); i++) {
                HashMap<String, Object> item = new HashMap<>();
                item.put(ITEM_TITLE, INT_ITEM_CONTENT);
                item.put(ITEM_CONTENT, anonymousMemberList.get(i));
                data.add(item);
            }

            memberListAdapter = new MeetingMemberListAdapter(context, data);
            list.setAdapter(memberListAdapter);
        } else {
            // In the flat mode this extra must be present, because size() is called on it
            // directly.
            meetingMemberList = (List<MeetingMember>) getIntent().getSerializableExtra("memberList");
            for (int i = 0; i < meetingMemberList.size(); i++) {
                HashMap<String, Object> item = new HashMap<>();
                item.put(ITEM_TITLE, INT_ITEM_CONTENT);
                item.put(ITEM_CONTENT, meetingMemberList.get(i));

                data.add(item);
            }

            memberListAdapter = new MeetingMemberListAdapter(context, data);
            list.setAdapter(memberListAdapter);
        }

    }


    private static final String ITEM_TITLE = "item_title";
    private static final String ITEM_CONTENT = "item_content";
    /**
     * Values stored under ITEM_TITLE: -2 marks a title row holding a String, and -3 marks a member
     * row holding a MeetingMember.
     */
    private static final int INT_ITEM_TITLE = -2;
    private static final int INT_ITEM_CONTENT = -3;

    @Override
    protected void onClickBack() {
        // finish runs after the parent's back handling.
        super.onClickBack();
        finish();
    }
}
