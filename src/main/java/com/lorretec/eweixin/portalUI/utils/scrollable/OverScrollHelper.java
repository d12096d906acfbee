package com.lorretec.eweixin.portalUI.utils.scrollable;

import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * 弹性下拉：内容已滚到顶部时继续下拉，视图随手指（按 1/2 阻尼）下移，松手后回弹。
 * 内容的滚动位置由 {@link OverScrollMeasure} 给出。
 */
public class OverScrollHelper {

    private static final float DAMPING = 0.5f;
    private static final long SPRING_BACK_DURATION = 250;

    private final ViewGroup view;
    private OverScrollMeasure measure;
    private float downY;
    private boolean overScrolling = false;
    private int viewHeight;

    public OverScrollHelper(ViewGroup view) {
        this.view = view;
    }

    public void setOnOverScrollMeasure(OverScrollMeasure measure) {
        this.measure = measure;
    }

    private int contentScrollY() {
        return measure == null ? view.getScrollY() : measure.getScrollY();
    }

    /**
     * 返回 true 表示本次触摸用于弹性下拉，视图不再处理
     */
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                overScrolling = false;
                view.animate().cancel();
                return false;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (!overScrolling) {
                    if (dy > 0 && contentScrollY() <= 0) {
                        overScrolling = true;
                        downY = ev.getY();
                        return true;
                    } else {
                        return false;
                    }
                }
                float offset = Math.max(0, dy * DAMPING);
                if (viewHeight > 0) {
                    offset = Math.min(offset, viewHeight / 3f);
                }
                view.setTranslationY(offset);
                if (dy <= 0) {
                    // 回到原位后把后续滑动交还给内容
                    overScrolling = false;
                    view.setTranslationY(0);
                    return false;
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (overScrolling) {
                    overScrolling = false;
                    springBack();
                    return true;
                }
                return false;
            default:
                return overScrolling;
        }
    }

    /**
     * 内容滚动时若仍有下移则复位
     */
    public void onScrollChanged() {
        if (!overScrolling && view.getTranslationY() != 0 && contentScrollY() > 0) {
            view.setTranslationY(0);
        }
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewHeight = h;
    }

    private void springBack() {
        view.animate().translationY(0).setDuration(SPRING_BACK_DURATION).start();
    }
}
