/*
 * A node in a tree of UI pieces hosted by one Activity. It builds its view lazily and reruns its
 * ViewRefresher on every getView call and on each local text-size broadcast. It reports events,
 * pause confirmations and finish requests to parentContainer, and drops them when no parent is
 * set. onCreate registers the broadcast receiver and onDestroy unregisters it, so the two calls
 * belong together.
 */
package com.lorretec.eweixin.commonUI.containerframework;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.lorretec.eweixin.commonUI.refresher.ViewRefresher;

public class BaseItem implements LifeCycleControlable {
    protected Activity context;
    protected BaseContainer parentContainer;
    protected View itemView;
    protected boolean readOnly = false;
    protected ViewRefresher viewRefresher;
    protected String itemID = "";
    //退出时是否需要确认的开关
    private boolean needConfirmWhenPause = false;


    //会话ID
    protected String sessionID;

    private LocalBroadcastManager localBroadcastManager;
    //接收文字大小修改
    private TextSizeChangerReceiver textSizeChangeReceiver;

    public BaseItem(Activity context) {
        this.context = context;
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        viewRefresher = new ViewRefresher();
    }

    public void setSessionId(String id){
        sessionID = id;
    }

    public void setReadOnly(boolean readOnly){
        this.readOnly = readOnly;
    }

    public boolean isNeedConfirmWhenPause() {
        return needConfirmWhenPause;
    }

    public void setNeedConfirmWhenPause(boolean needConfirmWhenPause) {
        this.needConfirmWhenPause = needConfirmWhenPause;
    }

    /**
     * Hook for subclasses. It runs at the start of onCreate, before the receiver is registered.
     */
    protected void addRefreshStrategy() {

    }

    /**
     * Subclasses build their view here. getView calls this only while itemView is null, so a
     * non-null result is built once.
     */
    public View getItemView() {
        return null;
    }

    public final View getView() {
        if (itemView == null) {
            itemView = getItemView();
            viewRefresher.setRootView(itemView);
        }
        // This runs on every call, not only the first, so each fetch of the view reapplies the
        // refresh tasks.
        executeViewFresherTask();
        return itemView;
    }

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public void setParentContainer(BaseContainer parentContainer) {
        this.parentContainer = parentContainer;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onCreate() {
        addRefreshStrategy();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("kk.textsizechange");
        textSizeChangeReceiver = new TextSizeChangerReceiver();
        localBroadcastManager.registerReceiver(textSizeChangeReceiver, intentFilter);
    }

    @Override
    public void onResume() {
    }

    public void onDestroy() {
        // Clearing the parent turns later fireEventToParent, confirmPauseEvent and finish calls
        // into no-ops.
        parentContainer = null;
        // The receiver is null if onCreate never ran, so an item can be destroyed without having
        // been created.
        if (localBroadcastManager != null && textSizeChangeReceiver != null) {
            localBroadcastManager.unregisterReceiver(textSizeChangeReceiver);
        }
        if (viewRefresher != null) {
            viewRefresher.release();
        }
    }


    // 执行ViewFresher的刷新任务
    public void executeViewFresherTask() {
        if (viewRefresher != null) {
            viewRefresher.doRefresh();
        }
    }

    /**
     * This is a non-static inner class, so onReceive refreshes the item that registered it.
     */
    class TextSizeChangerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            executeViewFresherTask();
        }
    }


    // 子item通过函数把事件传递给父容器,这样父容器可以处理传来的事件
    public void fireEventToParent(Event event) {
        if (parentContainer != null) {
            parentContainer.handleEvent(event);
        }
    }

    /**
     * Containers override this method, so the user's answer travels up to the StackContainer or
     * SwitchContainer holding the pending change.
     */
    public void confirmPauseEvent(boolean allowPause) {
        if (parentContainer != null) {
            parentContainer.confirmPauseEvent(allowPause);
        }
    }

    /**
     * Asks the parent to remove and destroy this item. With no parent, nothing happens.
     */
    @Override
    public void finish() {
        if (parentContainer != null) {
            parentContainer.handleChildItemFinish(this);
        }
    }
}
