/*
 * Renders one category of apps as rows of four icon tiles, with a header, a fold or more toggle
 * and a sort button. The constructor copies the given list and reads the category id from its
 * first entry. init then removes that first entry as the header, so the list afterwards holds only
 * apps. buildCategoryLayout creates the tiles, registers them in the caller's map and starts
 * pending downloads. When the context is SNDShowUserFavAppActivity, manager mode is on: tiles
 * toggle favourites, flagMap stores each app's starting favourite state and clickedMap its last
 * toggle, and hasChange compares the two.
 */
package com.lorretec.eweixin.portalUI.funcplugin.sndworkspace;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.config.Config;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portalUI.app.SNDShowUserFavAppActivity;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SNDAppCategoryLayout extends LinearLayout implements View.OnClickListener {

    private static final String TAG = "SNDWorkSpaceFragment";

    private Context mContext;
    private ArrayList<App> mAppList;
    private FrameLayout sortBtn;
    private RelativeLayout moreLayout;
    private TextView foldBtn;
    private LinearLayout appContainer;
    private TextView categoryTitle;
    private TextView categoryTip;
    /**
     * Value in dp; buildCategoryLayout recomputes it from the screen width.
     */
    private float appIconSize = 55f;
    private int appViewWidth;
    private int appTitleSize = 15;
    private int minHorizontalSpace;
    /**
     * Tiles per row; also used as the row capacity for the more-button threshold.
     */
    private int col_count = 4;
    /**
     * Starts folded, so only the first two rows show until the fold button is tapped.
     */
    private boolean isFold = true;
    private boolean isManager;
    private OnSortClickListener listener;
    private LinearLayout linearLayoutCategory;
    private int position;

    private String categoryId = "";
    private Handler mHandler;
    private Set<String> newApps;

    private App.APP_PLACE place;
    /**
     * Keys in both maps are the app id followed by the place name, e.g. an id plus "WORKSPACE".
     */
    Map<String, Boolean> flagMap = new HashMap<>();
    Map<String, Boolean> clickedMap = new HashMap<>();

    public SNDAppCategoryLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SNDAppCategoryLayout(Context context, ArrayList<App> appList, Handler handler) {
        super(context);
        mContext = context;
        mHandler = handler;
        // The list is copied because init removes the header entry, which must not alter the
        // caller's list.
        mAppList = new ArrayList<>(appList);
        place = App.APP_PLACE.WORKSPACE;
        isManager = mContext instanceof SNDShowUserFavAppActivity;
        // Must run before init, because init removes the first entry that this method reads.
        setCategoryId();
        inflate(context, R.layout.snd_app_category_layout, this);
        init();
    }

    private void init() {
        linearLayoutCategory = (LinearLayout) findViewById(R.id.linear_app_category);
        categoryTitle = (TextView) findViewById(R.id.app_category_title);
        categoryTip = (TextView) findViewById(R.id.app_category_tip);
        moreLayout = (RelativeLayout) findViewById(R.id.app_category_more_layout);
        foldBtn = (TextView) findViewById(R.id.app_category_fold_btn);
        sortBtn = (FrameLayout) findViewById(R.id.app_category_sort_btn);
        appContainer = (LinearLayout) findViewById(R.id.app_container);
        // The first entry is treated as the category header; an empty list makes remove(0) throw
        // IndexOutOfBoundsException.
        App category = mAppList.remove(0);
        // The header row is hidden when the category name matches the frequent-apps string.
        if (category.getAppName().equals(mContext.getString(R.string.frequent_app))) {
            linearLayoutCategory.setVisibility(GONE);
        } else {
            linearLayoutCategory.setVisibility(VISIBLE);
            categoryTitle.setText(category.getAppName());
        }
        foldBtn.setOnClickListener(this);
        sortBtn.setOnClickListener(this);
        // In manager mode, the title is smaller, the more button is hidden and each app's current
        // favourite state is stored in flagMap, which hasChange later reads.
        if (isManager) {
            categoryTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            moreLayout.setVisibility(GONE);

            for (App app : mAppList) {
                flagMap.put(app.getAppId() + place.toString(), AppModule.getInstance().isFavoriteApp(app.getAppId(), place));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_category_fold_btn:
                setFold(!isFold);
                break;
            case R.id.app_category_sort_btn:
                if (listener != null) {
                    listener.onSortClick(this, this.position);
                } else {
                    Log.error(TAG, "CategoryLayout: OnSortClickListener is null !");
                }
                break;
        }
    }

    public void setOnSortClickListener(OnSortClickListener listener) {
        this.listener = listener;
    }

    /**
     * Position 0 hides the sort button and position 1 alone shows the tip.
     */
    public void setCategoryPosition(int position) {
        this.position = position;
        showSortBtn(position != 0);
        showCategoryTip(position == 1);
    }

    public int getCategoryPosition() {
        return position;
    }

    private void setCategoryId() {
        if (!mAppList.isEmpty()) {
            App app = mAppList.get(0);
            // Only a first entry whose id is "@category" supplies the id; otherwise categoryId
            // stays at its initial value.
            if (app != null && "@category".equals(app.getAppId())) {
                categoryId = app.getCategoryID();
            }
        }
    }

    public String getCategoryId() {
        return categoryId;
    }

    private void showSortBtn(boolean show) {
        sortBtn.setVisibility(show ? VISIBLE : GONE);
    }

    private void showCategoryTip(boolean show) {
        // INVISIBLE keeps the tip's space, so the header height stays the same whether or not the
        // tip shows.
        categoryTip.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    /**
     * 设置App图标大小
     *
     * @param size dp
     */
    public void setAppIconSize(int size) {
        appIconSize = size;
        // Adds 7 dp on each side of the icon, e.g. size 55 gives a tile 69 dp wide converted to
        // pixels.
        appViewWidth = AndroidUtil.dip2px(mContext, appIconSize + 7 + 7);
    }

    /**
     * 设置App标题文字大小
     *
     * @param size
     */
    public void setAppTitleSize(int size) {
        appTitleSize = size;
    }

    /**
     * 设置App中间的横向最小间距
     *
     * @param space
     */
    public void setMinHorizontalSpace(int space) {
        minHorizontalSpace = space;
    }


    public void buildCategoryLayout(Map<String, SNDAppIconAndTitle> appMap) {
        // Each tile gets a quarter of the screen and an icon of 45.8% of that, converted to dp;
        // e.g. width 1080 px at density 3 gives 270 px tiles and 0.458*270/3 ≈ 41.2 dp icons.
        int screenWidth = AndroidUtil.getScreenWidth(mContext);
        int itemWidth = screenWidth / 4;
        appIconSize = 0.458f * itemWidth / AndroidUtil.getScreenDensityt(mContext);
        appViewWidth = itemWidth;
        // The leftover is screenWidth % 4 pixels, at most 3, so dividing by 5 and then 2 gives a
        // margin of 0.
        int horizontalSpace = (screenWidth - appViewWidth * 4) / 5 / 2;
        // lineCount is the row count rounded up; differ is true when the apps fill whole rows.
        // E.g. 10 apps give 2 rows plus a remainder, so lineCount becomes 3 and differ is false.
        int lineCount = mAppList.size() / col_count;
        boolean differ = mAppList.size() % col_count == 0;
        if (!differ) {
            lineCount++;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(appViewWidth, LayoutParams.WRAP_CONTENT);
        params.topMargin = AndroidUtil.dip2px(mContext, 1f);
        LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(appViewWidth, LayoutParams.WRAP_CONTENT);
        bottomParams.topMargin = AndroidUtil.dip2px(mContext, 1f);
        bottomParams.bottomMargin = AndroidUtil.dip2px(mContext, 8f);
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lineParams.leftMargin = horizontalSpace;
        lineParams.rightMargin = horizontalSpace;
        LinearLayout appLineContainer = new LinearLayout(mContext);
        appLineContainer.setLayoutParams(lineParams);
        for (int i = 0; i < mAppList.size(); i++) {
            final App app = mAppList.get(i);
            SNDAppIconAndTitle appIconAndTitleView = new SNDAppIconAndTitle(mContext, null, app, isManager);
            if (isManager) {
                // In manager mode newApps is dereferenced here, so setNewApps must be called
                // before this method.
                appIconAndTitleView.setNewApp(newApps.contains(app.getAppId()));
                appIconAndTitleView.setIsFavoriteApp(AppModule.getInstance().isFavoriteApp(app.getAppId(), place));
                appIconAndTitleView.setOnAddClickListener(new SNDAppIconAndTitle.OnAddClickListener() {
                    @Override
                    public void onAddClick(boolean isAdd, String appId) {
                        if (isAdd) {
                            AppModule.getInstance().addFavoriteAppInPlace(appId, place);
                        } else {
                            AppModule.getInstance().removeFavoriteAppInPlace(appId, place);
                        }
                        // Only the latest toggle per app is kept; hasChange compares it with the
                        // starting state in flagMap.
                        SNDAppCategoryLayout.this.clickedMap.put(appId + place.toString(), isAdd);
                    }
                });
            }
            appIconAndTitleView.setIconSize(appIconSize);
            appIconAndTitleView.setViewWidth(appViewWidth);
            appIconAndTitleView.setTitleSize(appTitleSize);
            appIconAndTitleView.setTitleTopPadding(5);
            appIconAndTitleView.buildAPP(app);
            appIconAndTitleView.setHandler(mHandler);
            // Tiles are keyed by app id, so a repeated id replaces the earlier tile in the
            // caller's map.
            appMap.put(app.getAppId(), appIconAndTitleView);

            downloadApp(app, appIconAndTitleView);
            // lineCount drops by one each time a row fills, so tiles in the last row get the extra
            // bottom margin. E.g. 10 apps: after rows one and two lineCount is 1, so apps nine and
            // ten use bottomParams.
            if (lineCount == 1) {
                appIconAndTitleView.setLayoutParams(bottomParams);
            } else {
                appIconAndTitleView.setLayoutParams(params);
            }

            appLineContainer.addView(appIconAndTitleView);
            // A full row is added to the container and a fresh row is started with the same line
            // params.
            if (appLineContainer.getChildCount() == col_count) {
                --lineCount;
                appContainer.addView(appLineContainer);
                appLineContainer = new LinearLayout(mContext);
                appLineContainer.setLayoutParams(lineParams);
            }
        }
        // A partly filled last row is added only when apps do not divide evenly into rows; an
        // empty list adds no rows.
        if (!differ) {
            appContainer.addView(appLineContainer);
        }

        // The more button appears only outside manager mode with more than two rows' worth of apps
        // (over 8). setFold then applies the current fold state to the new rows.
        if (checkShowMoreBtn(col_count)) {
            setFold(isFold);
        }
    }


    private void setFold(boolean fold) {
        if (fold) {
            foldBtn.setText(getResources().getString(R.string.snd_app_category_more));
        } else {
            foldBtn.setText(getResources().getString(R.string.snd_app_category_fold));
        }
        // Starts at index 2, so the first two rows stay visible whether folded or not.
        for (int i = 2; i < appContainer.getChildCount(); i++) {
            appContainer.getChildAt(i).setVisibility(fold ? GONE : VISIBLE);
        }
        isFold = fold;
    }

    private boolean checkShowMoreBtn(int lineCapacity) {
        if (!isManager && mAppList.size() > 2 * lineCapacity) {
            moreLayout.setVisibility(VISIBLE);
            return true;
        }
        return false;
    }

    private void downloadApp(App app, SNDAppIconAndTitle iconAndTitle) {
        // Only apps not installed or with a newer version are considered, and type 2 apps are
        // skipped.
        if (app.getAppStatus() == App.AppStatus.NOT_INSTALL || app.getAppStatus() == App.AppStatus.NEW_VERSION) {
            if (app.getType() == 2) {
                return;
            }

            //强制更新且处于wifi时，禁用按钮
            boolean forceUpdate = Config.getInstance().getMoudle("Engine").getBooleanItem("appForceUpdate", false);
            if (forceUpdate && NetworkUtil.getCurrentNetType(mContext) == TransferManagerInterface.NetType.WIFI) {
                iconAndTitle.setEnabled(false);
            }
            // This runs for every app that reaches this point, whether or not the tile was
            // disabled.
            iconAndTitle.reCoverTransferCallBack(TransferManagerInterface.NetType.WIFI);
        }
    }


    /**
     * Returns the first tile of the first row; with no rows built, getChildAt gives null and the
     * call below fails.
     */
    public View getFirstApp() {
        LinearLayout child = (LinearLayout) appContainer.getChildAt(0);
        return child.getChildAt(0);
    }

    public void setNewApps(Set<String> newApps) {
        this.newApps = newApps;
    }

    /**
     * Reports a change when an app's last toggle differs from its starting favourite state. E.g. a
     * favourite that was removed gives origin true and clicked false, which counts as a change. An
     * app that was added and then removed again ends at false, matching its origin, so it does not
     * count.
     */
    public boolean hasChange() {
        Set<String> keySet = clickedMap.keySet();
        for (String key : keySet) {
            // Every key in clickedMap comes from a manager-mode tile, whose key init already
            // placed in flagMap, so this lookup finds a value to unbox.
            boolean origin = flagMap.get(key);
            boolean clicked = clickedMap.get(key);
            if (!origin == clicked) {
                return true;
            }
        }
        return false;
    }

    public interface OnSortClickListener {
        void onSortClick(SNDAppCategoryLayout sndAppCategoryLayout, int position);
    }
}
