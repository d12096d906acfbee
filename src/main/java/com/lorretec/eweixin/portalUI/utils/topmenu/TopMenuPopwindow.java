/*
 * Shows a full-screen, dimmed drop-down popup with a grid of menu items and forwards grid taps to
 * a caller-supplied click listener. The constructor inflates the layout, sizes the popup to the
 * screen, then runs the initView, initData and initListener steps in that order, because each
 * later step uses the grid view that initView looks up. A tap on a grid item first dismisses the
 * popup and then calls the listener stored through setItemClickListener. A tap elsewhere on the
 * content view only dismisses it. showPopupWindow toggles between showing and hiding.
 */
package com.lorretec.eweixin.portalUI.utils.topmenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.se.kkplus.R;

import java.util.ArrayList;

public class TopMenuPopwindow {
    static final String TAG = "TopFullMenuPopwindow";

    public interface CallBack {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    final int MENU_SINGLE_CHAT = 1000;// 单聊
    final int MENU_CREATE_GROUP = 1001;// 创建群聊
    final int MENU_PUBLIC_SERVICE = 1002;// 公共服务号
    final int MENU_SCAN_CODE = 1003;// 扫一扫
    final int MENU_MULTI_CALL = 1004;// 发起会议
    final int MENU_PC_CHAT = 1005;// PC在线
    final int MENU_SHARE_URL = 1006;// 分享链接

    private AdapterView.OnItemClickListener itemClickListener;
    private ArrayList<MenuBean> menuItemList = new ArrayList<>();
    private android.widget.PopupWindow innerPopupWindow;
    private GridView gview;
    private View conentView;
    private Context context;

    /**
     * The list is handed straight to the grid adapter in initData, so it must be non-null and
     * already filled when the popup is built.
     */
    public TopMenuPopwindow(Context context, ArrayList<MenuBean> menuItemList){
        this.context = context;
        this.menuItemList = menuItemList;

        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // 获取屏幕高,宽
        int height = AndroidUtil.getScreenHeight(context);
        int width = AndroidUtil.getScreenWidth(context);

        conentView = layoutInflater.inflate(R.layout.m01_top_full_menu_dialog, null);
        // 设置view，并且设置宽和高
        innerPopupWindow = new android.widget.PopupWindow(context);
        // The popup covers the whole screen, so every touch outside the grid lands on the content
        // view, whose click handler dismisses the popup.
        innerPopupWindow.setHeight(height);
        innerPopupWindow.setWidth(width);
        innerPopupWindow.setContentView(conentView);
        // Focusable together with outside-touchable lets a touch outside the popup or the back key
        // close it.
        innerPopupWindow.setFocusable(true);
        innerPopupWindow.setOutsideTouchable(true);
        innerPopupWindow.update();

        initView();
        initData();
        initListener();
    }

    /**
     * Picks the grid width from the font style setting so that larger text still fits: style 1
     * gives 175dp, style 2 gives 195dp, and any other value gives 155dp.
     */
    private int getParentWidht(){
        int width = 0;
        switch (SettingModule.getInstance().getFontStyle()){
            case 1:
                width = AndroidUtil.dip2px(context, 175);
                break;
            case 2:
                width = AndroidUtil.dip2px(context, 195);
                break;
            default:
                width = AndroidUtil.dip2px(context, 155);
                break;
        }
        return width;
    }

    private void initView(){
        int width = getParentWidht();
        gview = (GridView) conentView.findViewById(R.id.menu_grid);

        // The cast assumes the grid's parent in the layout is a FrameLayout; with any other parent
        // this line throws ClassCastException.
        android.widget.FrameLayout.LayoutParams layoutParams = (android.widget.FrameLayout.LayoutParams) gview.getLayoutParams();
        layoutParams.width = width;
        gview.setLayoutParams(layoutParams);
        // The color string is ARGB with alpha 0x33 (about 20% opacity), so the screen behind shows
        // through a light dark veil.
        innerPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#33333333")));
    }
    private void initData(){
        TopMenuAdapter mAdapter = new TopMenuAdapter(conentView.getContext(), menuItemList);
        gview.setAdapter(mAdapter);
    }
    private void initListener(){
        gview.setOnItemClickListener(itemClickListener);

        // The content view fills the popup, so a tap on the veil outside the grid closes the menu.
        conentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disMissPopWindow();
            }
        });
        gview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The stored listener is read only when a tap happens, so a listener set after
                // construction through setItemClickListener is the one that gets called.
                disMissPopWindow();
                itemClickListener.onItemClick(parent, view, position, id);
            }
        });
    }

    public AdapterView.OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * A null drawable is ignored, so the grid keeps its current background.
     */
    public void setBackGround(Drawable drawable){
        if (null != drawable) {
            gview.setBackgroundDrawable(drawable);
        }
    }

    /**
     * 显示popupWindow
     *
     * @param parent
     */
    public void showPopupWindow(View parent) {

        // Calling this while the popup is visible hides it, so one trigger button both opens and
        // closes the menu.
        if (!innerPopupWindow.isShowing()) {
            // 以下拉方式显示popupwindow
            innerPopupWindow.showAsDropDown(parent, 0, 0);
        } else {
            innerPopupWindow.dismiss();
        }
    }

    /**
     * 隐藏popupWindow
     */
    public void disMissPopWindow() {
        try {
            if (innerPopupWindow.isShowing()) {
                innerPopupWindow.dismiss();
            }
        } catch (Exception ex) {
        }
    }

}
