package com.lorretec.eweixin.portalUI.todo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.easymi.portal.todo.ToDoListInfo;
import com.lorretec.eweixin.commonUI.refresher.RefreshableAdapter;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portalUI.base.AlignTextView;
import com.se.kkplus.R;

import java.util.ArrayList;

/**
 * 
 * 待办ToDoAdapter
 * 
 */
public class ToDoAdapter extends  RefreshableAdapter{
	/**
	 * Public and shared with the caller's list when the two-argument constructor is used.
	 */
	public ArrayList<ToDoListInfo> items=new ArrayList<ToDoListInfo>() ;
	private Context context;
	
	public ToDoAdapter(Context context){
		this.context=context;
	}
	
	public ToDoAdapter(Context context, ArrayList<ToDoListInfo> items){
		this.context=context;
		this.items = items;
	}
	
	/**
	 * Clears, copies and then notifies, unlike AlreadyToDoAdapter, whose caller does the
	 * notifying.
	 */
	public void setNewListData(ArrayList<ToDoListInfo> list){
		if(items.size()>0)
			items.clear();
		items.addAll(list);
		notifyDataSetChanged();
	}


	//加载更多数据
    public void loadMoreData(ArrayList<ToDoListInfo> list) {
        if (items != null) {
            items.addAll(list);
        }
    }

	
	
	@Override
	public int getCount(){
		if(items!=null){
			return items.size();
		}
		return 0;
	}

	
	@Override
	public Object getItem(int index){
		if(items!=null){
			return items.get(index);
		}
		return null;
	}

	
	@Override
	public long getItemId(int position){
		return position;
	}

	@SuppressLint("Range")
	@Override
	public View childGetView(int position, View convertView, ViewGroup parent){
		ToDoListInfo item = items.get(position);
		ViewHolder viewHolder = null ;
		if(convertView!=null){
			viewHolder=(ViewHolder) convertView.getTag();
		}else{
			viewHolder=new ViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.todo_item, null);
			viewHolder.titleDes = (AlignTextView) convertView.findViewById(R.id.title_des);
			viewHolder.creater = (TextView) convertView.findViewById(R.id.create);
			viewHolder.create_time = (TextView)convertView.findViewById(R.id.create_time);
			viewHolder.modeDes = (TextView)convertView.findViewById(R.id.mode_name);
			viewHolder.mLock=(ImageView) convertView.findViewById(R.id.todo_lock);
			convertView.setTag(viewHolder);
		}
	
		//标题
		viewHolder.titleDes.setVisibility(View.GONE);
		String typeTitle = "";
		String color = "";
		String level = item.level;
		// Type "3" wins over any level; otherwise level "1", "2" and "3" give the urgent,
		// important and common prefixes, and any other level gives no prefix. Example: type "3"
		// with level "1" shows the pending prefix in #4285F4.
		if("3".equals(item.type)){
			typeTitle = context.getString(R.string.m02_todo_pending);
			color = "#4285F4";
		}else if("1".equals(level)){
			typeTitle = context.getString(R.string.m02_todo_urgent);
			color = "#F05351";
		}else if("2".equals(level)){
			typeTitle = context.getString(R.string.m02_todo_important);
			color = "#FF894C";
		}else if("3".equals(level)){
			typeTitle = context.getString(R.string.m02_todo_common);
			color = "#11BB92";
		}else{
			typeTitle = "";
		}
		// Colors only the characters from 0 up to the prefix length; with a four-character prefix,
		// those four are colored and the subject keeps the default color. reSetColor clears any
		// coloring left over from a recycled row.
		if(!typeTitle.equals(""))
			viewHolder.titleDes.setTextColor(0,typeTitle.length(),Color.parseColor(color));
		else
			viewHolder.titleDes.reSetColor();
		viewHolder.titleDes.setText(typeTitle + item.subject);
		viewHolder.titleDes.setVisibility(View.VISIBLE);
		//发起人
		String creator = item.creater.value();
		if(TextUtils.isEmpty(creator)){
			creator = item.creater.getValue(LanguageManager.Language.zh_cn);//汉字
		}
		viewHolder.creater.setText(creator);
		//发起时间
		viewHolder.create_time.setText(item.createTime);
		//类型
		String model = item.model.value();
		if(TextUtils.isEmpty(model)){
			model = item.model.getValue(LanguageManager.Language.zh_cn);//汉字
		}
		viewHolder.modeDes.setText(model);
		//加锁
		if(item.isLock){
			viewHolder.mLock.setVisibility(View.VISIBLE);
		}else{
			viewHolder.mLock.setVisibility(View.GONE);
		}
		
		return convertView ;
	}
	
	class ViewHolder{
		AlignTextView titleDes;
		TextView creater;
		TextView create_time;
		TextView modeDes;
		ImageView mLock;
	}

	@Override
	public void refreshView(View view, int position) {
		TextView title = (TextView) view.findViewById(R.id.title_des);
		TextView sender = (TextView) view.findViewById(R.id.create);
		TextView time = (TextView) view.findViewById(R.id.create_time);
		TextView type = (TextView) view.findViewById(R.id.mode_name);
		switch (SettingModule.getInstance().getFontStyle()){
			case 0:
				title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
				sender.setTextSize(TypedValue.COMPLEX_UNIT_DIP,11);
				time.setTextSize(TypedValue.COMPLEX_UNIT_DIP,11);
				type.setTextSize(TypedValue.COMPLEX_UNIT_DIP,11);
				break;
			case 1:
				title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
				sender.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
				time.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
				type.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
				break;
			case 2:
				title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,19);
				sender.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
				time.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
				type.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
				break;
		}
	}
}
