/*
 * Shows a full-screen popup with a horizontal progress bar that moves forward on its own. The
 * constructor builds the whole view tree once. show attaches it to the activity's decor view and
 * starts a Handler loop that bumps the bar every 100 ms. hide fills the bar, cancels that loop and
 * dismisses the popup, and setTitleStr changes the label inside the card.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.se.kkplus.R;

public class HorizontalProgressBar{
    private Runnable runnable;
    private PopupWindow popuWindow;
    private Activity context;
    private ProgressBar pgbar;
    private Handler mHandle;
    private TextView textview;
    private int screenWidth;
    private int screenHeight;
    /**
     * 设置标题文字
     */
    public void setTitleStr(String titleStr){
        textview.setText(titleStr);
    }


    public HorizontalProgressBar(Activity context)
    {
        this.context = context;
        screenWidth = DeviceInfo.getScreenWidth();//屏幕宽有多少像素
        screenHeight = DeviceInfo.getScreenHeight();
        mHandle =new Handler();
        initPopWindow();
    }

    /**
     * 创建弹窗
     */
    private void initPopWindow() {
        RelativeLayout rootView = new RelativeLayout(context);
        // A semi-transparent black backdrop covers the screen, with the inflated card centred in
        // it, 200 dp tall and inset 20 dp on each side.
        rootView.setBackgroundColor(Color.parseColor("#aa000000"));
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //添加布局
        LinearLayout popContent = (LinearLayout) View.inflate(context, R.layout.pop_horizontalprogressbar,null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,AndroidUtil.dip2px(context,200));
        //设置边距
        params.setMargins(AndroidUtil.dip2px(context,20),0,AndroidUtil.dip2px(context,20),0);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        popContent.setLayoutParams(params);

        pgbar = (ProgressBar) popContent.findViewById(R.id.pb);
        textview = (TextView) popContent.findViewById(R.id.titleview);
        rootView.addView(popContent);

        // 创建一个PopuWidow对象
        popuWindow = new PopupWindow(rootView, screenWidth, screenHeight, true);
        popuWindow.setOutsideTouchable(false);
        popuWindow.setFocusable(false);
    }


    public void show(){
        if(popuWindow==null){
            Log.e("TAG", "popuwindow为null");
            return;
        }
        try {
            //显示pop
            popuWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            if(runnable!=null){
                mHandle.removeCallbacks(runnable);
            }
            runnable=new Runnable(){

                @Override
                public void run() {
                    // When the bar reaches its maximum it restarts at 1, and the increment below
                    // makes it 2, so the bar loops instead of stopping. With a maximum of 100, one
                    // sweep takes about 10 seconds at one step per 100 ms.
                    if(pgbar.getProgress()==pgbar.getMax()){
                        pgbar.setProgress(1);
                    }
                    pgbar.setProgress(pgbar.getProgress()+1);
                    mHandle.postDelayed(this, 100);
                }

            };
            // Each run reposts itself. Calling show again without hide first cancels the
            // earlier runnable before storing the new one.
            mHandle.postDelayed(runnable, 100);
        } catch (Exception e) {
        }
    }
    public void hide(){
        try{
            if(popuWindow!=null){
                // The bar is shown full just before removal. Exceptions here, as in show, are
                // caught and ignored.
                pgbar.setProgress(100);
                mHandle.removeCallbacks(runnable);
                popuWindow.dismiss();
            }
        }catch (Exception e){
            return;
        }

    }
}
