/*
 * Provides a configurable prompt dialog with a title, icon, message line, input field, optional
 * custom view and two buttons, set up through chainable setters that each return the dialog. The
 * layout is inflated and wired in the constructor, so setters work before show, and onCreate later
 * sizes the window against the screen. The sure button reports onSureClick and leaves the dialog
 * open, while the cancel button reports onCancelClick and closes it. Back never closes it, outside
 * touches do not by default, and each dismissal hides both buttons so they must be re-enabled
 * before reuse.
 */
package com.lorretec.eweixin.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.se.kkplus.R;

public class CommonHitDialog extends Dialog implements DialogInterface {

    public final static String TAG = "CommonHitDialog";
    private View mDialogView;
    private TextView tvTitle;
    private EditText etInput;
    private TextView negativeBtn, positiveBtn, mTv_content;
    /**
     * Mirrors the last value passed to either cancelable setter; the behaviour itself comes from
     * the platform calls made alongside.
     */
    private boolean isCancelable = true;
    private Context mContext;
    private LinearLayout editLne;
    private LinearLayout buttonLine;
    private FrameLayout mFrameLayoutCustomView;
    private CharSequence title;
    private TextView mMessage;
    private ImageView mIcon;
    private LinearLayout mLinearLayoutMsgView;

    private OnPopuClickListener clickListener;

