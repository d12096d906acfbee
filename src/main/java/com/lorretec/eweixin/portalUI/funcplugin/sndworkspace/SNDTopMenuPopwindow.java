/*
 * Shows a full-screen popup that dims the screen and holds a grid of menu items placed just below
 * a given anchor view. The constructor must run init, initData and initView in that order: init
 * inflates the content and creates the window, initData copies the items, and initView sizes the
 * grid by font style and binds the adapter to the copied list. showPopupWindow positions the grid
 * and toggles the window, and the listener setup dismisses it on item clicks or taps outside the
 * grid.
 */
package com.lorretec.eweixin.portalUI.funcplugin.sndworkspace;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.lorretec.common.ui.Android7PopupWindow;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.eweixin.portalUI.utils.topmenu.MenuBean;
import com.lorretec.eweixin.portalUI.utils.topmenu.TopMenuAdapter;
import com.se.kkplus.R;

import java.util.ArrayList;

public class SNDTopMenuPopwindow {

    static final String TAG = "TopFullMenuPopwindow";

    private View conentView;
    private Android7PopupWindow innerPopupWindow;
    private Context context;
    private GridView gview;
    /**
     * Private copy of the caller's items, so later changes to the caller's list do not reach the
     * adapter.
     */
    private ArrayList<MenuBean> menuItemList = new ArrayList<MenuBean>();

    public SNDTopMenuPopwindow(Context context, ArrayList<MenuBean> menuItemList) {
        this.context = context;
        init();
        initData(menuItemList);
        initView();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.m01_top_full_menu_dialog, null);
        // The window covers the full real screen height and width, so the dimmed background fills
        // the display.
        int h = AndroidUtil.getRealScreenHeight(context);
        int w = AndroidUtil.getScreenWidth(context);
        innerPopupWindow = new Android7PopupWindow(context);
        innerPopupWindow.setHeight(h);
        innerPopupWindow.setWidth(w);
        innerPopupWindow.setContentView(conentView);
        innerPopupWindow.setFocusable(true);
        innerPopupWindow.setOutsideTouchable(true);
        innerPopupWindow.update();
    }

    /**
     * 根据字体style动态改变父控件宽度
     */
    private int getParentWidht() {
        int result;
        // Font style 1 gives 154 dp, 2 gives 174 dp, and any other value gives 134 dp.
        switch (SettingModule.getInstance().getFontStyle()) {
            case 1:
                result = AndroidUtil.dip2px(context, 154);
                break;
            case 2:
                result = AndroidUtil.dip2px(context, 174);
                break;
            default:
                result = AndroidUtil.dip2px(context, 134);
                break;
        }
        return result;
    }

    private void initView() {

        int parentWidht = getParentWidht();
        gview = (GridView) conentView.findViewById(R.id.menu_grid);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) gview.getLayoutParams();
        layoutParams.width = parentWidht;
        gview.setLayoutParams(layoutParams);

        // Semi-transparent black backdrop; setBackGround can replace it later.
        innerPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#33000000")));
        TopMenuAdapter adapter = new TopMenuAdapter(conentView.getContext(), menuItemList);
        adapter.setTextSize(16);
        gview.setAdapter(adapter);
    }

    /**
     * 设置menu Item 是否显示new图标
     */
    public void isShowNewFlag(boolean show, int... position) {
        // Depends on initView having set the adapter, which the constructor guarantees.
        TopMenuAdapter adapter = (TopMenuAdapter) gview.getAdapter();
        adapter.isShowNewFlag(show, position);
    }

    private void initData(ArrayList<MenuBean> menuItemList) {

        // A null list leaves the menu empty instead of failing.
        if (menuItemList != null) {
            this.menuItemList.addAll(menuItemList);
        }
    }

    public void setOnMenuItemClickListener(final OnMenuItemClickListener listener) {

        // The content view fills the window, so a tap anywhere outside the grid closes the popup.
        conentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disMissPopWindow();
            }
        });

        gview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos,
                                    long id) {
                // With a null listener, item clicks neither report nor close the popup.
                if (listener != null) {
                    listener.onItemClick(pos);
                    disMissPopWindow();
                }
            }
        });
    }

    public void setBackGround(Drawable dr) {

        if (dr != null) {
            innerPopupWindow.setBackgroundDrawable(dr);
        } else {

            innerPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#33000000")));
        }
    }

    public void showPopupWindow(View parent) {
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        int y = location[1];

        ((FrameLayout.LayoutParams) gview.getLayoutParams()).topMargin = y + parent.getHeight() - AndroidUtil.getStatusBarHeight(context) + 10;

        // Calling this while the popup is showing closes it instead, so repeated calls toggle it.
        if (!innerPopupWindow.isShowing()) {
            innerPopupWindow.showAtLocation(parent.getRootView(), Gravity.NO_GRAVITY, 0, 0);
        } else {
            innerPopupWindow.dismiss();
        }


    }

    public void disMissPopWindow() {
        // Any exception from dismissing is caught and ignored, so this can be called whether or
        // not the popup is showing.
        try {
            if (innerPopupWindow.isShowing()) {
                innerPopupWindow.dismiss();
            }
        } catch (Exception e) {
        }
    }

    public interface OnMenuItemClickListener {

        void onItemClick(int position);
    }

}
