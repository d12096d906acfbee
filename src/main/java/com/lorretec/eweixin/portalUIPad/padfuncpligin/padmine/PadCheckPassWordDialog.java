/*
 * Provides a dialog with a title, an optional icon, message and custom view, an optional input
 * field and two buttons, set up through chained setters that each return the dialog. The
 * constructor calls init, which inflates the layout, looks up every view and wires the listeners,
 * so any setter may be used before show. The button held in negativeBtn is the sure button: it is
 * enabled only while the input is non-empty, and it passes the trimmed text to the
 * OnPopuClickListener without closing the dialog. The other button reports a cancel and closes the
 * dialog. The back key does nothing, and dismiss hides both buttons.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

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

/**
 * 带输入框的PopuWindow
 */
public class PadCheckPassWordDialog extends Dialog implements DialogInterface {
	
	public static final String TAG = "CheckPassWordDialog";
	private Context mContext;
	private View mDialogView;
	private TextView tvTitle;
	private EditText etInput;
	private Button negativeBtn;
	private Button positiveBtn;
	private boolean isCancelable = true;
	
	private LinearLayout buttonLine;
	private LinearLayout editLne;
	private CharSequence title;

	private FrameLayout mFrameLayoutCustomView;
	private LinearLayout mLinearLayoutMsgView;
	private ImageView mIcon;
	private TextView mMessage;
	
	private OnPopuClickListener clickListener;

	public PadCheckPassWordDialog(Context context) {
		this(context, R.style.check_dialog);
	}
	
	public PadCheckPassWordDialog(Context context, int themeResId) {
		super(context, themeResId);
		init(context);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


	int divide = getContext().getResources().getDisplayMetrics().widthPixels;
	WindowManager.LayoutParams windowParams= getWindow().getAttributes();
	// Fixes the window at 300 by 160 dp, converted to pixels for the screen's density.
	windowParams.height = AndroidUtil.dip2px(getContext(), 160);
	windowParams.width = AndroidUtil.dip2px(getContext(), 300);
	getWindow().setAttributes(windowParams);
	}

	private void init(Context context) {
		// Touches outside do not close the dialog unless isCancelableOnTouchOutside(true) is
		// called later.
		setCanceledOnTouchOutside(false);
		mDialogView = View.inflate(context, R.layout.pad_check_pwd_populayout, null);
		mContext = context;

		tvTitle = (TextView) mDialogView.findViewById(R.id.title);
		tvTitle.setText(title);
		mIcon = (ImageView) mDialogView.findViewById(R.id.icon);
		mLinearLayoutMsgView = (LinearLayout) mDialogView.findViewById(R.id.content_line);
		mMessage = (TextView) mDialogView.findViewById(R.id.content);
		mFrameLayoutCustomView = (FrameLayout) mDialogView.findViewById(R.id.custom);
		editLne=(LinearLayout) mDialogView.findViewById(R.id.input_line);
		etInput=(EditText) mDialogView.findViewById(R.id.input);
		// Keeps the sure button in step with the input: empty text greys it out and disables it,
		// and any text enables it with the orange color list. TextUtils.isEmpty counts spaces as
		// text while the click handler trims them, so typing only spaces enables the button and
		// sends "".
		etInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				Log.d(TAG," -- onTextChanged");
				if(
						TextUtils.isEmpty(s)
						)
				{
					negativeBtn.setTextColor(mContext.getResources().getColor(R.color.color_button_not_enable));
					negativeBtn.setEnabled(false);
				}else{
					negativeBtn.setEnabled(true);
					negativeBtn.setTextColor(mContext.getResources().getColorStateList(R.drawable.btn_orange_border_color));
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
			public void onClick(View v) {
				if(clickListener!=null){
					// The dialog stays open after a sure click; closing it is up to the listener.
					// The input is trimmed, so " abc " arrives as "abc".
					clickListener.onSureClick(PadCheckPassWordDialog.this,etInput.getText().toString().trim());
				}
			}
		});