    public CommonHitDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    public CommonHitDialog(Context context) {
        this(context, R.style.check_dialog);
        init(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs when the dialog is first created for display; height is fixed at 160 dp and width
        // leaves 50 dp of the screen uncovered, e.g. if 50 dp converts to 150 px on a 1080 px wide
        // screen the dialog is 930 px wide.
        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.height = AndroidUtil.dip2px(getContext(), 160);
        params.width = width - AndroidUtil.dip2px(getContext(), 50);
        this.getWindow().setAttributes(params);
    }

    private void init(Context context) {
        // Outside touches are ignored until isCancelableOnTouchOutside(true) is called.
        this.setCanceledOnTouchOutside(false);
        mDialogView = View.inflate(context, R.layout.common_hit_dialog, null);
        mContext = context;

        tvTitle = (TextView) mDialogView.findViewById(R.id.title);
        tvTitle.setText(title);
        // Both fields point at the same content view, so setMessage and setContentStr overwrite
        // each other's text.
        mTv_content = (TextView) mDialogView.findViewById(R.id.content);
        mMessage = (TextView) mDialogView.findViewById(R.id.content);
        mLinearLayoutMsgView = (LinearLayout) mDialogView.findViewById(R.id.content_line);
        mIcon = (ImageView) mDialogView.findViewById(R.id.icon);
        mFrameLayoutCustomView = (FrameLayout) mDialogView.findViewById(R.id.custom);
        editLne = (LinearLayout) mDialogView.findViewById(R.id.input_line);
        etInput = (EditText) mDialogView.findViewById(R.id.input);

        buttonLine = (LinearLayout) mDialogView.findViewById(R.id.buttonLine);

        // Bound to the sure view: it reports onSureClick but does not dismiss, so the listener has
        // to close the dialog when it is done.
        negativeBtn = (TextView) mDialogView.findViewById(R.id.sure);

        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onSureClick();
                }
            }
        });

        // Bound to the cencel view: it reports onCancelClick first and only then dismisses.
        positiveBtn = (TextView) mDialogView.findViewById(R.id.cencel);
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onCancelClick();
                }
                dismiss();
            }
        });

        // Done in the constructor, so every view field above is ready before any setter can be
        // called.
        this.setContentView(mDialogView);
    }

    public CommonHitDialog setTitleStr(CharSequence title) {
        tvTitle.setText(title);
        return this;
    }

    public CommonHitDialog setTitleColor(String color) {
        tvTitle.setTextColor(Color.parseColor(color));
        return this;
    }

    /**
     * The int goes straight to setTextColor, so it must be a color value such as 0xFF000000 rather
     * than a resource id.
     */
    public CommonHitDialog setTitleColor(int colorRes) {
        tvTitle.setTextColor(colorRes);
        return this;
    }
    /**
     * 设置提示的信息文本
     *
     * @param resId
     * @return
     */
    public CommonHitDialog setMessage(int resId) {
        // The int is boxed before the null check, so this overload always shows the message line.
        toggleView(mLinearLayoutMsgView, resId);
        mMessage.setText(resId);
        return this;
    }

    /**
     * 设置提示的信息文本
     *
     * @param msg
     * @return
     */
    public CommonHitDialog setMessage(CharSequence msg) {
        // A null message hides the whole message line; an empty string still leaves it visible.
        toggleView(mLinearLayoutMsgView, msg);
        mMessage.setText(msg);
        return this;
    }

    /**
     * 设置标题图标
     *
     * @return
     */
    public CommonHitDialog setIcon(int resId) {
        mIcon.setImageResource(resId);
        return this;
    }

    /**
     * 设置标题图标
     *
     * @return
     */
    public CommonHitDialog setIcon(Drawable icon) {
        mIcon.setImageDrawable(icon);
        return this;
    }

    /**
     * 隐藏按钮
     *
     * @return
     */
    public CommonHitDialog hideButtonLine() {
        // Hides both buttons together; nothing in this class shows the line again.
        buttonLine.setVisibility(View.GONE);
        return this;
    }

    public CommonHitDialog setButtonDrawable(int resId) {
        negativeBtn.setBackgroundResource(resId);
        positiveBtn.setBackgroundResource(resId);
        return this;
    }

    public CommonHitDialog setButton1Text(CharSequence text) {
        // Needed again after any dismiss, which hides both buttons.
        negativeBtn.setVisibility(View.VISIBLE);
        negativeBtn.setText(text);
        return this;
    }

    public CommonHitDialog setButton2Text(CharSequence text) {
        positiveBtn.setVisibility(View.VISIBLE);
        positiveBtn.setText(text);
        return this;
    }

    /**
     * 设置自定义view
     */
    public CommonHitDialog setCustomView(int resLayout, Context context) {
        View view = View.inflate(context, resLayout, null);
        // Any earlier custom view is removed first, so the container holds at most one child.
        if (mFrameLayoutCustomView.getChildCount() > 0) {
            mFrameLayoutCustomView.removeAllViews();
        }
        mFrameLayoutCustomView.addView(view);
        mFrameLayoutCustomView.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonHitDialog setCustomView(View view, Context context) {
        if (mFrameLayoutCustomView.getChildCount() > 0) {
            mFrameLayoutCustomView.removeAllViews();
        }
        mFrameLayoutCustomView.addView(view);
        mFrameLayoutCustomView.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonHitDialog isCancelableOnTouchOutside(boolean isCancelable) {
        this.isCancelable = isCancelable;
        this.setCanceledOnTouchOutside(isCancelable);
        return this;
    }

    public CommonHitDialog isCancelable(boolean isCancelable) {
        this.isCancelable = isCancelable;
        this.setCancelable(isCancelable);
        return this;
    }

    private void toggleView(View view, Object o) {
        if (o == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Created with the no-argument constructor, so it handles messages on the looper of the thread
     * that built the dialog; only arg1 of 0 triggers a dismiss.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 0) {
                dismiss();
            }
        }
    };

    /**
     * 定时关闭
     *
     * @param time
     * @return
     */
    public CommonHitDialog dismissTimer(long time) {
        // The delayed runnable goes through the handler instead of dismissing directly; e.g.
        // dismissTimer(3000) called after show closes the dialog about three seconds later,
        // through the same dismiss that hides the buttons.
        mDialogView.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = handler.obtainMessage();
                message.arg1 = 0;
                handler.sendMessage(message);
            }
        }, time);
        return this;
    }

    public void clearText() {
        etInput.setText("");
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onBackPressed() {
        //重写该方法，取消back按键关闭窗口
    }

    @Override
    public void dismiss() {
        // Hiding both buttons resets a reused instance, so no button shows until setButton1Text or
        // setButton2Text is called again.
        super.dismiss();
        negativeBtn.setVisibility(View.GONE);
        positiveBtn.setVisibility(View.GONE);
    }

    public CommonHitDialog setClickListener(OnPopuClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Hides the button that reports onCancelClick, leaving only the sure button.
     */
    public void setCacleBtnGone() {
        if (positiveBtn != null) {
            positiveBtn.setVisibility(View.GONE);
        }
    }

    public void setContentStr(String contentStr) {
        if (mTv_content != null) {
            mTv_content.setText(contentStr);
        }
    }

    /**
     * onSureClick comes from the sure button without a dismiss; onCancelClick comes from the other
     * button just before it dismisses.
     */
    public interface OnPopuClickListener {
        void onSureClick();

        void onCancelClick();
    }
}
