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
import java.util.Date;

public class ToDoReadAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ToDoListInfo> items = new ArrayList<ToDoListInfo>();

    public ToDoReadAdapter(Context context) {
        this.context = context;
    }

    /**
     * The given list is kept by reference, so the caller's later changes to it show up in the
     * adapter.
     */
    public ToDoReadAdapter(Context context, ArrayList<ToDoListInfo> infos) {
        this.context = context;
        this.items = infos;
    }

    /**
     * Clears then refills the same list object, so a list passed to the constructor is changed
     * too.
     */
    public void setNewListData(ArrayList<ToDoListInfo> datas) {
        if (items.size() > 0) {
            items.clear();
        }
        items.addAll(datas);
    }

    public void loadMoreData(ArrayList<ToDoListInfo> datas) {
        if (items != null)
            items.addAll(datas);
    }

    @Override
    public int getCount() {
        return (items != null) ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return (items != null) ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the row id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.todo_item, null);
            holder.titleDes = (TextView) convertView.findViewById(R.id.title_des);
            holder.creater = (TextView) convertView.findViewById(R.id.create);
            holder.create_time = (TextView) convertView.findViewById(R.id.create_time);
            holder.modeDes = (TextView)convertView.findViewById(R.id.mode_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ToDoListInfo info = items.get(position);
        holder.titleDes.setText(info.subject);
        // value() gives the text for the current language; an empty result falls back to the zh_cn
        // entry.
        String creater = info.creater.value();
        if(TextUtils.isEmpty(creater)){
            creater = info.creater.getValue(LanguageManager.Language.zh_cn);
        }
        holder.creater.setText(creater);
        holder.create_time.setText(info.createTime);
        String appName = info.model.value();
        if(TextUtils.isEmpty(appName)){
            appName =info.model.getValue(LanguageManager.Language.zh_cn);
        }
        holder.modeDes.setText(appName);
        return convertView;
    }

    /**
     * Formats epoch milliseconds with the given pattern in the default locale and time zone; a new
     * formatter is made on each call.
     */
    static public String getFormatedDateTime(String pattern, long dateTime) {
        SimpleDateFormat sDateFormat = new SimpleDateFormat(pattern);
        return sDateFormat.format(new Date(dateTime + 0));
    }

    /**
     * Caches a row's text views so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView titleDes; // 待办标题
        TextView creater;
        TextView create_time;
        TextView modeDes;


    }
}
