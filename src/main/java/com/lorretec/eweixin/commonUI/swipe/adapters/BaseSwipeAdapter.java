/*
 * Gives a list adapter whose rows hold a SwipeLayout, and leaves building and binding those rows
 * to subclasses. getView either builds a fresh row, which the shared SwipeItemMangerImpl then
 * attaches its open-state listener to, or points a recycled row at its new position; it then
 * always calls fillValues. The open, close and mode methods forward to that same manager, so state
 * set through them is what later getView calls restore.
 */
package com.lorretec.eweixin.commonUI.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorretec.eweixin.commonUI.swipe.SwipeLayout;
import com.lorretec.eweixin.commonUI.swipe.implments.SwipeItemMangerImpl;
import com.lorretec.eweixin.commonUI.swipe.interfaces.SwipeAdapterInterface;

import java.util.List;

/**
 * 行内含 SwipeLayout 的列表适配器。子类只需生成行视图（generateView）、填充数据（fillValues）
 * 并给出行内 SwipeLayout 的 id；各行的展开状态由 SwipeItemMangerImpl 记住。
 */
public abstract class BaseSwipeAdapter extends BaseAdapter implements SwipeAdapterInterface {

    /**
     * Built with this adapter so the manager can ask getSwipeLayoutResourceId for each row and
     * call notifyDataSetChanged after openItem or closeItem.
     */
    protected SwipeItemMangerImpl mItemManger = new SwipeItemMangerImpl(this);

    /**
     * return the {@link SwipeLayout} resource id, int the view item.
     */
    public abstract int getSwipeLayoutResourceId(int position);

    /**
     * generate a new view item.
     * Never bind SwipeListener or fill values here, every item has a chance to fill value or bind
     * listeners in fillValues.
     */
    public abstract View generateView(int position, ViewGroup parent);

    /**
     * fill values or bind listeners to the view.
     */
    public abstract void fillValues(int position, View convertView);

    /**
     * Final so the manager step is never skipped; it runs before fillValues, so listeners a
     * subclass binds there are added after the manager's memory listener.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = generateView(position, parent);
            mItemManger.initialize(v, position);
        } else {
            mItemManger.updateConvertView(v, position);
        }
        fillValues(position, v);
        return v;
    }

    public void openItem(int position) {
        mItemManger.openItem(position);
    }

    public void closeItem(int position) {
        mItemManger.closeItem(position);
    }

    public void closeAllExcept(SwipeLayout layout) {
        mItemManger.closeAllExcept(layout);
    }

    public void closeAllItems() {
        mItemManger.closeAllItems();
    }

    public List<Integer> getOpenItems() {
        return mItemManger.getOpenItems();
    }

    public boolean isOpen(int position) {
        return mItemManger.isOpen(position);
    }

    public SwipeItemMangerImpl.Mode getMode() {
        return mItemManger.getMode();
    }

    public void setMode(SwipeItemMangerImpl.Mode mode) {
        mItemManger.setMode(mode);
    }
}
