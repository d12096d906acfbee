/*
 * Shows a full-screen, translucent popup holding a grid of quick actions under a top-menu button.
 * The constructor inflates the layout and sizes the popup to the whole screen. It then sets the
 * grid's width by font style, fills the grid from buildMenu, and wires the click handlers, in that
 * order. buildMenu includes each entry only when the matching user setting, global config value or
 * installed app allows it. A grid click maps its position back to the shared menu list and calls
 * the matching MainUIController action, then closes the popup. getMenuCount reuses buildMenu with
 * the application context.
 */
package com.lorretec.eweixin.portalUI.utils.topmenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.lorretec.common.ui.Android7PopupWindow;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.MainUIController;
import com.se.kkplus.R;

import java.util.ArrayList;

public class TopFullMenuPopwindow {

    private Android7PopupWindow innerPopupWindow;
    private View conentView;
    private Context context;
    static final String TAG = "TopFullMenuPopwindow";
    /**
     * Replaced by buildMenu's result in initData; the item click handler indexes it by grid
     * position, so it must stay the list the adapter shows.
     */
    private ArrayList<MenuBean> menuItemList = new ArrayList<MenuBean>();

    private GridView gview;

    private MainUIController controller;

    /**
     * Only compared with each other in onItemClick, so the values just need to be distinct.
     */
    private static final int MENU_SINGLE_CHAT = 1000;
    private static final int MENU_CREATE_GROUP = 1001;
    private static final int MENU_PUBLIC_SERVICE = 1002;
    private static final int MENU_SCAN_CODE = 1003;
    private static final int MENU_MULTI_CALL = 1004;
    private static final int MENU_PC_CHAT = 1005;
    private static final int MENU_SHARE_URL = 1006;
    private static final int MENU_FILE_BROWER = 1007;
    private static final int MENU_SESSION_MANAGE = 1008;

    public TopFullMenuPopwindow(Context context, MainUIController controller) {
        this.controller = controller;
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.m01_top_full_menu_dialog, null);

        // w receives the screen height and h the screen width, so the popup's height and width
        // match the full screen.
        int w = AndroidUtil.getScreenHeight(context);
        int h = AndroidUtil.getScreenWidth(context);
        innerPopupWindow = new Android7PopupWindow(context);
        // 设置弹窗的高度为屏幕高度
        innerPopupWindow.setHeight(w);
        // 设置弹窗的宽度为屏幕宽度
        innerPopupWindow.setWidth(h);
        innerPopupWindow.setContentView(conentView);
        // Focusable plus outside-touchable lets taps outside the popup and the back key close it.
        innerPopupWindow.setFocusable(true);
        innerPopupWindow.setOutsideTouchable(true);
        innerPopupWindow.update();

