/*
 * Renders application search results for a list built on SearchBaseAdapterImpl: each row shows the
 * app icon from AppModule and the app name with the search keyword highlighted. After binding,
 * text, icon and row height are rescaled through the size strategies on every call. Rows reuse
 * convertView through a tagged ViewHolder.
 */
package com.lorretec.eweixin.portalUI.search.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portalUI.search.SearchSingleTypeBaseActivity;
import com.lorretec.eweixin.portalUI.search.utils.TextHigBrightUtils;
import com.se.kkplus.R;

import java.util.List;

/**
 * 搜索应用结果适配器
 */
public class SearchAppAdapter extends SearchSingleTypeBaseActivity.SearchBaseAdapterImpl<App>{

    public SearchAppAdapter(Context context, List<App> datas,String keyword) {
        super(context, datas,keyword);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        App info = mList.get(position);
        ViewHolder holder = null;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.app_search_result_item, null);
            holder.appIcon = (ImageView) convertView.findViewById(R.id.app_icon);
            holder.appName = (TextView) convertView.findViewById(R.id.app_name);
            holder.itemMain = (LinearLayout)convertView.findViewById(R.id.item_main_layout);
            holder.mV_div = convertView.findViewById(R.id.item_divider);
            holder.mV_last_div = convertView.findViewById(R.id.item_divider_last);

            // Only the view inflated for the last position swaps to the bottom divider; a reused
            // view keeps the divider state it was created with.
            if(position == getCount()-1){
                holder.mV_div.setVisibility(View.GONE);
                holder.mV_last_div.setVisibility(View.VISIBLE);
            }

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The icon is fetched by app id on every bind; a null result leaves the image view empty.
        Bitmap bp = AppModule.getInstance().getAppIcon( info.getAppId() );
        holder.appIcon.setImageBitmap(bp);

        SpannableString appNameStr = TextHigBrightUtils.getBrightText( mContext,keyword, info.getAppName());
        holder.appName.setText(appNameStr);

        (new TextSizeStrategy(16,18,20)).refreshSelf(holder.appName);
        (new ImageSizeStrategy(40)).refreshSelf(holder.appIcon);
        (new LayoutSizeStrategy(0,60,64,72)).refreshSelf(holder.itemMain);
        return convertView;
    }


    /**
     * Views found once per inflated row and stored as its tag, so reuse skips the lookups.
     */
    public static class ViewHolder {
        public ImageView appIcon;
        public TextView appName;
        public View mV_div;
        public View mV_last_div;
        public LinearLayout itemMain;
    }
}
