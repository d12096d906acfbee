/*
 * Shows the workspace apps grouped by category in a list where each app that is not forced can be
 * added to or removed from the workspace favourites. On creation the activity builds a flat list
 * in which a header entry comes before the apps of each non-empty category, hands it to the inner
 * adapter, then reads and clears the module's new-app ids for the workspace. The adapter records
 * each app's favourite state at construction, keeps a current state for drawing, and notes each
 * clicked app's latest state. Each click writes through to AppModule and sends a favourite-change
 * broadcast, and on back press the start and clicked states are compared to decide on one more
 * broadcast.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.lorretec.common.util.BitmapUtil;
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

public class PadShowUserFavAppNewActivity extends TitleManageActivity {
    public final static String TAG = "ShowAllUserAppActivity";
    private Context context;
    private TextView backButton;
    private TextView title;
    private FequentAppAdaptor adaptor;
    /**
     * Ids of apps newly added to the workspace, read once on creation; rows whose id is in this
     * set show the new-app badge.
     */
    private Set<String> newAddApps;

    private ListView listView;
    /**
     * Sentinel app id marking a category header entry in the flat list; any entry with this id is
     * drawn as a header, not as an app.
     */
    public static final String TYPE_CATEGORY = "@category";

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.pad_m04_workspace_new_showfavapp_activity);
        // initView must run before initData, because initData sets the adapter on the list view
        // that initView looks up.
        initView();
        initData();
        // The new-app ids are read here, before the next line clears the workspace record in
        // AppModule.
        newAddApps = AppModule.getInstance().getNewAppsByPlace(App.APP_PLACE.WORKSPACE).keySet();
        AppModule.getInstance().clearNewAppByPlace(App.APP_PLACE.WORKSPACE);
    }

    void initView() {
        context = this;
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                finish();
            }
        });

        title = findViewById(R.id.title);
        title.setText(getResources().getString(R.string.m04_l_fav_app_admin));

        listView = findViewById(R.id.applist);
        // Both this layout and the back view call finish() directly, so the change check in
        // onBackPressed does not run for them; each click has already sent its own broadcast.
        findViewById(R.id.finish_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }

    @Override
    public void onBackPressed() {

        // True only when some clicked app ends in a state different from the one it had when the
        // screen opened.
        if (adaptor.hasChange()) {
            Log.info(TAG, "发生了变化....");
            EWeixinBroadcastSender.getInstance().sendFavAppChangeBC(App.APP_PLACE.WORKSPACE);
        }
        super.onBackPressed();
    }

    /**
     * Flattens categories into one list, e.g. category A with 2 apps, B with 0 and C with 1 gives
     * [header A, a1, a2, header C, c1], five rows.
     */
    void initData() {
        App app = null;
        ArrayList<App> appList = new ArrayList<App>();
        for (AppCategory temp : AppModule.getInstance().getAppCategorys()) {
            List<App> categoryApps = AppModule.getInstance()
                    .getAppsByCategoryInPlace(temp.getId(), App.APP_PLACE.WORKSPACE);
            // Empty categories are skipped so no header appears without apps beneath it.
            if (categoryApps.size() == 0) {
                continue;
            }
            // A header entry carries only the sentinel id and the localized category name.
            app = new App();
            app.setAppId(TYPE_CATEGORY);
            app.setAppName(temp.getName_i18n());
            appList.add(app);
            appList.addAll(categoryApps);
        }
        adaptor = new FequentAppAdaptor(appList);
        listView.setAdapter(adaptor);
    }

    /**
     * Serves two row kinds, headers and apps, from the flat list, and tracks favourite toggles in
     * three maps keyed by app id.
     */
    class FequentAppAdaptor extends RefreshableAdapter {
        ArrayList<App> appList;

        /**
         * flagMap holds the favourite state at construction, cacheMap the current state used for
         * drawing, and clickedMap the state after the latest click of each clicked app.
         */
        Map<String, Boolean> flagMap = new HashMap<String, Boolean>();
        Map<String, Boolean> cacheMap = new HashMap<String, Boolean>();
        Map<String, Boolean> clickedMap = new HashMap<String, Boolean>();

        public FequentAppAdaptor(ArrayList<App> appList) {
            this.appList = appList;
            for (App app : appList) {
                // Header entries get no map entries; every real app gets one in flagMap and
                // cacheMap.
                if (app.getAppId().equals(TYPE_CATEGORY)) {
                    continue;
                }
                flagMap.put(app.getAppId(),
                        AppModule.getInstance().isFavoriteApp(app.getAppId(), App.APP_PLACE.WORKSPACE));
                cacheMap.put(app.getAppId(), AppModule.getInstance().isFavoriteApp(app.getAppId(), App.APP_PLACE.WORKSPACE));
            }
        }

        /**
         * Compares each clicked app's final state with its starting state, e.g. a favourite
         * clicked once gives false against true, a change, while clicked twice it gives true again
         * and counts as none; unboxing flagMap.get is safe because each clicked id is a real app
         * filled in by the constructor.
         */
        public boolean hasChange() {
            boolean hasChange;
            for (String key : clickedMap.keySet()) {
                if (!flagMap.get(key).equals(clickedMap.get(key))) {
                    hasChange = true;
                    return hasChange;
                }
            }
            return false;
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
        public int getViewTypeCount() {
            // Two view types let the list recycle header rows only into header rows and app rows
            // only into app rows, so a reused convertview always comes from the matching layout.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            App app = appList.get(position);
            if (app.getAppId().equals(TYPE_CATEGORY)) {
                return 0;
            } else {
                return 1;
            }
        }

        /**
         * Builds or reuses the row for one position: header rows get only the category name, and
         * app rows get icon, name, new badge and a control button whose look and click action
         * depend on the favourite and forced flags.
         */
        public View childGetView(int position, View convertview, ViewGroup parent) {
            View result = convertview;
            ImageView appIcon = null;
            TextView controlButton;
            ImageView tipImageView = null;
            TextView name = null;

            final App app = appList.get(position);
            final boolean innerIsFavorite;
            if (app.getAppId().equals(TYPE_CATEGORY)) {
                if (result == null) {
                    RelativeLayout categoryView = (RelativeLayout) View
                            .inflate(context, R.layout.pad_m04_fequent_new_app_list_item2, null);
                    result = categoryView;
                }
                name = (TextView) result.findViewById((R.id.name));
                name.setText(app.getAppName());

                // Height and text size are set on every bind, not only on inflate, so a recycled
                // header keeps these values.
                ViewGroup.LayoutParams layoutParams = name.getLayoutParams();
                layoutParams.height = AndroidUtil.dip2px(context, 24);
                name.setLayoutParams(layoutParams);
                name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);

                return result;
            } else {
                if (result == null) {
                    result = View.inflate(context, R.layout.pad_m04_fequent_new_app_list_item, null);
                }
                appIcon = result.findViewById(R.id.app_icon);
                tipImageView = result.findViewById(R.id.app_new_icon);
                controlButton = result.findViewById(R.id.control_button);
                name = result.findViewById((R.id.app_name));

                Bitmap bitmap;
                // A failed or empty decode leaves bitmap null, which falls back to the bundled
                // default icon below.
                try {
                    bitmap = BitmapFactory.decodeFile(app.getIconPath());
                } catch (Exception e) {
                    Log.error(TAG, "", e);
                    bitmap = null;
                }
                if (bitmap == null) {
                    bitmap = BitmapFactory
                            .decodeResource(context.getResources(), R.drawable.workspace_deafult_app_icon);
                }
                // The icon is rounded with a corner radius of 90 dp converted to pixels for the
                // current screen density.
                bitmap = BitmapUtil.toRoundCorner(bitmap, AndroidUtil.dip2px(context, 90));
                appIcon.setBackgroundDrawable(new BitmapDrawable(bitmap));
                name.setText(app.getAppName());

                // Read from cacheMap, not AppModule, so a row shows the state set by the latest
                // click in this screen.
                innerIsFavorite = cacheMap.get(app.getAppId());

                if (newAddApps.contains(app.getAppId())) {
                    tipImageView.setVisibility(View.VISIBLE);
                } else {
                    tipImageView.setVisibility(View.INVISIBLE);
                }

                // A forced app shows the fixed label, even when it is already a favourite.
                if (innerIsFavorite && !app.isForceFavorite()) {
                    controlButton.setBackgroundResource(R.drawable.pad_app_admin_remove_icon);
                    controlButton.setText(R.string.m04_l_new_remove_fav_app);
                    controlButton.setTextColor(Color.parseColor("#849198"));
                } else if (app != null && app.isForceFavorite()) {
                    controlButton.setBackground(null);
                    controlButton.setText(R.string.m04_l_fixed_fav_app);
                    controlButton.setTextColor(Color.parseColor("#999999"));
                } else {
                    controlButton.setBackgroundResource(R.drawable.pad_app_admin_add_icon);
                    controlButton.setText(R.string.m04_l_new_add_fav_app);
                    controlButton.setTextColor(Color.parseColor("#007aff"));
                }
                controlButton.setOnClickListener(null);
                controlButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        String appId = app.getAppId();
                        // innerIsFavorite was fixed when this row was bound; notifyDataSetChanged
                        // below rebinds the row so the next listener sees the new state.
                        boolean isFavorite = innerIsFavorite;
                        if (isFavorite && !app.isForceFavorite()) {
                            AppModule.getInstance().removeFavoriteAppInPlace(appId, App.APP_PLACE.WORKSPACE);
                            controlButton.setBackgroundResource(R.drawable.app_admin_selector);
                            controlButton.setText(R.string.m04_l_new_add_fav_app);
                            controlButton.setTextColor(Color.parseColor("#007aff"));
                        } else {
                            if (app != null) {
                                // Forced apps only get the fixed label; the maps stay untouched
                                // and no broadcast is sent.
                                if (app.isForceFavorite()) {
                                    controlButton.setText(R.string.m04_l_fixed_fav_app);
                                    controlButton.setTextColor(Color.parseColor("#999999"));
                                    return;
                                }
                            }
                            // An exception from the add is logged only, and the maps below are
                            // still flipped to favourite.
                            try {
                                AppModule.getInstance().addFavoriteAppInPlace(appId, App.APP_PLACE.WORKSPACE);
                            } catch (Exception e) {
                                Log.error(TAG, "添加常用应用失败 appId >> " + appId, e);
                            }
                            controlButton.setBackgroundResource(R.drawable.app_admin_selector);
                            controlButton.setText(R.string.m04_l_new_remove_fav_app);
                            controlButton.setTextColor(Color.parseColor("#849198"));
                        }
                        // Both maps take the flipped value: clickedMap feeds hasChange, and
                        // cacheMap drives the next bind of this row.
                        clickedMap.put(appId, !isFavorite);
                        cacheMap.put(appId, !isFavorite);
                        // Rebinding all rows redraws the button from cacheMap and attaches a
                        // listener that captures the updated state.
                        FequentAppAdaptor.this.notifyDataSetChanged();
                        // 发送常用应用变动广播
                        EWeixinBroadcastSender.getInstance().sendFavAppChangeBC(App.APP_PLACE.WORKSPACE);
                    }
                });
            }

            return result;
        }

        public void refreshView(View view, int position) {
            TextView name = view.findViewById(R.id.app_name);
            TextView btn = view.findViewById(R.id.control_button);

            // Font style 0, 1 and 2 set name and button sizes of 16/14, 18/15 and 22/16 dp; any
            // other value leaves sizes unchanged, and each view is null-checked so a row without
            // one of these ids is skipped.
            switch (SettingModule.getInstance().getFontStyle()) {
                case 0:
                    if (name != null) {
                        name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
                    }
                    if (btn != null) {
                        btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                    }
                    break;
                case 1:
                    if (name != null) {
                        name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
                    }
                    if (btn != null) {
                        btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
                    }
                    break;
                case 2:
                    if (name != null) {
                        name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f);
                    }
                    if (btn != null) {
                        btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
                    }
                    break;
            }

        }
    }
}
