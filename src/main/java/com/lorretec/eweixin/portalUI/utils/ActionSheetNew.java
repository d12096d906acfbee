/*
 * Builds and shows a bottom action sheet in a full-width, full-height PopupWindow. addMenu turns
 * the given strings into TextViews, stores optional icon resource ids and calls initPopWindow at
 * once to build the view tree, so the title and text color must be set before addMenu. The two
 * listeners are read only when a tap happens. When the rows would overflow the screen they go into
 * a ScrollView; otherwise they sit at the bottom over a backdrop that, like the back key, cancels
 * the sheet. show() only logs until addMenu has built the window.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.se.kkplus.R;

import java.util.ArrayList;

public class ActionSheetNew {

    /**
     * The Activity supplies the decor view that show() anchors to and the resources for every view
     * built here.
     */
    private Activity context;
    /**
     * Stays null until addMenu runs initPopWindow; show() checks for this and hide() tolerates it.
     */
    private PopupWindow popupWindow;
    private LinearLayout popLayout;

    private OnItemClickListener onItemClickListener;
    private OnCancelListener onCancelListener;
    /**
     * An empty title suppresses the title row in the non-scrolling layout, but the scrolling
     * layout always adds a title label.
     */
    private String title = "";
    /**
     * Zero means unset; a non-zero color recolors only the first item's text, and it is applied
     * when addMenu creates that item.
     */
    private int textColor = 0;

    /**
     * Accumulates across addMenu calls: a second call appends its items to the old ones before the
     * sheet is rebuilt, so positions count across all of them.
     */
    private ArrayList<TextView> buttonList = new ArrayList<TextView>();
    private int screenWidth, screenHeight;
    /**
     * Static, so it is shared by all instances; each constructor overwrites it with 50 dp
     * converted to pixels, and that value sizes the rows and drives the scroll decision.
     */
    private static int ITEM_BUTTON_HEIGHT = 88 ;

    /**
     * Matched to the items by index; may be null or shorter than the item list, in which case
     * getMenuIcon reports no icon.
     */
    private Integer[] iconResArr = null ;

    /**
     * Set from the font setting in the constructor; stays 0 if the setting is not 0, 1 or 2.
     */
    private int textSize;

    /**
     * Read when a row is tapped, not when the sheet is built, so it can be set before or after
     * addMenu.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    /**
     * Invoked through exit(), on a backdrop tap or the back key, and never by a row tap.
     */
    public void setOnCancelListener(OnCancelListener cancelListener) {
        this.onCancelListener = cancelListener;
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public ActionSheetNew(Activity context) {
        this.context = context;
        popLayout = new LinearLayout(context);
        popLayout.setOrientation(LinearLayout.VERTICAL);
        // Screen size is captured once here, and the overflow test in initPopWindow uses these
        // stored values.
        screenWidth = AndroidUtil.getScreenWidth(context);
        screenHeight = AndroidUtil.getScreenHeight(context);
        ITEM_BUTTON_HEIGHT = AndroidUtil.dip2px(context, 50) ;
        // Must run before addMenu, which reads textSize for every new item.
        setFontSize();
    }

    /**
     * 设置弹出层
     */
    private void initPopWindow() {
        // popupwindow中的layout
        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, // 宽度
                LinearLayout.LayoutParams.FILL_PARENT); // 高度
        mainLayout.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(0, 0);

        // Transparent weight-1 spacer in mainLayout; the scrolling branch removes it so the
        // ScrollView gets the whole height.
        LinearLayout view = new LinearLayout(context);
        view.setBackgroundColor(0x00000000);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                0);

        lp.weight = 1 ;

        view.setLayoutParams(lp);
        mainLayout.addView(view);

        // Chooses the layout by comparing total row height with screen height minus 55 px; e.g.
        // with 150 px rows on a 1920 px screen, 12 items need 1800 ≤ 1865 and take the plain
        // branch, while 13 items need 1950 and scroll.
        if (buttonList.size() * ITEM_BUTTON_HEIGHT > screenHeight - 55) {
            mainLayout.removeView(view);
            ScrollView scrollView = new ScrollView(context);
            scrollView.setBackgroundColor(0xff444444);
            LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.FILL_PARENT);
            scrollView.setLayoutParams(layoutParams6);
            mainLayout.addView(scrollView);
            // 用于撑大scrollView
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setLayoutParams(layoutParams6);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            scrollView.addView(linearLayout);
            // 标题标签
            TextView titleLabel = new TextView(context);
            // In this branch the title label is added even when title is empty.
            titleLabel.setText(title);

            LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            titleParam.setMargins(20, 5, 20, 5);
            titleParam.gravity = Gravity.CENTER;
            titleLabel.setLayoutParams(titleParam);
            titleLabel.setTextColor(Color.BLACK);
            linearLayout.addView(titleLabel);

            // Every row shares this one params object: 10 px shorter than the row height, with
            // 20/5 px margins.
            LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    ITEM_BUTTON_HEIGHT-10);
            lp3.setMargins(20, 5, 20, 5);
            // 用于放置一系列Button
            int len = buttonList.size();
            for (int i = 0; i < len; i++) {
                TextView TextView = buttonList.get(i);
                TextView.setLayoutParams(lp3);
                // Captured per iteration so each listener reports its own index.
                final int position = i;
                TextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position);
                        }
                        // Uses hide(), not exit(), so the cancel listener is not told about a
                        // selection.
                        hide();
                    }
                });
                linearLayout.addView(TextView);
            }
        }
        // 当按钮个数不超原先的设定值时，不需要使用ScrollView
        else {
            LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.FILL_PARENT);
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setLayoutParams(layoutParams6);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            // Taps on the backdrop cancel the sheet through exit(); this includes the blank area
            // above the rows, because the spacer there is a non-clickable TextView and passes
            // touches up.
            linearLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    exit();
                }
            });
            linearLayout.setBackgroundColor(Color.parseColor("#88000000"));
            mainLayout.addView(linearLayout);
            // Focus lets mainLayout receive the key events that the listener below watches for
            // BACK.
            mainLayout.setFocusable(true); // 设置可获得焦点
            mainLayout.setFocusableInTouchMode(true); // 设置触摸模式下可获得焦点
            mainLayout.setBackgroundDrawable(new BitmapDrawable());
            mainLayout.setOnKeyListener(new View.OnKeyListener() {

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {

                    // Acting only on ACTION_DOWN keeps one press from cancelling twice; returning
                    // false leaves the event unconsumed.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {

                        switch (keyCode) {
                            case KeyEvent.KEYCODE_BACK:
                                // 销毁弹出框
                                exit();
                                break;
                        }

                    }
                    return false;
                }
            });

            // Zero-height weight-1 spacer that takes up the free space and pushes buttonLayout to
            // the bottom.
            TextView view1 = new TextView(context);
            LinearLayout.LayoutParams layoutParamsview1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    0);
            layoutParamsview1.weight = 1f ;
            view1.setLayoutParams(layoutParamsview1);
            linearLayout.addView(view1);
            // 用于放置一系列Button
            LinearLayout buttonLayout = new LinearLayout(context);
            buttonLayout.setBackgroundColor(0x00000000);

            buttonLayout.setOrientation(LinearLayout.VERTICAL);
            buttonLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // The title row appears only when a title was set; it is disabled and not clickable,
            // so it can never be picked as an item.
            if (!"".equals(title)) {
                // 标题标签
                TextView titleLabel = new TextView(context);
                titleLabel.setText(title);
                titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                titleLabel.setPadding(AndroidUtil.dip2px(context, 20), AndroidUtil.dip2px(context, 5), AndroidUtil.dip2px(context, 20), AndroidUtil.dip2px(context, 5));

                titleLabel.setTextColor(Color.GRAY);
                titleLabel.setGravity(Gravity.CENTER);
                titleLabel.setBackgroundResource(R.drawable.btn_corner_top_normal);
                titleLabel.setEnabled(false);
                titleLabel.setClickable(false);
                LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, AndroidUtil.dip2px(context, 48));
                titleParam.gravity = Gravity.CENTER;
                titleLabel.setLayoutParams(titleParam);
                buttonLayout.addView(titleLabel);
            }
            // 用于放置一系列Button
            for (int i = 0; i < buttonList.size(); i++) {
                LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        ITEM_BUTTON_HEIGHT);
                final LinearLayout buttonLinear = new LinearLayout(context);
                buttonLinear.setOrientation(LinearLayout.VERTICAL);
                buttonLinear.setBackground(context.getResources().getDrawable(R.drawable.btn_white));

                final int position = i;
                buttonLinear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position);
                        }
                        hide();
                    }
                });
                buttonLinear.setLayoutParams(lp3);
                // The last item is 8 dp taller, gets an 8 dp gray strip above its row and a 10 px
                // bottom margin, and its text is centered rather than left-aligned, which sets it
                // apart from the rest.
                if (i == buttonList.size() - 1) {
                    lp3.height = ITEM_BUTTON_HEIGHT + AndroidUtil.dip2px(context, 8);
                    lp3.bottomMargin = 10;
                    buttonLinear.setLayoutParams(lp3);
                    TextView cut = new TextView(context);
                    LinearLayout.LayoutParams cutlp3 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.FILL_PARENT,
                            AndroidUtil.dip2px(context, 8));
                    cut.setBackgroundColor(context.getResources().getColor(R.color.bg_gray_color));
                    buttonLinear.addView(cut, cutlp3);
                } else {
                    TextView line = new TextView(context);
                    // Reassigning lp3 does not affect buttonLinear, which already holds the
                    // earlier params object; this new one only sizes the 2 px divider.
                    lp3 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.FILL_PARENT,
                            2);
                    // 55 dp equals the icon's 18 dp left margin, 25 dp width and 12 dp right
                    // margin, so dividers start under the text column; the first item's divider
                    // spans the full width.
                    lp3.leftMargin = i == 0 ? 0 : AndroidUtil.dip2px(context, 55);
                    line.setBackgroundColor(context.getResources().getColor(R.color.divider_color));
                    buttonLinear.addView(line, lp3);
                }


                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        ITEM_BUTTON_HEIGHT);

                final LinearLayout layoutRow = new LinearLayout(context);
                layoutRow.setOrientation(LinearLayout.HORIZONTAL);
                layoutRow.setLayoutParams(rowParams);
                layoutRow.setGravity(Gravity.CENTER_VERTICAL);


                ImageView icon = new ImageView(context);
                LinearLayout.LayoutParams layoutParamsIcon = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, AndroidUtil.dip2px(context, 25));
                layoutParamsIcon.width = AndroidUtil.dip2px(context, 25);
                layoutParamsIcon.leftMargin = AndroidUtil.dip2px(context, 18);
                layoutParamsIcon.rightMargin = AndroidUtil.dip2px(context, 12);
                icon.setLayoutParams(layoutParamsIcon);

                // -1 means no icon; the ImageView is then GONE and takes no space in the row.
                int res = getMenuIcon(i);
                if (res != -1) {
                    icon.setImageResource(res);
                }
                icon.setVisibility(res == -1 ? View.GONE : View.VISIBLE);

                layoutRow.addView(icon);

                TextView button = buttonList.get(i);
                LinearLayout.LayoutParams buttonParam = new LinearLayout.LayoutParams(
                        0,
                        ITEM_BUTTON_HEIGHT);
                // Zero width with weight 1 lets the text fill whatever width the icon leaves.
                buttonParam.weight = 1;
                button.setGravity(i == (buttonList.size() - 1) ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
                button.setLayoutParams(buttonParam);
                layoutRow.addView(button);
                buttonLinear.addView(layoutRow);
                buttonLayout.addView(buttonLinear);
            }
            linearLayout.addView(buttonLayout);

        }

        // 弹出窗体宽度为屏幕宽度，高度充满
        popupWindow = new PopupWindow(mainLayout, screenWidth, LinearLayout.LayoutParams.FILL_PARENT, true);
        // 设置弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.AnimationFade);
    }

    /**
     * Auto-unboxes the stored Integer and returns -1 for a null array or an index past its end;
     * e.g. three icons for five items leave items 3 and 4 without icons.
     */
    private int getMenuIcon(int i) {
        if ( iconResArr == null || i >= iconResArr.length ) return -1 ;
        return iconResArr[i] ;
    }

    /**
     * 添加菜单项并生成弹出层
     *
     * @param buttons   菜单文字
     * @param iconRes   菜单图标，可为null
     * @param popHeight 未使用
     */
    public void addMenu(String[] buttons, Integer[] iconRes, int popHeight) {
        // New TextViews are appended to buttonList, so repeated calls grow the sheet; text size
        // unit 2 is scaled pixels.
        int len = buttons.length;
        for (int i = 0; i < len; i++) {
            TextView textview = new TextView(context);
            textview.setText(buttons[i]);
            textview.setTextSize(2, textSize);
            textview.setTextColor(context.getResources().getColor(R.color.text_color_black));
            if (i == 0 && textColor != 0) {
                textview.setTextColor(textColor);
            }
            buttonList.add(textview);
        }

        // Replaces any earlier icon array; null is allowed.
        this.iconResArr = iconRes ;
        // A View may have only one parent, so items kept from an earlier addMenu are detached from
        // the old tree before initPopWindow adds them again.
        for (TextView item : buttonList) {
            if (item.getParent() != null) {
                ((ViewGroup) item.getParent()).removeView(item);
            }
        }
        // Builds a new PopupWindow on each call, replacing the previous reference.
        initPopWindow();
    }

    public void addMenu(String[] buttons, int popHeight) {
        addMenu(buttons, null, popHeight);
    }

    public void show() {
        if (popupWindow == null) {
            Log.e("ActionSheet", "can not show ActionSheet before setProp <buttons>");
            return;
        }
        // Anchored to the Activity's decor view at bottom center, with the status bar height as
        // the y offset.
        popupWindow.showAtLocation(this.context.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, this.getStatusBarHeight());
    }

    public void hide() {
        if (null != popupWindow) {
            popupWindow.dismiss();
        }
    }

    /**
     * Cancel path: the listener is called first, then the window is dismissed.
     */
    public void exit() {
        if (onCancelListener != null) {
            onCancelListener.onCancel();
        }
        hide();
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    public void setTitle(String title) {
        this.title = title;
    }

    private void setFontSize() {
        // Maps the app font setting 0/1/2 to 17/19/23 sp; any other value leaves textSize
        // unchanged.
        int fontStyle = SettingModule.getInstance().getFontStyle();
        switch (fontStyle) {
            case 0: {
                // 小
                this.textSize = 17 ;
            }
            break;
            case 1: {
                // 中
                this.textSize = 19 ;
            }
            break;
            case 2: {
                // 大
                this.textSize = 23 ;
            }
            break;
        }
    }

    /**
     * 获取状态栏高度
     */
    private int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name; an id of 0 means it was not
        // found, and the method then returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Read in addMenu, so it must be set before that call to take effect.
     */
    public void setTextColor(int color) {
        this.textColor = color;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnCancelListener {
        void onCancel();
    }

}
