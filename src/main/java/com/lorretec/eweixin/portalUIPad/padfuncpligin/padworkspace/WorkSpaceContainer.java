package com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.lorretec.eweixin.commonUI.containerframework.Event;
import com.lorretec.eweixin.commonUI.containerframework.SwitchContainer;

/**
 * 平板工作台的根容器：一个 switch 容器，默认显示应用区（AppSpaceContainer）。
 * The frame shows the current item's view; a finished item's view is taken out.
 */
public class WorkSpaceContainer extends SwitchContainer {

    public static final String ITEM_APP_SPACE = "app_space";

    private FrameLayout frameLayout;

    public WorkSpaceContainer(Activity context) {
        super(context);
    }

    @Override
    public View getItemView() {
        frameLayout = new FrameLayout(context);
        return frameLayout;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // the frame must exist before the first item is switched in
        getView();
        addItem(ITEM_APP_SPACE, new AppSpaceContainer(context));
        switchItem(getItem(ITEM_APP_SPACE));
    }

    @Override
    public void onDestroy() {
        removeItem(ITEM_APP_SPACE);
        super.onDestroy();
    }

    @Override
    public void swtichView(View lastView, View currentView) {
        if (lastView != null) {
            frameLayout.removeView(lastView);
        }
        if (currentView != null && currentView.getParent() == null) {
            frameLayout.addView(currentView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected void handleCurrentItemViewRemoved(View currentItemView) {
        if (currentItemView != null) {
            frameLayout.removeView(currentItemView);
        }
    }

    @Override
    protected void handleEvent(Event event) {
        // events the workspace does not handle go on up
        fireEventToParent(event);
    }

}
