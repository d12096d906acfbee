/*
 * Lists the workspace apps in one flat ListView, with a header row per category followed by that
 * category's apps, and lets the user add an app to the workspace favourites. initData builds the
 * list, and FequentAppAdaptor keeps three per-app maps: the favourite state at the start, the
 * state being shown, and the state set by taps. A tap on a non-favourite app asks AppModule to add
 * it, updates the maps and redraws the list. When the user leaves by the back button or the system
 * back key, comparing the taps with the starting state decides whether a favourite-app change
 * broadcast is sent.
 */
package com.lorretec.eweixin.portalUI.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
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

public class ShowUserFavAppActivity extends TitleManageActivity {

    public static final String TYPE_CATEGORY ="@category";
    public static final String TAG = "ShowAllUserAppActivity";

    private Context context;

    private ListView listView;
    private TextView backButton;
    private TextView title;

    private FequentAppAdaptor adaptor;
    private Set<String> newAddApps;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        this.setContentView(R.layout.workspace_showfavapp_activity);
        this.initView();
        this.initData();
        // getView reads this field when rows are drawn, to decide whether to show the new badge.
        newAddApps = AppModule.getInstance().getNewAppsByPlace(App.APP_PLACE.WORKSPACE).keySet();
        AppModule.getInstance().clearNewAppByPlace(App.APP_PLACE.WORKSPACE);
    }

    void initView(){
         this.context = this;
         backButton = (TextView) this.findViewById(R.id.back);
         backButton.setOnClickListener(new View.OnClickListener() {
             public void onClick(View v) {
                 // adaptor is created in initData, which runs after initView, so this check runs
                 // at tap time against the built adapter.
                 if(adaptor.hasChange()){
                     Log.info(TAG,"发生了变化....");
                     EWeixinBroadcastSender.getInstance().sendFavAppChangeBC(App.APP_PLACE.WORKSPACE);
                 }
                 finish();
             }
         });

         title = (TextView) this.findViewById(R.id.title);
         title.setText(this.getResources().getString(R.string.m04_l_add_fav_app));
         listView = (ListView) this.findViewById(R.id.applist);

    }

    @Override
    public void onBackPressed() {
       if(adaptor.hasChange()){
           Log.info(TAG,"发生了变化....");
           EWeixinBroadcastSender.getInstance().sendFavAppChangeBC(App.APP_PLACE.WORKSPACE);
       }
        super.onBackPressed();
    }

    void initData(){
        // Example: categories A with apps a1 and a2, B with none and C with c1 give [A header, a1,
        // a2, C header, c1]; header rows use TYPE_CATEGORY as their id.
        ArrayList<App> apps = new ArrayList<App>();
        List<AppCategory> categories= AppModule.getInstance().getAppCategorys();
        for(AppCategory category:categories){
            List<App> appList4Category = AppModule.getInstance().getAppsByCategoryInPlace(category.getId(), App.APP_PLACE.WORKSPACE);
            if(appList4Category.size() ==0){
                continue;
            }
            App types = new App();
            types.setAppId(TYPE_CATEGORY);
            types.setAppName(category.getName_i18n());
            apps.add(types);
            apps.addAll(appList4Category);
        }
        adaptor = new FequentAppAdaptor(apps);
        listView.setAdapter(adaptor);
    }

    class FequentAppAdaptor extends BaseAdapter {
        ArrayList<App> appList;

        /**
         * flagMap holds each app's favourite state when the adapter was built and is not changed
         * afterwards. cacheMap starts equal to it and is what the rows show. clickedMap gets an
         * entry only for apps the user tapped.
         */
        Map<String,Boolean> flagMap = new HashMap<String, Boolean>();
        Map<String,Boolean> cacheMap = new HashMap<String, Boolean>();
        Map<String,Boolean> clickedMap = new HashMap<String, Boolean>();
        public FequentAppAdaptor(ArrayList<App> appList) {
            this.appList = appList;
            for (App app : appList) {
                if (!app.getAppId().equals(TYPE_CATEGORY)) {
                    flagMap.put(app.getAppId(), AppModule.getInstance().isFavoriteApp(app.getAppId(), App.APP_PLACE.WORKSPACE));
                    cacheMap.put(app.getAppId(), AppModule.getInstance().isFavoriteApp(app.getAppId(), App.APP_PLACE.WORKSPACE));
                }
            }


        }

        /**
         * A tap can only add a favourite, so every clickedMap value is true. For an app that
         * started as a non-favourite, true differs from false and a change is reported. With no
         * taps, there is no change.
         */
        public boolean hasChange(){
            for (String appId : clickedMap.keySet()) {
                if (!flagMap.get(appId).equals(clickedMap.get(appId))) {
                    return true;
                }
            }
            return false;
        }

        public int getCount() {
            return appList.size();
        }

        public Object getItem(int position) {
            return appList.get(position);
        }

        @Override
        public int getItemViewType(int position) {
            App a = appList.get(position);
            if (a.getAppId().equals(TYPE_CATEGORY)) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View v, ViewGroup parent) {
            App app = appList.get(position);
            if (app.getAppId().equals(TYPE_CATEGORY)) {
                if (v == null) {
                    v = (RelativeLayout) View.inflate(context, R.layout.fequent_app_list_item2, null);
                }

                TextView t = (TextView) v.findViewById(R.id.name);
                t.setText(app.getAppName());
            } else {
                if (v == null) {
                    v = View.inflate(context, R.layout.fequent_app_list_item, null);
                }

                ImageView iv = (ImageView)  v.findViewById(R.id.app_icon);
                ImageView new_iv = (ImageView)  v.findViewById(R.id.app_new_icon);
                ImageView iv_isFavoriteSign = (ImageView) v.findViewById(R.id.control_button);
                TextView tv = (TextView) v.findViewById(R.id.app_name);
                Bitmap icon = AppModule.getInstance().getAppIcon(app.getAppId());

                iv.setBackgroundDrawable(new BitmapDrawable(icon));
                tv.setText(app.getAppName());
                // The constructor puts an entry for every non-header app, so this lookup finds a
                // value for every app row.
                boolean isFavorite = cacheMap.get(app.getAppId());
                boolean isNew = newAddApps.contains(app.getAppId());

                if (isNew) {
                    new_iv.setVisibility(View.VISIBLE);
                } else {
                    new_iv.setVisibility(View.INVISIBLE);
                }

                // Forced favourites show the added icon even when cacheMap says false, and they
                // count as favourites for the click below.
                if (isFavorite || app.isForceFavorite()) {
                    iv_isFavoriteSign.setBackgroundResource(R.drawable.workspace_favapp_addbtn_added);
                } else {
                    iv_isFavoriteSign.setBackgroundResource(R.drawable.workspace_favapp_addbtn_selector);
                }

                // Captured per row at bind time. The listener is replaced on every bind, so a
                // recycled view does not keep another app's state.
                boolean innerIsFavorite = isFavorite || app.isForceFavorite();
                iv_isFavoriteSign.setOnClickListener(null);
                iv_isFavoriteSign.setOnClickListener(new  View.OnClickListener() {
                    public void onClick(View v) {
                        String appId = app.getAppId();
                        // Apps that are already favourites ignore the tap, so nothing is added
                        // twice.
                        if (innerIsFavorite) {
                            return;
                        }
                        try {
                            AppModule.getInstance().addFavoriteAppInPlace(appId,App.APP_PLACE.WORKSPACE);
                        } catch(Exception e) {
                            Log.error(TAG, "添加常用应用失败 appId >> " + appId, e);
                        }
                        // These updates run whether or not the add threw, so the row then shows as
                        // added and hasChange reports it.
                        clickedMap.put(appId, !innerIsFavorite);
                        cacheMap.put(appId, !innerIsFavorite);
                        // notifyDataSetChanged rebinds the visible rows, which picks up the new
                        // cacheMap value.
                        adaptor.notifyDataSetChanged();
                    }
                });
            }
            return v;
        }
    }
}
