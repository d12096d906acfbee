/*
 * Renders group search results for a list built on SearchBaseAdapterImpl, which supplies mList,
 * mContext and keyword. Each row shows the group icon, the group name with the keyword
 * highlighted, an owner line built from the owner's contact record and department, and a
 * highlighted group ID label. Text, icon and row sizes are refreshed through the size strategies
 * on every bind, whether the view is new or reused through its tagged ViewHolder.
 */
package com.lorretec.eweixin.portalUI.search.adapter;

import KK.GroupSummary;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.util.StringUtil;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.search.SearchSingleTypeBaseActivity;
import com.lorretec.eweixin.portalUI.search.utils.TextHigBrightUtils;
import com.se.kkplus.R;

import java.util.List;

/**
 * 搜索群搜索结果适配器
 */
public class SearchAddGroupAdapter extends SearchSingleTypeBaseActivity.SearchBaseAdapterImpl<GroupSummary>{

    public SearchAddGroupAdapter(Context context, List<GroupSummary> datas,String keyword) {
        super(context, datas,keyword);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupSummary info = mList.get(position);
        ViewHolder holder = null;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.add_group_search_result_item, null);
            holder.groupIcon = (ImageView) convertView.findViewById(R.id.group_icon);
            holder.groupName = (TextView) convertView.findViewById(R.id.group_name);

            holder.groupOwner = (TextView) convertView.findViewById(R.id.group_owner);
            holder.groupId = (TextView) convertView.findViewById(R.id.group_id);
            holder.itemMain = (LinearLayout)convertView.findViewById(R.id.item_main_layout);
            holder.mV_div = convertView.findViewById(R.id.item_divider);
            holder.mV_last_div = convertView.findViewById(R.id.item_divider_last);

            // The divider choice is made only when a view is inflated, from the position it is
            // inflated for; a reused view keeps whichever divider it got then.
            if(position == getCount()-1){
                holder.mV_div.setVisibility(View.GONE);
                holder.mV_last_div.setVisibility(View.VISIBLE);
            }

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The icon is looked up by group id on every bind, so a reused row never keeps the
        // previous group's image.
        Bitmap groupImg = ChatGroupModule.getInstance().getChatGroupIcon( info.groupID, ChatGroup.ChatGroupType.GROUP);
        holder.groupIcon.setImageBitmap(groupImg);

        // When the owner is not in local contacts, info.ownerName keeps the value the summary
        // already held and no department is added.
        PersonInfo person = ContactModule.getInstance().getPerson(info.ownerId);
        DeptInfo deptInfo ;
        String ownerDpName = "" ;
        if(null != person ){
            deptInfo = ContactModule.getInstance().getDepartment( person.departmentID );
            if(deptInfo!=null){
                ownerDpName = deptInfo.getDepartmentName();
            }
            // Writes the resolved name back into the GroupSummary, so it stays in the adapter's
            // list for later binds.
            info.ownerName = person.getNameN18i();
        }
        // An owner named N in department D gives the prefix followed by N(D); an empty department
        // name gives the prefix followed by N alone.
        String gOwner = mContext.getString(R.string.str_search_group_owner) + info.ownerName + (StringUtil.isEmpty(ownerDpName) ? "" : ("("+ownerDpName+")"));
        holder.groupOwner.setText(gOwner);

        SpannableString groupNameStr = TextHigBrightUtils.getBrightText(mContext,keyword, info.groupName );
        holder.groupName.setText(groupNameStr);
        // The whole prefixed label, not just the number, is passed to the highlighter.
        String gid = mContext.getString(R.string.str_search_group_ID) + info.groupID;
        SpannableString groupIdStr = TextHigBrightUtils.getBrightText(mContext,keyword, gid)   ;
        holder.groupId.setText(groupIdStr);

        // Text尺寸调整,调整layout的高度,调整Img的尺寸
        (new TextSizeStrategy(16,18,20)).refreshSelf(holder.groupName);
        // One strategy instance serves both secondary lines so they get the same three size
        // values.
        TextSizeStrategy textSizeStrategy = new TextSizeStrategy(13, 15, 17);
        textSizeStrategy.refreshSelf(holder.groupOwner);
        textSizeStrategy.refreshSelf(holder.groupId);
        (new ImageSizeStrategy( 40 )).refreshSelf(holder.groupIcon);
        (new LayoutSizeStrategy(0,60,64,72)).refreshSelf(holder.itemMain);

        return convertView;
    }


    /**
     * Views found once per inflated row and stored as its tag.
     */
    public static class ViewHolder {
        public ImageView groupIcon;
        public TextView groupName;
        public TextView groupOwner;
        public TextView groupId;
        public View mV_div;
        public View mV_last_div;
        public LinearLayout itemMain;
    }
}
