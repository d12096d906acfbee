/*
 * Sets up the new-message notification settings page on the shared my_setting_common layout.
 * childOnCreate runs initData, which creates an empty list of SettingItemConf entries, and then
 * initView. Because initView has an empty body, the adapter, list view and title fields keep their
 * null initial values.
 */
package com.lorretec.eweixin.portalUI.setting;

import com.lorretec.eweixin.portalUIPad.setting.SettingItemConf;
import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 新消息提醒设置
 */
public class MySettingNewMsg extends TitleManageActivity {

    /**< 设置项配置信息列表 */
    private List<SettingItemConf> mSettingItemList = null;
    private MySettingAdapter mAdapter = null;

    private Context mContext = null;
    private ListView mListView = null;
    private TextView back = null;
    private TextView title = null;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.my_setting_common);

        initData();
        initView();
    }

    /**
     * Creates a fresh empty list on each childOnCreate. It runs before initView, so the list
     * exists before any view setup.
     */
    private void initData() {
        mSettingItemList = new ArrayList<SettingItemConf>();
    }

    private void initView() {

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
