/*
 * Shows a modal dialog with a title, a body text and one or two buttons, centered on a translucent
 * dark overlay that covers the whole screen. The constructor builds the views and the PopupWindow
 * once. The setters then change text, gravity and the button layout, and show() puts the window on
 * screen. Either button first calls the matching OnClickListener method and then hide().
 * Dismissing the window, by a button or by a touch outside it, calls the OnDismissListener.
 */
package com.lorretec.eweixin.portalUI.setting;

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
 * 屏幕中间显示的弹出窗口
 */
public class CenterWindowTips {

    private static final String TAG = "CenterWindowTips";
    
    public static final int TYPE_SINGLE =1;
    public static final int TYPE_DOUBLE=2;
    
    /**
     * TYPE_NOTHING hides both buttons, leaving only the title and the content.
     */
    public static final int TYPE_NOTHING=3;
    
    
    private View anchorView;
    private PopupWindow popupWindow;
    private int screenWidth;
    private int screenHeight;
    private Activity context;
    RelativeLayout rlContent;
    TextView title;
    TextView separation;
    TextView content;
    Button sureButton;
    Button cancelButton;
    
    private int type = TYPE_SINGLE;
    
    OnClickListener clickListener;
    OnDismissListener onDismissListener;
    
    public CenterWindowTips(Activity context){
        
        this.context = context;
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        int heightPixels = context.getResources().getDisplayMetrics().heightPixels;
        // Taking the smaller side as width and the larger as height gives portrait sizes in either
        // orientation; for example, a 1920x1080 landscape screen gives 1080 wide and 1920 high.
        screenWidth = Math.min(widthPixels, heightPixels);
        screenHeight = Math.max(widthPixels, heightPixels);
        
        initPopWindow();
    }
    
    public void setAnchorView(View view){
        anchorView = view;
    }
    /**
     * Call this after the constructor, because initPopWindow has already applied the default
     * single-button layout; any value other than TYPE_SINGLE or TYPE_NOTHING shows both buttons.
     */
    public void setType(int type){
	this.type = type;
	
	if(type==TYPE_SINGLE){
	    cancelButton.setVisibility(View.GONE);
	    Drawable d = context.getResources().getDrawable(R.drawable.single_btn_corner_right);
	    sureButton.setBackgroundDrawable(d);
	}else if(type==TYPE_NOTHING){
	    cancelButton.setVisibility(View.GONE);
	    sureButton.setVisibility(View.GONE);
	    
	}else{
	    Drawable d = context.getResources().getDrawable(R.drawable.btn_corner_right);
	    sureButton.setBackgroundDrawable(d);
	    cancelButton.setVisibility(View.VISIBLE);
	}
    }
    /**
     * 设置标题内容
     * @param content
     */
    public void setTitleStr(String content){
        title.setText(content);
    }
    
    public void setTitleGravity(int gravity){
	
	// The cast assumes that the title's parent in the inflated layout is a LinearLayout.
	LinearLayout.LayoutParams llParam = (LinearLayout.LayoutParams) title.getLayoutParams();
	llParam.gravity=gravity;
	title.setLayoutParams(llParam);
    }
    
    public void setContentStr(String value){
	content.setText(value);
    }
    public void setContentGravityStr(int gravity){
	
	rlContent.setGravity(gravity);
	// The 10 is in raw pixels, not dp.
	content.setPadding(10, 0, 0, 0);
	
    }
    
    public void setClickListener(OnClickListener listener){
        this.clickListener = listener;
    }
    
    public void setOnDismissListener(OnDismissListener lis){
        onDismissListener = lis;
    }
    
