/*
 * Text field that shows a delete icon at its right edge while it holds text, and clears the text
 * when a touch is released over that edge. Within this class the icon is refreshed only at
 * construction and when the field gains focus. With isHidePhone set, every touch is consumed and
 * does nothing.
 */
package com.lorretec.eweixin.portalUIPad.setting.utils;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.se.kkplus.R;

/**
 * @Description: 带删除功能的输入框
 */
public class EditTextWithDel extends EditText {

    private Context mContext;
    private Drawable imgAble;
    /**
     * Stays null, so an empty field shows no right-hand icon at all.
     */
    private Drawable imgInable =null;

    private boolean isHidePhone = false;

    private static final String TAG = "EditTextWithDel";
    public EditTextWithDel(Context pContext){
        super(pContext);
        mContext=pContext;
        init();
    }

    public EditTextWithDel(Context pContext, AttributeSet pAttrs){
        super(pContext, pAttrs);
        mContext=pContext;
        init();
    }

    public EditTextWithDel(Context pContext,  AttributeSet pAttrs, int pDefStyle){
        super(pContext, pAttrs, pDefStyle);
        mContext=pContext;
        init();
    }

    public void setHidePhone(boolean hidePhone){
        this.isHidePhone = hidePhone;
    }

    private void init(){

        // 加载删除图标
        imgAble = mContext.getResources().getDrawable(
                R.drawable.icon_sms_delete);

        setDrawable();

    }

    public void setDrawable(){
        if (getText().toString().length() == 0) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, imgInable,
                    null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, imgAble,
                    null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes the touch before the superclass sees it.
        if(isHidePhone)
            return true;
        if (imgAble != null && event.getAction() == MotionEvent.ACTION_UP) {
            int eventX = (int) event.getRawX();
            int eventY = (int) event.getRawY();

            Rect rect = new Rect();
            getGlobalVisibleRect(rect);
            // Narrows the hit area to the rightmost 90 pixels of the visible bounds; for example,
            // bounds from 100 to 500 become 410 to 500.
            rect.left = rect.right - 90;
            if (rect.contains(eventX, eventY))
                setText("");
        }

        return super.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // The icon is refreshed only when focus is gained; losing focus leaves it as it was.
        if (hasFocus()) {
            setDrawable();
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        imgAble=null;
        imgInable =null;
    }
}
