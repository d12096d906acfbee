/*
 * Builds the horizontal slide animations used by BasePopDialog. DEFAULT is the only type, so every
 * path ends in the same 300 ms translate. executeAnimation attaches that slide to the view instead
 * of returning it.
 */
package com.lorretec.eweixin.commonUI.popdialog;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 弹出框的动画效果
 */
public class PopDialogAnimation {
    public static final String TAG ="PopDailogAnimation";

    public static enum AnimationType{
        DEFAULT
    }

    /**
     * The return after the switch is required because Java does not treat a switch over an enum as
     * exhaustive.
     */
    public static Animation getAnimationType(AnimationType type){
        switch (type){
            case DEFAULT:
                return getDefaultAnimation();
        }

        return getDefaultAnimation();
    }

    public static void executeAnimation(AnimationType type ,View contentView,boolean isOut){
        switch (type){
            case DEFAULT:
              defaultAnimation(contentView,isOut);
        }
    }


    /**
     * Any running slide is cleared first so the new one replaces it.
     */
    private static  void defaultAnimation(View contentView, boolean isOut) {
        contentView.clearAnimation();
        Animation items;
        if(isOut){
            Log.e(TAG, "isOut -- " );
            // RELATIVE_TO_SELF fractions scale by the view's own width: a 900 px wide view moves
            // from x 0 to x 900, sliding out to the right.
            items = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF,
                    0, Animation.RELATIVE_TO_SELF, 0f);
        }else{
            items =  new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                    0, Animation.RELATIVE_TO_SELF, 0f);
        }

        items.setDuration(300);

        contentView.setAnimation(items);
    }


    public static final Animation getDefaultAnimation(){
        Animation items =  new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 0f);

        items.setDuration(300);

        return items;
    }

}
