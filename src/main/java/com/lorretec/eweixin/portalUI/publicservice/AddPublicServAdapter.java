/*
 * Binds a list of PublicSrv to add_serv_item rows, showing each service's icon fetched by sid from
 * PublicServiceModule, its name, and a new-marker when isNew is set. Rows are recycled through a
 * ViewHolder stored in the view's tag. refreshList swaps in a new list and notifies the ListView.
 */
package com.lorretec.eweixin.portalUI.publicservice;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.se.kkplus.R;

import java.util.List;

/**
 * 公共服务新增列表适配器
 */
public class AddPublicServAdapter extends BaseAdapter {
	private Context context;
	private List<PublicSrv> data;

	public AddPublicServAdapter(Context context, List<PublicSrv> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		// Follows whatever list refreshList last installed.
		return data.size();
	}

	/**
	 * 重新加载列表，并刷新
	 */
	public void refreshList(List<PublicSrv> data) {
		// Empties the list held until now, which is the same object the caller passed before, then
		// adopts the new one.
		this.data.clear();
		this.data = data;
		notifyDataSetChanged();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they change when the list is replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PublicSrv te = data.get(position);
		ViewHolder holder;
		// Inflates the row and caches its child views only the first time; recycled rows reuse the
		// cached holder.
		if (convertView == null) {
			// 创建对象，减少View创建与销毁对性能的消耗
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.add_serv_item, null);
			holder.head = (ImageView) convertView.findViewById(R.id.public_item_icon);
			holder.newNotice = (ImageView) convertView.findViewById(R.id.new_notice);
			holder.name = (TextView) convertView.findViewById(R.id.public_serv_name);
			holder.contentLine = (LinearLayout) convertView.findViewById(R.id.content_line);
			// 用holder标记view
			convertView.setTag(holder);
		} else {
			// 获取holder对象
			holder = (ViewHolder) convertView.getTag();
		}
		// 更新显示的视图
		// 新服务提示
		if (te.isNew) {
			holder.newNotice.setVisibility(View.VISIBLE);
		} else {
			holder.newNotice.setVisibility(View.GONE);
		}
		// 公共服务icon
		holder.head.setBackgroundDrawable(new BitmapDrawable(
				PublicServiceModule.getInstance().getPublicServiceIcon(te.sid)));
		// 公共服务名
		holder.name.setText(te.name);
		// 按配置调整图标、文字及行高尺寸
		BaseRefreshStrategy psr = new ImageSizeStrategy(40);
		BaseRefreshStrategy psrName = new TextSizeStrategy(17);
		BaseRefreshStrategy psrHeight = new LayoutSizeStrategy(0, 65, 67, 69);
		psr.refreshSelf(holder.head);
		psrName.refreshSelf(holder.name);
		psrHeight.refreshSelf(holder.contentLine);
		return convertView;
	}

	/**
	 * Public so the activity can cast row tags to it.
	 */
	public static class ViewHolder {
		public ImageView head;
		public ImageView newNotice;
		public TextView name;
		public LinearLayout contentLine;
	}
}
