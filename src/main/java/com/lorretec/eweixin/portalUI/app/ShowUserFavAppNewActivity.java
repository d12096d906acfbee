/*
 * Shows every app available for one placement, grouped under category header rows, and lets the
 * user toggle each app's favorite status. childOnCreate resolves the placement from the "place"
 * intent extra, builds the views and the flat row list, then records which apps are marked new
 * before clearing that mark. FequentAppAdaptor writes each add or remove to AppModule as soon as
 * it is tapped. It also tracks the initial and the tapped state of every row. When the screen is
 * left through the title back button or the system back key, a favorites-changed broadcast is sent
 * only if some tapped row ends in a state different from where it started.
 */
package com.lorretec.eweixin.portalUI.app;

import android.content.Context;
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
import com.lorretec.eweixin.commonUI.refresher.RefreshableAdapter;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ShowUserFavAppNewActivity extends TitleManageActivity {
    public final static String TAG="ShowAllUserAppActivity";
    public final static String TYPE_CATEGORY="@category";
    /**
     * Set to this activity in initView and used by the adapter to inflate row layouts.
     */
    private Context context;
    private TextView backButton;
    private TextView title;
    private ListView listView;
    private FequentAppAdaptor adaptor;
    private App.APP_PLACE place;
    /**
     * Ids of apps marked new for this placement, used to show the new badge on matching rows.
     */
    private Set<String> newAddApps;


    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.workspace_new_showfavapp_activity);

        // Every favorite lookup and key below depends on this placement, so it must be resolved
        // before initView and initData run.
        place= App.APP_PLACE.getAPP_PLACE(getIntent().getStringExtra("place"));
        initView();
        initData();
        // The new-app ids are read before clearNewAppByPlace clears the placement's record. The
        // adapter is already set, but rows are not bound until after this method returns, so the
        // badge check in childGetView sees this set.
        newAddApps=AppModule.getInstance().getNewAppsByPlace(place).keySet();
        AppModule.getInstance().clearNewAppByPlace(place);
    }

    void initView(){
        context=this;
        backButton=(TextView)findViewById(R.id.back);
        // The title back button repeats the change check from onBackPressed, so both exits notify
        // listeners in the same way.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // adaptor is created in initData, which childOnCreate calls right after initView,
                // so it exists before any tap can arrive.
                if(adaptor.hasChange()){
                    Log.info(TAG,"发生了变化....");
                    EWeixinBroadcastSender.getInstance().sendFavAppChangeBC(place);
                }
                finish();
            }
        });
        title=(TextView)findViewById(R.id.title);
        title.setText(getResources().getString(R.string.m04_l_fav_app_admin));
        listView=(ListView)findViewById(R.id.applist);
    }

    @Override
    public void onBackPressed() {
        if(adaptor.hasChange()){
            Log.info(TAG,"发生了变化....");
            EWeixinBroadcastSender.getInstance().sendFavAppChangeBC(place);
        }
        super.onBackPressed();
    }

    /**
     * Flattens categories into one list where each non-empty category contributes a header row
     * followed by its apps. For example, categories A with 2 apps, B with none and C with 1 give 5
     * rows: A header, a1, a2, C header, c1. B is skipped entirely.
     */
    void initData(){
        ArrayList<App> appList=new ArrayList<App>();
        List<AppCategory> categorys= AppModule.getInstance().getAppCategorys();
        for(AppCategory ac:categorys){
            String cid=ac.getId();

            List<App> apps=AppModule.getInstance().getAppsByCategoryInPlace(cid,place);
            if(apps.size()==0){
                continue;
            }
            // placeholder entry rendered as the category header
            App cApp=new App();
            cApp.setAppId(TYPE_CATEGORY);
            cApp.setAppName(ac.getName_i18n());
            appList.add(cApp);
            appList.addAll(apps);
        }
        adaptor=new FequentAppAdaptor(appList);
        listView.setAdapter(adaptor);
    }

    class FequentAppAdaptor extends RefreshableAdapter {
        /**
         * flagMap holds each app's favorite state when the adapter was built. cacheMap holds the
         * state currently shown and is what rows bind from. clickedMap holds only rows the user
         * has tapped, with their latest state. All three are keyed by app id followed by the
         * placement string, and header rows get no entries.
         */
        Map<String,Boolean> flagMap=new HashMap<String,Boolean>();
        Map<String,Boolean> cacheMap=new HashMap<String,Boolean>();
        Map<String,Boolean> clickedMap=new HashMap<String,Boolean>();
        ArrayList<App> appList;
        public FequentAppAdaptor(ArrayList<App> appList) {
            this.appList = appList;
            for(App app:appList){
                if(!app.getAppId().equals(TYPE_CATEGORY)){
                    flagMap.put(app.getAppId()+place.toString(),AppModule.getInstance().isFavoriteApp(app.getAppId(),place));
                    cacheMap.put(app.getAppId()+place.toString(),AppModule.getInstance().isFavoriteApp(app.getAppId(),place));
                }
            }
        }

        /**
         * Compares each tapped row's latest state with its starting state. Tapping a row twice
         * flips it back, so for example add then remove leaves clickedMap equal to flagMap and
         * reports no change.
         */
        public boolean hasChange(){
            boolean hasChange=false;
            Set<String> keys=clickedMap.keySet();
            for(String key:keys){
                if(!flagMap.get(key).equals(clickedMap.get(key))){
                    hasChange=true;
                    break;
                }
            }
            return hasChange;
        }

        @Override
        public int getCount() {
            return appList.size();
        }

        @Override
        public Object getItem(int position) {
            return appList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            App app = appList.get(position);
            if(app.getAppId().equals(TYPE_CATEGORY)){
                return 0;
            }else{
                return 1;
            }

        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public View childGetView(int position, View convertView, ViewGroup parent) {
            final App app = appList.get(position);
            boolean isCategory=app.getAppId().equals(TYPE_CATEGORY);
            if (convertView == null) {
                if(isCategory){
                    convertView=(RelativeLayout)View.inflate(context,R.layout.fequent_new_app_list_item2, null);
                }else
                    convertView = View.inflate(context, R.layout.fequent_new_app_list_item, null);
            }
            // The header's text view is resized to 24 dip high with 13 dip text each time the row
            // is bound.
            if(isCategory){
                TextView categoryName=(TextView)convertView.findViewById(R.id.name);
                categoryName.setText(app.getAppName());
                ViewGroup.LayoutParams params= categoryName.getLayoutParams();
                params.height= AndroidUtil.dip2px(context,24);
                categoryName.setLayoutParams(params);
                categoryName.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
            }else {
                ImageView iconView = (ImageView) convertView.findViewById(R.id.app_icon);
                final ImageView newIconView = (ImageView) convertView.findViewById(R.id.app_new_icon);
                final TextView control = (TextView) convertView.findViewById(R.id.control_button);
                TextView appNameView = (TextView) convertView.findViewById(R.id.app_name);
                Bitmap iconBitmap = AppModule.getInstance().getAppIcon(app.getAppId());

                iconView.setBackgroundDrawable(new BitmapDrawable(iconBitmap));
                appNameView.setText(app.getAppName());

                // The state is captured once per bind; the click handler below relies on
                // notifyDataSetChanged rebinding the row so that the next tap sees the flipped
                // value.
                final boolean innerIsFavorite = cacheMap.get(app.getAppId()+place.toString());
                if(newAddApps.contains(app.getAppId())){
                    newIconView.setVisibility(View.VISIBLE);
                }else
                    newIconView.setVisibility(View.INVISIBLE);

                // A force-favorite app shows a fixed, greyed label with no button background, and
                // its taps change nothing.
                if (app != null && app.isForceFavorite()) {
                    control.setBackground(null);
                    control.setText(R.string.m04_l_fixed_fav_app);
                    control.setTextColor(Color.parseColor("#999999"));
                } else if (innerIsFavorite) {
                    control.setBackgroundResource(R.drawable.app_admin_selector);
                    control.setText(R.string.m04_l_new_remove_fav_app);
                    control.setTextColor(Color.parseColor("#f56b6b"));
                } else {
                    control.setBackgroundResource(R.drawable.app_admin_selector);
                    control.setText(R.string.m04_l_new_add_fav_app);
                    control.setTextColor(Color.parseColor("#333333"));
                }

                // Recycled rows keep the previous app's listener, so a new one bound to this row's
                // app and state is installed on every bind.
                control.setOnClickListener(null);
                control.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String appId = app.getAppId();
                        if (innerIsFavorite && !app.isForceFavorite()) {
                            AppModule.getInstance().removeFavoriteAppInPlace(appId, place);
                            control.setBackgroundResource(R.drawable.app_admin_selector);
                            control.setText(R.string.m04_l_new_add_fav_app);
                            control.setTextColor(Color.parseColor("#333333"));
                        } else {

                            if (app != null && app.isForceFavorite()) {
                                control.setText(R.string.m04_l_fixed_fav_app);
                                control.setTextColor(Color.parseColor("#999999"));
                                return;
                            } else {
                                // An exception from adding is logged rather than rethrown, and the
                                // row and maps still switch to the favorite state.
                                try {
                                    AppModule.getInstance().addFavoriteAppInPlace(appId, place);
                                } catch (Exception e) {
                                    Log.error(TAG, "添加常用应用失败 appId >> " + appId, e);
                                }
                                control.setBackgroundResource(R.drawable.app_admin_selector);
                                control.setText(R.string.m04_l_new_remove_fav_app);
                                control.setTextColor(Color.parseColor("#f56b6b"));
                            }
                        }

                        // Both maps get the flipped state. clickedMap feeds hasChange, and
                        // cacheMap makes the rebind triggered by notifyDataSetChanged show the new
                        // label.
                        clickedMap.put(appId+place.toString(),!innerIsFavorite);
                        cacheMap.put(appId+place.toString(),!innerIsFavorite);
                        notifyDataSetChanged();
                    }
                });
            }

            return convertView;
        }

        @Override
        public void refreshView(View view, int pos) {
            // Either view can be missing, for example in the header layout, so each lookup is
            // null-checked before resizing.
            TextView appNameView = (TextView) view.findViewById(R.id.app_name);
            TextView btnView = (TextView) view.findViewById(R.id.control_button);

            switch (SettingModule.getInstance().getFontStyle()) {
                case 0:
                     if (appNameView != null) {
                         appNameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                     }
                     if(btnView!=null){
                         btnView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                     }
                    break;
                case 1:
                    if(appNameView!=null){
                        appNameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
                    }
                    if(btnView!=null){
                        btnView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    }
                    break;
                case 2:
                    if(appNameView!=null){
                        appNameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,22);
                    }
                    if(btnView!=null){
                        btnView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    }
                    break;
                default:
                    break;
            }

        }
    }
}
