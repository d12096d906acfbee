/*
 * Shows the workspace apps grouped by category, with one SNDAppCategoryLayout per non-empty
 * category stacked in a vertical container, and lets the user move a category up. initAppData
 * builds the groups from AppModule, and initAppView turns them into layouts that share one view
 * cache map. Each sort tap reorders the container and writes the new category order to a per-user
 * file. On leaving, the activity asks each layout whether it changed and sends a favourite-app
 * change broadcast if any did. A two-step tip overlay appears on first use, and a stored flag
 * hides it after that.
 */
package com.lorretec.eweixin.portalUI.app;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppCategory;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.eweixin.commonUI.refresher.RefreshStrategy;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.funcplugin.sndworkspace.SNDAppCategoryLayout;
import com.lorretec.eweixin.portalUI.funcplugin.sndworkspace.SNDAppIconAndTitle;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SNDShowUserFavAppActivity extends TitleManageActivity {

    private static final String TAG = "SNDWorkSpaceFragment";
    public static final String TYPE_CATEGORY ="@category";

    /**
     * Ids of apps newly added to the workspace, read once in childOnCreate and passed to every
     * category layout so they can be marked.
     */
    private Set<String> newAddApps;

    private App.APP_PLACE appPlace;

    /**
     * Icon size handed to each category layout; initAppSize changes it, together with appTitleSize
     * and minHorizontalSpace, according to the font style.
     */
    private  int APP_ICON_VIEW_SIZE = 44;
    private int appTitleSize;
    private int minHorizontalSpace;

    private LinearLayout containor;

    //缓存的界面映射map
    private Map<String,SNDAppIconAndTitle> appViewCacheMap;
    private RelativeLayout firstView;
    private SharedPreferences sp;

    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    protected void childOnCreate() {
        super.childOnCreate();

        this.setContentView(R.layout.snd_workspace_showfavapp_activity);
        appPlace = App.APP_PLACE.WORKSPACE;
        appViewCacheMap = new HashMap<String, SNDAppIconAndTitle>();
        // Read before initAppView and before clearNewAppByPlace, so the layouts built below still
        // get this visit's new-app ids.
        newAddApps = AppModule.getInstance().getNewAppsByPlace(appPlace).keySet();
        // initView must run first because it sets containor and context, which initAppView uses.
        initView();
        initAppView();
        AppModule.getInstance().clearNewAppByPlace(appPlace);

        //第一次使用则弹出提示界面
        boolean isFirst = isFirstUse();
        Log.debug(TAG,"isFirst = "+isFirst);
        if (isFirst) {
            firstView = (RelativeLayout) findViewById(R.id.first_show_layout);
            firstView.setVisibility(View.VISIBLE);
            // Setting a listener, even a null one, makes the overlay clickable, so taps are
            // absorbed instead of reaching the category list behind it.
            firstView.setOnClickListener(null);
            showFirstView(1);
        }
    }

    /**
     * 判断是否是第一次使用应用管理
     * @return
     */
    private boolean isFirstUse(){
        sp = getSharedPreferences("snd_config",MODE_PRIVATE);
        // Defaults to true when the key was never written, so the tips keep appearing until the
        // user confirms the second step.
        return sp.getBoolean("snd_app_manager_first_use",true);
    }

    /**
     * 使用第一次提示view
     * @param step 显示那一步
     */
    private void showFirstView(int step){
        Log.debug(TAG,"showFirstView");

        // Step 1 shows the add tip. Its confirm button calls back with step 2, which swaps in the
        // sort tip. Confirming that tip hides the overlay and stores false under
        // snd_app_manager_first_use. Any other step value changes nothing.
        LinearLayout addTipLayout = (LinearLayout) findViewById(R.id.first_tip_add);
        ImageView addSureImg = (ImageView) findViewById(R.id.first_tip_add_sure);
        LinearLayout sortTipLayout = (LinearLayout) findViewById(R.id.first_tip_sort);
        ImageView sortSureImg = (ImageView) findViewById(R.id.first_tip_sort_sure);

        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() ==R.id.first_tip_add_sure) {
                    showFirstView(2);
                }else if(v.getId() ==R.id.first_tip_sort_sure){
                    firstView.setVisibility(View.GONE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("snd_app_manager_first_use",false);
                    editor.commit();

                }
            }
        };

        if (step ==1) {
            addTipLayout.setVisibility(View.VISIBLE);
            addSureImg.setOnClickListener(l);
        }else if (step ==2) {
            addTipLayout.setVisibility(View.GONE);
            sortTipLayout.setVisibility(View.VISIBLE);
            sortSureImg.setOnClickListener(l);
        }
    }

    private void initView() {
         // context is inherited rather than declared here; initAppView passes it to each
         // SNDAppCategoryLayout.
         this.context = this;
         containor = (LinearLayout) findViewById(R.id.containor);

        //修改标题
        LinearLayout layout = (LinearLayout) findViewById(R.id.title_layout);
        layout.setBackgroundColor(Color.parseColor("#FFE8E8E8"));
        TextView title = (TextView) this.findViewById(R.id.title);
        title.setText(this.getResources().getString(R.string.m04_l_fav_app_admin));
        TextView backButton = (TextView) this.findViewById(R.id.back);
        backButton.setPadding(25, 25, 25, 25);
        // setCompoundDrawables draws nothing without bounds, so the drawable is first sized to its
        // minimum width and height.
        Drawable bitmapDrawable = this.getDrawable(R.drawable.black_back_icon);
        bitmapDrawable.setBounds(new Rect(0, 0, bitmapDrawable.getMinimumWidth(), bitmapDrawable.getMinimumHeight()));
        backButton.setCompoundDrawables(bitmapDrawable, null, null, null);
        backButton.setText("");

        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Same check as onBackPressed, so leaving by either path broadcasts a change once
                // before the activity finishes.
                if (hasChange()) {
                    Log.info(TAG,"发生了变化....");
                    EWeixinBroadcastSender.getInstance().sendFavAppChangeBC(appPlace);
                }
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        if (hasChange()) {
            Log.info(TAG,"发生了变化....");
            EWeixinBroadcastSender.getInstance().sendFavAppChangeBC(appPlace);
        }
        super.onBackPressed();
    }

    /**
     * 判断应用是否有修改
     * @return
     */
    private boolean hasChange(){
        // Every child is cast to SNDAppCategoryLayout, which holds because initAppView and the
        // sort handler only add those. The loop returns true as soon as one category reports a
        // change, and an empty container gives false.
        int containorCount = containor.getChildCount();
        for (int m=0;m<containorCount;m++) {
            SNDAppCategoryLayout item = (SNDAppCategoryLayout) containor.getChildAt(m);
            if (item.hasChange()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 按分类组装应用分组，每组首项为分类标题项，其后为该分类下的应用
     */
    private ArrayList<ArrayList<App>> initAppData(){
        // Example: categories A with two apps, B with none and C with one give two groups, [A
        // header, a1, a2] and [C header, c1]; B is skipped.
        List<AppCategory> categories = AppModule.getInstance().getAppCategorys();
        //应用分组列表
        ArrayList<ArrayList<App>> appGroups = new ArrayList<ArrayList<App>>();
        for(AppCategory category:categories){
            //每组数据
            ArrayList<App> apps = new ArrayList<App>();

            //分类应用对应应用列表
            List<App> appList = AppModule.getInstance().getAppsByCategoryInPlace(category.getId(), appPlace);
            if(appList.size()==0){
                continue;
            }
            // The header entry is a placeholder App whose id is TYPE_CATEGORY, whose name is the
            // localized category name, and which carries the category id.
            App types = new App();
            types.setAppId(TYPE_CATEGORY);
            types.setCategoryID(category.getId());
            types.setAppName(category.getName_i18n());

            apps.add(types);
            apps.addAll(appList);  //在应该分类下增加应用列表

            // The group is kept only when its last entry is a real app rather than the header.
            if (apps.size() > 0 && !(apps.get(apps.size()-1).getAppId().equals(TYPE_CATEGORY))) {
                Log.error(TAG, "App Manager: categoryhasAppcount:" + apps.size());
                appGroups.add(apps);
            }
        }

        return appGroups;
    }
    /**
     * 初始化appView
     */
    private void initAppView() {
        // Clearing first lets the refresh strategy call this again without stacking duplicate
        // groups.
        containor.removeAllViews();

        ArrayList<ArrayList<App>> appGroups = initAppData();

        //初始化每项
        for (int i = 0; i < appGroups.size(); i++) {
            ArrayList<App> app = appGroups.get(i);

            SNDAppCategoryLayout layout = new SNDAppCategoryLayout(context, app, mHandler);
            layout.setNewApps(newAddApps);

            layout.setAppIconSize(APP_ICON_VIEW_SIZE);
            layout.setAppTitleSize(appTitleSize);
            layout.setMinHorizontalSpace(minHorizontalSpace);
            // The position is the group's index in containor, and the sort handler keeps it in
            // step when groups swap.
            layout.setCategoryPosition(i);

            layout.buildCategoryLayout(appViewCacheMap);

            layout.setOnSortClickListener(new SNDAppCategoryLayout.OnSortClickListener() {
                @Override
                public void onSortClick(SNDAppCategoryLayout layout, int position) {
                    Log.debug(TAG,"点击排序");

                    //更换位置
                    containor.removeViewAt(position);
                    containor.addView(layout,position-1);
                    layout.setCategoryPosition(position-1);
                    SNDAppCategoryLayout changedLayout = (SNDAppCategoryLayout) containor.getChildAt(position);
                    changedLayout.setCategoryPosition(position);

                    //保存分类顺序
                    int groupCount = containor.getChildCount();
                    String [] ids = new String[groupCount];
                    for (int i=0;i<groupCount;i++) {
                        SNDAppCategoryLayout item = (SNDAppCategoryLayout) containor.getChildAt(i);
                        ids[i] = item.getCategoryId();
                    }
                    Map<String,Object> map = new HashMap<String, Object>();
                    map.put("category_sort", ids);
                    String jsonStr = JSONParser.toJSONString(map);
                    Log.debug(TAG,jsonStr);
                    try {
                        // notifyAppOrderChange runs only when the save succeeds. A failure is
                        // logged, and the new on-screen order stays unsaved.
                        FileUtil.saveFileContent(getConfigPath(), jsonStr.getBytes("UTF-8"));
                        //分类顺序修改完成之后通知应用顺序变化
                        AppModule.getInstance().notifyAppOrderChange();
                    }catch (Exception e){
                        Log.error(TAG,"分组排序保存失败",e);
                    }
                    new Thread(){
                        @Override
                        public void run() {
                        }
                    }.start();
                }
            });

            containor.addView(layout);
        }
    }

    String getConfigPath() {
        // Builds ROOTDIR/other_config/<current user id>/category_order.txt and creates the
        // directory on each call, so each user keeps a separate order.
        String configPath = Constants.ROOTDIR + "other_config/" + UserManager.getInstance().getCurrUserID()+"/";
        FileUtil.checkAndCreateDirs(configPath);
        String configName = configPath + "category_order.txt";
        return configName;
    }

    private void clearCache(){
        appViewCacheMap.clear();
    }

    /**
     * Font styles 0, 1 and 2 give icon sizes 44, 49 and 54 with title sizes 13, 15 and 17. Spacing
     * is 40 in all three, and any other style leaves the current values.
     */
    void initAppSize(){
        int type = SettingModule.getInstance().getFontStyle();
        switch (type){
            case 0:
                APP_ICON_VIEW_SIZE = 44;
                appTitleSize = 13;
                minHorizontalSpace = 40;
                break;
            case 1:
                APP_ICON_VIEW_SIZE = 49;
                appTitleSize = 15;
                minHorizontalSpace = 40;
                break;
            case 2:
                APP_ICON_VIEW_SIZE = 54;
                appTitleSize = 17;
                minHorizontalSpace = 40;
                break;
        }
    }

    @Override
    protected void addRefreshStrategy() {
        // On a refresh of containor, the sizes are recomputed, the view cache is emptied so
        // buildCategoryLayout starts with no cached views, and all groups are rebuilt.
        viewRefresher.addStrategy(R.id.containor,new RefreshStrategy() {
            @Override
            public void onRefresh(View view) {
                initAppSize();
                clearCache();
                initAppView();
            }
        });
    }
}