        // initView must run first because it assigns gview, which both initData and initListener
        // use.
        initView();
        initData();
        initListener();
    }


    /**
     * Maps the font style setting to a grid width: 1 gives 175 dp, 2 gives 195 dp, any other value
     * 155 dp. The result is converted to pixels through AndroidUtil.dip2px.
     */
    private int getParentWidht() {
        int width;
        switch (SettingModule.getInstance().getFontStyle()) {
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

    private void initView() {
        int wight = getParentWidht();
        gview = (GridView) conentView.findViewById(R.id.menu_grid);
        // The cast requires the grid's parent in the inflated layout to be a FrameLayout; any
        // other parent type throws ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) gview.getLayoutParams();
        params.width = wight;
        gview.setLayoutParams(params);
        // 设置弹出窗体的背景
        innerPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#33000000")));
    }

    /**
     * Builds the full entry list just to count it, using the application context, so no popup
     * instance is needed.
     */
    public static int getMenuCount() {
        ArrayList<MenuBean> menuItems = buildMenu(EasyMIApplication.getInstance().getApplicationContext());
        return (menuItems == null ? 0 : menuItems.size());
    }

    /**
     * Entries are added in a fixed order: single chat, create group, PC chat, share URL, session
     * manage, multi-call. Each appears only if its condition holds, so the list can be empty.
     */
    private static ArrayList<MenuBean> buildMenu(Context context) {
        ArrayList<MenuBean> menuList = new ArrayList<MenuBean>();

        if (UserSettingModule.getInstance().getKKConfigShowIM()) {
            MenuBean singleChat = new MenuBean();
            singleChat.menuId = MENU_SINGLE_CHAT;
            singleChat.normal_icon_res = R.drawable.menu_chat;
            singleChat.menuName = context.getResources().getString(R.string.m00_menu_launch_chat);
            menuList.add(singleChat);
        }

        // Group creation also needs IM shown; canCreateGroup alone is not enough.
        if (UserSettingModule.getInstance().getKKConfigShowIM() && UserSettingModule.getInstance().canCreateGroup()) {
            MenuBean createGroup = new MenuBean();
            createGroup.menuId = MENU_CREATE_GROUP;
            createGroup.normal_icon_res = R.drawable.menu_group_chat;
            createGroup.menuName = context.getResources().getString(R.string.m02_create_group);
            menuList.add(createGroup);
        }

        if (UserSettingModule.getInstance().getKKConfigShowIM() && UserSettingModule.getInstance().openMyPCSession()) {
            MenuBean pcChat = new MenuBean();
            pcChat.menuId = MENU_PC_CHAT;
            pcChat.normal_icon_res = R.drawable.menu_chat_pc;
            pcChat.menuName = context.getResources().getString(R.string.m00_menu_send_to_pc);
            menuList.add(pcChat);
        }


        // The share entry appears only when the kk_config_ekp_share_url global config holds a
        // non-empty value.
        if (!TextUtils.isEmpty(ConfigManager.getInstance().getGlobalConfig("kk_config_ekp_share_url", ""))) {
            MenuBean shareURL = new MenuBean();
            shareURL.menuId = MENU_SHARE_URL;
            shareURL.normal_icon_res = R.drawable.menu_share;
            shareURL.menuName = context.getResources().getString(R.string.m00_menu_share);
            menuList.add(shareURL);
        }

        if (UserSettingModule.getInstance().getKKConfigShowIM()) {
            MenuBean sessionManage = new MenuBean();
            sessionManage.menuId = MENU_SESSION_MANAGE;
            sessionManage.normal_icon_res = R.drawable.m02_session_manage_icon;
            sessionManage.menuName = context.getResources().getString(R.string.m00_menu_session_manage);
            menuList.add(sessionManage);
        }

        // Multi-call needs both an app registered under the code KK-MEETING and the SyviTor
        // ability.
        if (AppModule.getInstance().getAppByCode("KK-MEETING") != null) {
            if (ThirdPartyConfigModule.hasAbility("SyviTor")) {//多方音视频开关
                MenuBean multiCall = new MenuBean();
                multiCall.menuId = MENU_MULTI_CALL;
                multiCall.normal_icon_res = R.drawable.menu_call;
                multiCall.menuName = context.getResources().getString(R.string.m00_menu_add_multiple_call);
                menuList.add(multiCall);
            }
        }

        return menuList;
    }

    private void initData() {

        menuItemList = buildMenu(context);
        // The adapter gets the same list the click handler reads, so grid positions and list
        // indices line up.
        TopMenuAdapter itemDapter = new TopMenuAdapter(conentView.getContext(), menuItemList);
        gview.setAdapter(itemDapter);
    }

    private void initListener() {
        // The content view fills the screen around the grid, so a tap on the dimmed backdrop
        // closes the popup.
        conentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disMissPopWindow();
            }
        });

        gview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // arg2 is the clicked grid position, used to look up the entry's id. An id with no
                // case below does nothing and leaves the popup open.
                switch (menuItemList.get(arg2).menuId) {
                    case MENU_SINGLE_CHAT://单聊
                        controller.beginSession();
                        disMissPopWindow();
                        break;
                    case MENU_CREATE_GROUP://创建群聊
                        controller.createGroup();
                        disMissPopWindow();
                        break;
                    case MENU_PUBLIC_SERVICE://添加公众号
                        controller.addPublicService();
                        disMissPopWindow();
                        break;
                    case MENU_PC_CHAT://发起PC会话
                        controller.beginOwnSession();
                        disMissPopWindow();
                        break;
                    case MENU_SHARE_URL:
                        // The URL is read again at click time; if it is now empty, the popup
                        // closes without sharing.
                        String shareUrl = ConfigManager.getInstance().getGlobalConfig("kk_config_ekp_share_url", "");
                        if (!TextUtils.isEmpty(shareUrl)) {
                            controller.shareURL(shareUrl);
                        }
                        disMissPopWindow();
                        break;
                    case MENU_MULTI_CALL:
                        controller.multiVoiceChat();
                        disMissPopWindow();
                        break;
                    case MENU_FILE_BROWER:
                        controller.browserFile();
                        disMissPopWindow();
                        break;
                    case MENU_SESSION_MANAGE://会话管理
                        controller.sessionManage();
                        disMissPopWindow();
                        break;
                }
            }
        });
    }


    /**
     * Toggles the popup: it opens if hidden and closes if already showing. Either way, the grid's
     * top margin is first recomputed from the anchor's current position.
     */
    public void showPopupWindow(View topMenu) {
        int[] location = new int[2];
        topMenu.getLocationOnScreen(location);
        final int y = location[1];
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) gview.getLayoutParams();
        // Places the grid 10 px below the anchor, measured from below the status bar. For example,
        // an anchor at screen y 200 with height 100 and a 60 px status bar gives 200 + 100 - 60 +
        // 10 = 250.
        params.topMargin = y + topMenu.getHeight() - AndroidUtil.getStatusBarHeight(context) + 10;
        if (!innerPopupWindow.isShowing()) {
            // Shown at 0,0 over the anchor's root view; the full-screen size and the top margin
            // handle placement.
            innerPopupWindow.showAtLocation(topMenu.getRootView(), Gravity.NO_GRAVITY, 0, 0);
        } else {
            innerPopupWindow.dismiss();
        }
    }

    /**
     * Closes the popup only if it is showing; any exception raised while dismissing is caught and
     * ignored, so callers never see it.
     */
    public void disMissPopWindow() {
        try {
            if (innerPopupWindow.isShowing()) {
                innerPopupWindow.dismiss();
            }
        } catch (Exception e) {
        }
    }

}
