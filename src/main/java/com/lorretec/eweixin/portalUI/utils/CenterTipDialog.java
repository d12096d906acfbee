/*
 * Provides a themed confirmation dialog built from an inflated layout with a title, an optional
 * message, icon, custom view, text input and two buttons. The constructor inflates and wires every
 * view, so the builder-style setters, each returning the dialog for chaining, can be called before
 * show. The button with id sure passes the trimmed input to OnPopuClickListener.onSureClick and
 * the button with id cencel calls onCancelClick; each then dismisses the dialog. Dismissing hides
 * both buttons, so a dialog shown again needs setButton1Text or setButton2Text to bring them back.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.se.kkplus.R;

public class CenterTipDialog extends Dialog implements DialogInterface {

    public static final String TAG = "CheckPassWordDialog";
	/**
	 * Root of the inflated layout; it becomes the content view, takes the single-button background
	 * and is the view dismissTimer posts its delayed task on.
	 */
	private View mDialogView;
    private FrameLayout mFrameLayoutCustomView;
    private LinearLayout mLinearLayoutMsgView;
    private TextView mMessage;
    private ImageView mIcon;
	private TextView tvTitle;
    private boolean singleBtn;
    
    /**
     * negativeBtn holds the view with id sure and fires onSureClick; positiveBtn holds the view
     * with id cencel and fires onCancelClick.
     */
    private Button negativeBtn, positiveBtn;
    private LinearLayout buttonLine;
    
    private LinearLayout editLne;
    private EditText etInput;
    
    private boolean isCancelable=true;
    private TextView mLine,mLine1;
    private Context mContext;
    
    private CharSequence title;
    
    public CenterTipDialog(Context context) {
        this(context, R.style.check_dialog);
    }
    
    public CenterTipDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is a fixed AndroidUtil.dip2px(getContext(),160) pixels high and as wide as
        // the screen less dip2px(50); a 1080-pixel screen with dip2px(50) returning 150 gives a
        // width of 930.
        int width = this.getContext().getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = AndroidUtil.dip2px(getContext(),160); //高度
        lp.width =width -AndroidUtil.dip2px(getContext(),50); //宽度
        getWindow().setAttributes(lp);
    }

    private void init(Context context) {
        // 默认屏幕外点击不可取消窗口，可以手动开启
        this.setCanceledOnTouchOutside(false);
        // Views are looked up on the inflated root before setContentView, so every field is ready
        // for the setters as soon as the constructor returns.
        mDialogView = View.inflate(context, R.layout.check_pwd_populayout, null);
        mContext = context;
        tvTitle = (TextView) mDialogView.findViewById(R.id.title);
        // title is still null here, so the title view starts empty until setTitleStr is called.
        tvTitle.setText(this.title);
        mMessage = (TextView) mDialogView.findViewById(R.id.content);
        mIcon = (ImageView) mDialogView.findViewById(R.id.icon);
        mLinearLayoutMsgView = (LinearLayout) mDialogView.findViewById(R.id.content_line);
        mFrameLayoutCustomView = (FrameLayout) mDialogView.findViewById(R.id.custom);
        mLine = (TextView)mDialogView.findViewById(R.id.line);
        mLine1 = (TextView)mDialogView.findViewById(R.id.line1);
        
        editLne = (LinearLayout) mDialogView.findViewById(R.id.input_line);
        etInput = (EditText) mDialogView.findViewById(R.id.input);
        // Keeps the sure button disabled and greyed while the input is empty and re-enables it
        // with its colour state list once any character is typed; the watcher runs on every edit,
        // including clearText.
        etInput.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				Log.d(TAG," -- "+s);
				if(TextUtils.isEmpty(s)){
					negativeBtn.setTextColor(CenterTipDialog.this.mContext.getResources().getColor(R.color.color_button_not_enable));
					negativeBtn.setEnabled(false);
				}
				else {
					negativeBtn.setEnabled(true);
					negativeBtn.setTextColor(CenterTipDialog.this.mContext.getResources().getColorStateList(R.drawable.btn_orange_border_color));
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
        buttonLine = (LinearLayout) mDialogView.findViewById(R.id.buttonLine);
        negativeBtn = (Button) mDialogView.findViewById(R.id.sure);
        negativeBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				if(clickListener!=null){
					// Input of only spaces enables the button yet arrives here as an empty string
					// because of the trim.
					clickListener.onSureClick(CenterTipDialog.this,etInput.getText().toString().trim());
				}
				// Dismisses even without a listener, so either button closes the dialog.
				CenterTipDialog.this.dismiss();
			}
		});
        positiveBtn = (Button) mDialogView.findViewById(R.id.cencel);
        positiveBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				if(clickListener!=null){
					clickListener.onCancelClick();
				}
				CenterTipDialog.this.dismiss();
			}
		});
        // Enabled by default; setShowEdit(true) turns it off until text is typed.
        negativeBtn.setEnabled(true);
		negativeBtn.setTextColor(CenterTipDialog.this.mContext.getResources().getColorStateList(R.drawable.btn_orange_border_color));
        setContentView(mDialogView);
    }

    /**
     * true hides the sure button, gives the root and the cancel button rounded backgrounds, shows
     * the line divider and relabels the cancel button with the confirm string, so a tap on it
     * still calls onCancelClick; false changes nothing.
     */
    public CenterTipDialog singleButton(boolean buttonText){
    	singleBtn = buttonText;
    	if(singleBtn){
    		negativeBtn.setVisibility(View.GONE);
    		mDialogView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.white_round_bg));
    		positiveBtn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.btn_corner_bottom_selector));
    		mLine.setVisibility(View.VISIBLE);
    		positiveBtn.setText(mContext.getResources().getString(R.string.m05_l_center_btn_sure));
    	}
		return this;
	}
    
    
    
    /**
     * 显示或隐藏输入框
     * @param isShow
     */
    public CenterTipDialog setShowEdit(boolean isShow){
    	// Showing the input row also disables the sure button, matching the watcher's empty-input
    	// state; hiding it re-enables the button whatever the input holds.
    	if (isShow) {
    		editLne.setVisibility(View.VISIBLE);
    		negativeBtn.setEnabled(false);
    		negativeBtn.setTextColor(CenterTipDialog.this.mContext.getResources().getColor(R.color.color_button_not_enable));
		} else {
			editLne.setVisibility(View.GONE);
			negativeBtn.setEnabled(true);
			negativeBtn.setTextColor(CenterTipDialog.this.mContext.getResources().getColorStateList(R.drawable.btn_orange_border_color));
		}
    	return this;
    }
    public CenterTipDialog setTitleStr(CharSequence str) {
		tvTitle.setText(str);
		return this;
	}
    
    public CenterTipDialog setTitleColor(String color) {
    	tvTitle.setTextColor(Color.parseColor(color));
		return this;
	}
    
    public CenterTipDialog setTitleColor(int color) {
    	tvTitle.setTextColor(color);
		return this;
	}
    
    public CenterTipDialog setMessage(int resId) {
        // Resolves the resource to a string and uses the String overload.
        return setMessage(getContext().getString(resId));
    }

    public CenterTipDialog setMessage(String message) {
        // Only null hides the message row; an empty string keeps the row visible with no text, and
        // mLine1 is shown only for non-empty text and never hidden again here.
        toggleView(mLinearLayoutMsgView, message);
        mMessage.setText(message);
        if(!TextUtils.isEmpty(message)) mLine1.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Shows the image in the layout's icon view.
     */
    public CenterTipDialog setIcon(int resId) {
        mIcon.setImageResource(resId);
        return this;
    }

    public CenterTipDialog setIcon(Drawable icon) {
        mIcon.setImageDrawable(icon);
        return this;
    }

    public CenterTipDialog hideButtonLine(){
    	buttonLine.setVisibility(View.GONE);
    	return this;
    }
    /**
     * Both buttons get the same background resource, replacing any set by singleButton.
     */
    public CenterTipDialog setButtonDrawable(int resId) {
		
		negativeBtn.setBackgroundResource(resId);
		positiveBtn.setBackgroundResource(resId);
		return this;
	}
    
    public CenterTipDialog setButton1Text(CharSequence text) {
        // Also reverses the hiding done by dismiss, so call it again before reusing a dismissed
        // dialog.
        negativeBtn.setVisibility(View.VISIBLE);
        negativeBtn.setText(text);
        return this;
    }
    
    public CenterTipDialog setButton2Text(CharSequence text) {
    	positiveBtn.setVisibility(View.VISIBLE);
        positiveBtn.setText(text);
        return this;
    }

    /**
     * Shows the view in the layout's custom-view frame, in place of any earlier one.
     */
    public CenterTipDialog setCustomView(int resId, Context context) {
        View customView = View.inflate(context, resId, null);
        if (mFrameLayoutCustomView.getChildCount() > 0) {
            mFrameLayoutCustomView.removeAllViews();
        }
        mFrameLayoutCustomView.addView(customView);
        mFrameLayoutCustomView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * The view is added as given; if it already has a parent, addView throws
     * IllegalStateException.
     */
    public CenterTipDialog setCustomView(View view, Context context) {
        if (mFrameLayoutCustomView.getChildCount() > 0) {
            mFrameLayoutCustomView.removeAllViews();
        }
        mFrameLayoutCustomView.addView(view);
        mFrameLayoutCustomView.setVisibility(View.VISIBLE);
        return this;
    }

    public CenterTipDialog setCancelableOnTouchOutside(boolean isCancel) {
    	isCancelable = isCancel;
        this.setCanceledOnTouchOutside(isCancel);
        return this;
    }
    
    /**
     * Back stays ignored either way because onBackPressed is empty; false also stops outside
     * touches from cancelling.
     */
    public CenterTipDialog setDialogCancelable(boolean isCancel) {
    	isCancelable = isCancel;
        this.setCancelable(isCancel);
        return this;
    }
    
    /**
     * 返回键不关闭对话框
     */
    @Override
    public void onBackPressed() {
      }

    private void toggleView(View view, Object obj) {//控制操作页的显示或隐藏
        if (obj == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Created with the no-argument constructor, so it handles messages on the looper of the thread
     * that built the dialog; any message whose arg1 is 0 dismisses it.
     */
    private Handler handler = new Handler(){
    	@Override
    	public void handleMessage(Message msg) {
    		if(msg.arg1 == 0){
    			CenterTipDialog.this.dismiss();
    		}
    	}
    };
    /**
     * 
     * @param timer 时间（毫秒）
     */
    public CenterTipDialog dismissTimer(long timer) {
    	// The runnable posted on the dialog view sends arg1 0 to handler after timer milliseconds;
    	// a dialog already closed is simply dismissed again.
    	mDialogView.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				Message msg = handler.obtainMessage();
    			msg.arg1 = 0;
    			handler.sendMessage(msg);
			}
		},timer);
		return this;
    }
    /**
     * Clearing the input triggers the watcher, which disables the sure button.
     */
    public void clearText(){etInput.setText("");}
    @Override
    public void show() {
        super.show();
    }
    
    @Override
    public void dismiss() {
    	// Each close leaves both buttons GONE, including closes from the buttons' own handlers and
    	// from dismissTimer.
    	super.dismiss();
    	Log.d(TAG," dismiss ");
    	negativeBtn.setVisibility(View.GONE);
    	positiveBtn.setVisibility(View.GONE);
    }
    public interface OnPopuClickListener{
    	void onSureClick(CenterTipDialog dialog,String content);
    	void onCancelClick();
    }
    private OnPopuClickListener clickListener;


	/**
	 * Shared by both buttons; null is allowed and just skips the callback.
	 */
	public CenterTipDialog setClickListener(final OnPopuClickListener clickListener) {
    	this.clickListener = clickListener;
		return this;
	}

}
