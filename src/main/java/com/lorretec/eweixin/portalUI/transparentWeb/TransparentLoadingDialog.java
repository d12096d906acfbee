/*
 * Shows a dimmed, title-less modal with a spinning image and a close control, used as a loading
 * indicator. A caller gets it from getInstance, registers a close callback with setDialog_close,
 * then shows it. onCreate inflates the layout, wires the close view to that callback and builds
 * the rotation, while onStart and onStop start and clear the animation on each show and hide. The
 * close view only forwards to the callback, so dismissing is the callback's job.
 */
package com.lorretec.eweixin.portalUI.transparentWeb;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.se.kkplus.R;

public class TransparentLoadingDialog extends Dialog {
    /***
     * 动画
     */
    private AnimationSet animationSet;
    private ImageView iv_ing;
    private LinearLayout dialog_close;
    public onCloseDismiss onCloseDismiss;

    /**
     * Every call builds a fresh dialog bound to the given context and replaces the static
     * reference, so earlier instances are never reused.
     */
    public static TransparentLoadingDialog getInstance(Context context) {
        instance = new TransparentLoadingDialog(context);
        return instance;
    }

    private static TransparentLoadingDialog instance;

    private TransparentLoadingDialog(@NonNull Context context) {
        super(context);
    }


    private TransparentLoadingDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    private TransparentLoadingDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setDimAmount(0.5f);
        setContentView(R.layout.transparent_dialog_loading);
        // The back key cancels the dialog, but taps outside it do not, so only the back key or the
        // close view ends it.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        iv_ing = (ImageView) findViewById(R.id.iv_ing);
        dialog_close = (LinearLayout) findViewById(R.id.dialog_close);
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires setDialog_close to have been called before the dialog is shown, since
                // the callback field is used here without a null check.
                onCloseDismiss.onCloseDismiss();
            }
        });

        //加载动画
        loadIng();
    }

    public void setDialog_close(onCloseDismiss onCloseDismiss) {
        this.onCloseDismiss = onCloseDismiss;
    }

/*用于接口回调*/
    interface onCloseDismiss{
        void onCloseDismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 启动动画
        iv_ing.startAnimation(animationSet);
    }

    @Override
    protected void onStop() {
        // Clearing stops the infinite rotation while the dialog is hidden; the next onStart
        // restarts it from the same set.
        iv_ing.clearAnimation();
        super.onStop();
    }

    /**
     * 加载动画
     */
    private void loadIng() {
        animationSet = new AnimationSet(true);
        // A pivot at 0.5 of the image's own width and height turns it about its centre.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 359, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE); // 设置重复次数 INFINITE:无限循环
        rotateAnimation.setStartOffset(10); // 执行前的等待时间
        rotateAnimation.setDuration(1500); // 动画的持续时间
        LinearInterpolator lin = new LinearInterpolator(); // 动画的速度
        // Linear interpolation keeps the speed constant, so each 1500 ms turn runs into the next
        // without easing.
        animationSet.setInterpolator(lin);
        animationSet.addAnimation(rotateAnimation);
    }

}
