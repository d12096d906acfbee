/*
 * Builds a rounded white dialog in code: an optional title and rule, a message, and a button row
 * with a negative button, a divider and a positive button of equal width. The constructor lays out
 * every view once, and apply later fills the texts and shows or hides parts, so the same dialog
 * can be refilled. Builder collects texts and DialogInterface listeners, and through newDialog a
 * subclass can supply its own dialog type. The base Builder cannot set a negative button, so its
 * dialogs show the positive button alone.
 */
package com.lorretec.eweixin.portalUIPad.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.se.kkplus.R;

/**
 * 平板通用提示对话框：标题、提示内容和一个确定按钮（PadNormalDoubleDialog 另有取消按钮）。
 * The Builder keeps one dialog: create() builds it on the first call and on every later call
 * applies the texts and buttons set so far to that same dialog, so settings made on an earlier
 * create() (e.g. setCanceledOnTouchOutside) carry over to the dialog that is shown.
 */
public class PadNormalDialog extends Dialog {

    /** 对话框宽度（dp） */
    private static final int DIALOG_WIDTH_DP = 420;

    private TextView titleView;
    private View titleLine;
    private TextView messageView;
    private Button positiveButton;
    private Button negativeButton;
    private View buttonDivider;

    public PadNormalDialog(Context context) {
        super(context);
        // The no-title feature has to be requested before setContentView in initView, so it comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView(context);
    }

    private void initView(Context context) {
        int pad = AndroidUtil.dip2px(context, 15);
        int mainColor = context.getResources().getColor(R.color.main_app_color);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(AndroidUtil.dip2px(context, 6));
        // The rounded corners come from this drawable; the window background is made transparent
        // below so nothing is painted behind the corners.
        root.setBackgroundDrawable(bg);

        titleView = new TextView(context);
        titleView.setTextSize(20);
        titleView.setTextColor(mainColor);
        titleView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        titleView.setPadding(pad, pad, pad, pad);
        root.addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        titleLine = new View(context);
        titleLine.setBackgroundColor(Color.parseColor("#e5e5e5"));
        root.addView(titleLine, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        messageView = new TextView(context);
        messageView.setTextSize(17);
        messageView.setTextColor(Color.parseColor("#333333"));
        messageView.setPadding(pad, pad * 2, pad, pad * 2);
        root.addView(messageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#e5e5e5"));
        root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // Both buttons get zero width and weight 1, so they split the row evenly, or one takes the
        // whole row when the other is gone.
        int buttonHeight = AndroidUtil.dip2px(context, 50);

        negativeButton = new Button(context);
        negativeButton.setBackgroundColor(Color.TRANSPARENT);
        negativeButton.setTextColor(Color.parseColor("#666666"));
        negativeButton.setTextSize(17);
        buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, buttonHeight, 1));

        buttonDivider = new View(context);
        buttonDivider.setBackgroundColor(Color.parseColor("#e5e5e5"));
        buttons.addView(buttonDivider, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));

        positiveButton = new Button(context);
        positiveButton.setBackgroundColor(Color.TRANSPARENT);
        positiveButton.setTextColor(mainColor);
        positiveButton.setTextSize(17);
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, buttonHeight, 1));

        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // The content is fixed at 420 dp wide whatever the screen size, with its height following
        // the content.
        setContentView(root, new LinearLayout.LayoutParams(AndroidUtil.dip2px(context, DIALOG_WIDTH_DP), LinearLayout.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * 把 Builder 中的内容应用到对话框
     */
    void apply(String title, String message,
               String positiveText, final OnClickListener positiveListener,
               String negativeText, final OnClickListener negativeListener) {
        // TextUtils.isEmpty treats null and "" alike, so either one hides the title and its rule.
        // A null message shows as empty text while the message view stays visible.
        boolean hasTitle = !TextUtils.isEmpty(title);
        titleView.setText(hasTitle ? title : "");
        titleView.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        titleLine.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        messageView.setText(message == null ? "" : message);

        bindButton(positiveButton, positiveText, positiveListener, BUTTON_POSITIVE);
        bindButton(negativeButton, negativeText, negativeListener, BUTTON_NEGATIVE);
        boolean both = positiveButton.getVisibility() == View.VISIBLE && negativeButton.getVisibility() == View.VISIBLE;
        // The divider shows only between two visible buttons, so a single button has no stray line
        // beside it.
        buttonDivider.setVisibility(both ? View.VISIBLE : View.GONE);
    }

    private void bindButton(Button button, String text, final OnClickListener listener, final int which) {
        // Only null hides a button; an empty string still shows it, blank.
        if (text == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener the dialog is not dismissed automatically and the listener has
                // to dismiss it; without one, a tap just closes the dialog.
                if (listener != null) {
                    listener.onClick(PadNormalDialog.this, which);
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * The setters only store values; nothing reaches the dialog until create.
     */
    public static class Builder {
        protected final Context context;
        private String title;
        private String message;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private String negativeText;
        private DialogInterface.OnClickListener negativeListener;
        private PadNormalDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /**
         * Protected, so only a subclass Builder can offer the negative button;
         * PadNormalDoubleDialog.Builder makes it public.
         */
        protected Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /** 新建对话框实例（子类换成自己的样式） */
        protected PadNormalDialog newDialog() {
            return new PadNormalDialog(context);
        }

        /**
         * Each call rebinds both buttons with fresh click handlers from the current fields,
         * replacing any listeners set on them directly.
         */
        public PadNormalDialog create() {
            if (dialog == null) {
                dialog = newDialog();
            }
            dialog.apply(title, message, positiveText, positiveListener, negativeText, negativeListener);
            return dialog;
        }
    }
}
