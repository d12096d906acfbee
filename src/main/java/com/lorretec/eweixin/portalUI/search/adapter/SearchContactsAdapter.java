/*
 * Binds each PersonInfo search result to a list row showing the avatar, name, department and
 * position, with the search keyword highlighted in each text, plus call and message buttons. Row
 * views are inflated once and reused through a ViewHolder kept in the view tag, so every field is
 * set again on each bind. ContactModule.isContactFuncVisible decides per person whether the
 * position text and each button is usable. The single-number call path and the message button
 * first record the person through SearchLateDAO.setSearchLateBen, then dial or open a chat. The
 * refresher size strategies are applied last on every bind.
 */
package com.lorretec.eweixin.portalUI.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.search.SearchSingleTypeBaseActivity;
import com.lorretec.eweixin.portalUI.search.searchDao.SearchLateDAO;
import com.lorretec.eweixin.portalUI.search.utils.TextHigBrightUtils;
import com.lorretec.eweixin.util.PhoneNumUtil;
import com.se.kkplus.R;

import java.util.List;

/**
 * SearchContactsAdapter :联系人搜索adapter
 */
public class SearchContactsAdapter extends SearchSingleTypeBaseActivity.SearchBaseAdapterImpl<PersonInfo> {


    /**
     * Passes the context, result list and keyword to the base adapter, which exposes them as
     * mContext, mList and keyword for getView.
     */
    public SearchContactsAdapter(Context paramContext, List<PersonInfo> paramList, String keyword) {
        super(paramContext, paramList, keyword);

    }

