/*
 * Builds centered alert popups from the alerdialog_bg layout. The setters only store title,
 * message, default input text, button text and listeners. show() and showNoMsg() read these when
 * inflating, and read the listeners again when a button is tapped. show() offers either a message
 * or an input box run through FaceModule, with one or two buttons, and keeps one PopupWindow per
 * instance that it reuses while not on screen. showNoMsg() shows a title with a single button in a
 * new window on each call.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.se.kkplus.R;

public class AlertDialogs {
    /**
     * 标题
     */
    private String title;
    /**
     * 说明文字
     */
    private String message;
    /**
     * 按钮监听
     */
    private OnButtonListenner listenner;
    /**
     * Used to inflate views and to read display metrics and density.
     */
    private Context context;
    /**
     * 输入框默认文字
     */
    private String editText = "";
    /**
     * 弹窗
     */
    PopupWindow alertWindow;
    /**
     * 确定按钮显示文本
     */
    private String sureBtnText;

    /**
     * 最后一次输入框改变 字符串的值
     */
    String lastStr;

    boolean showing ;

    /**
     * 说明文字是否单行显示
     */
    private boolean msgSingleLine = false;

    /**
     * Used only by showNoMsg(), which makes the title area clickable when this is set.
     */
    private OnTilteClickListenner tilteListenner;

    public AlertDialogs(Context context) {
        this.context = context;
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 设置说明文字
     *
     * @param message 说明文字
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 设置说明文字
     *
     * @param message 说明文字
     * @param msgSingleLine 文字是否单行显示
     */
    public void setMessage(String message, boolean msgSingleLine) {
        this.message = message;
        this.msgSingleLine = msgSingleLine;
    }

    /**
     * 设置输入框默认文字
     *
     * @param editText 默认的输入框文字
     */
    public void setEditText(String editText) {
        this.editText = editText;
    }

    /**
     * 设置监听
     *
     * @param listenner 监听
     */
    public void setOnSureListenner(OnButtonListenner listenner) {
        this.listenner = listenner;
    }

    /**
     * 设置确定按钮显示文本
     *
     * @param sureBtnText
     */
    public void setSureBtnText(String sureBtnText) {
        this.sureBtnText = sureBtnText;
    }

    public void setTilteListenner(OnTilteClickListenner tilteListenner) {
        this.tilteListenner = tilteListenner;
    }

    /**
     * @param v            位置依赖的view
     * @param singleButton 是否是单按钮
     * @param showEdit     是否显示输入框
     * @return 最后封装好的弹窗
     */
    public PopupWindow show(View v, boolean singleButton, boolean showEdit) {
        View alertView = View.inflate(context, R.layout.alerdialog_bg, null);
        TextView alert_title = (TextView) alertView.findViewById(R.id.alert_title);
        TextView alert_hit_msg = (TextView) alertView.findViewById(R.id.alert_hit_msg);
        TextView alert_msg = (TextView) alertView.findViewById(R.id.alert_msg);
        Button btn_sure = (Button) alertView.findViewById(R.id.btn_sure);
        Button btn_cancle = (Button) alertView.findViewById(R.id.btn_cancle);
        ImageView bottomCenterLine = (ImageView) alertView.findViewById(R.id.bottomCenterLine);

        final EditText alert_edit_msg = (EditText) alertView.findViewById(R.id.alert_edit_msg);
        final EditText sendMessage = alert_edit_msg;

        // With showEdit, the message moves to the hint label above the input box and alert_msg is
        // hidden; otherwise only alert_msg shows.
        if (showEdit) {
            alert_msg.setVisibility(View.GONE);
            alert_hit_msg.setText(message);
            alert_hit_msg.setVisibility(View.VISIBLE);
            SpannableString spanMsg = FaceModule.convertStringNew(context, editText);
            alert_edit_msg.setText(spanMsg);
            alert_edit_msg.setVisibility(View.VISIBLE);
        } else {
            alert_msg.setVisibility(View.VISIBLE);
            alert_hit_msg.setVisibility(View.GONE);
            alert_edit_msg.setVisibility(View.GONE);
        }

        // Attached even when the box is hidden.
        alert_edit_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence chars, int arg1, int arg2, int arg3) {
                String str = chars.toString();

                if (str.equals(lastStr)) {
                    return;
                }
                lastStr = str;
                // The cursor position is read before setText resets it and restored afterwards.
                int cursorIndex = FaceModule.getCursorIndex(sendMessage);
                SpannableString span = FaceModule.convertStringNew(context, str);

                sendMessage.setText(span);
                FaceModule.moveCursorToIndex(sendMessage,cursorIndex);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });

        // The pressed state shows a dark overlay; the empty state set matches every state, so it
        // must be added after the pressed one.
        StateListDrawable bgdSure = new StateListDrawable();// 按下时的背景

        bgdSure.addState(new int[]{android.R.attr.state_pressed},
                new ColorDrawable(Color.parseColor("#bb000000")));

        bgdSure.addState(new int[]{}, new ColorDrawable(
                Color.parseColor("#00000000")));

        StateListDrawable bgdCancle = new StateListDrawable();// 按下时的背景

        bgdCancle.addState(new int[]{android.R.attr.state_pressed},
                new ColorDrawable(Color.parseColor("#bb000000")));

        bgdCancle.addState(new int[]{}, new ColorDrawable(
                Color.parseColor("#00000000")));

        btn_cancle.setBackgroundDrawable(bgdCancle);
        btn_sure.setBackgroundDrawable(bgdSure);

        // 40 dp converted with the screen density, e.g. 120 px at density 3.
        if (singleButton) {
            btn_sure.setHeight((int) (40 * context.getResources().getDisplayMetrics().density));
            btn_cancle.setVisibility(View.GONE);
            bottomCenterLine.setVisibility(View.GONE);
        } else {
            bottomCenterLine.setVisibility(View.VISIBLE);
            btn_cancle.setVisibility(View.VISIBLE);
        }
        // The message is rendered as HTML, and it is set even when the input box hides this label.
        alert_msg.setText(Html.fromHtml(message));
        alert_title.setText(title);

        Paint p = alert_msg.getPaint();
        // Measures the message string as passed in, with the label's paint, to decide its
        // alignment.
        float msgLength = p.measureText(message);
        // The width limit is the screen width less 250 px; e.g. on a 1080 px screen a message up
        // to 830 px wide is centered, and a wider one is left/top aligned and, with msgSingleLine,
        // cut to one line ending in an ellipsis.
        int width = context.getResources().getDisplayMetrics().widthPixels - 190 - 60;

        if (msgLength <= width) {
            alert_msg.setGravity(Gravity.CENTER);
        } else {
            alert_msg.setGravity(Gravity.LEFT | Gravity.TOP);
            if ( msgSingleLine ) {
                alert_msg.setSingleLine();
                alert_msg.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            }
        }
        // The popup is 40 px wider than that limit, e.g. 870 px on a 1080 px screen.
        width += 40;

        // The window is created only once per instance. On later calls, while it is not showing,
        // it takes the view built in this call.
        if (alertWindow == null) {
            alertWindow = new PopupWindow(alertView, width,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else if (!alertWindow.isShowing()) {
            alertWindow.setContentView(alertView);
            alertWindow.setWidth(width);
        }

        // A window already on screen is returned unchanged; this call's view is then unused, and
        // the listeners below are not bound, since they would attach to that unused view.
        if (alertWindow.isShowing()) {
            return alertWindow;
        }
        // Dismisses before calling back; the callback receives the trimmed input text, so an empty
        // box gives an empty string.
        btn_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                alertWindow.dismiss();
                if (listenner != null) {
                    listenner.onSureListener(sendMessage.getText().toString().trim());
                }
            }
        });
        // Unlike the sure button, the cancel callback runs before dismissal.
        btn_cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (listenner != null) {
                    listenner.onCancleListener();
                }

                alertWindow.dismiss();
            }
        });

        alertWindow.setFocusable(true);
        alertWindow.setOutsideTouchable(true);

        if (!alertWindow.isShowing()) {
            alertWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        }
        return alertWindow;
    }

    /**
     * 只显示标题和确定按钮的对话框
     *
     * @param v       视图
     * @param sureStr 文字
     * @return 弹窗
     */
    public PopupWindow showNoMsg(View v, String sureStr) {
        // Reuses the same layout but hides the message, hint, input, top line, cancel button and
        // center divider, leaving the title and one left-aligned button.
        View alertView = View.inflate(context, R.layout.alerdialog_bg, null);
        TextView alert_title = (TextView) alertView.findViewById(R.id.alert_title);
        TextView alert_hit_msg = (TextView) alertView.findViewById(R.id.alert_hit_msg);
        TextView alert_msg = (TextView) alertView.findViewById(R.id.alert_msg);
        Button btn_sure = (Button) alertView.findViewById(R.id.btn_sure);
        Button btn_cancle = (Button) alertView.findViewById(R.id.btn_cancle);
        ImageView bottomCenterLine = (ImageView) alertView.findViewById(R.id.bottomCenterLine);
        ImageView topLine = (ImageView) alertView.findViewById(R.id.button_top_line);

        final EditText alert_edit_msg = (EditText) alertView.findViewById(R.id.alert_edit_msg);
        final EditText sendMessage = alert_edit_msg;

        alert_msg.setVisibility(View.GONE);
        alert_hit_msg.setVisibility(View.GONE);
        alert_edit_msg.setVisibility(View.GONE);
        topLine.setVisibility(View.GONE);
        btn_cancle.setVisibility(View.GONE);
        bottomCenterLine.setVisibility(View.GONE);

        // 创建点击后的背景颜色
        StateListDrawable bgdSure = new StateListDrawable();
        bgdSure.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.parseColor("#bb000000")));
        bgdSure.addState(new int[]{}, new ColorDrawable(Color.parseColor("#00000000")));

        StateListDrawable bgdTitle = new StateListDrawable();
        bgdTitle.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.parseColor("#bb000000")));
        bgdTitle.addState(new int[]{}, new ColorDrawable(Color.parseColor("#00000000")));


        btn_sure.setBackgroundDrawable(bgdSure);

        // 50 dp in pixels, e.g. 150 at density 3; a restyled title then gets 150 * 5 / 7 = 107 px
        // after integer division.
        int btnHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
        btn_sure.setHeight(btnHeight);
        btn_sure.setPadding(30, 0, 0, 0);
        btn_sure.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        if (sureBtnText == null) {// 未设置按钮文字
            btn_sure.setText(sureStr);
        } else {// 设置按钮文字
            alert_title.setTextColor(Color.parseColor("#ffffff"));
            alert_title.setHeight(btnHeight * 5 / 7);
            alert_title.setPadding(50, 0, 0, 0);
            alert_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

            btn_sure.setText(sureBtnText);
            // Replaces the 30 px left padding set above.
            btn_sure.setPadding(50, 0, 0, 0);
        }
        alert_title.setText(title);

        // The net width is the screen width less 190 px, e.g. 890 px on a 1080 px screen.
        int width = context.getResources().getDisplayMetrics().widthPixels - 190 - 40;

        width += 40;

        // A new local window is built on every call; the alertWindow field is not touched.
        final PopupWindow alertWindow = new PopupWindow(alertView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Only when a title listener is set does the title's parent, cast to LinearLayout, get a
        // pressed background and a click that calls back and then dismisses.
        if (tilteListenner != null) {
            LinearLayout parent = (LinearLayout) alert_title.getParent();
            parent.setBackgroundDrawable(bgdTitle);
            parent.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    tilteListenner.onClick();
                    alertWindow.dismiss();
                }
            });
        }

        // Here the sure callback runs before dismissal.
        btn_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (listenner != null) {
                    listenner.onSureListener(sendMessage.getText().toString().trim());
                }
                alertWindow.dismiss();
            }
        });
        btn_cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (listenner != null) {
                    listenner.onCancleListener();
                }
                alertWindow.dismiss();
            }
        });

        alertWindow.setFocusable(true);
        alertWindow.setOutsideTouchable(true);

        alertWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        if (!alertWindow.isShowing()) {
            alertWindow.showAtLocation(v, Gravity.CENTER_VERTICAL, 0, 0);
        }
        return alertWindow;
    }

    /**
     * Callbacks shared by both dialog forms.
     */
    public interface OnButtonListenner {
        /**
         * 确定按钮回调
         *
         * @param message 确定按钮时输入框中的文本
         */
        void onSureListener(String message);

        /**
         * Called by the cancel button before the window is dismissed.
         */
        void onCancleListener();
    }

    /**
     * Fired when the title area is tapped in showNoMsg(), before the window is dismissed.
     */
    public interface OnTilteClickListenner {
        void onClick();
    }
}
