/*
 * A tip page with a cancel button and a confirm text, pushed under the fixed id root_tip. Both
 * report to the click listener, if one is set, and then dismiss the page through the manager.
 * Building its view also registers it with ActivityManager as a foreground observer, and
 * foreground changes are passed on to show or hide.
 */
package com.lorretec.eweixin.commonUI.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
import com.se.kkplus.R;

public class RootTipDialog extends PerpetualBaseDialog implements ActivityManager.ForeGroundObserver {

    public RootTipDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView() {
        super.onCreateView();
        setContentView(setUpView(mContext));
        // The observer is registered from a new thread after a two-second pause, so foreground
        // changes in that window are not reported here; an interrupted sleep registers at once.
        new Thread(){
            public void run(){
                try {
                    sleep(2*1000);
                }catch (InterruptedException e){

                }
                ActivityManager.getInstance().addForeGroundObserver(RootTipDialog.this);

                
            }
        }.start();


    }

    private View setUpView(Context context) {
        Log.debug("pop","setUpView");
        // With a null parent the root's layout attributes from the XML are ignored; the
        // FrameLayout gives the view default params when the container adds it.
        View view = LayoutInflater.from(context).inflate(R.layout.device_root_dialog,null);
        Button cancel = (Button) view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                if(mClickListener!=null){
                    mClickListener.onCancelClick();
                }
                // The listener runs before dismiss, so it still sees the page inside its
                // container.
                dismiss();
            }
        });
        TextView sure = (TextView) view.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                if(mClickListener != null) {
                    mClickListener.onSureClick();
                }
                dismiss();
            }
        });
        // Key events reach this listener only while the view has focus; back then dismisses the
        // page and consumes the key.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode){
                    case KeyEvent.KEYCODE_BACK:
                        dismiss();
                        return true;
                }
                return false;
            }
        });



        return view;
    }

    @Override
    protected void onShow(){
        super.onShow();

    }

    @Override
    public String getDialogId() {
        return "root_tip";
    }

    @Override
    public int getSerialId(){
        // Constant serial id, also read by the base constructor.
        return 0;
    }

    @Override
    public void notifyForeGround(boolean isFront) {
        if(isFront){
            show();
        }else{
            hide();
        }
    }
}
