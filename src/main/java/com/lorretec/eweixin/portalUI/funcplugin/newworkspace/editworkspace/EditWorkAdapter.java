/*
 * Feeds an app grid in the workspace editor and draws each cell's icon, name and edit badge from
 * AppModule. editType is fixed for each instance and picks the badge rule. place is used only in
 * add mode, to ask whether each app is already a favorite.
 */
package com.lorretec.eweixin.portalUI.funcplugin.newworkspace.editworkspace;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.se.kkplus.R;

import java.util.List;

/**
 * 编辑工作台的应用网格：图标、名称，右上角为编辑标记。
 * editType 为 {@link #EDIT_TYPE_REMOVE} 时（已添加的应用）显示减号，强制关注的应用不显示；
 * 为 {@link #EDIT_TYPE_ADD} 时（分类中的应用）未添加的显示加号，已添加的显示勾。
 */
public class EditWorkAdapter extends BaseAdapter {

    public static final int EDIT_TYPE_REMOVE = 0;
    public static final int EDIT_TYPE_ADD = 1;

    protected final Context context;
    protected final List<App> list;
    protected final int editType;
    protected final App.APP_PLACE place;

    public EditWorkAdapter(Context context, List<App> list, int editType, App.APP_PLACE place) {
        this.context = context;
        this.list = list;
        this.editType = editType;
        this.place = place;
    }

    @Override
    public int getCount() {
        // A null list counts as zero items.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A cell is inflated only when there is none to reuse. Its child views are looked up by id
        // on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_edit_work_app, parent, false);
        }
        App app = list.get(position);
        ImageView icon = (ImageView) convertView.findViewById(R.id.app_icon);
        TextView name = (TextView) convertView.findViewById(R.id.app_name);
        ImageView editIcon = (ImageView) convertView.findViewById(R.id.edit_icon);
        icon.setImageBitmap(AppModule.getInstance().getAppIcon(app.getAppId()));
        name.setText(app.getAppName());
        if (editType == EDIT_TYPE_REMOVE) {
            // Force-favorite apps cannot be removed, so their badge is hidden.
            if (app.isForceFavorite()) {
                editIcon.setVisibility(View.GONE);
            } else {
                editIcon.setVisibility(View.VISIBLE);
                editIcon.setImageResource(R.drawable.edit_work_app_remove);
            }
        } else {
            // Visibility and image are set on every bind, because a reused cell keeps whatever
            // state it had before.
            editIcon.setVisibility(View.VISIBLE);
            editIcon.setImageResource(AppModule.getInstance().isFavoriteApp(app.getAppId(), place)
                    ? R.drawable.edit_work_app_added : R.drawable.edit_work_app_add);
        }
        return convertView;
    }
}
