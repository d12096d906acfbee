/*
 * Shows ChatGroupSearchVO results with the group icon, the keyword-highlighted group name and a
 * second line naming the matching member. That line is the str_search_group_contain string joined
 * to getMatchMemberName, and it is shown only when the joined text contains the keyword, ignoring
 * case. Row views are cached in a ViewHolder, and text and icon sizes are reapplied on every bind.
 */
package com.lorretec.eweixin.portalUI.search.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupSearchVO;
import com.lorretec.eweixin.portalUI.search.SearchSingleTypeBaseActivity;
import com.lorretec.eweixin.portalUI.search.utils.TextHigBrightUtils;
import com.se.kkplus.R;

import java.util.List;

/**
 * SearchGroupAdapter :群组搜索adapter
 */

public class SearchGroupAdapter extends SearchSingleTypeBaseActivity.SearchBaseAdapterImpl<ChatGroupSearchVO> {

    public SearchGroupAdapter(Context paramContext, List<ChatGroupSearchVO> paramList, String keyword) {
        super(paramContext, paramList, keyword);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        final ChatGroupSearchVO chatGroupSearchVO = mList.get(position);
        if (convertView == null) {

            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.group_search_result_item, null);
            viewHolder.groupIcon = (ImageView) convertView.findViewById(R.id.app_icon);
            viewHolder.groupName = (TextView) convertView.findViewById(R.id.group_name);
            viewHolder.groupMember = (TextView) convertView.findViewById(R.id.group_member);
            viewHolder.itemMain = (LinearLayout) convertView.findViewById(R.id.item_main_layout);
            viewHolder.mV_div = (View) convertView.findViewById(R.id.item_divider);
            viewHolder.mV_last_div = (View) convertView.findViewById(R.id.item_divider_last);
            // Only a newly inflated row for the final position gets the end divider in place of
            // the regular one.
            if (position == getCount() - 1) {  //最后一行最后一个item
                viewHolder.mV_div.setVisibility(View.GONE);
                viewHolder.mV_last_div.setVisibility(View.VISIBLE);
            }
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The icon comes from ChatGroupModule by group ID with the GROUP type.
        viewHolder.groupIcon.setImageBitmap(ChatGroupModule.getInstance().getChatGroupIcon(chatGroupSearchVO.getGroupID(),ChatGroup.ChatGroupType.GROUP));

        SpannableString groupbright = TextHigBrightUtils.getBrightText(mContext, keyword, chatGroupSearchVO.getGroupName());
        viewHolder.groupName.setText(groupbright);
        // Lowercases both sides and tests indexOf against -1; for a member named ABC and keyword b
        // the joined text contains b, so the line shows. The prefix itself can also match, and
        // keyword must not be null here.
        if(!((mContext.getString(R.string.str_search_group_contain)+chatGroupSearchVO.getMatchMemberName()).toLowerCase().indexOf(keyword.toLowerCase())==-1)){
            viewHolder.groupMember.setVisibility(View.VISIBLE);
        }else{
            viewHolder.groupMember.setVisibility(View.GONE);
        }
        // The highlighted text is set even when the line is hidden, using the same joined string
        // as the visibility test.
        SpannableString memberbright = TextHigBrightUtils.getBrightText(mContext, keyword, mContext.getString(R.string.str_search_group_contain)+chatGroupSearchVO.getMatchMemberName());

        viewHolder.groupMember.setText(memberbright);




        //自适应
        TextSizeStrategy bigStrategy = new TextSizeStrategy(18,20,22);
        TextSizeStrategy midStrategy = new TextSizeStrategy(16,18,20);
        bigStrategy.refreshSelf(viewHolder.groupName);
        midStrategy.refreshSelf(viewHolder.groupMember);
        new ImageSizeStrategy(40).refreshSelf(viewHolder.groupIcon);
        new LayoutSizeStrategy(0, 60, 64, 72).refreshSelf(viewHolder.itemMain);

        return convertView;
    }
    /**
     * Caches the row's child views, filled only when a row is inflated.
     */
    public static class  ViewHolder {
        public ImageView  groupIcon;
            public TextView groupName;
            public TextView groupMember;
            public LinearLayout itemMain;
            public View mV_div;
            public View mV_last_div;
    }
}
