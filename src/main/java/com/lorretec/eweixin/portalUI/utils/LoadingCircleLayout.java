/*
 * A full-screen layout with a translucent black backdrop and a centred white card that holds a
 * LoadingCircle above a LoadingTextView. Every constructor calls init, which builds all the views.
 * The constructor that takes a hint string stores it before init, so the text view starts with it.
 * startRolling and stopRolling start and stop both animations together.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorretec.common.util.AndroidUtil;
import com.se.kkplus.R;

public class LoadingCircleLayout extends RelativeLayout {

    private LoadingCircle ball;
    private String hintString="";
    LoadingTextView loadingTextView;
    public LoadingCircleLayout(Context context) {
        super(context);
        init(context);
    }
    public LoadingCircleLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public LoadingCircleLayout(Context context,String hintString) {
        super(context);
        this.hintString = hintString;
        init(context);
    }

    public void setHintString(String hintString) {
        // Only the text view is updated; the hintString field keeps its constructor value.
        loadingTextView.setText(hintString);
    }

    private void init(Context context){
        setBackgroundColor(Color.parseColor("#88000000"));
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        // The card is a fixed 151 dp square centred in the backdrop.
        LayoutParams params = new LayoutParams(AndroidUtil.dip2px(context,151),AndroidUtil.dip2px(context,151));
        params.addRule(CENTER_IN_PARENT);
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        ball = new LoadingCircle(context);
        LinearLayout.LayoutParams ballParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        ballParams.gravity = Gravity.CENTER;
        // This margin, like the text view's padding and margins below, is in raw pixels, not dp,
        // so its on-screen size varies with screen density.
        ballParams.topMargin = 60;
        container.addView(ball,ballParams);

        loadingTextView = new LoadingTextView(context);
        loadingTextView.setText(hintString);
        loadingTextView.setTextSize(11);
        loadingTextView.setMaxLines(3);
        loadingTextView.setPadding(30,0,30,0);
        loadingTextView.setGravity(Gravity.CENTER);
        loadingTextView.setTextColor(context.getResources().getColor(R.color.main_app_color));
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        tvParams.gravity = Gravity.CENTER;
        tvParams.topMargin = 30;
        tvParams.bottomMargin = 10;
        container.addView(loadingTextView,tvParams);
        container.setBackgroundResource(R.drawable.shape);
        // The cast needs R.drawable.shape to inflate to a GradientDrawable. Its fill is then set
        // to opaque white.
        GradientDrawable gradientDrawable   = (GradientDrawable) container.getBackground();
        gradientDrawable.setColor(Color.parseColor("#ffffffff"));
        addView(container,params);

    }
    public  void startRolling(){
        // LoadingTextView captures its current text when started, so the hint set before this call
        // is the base the dots are appended to.
        loadingTextView.startLoading();
        ball.startRolling();
    }
    public void stopRolling(){
        ball.endRolling();
        loadingTextView.endLoading();
    }
}
