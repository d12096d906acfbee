/*
 * Shows DeptInfo results as rows with the department search path name highlighted, and lets a
 * truncated row expand to full height. The showControl array holds one flag per position; tapping
 * the expand area flips that flag and asks the list to rebind. On rebind an expanded row wraps its
 * content with extra margins and multi-line text, while a collapsed row is a fixed 60dp single
 * line ending in an ellipsis. After layout, a posted check shows the expand icon only when the
 * text's last line is ellipsized.
 */
package com.lorretec.eweixin.portalUI.search.adapter;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portalUI.search.SearchSingleTypeBaseActivity;
import com.lorretec.eweixin.portalUI.search.utils.TextHigBrightUtils;
import com.se.kkplus.R;

import java.util.List;

public class SearchDeptInfoAdapter extends SearchSingleTypeBaseActivity.SearchBaseAdapterImpl<DeptInfo> {

    public SearchDeptInfoAdapter(Context paramContext, List<DeptInfo> paramList, String keyword) {
        super(paramContext, paramList, keyword);

        // Allocates one false flag per result, so every row starts collapsed; positions passed to
        // getView must stay below the size taken here.
        if(paramList != null){
            showControl = null;
            showControl = new boolean[paramList.size()];
        }

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        final DeptInfo deptInfo = mList.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.dept_search_result_item, parent, false);
            holder.deptIcon = (ImageView) convertView.findViewById(R.id.app_icon);
            holder.deptShowIcon = (ImageView) convertView.findViewById(R.id.dept_show);
            holder.deptName = (TextView) convertView.findViewById(R.id.dept_name);
            holder.itemMain = (LinearLayout) convertView.findViewById(R.id.item_main_layout);
            holder.itemMainIN = (LinearLayout) convertView.findViewById(R.id.item_main_in_layout);
            holder.linearDeptIcon = (LinearLayout) convertView.findViewById(R.id.linear_dept_show);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Uses matcherSearchTitle on deptSearchPathName rather than getBrightText on the plain
        // department name.
        SpannableString brightText = TextHigBrightUtils.matcherSearchTitle(keyword, deptInfo.deptSearchPathName);
        holder.deptName.setText(brightText);

        /**
         * 图标点击操作设置
         */

        holder.linearDeptIcon.setTag(position);
        // The position is read from the tag at click time rather than captured. The rebind
        // requested by notifyDataSetChanged happens after this handler returns, so it sees the
        // flipped flag even though the call comes first.
        holder.linearDeptIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDataSetChanged();
                int itemTag = (int) v.getTag();

                if(showControl[itemTag]){
                    showControl[itemTag] = false;
                }else{
                    showControl[itemTag] = true;
                }
            }
        });

        // Expanded: wrap-content height, a 10dp top margin on the outer layout and a 10dp bottom
        // margin on the inner one, multi-line text without ellipsis. The toggle listener is then
        // removed, so tapping no longer collapses the row.
        if(showControl[position]){

            //设置item中主体布局高度
            LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) holder.itemMain.getLayoutParams();
            lp1.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            lp1.setMargins(0, AndroidUtil.dip2px(mContext,10),0,0);
            holder.itemMain.setLayoutParams(lp1);

            //底部距离
            LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) holder.itemMainIN.getLayoutParams();

            lp2.setMargins(0, 0,0,AndroidUtil.dip2px(mContext,10));
            holder.itemMainIN.setLayoutParams(lp2);

            //文本多行显示
            holder.deptName.setSingleLine(false);
            holder.deptName.setEllipsize(null);
            holder.linearDeptIcon.setOnClickListener(null);

        }else{
            //item恢复正常高度
            LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) holder.itemMain.getLayoutParams();
            // Collapsed: fixed 60dp height, with one line cut by an ellipsis at the end.
            lp1.height = AndroidUtil.dip2px(mContext,60);
            holder.itemMain.setLayoutParams(lp1);
            holder.deptName.setSingleLine(true);
            holder.deptName.setEllipsize(TextUtils.TruncateAt.END);
        }

        /**
         * 部门全名超出一行时显示展开图标
         */
        holder.deptName.post(new Runnable() {
            // Posted so it runs after layout, when getLayout and getLineCount are available. A
            // collapsed long name has one line with a positive ellipsis count, so the icon shows;
            // an expanded or short name gives zero and hides it.
            @Override
            public void run() {
                int lineCount = holder.deptName.getLineCount();
                Layout layout = holder.deptName.getLayout();
                int ellipsisCount = layout.getEllipsisCount(lineCount - 1);
                if (ellipsisCount > 0) {
                    //部门全名显示超过一行
                    holder.deptShowIcon.setVisibility(View.VISIBLE);
                } else {
                    //部门全名未超出一行
                    holder.deptShowIcon.setVisibility(View.GONE);
                }
            }
        });


        // The 18, 20, 22 text size strategy is reapplied to the name on every bind.
        TextSizeStrategy appNameStrategy = new TextSizeStrategy(18,20,22);
        appNameStrategy.refreshSelf(holder.deptName);
        return convertView;
    }

    public static class ViewHolder {
        public ImageView deptIcon;  //部门icon
        public ImageView deptShowIcon;  //部门显示body的icon
        public TextView deptName;  //部门名称
        public TextView deptMember;  //部门员工
        public LinearLayout itemMain;  //父布局
        public LinearLayout itemMainIN;  //内部布局
        public LinearLayout linearDeptIcon;  //部门点击事件
    }

}
