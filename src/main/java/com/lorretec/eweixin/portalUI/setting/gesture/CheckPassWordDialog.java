/*
 * Builds a dialog with a title, an optional message, an optional text input, an optional custom
 * view and two buttons, set up through chained setters that each return the dialog. The
 * constructors store layout_type and then call init, which inflates the matching layout, looks up
 * every view and wires both buttons. Typed text goes from etInput through a TextWatcher that
 * enables or disables the sure button, then through length checks on click, and only then does the
 * trimmed text reach OnPopuClickListener.onSureClick. onCreate runs when the dialog is first shown
 * and sizes the window from layout_type. dismiss hides both buttons, so their text setters must be
 * called again before the dialog is shown once more.
 */
package com.lorretec.eweixin.portalUI.setting.gesture;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.StringUtil;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;

public class CheckPassWordDialog extends Dialog implements DialogInterface {
    public static final String TAG = "CheckPassWordDialog";
    private Context mContext;
    private View mDialogView;
    private LinearLayout buttonLine;
    private FrameLayout mFrameLayoutCustomView;
    private LinearLayout mLinearLayoutMsgView;
    private TextView tvTitle;
    private TextView mMessage;
    private TextView mSpiltLine1;
    private EditText etInput;
    private ImageView mIcon;
    private CharSequence title;
    private Button positiveBtn;
    private Button negativeBtn;
    private LinearLayout editLne;
    public static final int NORMAL=0;//普通编辑框
    public static final int BIG_EDITTEXT=1;//多行editText
    /**
     * Records the last value passed to isCancelable or isCancelableOnTouchOutside; only those two
     * setters read it back.
     */
    private boolean isCancelable = true;
    /**
     * -1 means no bound. While min_limit_size stays at -1, empty input keeps the sure button
     * disabled. A value above 0 in either field turns on the length checks in the sure button's
     * click handler.
     */
    private int max_limit_size = -1, min_limit_size = -1;
    /**
     * Custom toast texts for the length checks; when one is empty, the m05 count-limit string
     * formatted with the limit is shown instead.
     */
    private String max_limit_size_tip = "", min_limit_size_tip = "";
    /**
     * Both constructors that take a theme call this after setting layout_type, so the right layout
     * is inflated. layout_type must be NORMAL or BIG_EDITTEXT, because every lookup below reads
     * from mDialogView.
     */
    private void init(Context context){
        setCanceledOnTouchOutside(false);
        Log.debug(TAG, "init layout_type = " + layout_type);
        if (layout_type==NORMAL) {
            mDialogView = View.inflate(context, R.layout.check_pwd_populayout, null);
        }else if (layout_type==BIG_EDITTEXT) {
            mDialogView = View.inflate(context, R.layout.check_pwd_populayout_big_edittext, null);
        }
        mContext=context;
        tvTitle = (TextView) mDialogView.findViewById(R.id.title);
        tvTitle.setText(title);
        mSpiltLine1=(TextView)mDialogView.findViewById(R.id.line1);
        mLinearLayoutMsgView = (LinearLayout) mDialogView.findViewById(R.id.content_line);
        mMessage = (TextView) mDialogView.findViewById(R.id.content);
        mIcon = (ImageView) mDialogView.findViewById(R.id.icon);
        mFrameLayoutCustomView = (FrameLayout) mDialogView.findViewById(R.id.custom);
        editLne = (LinearLayout) mDialogView.findViewById(R.id.input_line);
        etInput = (EditText) mDialogView.findViewById(R.id.input);
        // negativeBtn is assigned further down in init, but the watcher fires only on later edits,
        // and by then it is set.
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                android.util.Log.d("CheckPassWordDialog", " -- onTextChanged");
                // The button is disabled only when the field is empty and no minimum was
                // configured. With a minimum of 3, empty input leaves the button enabled; a click
                // then counts 0, which is below 3, so the min tip is shown instead.
                if(TextUtils.isEmpty(s)&&(min_limit_size == -1)){
                    negativeBtn.setTextColor(
                            mContext.getResources().getColor(R.color.skin_btn_color_disable));
                    negativeBtn.setEnabled(false);
                }else{
                    negativeBtn.setEnabled(true);
                    negativeBtn.setTextColor(mContext.getResources().getColorStateList(R.drawable.btn_orange_border_color));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        buttonLine = (LinearLayout) mDialogView.findViewById(R.id.buttonLine);
        negativeBtn = (Button) mDialogView.findViewById(R.id.sure);
        // The sure button never dismisses the dialog itself; the listener has to. With no listener
        // set, clicks do nothing, and the length checks are skipped too.
        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener!=null) {
                    // The checks run only if some limit is positive. Length is counted on the
                    // untrimmed text, while the listener gets the trimmed text. For example, with
                    // min 2 and max 10, a count of 1 shows the min tip and returns without calling
                    // the listener.
                    if(max_limit_size > 0 || min_limit_size > 0){
                        int count = StringUtil.countRealLengthByEmojiString(etInput.getText().toString());
                        // With min left at -1 this test can never pass, so only the max check
                        // applies.
                        if(count < min_limit_size){
                            String tipStr = StringUtil.isEmpty(min_limit_size_tip) ?
                                    mContext.getString(R.string.m05_str_personedit_char_count_limit_0, min_limit_size) : min_limit_size_tip;
                            CustemToast.showLongToast(mContext, tipStr, CustemToast.AlertType.IMAGE_FILE);
                            return;
                        }

                        // The max > 0 guard is needed when only a minimum is set; without it,
                        // every count would exceed the default -1 and be rejected.
                        if(max_limit_size > 0 && count > max_limit_size){
                            String tipStr = StringUtil.isEmpty(max_limit_size_tip) ?
                                    mContext.getString(R.string.m05_str_personedit_char_count_limit_0, max_limit_size) : max_limit_size_tip;
                            CustemToast.showLongToast(mContext, tipStr, CustemToast.AlertType.IMAGE_FILE);
                            return;
                        }
                    }

                    clickListener.onSureClick(CheckPassWordDialog.this, etInput.getText().toString().trim());
                }
            }
        });
        // positiveBtn is bound to the cencel id. It notifies the listener if there is one, and
        // then always dismisses.
        positiveBtn = (Button) mDialogView.findViewById(R.id.cencel);
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener!=null) {
                    clickListener.onCancelClick();
                }
                dismiss();
            }
        });
        setContentView(mDialogView);
    }
    /**
     * Uses the check_dialog theme and the NORMAL layout.
     */
    public CheckPassWordDialog(Context context){
        this(context, R.style.check_dialog);
    }
    /**
     * This field initializer runs before the constructor body, so the value assigned in the
     * constructor is what init sees.
     */
    private int layout_type=0;
    public CheckPassWordDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.layout_type=NORMAL;
        init(context);
    }
    public CheckPassWordDialog(Context context, int themeResId,int layout_type) {
        super(context, themeResId);
        this.layout_type=layout_type;
        init(context);
    }
    /**
     * Hiding the input also enables the sure button, because no text is left to gate it. For
     * BIG_EDITTEXT, onCreate calls this with true on first show, which overrides an earlier false.
     */
    public CheckPassWordDialog setShowEdit(boolean showeit){
        if(showeit){
            editLne.setVisibility(View.VISIBLE);
        }else{
            editLne.setVisibility(View.GONE);
            negativeBtn.setEnabled(true);
            negativeBtn.setTextColor(mContext.getResources().getColorStateList(R.drawable.btn_orange_border_color));
        }
        return this;
    }
    /**
     * Requests focus, then toggles the soft keyboard 300 ms later. Because toggleSoftInput
     * toggles, a keyboard that is already showing is hidden by the delayed call. new Handler()
     * binds to the calling thread's looper, so this must be called on a looper thread.
     */
    public CheckPassWordDialog showSoftInputFromWindow(){
        etInput.setFocusable(true);
        etInput.setFocusableInTouchMode(true);
        etInput.requestFocus();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) etInput.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 300);
        return this;
    }
    public CheckPassWordDialog setTitleStr(CharSequence titlestr){
        tvTitle.setText(titlestr);
        return this;
    }
    public CheckPassWordDialog setEdittextHint(CharSequence hintstr){
        etInput.setHint(hintstr);
        return this;
    }
    public CheckPassWordDialog setMaxLimitSize(int size){
        this.max_limit_size = size;
        return this;
    }

    public CheckPassWordDialog setMaxLimitSizeTip(String tips){
        this.max_limit_size_tip = tips;
        return this;
    }

    public CheckPassWordDialog setMinLimitSizeTip(String tips){
        this.min_limit_size_tip = tips;
        return this;
    }

    /**
     * A positive minimum enables the sure button at once, so an empty input can be clicked and
     * rejected with the min tip. Passing 0 or -1 does not disable the button again.
     */
    public CheckPassWordDialog setMinLimitSize(int size){
       this.min_limit_size = size;
       if(min_limit_size > 0)negativeBtn.setEnabled(true);
       return this;
    }
    
    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    public CheckPassWordDialog setTitleColor(String color){
        tvTitle.setTextColor(Color.parseColor(color));
        return this;
    }
    public CheckPassWordDialog setTitleColor(int color) {
        tvTitle.setTextColor(color);
        return this;
    }
    /**
     * The int is boxed, so toggleView never sees null: this overload always shows the message line
     * and enables the sure button.
     */
    public CheckPassWordDialog setMessage(int res_id) {
        toggleView(mLinearLayoutMsgView, res_id);
        mMessage.setText(res_id);
        return this;
    }
    /**
     * A null msg hides the message line and leaves the sure button as it is. Any other value shows
     * the line and enables the button.
     */
    public CheckPassWordDialog setMessage(CharSequence msg) {
        toggleView(mLinearLayoutMsgView, msg);
        mMessage.setText(msg);
        return this;
    }
    /**
     * Unlike setMessage, this leaves the message line's visibility and the sure button untouched.
     * LinkMovementMethod makes links in the parsed HTML respond to taps.
     */
    public CheckPassWordDialog setMessageHtml(CharSequence shtml) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mMessage.setText(Html.fromHtml(shtml.toString(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            mMessage.setText(Html.fromHtml(shtml.toString()));
        }
        mMessage.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }
    public CheckPassWordDialog setIcon(int resId) {
        mIcon.setImageResource(resId);
        return this;
    }
    public CheckPassWordDialog setIcon(Drawable icon) {
        mIcon.setImageDrawable(icon);
        return this;
    }
    /**
     * @return 隐藏按钮栏
     */
    public CheckPassWordDialog hideButtonLine() {
        this.buttonLine.setVisibility(View.GONE);
        return this;
    }
    /**
     * @param drawalbeId
     * @return 重设两个按钮的背景
     */
    public CheckPassWordDialog setButtonDrawable(int drawalbeId) {
        negativeBtn.setBackgroundResource(drawalbeId);
        positiveBtn.setBackgroundResource(drawalbeId);
        return this;
    }
    /**
     * Text 1 belongs to negativeBtn, the sure button. This must be called again after each
     * dismiss, because dismiss hides the button.
     */
    public CheckPassWordDialog setButton1Text(CharSequence text) {
        negativeBtn.setVisibility(View.VISIBLE);
        negativeBtn.setText(text);
        return this;
    }
    ///确定按钮文字加粗
    public CheckPassWordDialog setSureButtonBold(){
        negativeBtn.getPaint().setFakeBoldText(true);
        return this;
    }
    public CheckPassWordDialog setButton2Text(CharSequence text) {
        positiveBtn.setVisibility(View.VISIBLE);
        positiveBtn.setText(text);
        return this;
    }
    /**
     * Replaces any existing child of the custom frame and shows the frame. The layout is inflated
     * with no parent, so its root's own layout params are ignored.
     */
    public CheckPassWordDialog setCustomView(int layoutResId, Context context) {
        View layout_input = View.inflate(context, layoutResId, null);
        if (mFrameLayoutCustomView.getChildCount() > 0) {
            mFrameLayoutCustomView.removeAllViews();
        }
        mFrameLayoutCustomView.addView(layout_input);
        mFrameLayoutCustomView.setVisibility(View.VISIBLE);
        return this;
    }
    /**
     * As with any ViewGroup.addView, the view must not already have a parent.
     */
    public CheckPassWordDialog setCustomView(View view, Context context) {
        if (mFrameLayoutCustomView.getChildCount() > 0) {
            mFrameLayoutCustomView.removeAllViews();
        }
        mFrameLayoutCustomView.addView(view);
        mFrameLayoutCustomView.setVisibility(View.VISIBLE);
        return this;
    }
    public CheckPassWordDialog isCancelableOnTouchOutside(boolean cancelable) {
        this.isCancelable = cancelable;
        this.setCanceledOnTouchOutside(isCancelable);
        return this;
    }
    /**
     * For example, if dip2px turns 50 dp into 150 px on a 1080 px wide screen, the window becomes
     * 930 px wide, and 160 dp or 240 dp tall depending on layout_type.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int widthScreen = getContext().getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        Log.debug(TAG, "onCreate layout_type = " + layout_type);
        if(layout_type == NORMAL){
            lp.height = AndroidUtil.dip2px(getContext(), 160);
        }else if(layout_type == BIG_EDITTEXT){
            lp.height = AndroidUtil.dip2px(getContext(), 240);
            setShowEdit(true);
        }
        lp.width = widthScreen - AndroidUtil.dip2px(getContext(), 50);
        this.getWindow().setAttributes(lp);
    }
    /**
     * Whatever is set here, the back key never closes this dialog, because onBackPressed is
     * overridden to do nothing.
     */
    public CheckPassWordDialog isCancelable(boolean cancelable) {
        this.isCancelable = cancelable;
        this.setCancelable(isCancelable);
        return this;
    }
    /**
     * Shows v for any non-null o and, in that case, also enables and recolours the sure button;
     * for null it only hides v.
     */
    private void toggleView(View v, Object o) {
        if (o == null) {
            v.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);
            negativeBtn.setEnabled(true);
            negativeBtn.setTextColor(mContext.getResources().getColorStateList(R.drawable.btn_orange_border_color));
        }
    }
    /**
     * Created during construction on the constructing thread's looper. It dismisses only for arg1
     * 0, and only while the owning Activity is not finishing; mContext must be an Activity, or the
     * cast throws.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 0) {
                if (!((Activity) mContext).isFinishing()) {
                    dismiss();
                }
            }
        }
    };
    /**
     * Returns immediately; after length ms the view posts a message to handler, which then
     * dismisses the dialog under the Activity check above.
     */
    public CheckPassWordDialog dismissTimer(long length) {
        mDialogView.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                msg.arg1 = 0;
                handler.sendMessage(msg);
            }
        }, length);
        return this;
    }
    /**
     * Clearing fires onTextChanged, so with no minimum set the sure button becomes disabled again.
     */
    public void clearText() {
        etInput.setText("");
    }
    @Override
    public void show() {
        super.show();
    }
    @Override
    public void dismiss() {
        super.dismiss();
        negativeBtn.setVisibility(View.GONE);
        positiveBtn.setVisibility(View.GONE);
    }
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }
    /**
     * With cancel hidden, the sure button takes the bottom-corner background so that it fills the
     * button row.
     */
    public CheckPassWordDialog hidePositiveBtn() {
        positiveBtn.setVisibility(View.GONE);
        negativeBtn.setBackgroundResource(R.drawable.btn_corner_bottom);
        return this;
    }
    public CheckPassWordDialog showTitleSpiltLine(){
        mSpiltLine1.setVisibility(View.VISIBLE);
        return this;
    }
    /**
     * With this null, the sure button does nothing and the cancel button only dismisses.
     */
    private OnPopuClickListener clickListener;
    public CheckPassWordDialog setClickListener(OnPopuClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * 弹框按钮的监听器
     */
    public interface OnPopuClickListener {
        /**
         * edittext is the trimmed input, delivered only after the length checks pass.
         */
        public void onSureClick(CheckPassWordDialog CheckPassWordDialog, String edittext);
        public void onCancelClick();
    }
}
