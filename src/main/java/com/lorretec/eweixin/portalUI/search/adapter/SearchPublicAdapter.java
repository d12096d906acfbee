/*
 * Binds public service search results, each row showing the service icon looked up by sid and the
 * service name with the keyword highlighted. Child views are found once per inflated row and
 * cached in a ViewHolder tag. Every bind then refills the icon and name and applies text, icon and
 * layout sizes.
 */
package com.lorretec.eweixin.portalUI.search.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.lorretec.eweixin.portalUI.search.SearchSingleTypeBaseActivity;
import com.lorretec.eweixin.portalUI.search.utils.TextHigBrightUtils;
import com.se.kkplus.R;

import java.util.List;

/**
 * Takes its list, context and keyword from the shared search base adapter, like the contact and
 * message adapters.
 */
public class SearchPublicAdapter extends SearchSingleTypeBaseActivity.SearchBaseAdapterImpl<PublicSrv> {


    public SearchPublicAdapter(Context mContext, List<PublicSrv> mList, String keyword) {
        super(mContext, mList, keyword);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final PublicSrv publicSrv = mList.get(i);
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(mContext, R.layout.public_number_search_result_item, null);
            holder.public_numberIcon = (ImageView) view.findViewById(R.id.public_number_icon);
            holder.public_numberName = (TextView) view.findViewById(R.id.public_number_name);
            holder.itemMain = (LinearLayout) view.findViewById(R.id.item_main_layout);
            holder.mV_div = view.findViewById(R.id.item_divider);
            holder.mV_last_div = view.findViewById(R.id.item_divider_last);
            // Only the row inflated for the last position swaps in the last-row divider.
            if (i == getCount() - 1) {
                holder.mV_div.setVisibility(View.GONE);
                holder.mV_last_div.setVisibility(View.VISIBLE);
            }
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.public_numberIcon.setImageBitmap(PublicServiceModule.getInstance().getPublicServiceIcon(publicSrv.sid));

        // The name is matched against the keyword and set as a spannable, so matching parts of it
        // show highlighted.
        SpannableString spannableString = TextHigBrightUtils.getBrightText(mContext, keyword, publicSrv.name);
        holder.public_numberName.setText(spannableString);
        //换肤
        BaseRefreshStrategy textSizeStrategy = new TextSizeStrategy(17, 19, 23);
        // The name's text size strategy is built with three values, 17, 19 and 23, where the other
        // adapters pass a single size.
        textSizeStrategy.refreshSelf(holder.public_numberName);

        BaseRefreshStrategy imageSizeStrategy = new ImageSizeStrategy(40);
        imageSizeStrategy.refreshSelf(holder.public_numberIcon);
        BaseRefreshStrategy layoutSizeStrategy = new LayoutSizeStrategy(
                0, 60, 64, 72);
        layoutSizeStrategy.refreshSelf(holder.itemMain);

        //换肤
        return view;

    }


    /**
     * 封装一个ViewHolder内部类对象
     */
    public static class ViewHolder {
        public ImageView public_numberIcon;
        public TextView public_numberName;
        public LinearLayout itemMain;
        public View mV_div, mV_last_div;
    }

}
