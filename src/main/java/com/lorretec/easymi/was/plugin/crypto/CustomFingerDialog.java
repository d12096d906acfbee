/*
 * A fingerprint prompt dialog whose views are only looked up from custom_dialog_finger when
 * onCreate runs. The text and tip passed to setOnCancelListener are therefore kept in fields first
 * and copied onto the views in initView. After the dialog is shown, the other setters switch it
 * between states: a red or grey message, a decline/enable button pair, or a success state with the
 * cancel row hidden. Clicks on the cancel and open buttons go through onClick to the one
 * OnCloseListener.
 */
package com.lorretec.easymi.was.plugin.crypto;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.se.kkplus.R;

public class CustomFingerDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private ImageView mImage,mImageIcon;
    private TextView mContent,mContentTips,mSupportTips;
    private TextView mCancel,mOpen;
    private View mLine;
    private LinearLayout mlinearLayout,mlinearBottom;

    private String title, content,contentTipsStr;
    private TextView titleTxt;

    /**
     * Receives the button callbacks; either setOnCancelListener overload replaces it, even with
     * null.
     */
    public OnCloseListener listener;

    public CustomFingerDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public CustomFingerDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    /**
     * Like the other view setters, this relies on the views found in initView, so it only works
     * after show() has triggered onCreate; before that mContent is null.
     */
    public void setTitleColor(String msg){
        mContent.setText(msg);
        mContent.setTextColor(Color.parseColor("#e93b3b"));
    }
    public void setTitleVisibilColor(String msg){
        mContent.setText(msg);
        mContent.setTextColor(Color.parseColor("#666666"));
    }
    /**
     * With isShow true the dialog offers a decline/enable pair and attaches onClick to mOpen; with
     * false only a single cancel button and no divider remain. mOpen's click listener is attached
     * only in the true branch.
     */
    public void setBottomVisibil(String msg,boolean isShow){
        if (isShow){
            mContent.setText(msg);
            mCancel.setText(mContext.getResources().getString(R.string.m06_finger_no_enabled));
            mOpen.setText(mContext.getResources().getString(R.string.m06_finger_enabled));
            mOpen.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
            mOpen.setOnClickListener(this);//确定
        }else {
            mContent.setText(msg);
            mCancel.setText(mContext.getResources().getString(R.string.m06_finger_cancel));
            mOpen.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }
    }
    public void setCancel(String msg){
        mCancel.setText(msg);
    }

    /**
     * Switches to the success look: check mark shown, cancel row gone, and the bottom area centred
     * with 25dp of top and bottom padding converted to pixels for this screen.
     */
    public void setImageView(String msg){
        mContent.setText(msg);
        mContent.setTextColor(Color.parseColor("#666666"));
        mImage.setImageResource(R.drawable.fingerprint_success);
        mImageIcon.setVisibility(View.VISIBLE);
        mlinearLayout.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams=mlinearBottom.getLayoutParams();
        mlinearBottom.setGravity(Gravity.CENTER);
        mlinearBottom.setPadding(0, AndroidUtil.dip2px(mContext,25),0, AndroidUtil.dip2px(mContext,25));
        // Hands the same params object back to the view, which requests a new layout pass with the
        // new gravity and padding.
        mlinearBottom.setLayoutParams(layoutParams);
    }
    /**
     * A null content keeps whatever text was stored before. Call this before show(), because
     * initView reads content only once.
     */
    public void setOnCancelListener(String content, OnCloseListener listener) {
        if (content != null) {
            this.content = content;
        }
        this.listener = listener;
    }
    /**
     * Same as the two-argument form, plus the tip text; a non-null empty string is stored but
     * initView treats it as no tip.
     */
    public void setOnCancelListener(String content,String contentTipsStr, OnCloseListener listener) {
        if (content != null) {
            this.content = content;
        }
        if(contentTipsStr!=null){
            this.contentTipsStr = contentTipsStr;
        }
        this.listener = listener;
    }

    /**
     * 自定义dialog的取消按键
     */
    public interface OnCloseListener {
        void onCancel();

        void onOpen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_dialog_finger);

        // Touching outside does not close the dialog, so it ends only through the buttons, the
        // back key or dismiss().
        setCanceledOnTouchOutside(false);

        initView();

    }

    private void initView() {
        mImage=findViewById(R.id.fingerprint_image);
        mImageIcon=findViewById(R.id.fingerprint_check_mark);
        mContent =  findViewById(R.id.content);
        mContentTips =  findViewById(R.id.tips);
        mSupportTips =  findViewById(R.id.support_tip);

        mCancel =  findViewById(R.id.cancel);

        mlinearLayout = findViewById(R.id.linear_cancel);
        mlinearBottom = findViewById(R.id.linear_bottom);
        mOpen = findViewById(R.id.open);
        mLine = findViewById(R.id.line);

        mCancel.setOnClickListener(this);

        // Applies the text stored by setOnCancelListener; if none was stored, content is still
        // null here.
        mContent.setText(content);

        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
        if (!TextUtils.isEmpty(contentTipsStr)) {
            mSupportTips.setVisibility(View.VISIBLE);
            mContentTips.setVisibility(View.VISIBLE);
            mContentTips.setText(contentTipsStr);
            mContentTips.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when the dialog is not showing, so repeated or early calls, such as from both a
     * button handler and a back-key handler, are harmless.
     */
    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Dispatch is by view id: cancel is always wired in initView, open only after
        // setBottomVisibil(..., true).
        if (i == R.id.cancel) {
            if (listener != null) {
                listener.onCancel();
            }

        } else if (i == R.id.open) {
            listener.onOpen();
        }
    }


}
