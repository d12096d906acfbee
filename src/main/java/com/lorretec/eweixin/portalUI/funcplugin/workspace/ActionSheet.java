/*
 * Builds and shows a bottom-anchored popup menu of text items inside a full-screen PopupWindow.
 * Callers set the title and text color, then call addMenu, which creates one TextView per string
 * and rebuilds the whole popup; show then displays it, and only logs if no menu was added yet.
 * Tapping an item reports its index to OnItemClickListener and closes the popup, while tapping the
 * dimmed background or pressing back goes through exit, which calls OnCancelListener first. When
 * the rows are too tall for the screen the layout switches to a scrolling list without the dimmed
 * background.
 */
package com.lorretec.eweixin.portalUI.funcplugin.workspace;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.se.kkplus.R;

import java.util.ArrayList;

/**
 * 对话框，提供一个列表项，用于对用户提供选项
 */
public class ActionSheet {

    private Activity context;

    private LinearLayout popLayout;

    /**
     * Accumulates across addMenu calls; every item added stays in the menu in insertion order.
     */
    private ArrayList<TextView> buttonList = new ArrayList<TextView>();

    private OnItemClickListener onItemClickListener;

    private OnCancelListener onCancelListener;

    /**
     * Static, so each constructor overwrites the row height shared by all instances; the 88
     * initializer is replaced before any layout is built.
     */
    private static int ITEM_BUTTON_HEIGHT = 88;

    private PopupWindow popupWindow;

    private String title = "";

    private int textSize;
    /**
     * Gravity.NO_GRAVITY (0) marks the color as unset; only a different value recolors the first
     * item in addMenu.
     */
    private int textColor = Gravity.NO_GRAVITY;
    private int screenWidth;
    private int screenHeight;

