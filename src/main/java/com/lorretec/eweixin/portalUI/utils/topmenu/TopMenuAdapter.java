/*
 * Adapter that fills the top-menu grid with MenuBean entries, one cell per entry. Each cell shows
 * the entry's icon and name and gets text and layout sizing from strategy objects. A separator
 * line is hidden on the last cell, and a "new" flag appears on chosen entries. isShowNewFlag and
 * setTextSize change state read during the next cell build. ViewHolder looks up each child view
 * once and caches it on the cell.
 */
package com.lorretec.eweixin.portalUI.utils.topmenu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.RefreshableAdapter;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.se.kkplus.R;

import java.util.ArrayList;

public class TopMenuAdapter extends RefreshableAdapter {

	private ArrayList<MenuBean> menuItemList = new ArrayList<MenuBean>();;
	/**
	 * Default text size passed to TextSizeStrategy unless setTextSize changes it.
	 */
	private int textSize = 14;
	private Context context;

	public TopMenuAdapter(Context context , ArrayList<MenuBean> menuItemList) {
		this.context =context;
		this.menuItemList = menuItemList;

	}
	@Override
	public int getCount() {
		return menuItemList.size();
	}

	@Override
	public Object getItem(int position) {
		return menuItemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, since entries carry no separate id here.
		return position;
	}

	private boolean mShowNewFlag;
	private int[] mShowMenuID;

	/**
	 * Stores the switch and the menu ids to flag. For example, isShowNewFlag(true, 1000) flags
	 * only the entry with id 1000. Calling it with no ids leaves an empty array, so no cell is
	 * flagged.
	 */
	public void isShowNewFlag(boolean show ,int... showMenuID){
		mShowNewFlag = show;
		mShowMenuID = showMenuID;
	}

	/**
	 * Linear search over the stored ids; a null or empty id array always returns false.
	 */
	private boolean needShowFlag(int menuId){
		if(mShowMenuID != null && mShowMenuID.length > 0){
			for(int i : mShowMenuID){
				if( i == menuId){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 自定义文字大小
	 * @param textSize
	 */
	public void setTextSize(int textSize){
		this.textSize = textSize;
	}
	@Override
	public View childGetView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView == null){
			// A new cell gets a ViewHolder stored as its tag; a recycled cell reuses the holder
			// from its tag.
			convertView = View.inflate(context, R.layout.grid_menu_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}

		// Strategy objects are created fresh for each cell, so a textSize change takes effect on
		// cells built afterwards.
		TextSizeStrategy textSizeStrategy =new TextSizeStrategy(textSize);
		textSizeStrategy.refreshSelf(holder.getTextView());

		LayoutSizeStrategy layoutSizeStrategy = new LayoutSizeStrategy(0,40,44,48);
		layoutSizeStrategy.refreshSelf(holder.getContentLine());

		final MenuBean item = menuItemList.get(position);
		// An icon resource of 0 means no icon, so the image view is hidden instead of set.
		if(item.normal_icon_res != 0){
			holder.getImagView().setImageDrawable(this.context.getResources().getDrawable(item.normal_icon_res));
		}else{
			holder.getImagView().setVisibility(View.GONE);
		}
		holder.getTextView().setText(item.menuName);
		// The last cell hides its bottom separator line.
		if(position == menuItemList.size() -1){
			holder.getBottomLineView().setVisibility(View.GONE);
		}
		// Reset to hidden first because a recycled cell may still show the flag from an earlier
		// entry.
		holder.getNewFlag().setVisibility(View.GONE);
		// A flag shows only when the global switch is on and this entry's id is in the chosen
		// list.
		if(needShowFlag(item.menuId) && mShowNewFlag){
			holder.getNewFlag().setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	@Override
	public void refreshView(View v, int position) {

	}

	/**
	 * Each getter finds its child view on first call and caches it, so later rebinds of the same
	 * cell skip the lookup.
	 */
	private static class ViewHolder{
		private View baseView;
		private TextView mToolNameTextView;
		private ImageView mToolImage;
		private TextView bottomLine;
		private LinearLayout mContentLine;
		private ImageView newFlag;

		public ViewHolder(View v){
			baseView = v;
		}

		public TextView getTextView(){
			if(mToolNameTextView == null){
				mToolNameTextView = (TextView) baseView.findViewById(R.id.tv_tools_name);
			}
			return mToolNameTextView;
		}

		public ImageView getImagView(){
			if(mToolImage == null){
				mToolImage = (ImageView) baseView.findViewById(R.id.iv_tools_image);
			}
			return mToolImage;
		}

		public TextView getBottomLineView(){
			if(bottomLine == null){
				bottomLine =  (TextView) baseView.findViewById(R.id.bottom_line);
			}
			return bottomLine;
		}

		public LinearLayout getContentLine(){
			if(mContentLine == null){
				mContentLine = (LinearLayout) baseView.findViewById(R.id.content);
			}
			return mContentLine;
		}

		public ImageView getNewFlag(){
			if(newFlag == null){
				newFlag = (ImageView) baseView.findViewById(R.id.new_app_flag);
			}
			return newFlag;
		}

	}

}
