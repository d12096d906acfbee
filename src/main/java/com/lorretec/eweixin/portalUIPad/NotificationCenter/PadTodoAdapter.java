package com.lorretec.eweixin.portalUIPad.NotificationCenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretec.easymi.portal.todo.ToDoListInfo;
import com.lorretec.easymi.portal.todo.ToDoModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.se.kkplus.R;

import java.util.ArrayList;

/**
 * 待办-已办
 */
public class PadTodoAdapter extends BaseAdapter {
    /**
     * The kind of to-do list; getView picks one of three row layouts from it for each newly
     * inflated row.
     */
    private ToDoModule.ToDoDataType type;
    private Context context;
    /**
     * Public and mutable; every count, item lookup and row bind reads this list.
     */
    public ArrayList<ToDoListInfo> items =new ArrayList<>();
    public PadTodoAdapter(Context context,ToDoModule.ToDoDataType type){
        this.type =type;
        this.context=context;
    }

    public PadTodoAdapter(Context context,ToDoModule.ToDoDataType type, ArrayList<ToDoListInfo> newlist){
        this.context=context;
        this.type =type;
        // The caller's list object itself is kept, so later changes the caller makes to it show in
        // the rows; a null list makes getCount return 0.
        this.items =newlist;
    }

    /**
     * 下拉刷新重新添加
     */
    public void setNewListData(ArrayList<ToDoListInfo> newlist){
            // Clearing first makes this a replacement: with 3 rows and a new list of 2, the
            // adapter ends with those 2; an empty new list leaves no rows.
            if(items.size()>0){
                items.clear();
            }
            items.addAll(newlist);
    }

    //上拉加载更多添加
    public void loadMoreData(ArrayList<ToDoListInfo> resultCache) {
        if(items !=null){
            // Appends after the existing rows, so page 2's entries follow page 1's in order.
            items.addAll(resultCache);
        }
    }

    @Override
    public int getCount() {
        if(items !=null){
            return items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if(items !=null){
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so IDs follow row order, not entries.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHodle = null;
        // A new row is inflated with a null parent and its views are found once; recycled rows
        // reuse the tag instead.
        if (convertView == null) {
            mViewHodle = new ViewHolder();
            switch (type){
                case TODO:
                    convertView = LayoutInflater.from(context).inflate(R.layout.pad_m02_todo_item,null);
                    break;
                case TODO_READ:
                    convertView = LayoutInflater.from(context).inflate(R.layout.pad_m02_todo_read_item,null);
                    break;
                case ALREADY_TODO:
                    convertView = LayoutInflater.from(context).inflate(R.layout.pad_m02_already_todo_item,null);
                    break;
                default:
                    break;
            }
            // All three layouts are searched with the same IDs.
            mViewHodle.titleDes = (TextView) convertView.findViewById(R.id.pad_todo_title);
            mViewHodle.creater = (TextView) convertView.findViewById(R.id.pad_todo_people);
            mViewHodle.create_time = (TextView) convertView.findViewById(R.id.pad_todo_time);
            mViewHodle.modeDes = (TextView) convertView.findViewById(R.id.pad_todo_mode);
            mViewHodle.todoCategory = (TextView) convertView.findViewById(R.id.pad_todo_category);
            mViewHodle.todoDetail = (TextView) convertView.findViewById(R.id.pad_todo_detail);
            mViewHodle.todoIcon = (ImageView) convertView.findViewById(R.id.pad_todo_icon);
            convertView.setTag(mViewHodle);
        } else {
            mViewHodle = (ViewHolder) convertView.getTag();
        }
        // Binding runs on every call, for new and recycled rows, so a recycled view is overwritten
        // with this entry's texts.
        ToDoListInfo todoListInfo = items.get(position);
            mViewHodle.titleDes.setText(todoListInfo.subject);
            mViewHodle.creater.setText("提交人:"+todoListInfo.creater);
            mViewHodle.create_time.setText("创建日期:"+todoListInfo.createTime);
            mViewHodle.todoDetail.setText("查看详情");
            // When the model's value() text is empty, the text for LanguageManager.Language.zh_cn
            // is used instead.
            String model = todoListInfo.model.value();
            if(TextUtils.isEmpty(model)){
                model= todoListInfo.model.getValue(LanguageManager.Language.zh_cn);
            }
             mViewHodle.modeDes.setText("所属模块:"+model);
        return convertView;
    }

    /**
     * Caches a row's child views so rebinding a recycled row needs no findViewById calls.
     */
    class ViewHolder {
        TextView titleDes;
        TextView modeDes;
        TextView create_time;
        TextView creater;
        ImageView todoIcon;
        TextView todoCategory;
        TextView todoDetail;
    }
}
