/*
 * Builds and shows a full-screen confirmation popup anchored at the bottom, with a title, a
 * confirm button and a cancel button, and reports taps to listeners the caller supplies. Callers
 * set the title, the confirm text and the listeners on the instance, then call show. Show reads
 * the title and button text once, while building the view, but looks up the listeners only when a
 * tap or a dismissal happens. Confirm, cancel, a tap on the outer layout and the back key all
 * close the popup through PopupWindow.dismiss, so the dismiss listener, and with it
 * OnCancelListener, fires in every one of these cases.
 */
package com.lorretec.eweixin.portalUIPad.setting.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.se.kkplus.R;

/**
 * @Description: 自定义底部弹出层
 */
public class BottomPopuView {
    private Context context;
    /**
     * Holds the window created by the latest show call; the click, key and dismiss handlers all
     * dismiss through this field.
     */
    private PopupWindow popuWindow;
    private OnButtonListenter onbuttonListenter;
    private String title;
    private String buttonString;
    //加入Popuwindow取消监听事件
    private OnCancelListener onCancelListener;
    /**
     * Receives button taps; each callback runs before the popup is dismissed.
     */
    public interface OnButtonListenter{
        void onSureClick();
        void oncancelClick();
    }

    public interface OnCancelListener{
        void onCancel();
    }

    public BottomPopuView(Context context) {
        this.context = context;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public void setButtonString(String str){
        this.buttonString=str;
    }

    public void setOnCancelListener(OnCancelListener listener){
        this.onCancelListener = listener;
    }

    /**
     * Builds a new popup on each call and shows it in the window of v, at bottom centre. It
     * returns the window so the caller can dismiss it directly.
     */
    public  PopupWindow show(View v){
        RelativeLayout parent=new RelativeLayout(context);
        // Semi-transparent black fills the whole screen behind the panel, dimming the content
        // underneath.
        parent.setBackgroundColor(Color.parseColor("#88000000"));
        RelativeLayout.LayoutParams parame=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        parent.setLayoutParams(parame);

        LinearLayout  btnView = (LinearLayout) View.inflate(context, R.layout.bottom_popuwindow_layout, null);
        final TextView sureButton=(TextView)btnView.findViewById(R.id.sure_delte_button);
        final TextView cancelButton=(TextView)btnView.findViewById(R.id.cancel_delte_button);
        final TextView popuwindowTitle=(TextView)btnView.findViewById(R.id.popuwindow_title);
        final LinearLayout layout=(LinearLayout)btnView.findViewById(R.id.bootompopu_layout);
        LinearLayout mLinearLayout=(LinearLayout)btnView.findViewById(R.id.blankLayout);
        //设置标题
        if(!TextUtils.isEmpty(title)){
            popuwindowTitle.setText(title);
        }
        //设置确认那妞的文案
        if(!TextUtils.isEmpty(buttonString)){
            sureButton.setText(buttonString);
        }

        RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.setMargins(0, 0, 0, 0);
        lp.addRule(RelativeLayout.ALIGN_BOTTOM);
        btnView.setLayoutParams(lp);
        parent.addView(btnView);
        // The final true makes the window focusable, which lets it receive the back key handled
        // below.
        popuWindow=new PopupWindow(parent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);

        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onbuttonListenter!=null) {
                    onbuttonListenter.onSureClick();
                }
                // Dismissing here also triggers the dismiss listener, so onCancel runs right after
                // onSureClick.
                popuWindow.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onbuttonListenter!=null) {
                    onbuttonListenter.oncancelClick();
                }
                popuWindow.dismiss();
            }
        });

        //用户点击其他地方时，取消弹框
        layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popuWindow.dismiss();
            }
        });

        popuWindow.setAnimationStyle(R.style.AnimationFade);

        //主界面弹出
        if (!popuWindow.isShowing()) {
            popuWindow.showAtLocation(v,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }


        //监听返回按钮，消失popuView
        layout.setFocusable(true);
        layout.setFocusableInTouchMode(true);
        layout.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event is acted on, so one back press dismisses once. Returning
                // false still passes the event on.
                if (event.getAction()==KeyEvent.ACTION_DOWN) {
                    if (KeyEvent.KEYCODE_BACK==keyCode) {
                        popuWindow.dismiss();
                    }
                }
                return false;
            }
        });

        //抛出Popuwindow取消监听事件
        popuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs after every dismissal, including those that follow a confirm tap.
                if (onCancelListener!=null)
                {
                    onCancelListener.onCancel();
                }
            }
        });

        return  popuWindow;
    }


    /**
     * Sets the single listener used by both the confirm and the cancel button.
     */
    public void setOnSureListenner(OnButtonListenter listener){
        this.onbuttonListenter=listener;
    }
}
