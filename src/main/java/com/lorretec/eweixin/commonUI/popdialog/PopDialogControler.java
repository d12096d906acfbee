/*
 * Activity that hosts a stack of BasePopDialog pages inside a FrameLayout. PopDialogManager starts
 * it with layout extras and the id of the first page; childOnCreate registers it with the manager,
 * positions the container and pushes that page. itemStack and contentViewStack are parallel lists
 * kept in step by push and back, and the top entry is the visible page. Lifecycle and result calls
 * go to the top page, emptying the stack finishes the activity, and onDestroy releases the
 * manager.
 */
package com.lorretec.eweixin.commonUI.popdialog;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import com.lorretec.common.log.Log;
import com.lorretec.eweixin.commonUI.popdialog.PopDialogManager.Alignment;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.se.kkplus.R;

import java.util.ArrayList;

public class PopDialogControler extends EWeixinManagedActivity implements IPopDialogControler,View.OnClickListener {
    private static final String TAG ="PopDialogControler";
    private FrameLayout contacter;
    private View other;

    ArrayList<View> contentViewStack = new ArrayList<>();

    ArrayList<BasePopDialog> itemStack = new ArrayList<>();

    /**
     * Stays false until init pushes the first page, so that page gets hasPlay false and is not
     * resumed inside push; the activity's own onResume shows it without a slide-in.
     */
    private boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        // Once this is set, the manager forwards push, back, popTo and close to this instance.
        PopDialogManager.getInstance().setController(this);
        setContentView(R.layout.m01_controler_pop_dialog);
        contacter = (FrameLayout)findViewById(R.id.container);
        contacter.setOnClickListener(this);
        other = findViewById(R.id.other);
        other.setOnClickListener(this);
        init();
    }

    @Override
    public void onClick(View v) {
        // Taps on the container also arrive here but are ignored; only other closes the pages.
        if(v.equals(other)){
            Log.debug(TAG,"onClick -- other");
            close();
        }
    }

    private void init(){
        Intent intent = getIntent();
        int x = intent.getIntExtra("anchorX",-1);
        int y = intent.getIntExtra("anchorY",-1);
        Alignment gravity = (Alignment)intent.getSerializableExtra("alignment");


        // The manager sends the sizes only as a pair, so when they are missing both fall back to
        // WRAP_CONTENT.
        int w = intent.getIntExtra("width",LayoutParams.WRAP_CONTENT);
        int h= intent.getIntExtra("height",LayoutParams.WRAP_CONTENT);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        Log.debug(TAG,"w -- "+w+"h -- "+h);

        LayoutParams params = new LayoutParams(w, h);
        // If either coordinate is -1, gravity comes from the alignment; otherwise margins place
        // the container, e.g. x 100 and y 200 put it 100 px from the left and 200 px from the top.
        if(x==-1||y==-1) {
            switch (gravity) {
                case CENTER:
                    params.gravity = Gravity.CENTER;
                    break;
                case LEFT:
                    params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                    break;
                case RIGHT:
                    params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                    break;
                case TOP:
                    params.gravity =  Gravity.TOP|Gravity.CENTER_HORIZONTAL;
                    break;
                case BOTTOM:
                    params.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
                    break;
                case LEFT_TOP:
                    params.gravity = Gravity.LEFT|Gravity.TOP;
                    break;
                case LEFT_BOTTOM:
                    params.gravity = Gravity.LEFT|Gravity.BOTTOM;
                    break;
                case RIGHT_TOP:
                    params.gravity = Gravity.RIGHT|Gravity.TOP;
                    break;
                case RIGHT_BOTTOM:
                    params.gravity = Gravity.RIGHT|Gravity.BOTTOM;
                    break;
                default:
                    params.gravity = Gravity.CENTER;
            }
        }else{
            params.leftMargin = x;
            params.topMargin = y;
        }

        contacter.setLayoutParams(params);

      String id =  intent.getStringExtra("firstID");

        // The manager put this page in its map before starting the activity, so it can be found
        // here by id.
        BasePopDialog c = PopDialogManager.getInstance().getItem(id);
        c.setHasPlay(flag);

        push(c);

        flag = true;

    }

    @Override
    protected void onResume() {
        BasePopDialog c = getTopItem();
        if(c!=null)
            c.onResume();
        super.onResume();

    }

    /**
     * The top page hides and clears hasPlay, so the next onResume shows it without replaying the
     * slide.
     */
    @Override
    protected void onPause() {
        BasePopDialog c = getTopItem();
        if(c!=null)
        c.onPause();

        super.onPause();
    }

    @Override
    protected void onDestroy() {

        // Pages only drop their views here and no exit slide runs; release then empties the
        // manager's map, so its next push starts a new activity.
        for(BasePopDialog item :itemStack){
            if(item!=null)
                item.onControlerDestory();
        }

        itemStack.clear();
        contentViewStack.clear();
        super.onDestroy();
        PopDialogManager.getInstance().release();
    }


    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Adds c on top: c is bound to this activity, builds its view, and that view joins
     * contentViewStack and the container. For every page after the first, onResume attaches the
     * slide-in and a listener pauses the page beneath when the slide ends; e.g. with [A], pushing
     * B slides B in over 300 ms and then hides A.
     */
    @Override
    public void push(BasePopDialog c) {
        if(c!=null) {
            c.setControllerContext(this);
            itemStack.add(c);
            c.onCreateView();
            View v = c.getView();
            contentViewStack.add(v);
            contacter.addView(v);

            if(flag)
            c.onResume();

            if (itemStack.size() > 1) {
                final BasePopDialog items = itemStack.get(itemStack.size() - 2);
                v.getAnimation().setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        items.onPause();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        }
    }

    /**
     * Removes the top page: it plays its exit slide and drops its view, the view leaves the
     * container and both stacks, and the page below is resumed. When nothing is left the activity
     * finishes. The stack must hold at least one page.
     */
    @Override
    public void back() {
        BasePopDialog c = getTopItem();
        View v = contentViewStack.get(contentViewStack.size() - 1);
        c.onDestory();

        contacter.removeView(v);
        contentViewStack.remove(v);
        itemStack.remove(c);

        // Dropping the id lets the manager accept a page with this id again, since its push
        // ignores ids it already holds.
        PopDialogManager.getInstance().removeItem(c.getItemId());
        if (itemStack == null || itemStack.size() == 0) {
            finish();
        }else{
            BasePopDialog items = getTopItem();
            // This page's onPause cleared hasPlay, so it reappears without sliding in.
            items.onResume();
        }
    }

    @Override
    public void popTo(BasePopDialog items) {
        // With [A, B, C, D], popTo(B) gives position 1 and backs out D, then C. A page not on the
        // stack, or null, gives -1, so every page is removed and the activity finishes.
        int position = itemStack.indexOf(items);
        Log.debug(TAG,"popTo");
        while (itemStack.size() > position + 1) {
            back();
        }

    }

    @Override
    public void popToRoot() {
        Log.debug(TAG,"popToRoot");
        while (itemStack.size() > 1) {
            back();
        }

    }

    @Override
    public void close() {
        popToRoot();
        back();
    }



    private BasePopDialog getTopItem(){
        if(itemStack.size()==0)
            return null;
        return itemStack.get(itemStack.size() - 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        BasePopDialog c = getTopItem();
        if(c!=null)
        c.onActivityResult(requestCode,resultCode,data);
    }
}
