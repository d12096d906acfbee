/*
 * Builds a pop-up message menu from an array of item labels and anchors it to a given view. create
 * turns each label into a MenuItem, reads the anchor's on-screen position, and passes both to
 * MsgMenuNew.Builder. The builder also gets the current activity's decor view as parent, a dark
 * item background, white separator lines and an optional container view.
 */
package com.lorretec.eweixin.portalUI.utils.msgMenu;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;

import java.util.ArrayList;
import java.util.List;

public class MsgMenuFactory {
    public static final String TAG = "MsgMenuFactory";

    /**
     * 创建MsgMenu
     *
     * @param startView
     * @param items
     * @return
     */
    public static MsgMenuNew create(Context context, View startView, String[] items) {
        // Delegates with a null container view.
        return create(context, startView, items, null);
    }

    public static MsgMenuNew create(Context context, View startView, String[] items, View container) {
        // An empty label array yields null instead of a menu, so callers must check the result.
        if (items.length <= 0) {
            return null;
        }
        Log.debug(TAG, "create - MsgMenuNew");
        /*
         * Build menu items
         */
        List<MenuItem> menuItems = new ArrayList<MenuItem>();
        for (String item_name : items) {
            // Null or empty labels become "", so one bad label still gets its own item.
            if (TextUtils.isEmpty(item_name)) {
                item_name = "";
            }
            MenuItem menuItem = new MenuItem(item_name);
            menuItems.add(menuItem);
        }
            /*
             * Get startView position and size
             */
        int[] startViewLocation = new int[2];
        // The position is in screen coordinates, not relative to the parent, so the builder
        // receives the anchor's absolute top-left corner.
        startView.getLocationOnScreen(startViewLocation);
        int start_x = startViewLocation[0];
        int start_y = startViewLocation[1];
            /*
             * Build frame parent
             */
        Window currActWindow = ActivityManager.getInstance().getCurrActivity().getWindow();
        ViewGroup frameParent = (ViewGroup) currActWindow.getDecorView();
        MsgMenuNew menu = new MsgMenuNew.Builder(context, frameParent, startView, start_x, start_y)
                .addItems(menuItems)
                .setmItemBgColor(Color.parseColor("#333333"))
                .setSeparateLineColor(Color.parseColor("#ffffff"))
                .setContainerView(container)
                .buid();
        return menu;
    }

}