    /**
     * 初始化PopupWindow
     */
    private void initPopWindow() {
	// The root covers the whole popup with a semi-transparent black, which dims the screen behind
	// the dialog.
	RelativeLayout rootLayout = new RelativeLayout(context);
	rootLayout.setBackgroundColor(Color.parseColor("#aa000000"));
	rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
	
	LinearLayout layout  = (LinearLayout)  View.inflate(context, R.layout.center_windowtips_layout, null);
	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
	// The dialog box fills the width, less 20dp on each side, and is centered vertically by
	// CENTER_IN_PARENT.
	lp.setMargins(AndroidUtil.dip2px(context, 20), 0, AndroidUtil.dip2px(context, 20), 0);
	lp.addRule(RelativeLayout.CENTER_IN_PARENT);
	layout.setLayoutParams(lp);
	
	rlContent = (RelativeLayout) layout.findViewById(R.id.rl_content);
	title = (TextView) layout.findViewById(R.id.title);
	separation = (TextView) layout.findViewById(R.id.separation);
	content = (TextView) layout.findViewById(R.id.content);
	sureButton = (Button) layout.findViewById(R.id.sure);
	cancelButton = (Button) layout.findViewById(R.id.cencel);
	
	// type still has its field default here, so the single-button background is applied at build
	// time.
	if(type==TYPE_SINGLE){
	    cancelButton.setVisibility(View.GONE);
	    Drawable d = context.getResources().getDrawable(R.drawable.single_btn_corner_right);
	    sureButton.setBackgroundDrawable(d);
	}else{
	    cancelButton.setVisibility(View.VISIBLE);
	}
	
	// The listener runs before hide(), so onSureClick is delivered before the dismiss callback.
	sureButton.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
		if(clickListener!=null){
		    clickListener.onSureClick();
		}
		hide();
	    }
	});
	
	cancelButton.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
		
		if(clickListener!=null){
		    clickListener.onCancelClick();
		}
		hide();
	    }
	});
	
	
	rootLayout.addView(layout);
	
	// The window is given the full portrait screen size, so the overlay covers everything and the
	// inner layout does the centering.
	popupWindow = new PopupWindow(rootLayout, screenWidth, screenHeight, true);
	// 需要设置一下此参数，点击外边可消失
	popupWindow.setFocusable(true);
	BitmapDrawable dw = new BitmapDrawable();
	popupWindow.setBackgroundDrawable(dw);
	
	// This fires on every dismissal, whether it comes from a button, from hide() or from a touch
	// outside.
	popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
	    
	    @Override
	    public void onDismiss() {
		if(onDismissListener!=null){
		    onDismissListener.onDismiss();
		}
	    }
	});
    }
  
    
    /**
     * 显示窗口
     */
    public void show() {
	
	//title内容为空时隐藏title显示
	if("".equals(title.getText())){
	    title.setVisibility(View.GONE);
	    separation.setVisibility(View.GONE);
	}else{
	    title.setVisibility(View.VISIBLE);
	    separation.setVisibility(View.VISIBLE);
	}
	if (popupWindow == null) {
	    Log.debug(TAG, "can not show ActionSheet before setProp <buttons>");
	    return;
	}
	try {
	    // The popup is the size of the screen, so this gravity only places the overlay; the decor
	    // view is used when no anchor is set, and any error while showing is swallowed, in which
	    // case nothing appears.
	    popupWindow.showAtLocation(anchorView != null ? anchorView : context.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	} catch (Exception e) {
	}
    }
    
    /**
     * 隐藏
     */
    public void hide(){
	// Can be called whether the window is showing or not; errors from dismiss are ignored.
	try{
	    if(popupWindow!=null){
		popupWindow.dismiss();
	    }
	}catch(Exception e){
	    
	}
	
    }
    
    /**
     * 设置确定按钮内容
     * @param string
     */
    public void setsureButtonStr(String string) {
	sureButton.setText(string);
	
    }
    /**
     * 设置取消按钮内容
     * @param string
     */
    public void setCancelButtonStr(String string) {
	cancelButton.setText(string);
    }
    
    /**
     * Both callbacks run on the click, before the window is hidden.
     */
    public interface OnClickListener{
	public void onSureClick();
	public void onCancelClick();
	
    }
    
    public interface OnDismissListener{
	public void onDismiss();
    }
}
