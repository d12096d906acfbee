/*
 * Screen for managing frequently used apps: it lists every type-4 app in the workspace place,
 * grouped under category header rows, with an add or remove button on each app row. The adapter
 * tracks three maps: each app's frequent state at load time, the state now shown, and the last
 * toggle made per app. Each tap updates AppBeanModule right away. On leaving through the back
 * button or the system back key, hasChange compares the toggles with the load-time state and sends
 * one broadcast only if some app actually ended up different.
 */
package com.lorretec.eweixin.portalUI.utils.xlist;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppCategory;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.RefreshableAdapter;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portalUI.app.frequent.AppBeanModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 常用应用管理
 *
 */

public class CommonAppManager extends TitleManageActivity {

    private ListView listView;
    private TextView backButton,title;
    /**
     * Place that the apps are read from; it is set once in childOnCreate, before initData uses it.
     */
    private App.APP_PLACE place;

    /**
     * Insert position handed to AppBeanModule when an app is added; setPositionNum derives it from
     * the current count of frequent apps.
     */
    private int positionNum;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.common_app_manager);
        //获取默认位置
        place = App.APP_PLACE.getAPP_PLACE(App.APP_PLACE.WORKSPACE.value());

        initView();
        initData();
    }

    private void initView(){
        // Must be set before initData, because the adapter inflates its rows with this context.
        context = this;

        backButton = (TextView) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter is built in initData during childOnCreate, so it already exists by
                // the time this button can be tapped.
                if(adapter.hasChange()){
                    Log.info("BaseActivity","发生了变化....");
                    EWeixinBroadcastSender.getInstance().sendFrequentvAppChangeBC();
                }
                finish();
            }
        });

        title = (TextView) findViewById(R.id.title);
        title.setText("常用应用管理");

        listView = (ListView)findViewById(R.id.app_list);
    }


    private void initData(){
        List<App> apps = null;
        ArrayList<App> appList = new ArrayList<>();
        ArrayList<App> list = new ArrayList<>();
        // apps is reassigned for each category; a category with no apps in this place is skipped
        // before any filtering.
        for (AppCategory category : AppModule.getInstance().getAppCategorys()) {
            apps = AppModule.getInstance().getAppsByCategoryInPlace(category.getId(), place);
            if(apps.size() == 0){
                continue;
            }

            // The scratch list is reused for every category; addAll has already copied the
            // previous category's items into appList, so clearing it here loses nothing.
            list.clear();
            for (App  a : apps){
                if(a.getType() == 4){
                    list.add(a);
                }
            }
            if(list.size() == 0){
                continue;
            }

            // Header rows are plain App objects marked by the id "@category"; the adapter checks
            // this id to choose their layout and to leave them out of every map.
            App appGroup = new App();
            appGroup.setAppId("@category");
            appGroup.setAppName(category.getName_i18n());
            appList.add(appGroup);
            appList.addAll(list);
        }

        adapter = new CommonAppAdapter(appList);
        listView.setAdapter(adapter);
    }

    private CommonAppAdapter adapter;

    /**
     * flagMap holds each app's frequent state at load time, and cacheMap holds the state shown on
     * its button. clickedMap holds the last value chosen for each app the user toggled. All three
     * maps are keyed by app id and leave out header rows.
     */
    class CommonAppAdapter extends RefreshableAdapter{
        ArrayList<App> appList;
        Map<String, Boolean> flagMap = new HashMap<>();
        Map<String, Boolean> cacheMap = new HashMap<>();
        Map<String, Boolean> clickedMap = new HashMap<>();
        Map<String,Integer> positionMap = new HashMap<>();


        public CommonAppAdapter(ArrayList<App> appList) {
            this.appList = appList;

            for(App app : appList){
                if(app.getAppId().equals("@category"))
                    continue;

                flagMap.put(app.getAppId(),AppBeanModule.getInstance().isFrequentApp(app.getAppId()));
                cacheMap.put(app.getAppId(),AppBeanModule.getInstance().isFrequentApp(app.getAppId()));
                // This makes addMap point to the same map object as cacheMap. With an empty list
                // the loop never runs, and addMap keeps its own empty map.
                addMap = cacheMap;
            }
        }

        /**
         * Reports a change only when a toggled app's latest value differs from its load-time
         * value. Example: add then remove the same app, and clickedMap holds false, which matches
         * flagMap, so no broadcast is sent.
         */
        public boolean hasChange() {
            boolean flag = false;
            for (String key : clickedMap.keySet()) {
                if(!flagMap.get(key).equals(clickedMap.get(key))){
                    flag = true;
                    break;
                }
            }

            return flag;
        }

        @Override
        public View childGetView(final int position, View convertView, ViewGroup parent) {
            final App app = appList.get(position);
            boolean isCategory = app.getAppId().equals("@category");
            // getViewTypeCount and getItemViewType keep header and app rows in separate recycle
            // pools, so a reused convertView always has the layout this row needs and only a null
            // one is inflated.
            if (convertView == null) {
                if (isCategory) {
                    convertView = (RelativeLayout) View.inflate(context, R.layout.fequent_new_app_list_item2,
                            null);
                } else {
                    convertView = View.inflate(context, R.layout.common_app_list_item,
                            null);
                }
            }
            if (isCategory) {
                TextView groupName = (TextView) convertView.findViewById(R.id.name);
                groupName.setText(app.getAppName());
                ViewGroup.LayoutParams lp = groupName.getLayoutParams();
                lp.height = AndroidUtil.dip2px(context,24);
                groupName.setLayoutParams(lp);
                groupName.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
            } else {
                ImageView icon = (ImageView) convertView.findViewById(R.id.app_icon);
                TextView appName = (TextView) convertView.findViewById(R.id.app_name);
                final TextView controlButton = (TextView) convertView.findViewById(R.id.control_button);

                Bitmap bitmap= AppModule.getInstance().getAppIcon(app.getAppId());
                icon.setBackgroundDrawable(new BitmapDrawable(bitmap));
                appName.setText(app.getAppName());

                // isAdded is captured when the row is bound; notifyDataSetChanged at the end of
                // the click rebinds the row, so the next tap sees the updated value.
                final boolean isAdded = cacheMap.get(app.getAppId());
                if (isAdded){
                    controlButton.setBackgroundResource(R.drawable.app_admin_selector);
                    controlButton.setText(R.string.m04_l_new_remove_fav_app);
                    controlButton.setTextColor(Color.parseColor("#f56b6b"));
                }else{
                    controlButton.setBackgroundResource(R.drawable.app_admin_selector);
                    controlButton.setText(R.string.m04_l_new_add_fav_app);
                    controlButton.setTextColor(Color.parseColor("#333333"));
                }
                // The row may be recycled, so the handler is replaced each time to act on the app
                // now shown.
                controlButton.setOnClickListener(null);
                controlButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //判断是移除还是添加应用
                        final String id = app.getAppId();
                        //如果已经是常用应用
                        if(isAdded){
                            // getAddApp is counted before the change. Example: with 3 frequent
                            // apps, removing sets the position to 2, though the removal call
                            // itself passes 0.
                            setPositionNum(getAddApp().size(),false);
                            AppBeanModule.getInstance().removeFrequentApp(app,0);
                            controlButton.setBackgroundResource(R.drawable.app_admin_selector);
                            controlButton.setText(R.string.m04_l_new_add_fav_app);
                            controlButton.setTextColor(Color.parseColor("#333333"));
                        }else{
                            // With 3 frequent apps, adding sets the position to 4, and that value
                            // is passed to addFrequentApp.
                            setPositionNum(getAddApp().size(),true);
                            AppBeanModule.getInstance().addFrequentApp(app,getPositionNum());
                            controlButton.setBackgroundResource(R.drawable.app_admin_selector);
                            controlButton.setText(R.string.m04_l_new_remove_fav_app);
                            controlButton.setTextColor(Color.parseColor("#f56b6b"));
                        }
                        // cacheMap drives the button on the next bind; clickedMap records the
                        // toggle for hasChange.
                        cacheMap.put(id,!isAdded);
                        clickedMap.put(id,!isAdded);

                        notifyDataSetChanged();
                    }
                });

            }
            return convertView;
        }

        @Override
        public void refreshView(View convertView, int position) {
            TextView appName = (TextView) convertView.findViewById(R.id.app_name);
            TextView controlButton = (TextView) convertView.findViewById(R.id.control_button);
            ImageView icon = (ImageView) convertView.findViewById(R.id.app_icon);
            new ImageSizeStrategy(40).refreshSelf(icon);
            switch (SettingModule.getInstance().getFontStyle()){
                case 0:
                    if (appName != null)
                        appName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    if (controlButton != null)
                        controlButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    break;
                case 1:
                    if (appName != null)
                        appName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                    if (controlButton != null)
                        controlButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    break;
                case 2:
                    if (appName != null)
                        appName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                    if (controlButton != null)
                        controlButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    break;
            }
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getCount() {
            return appList.size();
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Header rows are type 0 and app rows are type 1; these must stay below the count of 2
            // returned by getViewTypeCount.
            if(appList.get(position).getAppId().equals("@category"))
                return 0;
            return 1;
        }

        /**
         * Returns one entry for each non-header app in this list that AppBeanModule currently
         * marks as frequent; only its size is used, as the base for the insert position.
         */
        private ArrayList<Boolean> getAddApp(){
            ArrayList<Boolean> list = new ArrayList<>();
            for (App app : appList){
                if(app.getAppId().equals("@category"))
                    continue;

                if(AppBeanModule.getInstance().isFrequentApp(app.getAppId())){
                    list.add(AppBeanModule.getInstance().isFrequentApp(app.getAppId()));
                }

            }
            return list;
        }
    }

    Map<String,Boolean> addMap = new HashMap<>();

    public int getPositionNum(){
        return positionNum;
    }
    /**
     * flag true means an app is being added, so the position is count + 1; false means removal, so
     * it is count - 1.
     */
    public void setPositionNum(int newPositionNum,boolean flag){
        if (flag){
            this.positionNum = newPositionNum + 1;
        }else{
            this.positionNum = newPositionNum - 1;
        }
    }

    @Override
    public void onBackPressed() {
        // Same check as the on-screen back button, so both ways out of the screen notify listeners
        // only when the frequent set really changed.
        if(adapter.hasChange()){
            Log.info("BaseActivity","发生了变化....");
            EWeixinBroadcastSender.getInstance().sendFrequentvAppChangeBC();
        }
        super.onBackPressed();
    }


}
