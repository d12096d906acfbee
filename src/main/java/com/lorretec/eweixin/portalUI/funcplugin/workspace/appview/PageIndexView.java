/*
 * Draws a row of page-indicator dots. initImage stores the page count and draws dot 0 as selected.
 * The dots keep no state of their own, so changeImage must be called again with the new index
 * whenever the page changes. Tapping a dot asks the PageScrolView created in the constructor to
 * animate to that dot's page.
 */
package com.lorretec.eweixin.portalUI.funcplugin.workspace.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.se.kkplus.R;

public class PageIndexView extends LinearLayout {
    private Context context;
    PageScrolView pageScrolView;
    /**
     * Pixel spacing used for both the left/right margins and the left/right padding of each dot;
     * the int constructor overrides the default of 15.
     */
    int paddingWidth = 15;
    ImageView imageView;
    int pageCount = 0;

    public PageIndexView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        pageScrolView = new PageScrolView(context);
        this.setPadding(10, 0, 10, 0);
    }


    public PageIndexView(Context context) {
        this(context, null);
        this.context = context;
        this.setPadding(10, 0, 10, 0);
        this.setGravity(49);
    }

    public PageIndexView(Context context, int index) {
        this(context);
        paddingWidth = index;
    }


    public void initImage(int count) {
        pageCount = count;
        // Index 0 is highlighted first; a count of 0 leaves the row empty.
        changeImage(0);
    }

    /**
     * Rebuilds every dot on each call. Each dot's click handler targets that dot's own index.
     */
    public void changeImage(final int currentIndex) {
        // Every call discards the old dots, so the row always matches the latest pageCount; an
        // index outside 0..pageCount-1 highlights none.
        this.removeAllViews();

        LayoutParams params;
        // Converts 12 dp to pixels, e.g. densityDpi 480 gives 12 * (480 / 160) = 36 px square
        // dots.
        int w = (int) (12f * (context.getResources().getDisplayMetrics().densityDpi / 160f));
        // One params object is shared by all dots, so changing it changes them all.
        params = new LayoutParams(w, w);
        params.rightMargin = paddingWidth;
        params.leftMargin = paddingWidth;
        params.bottomMargin = 5;
        params.gravity = Gravity.CENTER;
        for (int i = 0; i < pageCount; i++) {
            // Copied into a final local so each click handler keeps its own index rather than the
            // loop's last value.
            final int index = i;
            imageView = new ImageView(context);
            imageView.setPadding(paddingWidth, 10, paddingWidth, 0);
            imageView.setLayoutParams(params);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pageScrolView.startScroll(index);
                }
            });

            if (currentIndex == i) {
                imageView.setBackgroundResource(R.drawable.clipfocus);
            } else {
                imageView.setBackgroundResource(R.drawable.clipnofocus);
            }
            addView(imageView);
        }
    }

    public void setPaddingWidth(int paddingWidth) {
        this.paddingWidth = paddingWidth;
    }
}
