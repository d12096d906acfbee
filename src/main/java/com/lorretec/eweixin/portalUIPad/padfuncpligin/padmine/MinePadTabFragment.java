package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.eweixin.portalUIPad.base.BaseFragment;
import com.se.kkplus.R;

/**
 * 平板"我"页面：标题栏下分左右两栏，左边为个人信息（PersonContainer），右边为设置（SettingContainer）。
 * Each pane is a stack container, so the items they push (edit, QR card, notification settings...)
 * open inside that pane.
 */
public class MinePadTabFragment extends BaseFragment {

    private static final String TAG = "MinePadTabFragment";

    private PersonContainer personContainer;
    private SettingContainer settingContainer;

    @Override
    public View initCustomView() {
        Activity activity = (Activity) context;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        // 标题栏：BaseFragment.setTitleBg 按 main_title_bar 设置背景
        TextView titleBar = new TextView(context);
        titleBar.setId(R.id.main_title_bar);
        titleBar.setText(getModuleTitle());
        titleBar.setTextColor(Color.WHITE);
        titleBar.setTextSize(20);
        titleBar.setGravity(Gravity.CENTER);
        root.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(context, 50)));

        LinearLayout panes = new LinearLayout(context);
        panes.setOrientation(LinearLayout.HORIZONTAL);

        personContainer = new PersonContainer(activity);
        personContainer.onCreate();
        panes.addView(personContainer.getView(), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));

        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#e5e5e5"));
        panes.addView(divider, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));

        settingContainer = new SettingContainer(activity);
        settingContainer.onCreate();
        panes.addView(settingContainer.getView(), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));

        root.addView(panes, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onInteractActive(boolean active) {
        super.onInteractActive(active);
        Log.debug(TAG, "onInteractActive " + active);
        if (active) {
            if (personContainer != null) {
                personContainer.onResume();
            }
            if (settingContainer != null) {
                settingContainer.onResume();
            }
        } else {
            if (personContainer != null) {
                personContainer.onPause();
            }
            if (settingContainer != null) {
                settingContainer.onPause();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (personContainer != null) {
            personContainer.onDestroy();
            personContainer = null;
        }
        if (settingContainer != null) {
            settingContainer.onDestroy();
            settingContainer = null;
        }
    }

    @Override
    public void addNesseryEventListener() {
        // the two containers register their own receivers
    }

    @Override
    public void removeNesseryEventListener() {
    }

    @Override
    public Handler.Callback getUIHandlerCallBack() {
        return new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return false;
            }
        };
    }
}
