/*
 * Shows the "my" tab fragment as a standalone titled screen. On creation and on every resume it
 * commits a fresh MineTabFragment into the my_setting_layout container. It implements
 * MainUIController with empty bodies and a null getFunctionPlugin. It also registers size-refresh
 * strategies for the profile and menu-row view ids.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.app.FragmentTransaction;
import android.content.Context;
import android.util.Log;

import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.funcplugin.FunctionPluginModule;
import com.lorretec.eweixin.portalUI.base.BaseFragment;
import com.lorretec.eweixin.portalUI.base.MainUIController;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.funcplugin.my.MineTabFragment;
import com.se.kkplus.R;

public class MySettingActivity extends TitleManageActivity implements MainUIController {
    private Context mContext;

    @Override
    protected void childOnCreate() {
        Log.i("BaseActivity", "onCreate()");
        super.childOnCreate();
        mContext = this;
        setContentView(R.layout.my_setting_activity);
        init();
    }

    /**
     * 初始化界面
     */
    private void init() {
        // init runs from both childOnCreate and onResume, so every resume commits a new
        // MineTabFragment that replaces the previous one in my_setting_layout.
        setTitleName(getResources().getString(R.string.m05_str_mysetting_my_setting));
        BaseFragment mineTab = new MineTabFragment();
        FunctionPluginModule.getInstance();
        // The fixed id tags this fragment as the "tab_mobile_my" tab.
        mineTab.setId("tab_mobile_my");
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.my_setting_layout, mineTab);
        transaction.commit();
    }

    @Override
    public void onResume() {
        Log.i("BaseActivity", "onResume()");
        super.onResume();
        init();
    }

    @Override
    protected void onClickBack() {
        super.onClickBack();
        // finish follows the base back handling, so pressing back always closes this screen.
        finish();
    }

    @Override
    protected void addRefreshStrategy() {
        super.addRefreshStrategy();
        // One LayoutSizeStrategy instance is shared by all six row layouts, so they are sized
        // together by the same rule.
        LayoutSizeStrategy layoutStrategy = new LayoutSizeStrategy(0, 45, 47, 49);
        viewRefresher.addStrategy(R.id.layout_app_sort, layoutStrategy);
        viewRefresher.addStrategy(R.id.layout_device, layoutStrategy);
        viewRefresher.addStrategy(R.id.layout_fuction, layoutStrategy);
        viewRefresher.addStrategy(R.id.layout_vpn, layoutStrategy);
        viewRefresher.addStrategy(R.id.layout_wallet, layoutStrategy);
        viewRefresher.addStrategy(R.id.layout_setting, layoutStrategy);

        ImageSizeStrategy imageSizeStrategy = new ImageSizeStrategy(50);
        viewRefresher.addStrategy(R.id.person_photo, imageSizeStrategy);

        // The name, job and department views each get their own text strategy, while one shared
        // strategy covers every row label below.
        TextSizeStrategy textSizeStrategy = new TextSizeStrategy(21);
        TextSizeStrategy textSizeStrategy1 = new TextSizeStrategy(14);
        TextSizeStrategy textSizeStrategy2 = new TextSizeStrategy(13);
        viewRefresher.addStrategy(R.id.person_name, textSizeStrategy);
        viewRefresher.addStrategy(R.id.person_job, textSizeStrategy1);
        viewRefresher.addStrategy(R.id.person_dept, textSizeStrategy2);

        TextSizeStrategy textSizeStrategy3 = new TextSizeStrategy(17);
        viewRefresher.addStrategy(R.id.app_sort_name, textSizeStrategy3);
        viewRefresher.addStrategy(R.id.vpn_name, textSizeStrategy3);
        viewRefresher.addStrategy(R.id.device_name, textSizeStrategy3);
        viewRefresher.addStrategy(R.id.fuction_name, textSizeStrategy3);
        viewRefresher.addStrategy(R.id.wallet_name, textSizeStrategy3);
        viewRefresher.addStrategy(R.id.setting_name, textSizeStrategy3);
        viewRefresher.addStrategy(R.id.collection_msg_name, textSizeStrategy3);
    }

    /**
     * Every MainUIController action here has an empty body, so requests to start sessions, toggle
     * bars, share URLs and the like do nothing on this screen.
     */
    @Override
    public void beginSession() {

    }

    @Override
    public void sessionManage() {

    }

    @Override
    public void scanQR() {

    }

    @Override
    public void hideTabBar() {

    }

    @Override
    public void showTabBar() {

    }

    @Override
    public void showTitleBar() {

    }

    @Override
    public void hideTitleBar() {

    }

    @Override
    public void createGroup() {

    }

    @Override
    public void browserFile() {

    }

    @Override
    public void moveMainUIToBack() {

    }

    @Override
    public void showRedIcon(String tabId, boolean show) {

    }

    @Override
    public void showNumberIcon(String tabId, int number) {

    }

    @Override
    public void shareURL(String url) {

    }

    @Override
    public void beginOwnSession() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void addPublicService() {

    }

    @Override
    public void multiVoiceChat() {

    }

    @Override
    public void showShadowLayer() {

    }

    @Override
    public void hideShadowLayer() {

    }

    /**
     * Returns null for every id, so callers asking this controller for a function-plugin fragment
     * get none.
     */
    @Override
    public BaseFragment getFunctionPlugin(String id) {
        return null;
    }
}
