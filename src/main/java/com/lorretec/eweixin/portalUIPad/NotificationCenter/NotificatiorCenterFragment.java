package com.lorretec.eweixin.portalUIPad.NotificationCenter;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.eweixin.portalUIPad.base.BaseFragment;
import com.se.kkplus.R;

/**
 * 平板通知中心标签页（功能插件 tab_pad_notify）：标题栏下是待办 / 待阅 / 已办列表（PadToDoListContainer）。
 * The shown box is refreshed each time the tab becomes active.
 */
public class NotificatiorCenterFragment extends BaseFragment {

    private PadToDoListContainer todoContainer;

    @Override
    public View initCustomView() {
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

        todoContainer = new PadToDoListContainer(context);
        root.addView(todoContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onInteractActive(boolean active) {
        super.onInteractActive(active);
        if (todoContainer == null) {
            return;
        }
        if (active) {
            todoContainer.onResume();
        } else {
            todoContainer.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (todoContainer != null) {
            todoContainer.onDestroy();
        }
    }

    @Override
    public void addNesseryEventListener() {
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
