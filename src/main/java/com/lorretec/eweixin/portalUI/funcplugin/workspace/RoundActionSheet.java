/*
 * Builds a bottom popup menu in a rounded card style: all items but the last form one card, and
 * the last item sits alone in a second card below it. addMenu creates the item TextViews and
 * rebuilds the PopupWindow, and show displays it only once a menu exists. Item taps report their
 * index and close the popup, while background taps and the back key go through exit.
 * focusable(true) turns exit into a no-op, so then only an item tap or hide closes the popup. Rows
 * taller in total than the screen switch to a scrolling list without cards or dimmed background.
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
 * 圆角风格的ActionSheet
 */

public class RoundActionSheet {
    private Activity context;

    private LinearLayout popLayout;

    private ArrayList<TextView> buttonList = new ArrayList<TextView>();

    private OnItemClickListener onItemClickListener;

    private OnCancelListener onCancelListener;

    /**
     * Static, so every constructor resets the shared row height from AndroidUtil.dip2px(context,
     * 50) before any layout uses it.
     */
    private static int ITEM_BUTTON_HEIGHT = 100;

    private PopupWindow popupWindow;

    private String title = "";

    private int textSize;
    /**
     * Defaults to the text_blue resource color; every item uses it except the one at cancelIndex,
     * and the scroll branch title uses it too.
     */
    private int textColor;
    private int screenWidth;
    private int screenHeight;
    /**
     * When true, exit returns at once, so background taps and the back key neither cancel nor
     * close.
     */
    private boolean isFocusable = false;


