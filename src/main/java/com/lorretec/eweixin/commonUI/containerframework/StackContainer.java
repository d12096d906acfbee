/*
 * Shows items as full-size layers stacked in one FrameLayout, with the container itself as the
 * bottom stack entry. pushItem pauses the top and adds the new layer. If the top needs
 * confirmation, the new item waits in nextPendingItem until confirmPauseEvent(true) pushes it.
 * handleChildItemFinish removes a finished item and resumes the layer below. pauseByParent marks a
 * pause that came from above, so the answer is forwarded up instead.
 */
package com.lorretec.eweixin.commonUI.containerframework;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Stack;

public abstract class StackContainer extends BaseContainer {

    private Stack<BaseItem> itemStack = new Stack<BaseItem>();

    FrameLayout frameLayout;

    public static final String PUSH_STACK = "push_stack";

    protected String sessionID;
    protected boolean readOnly = false;


    public StackContainer(Activity context) {
        super(context);
    }

    @Override
    public void setSessionId(String id) {
        sessionID = id;
    }

    @Override
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void pushItem(BaseItem item) {
        if (itemStack.contains(item)) {
            return;
        }

        // getView must run before pushItem, because it creates frameLayout and puts this container
        // at the bottom of the stack.
        BaseItem top = itemStack.peek();
        //判断是否需要发待定的pusItem事件(当用户看过待定的检查信息后才切换到pushItem)
        if (top != null) {
            top.onPause();
            // With only this container on the stack, its check returns false, so the first push
            // never waits.
            if (top.isNeedConfirmWhenPause()) {
                // The top stays on screen, already paused, until confirmPauseEvent completes the
                // push.
                nextPendingItem = item;
                return;
            }
        }

        item.setParentContainer(this);
        itemStack.add(item);

        item.onCreate();
        item.onResume();
        frameLayout.addView(item.getView(), FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);    //要触发onCreateView
    }

    public abstract View getContentView();

    @Override
    public View getItemView() {
        frameLayout = new FrameLayout(context);
        View contentView = getContentView();
        frameLayout.addView(contentView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // This container becomes the bottom entry, which is why the size checks compare with 1.
        itemStack.add(this);
        return frameLayout;
    }

    //父容器的上一级容器pause掉是因为是否需要确认
    private boolean pauseByParent = false;
    //需要确认将要显示的item(触发page)
    private BaseItem nextPendingItem = null;

    @Override
    public void onPause() {
        //只有最外层容器才需要实现此方法
        if (isNeedConfirmWhenPause()) {
            // Marks this pause as coming from the parent, so the next confirmPauseEvent is
            // forwarded up.
            pauseByParent = true;
            BaseItem top = itemStack.peek();
            if (top != null) {
                top.onPause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //非第一进入（contentView），每次新增都要给当前显示层恢复显示
        if (itemStack.size() > 1) {
            BaseItem top = itemStack.peek();
            if (top != null) {
                top.onResume();
            }
        }
    }

    /**
     * 判断当前容器是否为最外层容器，若是则返回当前显示item的是否需要确认提示，否则返回false
     */
    @Override
    public boolean isNeedConfirmWhenPause() {
        //只有最外层容器才能needConfirmWhenPause
        BaseItem top = itemStack.peek();
        if (top == null) {
            return false;
        }
        // Only this container is shown, so there is nothing to confirm.
        if (itemStack.size() == 1) {
            return false;
        }

        return top.isNeedConfirmWhenPause();
    }

    @Override
    public void confirmPauseEvent(boolean allowPause) {
        //询问用户后回调
        //最外层容器才需要此判断
        if (pauseByParent) {
            // The flag is cleared first, so the answer is forwarded up only once for each parent
            // pause.
            pauseByParent = false;
            if (parentContainer != null) {
                parentContainer.confirmPauseEvent(allowPause);//继续处理原 pause事件
            }
        } else if (allowPause) {
            // The pending item gets onCreate here, like the direct push in pushItem.
            nextPendingItem.setParentContainer(this);
            itemStack.add(nextPendingItem);

            nextPendingItem.onCreate();
            nextPendingItem.onResume();
            frameLayout.addView(nextPendingItem.getView(), FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);    //要触发onCreateView
        }
    }

    @Override
    public void setNeedConfirmWhenPause(boolean needConfirmWhenPause) {
        //该容器不处理该属性
    }

    @Override
    protected void handleChildItemFinish(BaseItem childItem) {
        // A finished top is popped and the layer below is resumed. An item lower in the stack is
        // only taken out, and nothing is resumed.
        if (itemStack.peek() == childItem) {
            itemStack.pop();
            frameLayout.removeView(childItem.getView());
            childItem.onDestroy();

            // When only this container is left, its own onResume does nothing more, because the
            // size is 1.
            BaseItem top = itemStack.peek();
            if (top != null) {
                top.onResume();
            }
        } else {
            if (itemStack.remove(childItem)) {
                childItem.onDestroy();
                frameLayout.removeView(childItem.getView());
            }
        }
    }
}
