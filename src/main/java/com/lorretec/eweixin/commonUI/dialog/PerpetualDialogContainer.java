/*
 * Hosts a stack of PerpetualBaseDialog pages as child views of one FrameLayout inside a single
 * non-cancelable Android Dialog. itemStack and contentViewStack grow and shrink together, so an
 * item's index in one finds its view in the other. Closing the last page dismisses the whole
 * dialog and releases it from the manager. onStop then uses perpetualDismiss to decide whether
 * every container the manager records is dismissed too.
 */
package com.lorretec.eweixin.commonUI.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

import com.lorretec.common.log.Log;
import com.se.kkplus.R;

import java.util.ArrayList;

public class PerpetualDialogContainer extends Dialog {
    private static final String TAG = "DialogManager";
    private ArrayList<View> contentViewStack = new ArrayList<>();//子模块的详细view
    private ArrayList<PerpetualBaseDialog> itemStack = new ArrayList<>();//子模块得Dialog对象管理

    private FrameLayout contacter;
    private boolean perpetualDismiss = true;//是否在dismiss时候将所有内容都清除。



    public PerpetualDialogContainer(@NonNull Context context) {
        super(context, R.style.custom_dialog);
    }

    public PerpetualDialogContainer(@NonNull Context context, int themeResId) {
        super(context,themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_dialog_layout);
        // contacter is only set here, so push must not run before the dialog has been shown and
        // onCreate has run; the manager calls show() before pushing.
        contacter = (FrameLayout) findViewById(R.id.container);
        // Back presses and outside touches do not close the container window itself.
        setCancelable(false);
    }

    @Override
    public void dismiss() {
        Log.debug(TAG,"dismiss >> "+this);
        Log.debug(TAG,"isShowing >> "+isShowing());
        super.dismiss();
        // After the window closes, the manager forgets its current container and clears every
        // stored item, so perpetualShow has nothing left to restore.
        PerpetualDialogManager.getInstance().releaseContainer();
    }

    /**
     * Closes the window without releaseContainer, so the manager keeps its items; passing false
     * also makes onStop skip the manager-wide perpetualDismiss. The manager passes false when it
     * replaces or closes an activity's container.
     */
    public void dismiss(boolean bKeep) {
        perpetualDismiss = bKeep;
        super.dismiss();
    }

    public void push(PerpetualBaseDialog base) {
        if(base==null){
            return;
        }
        // Order matters: the page gets its container and is recorded before onCreateView, and its
        // view is read only after onCreateView has set it.
        base.setContainer(this);
        itemStack.add(base);
        base.onCreateView();
        View view = base.getView();
        contentViewStack.add(view);
        contacter.addView(view);

        base.onShow();
        int size = itemStack.size();
    }

    public void closeDialog(PerpetualBaseDialog Dlg) {
        // This removes the view that was pushed together with Dlg. It throws on
        // an empty stack.
        View top = contentViewStack.get(itemStack.indexOf(Dlg));
        // Dlg must have been pushed to this container; otherwise indexOf gives -1 and get throws.
        Dlg.onHide();

            contacter.removeView(top);
            contentViewStack.remove(top);
            itemStack.remove(Dlg);

        //在管理器中释放该Dialog。
        PerpetualDialogManager.getInstance().removeItem(Dlg.getDialogId());
        Dlg.onDismiss();
        //判断空栈将当前Dialog的Container给释放。
        if(itemStack==null||itemStack.size()==0){
            // The overridden dismiss also calls releaseContainer, which clears every item in the
            // manager.
            dismiss();
        }else{//显示在栈中顶部对象。
            PerpetualBaseDialog topItem = getTopItem();
            if(topItem!=null){
                topItem.onShow();
            }
        }

    }

    public void closeAll() {
       dismiss();
    }

    private PerpetualBaseDialog getTopItem(){
        if(itemStack.size()==0){
            return null;
        }else {
            return null;
        }
    }

    @Override
    protected void onStop() {
        Log.debug(TAG,"onStop >> "+this);
        super.onStop();
        // True by default and false only after dismiss(false); when true, stopping this dialog
        // makes the manager dismiss every container it records and empty that map.
        if(perpetualDismiss) {
            PerpetualDialogManager.getInstance().perpetualDismiss();
        }
    }

}