    public RoundActionSheet(Activity context) {
        super();
        this.context = context;
        popLayout = new LinearLayout(context);
        popLayout.setOrientation(LinearLayout.VERTICAL);
        screenWidth = AndroidUtil.getScreenWidth(context);
        // Taken from display metrics and used only for the scroll decision; the window itself is
        // MATCH_PARENT high.
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        ITEM_BUTTON_HEIGHT = AndroidUtil.dip2px(context,50);
        textColor = context.getResources().getColor(R.color.text_blue);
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
        // Builds a new root on each call; earlier layouts stay with the earlier PopupWindow.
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
        popLayout.addView(padView);

        final int screenHeight = this.screenHeight;

        LinearLayout.LayoutParams buttonParams;
        // Example: with ITEM_BUTTON_HEIGHT 150 and screenHeight 1920 the limit is 1865, so 12 rows
        // (1800) get the card layout and 13 rows (1950) scroll.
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
            titleTxt.setText(title);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            titleParams.setMargins(20, 5, 20, 5);
            titleParams.gravity = Gravity.CENTER;
            titleTxt.setLayoutParams(titleParams);
            titleTxt.setTextColor(textColor);
            itemPopLayout.addView(titleTxt);

            // Scrolling rows are 10 shorter, use raw pixel margins and get no card backgrounds; no
            // background tap or back key handling is attached in this branch.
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
            // Taps on the dimmed area outside the cards reach exit, which ignores them while
            // isFocusable is true.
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
            // Makes the root focusable so the back key reaches the listener below.
            popLayout.setFocusableInTouchMode(true);
            popLayout.setBackgroundDrawable(new BitmapDrawable());

            popLayout.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_BACK)
                            exit();
                    }
                    return false;
                }
            });

            TextView padTopView = new TextView(context);
            LinearLayout.LayoutParams padTopParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
            padTopParams1.weight = 1;
            padTopView.setLayoutParams(padTopParams1);
            backLay.addView(padTopView);
            {
                LinearLayout buttonGroup = new LinearLayout(context);
                buttonGroup.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams buttonGroupParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Raw pixel margins inset the card from the screen edges and from the cancel card
                // below it.
                buttonGroupParams.setMargins(20,0,20,16);
                buttonGroup.setLayoutParams(buttonGroupParams);
                backLay.addView(buttonGroup);

                //  分割线
                for (int index = 0; index < buttonList.size()-1; index++) {
                    LinearLayout.LayoutParams buttonParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ITEM_BUTTON_HEIGHT);
                    buttonParams1.gravity = Gravity.CENTER;
                    TextView lineTxt = new TextView(context);
                    LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
                    lineTxt.setBackgroundColor(context.getResources().getColor(R.color.divider_color));
                    buttonGroup.addView(lineTxt, lineParams);
                    TextView button = buttonList.get(index);
                    button.setGravity(Gravity.CENTER);
                    button.setLayoutParams(buttonParams1);
                    // Background depends on position within the first card. Example with four
                    // items: index 0 rounded top, 1 plain, 2 rounded bottom, 3 alone. With two
                    // items the first card holds only index 0, which gets all corners rounded; the
                    // divider above the first row is always hidden.
                    if (index==0){
                        lineTxt.setVisibility(View.GONE);
                        button.setBackground(context.getResources().getDrawable(R.drawable.btn_corner_top_selector));//圆角 上边
                        if (buttonList.size()==2){
                            button.setBackground(context.getResources().getDrawable(R.drawable.btn_corner_white_selector));//圆角 全边
                        }
                    }else if (index==buttonList.size()-2){
                        button.setBackground(context.getResources().getDrawable(R.drawable.btn_corner_bottom_selector));//圆角 下边
                    }else {
                        button.setBackground(context.getResources().getDrawable(R.drawable.btn_white));
                    }
                    buttonGroup.addView(button);
                }

                LinearLayout cancelButtonGroup = new LinearLayout(context);
                cancelButtonGroup.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams cancelButtonGroupParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                cancelButtonGroupParams.setMargins(20,0,20,16);
                cancelButtonGroup.setLayoutParams(cancelButtonGroupParams);
                backLay.addView(cancelButtonGroup);

                // 最后一项单独成组
                LinearLayout.LayoutParams cancelButtonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ITEM_BUTTON_HEIGHT);
                cancelButtonParams.gravity = Gravity.CENTER;
                // The last added item is always the standalone row, whatever cancelIndex was, so
                // buttonList must hold at least one item here.
                TextView cancelButton = buttonList.get(buttonList.size()-1);
                cancelButton.setGravity(Gravity.CENTER);
                cancelButton.setLayoutParams(cancelButtonParams);
                cancelButton.setBackground(context.getResources().getDrawable(R.drawable.btn_corner_white_selector));//圆角 全边
                cancelButtonGroup.addView(cancelButton);
            }
        }

        // Full-height, focusable window; popLayout is the local root built above.
        popupWindow = new PopupWindow(popLayout, screenWidth, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationFade);
    }

    public void addMenu(String[] menus, int cancelIndex) {
        for (int i = 0; i < menus.length; ++i) {
            // Index within this call's menus array; a second addMenu call restarts at 0 while its
            // buttons are appended after the earlier ones.
            final int index = i;

            TextView button = new TextView(context);
            button.setText(menus[i]);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

            button.setTextColor(textColor);
            // cancelIndex only picks the red text color; it does not decide which item goes into
            // the separate bottom card.
            if (i == cancelIndex) {
                button.setTextColor(Color.RED);
            }

            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(index);
                    }

                    // Item taps close through hide directly, so isFocusable does not block them
                    // and onCancelListener is not called.
                    hide();
                }
            });

            buttonList.add(button);
        }

        // A view can have only one parent, so each button is detached from the previous layout
        // before initPopWindow adds it again.
        for (TextView btn : buttonList) {
            if (btn.getParent() != null) {
                ((ViewGroup) btn.getParent()).removeView(btn);
            }
        }

        // Rebuilds the popup with every button added so far; show only works after at least one
        // call here.
        initPopWindow();
    }

    /**
     * 为true时，点击背景或返回键不会关闭
     */
    public void focusable(boolean isFocusable){
        // Read by exit at call time, so changing it takes effect even while the popup is showing.
        this.isFocusable = isFocusable;
    }

    public void show() {
        if (popupWindow == null) {
            Log.e("ActionSheet", "can not show ActionSheet before setProp <buttons>");
            return;
        }
        // Shown at the bottom center of the activity window, offset by the status bar height.
        popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, getStatusBarHeight());
    }

    public void hide() {

        // dismiss is only called while the window is showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void exit() {
        if (isFocusable){
            return;
        }
        // Cancel is reported before the window closes.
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

    /**
     * 设置字体size
     */
    private void setFontSize() {
        // Style 0, 1 and 2 map to 17, 19 and 21 sp; any other value leaves textSize at 0.
        int size = SettingModule.getInstance().getFontStyle();
        switch (size) {
            case 0:
                textSize = 17;
                break;
            case 1:
                textSize = 19;
                break;
            case 2:
                textSize = 21;
                break;
        }
    }

    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // A missing resource gives id 0 and therefore an offset of 0.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

}
