// Stand-in for sj.keyboard.widget.EmoticonsIndicatorView (XhsEmoticonsKeyboard library, not in the
// tree): one dot per page of the current tab, the current page's dot darker. Dots are drawn shapes,
// no drawable resources.
package sj.keyboard.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import sj.keyboard.data.PageSetEntity;

public class EmoticonsIndicatorView extends LinearLayout {
    private static final int COLOR_NORMAL = Color.rgb(0xCC, 0xCC, 0xCC);
    private static final int COLOR_SELECT = Color.rgb(0x88, 0x88, 0x88);

    public EmoticonsIndicatorView(Context context) {
        this(context, null);
    }

    public EmoticonsIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void playTo(int position, PageSetEntity pageSetEntity) {
        if (!show(pageSetEntity)) {
            return;
        }
        updateDots(pageSetEntity.getPageCount());
        select(position);
    }

    public void playBy(int startPosition, int nextPosition, PageSetEntity pageSetEntity) {
        if (!show(pageSetEntity)) {
            return;
        }
        updateDots(pageSetEntity.getPageCount());
        select(nextPosition);
    }

    private boolean show(PageSetEntity pageSetEntity) {
        boolean show = pageSetEntity != null && pageSetEntity.isShowIndicator() && pageSetEntity.getPageCount() > 1;
        setVisibility(show ? VISIBLE : INVISIBLE);
        return show;
    }

    private void updateDots(int count) {
        if (getChildCount() == count) {
            return;
        }
        removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density + 0.5f);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            addView(dot, lp);
        }
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == position ? COLOR_SELECT : COLOR_NORMAL);
            ((ImageView) getChildAt(i)).setImageDrawable(shape);
        }
    }
}