		positiveBtn = (Button) mDialogView.findViewById(R.id.cencel);
		positiveBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(clickListener!=null){
					clickListener.onCancelClick();
				}
				// Dismisses even when no listener is set.
				dismiss();
			}
		});

		setContentView(mDialogView);
	}
	/**
	 * Hiding the input also enables the sure button, since with no field to type in, the text
	 * watcher would never enable it.
	 */
	public PadCheckPassWordDialog setShowEdit(boolean showEdit) {
		if(showEdit){
			editLne.setVisibility(View.VISIBLE);
		}
		else{
			editLne.setVisibility(View.GONE);
			negativeBtn.setEnabled(true);
			negativeBtn.setTextColor(mContext.getResources().getColorStateList(R.drawable.btn_orange_border_color));
		}
		return this;
	}
	/**
	 * 设置标题
	 * @param title
	 * @return
	 */
	public PadCheckPassWordDialog setTitleStr(CharSequence title) {
		tvTitle.setText(title);
		return this;
	}

	/**
	 * 设置标题颜色
	 * @param color 适用Color.parseColor()的颜色字符串
	 * @return
	 */
	public PadCheckPassWordDialog setTitleColor(String color) {
		tvTitle.setTextColor(Color.parseColor(color));
		return this;
	}

	public PadCheckPassWordDialog setTitleColor(int colorResId) {
		tvTitle.setTextColor(colorResId);
		return this;
	}

	/**
	 * 设置消息正文
	 * @param resId
	 * @return
	 */
	public PadCheckPassWordDialog setMessage(int resId) {
		// The int is boxed to a non-null Integer, so the message row is always shown by this
		// overload.
		toggleView(mLinearLayoutMsgView, resId);
		mMessage.setText(resId);
		return this;
	}

	/**
	 * 设置消息正文
	 * @param msg
	 * @return
	 */
	public PadCheckPassWordDialog setMessage(CharSequence msg) {
		toggleView(mLinearLayoutMsgView, msg);
		mMessage.setText(msg);
		return this;
	}

	/**
	 * @param resId drawable id
	 * @return
	 */
	public PadCheckPassWordDialog setIcon(int resId) {
		mIcon.setImageResource(resId);
		return this;
	}

	public PadCheckPassWordDialog setIcon(Drawable drawable) {
		mIcon.setImageDrawable(drawable);
		return this;
	}

	/**
	 * 隐藏按钮
	 * @return
	 */
	public PadCheckPassWordDialog hideButtonLine() {
		 buttonLine.setVisibility(View.GONE);
		return this;
	}

	/**
	 * 按钮背景
	 * @param resId
	 * @return
	 */
	public PadCheckPassWordDialog setButtonDrawable(int resId) {
		negativeBtn.setBackgroundResource(resId);
		positiveBtn.setBackgroundResource(resId);
		return this;
	}

	/**
	 * 设置按钮1文字
	 * @param resId
	 * @return
	 */
	public PadCheckPassWordDialog setButton1Text(CharSequence resId) {
		// Both button text setters also make their button visible, which is needed again after
		// dismiss has hidden it.
		negativeBtn.setVisibility(View.VISIBLE);
		negativeBtn.setText(resId);
		return this;
	}

	/**
	 * 设置按钮2文字
	 * @param resId
	 * @return
	 */
	public PadCheckPassWordDialog setButton2Text(CharSequence resId) {
		positiveBtn.setVisibility(View.VISIBLE);
		positiveBtn.setText(resId);
		return this;
	}

	/**
	 * Both setCustomView overloads remove any earlier custom view first, so the frame holds at
	 * most one child.
	 */
	public PadCheckPassWordDialog setCustomView(int layoutResID, Context context) {
		View customView = View.inflate(context, layoutResID, null);
		if (mFrameLayoutCustomView.getChildCount() > 0) {
			mFrameLayoutCustomView.removeAllViews();
		}
		mFrameLayoutCustomView.addView(customView);
		mFrameLayoutCustomView.setVisibility(View.VISIBLE);
		return this;
	}

	public PadCheckPassWordDialog setCustomView(View view, Context context) {
		if (mFrameLayoutCustomView.getChildCount() > 0) {
			mFrameLayoutCustomView.removeAllViews();
		}
		mFrameLayoutCustomView.addView(view);
		mFrameLayoutCustomView.setVisibility(View.VISIBLE);
		return this;
	}

	public PadCheckPassWordDialog isCancelableOnTouchOutside(boolean cancelable) {
		this.isCancelable = cancelable;
		this.setCanceledOnTouchOutside(cancelable);
		return this;
	}

	public PadCheckPassWordDialog isCancelable(boolean cancelable) {
		this.isCancelable = cancelable;
		setCancelable(cancelable);
		return this;
	}

	private void toggleView(View view, Object obj) {
		if (obj == null) {
			view.setVisibility(View.GONE);
		} else {
			view.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Dismisses when a message with arg1 equal to 0 arrives; dismissTimer always sends 0.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(android.os.Message msg) {
			int delay = msg.arg1;
			if(delay == 0){
				
				dismiss();
			}
		};
	};
	
	/**
	 * 强制显示时长dismiss()
	 * @param time timer in millis
	 */
	public PadCheckPassWordDialog dismissTimer(long time) {
			// The delay, in milliseconds, runs on the dialog view's message queue, and the dismiss
			// itself goes through handler.
			mDialogView.postDelayed(new Runnable() {
				@Override
				public void run() {
					Message msg = handler.obtainMessage();
					msg.arg1 = 0;
					handler.sendMessage(msg);
				}
			}, time);
		return this;
	}
	public void clearText(){
		// Setting empty text runs the text watcher, which disables the sure button.
		etInput.setText("");
	}
	
	/**
	 * Left empty so the back key never closes this dialog.
	 */
	@Override
	public void onBackPressed() {
		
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

	public PadCheckPassWordDialog setClickListener(OnPopuClickListener clickListener){
		this.clickListener=clickListener;
		return this;
	}
	
	/**
	 * onSureClick receives the dialog so the listener can close it or clear its text;
	 * onCancelClick runs just before the dialog closes itself.
	 */
	public interface OnPopuClickListener{

		public void onSureClick(PadCheckPassWordDialog popu, String inputStr);
		public void onCancelClick();
	}
}
