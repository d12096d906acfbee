/*
 * Base for dialog pages that PerpetualDialogManager keeps by id and PerpetualDialogContainer
 * stacks inside one Android Dialog. The container attaches itself through setContainer and calls
 * onCreateView. It then reads the view the subclass set with setContentView and calls onShow.
 * Closing goes back through the manager to the container, which calls onHide and onDismiss.
 */
package com.lorretec.eweixin.commonUI.dialog;

import android.content.Context;
import android.view.View;

import com.lorretec.common.log.Log;

public abstract class PerpetualBaseDialog {
    protected final Context mContext;
    protected int mSerialId;
    protected boolean isOnly = true;


    protected PerpetualDialogContainer mContainer;

    protected View mContentView;
    protected OnDialogClickListener mClickListener;


    public PerpetualBaseDialog(Context context){
        mContext = context;
        // getSerialId is called from this constructor, so a subclass override runs before the
        // subclass's own fields are initialized and must not read them.
        mSerialId = getSerialId();
    }

    public void setContainer(PerpetualDialogContainer container) {
        mContainer = container;
    }

    public void setContentView(View view) {
        mContentView = view;
    }

    public View getView() {
        return mContentView;
    }

    public void setCancelable(boolean cancelable) {

    }

    public void show() {

    }

    public void dismiss(){
        // dismiss does not touch the view itself: the manager forwards to its current container,
        // which removes this page's view and id; if the manager has no container, nothing happens.
        Log.info(PerpetualDialogManager.TAG,"dismiss("+this+")");
        PerpetualDialogManager.getInstance().close(this);
    }

    public void hide() {

    }

    public void setOnClickListener(OnDialogClickListener listener){
        mClickListener = listener;
    }

    /**
     * 获取自定制内容区域
     */
    protected void onCreateView() {

    }

    protected void onStart(){

    };

    /**
     * 显示在dialog件两个周期之间
     */
    protected void onShow(){

    };
    /**
     * Dialog对象隐藏间的生命周期。
     */
    protected void onHide(){

    };
    /**
     * 本dialog消失后的生命周期
     */
    protected void onDismiss() {
    }

    /**
     * 判断当前Dialog是否显示在界面上
     */
    public boolean isShowing() {
        return false;
    }

    /**
     * The id is the key in the manager's item map, and a second push with an id already recorded
     * is refused.
     */
    public abstract String getDialogId();

    public abstract int getSerialId();




    public interface OnDialogClickListener {
        void onClick(View view);

        void onSureClick();

        void onCancelClick();

    }
}