    public ActionSheet(Activity context) {
        super();
        this.context = context;
        popLayout = new LinearLayout(context);
        popLayout.setOrientation(LinearLayout.VERTICAL);
        screenWidth = AndroidUtil.getScreenWidth(context);
        screenHeight = AndroidUtil.getScreenHeight(context);
        // Row height used both for the scroll decision and for every item and title row in
        // initPopWindow.
        ITEM_BUTTON_HEIGHT = AndroidUtil.dip2px(context, 44);
        setFontSize();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    /**
     * 加载布局
     */
    private void initPopWindow() {
        // Builds a fresh root layout on each call; the result is kept only through the new
        // PopupWindow created at the end.
        LinearLayout popLayout = new LinearLayout(context);
        popLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams popLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        popLayout.setLayoutParams(popLayoutParam);

        LinearLayout.LayoutParams padParams = new LinearLayout.LayoutParams(0, 0);
        LinearLayout padView = new LinearLayout(context);
        padView.setBackgroundColor(Color.TRANSPARENT);

        LinearLayout.LayoutParams padTopParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        padTopParams.weight = 1;
        padView.setLayoutParams(padTopParams);
        // Weighted transparent spacer; the scroll branch removes it again, otherwise it stays as
        // top filler.
        popLayout.addView(padView);

        final int screenHeight = this.screenHeight;

        LinearLayout.LayoutParams buttonParams;
        // Switches to scrolling when the rows would not fit. Example: with ITEM_BUTTON_HEIGHT 132
        // and screenHeight 1920 the limit is 1865, so 14 rows (1848) keep the plain layout and 15
        // rows (1980) scroll.
        if (buttonList.size() * ITEM_BUTTON_HEIGHT > screenHeight - 55) {
            // 加入SrollView
            popLayout.removeView(padView);
            ScrollView popSc = new ScrollView(context);
            popSc.setBackgroundColor(Color.DKGRAY);
            LinearLayout.LayoutParams scParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            popSc.setLayoutParams(scParams);
            popLayout.addView(popSc);

            LinearLayout itemPopLayout = new LinearLayout(context);
            LinearLayout.LayoutParams itemPopParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            itemPopLayout.setLayoutParams(itemPopParams);
            itemPopLayout.setOrientation(LinearLayout.VERTICAL);
            popSc.addView(itemPopLayout);

            // 标题
            TextView titleTxt = new TextView(context);
            // In this branch the title row is added even when title is empty.
            titleTxt.setText(title);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            titleParams.setMargins(20, 5, 20, 5);
            titleParams.gravity = Gravity.CENTER;
            titleTxt.setLayoutParams(titleParams);
            titleTxt.setTextColor(Color.BLACK);
            itemPopLayout.addView(titleTxt);

            // Rows here are 10 shorter than ITEM_BUTTON_HEIGHT and use raw pixel margins; this
            // branch attaches no background tap or back key handling, so only item taps close the
            // popup.
            buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ITEM_BUTTON_HEIGHT - 10);
            buttonParams.setMargins(20, 5, 20, 5);
            for (TextView btn : buttonList) {
                btn.setLayoutParams(buttonParams);
                itemPopLayout.addView(btn);
            }

        } else {
            // 高度足够，无需ScrollView
            LinearLayout.LayoutParams backParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            LinearLayout backLay = new LinearLayout(context);
            backLay.setLayoutParams(backParams);
            backLay.setOrientation(LinearLayout.VERTICAL);
            // Taps on the dimmed area that no child consumes cancel the sheet; item TextViews have
            // their own click listeners, so their taps do not reach here.
            backLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    exit();
                }
            });
            backLay.setBackgroundColor(Color.parseColor("#88000000"));
            popLayout.addView(backLay);

            // 点击键盘返回按钮退出
            popLayout.setFocusable(true);
            // Focus in touch mode lets the root receive key events, so the back key listener below
            // can fire.
            popLayout.setFocusableInTouchMode(true);
            popLayout.setBackgroundDrawable(new BitmapDrawable());

            popLayout.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_BACK)
                            exit();
                    }
                    // Returning false leaves the key event unconsumed even after exit has run.
                    return false;
                }
            });

            TextView padTopView = new TextView(context);
            LinearLayout.LayoutParams padTopParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
            padTopParams1.weight = 1;
            padTopView.setLayoutParams(padTopParams1);
            // Weighted spacer takes all free height and pushes the button group to the bottom of
            // the screen.
            backLay.addView(padTopView);
            {
                LinearLayout buttonGroup = new LinearLayout(context);
                buttonGroup.setBackgroundColor(Color.WHITE);
                buttonGroup.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams buttonGroupParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                buttonGroup.setLayoutParams(buttonGroupParams);
                backLay.addView(buttonGroup);

                // 标题
                if (!"".equals(title)){
                    // The title row only appears for a non-empty title, in 12dp gray text and one
                    // row high.
                    TextView titleTxt = new TextView(context);
                    titleTxt.setText(title);
                    titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ITEM_BUTTON_HEIGHT);
                    titleParams.setMargins(AndroidUtil.dip2px(context, 20),
                            AndroidUtil.dip2px(context, 5),
                            AndroidUtil.dip2px(context, 20),
                            AndroidUtil.dip2px(context, 5));
                    titleParams.gravity = Gravity.CENTER;
                    titleTxt.setLayoutParams(titleParams);
                    titleTxt.setTextColor(Color.GRAY);
                    titleTxt.setGravity(Gravity.CENTER);
                    buttonGroup.addView(titleTxt);
                }

                //  分割线
                for (int index = 0; index < buttonList.size(); index++) {
                    LinearLayout.LayoutParams buttonParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ITEM_BUTTON_HEIGHT);
                    buttonParams1.gravity = Gravity.CENTER;
                    // The last item is set apart by a gray gap above it and a bottom margin; every
                    // other item, including the first, gets a 2-pixel divider above it. Example:
                    // three items give divider, item 0, divider, item 1, gap, item 2.
                    if (index == buttonList.size() - 1) {
                        TextView blankView = new TextView(context);
                        LinearLayout.LayoutParams blankParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(context, 8));
                        blankView.setBackgroundColor(context.getResources().getColor(R.color.bg_gray_color));
                        buttonGroup.addView(blankView, blankParams);
                        buttonParams1.setMargins(AndroidUtil.dip2px(context, 15), 0, AndroidUtil.dip2px(context, 15), AndroidUtil.dip2px(context, 10));

                    } else {
                        TextView lineTxt = new TextView(context);
                        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
                        lineTxt.setBackgroundColor(context.getResources().getColor(R.color.divider_color));
                        buttonGroup.addView(lineTxt, lineParams);
                        buttonParams1.setMargins(AndroidUtil.dip2px(context, 15), 0, AndroidUtil.dip2px(context, 15), 0);
                    }
                    TextView button = buttonList.get(index);
                    button.setGravity(Gravity.CENTER);
                    button.setLayoutParams(buttonParams1);
                    buttonGroup.addView(button);
                }
            }
        }

        // Sized to the stored screen size and focusable; popLayout here is the local root built
        // above.
        popupWindow = new PopupWindow(popLayout, screenWidth, screenHeight, true);
        popupWindow.setAnimationStyle(R.style.AnimationFade);
    }

    public void addMenu(String[] menus, int cancelIndex) {
        for (int i = 0; i < menus.length; ++i) {
            // Index within this call's menus array, so items from a second addMenu call report
            // indices starting again at 0.
            final int index = i;

            TextView button = new TextView(context);
            button.setText(menus[i]);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

            button.setTextColor(context.getResources().getColor(R.color.text_color_black));
            // Only the first item of each call can take the custom color, and only if setTextColor
            // ran before addMenu.
            if (i == 0 && textColor != Gravity.NO_GRAVITY) {
                button.setTextColor(textColor);
            }

            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(index);
                    }

                    // Item taps close the popup without calling onCancelListener.
                    hide();
                }
            });

            buttonList.add(button);
        }

        // A view can have only one parent, so each button is detached from the previous popup
        // layout before initPopWindow adds it again.
        for (TextView btn : buttonList) {
            if (btn.getParent() != null) {
                ((ViewGroup) btn.getParent()).removeView(btn);
            }
        }
        // Title and layout are fixed now, so setTitle must be called before addMenu to take
        // effect.
        initPopWindow();
    }

    public void show() {
        if (popupWindow == null) {
            Log.e("ActionSheet", "can not show ActionSheet before setProp <buttons>");
            return;
        }
        // Anchored at the bottom center of the activity window and raised by the status bar
        // height.
        popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, getStatusBarHeight());
    }

    public void hide() {

        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void exit() {
        // Background taps and the back key come here; cancel is reported before the popup closes.
        if (onCancelListener != null) {
            onCancelListener.onCancel();
        }

        hide();
    }

    public interface OnItemClickListener {

        public void onItemClick(int index);
    }

    public interface OnCancelListener {

        public void onCancel();
    }

    //设置title
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 设置字体size
     */
    private void setFontSize() {
        // Font style 0, 1 and 2 map to 17, 19 and 23 sp; any other value leaves textSize at 0.
        int size = SettingModule.getInstance().getFontStyle();
        switch (size) {
            case 0:
                textSize = 17;
                break;
            case 1:
                textSize = 19;
                break;
            case 2:
                textSize = 23;
                break;
        }
    }

    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is not found, so the offset falls back to 0.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
