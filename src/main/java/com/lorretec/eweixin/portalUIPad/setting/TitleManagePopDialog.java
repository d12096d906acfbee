/*
 * Gives every settings pop dialog a title bar with left, centre and right text views above its
 * content. setContentView finds title_layout in the chosen layout and wires the three views to
 * this listener. The public setters only store a value and post a message, and the handler applies
 * the stored value to the views later. Clicks are routed to the onClickLeft and onClickRight hooks
 * that subclasses override, while the title reacts only to a double click.
 */
package com.lorretec.eweixin.portalUIPad.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.UiUtil;
import com.lorretec.eweixin.portalUIPad.setting.popdialog.BasePopDialog;
import com.se.kkplus.R;

/**
 * 标题管理 popDialog
 * 上标题+下内容体
 */
public abstract class TitleManagePopDialog extends BasePopDialog implements View.OnClickListener {


    /**
     * Assigned only when the content layout contains title_layout. Message 6 sets its background.
     */
    protected FrameLayout titleBar;

    private TextView left;
    private TextView title;
    private TextView right;

    private String titleName;
    private Drawable titleBarBg;
    private Drawable leftBg;
    private String leftStr;
    private Drawable rightBg;
    private String rightStr;

    public TitleManagePopDialog(Context context) {
        super(context);
    }

    public TitleManagePopDialog(Context context, Bundle arg) {
        super(context, arg);
    }



    public TextView getRightIcon() {
        return right;
    }

    /**
     * Replaces only the reference that the handler and onClick use. It does not attach this
     * listener to the new view.
     */
    public void setRightIcon(TextView rightIcon) {
        this.right = rightIcon;
    }

    public String getTitleName() {
        return titleName;
    }

    /**
     * Like the other setters, this stores the value and posts a message instead of touching the
     * view. The handler reads the field when the message runs, so two quick calls both apply the
     * latest value.
     */
    public void setTitleName(String titleName) {
        this.titleName = titleName;
        Message msg = handler.obtainMessage();
        msg.what = 1;
        handler.sendMessage(msg);
    }

    public Drawable getLeftBg() {
        return leftBg;
    }

    public void setLeftBg(Drawable leftBg) {
        this.leftBg = leftBg;
        Message msg = handler.obtainMessage();
        msg.what = 2;
        handler.sendMessage(msg);
    }

    public String getLeftStr() {
        return leftStr;
    }

    public void setLeftStr(String leftStr) {
        this.leftStr = leftStr;
        Message msg = handler.obtainMessage();
        msg.what = 3;
        handler.sendMessage(msg);
    }

    public Drawable getRightBg() {
        return rightBg;
    }

    public void setRightBg(Drawable rightBg) {
        this.rightBg = rightBg;
        Message msg = handler.obtainMessage();
        msg.what = 4;
        handler.sendMessage(msg);
    }

    public String getRightStr() {
        return rightStr;
    }

    public void setRightStr(String rightStr) {
        this.rightStr = rightStr;
        Message msg = handler.obtainMessage();
        msg.what = 5;
        handler.sendMessage(msg);
    }

    public Drawable getTitleBarBg() {
        return titleBarBg;
    }

    public void setTitleBarBg(Drawable titleBarBg) {
        this.titleBarBg = titleBarBg;
        Message msg = handler.obtainMessage();
        msg.what = 6;
        handler.sendMessage(msg);
    }

    /**
     * If the layout has no title_layout, the method returns early, and the title views and
     * titleBar stay unassigned.
     */
    @Override
    public void setContentView(int layResId) {
        super.setContentView(layResId);

        View v = contentView.findViewById(R.id.title_layout);
        if (v == null) {
            return;
        }

        initView(v);
    }

    /**
     * 初始化标题内容体所有view
     */
    private void initView(View v) {
        titleBar = (FrameLayout) v;

        left = (TextView) v.findViewById(R.id.left_btn);
        left.setOnClickListener(this);
        title = (TextView) v.findViewById(R.id.title);
        title.setOnClickListener(this);
        right = (TextView) v.findViewById(R.id.right_btn);
        right.setOnClickListener(this);

        // Converts 42 px to sp, because setTextSize takes sp by default.
        title.setTextSize(AndroidUtil.px2sp(context, 42));
        title.setTextColor(0xffffffff);
    }

    /**
     * Applies rounded backgrounds to the title bar (through message 6) and to the content, and
     * adds 10 px of bottom padding.
     */
    public void setFilletBg() {
        setTitleBarBg(context.getResources().getDrawable(R.
                drawable.pad_m05_setting_title_bg_shape));
        contentView.setBackground(context.getResources().getDrawable(R.
                drawable.pad_m05_popdialog_bg_shape));
        contentView.setPadding(0, 0, 0, 10);
    }

    /**
     * Dispatches by comparing the clicked view with the three stored title views. Any other view
     * that uses this listener does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(left)) {
            onClickLeft();
        } else if (v.equals(title)) {
            // The title triggers its hook only when UiUtil reports a double click, and
            // onDbClickTitle is empty here.
            if (UiUtil.getInstance().isDoubleClick()) {
                onDbClickTitle();
            }
        } else if (v.equals(right)) {
            onClickRight();
        }
    }

    /**
     * Empty hooks. Subclasses override them for back, save or close.
     */
    protected void onClickLeft() {

    }

    private void onDbClickTitle() {

    }

    protected void onClickRight() {

    }

    /**
     * Message codes map to the setters: 1 title text, 2 left background, 3 left text, 4 right
     * background, 5 right text, 6 title bar background. A left or right button is made visible
     * only once a text or background is set for it.
     */
    private Handler handler = new Handler() {
        @SuppressLint("NewApi")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Log.d("title", titleName);
                title.setText(titleName);
            } else if (msg.what == 2) {
                left.setVisibility(View.VISIBLE);
                left.setBackground(leftBg);
            } else if (msg.what == 3) {
                left.setVisibility(View.VISIBLE);
                left.setText(leftStr);
            } else if (msg.what == 4) {
                right.setVisibility(View.VISIBLE);
                right.setBackground(rightBg);
            } else if (msg.what == 5) {
                right.setVisibility(View.VISIBLE);
                right.setText(rightStr);
            } else if (msg.what == 6) {
                titleBar.setBackground(titleBarBg);
            }
        }
    };
}
