/*
 * Shows a confirm tip in a full-screen PopupWindow: a dimmed RelativeLayout covers the screen and
 * the inflated tip card sits centred in it. The constructor builds every view once, so setType,
 * setTitleStr, setContentStr and setsureButtonStr may be called any time before show. show only
 * decides whether the title and its separator are visible, then places the window over the
 * activity's decor view. Both buttons report to the optional OnClickListener and then close the
 * window through hide.
 */
package com.lorretec.eweixin.portalUIPad.setting.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.se.kkplus.R;

/**
 * 平板屏幕中间显示的提示窗口（确定 / 取消）。
 * Pad form of the phone CenterWindowTips: the window covers the whole screen with a dimmed
 * background and the tip card keeps a fixed pad width in the middle.
 */
public class PadCenterWindowTips {

    private static final String TAG = "PadCenterWindowTips";

    /**
     * Button modes for setType; any value other than TYPE_SINGLE and TYPE_NOTHING, not only
     * TYPE_DOUBLE, shows both buttons.
     */
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_DOUBLE = 2;
    public static final int TYPE_NOTHING = 3;

    /** Width of the tip card on a tablet, in dp. */
    private static final int CARD_WIDTH_DP = 420;

    private PopupWindow popupWindow;
    private Activity context;
    private TextView title;
    private TextView separation;
    private TextView content;
    private Button sureButton;
    private Button cancelButton;

    /**
     * May stay null, in which case the buttons only close the window.
     */
    private OnClickListener clickListener;

    public PadCenterWindowTips(Activity context) {
        this.context = context;
        initPopWindow();
    }

    /**
     * 按钮样式：TYPE_SINGLE 只有确定，TYPE_NOTHING 无按钮，其余显示确定和取消。
     */
    public void setType(int type) {
        if (type == TYPE_SINGLE) {
            cancelButton.setVisibility(View.GONE);
            sureButton.setVisibility(View.VISIBLE);
            // A lone button takes a different background from the two-button case, and the else
            // branch sets the two-button one back, so switching types always leaves the matching
            // background in place.
            Drawable d = context.getResources().getDrawable(R.drawable.single_btn_corner_right);
            sureButton.setBackgroundDrawable(d);
        } else if (type == TYPE_NOTHING) {
            cancelButton.setVisibility(View.GONE);
            sureButton.setVisibility(View.GONE);
        } else {
            Drawable d = context.getResources().getDrawable(R.drawable.btn_corner_right);
            sureButton.setBackgroundDrawable(d);
            sureButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置标题内容
     */
    public void setTitleStr(String value) {
        title.setText(value);
    }

    /**
     * 设置提示内容
     */
    public void setContentStr(String value) {
        content.setText(value);
    }

    /**
     * 设置确定按钮内容
     */
    public void setsureButtonStr(String string) {
        sureButton.setText(string);
    }

    public void setClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    private void initPopWindow() {
        RelativeLayout rootLayout = new RelativeLayout(context);
        rootLayout.setBackgroundColor(Color.parseColor("#aa000000"));
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.center_windowtips_layout, null);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The card is 420 dp wide unless the screen is narrower than that plus 40 dp. For example,
        // at 2 px per dp on a 720 px wide screen, 840 px is capped to 720 − 80 = 640 px, leaving
        // 40 px free on each side.
        int cardWidth = Math.min(AndroidUtil.dip2px(context, CARD_WIDTH_DP), screenWidth - AndroidUtil.dip2px(context, 40));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(cardWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.setLayoutParams(lp);

        title = (TextView) layout.findViewById(R.id.title);
        separation = (TextView) layout.findViewById(R.id.separation);
        content = (TextView) layout.findViewById(R.id.content);
        sureButton = (Button) layout.findViewById(R.id.sure);
        cancelButton = (Button) layout.findViewById(R.id.cencel);

        // starts as a single-button tip until setType is called
        setType(TYPE_SINGLE);

        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The listener runs before the window is dismissed, so it still sees the
                    // window shown; the cancel button keeps the same order.
                    clickListener.onSureClick();
                }
                hide();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onCancelClick();
                }
                hide();
            }
        });

        rootLayout.addView(layout);

        // The window matches the screen in both directions so the dimmed root covers everything
        // behind the card.
        popupWindow = new PopupWindow(rootLayout, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
        // 点击外边或返回键可消失
        popupWindow.setFocusable(true);
        // PopupWindow reacts to the back key and outside touches only when it has a background, so
        // an empty BitmapDrawable is set even though the root already paints the dim colour.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * 显示窗口
     */
    public void show() {
        // title内容为空时隐藏title显示
        if ("".equals(title.getText().toString())) {
            title.setVisibility(View.GONE);
            separation.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            separation.setVisibility(View.VISIBLE);
        }
        try {
            // Any exception from showing is logged and not rethrown, so the caller cannot tell
            // that the window did not appear.
            popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            Log.error(TAG, "show tips failed: " + e);
        }
    }

    /**
     * 隐藏
     */
    public void hide() {
        try {
            // Both button handlers end here too, so this may run on a window that is already
            // dismissed.
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        } catch (Exception e) {
            Log.error(TAG, "hide tips failed: " + e);
        }
    }

    public interface OnClickListener {
        void onSureClick();

        void onCancelClick();
    }
}