    /**
     * Fills the row for the mList entry at position; a null convertView gets a freshly inflated
     * row and holder, otherwise the holder stored in the tag is reused.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        PersonInfo person = mList.get(position);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.contacts_search_result_item, null);
            viewHolder.personIcon = (ImageView) convertView.findViewById(R.id.icon);
            viewHolder.mTv_displayName = (TextView) convertView.findViewById(R.id.displayName);  //姓名
            viewHolder.mTv_dept = (TextView) convertView.findViewById(R.id.dept);  //部门
            viewHolder.mTv_position = (TextView) convertView.findViewById(R.id.position);  //职位名称
            viewHolder.itemMain = (LinearLayout) convertView.findViewById(R.id.item_main_layout);
            viewHolder.mIv_go_to_message = (ImageView) convertView.findViewById(R.id.go_to_message);
            viewHolder.mIv_go_to_phone = (ImageView) convertView.findViewById(R.id.go_to_phone);
            viewHolder.mV_div = (View) convertView.findViewById(R.id.item_divider);
            viewHolder.mV_last_div = (View) convertView.findViewById(R.id.item_divider_last);
            // On the final result the regular divider is replaced by the end divider; this runs
            // only when a row is newly inflated.
            if (position == getCount() - 1) {  //最后一行最后一个item
                viewHolder.mV_div.setVisibility(View.GONE);
                viewHolder.mV_last_div.setVisibility(View.VISIBLE);
            }
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The avatar bitmap comes from ContactModule, keyed by userID and userName.
        viewHolder.personIcon.setImageBitmap(ContactModule.getInstance().getPersonIcon(person.userID, person.userName));

        // An empty name hides the text view; the highlighting step below checks the same
        // condition, so a hidden name never gets text.
        if (!TextUtils.isEmpty(person.getNameN18i())) {
            viewHolder.mTv_displayName.setVisibility(View.VISIBLE);
            viewHolder.mTv_displayName.setText(person.getNameN18i());
        } else {
            viewHolder.mTv_displayName.setVisibility(View.GONE);
        }

        // getDepartment can return null; a missing department or an empty department name hides
        // the department line.
        DeptInfo deptInfo = ContactModule.getInstance().getDepartment(person.departmentID);
        if (deptInfo == null || TextUtils.isEmpty(deptInfo.departmentName)) {
            viewHolder.mTv_dept.setVisibility(View.GONE);
        } else {
            viewHolder.mTv_dept.setVisibility(View.VISIBLE);
            viewHolder.mTv_dept.setText(ContactModule.getInstance().getDepartment(person.departmentID).departmentName);
        }

        // The position appears only when it is non-empty and isContactFuncVisible(person, 6)
        // allows it; otherwise the view is hidden.
        if (!TextUtils.isEmpty(person.getPositionN18i())) {
            if (!ContactModule.getInstance().isContactFuncVisible(person, 6)) {
                viewHolder.mTv_position.setVisibility(View.GONE);
            } else {
                viewHolder.mTv_position.setVisibility(View.VISIBLE);
                viewHolder.mTv_position.setText(person.getPositionN18i());
            }
        } else {
            viewHolder.mTv_position.setVisibility(View.GONE);
        }


        //高亮显示
        //姓名
        if (!TextUtils.isEmpty(person.getNameN18i())) {
            // Replaces the plain name set above with a SpannableString from TextHigBrightUtils
            // that marks the keyword.
            SpannableString brightText = TextHigBrightUtils.getBrightText(mContext, keyword, person.getNameN18i());
            viewHolder.mTv_displayName.setText(brightText);
        }

        //部门
        if (deptInfo != null && !TextUtils.isEmpty(deptInfo.departmentName)) {
            SpannableString deptBright = TextHigBrightUtils.getBrightText(mContext, keyword, deptInfo.departmentName);
            viewHolder.mTv_dept.setText(deptBright);
        }

        //职位
        if (!TextUtils.isEmpty(person.getPositionN18i())) {
            // Runs whenever the position text is non-empty, even if the visibility check above hid
            // the view, so a hidden view can still receive highlighted text.
            SpannableString brightText = TextHigBrightUtils.getBrightText(mContext, keyword, person.getPositionN18i());
            viewHolder.mTv_position.setText(brightText);
        }

        PhoneNumUtil numUtil = PhoneNumUtil.getInstance();
        // Collects every number for this person; the final array is captured by the click listener
        // below.
        final String[] final_phone = numUtil.getAllPhoneNum(person);
        // The call button stays usable if either isContactFuncVisible(person, 1) or
        // isContactFuncVisible(person, 2) passes; when both fail it is disabled and dimmed to
        // alpha 77 of 255, roughly 30 percent.
        boolean noPhoneVisi = !ContactModule.getInstance().isContactFuncVisible(person, 1);
        boolean noShortVisi = !ContactModule.getInstance().isContactFuncVisible(person, 2);
        if (noPhoneVisi && noShortVisi) { // 2个都不显示
            viewHolder.mIv_go_to_phone.setEnabled(false);
            viewHolder.mIv_go_to_phone.setImageAlpha(77);
        } else {// 至少一个显示
            viewHolder.mIv_go_to_phone.setVisibility(View.VISIBLE);
            viewHolder.mIv_go_to_phone.setImageAlpha(255);
            viewHolder.mIv_go_to_phone.setEnabled(true);
        }
        // Runs after the enable step, so a person with no phone_arr entries, no shortNo and no
        // telephone has the button hidden whatever the checks decided.
        if ((person.phone_arr == null || person.phone_arr.length == 0) && TextUtils.isEmpty(person.shortNo) && TextUtils.isEmpty(person.telephone)) {  // 都为空
            viewHolder.mIv_go_to_phone.setVisibility(View.GONE);
        }
        viewHolder.mIv_go_to_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exactly one number is recorded and dialled directly; any other count, including
                // a null or zero-length array, goes to the selection menu, which needs mContext to
                // be an Activity.
                if (final_phone != null && final_phone.length == 1) {
                    SearchLateDAO.setSearchLateBen(person);
                    numUtil.callPhoneNum(mContext, final_phone[0]);
                } else {
                    numUtil.showPhoneNumMenu((Activity) mContext, final_phone, new PhoneNumUtil.onPhoneNumMenuClickListener() {
                        @Override
                        public void onclick(String phoneNum) {
                            numUtil.callPhoneNum(mContext, phoneNum);
                        }
                    });
                }
            }
        });

        //发消息按钮显示控制
        if (!ContactModule.getInstance().isContactFuncVisible(person, 4)) {
            // Governed by isContactFuncVisible(person, 4): disabled and dimmed to alpha 77 when it
            // fails, fully opaque and enabled otherwise. A disabled view does not deliver clicks,
            // so the listener below does nothing then.
            viewHolder.mIv_go_to_message.setEnabled(false);
            viewHolder.mIv_go_to_message.setImageAlpha(77);
        } else {
            viewHolder.mIv_go_to_message.setImageAlpha(255);
            viewHolder.mIv_go_to_message.setEnabled(true);
        }

        // Records the person, gets a P2P ChatSession from ChatModule for the person's userID and
        // userName, and starts KKChatMessageActivity with the session's localSessionId plus two
        // boolean extras.
        viewHolder.mIv_go_to_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchLateDAO.setSearchLateBen(person);
                ChatSession session = ChatModule.getInstance().startChatSession(EMessageSessionType.P2P,
                        person.userID, person.userName, false);
                Intent intent = new Intent(mContext, KKChatMessageActivity.class);
                intent.putExtra("sessionID", session.localSessionId);
                intent.putExtra("fromContact", true);
                intent.putExtra("isfromsearch_normalmode", true);
                mContext.startActivity(intent);
            }
        });

        //自适应
        BaseRefreshStrategy bigStrategy = new TextSizeStrategy(17);
        BaseRefreshStrategy midStrategy = new TextSizeStrategy(13);
        BaseRefreshStrategy litterStrategy = new TextSizeStrategy(12);
        // Scaling is reapplied on every bind so recycled rows follow the current setting: sizes
        // 17, 13 and 12 go to name, position and department, 40 to the avatar, and 0, 60, 64, 72
        // to the row layout.
        bigStrategy.refreshSelf(viewHolder.mTv_displayName);
        midStrategy.refreshSelf(viewHolder.mTv_position);
        litterStrategy.refreshSelf(viewHolder.mTv_dept);
        new ImageSizeStrategy(40).refreshSelf(viewHolder.personIcon);
        new LayoutSizeStrategy(0, 60, 64, 72).refreshSelf(viewHolder.itemMain);

        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is inflated.
     */
    public static class ViewHolder {
        public ImageView personIcon;
        public TextView mTv_displayName;  //姓名
        public TextView mTv_dept; //部门
        public TextView mTv_position; //职位
        public LinearLayout itemMain;
        public ImageView mIv_go_to_message;
        public ImageView mIv_go_to_phone;
        public View mV_div;
        public View mV_last_div;
    }



}
