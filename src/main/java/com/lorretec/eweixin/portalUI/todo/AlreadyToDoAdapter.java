package com.lorretec.eweixin.portalUI.todo;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorretec.easymi.portal.todo.ToDoListInfo;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.se.kkplus.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 
 * 已办
 * 
 */
public class AlreadyToDoAdapter extends BaseAdapter{
	/**
	 * Starts as an empty list so getCount and setNewListData work with the one-argument
	 * constructor; the two-argument constructor swaps in the caller's list, so later changes here
	 * also change that list.
	 */
	private ArrayList<ToDoListInfo> items=new ArrayList<ToDoListInfo>() ;
	private Context context;
	
	
	public AlreadyToDoAdapter(Context context){
		this.context=context;
	}
	
	public AlreadyToDoAdapter(Context context, ArrayList<ToDoListInfo> items){
		this.context=context;
		this.items = items;
	}
	
	/**
	 * Clears and then copies, so the adapter keeps its own list instance rather than taking the
	 * argument; a null argument throws in addAll.
	 */
	public void setNewListData(ArrayList<ToDoListInfo> items){
		if(this.items.size()>0)
			this.items.clear();
		this.items.addAll(items);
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

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		ViewHolder viewHolder = null ;
		if(convertView!=null){
			viewHolder=(ViewHolder) convertView.getTag();
		}else{
			viewHolder=new ViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.todo_item, null);
			viewHolder.titleDes = (TextView) convertView.findViewById(R.id.title_des);
			viewHolder.creater = (TextView) convertView.findViewById(R.id.create);
			viewHolder.create_time = (TextView)convertView.findViewById(R.id.create_time);
			viewHolder.modeDes = (TextView)convertView.findViewById(R.id.mode_name);
			convertView.setTag(viewHolder);
		}
		ToDoListInfo item = items.get(position);
		//标题
		viewHolder.titleDes.setText(item.subject);
		//发起人
		String creator = item.creater.value();
		// If the current-language creator text is empty, for example when no translation exists,
		// the Chinese value is shown instead; the module label below does the same.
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
		
		return convertView ;
	}
	
	class ViewHolder{
		TextView titleDes;
		TextView creater;
		TextView create_time;
		TextView modeDes;
	}
	
	/**
	 * Builds a new SimpleDateFormat on every call, so the pattern can differ per call.
	 */
	public static String getFormatedDateTime(String pattern, long dateTime) {
		SimpleDateFormat sDateFormat = new SimpleDateFormat(pattern);
		return sDateFormat.format(new java.util.Date(dateTime + 0));
	}
	 /**
	  * Appends after the existing rows without clearing and without notifying the list.
	  */
	 public void loadMoreData(ArrayList<ToDoListInfo> list_new) {
	        if (items != null) {
	            items.addAll(list_new);
	        }
	    }
}
