/*
 * Binds person search results to list rows, each showing the person's icon, name, department and
 * position, with the search keyword highlighted in the three text fields. getView inflates a row
 * only when there is none to reuse, caches its child views in a ViewHolder tag, then refills every
 * field from the PersonInfo at that position. Phone and chat buttons are enabled or dimmed from
 * ContactModule's per-person function checks. Tapping the phone button either dials at once or
 * shows a number menu, and tapping the chat button opens a one-to-one chat screen. Direct dialing
 * and opening a chat both record the person through SearchLateDAO before acting, and size
 * strategies are applied at the end of every bind.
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
 * 搜索联系人
 */
public class SearchMaybeContactsAdapter extends SearchSingleTypeBaseActivity.SearchBaseAdapterImpl<PersonInfo> {

    /**
     * Hands the context, person list and keyword to the base adapter; getView reads mList,
     * mContext and keyword from the base class.
     */
    public SearchMaybeContactsAdapter(Context context, List<PersonInfo> lists,String keyword) {
        super(context, lists,keyword);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Declared final because the click listeners created below read it when a tap happens,
        // after getView has returned.
        final PersonInfo person = mList.get(position);
        ViewHolder holder = null;
        // A null convertView means there is no row to reuse, so the layout is inflated and its
        // children are found once and kept in a ViewHolder tag; later binds skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.contacts_search_result_item, null);

            holder.personIcon = (ImageView) convertView.findViewById(R.id.icon);

            holder.mTv_displayName = (TextView) convertView.findViewById(R.id.displayName);
            holder.mTv_dept = (TextView) convertView.findViewById(R.id.dept);
            holder.mTv_position = (TextView) convertView.findViewById(R.id.position);
            holder.itemMain = (LinearLayout) convertView.findViewById(R.id.item_main_layout);

            holder.mIv_go_to_message = (ImageView) convertView.findViewById(R.id.go_to_message);
            holder.mIv_go_to_phone = (ImageView) convertView.findViewById(R.id.go_to_phone);

            holder.mV_div = convertView.findViewById(R.id.item_divider);
            holder.mV_last_div = convertView.findViewById(R.id.item_divider_last);
            // The row inflated for the last position hides the normal divider and shows the
            // last-row divider instead.
            if (position == getCount() - 1) {
                holder.mV_div.setVisibility(View.GONE);
                holder.mV_last_div.setVisibility(View.VISIBLE);
            }


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.personIcon.setImageBitmap(ContactModule.getInstance().getPersonIcon(person.userID, person.userName));
        // Each text field is hidden when its value is empty, so a blank line takes no space in the
        // row.
        if (!TextUtils.isEmpty(person.getNameN18i())) {
            holder.mTv_displayName.setVisibility(View.VISIBLE);
            holder.mTv_displayName.setText(person.getNameN18i());
        } else
            holder.mTv_displayName.setVisibility(View.GONE);


        DeptInfo dept = ContactModule.getInstance().getDepartment(person.departmentID);

        // The department is looked up by ID; a null result or an empty name hides the department
        // line.
        if(dept != null && !TextUtils.isEmpty(dept.departmentName)){
            holder.mTv_dept.setVisibility(View.VISIBLE);
            holder.mTv_dept.setText(ContactModule.getInstance().getDepartment(person.departmentID).departmentName);
        }else{
            holder.mTv_dept.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(person.getPositionN18i())) {
            holder.mTv_position.setVisibility(View.VISIBLE);
            holder.mTv_position.setText(person.getPositionN18i());
        } else
            holder.mTv_position.setVisibility(View.GONE);



        //判断是否显示高亮
        if (!TextUtils.isEmpty(person.getNameN18i())){
            // The highlighted spannable replaces the plain text set above, and the same empty
            // checks decide which fields get it, so hidden fields are left untouched.
            SpannableString spannableString = TextHigBrightUtils.getBrightText(mContext,keyword,person.getNameN18i());
            holder.mTv_displayName.setText(spannableString);
        }

        if(dept != null && !TextUtils.isEmpty(dept.departmentName)){
            SpannableString spannableString = TextHigBrightUtils.getBrightText(mContext,keyword,dept.departmentName);
            holder.mTv_dept.setText(spannableString);
        }

	    if (!TextUtils.isEmpty(person.getPositionN18i())){
            SpannableString spannableString = TextHigBrightUtils.getBrightText(mContext,keyword,person.getPositionN18i());
            holder.mTv_position.setText(spannableString);
        }

        final PhoneNumUtil numUtil = PhoneNumUtil.getInstance();
        // The numbers are read at bind time and captured by the click listener, so a tap uses this
        // array rather than re-reading the person.
        final String[] phoneNums = numUtil.getAllPhoneNum(person);
        // The function check is queried with codes 1 and 2 here and 4 for chat below; when both
        // phone checks fail the button is disabled and drawn at alpha 0x4d, that is 77 of 255.
        boolean phone_visible = ContactModule.getInstance().isContactFuncVisible(person, 1);
        boolean phone_short_visible = ContactModule.getInstance().isContactFuncVisible(person, 2);

        if ((phone_visible == false)
                && (phone_short_visible == false)) {
                holder.mIv_go_to_phone.setEnabled(false);
                holder.mIv_go_to_phone.setImageAlpha(0x4d);
        } else {
            holder.mIv_go_to_phone.setVisibility(View.VISIBLE);
            holder.mIv_go_to_phone.setImageAlpha(0xff);
            holder.mIv_go_to_phone.setEnabled(true);
        }
        // Runs after the enable check and can override it: with no phone array entries, no short
        // number and no telephone, the button is hidden entirely.
        if ((person.phone_arr == null || person.phone_arr.length == 0) && TextUtils.isEmpty(person.shortNo) && TextUtils.isEmpty(person.telephone)) {
            holder.mIv_go_to_phone.setVisibility(View.GONE);
        }



        holder.mIv_go_to_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exactly one number records the person as a recent search and dials directly;
                // every other case goes to the number menu, whose pick dials without recording.
                // The menu call casts mContext, so the adapter's context must be an Activity.
                if (phoneNums != null && phoneNums.length == 1) {
                    SearchLateDAO.setSearchLateBen(person);
                    numUtil.callPhoneNum(mContext, phoneNums[0]);
                } else {
                    numUtil.showPhoneNumMenu((Activity) mContext, phoneNums, new PhoneNumUtil.onPhoneNumMenuClickListener() {
                        @Override
                        public void onclick(String phoneNum) {
                            numUtil.callPhoneNum(mContext, phoneNum);
                        }
                    });
                }
            }
        });
        boolean chat_visible = ContactModule.getInstance().isContactFuncVisible(person, 4);

        // Chat follows the same pattern as the phone button: disabled and dimmed when the check
        // fails, enabled at full alpha otherwise.
        if (!chat_visible) {
                holder.mIv_go_to_message.setEnabled(false);
                holder.mIv_go_to_message.setImageAlpha(0x4d);
        }else{
            holder.mIv_go_to_message.setImageAlpha(0xff);
            holder.mIv_go_to_message.setEnabled(true);
        }

        holder.mIv_go_to_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchLateDAO.setSearchLateBen(person);
                // Starts a P2P session for this user and passes only its localSessionId to the
                // chat screen, together with the fromContact and isfromsearch_normalmode flags set
                // to true.
                ChatSession chatSession = ChatModule.getInstance().startChatSession(EMessageSessionType.P2P, person.userID, person.userName, false);
                Intent intent = new Intent(mContext, KKChatMessageActivity.class);
                intent.putExtra("sessionID", chatSession.localSessionId);

                intent.putExtra("fromContact", true);
                intent.putExtra("isfromsearch_normalmode", true);
                mContext.startActivity(intent);

            }
        });

        //换肤
        BaseRefreshStrategy textSizeStrategy_title_name = new TextSizeStrategy(17);
        // Sizes are applied on every bind, not only at inflate time, so a reused row is resized
        // too.
        BaseRefreshStrategy textSizeStrategy_title_position = new TextSizeStrategy(13);
        BaseRefreshStrategy textSizeStrategy_title_dept = new TextSizeStrategy(12);
        textSizeStrategy_title_name.refreshSelf(holder.mTv_displayName);
        textSizeStrategy_title_position.refreshSelf(holder.mTv_position);
        textSizeStrategy_title_dept.refreshSelf(holder.mTv_dept);

        BaseRefreshStrategy imageSizeStrategy = new ImageSizeStrategy(40);
        imageSizeStrategy.refreshSelf(holder.personIcon);

        BaseRefreshStrategy layoutSizeStrategy = new LayoutSizeStrategy(
                0, 60, 64, 72);
        layoutSizeStrategy.refreshSelf(holder.itemMain);
        //换肤
        return convertView;
    }

    /**
     * Holds the row's child views, found once when the row is inflated and stored as the row's
     * tag.
     */
    public static class ViewHolder {
        public ImageView personIcon;
        public TextView mTv_displayName, mTv_dept, mTv_position;
        public View mV_div, mV_last_div;
        public ImageView mIv_go_to_message, mIv_go_to_phone;
        public LinearLayout itemMain;
    }

}
