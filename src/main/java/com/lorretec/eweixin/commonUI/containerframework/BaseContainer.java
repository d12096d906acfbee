/*
 * This is the parent side of the item tree: children call handleChildItemFinish from finish, and
 * handleEvent from fireEventToParent.
 */
package com.lorretec.eweixin.commonUI.containerframework;

import android.app.Activity;

public abstract class BaseContainer extends BaseItem {
    public BaseContainer(Activity context) {
        super(context);
    }

    protected abstract void handleChildItemFinish(BaseItem childItem);

    /**
     * 子容器可通过此函数将事件传递至每一层的容器里，由容器执行该事件
     */
    protected abstract void handleEvent(Event event);
}
