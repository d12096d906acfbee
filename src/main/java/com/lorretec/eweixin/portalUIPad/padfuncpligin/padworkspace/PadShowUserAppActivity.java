/*
 * Lists the workspace apps grouped by category and lets the user add any of them to the workspace
 * favourites. ListViewAdapter keeps the categories that have workspace apps and gives each row a
 * grid backed by a new GridViewAdapter. All grid adapters share three maps on the activity: the
 * favourite state first seen for each app, the state currently drawn, and the states the user set
 * by tapping. Apps marked new for the workspace are captured on creation and badged, and those
 * marks are then cleared. When the user leaves through the back control or the back key, a
 * favourite-change broadcast is sent if any tapped state differs from the first-seen one.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppCategory;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 个人自定义常用应用
 */
public class PadShowUserAppActivity extends TitleManageActivity {
    /**
     * Marker app id for the category header entries built in initData.
     */
    public static final String TYPE_CATEGORY = "@category";

    private ListViewAdapter adaptor;

    private GridViewAdapter grid_adapter;

    private String TAG = "TestAppView";

    private ListView applist;

    /**
     * Ids of the apps flagged new in the workspace, read when grid cells are drawn.
     */
    private Set<String> newAddApps;

    /**
     * App id to favourite state when first seen by any grid adapter; later adapters do not
     * overwrite it.
     */
    Map<String, Boolean> flagMap = new HashMap<String, Boolean>();
    /**
     * App id to the favourite state as currently drawn; it is refreshed from AppModule whenever a
     * grid adapter is built, and set on taps.
     */
    Map<String, Boolean> cacheMap = new HashMap<String, Boolean>();
    /**
     * App ids the user tapped, with the state each tap set; hasChange compares these with flagMap.
     */
    Map<String, Boolean> clickedMap = new HashMap<String, Boolean>();

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.pad_m04_show_uesr_app_activity);
        initUI();
        initData();

        // Cells read this set only when drawn, after childOnCreate returns; because the new marks
        // are cleared right after, the badges show only on this visit.
        newAddApps = AppModule.getInstance().getNewAppsByPlace(App.APP_PLACE.WORKSPACE).keySet();
        AppModule.getInstance().clearNewAppByPlace(App.APP_PLACE.WORKSPACE);
    }

    /**
     * Builds a flat list with a header entry before each non-empty category's apps. The ListView
     * itself gets the full category list, and its adapter drops the empty categories. If no
     * category has workspace apps, no adapter is set.
     */
    private void initData() {
        List<App> apps = new ArrayList<App>();
        List<AppCategory> categorys = AppModule.getInstance()
                .getAppCategorys();
        for (AppCategory category : categorys) {
            List<App> categoryApps = AppModule.getInstance()
                    .getAppsByCategoryInPlace(category.getId(), App.APP_PLACE.WORKSPACE);
            if (categoryApps.size()==0){
                continue;
            }
            App app0 = new App();
            app0.setAppId(TYPE_CATEGORY);
            app0.setAppName(category.getName_i18n());
            apps.add(app0);
            apps.addAll(categoryApps);
            adaptor = new ListViewAdapter(categorys);
            applist.setAdapter(adaptor);
        }
    }

    private void initUI() {
        TextView fanhui = (TextView) findViewById(R.id.back);
        fanhui.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Any grid adapter instance answers for all the grids, since hasChange reads the
                // activity-wide maps.
                if (grid_adapter != null && grid_adapter.hasChange()) {
                    Log.info(TAG, "发生了变化....");
                    EWeixinBroadcastSender.getInstance().sendFavAppChangeBC(App.APP_PLACE.WORKSPACE);
                }
                finish();
            }
        });

        TextView titleView = (TextView) findViewById(R.id.title);
        String title = getResources().getString(R.string.m04_l_add_fav_app);
        titleView.setText(title);

        applist = (ListView) findViewById(R.id.applist);
    }

    @Override
    public void onBackPressed() {
        if (grid_adapter != null && grid_adapter.hasChange()) {
            Log.info(TAG, "发生了变化....");
            EWeixinBroadcastSender.getInstance().sendFavAppChangeBC(App.APP_PLACE.WORKSPACE);
        }
        super.onBackPressed();
    }

    /**
     * Shows one row per category that has at least one workspace app; allApps keeps the unfiltered
     * list.
     */
    public class ListViewAdapter extends BaseAdapter {
        List<AppCategory> allApps = new ArrayList<AppCategory>();
        List<AppCategory> allCategoryApps = new ArrayList<AppCategory>();
        public ListViewAdapter(List<AppCategory> apps) {
            this.allApps = apps;
            for (AppCategory category : apps) {
                List<App> categoryApps = AppModule.getInstance()
                        .getAppsByCategoryInPlace(category.getId(), App.APP_PLACE.WORKSPACE);
                if (categoryApps.size()==0){
                    continue;
                }
                allCategoryApps.add(category);
            }
        }
        @Override
        public int getCount() {
            return allCategoryApps.size();
        }

        @Override
        public Object getItem(int position) {
            return allCategoryApps.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            // Each call inflates a fresh row and builds a new GridViewAdapter, so grid_adapter
            // ends up pointing at the last row drawn.
            ListHolder holder = new ListHolder();
            convertView = LayoutInflater.from(PadShowUserAppActivity.this).inflate(R.layout.pad_m04_show_user_app_listview_item, null);
            holder.name = (TextView) convertView.findViewById(R.id.Category);
            holder.gridview = (InnerGridView) convertView.findViewById(R.id.gridview);
            holder.head_item = (LinearLayout) convertView.findViewById(R.id.head_item);
            convertView.setTag(holder);

            holder.name.setText(allCategoryApps.get(position).getName());
            // The grid is disabled and its selector is transparent, so cells show no selection
            // highlight; taps reach the add button inside each cell.
            holder.gridview.setSelector(new ColorDrawable(0));
            holder.gridview.setEnabled(false);

            grid_adapter = new GridViewAdapter(AppModule.getInstance()
                    .getAppsByCategoryInPlace(allCategoryApps.get(position).getId(), App.APP_PLACE.WORKSPACE));
            holder.gridview.setAdapter(grid_adapter);

            holder.head_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            return convertView;
        }
    }

    public class GridViewAdapter extends BaseAdapter{

        private List<App> list;

        /**
         * Seeds flagMap only for apps it has not seen, so the first-seen state survives rows being
         * rebuilt, while cacheMap is refreshed from AppModule every time.
         */
        public GridViewAdapter(List<App> apps) {
            list = apps;
            for (App a : list) {
                if (!flagMap.containsKey(a.getAppId())) {
                    flagMap.put(a.getAppId(), AppModule.getInstance().isFavoriteApp(a.getAppId(),App.APP_PLACE.WORKSPACE));
                }
                cacheMap.put(a.getAppId(), AppModule.getInstance().isFavoriteApp(a.getAppId(),App.APP_PLACE.WORKSPACE));
            }
        }

        /**
         * Every key in clickedMap was first seeded into flagMap by a constructor, so each lookup
         * finds a value. Example: an app first seen as not favourite and then tapped to true makes
         * this return true.
         */
        public boolean hasChange() {
            Set<String> keys = clickedMap.keySet();
            Log.error(TAG, "" + keys.size());
            for (String key : keys) {
                Boolean ff = flagMap.get(key);
                Boolean cf = clickedMap.get(key);
                if (!ff.equals(cf)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            final App app = list.get(position);

            GridHolder holder = null;
            if (convertView == null) {
                holder = new GridHolder();
                convertView = LayoutInflater.from(PadShowUserAppActivity.this).inflate(R.layout.pad_m04_user_app_gridview_item, null);
                holder.imageview = (ImageView) convertView.findViewById(R.id.app_icon);
                holder.name = (TextView) convertView.findViewById(R.id.app_name);
                holder.child_item = (LinearLayout) convertView.findViewById(R.id.child_item);
                holder.add_app = ((ImageView) convertView
                        .findViewById(R.id.add_app));
                holder.icon_new = (ImageView) convertView.findViewById(R.id.app_new_icon);
                holder.app_desc = (TextView) convertView.findViewById(R.id.app_desc);
                convertView.setTag(holder);
            } else {
                holder = (GridHolder) convertView.getTag();
            }

            holder.name.setText(app.getAppName());
            holder.app_desc.setText(app.getAppDesc());
            String path = app.getIconPath();
            Bitmap right_bitmap = null;
            try {
                right_bitmap = BitmapFactory.decodeFile(path);
            } catch (Exception e) {
                // A failed decode falls through to the default icon below, as does a null result
                // for a missing file.
                Log.error(TAG, "", e);
            }

            if (right_bitmap == null) {
                right_bitmap = BitmapFactory.decodeResource(
                        PadShowUserAppActivity.this.getResources(),
                        R.drawable.workspace_deafult_app_icon);
            }

            holder.imageview.setImageBitmap(right_bitmap);
            // INVISIBLE rather than GONE keeps the cell layout the same whether or not the badge
            // shows.
            if (newAddApps.contains(app.getAppId())) {
                holder.icon_new.setVisibility(View.VISIBLE);
            } else {
                holder.icon_new.setVisibility(View.INVISIBLE);
            }

            // An app forced as favourite is always drawn as added, whatever cacheMap holds; the
            // constructor put an entry in cacheMap for every app in this list.
            boolean isFavorite = cacheMap.get(app.getAppId())
                    || app.isForceFavorite();
            if (isFavorite) {
                holder.add_app
                        .setBackgroundResource(R.drawable.workspace_favapp_addbtn_added);
            } else {
                holder.add_app
                        .setBackgroundResource(R.drawable.workspace_favapp_addbtn_selector);
            }

            final boolean innerIsFavorite = isFavorite;
            // Recycled cells get a fresh listener bound to this position's app and state.
            holder.add_app.setOnClickListener(null);
            holder.add_app
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final String appId = app.getAppId();
                            // A tap on an app that is already a favourite does nothing; this
                            // screen only adds favourites.
                            if (innerIsFavorite) {
                                return;
                            }
                            try {
                                AppModule.getInstance().addFavoriteAppInPlace(
                                        appId, App.APP_PLACE.WORKSPACE);
                                Log.error(TAG,
                                        "添加常用应用失败 appId >> " + appId + app.getAppName());
                            } catch (Exception e) {
                                Log.error(TAG,
                                        "添加常用应用失败 appId >> " + appId, e);
                            }
                            // Both maps record the app as favourite, so the redraw shows the added
                            // icon and hasChange sees the difference from flagMap.
                            clickedMap.put(appId, !innerIsFavorite);
                            cacheMap.put(appId, !innerIsFavorite);
                            Log.error(TAG, "添加常用应用成功 appId >> " + appId
                                    + app.getAppName() + !innerIsFavorite);
                            notifyDataSetChanged();
                        }
                    });

            return convertView;
        }


    }

    /**
     * Views of one category row, stored as the row's tag.
     */
    public static class ListHolder{
        TextView name;
        InnerGridView gridview;
        LinearLayout head_item;
    }

    /**
     * Views of one grid cell, kept in the cell's tag so that recycled cells skip findViewById.
     */
    public static class GridHolder {
        ImageView imageview;
        TextView name;
        LinearLayout child_item;
        ImageView add_app;
        ImageView icon_new;
        TextView app_desc;
    }
}
