/*
 * Holds items by string ID and shows at most one of them, currentItem, leaving the actual view
 * swap to subclasses. switchItem pauses the current item and shows the new one. If the current
 * item needs confirmation, the new one waits in nextPendingItem. The child's answer reaches
 * confirmPauseEvent through BaseItem.confirmPauseEvent. After a pause from this container's
 * parent, the answer is forwarded up. Otherwise true completes the switch and false drops the
 * pending item.
 */
package com.lorretec.eweixin.commonUI.containerframework;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public abstract class SwitchContainer extends BaseContainer {

    private Map<String, BaseItem> itemMap;

    private BaseItem currentItem;

    //父容器的上一级容器pause掉是因为是否需要确认
    private boolean pauseByParent = false;

    //需要确认将要显示的item(触发page)
    private BaseItem nextPendingItem;

    public SwitchContainer(Activity context) {
        super(context);
        itemMap = new HashMap<String, BaseItem>();
    }

    /**
     * 添加一项至switch容器中
     *
     * @return 如果itemID已经存在，则返回false，否则返回true
     */
    public boolean addItem(String itemID, BaseItem item) {
        // A duplicate ID leaves both the map and the given item untouched and returns false.
        if (!itemMap.containsKey(itemID)) {
            item.setItemID(itemID);
            item.setParentContainer(this);
            // onCreate runs when the item is added. onResume waits until the item is switched in.
            item.onCreate();
            itemMap.put(itemID, item);
            return true;
        } else {
            return false;
        }
    }

    /**
     * @return 返回itemID对应的BaseItem，若不存在则返回null
     */
    public BaseItem getItem(String itemID){
        return itemMap.get(itemID);
    }

    /**
     * 移除一项
     */
    public void removeItem(String itemID) {
        BaseItem item = itemMap.remove(itemID);
        if (item != null) {
            item.onDestroy();
            // The subclass removes the view only if the removed item was on screen. currentItem
            // then becomes null, and nothing takes its place.
            if (item == currentItem) {
                handleCurrentItemViewRemoved(item.getView());
                currentItem = null;//当前显示为空
            }
        }
    }

    public boolean isShowItem(BaseItem item){
        if(item == null || currentItem == null){
            return false;
        }

        // Matches by ID rather than by reference. TextUtils.equals also treats two null IDs as
        // equal.
        return TextUtils.equals(item.getItemID(), currentItem.getItemID());
    }

    @Override
    public void onPause() {
        //只有最外层容器才需要实现此方法
        if (isNeedConfirmWhenPause()) {
            // Marks the pause as coming from above. When no confirmation is needed, nothing is
            // paused here.
            pauseByParent = true;
            //仅当前显示的需要暂停
            if (currentItem != null) {
                currentItem.onPause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //只恢复当前的显示项
        if (currentItem != null) {
            currentItem.onResume();
        }
    }

    /**
     * 判断当前容器是否为最外层容器，若是则返回当前显示item的是否需要确认提示，否则返回false
     */
    @Override
    public boolean isNeedConfirmWhenPause() {
        //只有最外层容器才能needConfirmWhenPause
        if (currentItem == null) {
            return false;
        }

        return currentItem.isNeedConfirmWhenPause();
    }

    public abstract void swtichView(View lastView, View currentView);


    protected void switchItem(BaseItem item) {
        //如果是当前页面则不需要切换
        if (currentItem == item) {
            return;
        }

        // Set before the check, so a switch held for confirmation still knows its target.
        nextPendingItem = item;

        if (currentItem != null) {
            currentItem.onPause();

            if (currentItem.isNeedConfirmWhenPause()) {
                // The current item stays on screen, already paused, until its answer arrives.
                return;
            }
        }
        //直接切换
        nextPendingItem.onResume();
        // Example: switching from A to B with no confirmation resumes B, passes A's view and B's
        // view to swtichView, and then makes B current. With no current item, the first argument
        // is null.
        swtichView(currentItem == null ? null : currentItem.getView(), nextPendingItem.getView());
        currentItem = nextPendingItem;
        nextPendingItem = null;
    }

    @Override
    public void confirmPauseEvent(boolean allowPause) {
        //询问用户后回调
        //最外层容器才需要此判断
        if (pauseByParent) {
            pauseByParent = false;
            if (parentContainer != null) {
                parentContainer.confirmPauseEvent(allowPause);//继续处理原 pause事件
            }
        } else if (allowPause) {
            nextPendingItem.onResume();
            swtichView(currentItem == null ? null : currentItem.getView(), nextPendingItem.getView());
            currentItem = nextPendingItem;
            nextPendingItem = null;
        } else {
            // A refusal keeps the current item and forgets the target.
            nextPendingItem = null;
        }

    }

    @Override
    public void setNeedConfirmWhenPause(boolean needConfirmWhenPause) {

    }

    @Override
    protected void handleChildItemFinish(BaseItem childItem) {
        // The entry is found by the ID that addItem stored on the child.
        String itemID = childItem.getItemID();
        itemMap.remove(itemID);
        childItem.onDestroy();
        View childView = childItem.getView();

        if (childItem == currentItem) {
            handleCurrentItemViewRemoved(childView);
            currentItem = null;//当前显示为空
        }
    }

    protected abstract void handleCurrentItemViewRemoved(View currentItemView);
}
