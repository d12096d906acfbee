/*
 * Abstract page hosted by PopDialogControler: a subclass gives an id and builds contentView in
 * onCreateView, usually through setContentView, and the controller adds the getView result to its
 * container. The controller then drives onResume, onPause and onDestory, which switch visibility
 * and play PopDialogAnimation slides. hasPlay links these steps: onPause clears it, so a page
 * uncovered by back reappears without sliding in again. onDestory sets it back to true, so the
 * same instance slides in if it is pushed later.
 */
package com.lorretec.eweixin.commonUI.popdialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout.LayoutParams;

import com.lorretec.eweixin.commonUI.popdialog.PopDialogAnimation.AnimationType;
import com.lorretec.eweixin.commonUI.popdialog.PopDialogManager.Alignment;

public abstract class BasePopDialog {
    public static final String TAG = "BasePopDialog";

    private Bundle bundle;

    private int anchorX ;

    private int anchorY ;

    private AnimationType animationType = AnimationType.DEFAULT;

    private Animation anim;

    private boolean hasPlay = true;

    private int width = LayoutParams.MATCH_PARENT;

    private int height = LayoutParams.MATCH_PARENT;

    private  Alignment alignment =  Alignment.CENTER;

    protected PopDialogControler mContext;

    protected Context context;

    protected View contentView;

    protected LayoutInflater inflater;


    public abstract String getItemId();

    public abstract void onCreateView();

    /**
     * onCreate runs from the constructor, so a subclass override executes before the subclass's
     * own field initializers have run.
     */
    public BasePopDialog(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        onCreate();
    }

    public BasePopDialog(Context context,Bundle bundle) {
        this.context = context;
        this.bundle = bundle;
        inflater = LayoutInflater.from(context);
        onCreate();
    }

    public  void onCreate(){

    }

    public Bundle getBundle() {
        return bundle;
    }

    /**
     * Only context is replaced; inflater stays bound to the context given to the constructor.
     */
    public  void setControllerContext(PopDialogControler c){
        this.context = c;
    }

    /**
     * Inflating with a null parent drops the layout root's own layout params, so they are rebuilt
     * from width and height, which default to MATCH_PARENT or take the values from an earlier
     * setLayout.
     */
    public void setContentView(int layoutId){
        contentView = inflater.inflate(layoutId,null);
        LayoutParams params = new LayoutParams(width,height);
        contentView.setLayoutParams(params);
    }

    /**
     * Stores the size for a later setContentView and, if the view already exists, applies it at
     * once.
     */
    public void setLayout(int x ,int y, int w,int h){
        this.anchorX = x;
        this.anchorY = y;
        this.width = w;
        this.height = h;
        if(contentView!=null){
            LayoutParams params = new LayoutParams(w,h);
            contentView.setLayoutParams(params);
        }
    }

    public void setLayout(Alignment alignment ,int w,int h){
        this.alignment =alignment;
        this.width =w;
        this.height = h;
        if(contentView!=null){
            LayoutParams params = new LayoutParams(w,h);
            contentView.setLayoutParams(params);
        }
    }

    public void setAnimation(AnimationType anim){
        animationType = anim;
    }

    public  View getView(){
        return contentView;
    }

    /**
     * PopDialogControler.push reads the animation attached here through getView().getAnimation()
     * to learn when the slide-in ends.
     */
    public void onResume(){
            if (contentView != null)
                contentView.setVisibility(View.VISIBLE);

        Log.e(TAG, "hasPlay -- " + getItemId() + " -- " + hasPlay);
        if(hasPlay)
            PopDialogAnimation.executeAnimation(animationType,contentView,false);

    }

    public void onPause(){
        if(contentView!=null)
        contentView.setVisibility(View.INVISIBLE);
        hasPlay = false;
        Log.e(TAG, "onPause -- " + getItemId() + " -- " + hasPlay);

    }

    public  void onDestory() {
        onPause();
        if(contentView!=null) {
            Log.e(TAG, "onDestory -- " + getItemId());
            PopDialogAnimation.executeAnimation(animationType, contentView, true);
        }
        contentView = null;
        hasPlay =true;
    }

    /**
     * Used when the whole controller activity is destroyed: no exit slide is attached, and hasPlay
     * keeps its value.
     */
    public  void onControlerDestory(){
        if(contentView!=null)
            contentView.clearAnimation();
        contentView = null;
    }


    public void setHasPlay(boolean flag){
        this.hasPlay = flag;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {

    }
}
